/*
 * Keeps a group chat page, a history item and its send time as a string, and on invokeSuspend
 * saves the item through ActivityGroupChatPage.saveHistoryItem with that time parsed to a Long.
 */
package app.chat.tasks

import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.websocket.response.HistoryItem

class SaveGroupHistoryItemCoroutine(private val target: ActivityGroupChatPage, private val data: HistoryItem,
    private val sendTime:String) {
     suspend fun invokeSuspend() {
         // toLong throws NumberFormatException if sendTime is not numeric.
         ActivityGroupChatPage.saveHistoryItem(target,  data, sendTime.toLong())

    }
}
