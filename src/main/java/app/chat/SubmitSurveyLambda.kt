/*
 * Sends the survey request body through AudioDurationLoader on the IO dispatcher and reports the
 * reply on the chat page. Code 200 shows a success string, and 401 toasts a frozen-user message
 * and closes the page. Any other code opens a non-cancelable dialog titled with the code's
 * message.
 */
package app.chat

import app.audio.ChatHelper
import app.dialog.DialogClickAction
import app.util2.AppUtils
import app.util5.DialogBuilder
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.chat.ActivityChatPage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Submit the service-quality survey form. Shows success / error based on code.
 */
internal suspend fun ActivityChatPage.SubmitSurveyLambda(requestBody: String) {
    val response = withContext(Dispatchers.IO) {
        AudioDurationLoader(requestBody)
    }
    // Returns before dismissLoading if the page is finishing, so no UI is touched on a closing
    // activity.
    if (isFinishing) return
    dismissLoading()
    if (response.isNotEmpty()) {
        val parseJson = AppUtils.parseJson(
            ResponseBean::class.java,
            response
        ) as ResponseBean
        if (parseJson.code == 200) {
            ChatHelper.showResString(this, R.string.service_survey_success, "getString(R.string.service_survey_success)")
        } else if (parseJson.code == 401) {
            showToast(getString(R.string.error_message_user_frozen))
            finish()
        } else {
            val dialog = DialogBuilder(this)
            dialog.cancelable = false
            dialog.iconType = 3
            dialog.title = getString(parseJson.strRes)
            dialog.setPositiveButton(
                R.string.ok,
                DialogClickAction(8)
            )
            dialog.show()
        }
    } else {
        // An empty reply string is reported as a system error, as in the other request handlers.
        ChatHelper.showResString(this, R.string.err_system, "getString(R.string.err_system)")
    }
}
