/*
 * Collects the user state flow from StateFlowHolder and hands every emission to a
 * ChatFlowCollector bound to this chat page; invoke returns only when that collection ends.
 */
package app.chat

import app.chat.tasks.ChatFlowCollector
import app.util5.StateFlowHolder
import com.py.hichat.chat.ActivityChatPage

/**
 * 持续收集状态流，每次发射都交给 ChatFlowCollector 处理。
 */
class AwaitChatSession(private val chatActivity: ActivityChatPage) {
    suspend operator fun invoke() {
        val db = StateFlowHolder.getUserState()

        db.collect(
            ChatFlowCollector(
                6,
                chatActivity
            )
        )
    }
}
