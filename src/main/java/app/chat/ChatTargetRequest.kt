package app.chat

import app.audio.ChatHelper
import app.util2.AppUtils
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.chat.ActivityChatPage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The service-survey dialog's confirm in a customer-service chat: the server creates a rating
 * request for that member, and the outcome is shown once it answers.
 */
class ChatTargetRequest(private val page: ActivityChatPage, private val memberId: String) {
    suspend fun run() {
        val response = withContext(Dispatchers.IO) { createRating(memberId) }
        if (page.isFinishing) return
        page.dismissLoading()
        if (response.isEmpty()) {
            ChatHelper.showResString(page, R.string.err_system, "getString(R.string.err_system)")
            return
        }
        val bean = AppUtils.parseJson(ResponseBean::class.java, response) as ResponseBean
        if (bean.code == 200) {
            page.showToast(page.getString(R.string.service_survey_success))
        } else {
            page.showToast(page.getString(bean.strRes))
        }
    }
}
