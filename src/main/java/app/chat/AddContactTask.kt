/*
 * Runs a contact request on the IO dispatcher, hides the loading indicator, then acts on the JSON
 * reply: 200 toasts success and refreshes contacts, 401 closes the page, other codes toast the
 * reply's message.
 */
package app.chat

import app.audio.ChatHelper
import app.util2.AppUtils
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.chat.ActivityChatPage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope

suspend fun addContactTask(page: ActivityChatPage) {
    @Suppress("UNCHECKED_CAST")
    val responseJson = withContext(Dispatchers.IO, ChatPageEventTask(page, null) as suspend CoroutineScope.() -> String)

    // Nothing on the page is touched if the activity began finishing while the request ran.
    if (page.isFinishing) return

    page.dismissLoading()

    // An empty reply is treated as a system error, and parsing runs only on a non-empty reply.
    if (responseJson.isNotEmpty()) {
        val response = AppUtils.parseJson<ResponseBean>(ResponseBean::class.java, responseJson)
        if (response.code == 200) {
            page.showToast(page.getString(R.string.contacts_add_done))
            page.refreshContactData()
        } else if (response.code == 401) {
            page.finish()
        } else {
            page.showToast(page.getString(response.strRes))
        }
    } else {
        ChatHelper.showResString(page, R.string.err_system, "getString(R.string.err_system)")
    }
}
