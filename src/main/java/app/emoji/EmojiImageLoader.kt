package app.emoji

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.py.hichat.R
import com.vanniktech.emoji.Emoji
import com.vanniktech.emoji.EmojiAndroidProvider
import com.vanniktech.emoji.EmojiCategory
import emoji.google.GoogleEmoji

/**
 * The emoji set the app installs into the emoji library: its tabs and the picture of each emoji.
 */
interface EmojiImageLoader : EmojiAndroidProvider {
    fun createHandlers(): Array<EmojiHandler>

    fun getEmojiDrawable(emoji: GoogleEmoji, context: Context): BitmapDrawable

    override val categories: Array<EmojiCategory>
        get() = arrayOf(*createHandlers())

    override fun getIcon(category: EmojiCategory): Int = R.drawable.ic_icon_emoji

    override fun getDrawable(emoji: Emoji, context: Context): Drawable = getEmojiDrawable(emoji as GoogleEmoji, context)

    override fun release() {}
}
