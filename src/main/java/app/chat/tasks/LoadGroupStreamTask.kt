/*
 * Fetches the group's live stream info and starts playback in the owner's ExoPlayer. run executes
 * StreamLiveInfoRequest on the IO dispatcher and returns early if the activity is finishing. On a
 * 200 reply it swaps the player's media item for the URL from getAvailableUrl. A non-200 reply
 * does nothing visible; an empty reply shows a system error toast.
 */
package app.chat.tasks

import androidx.media3.common.MediaItem
import app.util2.AppUtils
import com.py.hichat.R
import com.py.hichat.chat.group.ActivityGroupStream
import com.py.hichat.models.ModelGroupStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadGroupStreamTask(private val owner: ActivityGroupStream) {
    suspend fun run() {
        val responseStr = withContext(Dispatchers.IO, StreamLiveInfoRequest(owner, null) as suspend CoroutineScope.() -> String)

        if (owner.isFinishing) {
            return
        }

        if (responseStr.isNotEmpty()) {
            val streamResponse = AppUtils.parseJson(ModelGroupStream::class.java, responseStr)
            if (streamResponse.code == 200) {
                // Get all available stream formats
                val m3u8Url = streamResponse.data.m3u8Url
                val flvUrl = streamResponse.data.flvUrl
                val m3u8AesUrl = streamResponse.data.m3u8AesUrl

                // The player is stopped before the new item is set, then prepared with
                // playWhenReady on, so playback starts as soon as it is ready.
                owner.mExoPlayer.stop()
                val mediaItem = MediaItem.fromUri(streamResponse.data.getAvailableUrl())
                owner.mExoPlayer.setMediaItem(mediaItem)
                owner.mExoPlayer.prepare()
                owner.mExoPlayer.playWhenReady = true
                owner.mExoPlayer.addListener(owner.playerListener)
            }
        } else {
            val errorResource = owner.getString(R.string.err_system)
            owner.showToast(errorResource)
        }
    }
}
