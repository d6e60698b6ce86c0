/*
 * Supplies the emoji category handlers and builds emoji drawables by cutting 64-pixel tiles out of
 * 61 sprite sheet resources. spriteX picks the sheet and spriteY picks the row within it. Two
 * caches sit in the companion and are shared by all instances. Decoded sheets are held through
 * soft references, and sheet decoding is guarded by a lock. Cut tiles go into an LRU cache keyed
 * by sprite position, so repeated requests skip both the decode and the crop.
 */
package emoji.google

import emojihandler.FoodEmojiHandler
import emojihandler.SymbolEmojiHandler
import emojihandler.FlagEmojiHandler
import emojihandler.ObjectEmojiHandler
import emojihandler.ActivityEmojiHandler
import emojihandler.NatureEmojiHandler
import emojihandler.TravelEmojiHandler
import emojihandler.FaceEmojiHandler
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.util.LruCache
import app.emoji.EmojiHandler
import app.emoji.EmojiImageLoader
import com.py.hichat.R
import java.lang.ref.SoftReference

class GoogleEmojiProvider : EmojiImageLoader {
    companion object {

        /**
         * Indexed by spriteX, so valid values run from 0 to 60; any other value throws when a
         * sheet has to be decoded.
         */
        private val resourceIds: List<Int> = listOf(
                R.drawable.spri_sys_0,
                R.drawable.spri_sys_1,
                R.drawable.spri_sys_2,
                R.drawable.spri_sys_3,
                R.drawable.spri_sys_4,
                R.drawable.spri_sys_5,
                R.drawable.spri_sys_6,
                R.drawable.spri_sys_7,
                R.drawable.spri_sys_8,
                R.drawable.spri_sys_9,
                R.drawable.spri_sys_10,
                R.drawable.spri_sys_11,
                R.drawable.spri_sys_12,
                R.drawable.spri_sys_13,
                R.drawable.spri_sys_14,
                R.drawable.spri_sys_15,
                R.drawable.spri_sys_16,
                R.drawable.spri_sys_17,
                R.drawable.spri_sys_18,
                R.drawable.spri_sys_19,
                R.drawable.spri_sys_20,
                R.drawable.spri_sys_21,
                R.drawable.spri_sys_22,
                R.drawable.spri_sys_23,
                R.drawable.spri_sys_24,
                R.drawable.spri_sys_25,
                R.drawable.spri_sys_26,
                R.drawable.spri_sys_27,
                R.drawable.spri_sys_28,
                R.drawable.spri_sys_29,
                R.drawable.spri_sys_30,
                R.drawable.spri_sys_31,
                R.drawable.spri_sys_32,
                R.drawable.spri_sys_33,
                R.drawable.spri_sys_34,
                R.drawable.spri_sys_35,
                R.drawable.spri_sys_36,
                R.drawable.spri_sys_37,
                R.drawable.spri_sys_38,
                R.drawable.spri_sys_39,
                R.drawable.spri_sys_40,
                R.drawable.spri_sys_41,
                R.drawable.spri_sys_42,
                R.drawable.spri_sys_43,
                R.drawable.spri_sys_44,
                R.drawable.spri_sys_45,
                R.drawable.spri_sys_46,
                R.drawable.spri_sys_47,
                R.drawable.spri_sys_48,
                R.drawable.spri_sys_49,
                R.drawable.spri_sys_50,
                R.drawable.spri_sys_51,
                R.drawable.spri_sys_52,
                R.drawable.spri_sys_53,
                R.drawable.spri_sys_54,
                R.drawable.spri_sys_55,
                R.drawable.spri_sys_56,
                R.drawable.spri_sys_57,
                R.drawable.spri_sys_58,
                R.drawable.spri_sys_59,
                R.drawable.spri_sys_60
        )

        /**
         * Guards decoding so that two threads missing on the same sheet do not both decode it.
         */
        private val lock = Any()

        /**
         * Soft references let the garbage collector reclaim large sheets under memory pressure.
         * Each slot starts with an empty reference, so get() returns null until a sheet is
         * decoded.
         */
        private val sheetCache =
            arrayOfNulls<SoftReference<Bitmap>>(61)
                .apply { for (i in 0 until 61) this[i] = SoftReference(null) }
        /**
         * Without a sizeOf override the limit counts entries, so at most 100 tiles stay cached and
         * the least recently used is evicted.
         */
        private val pointCache = LruCache<Point, Bitmap>(100)
    }

    /**
     * Returns a fresh array of the eight category handlers in this fixed order.
     */
    override fun createHandlers(): Array<EmojiHandler> = arrayOf(
        FaceEmojiHandler(),
        NatureEmojiHandler(),
        FoodEmojiHandler(),
        ActivityEmojiHandler(),
        TravelEmojiHandler(),
        ObjectEmojiHandler(),
        SymbolEmojiHandler(),
        FlagEmojiHandler()
    )

    override fun getEmojiDrawable(emoji: GoogleEmoji, context: Context): BitmapDrawable {
        if (emoji !is GoogleEmoji) {
            throw IllegalArgumentException("emoji needs to be of type GoogleEmoji")
        }
        // Point compares by x and y, so a new Point with the same coordinates finds the cached
        // tile.
        val pointKey = Point(emoji.spriteX, emoji.spriteY)
        // A cache hit wraps the shared cached bitmap in a new drawable each time.
        pointCache[pointKey]?.let { cachedEmojiBitmap ->
            return BitmapDrawable(
                context.resources, cachedEmojiBitmap
            )
        }
        var sheetRef = sheetCache[emoji.spriteX]
        var spriteSheet = sheetRef?.get()

        // The slot is re-read inside the lock, because another thread may have decoded the sheet
        // while this one waited.
        if (spriteSheet == null) {
            synchronized(lock) {
                sheetRef = sheetCache[emoji.spriteX]
                spriteSheet = sheetRef?.get()
                if (spriteSheet == null) {
                    spriteSheet = BitmapFactory.decodeResource(
                        context.resources, resourceIds[emoji.spriteX]
                    )
                    sheetCache[emoji.spriteX] = SoftReference(spriteSheet)
                }
            }
        }
        // Each 64px sprite sits in a 66px cell with a 1px border
        val tmpBitmap = Bitmap.createBitmap(
            spriteSheet!!,
            1, (emoji.spriteY * 66 + 1),
            64,
            64
        )
        // The tile's top edge is spriteY * 66 + 1 and its left edge is always 1, so spriteY 3
        // yields rows 199 to 262. This means each sheet holds a single column of emoji.
        pointCache.put(pointKey, tmpBitmap)
        return BitmapDrawable(context.resources, tmpBitmap)
    }
}
