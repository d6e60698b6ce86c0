package app.chat.tasks

import app.util5.StateFlowHolder

class AssistantListSocketCollectTask(private val owner: AssistantListFragment) {
    /**
     * Collects the socket messages until the scope ends, so it never returns normally.
     */
    suspend fun invokeSuspend() {
        StateFlowHolder.mediaState.collect(ChatFlowCollector(1, owner))
    }
}
