package app.util5

class ConnectStateJob {
    /**
     * Each run emits true on userFlow; sourceFlow is only read.
     */
    suspend fun run() {
        StateFlowHolder.sourceFlow
        StateFlowHolder.userFlow.emit(true)
    }
}
