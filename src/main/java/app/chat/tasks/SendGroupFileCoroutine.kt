/*
 * Runs as a coroutine body that uploads a file on the IO dispatcher, then, on the caller's
 * context, checks whether the current member may send files and, if so, posts a group-file message
 * over the shared web socket. The timeout reference is shared with the caller: once it is set, a
 * late upload result is ignored. Admins may always send, managers need their own or the group's
 * sendLink permission, others need the group's, and with no memberItem nothing is sent.
 */
package app.chat.tasks

import app.audio.ChatHelper
import app.util2.AppUtils
import app.util5.AppUtils as CipherUtils
import app.util5.ProgressListener
import app.util5.WebSocketManager
import com.google.gson.Gson
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.websocket.enum_.EnumChatType
import com.py.hichat.websocket.request.RequestUseSend
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import java.io.File
import java.util.Locale
import java.util.UUID

/**
 * Uploads a file for the group chat and, when the member may send links, posts it over the web socket.
 */
class SendGroupFileCoroutine(
        private val page: ActivityGroupChatPage,
        private val timeout: Ref.BooleanRef,
        private val file: File,
        private val fileName: String,
        private val listener: ProgressListener,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = withContext(Dispatchers.IO, GroupFileUploadCoroutine(page, file, fileName, listener, null) as suspend CoroutineScope.() -> String)
        // A finished page or an expired timeout drops the result without any message.
        if (page.isFinishing || timeout.element) {
            return
        }

        // An empty response ends the coroutine silently.
        if (result.length > 0) {
            val bean = AppUtils.parseJson(ResponseBean::class.java, result)
            if (bean.code == 200) {
                // Bytes to megabytes: 3,145,728 bytes gives 3.0, formatted later as "3.00".
                val fileSizeInMB = file.length().toDouble() / 1048576
                // Stays false when there is no memberItem or when a manager's authority is null.
                var canSend = false
                if (page.memberItem != null) {
                    if (!page.selfMember.isAdmin) {
                        if (!page.selfMember.isManager) {
                            canSend = page.groupAuth.sendLink
                        } else {
                            val authority = page.selfMember.authority
                            if (authority != null) {
                                if (authority.sendLink || page.groupAuth.sendLink) {
                                    canSend = true
                                }
                            }
                        }
                    } else {
                        canSend = true
                    }
                }

                if (canSend) {
                    // Creates the shared manager if none exists yet.
                    if (WebSocketManager.instance == null) {
                        synchronized(WebSocketManager::class.java) {
                            WebSocketManager.instance = WebSocketManager()
                        }
                    }
                    val manager = WebSocketManager.instance
                    if (manager != null) {
                        val chatId = page.groupId
                        val fileUrl = bean.data.toString()
                        // Uses the default locale, so the decimal separator can be a comma, as in
                        // "3,00".
                        val size = String.format(Locale.getDefault(), "%.2f", fileSizeInMB)
                        // If webSocket is still null after ensureConnected(), the message is dropped with
                        // no feedback.
                        manager.ensureConnected()
                        val webSocket = manager.webSocket
                        if (webSocket != null) {
                            val request = RequestUseSend()
                            request.chatType = EnumChatType.CLI_GROUP_FILE.type
                            request.id = UUID.randomUUID().toString()
                            request.fileSize = size
                            // replace removes every ".0" occurrence, not only a trailing one; a
                            // group id "123.0" gives "g123".
                            request.toChatId = "g" + chatId.replace(".0", "")
                            // The file URL is encrypted before it goes over the socket.
                            request.text = CipherUtils.encrypt(fileUrl)
                            val json = Gson().toJson(request)
                            WebSocketManager.logMessage("CLI_GROUP_FILE： " + json)
                            webSocket.send(json)
                        }
                    }
                }
            } else if (bean.code == 401) {
                page.finish()
            } else {
                try {
                    val code = bean.code
                    // Candidate codes run from 1 to 88; each is mapped through toErrorCode and
                    // compared with the response code, and the first match supplies the string
                    // resource.
                    val errorCodes = IntArray(88) { it + 1 }
                    // fallback message when no known error code matches
                    var resId = 2131951972
                    for (errorCode in errorCodes) {
                        if (ChatHelper.toErrorCode(errorCode) == code) {
                            resId = ChatHelper.toStringResId(errorCode)
                            break
                        }
                    }
                    page.showToast(page.getString(resId))
                } catch (e: Exception) {
                    page.showToast(page.getString(R.string.error_message_file_upload_failed))
                }
            }
        }
    }
}
