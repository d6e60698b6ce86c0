package app.chat

import app.audio.ChatHelper
import app.util2.AppUtils
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.chat.ActivityChatPage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope

/**
 * Removes the block on the other user. On success the screen is updated
 * and a confirmation is shown; on a 401 the page is closed; otherwise
 * the returned error string is shown.
 */
suspend fun ActivityChatPage.blockContact() {
    // Only the request runs on the IO dispatcher. Everything after it resumes on the caller's
    // context.
    @Suppress("UNCHECKED_CAST")
    val result = withContext(Dispatchers.IO, ChatPageListTask(this, null) as suspend CoroutineScope.() -> String)

    // The page may have closed while the request ran. The UI is then left as it is.
    if (isFinishing) return

    dismissLoading()

    // An empty result means the request produced nothing, so a generic system error is shown.
    if (result.isNotEmpty()) {
        val responseBean = AppUtils.parseJson(ResponseBean::class.java, result)

        if (responseBean.code == 200) {
            isBlocked = false
            updateBottomBar()
            val message = getString(R.string.contacts_delete_block_done)
            showToast(message)
        } else if (responseBean.code == 401) {
            finish()
        } else {
            showMessageDialog(getString(responseBean.strRes))
        }
    } else {
        ChatHelper.showResString(this, R.string.err_system, "getString(R.string.err_system)")
    }
}
