/*
 * Uploads a file from the chat page and, on success, announces it over the WebSocket.
 * FileUploadTask only carries the inputs. invokeSuspend runs ChatFileTask on the IO dispatcher to
 * get the response body, then checks the page and the shared cancel flag before acting. A 200
 * response sends the server's data and the size in MiB. A 401 response closes the page. Other
 * codes toast a message looked up from UtilErrorCode, and a parse failure toasts a generic upload
 * error. An empty body does nothing.
 */
package app.chat

import com.py.hichat.util.UtilErrorCode
import app.util5.ProgressListener
import app.util5.WebSocketManager
import com.google.gson.Gson
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.chat.ActivityChatPage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * cancelled is a shared Ref.BooleanRef, so the caller can flip it while the upload is still
 * running.
 */
class FileUploadTask(
    val page: ActivityChatPage,
    val cancelled: Ref.BooleanRef,
    val file: File,
    val path: String,
    val uploadCallback: ProgressListener,
)

suspend fun FileUploadTask.invokeSuspend() {

                @Suppress("UNCHECKED_CAST")
                val responseBody = withContext(Dispatchers.IO, ChatFileTask(page, file, path, uploadCallback, null) as suspend CoroutineScope.() -> String)
                /**
                 * This check runs after the network call, so the result for a finishing page or a
                 * cancelled upload is dropped without any toast.
                 */
                if (
                    page.isFinishing ||
                    cancelled.element
                ) {
                    return
                }
                if (responseBody.isNotEmpty()) {
                    try {
                        val bean = Gson()
                            .fromJson(responseBody, ResponseBean::class.java)
                        if (bean.code == 200) {
                            // The size is in MiB with two decimals. For example, 1572864 bytes
                            // divided by 1048576 gives 1.5, which formats as "1.50".
                            // Locale.getDefault can make this "1,50".
                            val fileSize = file.length().toDouble() / (1024 * 1024)
                            val fileSizeString = fileSize.toString()
                            val formattedSize =
                                String.format(Locale.getDefault(), "%.2f", fileSize)
                            // The shared WebSocketManager is created when absent, with the
                            // assignment made under the class lock.
                            if (WebSocketManager.instance == null) {
                                synchronized(WebSocketManager::class.java) {
                                    WebSocketManager.instance = WebSocketManager()
                                }
                            }
                            WebSocketManager.instance?.sendUserFile(
                                page.chatId, "${bean.data}",
                                String.format(
                                    Locale.getDefault(), "%.2f", fileSize
                                ),
                            )
                        } else if (bean.code == 401) {
                            page.finish()
                        } else {
                            // Look up the message for the server's error code
                            var errResId: Int = 2131951972
                            // The first UtilErrorCode whose code matches wins. If none matches,
                            // the preset resource id is used.
                            for (errorCode in UtilErrorCode.values()) {
                                if (errorCode.code == bean.code) {
                                    errResId = errorCode.stringRes
                                    break
                                }
                            }
                            val error = page.getString(errResId)
                            page.showToast(error)
                        }
                    } catch (th: Exception) {
                        val error = page.getString(
                            R.string.error_message_file_upload_failed
                        )
                        page.showToast(error)
                    }
                }
            
}
