/*
 * Replaces the stored history of chatId. It first deletes rows whose toChatId is "u" plus chatId.
 * For each item it then sets sendTime, may send a read receipt, flags the first item of each date
 * and passes the item to addHistoryItem in list order.
 */
package app.chat.tasks

import app.audio.ChatHelper
import app.util2.AppUtils
import app.util5.ChatUtils
import app.util5.WebSocketManager
import com.py.hichat.models.LoginInfoData
import com.py.hichat.websocket.response.HistoryItem

suspend fun saveHistoryItems(owner: AssistantChatFragment, items: ArrayList<HistoryItem>) {
    owner.mChatMsgDatabase.getChatMsgDao().deleteByToChatId("u" + owner.chatId)

    for (historyIndex in items.indices) {
        val item = items[historyIndex]
        // Throws if sendTimestamp is null. The string is parsed back to a Long when the item is
        // added below.
        item.sendTime = items[historyIndex].chat.sendTimestamp?.toString()!!

        val sender = ChatHelper.formatSenderName(AppUtils.getFromEnd(1, items), "u", "")
        // The checked item comes from getFromEnd(1, items) and does not depend on historyIndex.
        // Once its isRead is set true, repeated calls with the same list skip this block.
        if (!AppUtils.isSameMemberId(LoginInfoData, ".0", "", sender) && !AppUtils.getFromEnd(1, items).isRead && owner.hasMore) {
            owner.markItemsRead()
            AppUtils.getFromEnd(1, items).isRead = true
            // Creates the shared WebSocketManager when none exists yet.
            if (WebSocketManager.instance == null) {
                synchronized(WebSocketManager::class.java) {
                    WebSocketManager.instance = WebSocketManager()
                }
            }
            WebSocketManager.instance?.sendMessageRead(AppUtils.getFromEnd(1, items).chat.historyId, AppUtils.getFromEnd(1, items).toChatId)
            AppUtils.getFromEnd(1, items).isRead = true
        }

        val chatDate = ChatUtils.formatShortDate(items[historyIndex].chat.sendTimestamp!!)
        // selectedItems is not cleared here, so a date seen in an earlier call also counts. Three
        // new items on one date get true, false, false.
        if (!owner.selectedItems.contains(chatDate)) {
            owner.selectedItems.add(chatDate)
            items[historyIndex].isDateFirstItem = true
        } else {
            items[historyIndex].isDateFirstItem = false
        }
        owner.addHistoryItem(items[historyIndex], items[historyIndex].sendTime.toLong())
    }
}
