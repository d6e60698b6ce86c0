/*
 * Sends the ban request on the IO dispatcher, then back on the caller's dispatcher dismisses the
 * dialog and shows the response message, closing the screen when the server returns code 200.
 */
package app.group.mute

import app.util2.AppUtils
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun GroupMuteListFragment.groupMuteResponseCoroutine() {
    val responseStr = withContext(Dispatchers.IO) {
        buildBanPostRequest()
    }
    // Stops here if the fragment was detached during the request, since getString and the toasts
    // need a host.
    if (!isAdded) return
    dismissDialog()
    if (responseStr.isNotEmpty()) {
        val bean = AppUtils.parseJson(ResponseBean::class.java, responseStr)
        if (bean.code == 200) {
            showToast(getString(bean.strRes))
            listener?.onBackPressed()
        } else {
            showToast(getString(bean.strRes))
        }
    } else showToast(getString(R.string.err_system))
}
