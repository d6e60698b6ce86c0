/*
 * Suspends while passing each source state value to a kind-0 ChatMsgEventHandler on the host.
 */
package app.chat.tasks

import app.util5.StateFlowHolder

internal class AssistantHistoryCollectTask(private val host: AssistantChatFragment) {
    suspend fun run() {
        StateFlowHolder.sourceState.collect(ChatMsgEventHandler(host, 0))
    }
}
