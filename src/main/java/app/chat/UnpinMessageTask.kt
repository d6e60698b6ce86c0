/*
 * Unpins a message in the current chat: unpinHistory runs on IO with "u" prepended to chatId; a
 * 200 reply reloads messages and toasts, 401 closes the page, other codes toast their string
 * resource.
 */
package app.chat

import com.py.hichat.R
import app.audio.ChatHelper
import app.util2.AppUtils
import app.util5.AppGlobals
import com.py.hichat.base.ResponseBean
import com.py.hichat.chat.ActivityChatPage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ActivityChatPage.runUnpinMessageTask(messageId: String) {
    val data = withContext(Dispatchers.IO) {
        AppGlobals.apiClient.unpinHistory("u" + chatId, messageId)
    }

    // If the page is finishing when the request returns, nothing is shown.
    if (isFinishing) return

    if (data.isNotEmpty()) {
        val result = AppUtils.parseJson(ResponseBean::class.java, data) as ResponseBean
        if (result.code == 200) {
            reloadMessages()
            showToast(getString(R.string.pin_msg_remove_done))
        } else if (result.code == 401) {
            finish()
        } else {
            val msg = getString(result.strRes)
            showToast(msg)
        }
    } else {
        ChatHelper.showResString(this@runUnpinMessageTask, R.string.err_system, "getString(R.string.err_system)")
    }
}
