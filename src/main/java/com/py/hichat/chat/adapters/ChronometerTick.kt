package com.py.hichat.chat.adapters

import android.os.SystemClock
import android.widget.Chronometer

/**
 * Tick listener of a playing voice message's timer. The row's timer starts at the clip's length
 * (its base is the start of playback less duration, in ms) and counts on while the clip plays.
 * Once the played time reaches the clip's length the timer stops, the row puts back the clip's own
 * length (setAudioOriDuration) and is handed the time played (setDurationLong).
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
        val played = SystemClock.elapsedRealtime() - chronometer.base - duration
        if (duration > 0 && played >= duration) {
            chronometer.stop()
            listener.setAudioOriDuration()
            listener.setDurationLong(played)
        }
    }
}
