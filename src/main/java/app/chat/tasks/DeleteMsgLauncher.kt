/*
 * Runs a DeleteMsgTask for one message id on the IO dispatcher and suspends the caller until the
 * deletion returns.
 */
package app.chat.tasks

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteMsgLauncher(
    private val fragment: AssistantChatFragment,
    private val msgId: String,
) {
    suspend fun launch() {
        withContext(Dispatchers.IO) {
            DeleteMsgTask(fragment, msgId).delete()
        }
    }
}
