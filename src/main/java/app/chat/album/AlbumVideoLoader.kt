package app.chat.album

import android.text.format.DateUtils
import android.view.View
import app.forward.MultiTypeAdapter
import app.util5.AppUtils
import app.util5.ChatUtils
import app.util5.MessageUtils
import com.py.hichat.models.AlbumItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Shows a video cell of the chat album: when the video is still there (checked off the main
 * thread), its length and cover frame; otherwise the failure view.
 */
class AlbumVideoLoader(private val holder: AlbumHolder, private val adapter: MultiTypeAdapter, private val position: Int) {

    @Suppress("UNCHECKED_CAST")
    suspend fun load() {
        val item = (adapter.data as ArrayList<AlbumItem>)[position]
        val exists = withContext(Dispatchers.IO) {
            ChatUtils.isUrlReachable(ChatUtils.normalizeUrl(AppUtils.decrypt(item.text)))
        }
        if (exists) {
            holder.playIcon.visibility = View.VISIBLE
            holder.videoTime.text = DateUtils.formatElapsedTime(item.videoSeconds)
            MessageUtils.loadAlbumImage(holder.imageView, item.firstScreen, holder.progressView, holder.loadingLayout)
        } else {
            holder.progressView.visibility = View.GONE
            holder.loadingLayout.visibility = View.VISIBLE
        }
    }
}
