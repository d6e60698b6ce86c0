/*
 * Handles an incoming history item on the chat page in a fixed order. It first runs
 * HistoryItemSendTimeTask on the IO dispatcher. It then re-requests history if a load is running,
 * and plays a send or receive sound when enabled. Finally it restores the draft and posts
 * ChatPageUpdater with 6 to the UI thread.
 */
package app.chat

import com.py.hichat.chat.ActivityChatPage
import com.py.hichat.models.LoginInfoData
import com.py.hichat.util.UtilSavedSettings
import com.py.hichat.websocket.response.HistoryItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope

class IncomingMessageTask(
    private val item: HistoryItem,
    private val page: ActivityChatPage
) {
    suspend fun run() {
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.IO, HistoryItemSendTimeTask(null, page, item) as suspend CoroutineScope.() -> Unit)
        // Stored while a load runs, whose page the server may have read before it (its rewrite drops it): the newest page is loaded after it.
        if (page.isHistoryLoading) page.requestHistory("")

        if(UtilSavedSettings.isEnablePrivateSound2) {
            // Every "u" is removed from toChatId before it is compared with the member id. For
            // example, "u42" matches memberId "42" and plays the send sound; any other id plays
            // the receive sound.
            if (item.chat.toChatId.replace(
                    "u",
                    ""
                ) == LoginInfoData.memberId
            ) {

                page.sendSoundPlayer?.let {
                    // A player that is already playing is left running, not restarted.
                    if (!it.isPlaying) {
                        it.start()
                    }
                }
            } else {

                page.receiveSoundPlayer?.let {
                    if (!it.isPlaying) {
                        it.start()
                    }
                }
            }
        }

        page.restoreDraft()

        page.runOnUiThread(ChatPageUpdater(page, 6))
    }
}
