/*
 * Pairs a media id with a duration as a Parcelable value. equals and hashCode cover both longs,
 * and the parcel holds the id and then the duration, which CREATOR reads back in that order.
 */
package app.media.model

import android.os.Parcel
import android.os.Parcelable

class DurationEntity constructor(val mediaId: Long, val mediaDuration: Long) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DurationEntity) return false

        if (mediaId != other.mediaId) return false
        if (mediaDuration != other.mediaDuration) return false

        return true
    }

    override fun hashCode(): Int {
        var result = mediaId.hashCode()
        result = result * 31 + mediaDuration.hashCode()
        return result
    }

    override fun toString(): String {
        return "DurationEntity(mediaId=$mediaId, mediaDuration=$mediaDuration)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(mediaId)
        dest.writeLong(mediaDuration)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DurationEntity> {
            override fun createFromParcel(parcel: Parcel): DurationEntity {
                // Kotlin evaluates arguments left to right, so the first readLong fills mediaId
                // and the second fills mediaDuration; swapping them would silently exchange the
                // values.
                return DurationEntity(parcel.readLong(), parcel.readLong())
            }

            override fun newArray(size: Int): Array<DurationEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
