/*
 * Uploads the recorded audio on the IO dispatcher, then handles the JSON reply on the caller's
 * context. On success, the returned file reference goes to the group as an audio message. A 401
 * closes the page, other codes show a mapped error toast, and any exception while parsing or
 * sending shows a generic upload error.
 */
package app.chat.tasks

import app.databinding.*
import com.py.hichat.R
import app.audio.ChatHelper
import app.util5.WebSocketManager
import com.google.gson.Gson
import com.py.hichat.base.ResponseBean
import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.websocket.enum_.EnumChatType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Uploads the recorded audio off the main thread, then deletes the local
// file, resets the input and sends the audio message over WebSocketManager.
internal suspend fun uploadAudio(chatPage: ActivityGroupChatPage) {
    val fileName: String = withContext(Dispatchers.IO) {
        readAudioFile(chatPage)
    }
    // Stops before touching the views or the socket of a closing page.
    if (chatPage.isFinishing) {
        return
    }
    // An empty reply is dropped without any message.
    if (fileName.length > 0) {
        try {
            val json = Gson().fromJson(
                fileName, com.py.hichat.base.ResponseBean::class.java,
            ) as com.py.hichat.base.ResponseBean
            if (json.code == 200) {
                // The reply's data is what gets sent as the message content. The local recording
                // is deleted only after a successful upload.
                val file = json.data.toString()
                chatPage.audioFile?.delete()
                chatPage.audioFile?.exists().toString()
                chatPage.resetInputUi()

                // Creates the shared WebSocketManager on first use, so the send below has an
                // instance.
                if (WebSocketManager.instance == null) {
                    synchronized(WebSocketManager::class.java) {
                        WebSocketManager.instance = WebSocketManager()
                    }
                }
                WebSocketManager.instance?.sendGroupText(
                    chatPage.groupId,
                    json.data.toString(),
                    EnumChatType.CLI_GROUP_AUDIO.type,
                    null,
                )
                chatPage.binding.memberCountText.isEnabled = true
            } else if (json.code == 401) {
                chatPage.finish()
            } else {
                val errorCode = json.code
                var messageRes = R.string.cm_lbl_request_failed
                // Checks entries 1 through 88 for the first one whose ChatHelper error code equals
                // the reply code. For example, if toErrorCode(5) matched, toStringResId(5) would
                // be shown. With no match, the generic request-failed text stays.
                val entries: IntArray =
                    IntArray(88) { it + 1 }
                for (entry in entries) {
                    if (ChatHelper.toErrorCode(entry) == errorCode) {
                        messageRes = ChatHelper.toStringResId(entry)
                        break
                    }
                }
                chatPage.showToast(chatPage.getString(messageRes))
            }
        } catch (e: Exception) {
            // Any exception during parsing or sending ends here, so a malformed reply shows the
            // upload-failed message instead of crashing.
            ChatHelper.showGroupResString(
                chatPage,
                R.string.error_message_file_upload_failed,
                "getString(R.string.error\u2026ssage_file_upload_failed)",
            )
        }
    }
}
