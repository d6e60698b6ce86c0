/*
 * Compresses a chosen image, uploads it as the group icon and, if the fragment is still attached,
 * stores the returned URL in the owner's iconUri, which GroupNameUpdater later sends with the
 * name. Both file steps run on the IO dispatcher, and the result is handled back on the caller's
 * context.
 */
package app.group

import android.util.Log
import app.audio.ChatHelper
import app.compress.ImageCompressor
import app.ui.StringFormat
import app.util2.AppUtils
import app.util5.FileUploader
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

internal class GroupIconUploader(
    private val owner: GroupEditFragment,
    private val file: File,
) {
    suspend fun run(): Unit {
        // This resolution runs on IO too, before the upload.
        val resolvedFile = withContext(Dispatchers.IO) { ImageCompressor.compress(
            owner.requireContext(),
            file
        ) }

        val json = withContext(Dispatchers.IO) {
            FileUploader.uploadImage(resolvedFile, "/upload/uploadGroupIcon")
        }
        // The fragment may have been removed during the upload, and getString on a detached
        // fragment throws, so the result is dropped.
        if (!owner.isAdded)
            return
        owner.dismissDialog()

        Log.i("uploadIcon", json)
        // An empty body only closes the progress dialog and shows nothing.
        if (json.isNotEmpty()) {
            val result = AppUtils.parseJson(ResponseBean::class.java, json)
            if (result.code == 200) {
                Log.i("getData", "${result.data}")
                owner.iconUri = "${result.data}"
            } else if (result.code == 401) {
                owner.listener?.finish()
            } else {
                try {
                    var strRes = R.string.request_error_description
                    // Looks up a message for the server code and keeps the generic request error
                    // when no entry matches.
                    for (e in StringFormat.values(88)) {
                        if (ChatHelper.toErrorCode(e) == result.code) {
                            strRes = ChatHelper.toStringResId(e)
                            break
                        }
                    }
                    owner.showToast(
                        owner.getString(strRes)
                    )
                } catch (e: Exception) {
                    owner.showToast(
                        owner.getString(R.string.error_message_file_upload_failed)
                    )
                }
            }
        }
    }
}
