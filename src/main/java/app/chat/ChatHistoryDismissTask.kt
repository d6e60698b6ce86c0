package app.chat

import android.content.DialogInterface
import com.py.hichat.chat.ActivityChatPage
import com.py.hichat.websocket.response.HistoryItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ActivityChatPage.runChatHistoryDismissTask(
    dialog: DialogInterface,
    historyItem: HistoryItem
) {
    // The message is removed from the local store on IO; the list is reloaded and the dialog
    // dismissed only after that.
    withContext(Dispatchers.IO) {
        ChatMsgDeleteTask(this@runChatHistoryDismissTask, historyItem.historyId).run()
    }

    restoreDraft()

    dialog.dismiss()

}
