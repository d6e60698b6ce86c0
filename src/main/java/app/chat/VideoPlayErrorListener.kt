package app.chat

import app.adapter2.PlayerError
import app.adapter2.PlayerErrorListener
import com.py.hichat.chat.ActivityVideoPlayer

class VideoPlayErrorListener constructor(
    private val activity: ActivityVideoPlayer
) :
    PlayerErrorListener {
    override fun onPlayerError(error: PlayerError) {
        // No toast once the activity is closing.
        if (!activity.isFinishing) {
            activity.showToast(activity.getString(R.string.err_play_failed))
        }
    }
}
