/*
 * Chooses the sender avatar for a received group row. The Boolean that SenderIconCheck returns on
 * the IO dispatcher, and then adapter.autoPlay, pick one of three branches. The first two run
 * identical code: the sender's icon image when one is set, otherwise a lettered avatar. The last
 * shows a fixed admin or user drawable. mainCard and contactPic are switched between VISIBLE and
 * INVISIBLE so that only one of them shows.
 */
package app.chat.history

import android.graphics.Color
import kotlinx.coroutines.CoroutineScope
import android.view.View
import com.py.hichat.R
import com.py.hichat.websocket.response.HistoryItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util5.ChatUtils

class SenderInfoBinder(
    private val item: HistoryItem,
    private val holder: GroupReceivedViewHolder,
    private val adapter: HistoryChatAdapter,
) {
    suspend fun bind() {
        val isLoadingIconEnabled = withContext(Dispatchers.IO, SenderIconCheck(adapter, null) as suspend CoroutineScope.() -> Boolean)

        when {
            // The check takes precedence, and autoPlay is consulted only when the check returns
            // false.
            isLoadingIconEnabled -> {
                // isNullOrBlank treats a null, empty or whitespace-only icon value as absent,
                // which leads to the lettered avatar.
                if (!item.sendContactIcon.isNullOrBlank()) {
                    holder.mainCard.visibility = View.INVISIBLE
                    holder.contactPic.visibility = View.VISIBLE
                    with(ChatUtils) { holder.contactPic.loadImage(ChatUtils.normalizeUrl(item.sendContactIcon)) }
                } else {
                    holder.mainCard.visibility = View.VISIBLE
                    holder.contactPic.visibility = View.INVISIBLE
                    // showsContactName decides between the formatted contact name and the first
                    // character of the nickname.
                    if (adapter.activity.showsContactName()) {
                        with(ChatUtils) { holder.firstNameText.setAvatarText(item.sendContactName) }
                    } else {
                        try {
                            // codePointAt reads the whole first code point, so a surrogate pair
                            // such as an emoji stays intact; an empty nickname throws and ends in
                            // the catch.
                            val intd = item.chat.fromChatNickname.codePointAt(0)
                            val displayChars = Character.toChars(intd)
                            holder.firstNameText.text = String(displayChars)
                            // The colour comes from the whole nickname, so equal names get equal
                            // colours; if parseColor can't parse the string, it throws into the
                            // catch.
                            holder.firstNameText.setBackgroundColor(
                                Color.parseColor(
                                    ChatUtils.stringToColor(item.chat.fromChatNickname)
                                )
                            )
                        } catch (e: Exception) {
                            // The label and its colour both come from the same localized string,
                            // so every unknown member gets one colour.
                            holder.firstNameText.setText(R.string.group_member_unknown)
                            holder.firstNameText.setBackgroundColor(
                                Color.parseColor(
                                    ChatUtils.stringToColor(
                                        adapter.context.getString(
                                            R.string.group_member_unknown
                                        )
                                    )
                                )
                            )
                        }
                    }
                }
            }
            // Same display as the branch above, reached only when the check is false and autoPlay
            // is true.
            adapter.autoPlay -> {
                if (!item.sendContactIcon.isNullOrBlank()) {
                    holder.mainCard.visibility = View.INVISIBLE
                    holder.contactPic.visibility = View.VISIBLE
                    with(ChatUtils) { holder.contactPic.loadImage(ChatUtils.normalizeUrl(item.sendContactIcon)) }
                } else {
                    holder.mainCard.visibility = View.VISIBLE
                    holder.contactPic.visibility = View.INVISIBLE
                    if (adapter.activity.showsContactName()) {
                        with(ChatUtils) { holder.firstNameText.setAvatarText(item.sendContactName) }
                    } else {
                        try {
                            val intd = item.chat.fromChatNickname.codePointAt(0)
                            val displayChars = Character.toChars(intd)
                            holder.firstNameText.text = String(displayChars)
                            holder.firstNameText.setBackgroundColor(
                                Color.parseColor(
                                    ChatUtils.stringToColor(item.chat.fromChatNickname)
                                )
                            )
                        } catch (e: Exception) {
                            holder.firstNameText.setText(R.string.group_member_unknown)
                            holder.firstNameText.setBackgroundColor(
                                Color.parseColor(
                                    ChatUtils.stringToColor(
                                        adapter.context.getString(
                                            R.string.group_member_unknown
                                        )
                                    )
                                )
                            )
                        }
                    }
                }
            }
            else -> {
                // With neither flag set, no icon URL or name is used, and the drawable depends
                // only on isAdmin.
                holder.mainCard.visibility = View.INVISIBLE
                holder.contactPic.visibility = View.VISIBLE
                holder.contactPic.setImageResource(
                    if (item.isAdmin) R.drawable.admin else R.drawable.user
                )
            }
        }
    }
}
