/*
 * Handles touches for the chat screens, and the mode chosen at construction picks one of three
 * behaviours. Mode 0 passes every event to the group chat page's voice handler. Mode 1 updates a
 * TouchTimer when the finger lifts and lets the event carry on. Any other mode is hold-to-record
 * on an ActivityChatPage: pressing starts the chronometer, swaps the input row for the record row
 * and starts a MediaRecorder that writes to a new cache file, and lifting stops it through
 * stopRecording. The activity's isLoadingMore flag ties the press and the lift together.
 */
package app.chat.tasks

import android.media.MediaRecorder
import android.os.Build
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import com.py.hichat.chat.ActivityChatPage
import com.py.hichat.chat.group.ActivityGroupChatPage
import java.io.File
import java.util.UUID
import touch.TouchTimer
import app.databinding.inputRow
import app.databinding.recordRow
import app.databinding.sendIcon

/**
 * target must be the type that the mode's branch casts it to: ActivityGroupChatPage for 0,
 * TouchTimer for 1 and ActivityChatPage otherwise, or the cast throws ClassCastException.
 */
class ChatTouchListener(
    @JvmField val mode: Int,
    @JvmField val target: Any
) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (mode) {
            0 -> {
                val activity = target as ActivityGroupChatPage
                activity.handleVoiceRecordTouch(view, event)
                return true
            }

            1 -> {
                val timer = target as TouchTimer
                if (event.action == MotionEvent.ACTION_UP) {
                    val elapsed = System.currentTimeMillis() - timer.lastTapTime
                    // A gap over 300 ms, or a negative one if the clock moved back, clears pressed
                    // before the reset. For example, 250 ms leaves it untouched and 400 ms clears
                    // it, and pressed then ends true either way.
                    if (elapsed !in 0..300) timer.pressed = false
                    timer.reset()
                    timer.pressed = true
                    timer.lastTapTime = System.currentTimeMillis()
                }
                // Returning false leaves the event unconsumed, so the view's own handlers still
                // receive it.
                return false
            }

            else -> {
                val activity = target as ActivityChatPage
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        (view as ImageView).isPressed = true
                        // isLoadingMore marks a recording in progress, so a second ACTION_DOWN
                        // while it is set cannot create a second recorder.
                        if (!activity.isLoadingMore) {
                            activity.isLoadingMore = true
                            // The base is set to now so the chronometer counts from zero, and
                            // ACTION_UP measures the hold from this same base.
                            activity.binding?.chronometer?.base = SystemClock.elapsedRealtime()
                            activity.binding?.chronometer?.start()
                            activity.binding?.inputRow?.visibility = View.GONE
                            activity.binding?.recordRow?.visibility = View.VISIBLE

                            // A random UUID gives each recording its own file name, so earlier
                            // recordings in the cache are not overwritten.
                            val mAudioFileName = UUID.randomUUID().toString() + ".mp4"
                            activity.tempFile = File(activity.externalCacheDir?.absolutePath, mAudioFileName)
                            // From API 31 the recorder is built with the Context constructor;
                            // older releases only have the deprecated no-argument one.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                activity.voiceRecorder = MediaRecorder(activity).apply {
                                    // MediaRecorder requires the source before the output format
                                    // and the format before the encoder, otherwise it throws
                                    // IllegalStateException.
                                    setAudioSource(MediaRecorder.AudioSource.MIC)
                                    setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                                    // Audio is recorded at 44100 Hz and 96000 bit/s, AAC in an
                                    // MPEG-4 container.
                                    setAudioSamplingRate(44100)
                                    setAudioEncodingBitRate(96000)
                                    setOutputFile(activity.tempFile?.absolutePath.toString())
                                    setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                                }
                            } else {
                                @Suppress("DEPRECATION")
                                activity.voiceRecorder = MediaRecorder().apply {
                                    setAudioSource(MediaRecorder.AudioSource.MIC)
                                    setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                                    setAudioSamplingRate(44100)
                                    setAudioEncodingBitRate(96000)
                                    setOutputFile(activity.tempFile?.absolutePath.toString())
                                    setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                                }
                            }
                            try {
                                // prepare must succeed before start, and either call can throw,
                                // for example when the microphone is unavailable.
                                activity.voiceRecorder?.prepare()
                                activity.voiceRecorder?.start()
                            } catch (e: Exception) {
                                // On failure the recorder is released and the flag is cleared so
                                // the next press can try again, and the same icons are reset as on
                                // ACTION_UP.
                                activity.voiceRecorder?.release()
                                activity.voiceRecorder = null
                                activity.binding?.chronometer?.stop()
                                activity.binding?.imageView1?.visibility = View.GONE
                                activity.binding?.imageView2?.visibility = View.VISIBLE
                                activity.binding?.sendIcon?.visibility = View.GONE
                                activity.binding?.imageView11?.visibility = View.VISIBLE
                                activity.isLoadingMore = false
                            }
                        }
                    }

                    MotionEvent.ACTION_UP -> {
                        (view as ImageView).isPressed = false
                        // This only acts when the matching ACTION_DOWN started a recording, so a
                        // lift after a failed start does nothing.
                        if (activity.isLoadingMore) {
                            activity.binding?.chronometer?.stop()
                            // The !! operators mean binding and chronometer must be non-null here,
                            // unlike the safe calls elsewhere.
                            val elapsedMillis = SystemClock.elapsedRealtime() - activity.binding!!.chronometer!!.base
                            activity.stopRecording()
                            activity.binding?.imageView1?.visibility = View.GONE
                            activity.binding?.imageView2?.visibility = View.VISIBLE
                            activity.binding?.sendIcon?.visibility = View.GONE
                            activity.binding?.imageView11?.visibility = View.VISIBLE
                            activity.isLoadingMore = false
                        }
                    }
                }
                // This branch always consumes the event, so the view receives the later move and
                // up events of the gesture.
                return true
            }
        }
    }
}
