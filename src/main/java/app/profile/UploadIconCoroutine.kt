/*
 * Compresses a chosen image and uploads it, both on IO, then handles the server reply on the
 * caller's dispatcher. On code 200 the returned data becomes the stored profile icon. On 401 the
 * activity finishes. Any other code is looked up in UtilErrorCode and shown as a toast.
 */
package app.profile

import android.util.Log
import app.util5.FileUploader
import com.py.hichat.util.UtilErrorCode
import app.compress.ImageCompressor
import app.util5.AppGlobals
import com.google.gson.Gson
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.models.ProfileMyData
import com.py.hichat.settings.info.ActivityEditInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

object UploadIconCoroutine {
    suspend fun uploadIcon(activity: ActivityEditInfo, inpFile: File) {
        // Resolving runs on IO, before the upload also runs on IO.
        val ifile: File = withContext(Dispatchers.IO) { ImageCompressor.compress(activity, inpFile) }
        val result = withContext(Dispatchers.IO) {
            FileUploader.uploadImage(ifile, "/upload/uploadIcon")
        }
        Log.i("uploadIcon", result)
        // An empty reply skips all handling, so the user gets no message.
        if (result.length > 0) {
            val responseBean: ResponseBean = Gson().fromJson(result, ResponseBean::class.java)
            if (responseBean.code == 200) {
                Log.i("getData", responseBean.data.toString() + "")
                ProfileMyData.icon = responseBean.data.toString() + ""
            } else if (responseBean.code == 401) {
                activity.finish()
            } else {
                try {
                    val code = responseBean.code
                    // Message for the server's error code, or a generic one when the code is unknown
                    var messageRes = R.string.error_unknown
                    // The scan is linear and the first match wins, so duplicate codes resolve to
                    // the earliest entry; no match keeps error_unknown.
                    for (errorCode in UtilErrorCode.values()) {
                        if (errorCode.code == code) {
                            messageRes = errorCode.stringRes
                            break
                        }
                    }
                    activity.showToast(activity.getString(messageRes))
                } catch (e: Exception) {
                    activity.showToast(activity.getString(R.string.error_message_file_upload_failed))
                }
            }
        }
    }
}
