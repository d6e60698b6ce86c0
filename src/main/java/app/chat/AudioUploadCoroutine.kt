/*
 * Converts and uploads the recorded audio on the IO dispatcher, then handles the JSON reply on the
 * caller's context. On code 200 the temp file is deleted, the input bar is updated, the returned
 * data is sent over the WebSocket as an audio message, and the send button is re-enabled. On 401
 * the page closes, and any other code shows its mapped message. A parse failure shows the
 * upload-failed message.
 */
package app.chat

import com.py.hichat.base.ResponseBean
import com.py.hichat.chat.ActivityChatPage
import com.py.hichat.websocket.enum_.EnumChatType
import app.audio.ChatHelper
import app.util5.WebSocketManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.google.gson.Gson

suspend fun uploadAudio(chatPage: ActivityChatPage) {
    val upload: String? = withContext(Dispatchers.IO) {
        fileConvertCoroutine(chatPage)
    }
    // This is checked after the IO work returns, so a page closed during the upload gets no UI
    // changes.
    if (chatPage.isFinishing) {
        return
    }
    // An empty reply shows nothing to the user.
    if (upload!!.isNotEmpty()) {
        try {
            val responseBean = Gson().fromJson(upload, ResponseBean::class.java)
            if (responseBean.code == 200) {
                chatPage.tempFile?.delete()
                chatPage.updateInputBarVisibility()
                // The WebSocket manager is created on first use when no instance exists yet.
                if (WebSocketManager.instance == null) {
                    synchronized<Unit?>(WebSocketManager::class.java) {
                        WebSocketManager.instance = WebSocketManager()
                    }
                }
                WebSocketManager.instance?.sendUserText(
                    chatPage.chatId,
                    responseBean.data.toString(),
                    EnumChatType.CLI_USER_AUDIO.type
                )
                chatPage.binding?.imageView21?.setEnabled(true)
            } else if (responseBean.code == 401) {
                chatPage.finish()
            } else {
                // Maps the server error code to its message, falling back to a default message
                chatPage.showToast(chatPage.getString(
                    (1..88).firstOrNull { ChatHelper.toErrorCode(it) == responseBean.code }
                        ?.let { ChatHelper.toStringResId(it) } ?: 2131951972
                ))
            }
        } catch (e: Exception) {
            ChatHelper.showResString(chatPage, 2131951925, "getString(R.string.error\u2026ssage_file_upload_failed)")
        }
    }
}
