/*
 * Runs one image upload off the main thread and turns the JSON reply into a toast, closing the
 * broadcast screen only when the reply carries code 200.
 */
package app.broadcast

import com.google.gson.Gson
import com.py.hichat.util.UtilErrorCode
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

internal suspend fun uploadChatImageFile(instance: GroupInviteFragment, imageFile: File) {
    // The blocking call runs on the IO dispatcher, and the rest resumes in the caller's context,
    // which is MainScope when started by ActivityResultListener, so the UI calls below run on the
    // main thread.
    val jsonString = withContext(Dispatchers.IO) { uploadChatImage(instance, imageFile) }
    // A detached fragment cannot show dialogs or read resources, so the reply is dropped.
    if (!instance.isAdded) {
        return
    }
    instance.dismissDialog()
    try {
        // An empty reply, which the uploader returns after an IOException, only dismisses the
        // dialog and shows no message.
        if (!jsonString.isEmpty()) {
            val responseBean = Gson().fromJson(jsonString, ResponseBean::class.java) as ResponseBean
            if (responseBean.code == 200) {
                val uploadInfo = responseBean.data.toString()
                imageFile.delete()
                val fileExists = imageFile.exists()
                val errCode = responseBean.code
                var msg = R.string.internal_error
                // Map the response code to its message resource
                for (errorCode in UtilErrorCode.values()) {
                    if (errorCode.code == errCode) {
                        msg = errorCode.stringRes
                        break
                    }
                }
                val resultMsg = instance.getString(msg)
                instance.showToast(resultMsg)
                instance.listener?.finish()
            } else {
                val errCode = responseBean.code
                var msg = R.string.internal_error
                for (errorCode in UtilErrorCode.values()) {
                    if (errorCode.code == errCode) {
                        msg = errorCode.stringRes
                        break
                    }
                }
                val resultMsg = instance.getString(msg)
                instance.showToast(resultMsg)
            }
        }
    } catch (e: Exception) {
        val resultMsg = instance.getString(R.string.error_message_file_upload_failed)
        instance.showToast(resultMsg)
    }
}
