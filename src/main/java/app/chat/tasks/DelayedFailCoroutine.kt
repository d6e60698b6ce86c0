package app.chat.tasks

import app.util5.StateFlowHolder

class DelayedFailCoroutine(private val owner: RecentChatFragment) {
    /**
     * After the collector is registered, this always throws, so it never returns normally.
     */
    suspend fun invokeSuspend() {
        val flow: app.flow.internal.F_2 = StateFlowHolder.mediaState
        flow.a.c(ChatFlowCollector(1, owner))
        throw A5.d_2(5)
    }
}
