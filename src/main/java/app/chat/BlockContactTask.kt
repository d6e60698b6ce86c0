/*
 * Runs ChatPageBindTask on the IO dispatcher and acts on its JSON reply. A 200 marks the page
 * blocked and redraws the bottom bar, a 401 closes the page, and other codes show the reply's
 * message in a dialog.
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

suspend fun blockContactTask(page: ActivityChatPage) {
    @Suppress("UNCHECKED_CAST")
    val responseJson = withContext(Dispatchers.IO, ChatPageBindTask(page, null) as suspend CoroutineScope.() -> String)

    // Skips all UI work if the activity is finishing.
    if (page.isFinishing) return

    page.dismissLoading()

    if (responseJson.isNotEmpty()) {
        val response = AppUtils.parseJson<ResponseBean>(ResponseBean::class.java, responseJson)
        if (response.code == 200) {
            ChatHelper.showResString(page, R.string.contacts_block_done, "getString(R.string.contacts_block_done)")
            // isBlocked is set before updateBottomBar so the bar is redrawn for the blocked state.
            page.isBlocked = true
            page.updateBottomBar()
        } else if (response.code == 401) {
            page.finish()
        } else {
            // Unlike the add flow, errors here use a dialog rather than a toast.
            page.showMessageDialog(page.getString(response.strRes))
        }
    } else {
        ChatHelper.showResString(page, R.string.err_system, "getString(R.string.err_system)")
    }
}
