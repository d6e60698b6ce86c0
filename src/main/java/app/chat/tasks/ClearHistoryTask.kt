/*
 * Deletes one history item on the IO dispatcher, then, back on the caller's dispatcher, reloads
 * the page's group members and dismisses the dialog, so the dialog stays open until the deletion
 * returns.
 */
package app.chat.tasks

import android.content.DialogInterface
import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.websocket.response.HistoryItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClearHistoryTask(
    private val page: ActivityGroupChatPage,
    private val dialog: DialogInterface,
    private val item: HistoryItem,
) {
    suspend fun clear() {
        withContext(Dispatchers.IO) { DeleteHistoryTask(page, item).run() }
        val curId = ActivityGroupChatPage.currentChatId
        page.loadGroupMembers(false)
        dialog.dismiss()
    }
}
