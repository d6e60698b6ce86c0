package com.py.hichat.getui

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

/**
 * Scheduled as the unique work "timer_ringtone" when a call push starts ringing; when the delay runs
 * out unanswered, the ringtone stops.
 */
class TimerWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        HichatGetuiIntentService.stopRingtone()
        return Result.success()
    }
}
