/*
 * Uploads a new profile icon. The file is compressed and posted on IO, then the JSON reply's code
 * picks the outcome: 200 stores and shows the icon and clears two pooled web views, 401 warns and
 * reloads home data, and other codes show a mapped message. An empty reply changes nothing.
 */
package app.menu

import app.audio.ChatHelper
import app.compress.ImageCompressor
import app.util5.FileUploader
import app.util2.AppUtils
import app.webview.WebViewPool
import com.py.hichat.MainActivity
import com.py.hichat.base.ResponseBean
import com.py.hichat.models.ProfileMyData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Work after each withContext resumes on the caller's dispatcher, so this should be called from
 * the main thread.
 */
suspend fun uploadIconCoroutine(fragment: SettingsFragment, iconFile: File) {
    val context = fragment.requireContext()
    val optimizedFile = withContext(Dispatchers.IO) { ImageCompressor.compress(context, iconFile) }

    val result = withContext(Dispatchers.IO) { FileUploader.uploadImage(optimizedFile, "/upload/uploadIcon") }

    // An empty upload result is dropped silently, with no toast.
    if (result.isNotEmpty()) {
        val responseBean = AppUtils.parseJson(ResponseBean::class.java, result) as ResponseBean
        when {
            responseBean.code == 200 -> {
                // The string template turns a null data field into the text "null".
                ProfileMyData.icon = "${responseBean.data}"
                fragment.updateProfileIcon()

                // This uses the nullable context because the fragment may detach during the
                // upload. requireContext at the start throws if it is already detached.
                val ctx = fragment.context
                if (ctx != null) {
                    val cleanTimer = 0
                    WebViewPool.getWebView(cleanTimer, ctx).clearCache(true)
                    val cleanTimer2 = 2
                    WebViewPool.getWebView(cleanTimer2, ctx).clearCache(true)
                }
            }

            responseBean.code == 401 -> {
                // R.string.error_message_user_frozen
                val msg = fragment.getString(2131951959)
                fragment.showToast(msg)

                // This assumes the listener is a MainActivity. A null listener skips the reload.
                val activity = fragment.listener
                if (activity != null) {
                    (activity as MainActivity).loadHomeData()
                }
            }

            else -> {
                // An exception from the lookup or string resolution falls through to the
                // upload-failed toast.
                try {
                    val code = responseBean.code
                    // This returns the first index from 1 to 88 whose error code equals the reply
                    // code. If none matches, it returns null.
                    val mappedError = run {
                        (1..88).find { ChatHelper.toErrorCode(it) == code }
                    }
                    // Falls back to a generic error message when the code is not mapped
                    val resId = mappedError?.let {
                        ChatHelper.toStringResId(it)
                    } ?: 2131951972
                    val msg = fragment.getString(resId)
                    fragment.showToast(msg)
                } catch (e: Exception) {
                    // R.string.error_message_file_upload_failed
                    val msg = fragment.getString(2131951925)
                    fragment.showToast(msg)
                }
            }
        }
    }
}
