/*
 * Compresses the chosen image and uploads it on the IO dispatcher, then applies the reply to
 * CreateGroupFragment. Code 200 stores the returned data as groupIcon, 401 calls finish on the
 * fragment's listener, and any other code shows a mapped error toast.
 */
package app.chat.tasks

import app.compress.ImageCompressor
import app.util2.AppUtils
import app.audio.ChatHelper
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class UploadIconTask(
    private val fragment: CreateGroupFragment,
    private val file: File
) {
    suspend fun run() {
        val resolved = withContext(Dispatchers.IO) { ImageCompressor.compress(fragment.requireContext(), file) }
        val result = withContext(Dispatchers.IO, GroupIconUpload(resolved, null) as suspend CoroutineScope.() -> String?)
        // A detached fragment or a null or empty reply ends the task with no feedback.
        if (!fragment.isAdded || (result?.length ?: 0) <= 0) return
        val parsed = AppUtils.parseJson(ResponseBean::class.java, result)
        if (parsed.code == 200) {
            fragment.groupIcon = parsed.data.toString()
        } else if (parsed.code == 401) {
            // When onDestroyView has already cleared the listener, a 401 is dropped silently.
            val listener = fragment.listener ?: return
            listener.finish()
        } else {
            try {
                // Map the server error code to its message, falling back to a generic error
                val code = parsed.code
                // Candidates are the integers 1 to 88, tried in order, so the first entry whose
                // toErrorCode equals the server code supplies the message.
                val errorCodes: IntArray = IntArray(88) { it + 1 }
                val msgId = errorCodes.toList().firstNotNullOfOrNull { entry ->
                    if (ChatHelper.toErrorCode(entry) == code) ChatHelper.toStringResId(entry) else null
                } ?: R.string.str_error_err
                fragment.showToast(fragment.getString(msgId))
            } catch (ex: Exception) {
                // A throw from the lookup or getString shows the generic upload-failure message
                // instead.
                fragment.showToast(fragment.getString(R.string.error_message_file_upload_failed))
            }
        }
    }
}
