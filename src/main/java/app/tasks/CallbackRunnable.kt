package app.tasks

import com.py.hichat.feedback.ActivityFeedback

/**
 * Work an activity posts to its main thread; kind names the screen (28: ActivityFeedback, whose
 * feedback list reloads after a submission).
 */
class CallbackRunnable(private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            28 -> (target as ActivityFeedback).viewModel.messages.value = true
        }
    }
}
