/*
 * Saves a history entry off the main thread, then posts NotifyItemRunnable to the UI thread. The
 * post always waits for the save to finish.
 */
package app.chat

import com.py.hichat.chat.ActivityChatPage
import com.py.hichat.websocket.response.HistoryItem
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private class HistoryLoader(
    private val page: ActivityChatPage,
    private val itemRef: Ref.ObjectRef<Any?>,
    private val item: HistoryItem,
    private val indexRef: Ref.IntRef
) {

    suspend fun load() {
        withContext(Dispatchers.IO) {

            ActivityChatPage.saveHistoryToDb(
                page,
                itemRef.element as HistoryItem,
                item.sendTime.toLong()
            )
        }
        page.runOnUiThread(
            NotifyItemRunnable(
                indexRef,
                page
            )
        )
    }

}
