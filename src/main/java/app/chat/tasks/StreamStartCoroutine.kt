/*
 * Runs StreamVideoStatsUpdateRequest for the stream activity on IO. Any exception it throws is
 * rethrown by withContext to the caller.
 */
package app.chat.tasks

import com.py.hichat.chat.group.ActivityGroupStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The caller suspends until StreamVideoStatsUpdateRequest returns on IO.
 */
internal suspend fun streamStartCoroutine(activity: ActivityGroupStream) {
        withContext(Dispatchers.IO, StreamVideoStatsUpdateRequest(activity, null) as suspend CoroutineScope.() -> Unit)
    }
