/*
 * Stores an incoming group history item, plays a message sound and then reloads the group members.
 * A sound plays only when both sound settings are on. The send player is used when the formatted
 * sender matches the logged-in member id, and the receive player otherwise.
 */
package app.chat.tasks

import android.media.MediaPlayer
import app.audio.ChatHelper
import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.models.LoginInfoData
import com.py.hichat.util.UtilSavedSettings
import com.py.hichat.websocket.response.HistoryItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MessageSoundCoroutine(private val page: ActivityGroupChatPage, private val item: HistoryItem) {
    suspend fun invokeSuspend() {
        // The save runs on the IO dispatcher, and withContext suspends until it finishes, so the
        // sound and the member reload always come after the item is stored.
        withContext(Dispatchers.IO) { ActivityGroupChatPage.saveHistoryItem(page, item, item.sendTime.toLong()) }
        if (UtilSavedSettings.isEnablePrivateSound2 && UtilSavedSettings.isEnableGroupSound2) {
            if (ChatHelper.formatSenderName(item, "u", "") == LoginInfoData.memberId) {
                val mediaPlayer: MediaPlayer? = page.sendSoundPlayer
                // A player that is already playing is left alone rather than restarted.
                if (mediaPlayer != null && !mediaPlayer.isPlaying) {
                    mediaPlayer.start()
                }
            } else {
                val mediaPlayer = page.receiveSoundPlayer
                if (mediaPlayer != null && !mediaPlayer.isPlaying) {
                    mediaPlayer.start()
                }
            }
        }
        val chatId = ActivityGroupChatPage.currentChatId
        page.loadGroupMembers(false)
    }
}
