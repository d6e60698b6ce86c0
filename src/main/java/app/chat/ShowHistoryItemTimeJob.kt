package app.chat

import com.py.hichat.chat.ActivityChatPage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 在IO线程中执行 ShowHistoryItemTime 的挂起任务
 */
class ShowHistoryItemTimeJob(
    private val chatActivity: ActivityChatPage,
    private val position: Int
) {

    /**
     * ShowHistoryItemTime runs on IO. position is resolved against chatItems when the job runs, not
     * when it was created.
     */
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            ShowHistoryItemTime(
                chatActivity,
                position
            ).invoke()
        }
    }
}
