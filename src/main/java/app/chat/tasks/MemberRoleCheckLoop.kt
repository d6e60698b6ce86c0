package app.chat.tasks

import com.py.hichat.chat.group.ActivityGroupStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Polls every 10 seconds; admins and managers get a different task than plain members.
suspend fun memberRoleCheckLoop(stream: ActivityGroupStream) {
    // Never exits by itself; only cancelling the calling coroutine ends it.
    while (true) {
        if (!stream.mMemberItem.isAdmin && !stream.mMemberItem.isManager) {
            // Each pass runs the task on the main dispatcher; the loop waits for it.
            withContext(Dispatchers.Main) {
                streamStartCoroutine(stream)
            }
        } else {
            withContext(Dispatchers.Main) {
                loadVideoStatistics(stream)
            }
        }
        delay(10_000)
    }
}
