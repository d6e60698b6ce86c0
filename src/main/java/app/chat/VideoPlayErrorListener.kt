/*
 * Reports media3 playback failures to the user as a toast, skipped once the video activity is
 * finishing.
 */
package app.chat

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import com.py.hichat.R
import com.py.hichat.chat.ActivityVideoPlayer

class VideoPlayErrorListener constructor(
    private val activity: ActivityVideoPlayer
) :
    Player.Listener {
    override fun onPlayerError(error: PlaybackException) {
        if (!activity.isFinishing) {
            activity.showToast(activity.getString(R.string.err_play_failed))
        }
    }
}
