/*
 * Represents a width:height pair that orders by its float quotient, is equal only for identical
 * width and height, and goes through a Parcel as two ints. createAspectRatio shares one instance
 * per pair.
 */
package app.util.ratio

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator

/**
 * Aspect ratio given as width:height. Immutable.
 */
@Suppress("unused")
class AspectRatio(@JvmField val width: Int, @JvmField val height: Int) : Comparable<AspectRatio>, Parcelable {

    /**
     * Float division, so 16:9 gives about 1.778; a height of 0 yields Infinity or NaN instead of
     * throwing.
     */
    val ratio: Float
        get() = width / height.toFloat()

    /**
     * Equal pairs return 0 first; otherwise the ratios decide, so 2:1 and 4:2 compare as 0
     * although equals is false.
     */
    override fun compareTo(other: AspectRatio): Int {
        if (equals(other)) {
            return 0
        }

        return ratio.compareTo(other.ratio)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean = when {
        other == null -> false
        this === other -> true
        other is AspectRatio -> {
            width == other.width && height == other.height
        }

        else -> false
    }

    override fun hashCode(): Int {
        // Swaps width's 16-bit halves and XORs in height; 1:1 gives 0x00010000 xor 1 = 0x00010001.
        return ((width ushr 16) or (width shl 16)) xor height
    }

    override fun toString(): String {
        return "$width:$height"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Width is written before height, so a reader must take the two ints in that order.
        out.writeInt(width)
        out.writeInt(height)
    }

    @Suppress("RedundantModalityModifier")
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<*> = ParcelCreator(28)

        /**
         * This class never removes entries; keys "16:9" and "32:18" differ, so equal ratios still
         * get separate instances.
         */
        @JvmField
        val cache: HashMap<Any, Any> = HashMap(16)

        /**
         * One shared instance per width:height pair, kept in [cache] under "width:height".
         */
        @JvmStatic
        fun createAspectRatio(width: Int, height: Int): AspectRatio =
            cache.getOrPut("$width:$height") { AspectRatio(width, height) } as AspectRatio
    }
}
