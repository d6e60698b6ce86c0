/*
 * Runs sendHistoryItem for the chosen item on the IO dispatcher, then calls loadChatHistory back
 * on the caller's context.
 */
package app.chat.tasks

import com.py.hichat.websocket.response.HistoryItem
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadHistoryCoroutine(
    fragment: AssistantChatFragment,
    ref: Ref.ObjectRef<*>,
    item: HistoryItem
) {
    withContext(Dispatchers.IO) {
        sendHistoryItem(
            fragment,
            ref,
            item,
        )
    }
    fragment.loadChatHistory()
}
