/*
 * Resets the voice-message playback UI once a MediaPlayer finishes: the player is released, the
 * play control reappears, the playing indicator hides and the elapsed-time chronometer stops. The
 * kind given at construction picks the screen, with 0 for the group chat page and any other value
 * for the one-to-one chat page.
 */
package app.chat.tasks

import app.databinding.*
import android.media.MediaPlayer
import android.view.View
import app.call.BaseActivity
import com.py.hichat.chat.ActivityChatPage
import com.py.hichat.chat.group.ActivityGroupChatPage

class AudioCompletionListener(val activity: BaseActivity, val kind: Int) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(player: MediaPlayer?) {
        when (kind) {
            0 -> {
                ActivityGroupChatPage.currentChatId
                // The kind must match the real class of the activity, or this cast throws
                // ClassCastException.
                val act = activity as ActivityGroupChatPage
                player!!.release()
                act.binding.playAudioButton.visibility = View.VISIBLE
                act.binding.playingLayout.visibility = View.GONE
                act.binding.audioChronometer.stop()
            }
            else -> {
                ActivityChatPage.currentChatId
                val act = activity as ActivityChatPage
                player!!.release()
                // On the one-to-one page the binding is nullable, so while it is null the view
                // updates and the stop are skipped.
                act.binding?.imageView2?.visibility = View.VISIBLE
                act.binding?.imageView1?.visibility = View.GONE
                act.binding?.chronometer?.stop()
            }
        }
    }
}
