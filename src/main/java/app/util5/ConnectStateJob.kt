package app.util5

class ConnectStateJob {
    /**
     * Each run calls userFlow.a with true; sourceFlow is only read.
     */
    suspend fun run() {
        StateFlowHolder.sourceFlow
        StateFlowHolder.userFlow.a(true)
    }
}
