/*
 * Suspends while passing each media state value to a kind-1 ChatMsgEventHandler on the host.
 */
package app.chat.tasks

import app.util5.StateFlowHolder

internal class AssistantSocketCollectTask(private val host: AssistantChatFragment) {
    suspend fun run() {
        StateFlowHolder.mediaState.collect(ChatMsgEventHandler(host, 1))
    }
}
