package com.py.hichat.chat.adapters

import android.os.SystemClock
import android.widget.Chronometer

/**
 * Tick listener of a playing voice message's timer. Once the timer has counted the clip's length
 * (duration, in ms), it stops, and the row puts back the clip's own length (setAudioOriDuration)
 * and is handed the length that was played (setDurationLong).
 */
class ChronometerTick(
    private val chronometer: Chronometer,
    private val duration: Long,
    private val listener: IChronometerTick
) : Chronometer.OnChronometerTickListener {

    interface IChronometerTick {
        fun setAudioOriDuration()
        fun setDurationLong(duration: Long)
    }

    override fun onChronometerTick(meter: Chronometer?) {
        val played = SystemClock.elapsedRealtime() - chronometer.base
        if (duration > 0 && played >= duration) {
            chronometer.stop()
            listener.setAudioOriDuration()
            listener.setDurationLong(duration)
        }
    }
}
