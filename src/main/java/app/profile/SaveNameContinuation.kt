/*
 * Saves an edited name: the update request runs on the IO dispatcher, and the reply is then
 * handled in the caller's context. It stops early if the fragment has been removed. Code 200
 * stores the trimmed text in ProfileMyData, clears two pooled WebView caches, refreshes the host
 * and shows a success dialog that closes the editor. Code 10028 and every other failure go through
 * showError.
 */
package app.profile

import app.util2.AppUtils
import app.util5.DialogBuilder
import app.webview.WebViewPool
import com.py.hichat.base.ResponseBean
import com.py.hichat.models.ProfileMyData
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun saveName(dialogFragment: EditNameFragment) {
    val result = withContext(Dispatchers.IO) {
        UsernameUpdateCoroutine.updateUsername(dialogFragment)
    }

    // getString needs an attached fragment and throws once it is detached, so a fragment removed
    // during the request gets no reply handling.
    if (!dialogFragment.isAdded) return

    // An empty result is handled as a system error in the final else branch.
    if (result.isNotEmpty()) {
        val responseBean = AppUtils.parseJson(ResponseBean::class.java, result) as ResponseBean

        if (responseBean.code == 200) {
            if (dialogFragment.isNickname) {
                ProfileMyData.nickname = dialogFragment.binding.editText.text.toString().trim()
            } else {
                ProfileMyData.username = dialogFragment.binding.editText.text.toString().trim()
            }

            //清除WebView缓存
            dialogFragment.context?.let { context ->
                WebViewPool.getWebView(0, context).clearCache(true)
                WebViewPool.getWebView(2, context).clearCache(true)
            }

            // updateUserId runs before the success dialog, and that dialog's button dismisses the
            // edit fragment.
            dialogFragment.dialogHost?.let {
                it.updateUserId()
                val appDialog = DialogBuilder(it.requireActivity())
                appDialog.cancelable = false
                appDialog.iconType = 2
                appDialog.setTitle(responseBean.strRes)
                appDialog.setPositiveButton(2131951778) {
                    dialogFragment.dismiss()
                }
                appDialog.show()
            }
        } else if (responseBean.code == 10028) {
            // The message is read as epoch milliseconds and formatted in the default time zone
            // before being placed into the format string; for example, "0" in a UTC zone gives
            // "1970/01/01 00:00:00".
            responseBean.message?.let {
                if (!it.isBlank()) {
                    // R.string.edit_nickname_format
                    val string = dialogFragment.getString(2131951887)
                    dialogFragment.showError(
                        string.format(SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault()).format(Date(it.toLong())))
                    )
                }
            }
        } else {
            // For any other code, strRes is used as a string resource id for the error text.
            val string = dialogFragment.getString(responseBean.strRes)
            dialogFragment.showError(string)
        }
    } else {
        // R.string.err_system
        val string = dialogFragment.getString(2131951902)
        dialogFragment.showError(string)
    }
}
