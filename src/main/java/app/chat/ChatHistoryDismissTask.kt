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
    // The history item is applied on IO; the draft is restored and the dialog dismissed only after
    // that.
    withContext(Dispatchers.IO) {
        applyHistoryItem(historyItem)
    }

    restoreDraft()

    dialog.dismiss()

}
