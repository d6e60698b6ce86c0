package app.chat

import com.py.hichat.chat.ActivityChatPage
import com.py.hichat.models.MemberType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun ActivityChatPage.runChatPollTask() {
    // Loops forever, ending only when the calling coroutine is cancelled.
    while (true) {
        // A child of the calling coroutine each round, so the delay never waits for producerMapper to finish.
        CoroutineScope(currentCoroutineContext() + Dispatchers.Main).launch {
            loadMemberActivity(this@runChatPollTask)
        }
        // Promoters are polled every 10 seconds, everyone else every 5 minutes
        val time = if(contactMemberType == MemberType.Promoter.type.toString()) {
            10 * 1000L
        } else {
            5 * 60 * 1000L
        }
        delay(time)
    }
}
