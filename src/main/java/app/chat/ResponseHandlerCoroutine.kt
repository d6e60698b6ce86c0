/*
 * Runs markAllChatRead on the IO dispatcher, does nothing if the fragment is no longer added, and
 * otherwise shows the reply's string resource as a toast; an empty reply shows nothing.
 */
package app.chat

import com.py.hichat.base.ResponseBean
import app.util2.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RecentChatFragment.handleResponse(tabType: Int) {
    val upload: String? = withContext(Dispatchers.IO) {
        markAllChatRead(tabType = tabType)
    }
    if (!isAdded) {
        return
    }
    if (upload!!.isNotEmpty()) {
        val responseBean = AppUtils.parseJson(
            ResponseBean::class.java,
            upload
        ) as ResponseBean?
        showToast(getString(responseBean!!.strRes!!))
    }
}
