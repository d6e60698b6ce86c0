/*
 * After HistoryItemParseTask runs on the IO dispatcher, plays one of the owner's message sounds if
 * private sound is on, then reloads chat history and posts RunnableRefresh to the UI thread.
 */
package app.chat.tasks

import com.py.hichat.models.LoginInfoData
import com.py.hichat.util.UtilSavedSettings
import com.py.hichat.websocket.response.HistoryItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun playMessageSound(owner: AssistantChatFragment, historyItem: HistoryItem) {
    withContext(Dispatchers.IO, HistoryItemParseTask(owner, null, historyItem) as suspend CoroutineScope.() -> Unit)
    if (UtilSavedSettings.isEnablePrivateSound2) {
        // Every u is removed before comparing, so toChatId u42 matches memberId 42 and picks the
        // send player.
        if (historyItem.chat.toChatId.replace("u", "") == LoginInfoData.memberId) {
            val sendPlayer = owner.sendSoundPlayer
            if (sendPlayer != null && !sendPlayer.isPlaying) {
                sendPlayer.start()
            }
        } else {
            val receivePlayer = owner.receiveSoundPlayer
            if (receivePlayer != null && !receivePlayer.isPlaying) {
                receivePlayer.start()
            }
        }
    }
    owner.loadChatHistory()
    owner.requireActivity().runOnUiThread(RunnableRefresh(owner, 1))
}
