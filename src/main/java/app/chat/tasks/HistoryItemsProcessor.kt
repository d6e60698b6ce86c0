/*
 * Replaces the locally stored messages of one group with a fresh batch. Stored rows for
 * "g"+groupId are deleted first. Each item then gets a `sendTime` string from its chat timestamp
 * and a first-of-date flag, and is saved.
 */
package app.chat.tasks

import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.models.LoginInfoData
import com.py.hichat.websocket.response.HistoryItem
import app.audio.ChatHelper
import app.util5.ChatUtils
import app.util5.WebSocketManager
import app.util2.AppUtils
import java.util.ArrayList

class HistoryItemsProcessor(
    private val page: ActivityGroupChatPage,
    private val items: ArrayList<HistoryItem>
) {
    suspend fun run() {
        // The delete runs before the loop, so an empty `items` list still clears the group's
        // stored messages.
        page.mChatMsgDatabase.getChatMsgDao().deleteByToChatId("g${page.groupId}")
        for (i in items.indices) {
            // `sendTimestamp` must be non-null or `!!` throws. The decimal string stored here is
            // parsed back to a Long at the save.
            items[i].sendTime = items[i].chat.sendTimestamp!!.toString()
            val dateHeader = ChatUtils.formatDate(items[i].chat.sendTimestamp!!)
            // `page.dateHeaders` outlives this batch, so a date already seen earlier flags no item
            // here as first.
            if (!page.dateHeaders.contains(dateHeader)) {
                page.dateHeaders.add(dateHeader)
                items[i].isDateFirstItem = true
            } else {
                items[i].isDateFirstItem = false
            }
            val lastItem = AppUtils.getFromEnd(1, items) as HistoryItem
            // This always inspects the batch's last item. Once that item is marked read, later
            // iterations skip it, so at most one receipt is sent per run.
            if (!lastItem.isRead && lastItem.let { ChatHelper.formatSenderName(it, "u", "") } != LoginInfoData.memberId && !lastItem.isRead && page.sendReadReceipts) {
                if (WebSocketManager.instance == null) {
                    synchronized(WebSocketManager::class.java) {
                        WebSocketManager.instance = WebSocketManager()
                    }
                }
                WebSocketManager.instance?.sendMessageRead((AppUtils.getFromEnd(1, items) as HistoryItem).chat.historyId, "g${page.groupId}")
                (AppUtils.getFromEnd(1, items) as HistoryItem).isRead = true
            }
            ActivityGroupChatPage.saveHistoryItem(page, items[i], items[i].sendTime.toLong())
        }
    }
}
