/*
 * Lays out an emoji palette. Tapping an emoji inserts its unicode text into the attached EditText,
 * at the cursor or over the selection. It then moves the emoji to the front of the recent-emoji
 * list and records it with the variant provider. createTabButton inflates tab buttons and tints
 * them with the theme's icon color. selectPage swaps the selected tint between those buttons and
 * refreshes the recent page whenever page 0 is chosen. The lateinit fields must be assigned before
 * any of these methods run.
 */
package app.emoji

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import app.holder.TaggedHolder
import app.misc.IncludedLayouts
import app.emoji.listener.EmojiClickListener
import app.emoji.pager.EmojiPagerAdapter
import app.emoji.recent.RecentEmojiManager
import app.emoji.recent.model.RecentEmojiEntry
import app.emoji.recent.model.RecentEmojiList
import app.emoji.search.Payload
import app.emoji.variant.EmojiVariantProvider
import com.facebook.imagepipeline.nativecode.b_2
import com.py.hichat.R
import emoji.google.GoogleEmoji
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min

class EmojiPalette(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    var listener: EmojiClickListener? = null
    var editText: EditText? = null
    lateinit var emojiPagerAdapter: EmojiPagerAdapter
    lateinit var recentEmoji: RecentEmojiManager
    /**
     * Stays NO_TAB until the first selectPage call, so that call deselects no tab.
     */
    var currentPage: Int = NO_TAB
    lateinit var tabButtons: Array<ImageButton?>
    lateinit var emojiSearchHelper: Payload
    lateinit var backspaceHandler: IncludedLayouts
    lateinit var theming: AudioProgressJob
    lateinit var variantEmoji: EmojiVariantProvider

    fun insertEmoji(emoji: GoogleEmoji, addWhitespace: Boolean) {
        editText?.let {
            val selectionStart = it.selectionStart
            val selectionEnd = it.selectionEnd
            val text = emoji.unicode + if (addWhitespace) " " else ""
            // A negative selection start means there is no cursor, so the text goes at the end.
            // Otherwise the range is put in order: a selection from 5 back to 2 replaces
            // characters 2 to 5.
            if (selectionStart < 0) {
                it.append(text)
            } else {
                it.text.replace(min(selectionStart, selectionEnd), max(selectionStart, selectionEnd), text, 0, text.length)
            }
        }
        // Move the emoji to the front of the recent list, dropping entries with the same base emoji
        val recentEmojiList = recentEmoji.storage as RecentEmojiList
        val currentTimeMillis = System.currentTimeMillis()
        val entries = recentEmojiList.entries
        val iterator = entries.iterator()
        val base = emoji.base
        while (iterator.hasNext()) {
            if (iterator.next().emoji.base == base) {
                iterator.remove()
            }
        }
        entries.add(0, RecentEmojiEntry(emoji, currentTimeMillis))
        val maxSize = recentEmojiList.maxSize
        // Removing same-base entries and then adding one grows the list by at most one, so
        // dropping a single item is enough. With maxSize 3, [A,B,C] plus D gives [D,A,B,C], which
        // is trimmed to [D,A,B].
        if (entries.size > maxSize) {
            entries.removeAt(maxSize)
        }
        this.variantEmoji.addVariant(emoji)
        // The listener's held value is another palette, which inserts the same emoji without a
        // trailing space.
        val clickListener = this.listener
        if (clickListener != null) {
            ((clickListener as TaggedHolder).value as EmojiPalette).insertEmoji(emoji, false)
        }
    }

    fun createTabButton(inflater: Context, icon: Int, contentDescription: String, container: LinearLayout): ImageButton {
        val button = LayoutInflater.from(inflater).inflate(R.layout.emoji_tab_button, container, false) as ImageButton
        button.setImageDrawable(b_2.t(icon, inflater))
        button.setColorFilter(theming.iconColor, PorterDuff.Mode.SRC_IN)
        button.contentDescription = contentDescription
        container.addView(button)
        return button
    }

    fun selectPage(page: Int) {
        if (currentPage != page) {
            if (page == 0) {
                emojiPagerAdapter.refreshRecentEmojis()
            }
            // Skipped while currentPage is NO_TAB; page itself must be a valid index of
            // tabButtons.
            if (currentPage in tabButtons.indices) {
                tabButtons[currentPage]!!.isSelected = false
                tabButtons[currentPage]!!.setColorFilter(theming.iconColor, PorterDuff.Mode.SRC_IN)
            }
            tabButtons[page]?.isSelected = true
            tabButtons[page]?.setColorFilter(theming.selectedIconColor, PorterDuff.Mode.SRC_IN)
            currentPage = page
        }
    }

    companion object {
        const val NO_TAB = -1
        /**
         * Half a second, which is 500 ms.
         */
        val DEBOUNCE_MILLIS = TimeUnit.SECONDS.toMillis(1L) / 2
    }
}
