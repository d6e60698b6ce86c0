/*
 * Runs GroupChatUiUpdater each time the page reaches RESUMED; repeatOnLifecycle cancels the block
 * below RESUMED and suspends until destruction.
 */
package app.chat.tasks

import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.py.hichat.chat.group.ActivityGroupChatPage

class ResumedPageTask(private val page: ActivityGroupChatPage) {
    suspend fun run() {
        page.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            (GroupChatUiUpdater(page, null) as suspend CoroutineScope.() -> Unit)()
        }
    }
}
