/*
 * Rebuilds the local message store for the open chat from a fetched history list and is called
 * from loadHistoryTask on the IO dispatcher. Old rows for the chat are deleted first. Then each
 * item gets its send time as a string, a read receipt when needed and a first-of-day flag, and is
 * saved.
 */
package app.chat

import com.py.hichat.chat.ActivityChatPage
import com.py.hichat.models.LoginInfoData
import com.py.hichat.websocket.response.HistoryItem
import app.audio.ChatHelper
import app.util2.AppUtils
import app.util5.ChatUtils
import app.util5.WebSocketManager

@Suppress("UNCHECKED_CAST")
suspend fun processHistoryItemsTask(page: ActivityChatPage, messages: ArrayList<HistoryItem>) {
    // Cleared first so the saved history replaces what was stored for this chat instead of adding
    // to it.
    page.chatMsgDatabase.chatMsgDao.deleteByToChatId(("u" + page.chatId))

    for(i in messages.indices) {
        messages[i].sendTime = messages[i].chat.sendTimestamp?.toString()!!
        val senderId = ChatHelper.formatSenderName(
            AppUtils.getFromEnd(1, messages as ArrayList<Any>) as HistoryItem,"u", "")
        // Read receipts apply only to messages not sent by the logged-in user. The sender, read
        // flag and ids used here come from AppUtils.getFromEnd(1, messages), not from messages[i].
        if(!AppUtils.isSameMemberId(LoginInfoData, ".0", "", senderId)){
            if (!(AppUtils.getFromEnd(1, messages as ArrayList<Any>) as HistoryItem).isRead) {
                if (page.isAutoReadEnabled ) {
                    page.markVisibleMessagesRead()
                    (AppUtils.getFromEnd(1, messages as ArrayList<Any>) as HistoryItem).isRead = true
                    // create the shared socket manager on first use
                    if (WebSocketManager.instance == null) {
                        synchronized(WebSocketManager::class.java) {
                            WebSocketManager.instance = WebSocketManager()
                        }
                    }
                    WebSocketManager.instance
                        ?.sendMessageRead(
                            (AppUtils.getFromEnd(1, messages as ArrayList<Any>) as HistoryItem).chat.historyId,
                            (AppUtils.getFromEnd(1, messages as ArrayList<Any>) as HistoryItem).toChatId
                        )
                    (AppUtils.getFromEnd(1, messages as ArrayList<Any>) as HistoryItem).isRead = true
                }
            }
        }
        val dateShort = ChatUtils.formatShortDate(messages[i].chat.sendTimestamp!!)
        // dateLabels lives on the page, so only the first message of each short date is flagged.
        // For example, three messages on one new day flag just the first one.
        if (!page.dateLabels.contains(dateShort)) {
            page.dateLabels.add(dateShort)
            messages[i].isDateFirstItem = true
        } else messages[i].isDateFirstItem = false
        ActivityChatPage.saveHistoryToDb(page, messages[i], messages[i].sendTime.toLong())
    }
}
