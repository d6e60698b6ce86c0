package app.util5

class SendTextTask(private val text: String) {
    suspend fun execute() {
        // Hands the text to mediaFlow collectors. execute returns once emit completes.
        StateFlowHolder.mediaFlow.emit(text)
    }
}
