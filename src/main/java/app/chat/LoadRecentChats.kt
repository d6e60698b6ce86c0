/*
 * Builds the recent-chat lists for RecentChatFragment by reading every recent chat from the
 * database while holding the fragment's lock. It splits the rows into contact, group and temporary
 * lists, then sets the display nickname on the last message of each group chat. The nickname
 * depends on the group's authority flags and on whether the item is marked admin or manager. The
 * caller's BooleanRef is set while the lock is held and cleared on unlock, so it tracks lock
 * ownership across the call.
 */
package app.chat

import com.py.hichat.R
import com.py.hichat.models.ModelGroupAuth
import com.py.hichat.models.ProcessedChatData
import com.py.hichat.websocket.response.Chat
import com.py.hichat.websocket.response.RecentChatItem
import kotlin.jvm.internal.Ref

internal fun RecentChatFragment.loadRecentChats(locked: Ref.BooleanRef): ProcessedChatData {
    // These local helpers only write displayNickname on the given Chat; the fallback text comes
    // from the group_member_unknown string resource.
    fun setUnknownNickname(chat: Chat) {
        chat.displayNickname = getString(R.string.group_member_unknown)
    }

    fun setNickname(chat: Chat) {
        val nickname = chat.fromChatNickname
        if (nickname != null) {
            chat.displayNickname = nickname
        } else {
            setUnknownNickname(chat)
        }
    }

    // Uses the group nickname only when a group number is present as well
    fun setGroupNickname(chat: Chat) {
        if (chat.fromChatGroupNumber != null) {
            // Both callers first handle a null group nickname paired with a non-null number, so on
            // these paths a present number comes with a non-null group nickname.
            chat.displayNickname = chat.fromChatGroupNickname!!
        } else {
            setUnknownNickname(chat)
        }
    }

    lock.lock()
    // Set only after lock() returns; the finally block unlocks only while this flag is true.
    locked.element = true
    try {
        // query synchronously while holding the lock
        val recentChatsDesc = mRecentChatDatabase.getRecentChatDao().getRecentChats()
        val recentChatItems: ArrayList<RecentChatItem> = ArrayList()
        for (recentChatDesc in recentChatsDesc) recentChatItems.add(recentChatDesc.mRecentChatItem)
        val contactsItems: ArrayList<RecentChatItem> = ArrayList()
        val groupsItems: ArrayList<RecentChatItem> = ArrayList()
        val tempsItems: ArrayList<RecentChatItem> = ArrayList()
        val recentCount = recentChatsDesc.size
        // With no rows, the four lists come back empty and no nicknames are touched.
        if (recentCount != 0) {
            for (i in 0 until recentCount) {
                val recentChatItem = recentChatItems[i]

                // split all
                if (!recentChatItem.isGroup) contactsItems.add(recentChatItem)
                if (recentChatItem.isGroup) groupsItems.add(recentChatItem)
                if (!recentChatItem.isContact && !recentChatItem.isGroup) tempsItems.add(recentChatItem)
            }
            var chat: Chat
            var recentChatItem: RecentChatItem
            var groupAuthority: ModelGroupAuth?

            // format group chat histories (set hierarchy nickname...)
            for (i in groupsItems.indices) {
                recentChatItem = groupsItems[i]
                groupAuthority = recentChatItem.groupAuthority
                // Items without authority data or without a last chat keep their current
                // displayNickname.
                if (groupAuthority != null) {
                    chat = recentChatItem.lastChatHistory?.chat ?: continue
                    if (groupAuthority.showGroupNumber) {
                        if (recentChatItem.isAdmin || recentChatItem.isManager) {
                            // show nickname together with group number
                            if (groupAuthority.editGroupNickname) {
                                // With no group nickname but a group number, the sender's nickname
                                // and the formatted number are combined through the tile format
                                // string.
                                if (chat.fromChatGroupNickname == null && chat.fromChatGroupNumber != null) {
                                    val groupNumber = String.format(
                                        getString(R.string.group_anonymous_member_number_format),
                                        chat.fromChatGroupNumber
                                    )
                                    val displayNickname = String.format(
                                        getString(R.string.video_call_group_tile_format),
                                        chat.fromChatNickname,
                                        groupNumber
                                    )
                                    chat.displayNickname = displayNickname
                                    // Skips setGroupNickname, which would otherwise overwrite the
                                    // combined text.
                                    continue
                                }
                                setGroupNickname(chat)
                            } else {
                                // When group nicknames are not editable, only the number decides:
                                // if present, the nickname is shown with the number; if absent,
                                // the unknown text is used.
                                if (chat.fromChatGroupNumber != null) {
                                    val groupNumber = String.format(
                                        getString(R.string.group_anonymous_member_number_format),
                                        chat.fromChatGroupNumber
                                    )
                                    val displayNickname = String.format(
                                        getString(R.string.video_call_group_tile_format),
                                        chat.fromChatNickname,
                                        groupNumber
                                    )
                                    chat.displayNickname = displayNickname
                                } else {
                                    setUnknownNickname(chat)
                                }
                            }
                        } else {
                            // show group nickname or group number
                            if (groupAuthority.editGroupNickname) {
                                // Items not marked admin or manager get only the formatted number,
                                // without the sender's nickname.
                                if (chat.fromChatGroupNickname == null && chat.fromChatGroupNumber != null) {
                                    val groupNumber = String.format(
                                        getString(R.string.group_anonymous_member_number_format),
                                        chat.fromChatGroupNumber
                                    )
                                    chat.displayNickname = groupNumber
                                    continue
                                }
                                setGroupNickname(chat)
                            } else {
                                if (chat.fromChatGroupNumber != null) {
                                    val groupNumber = String.format(
                                        getString(R.string.group_anonymous_member_number_format),
                                        chat.fromChatGroupNumber
                                    )
                                    chat.displayNickname = groupNumber
                                } else {
                                    setUnknownNickname(chat)
                                }
                            }
                        }
                    } else {
                        // show nickname
                        setNickname(chat)
                    }
                }
            }
        }
        // All four lists hold the same RecentChatItem objects, so the nickname changes made above
        // are seen through each of them.
        return ProcessedChatData(recentChatItems, contactsItems, groupsItems, tempsItems)
    } finally {
        // Clearing the flag after unlocking tells the caller that the lock is no longer held.
        if (locked.element) {
            lock.unlock()
            locked.element = false
        }
    }
}
