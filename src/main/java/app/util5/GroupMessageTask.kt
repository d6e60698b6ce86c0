/*
 * Emits toChatId on historyFlow with every "g" removed, for example "g42" becomes "42".
 */
package app.util5

import com.py.hichat.models.ModelMessage

class GroupMessageTask(private val message: ModelMessage) {
    suspend fun execute() {
        val stripped = message.toChatId.replace("g", "")
        StateFlowHolder.historyFlow.emit(stripped)
    }
}
