/*
 * Runs ChatPageQueryTask for a message id on the IO dispatcher and reports the result on the chat
 * page. Code 200 shows a done message and 401 closes the page. Any other code shows the response's
 * own string resource, and an empty response shows a system error.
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

class PinMessageTask(
    private val page: ActivityChatPage,
    private val messageId: String
) {

    suspend fun run() {
        @Suppress("UNCHECKED_CAST")
        val response = withContext(Dispatchers.IO, ChatPageQueryTask(page, messageId, null) as suspend CoroutineScope.() -> String)

        // If the page started finishing while the request ran, all feedback is skipped, so no
        // toast or finish call is made on a closing activity.
        if(page.isFinishing)return

        if (response.isNotEmpty()) {
            // The parsed result is cast directly to ResponseBean, so a parse result of any other
            // type throws here.
            val bean = AppUtils
                .parseJson(ResponseBean::class.java, response) as ResponseBean

            if (bean.code == 200) {
                ChatHelper.showResString(
                    page,
                    R.string.pin_msg_done,
                    "getString(R.string.pin_msg_done)"
                )
            } else if (bean.code == 401) {
                page.finish()
            } else {
                page.showToast(page.getString(bean.strRes))
            }
        } else {
            ChatHelper.showResString(
                page,
                R.string.err_system,
                "getString(R.string.err_system)"
            )
        }
    }
}
