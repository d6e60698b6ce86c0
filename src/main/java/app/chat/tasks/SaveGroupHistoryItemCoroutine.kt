package app.chat.tasks

import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.websocket.response.HistoryItem

class SaveGroupHistoryItemCoroutine(private val target: ActivityGroupChatPage, private val data: HistoryItem,
    private val s:String) {
     suspend fun invokeSuspend() {
         // toLong throws NumberFormatException if s is not numeric.
         ActivityGroupChatPage.saveHistoryItem(target,  data, s.toLong())

    }
}
