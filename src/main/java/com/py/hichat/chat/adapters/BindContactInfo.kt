/*
 * Fills in the sender avatar for a received group-chat message. It first asks the activity, on the
 * IO dispatcher, whether member access is granted. With access, or without it but with the
 * adapter's member-icon flag set, it shows the sender icon URL; when that is blank it shows a card
 * with the name's first character on a color derived from the name. Without access and with the
 * flag off, a fixed placeholder image replaces the avatar. Normal members see the contact name and
 * others the chat nickname.
 */
package com.py.hichat.chat.adapters

import android.graphics.Color
import android.view.View
import com.py.hichat.util.UtilTools
import com.py.hichat.websocket.response.HistoryItem
import com.qy.hailiao.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// First code point of the name, or an empty string when the name is empty.
private fun firstCodePoint(name: String): String =
    if (name.isEmpty()) "" else String(Character.toChars(name.codePointAt(0)))

// Shows the sender's icon, or the first character of the name on a colored card when no icon is set.
suspend fun bindContactInfo(
    historyItem: HistoryItem,
    holder: GroupChatMsgRecyclerViewAdapter.ItemReceivedViewHolder,
    adapter: GroupChatMsgRecyclerViewAdapter
) {
    // hasMemberAccess runs on the IO dispatcher, and the function suspends until it returns; the
    // view updates below then resume on the caller's context.
    val memberAccess: Boolean = withContext(Dispatchers.IO) {
        adapter.activity.hasMemberAccess()
    }
    if (memberAccess) {
        // A null, empty or whitespace-only icon falls back to the letter card, and the card and
        // image view are toggled so only one of them is visible.
        if (historyItem.sendContactIcon.isNullOrBlank()) {
            holder.cardView.visibility = View.VISIBLE
            holder.sdvContactPic.visibility = View.INVISIBLE
            if (adapter.activity.isNormalMember()) {
                // With a null contact name, neither the text nor the background is set, so the
                // card keeps whatever it showed before.
                if (historyItem.sendContactName != null){
                    holder.tvNameFirst.text = firstCodePoint(historyItem.sendContactName!!)
                    holder.tvNameFirst.setBackgroundColor(
                        Color.parseColor(UtilTools.getNameColor(historyItem.sendContactName!!))
                    )
                }
            } else {
                // For an empty nickname, firstCodePoint yields an empty string, so the card shows
                // only the color.
                holder.tvNameFirst.text = firstCodePoint(historyItem.chat.fromChatNickname)
                holder.tvNameFirst.setBackgroundColor(
                    Color.parseColor(UtilTools.getNameColor(historyItem.chat.fromChatNickname))
                )
            }
        } else {
            holder.cardView.visibility = View.INVISIBLE
            holder.sdvContactPic.visibility = View.VISIBLE
            holder.sdvContactPic.setImageURI(UtilTools.replaceHost(historyItem.sendContactIcon))
        }
    } else {
        // Without access, this flag decides the outcome: true repeats the access branch above, and
        // false hides the sender behind a placeholder.
        if (adapter.mIsShowMemberIcon) {
            if (historyItem.sendContactIcon.isNullOrBlank()) {
                holder.cardView.visibility = View.VISIBLE
                holder.sdvContactPic.visibility = View.INVISIBLE
                if (adapter.activity.isNormalMember()) {
                    if (historyItem.sendContactName != null){
                        holder.tvNameFirst.text = firstCodePoint(historyItem.sendContactName!!)
                        holder.tvNameFirst.setBackgroundColor(
                            Color.parseColor(UtilTools.getNameColor(historyItem.sendContactName!!))
                        )
                    }
                } else {
                    holder.tvNameFirst.text = firstCodePoint(historyItem.chat.fromChatNickname)
                    holder.tvNameFirst.setBackgroundColor(
                        Color.parseColor(UtilTools.getNameColor(historyItem.chat.fromChatNickname))
                    )
                }
            } else {
                holder.cardView.visibility = View.INVISIBLE
                holder.sdvContactPic.visibility = View.VISIBLE
                holder.sdvContactPic.setImageURI(UtilTools.replaceHost(historyItem.sendContactIcon))
            }
        } else {
            holder.cardView.visibility = View.INVISIBLE
            holder.sdvContactPic.visibility = View.VISIBLE
            holder.sdvContactPic.setActualImageResource(R.drawable.img_user_photo_hide)
        }
    }
}
