package app.chat.render

import app.chatmessage.ChatMessageHelper
import app.util2.AppUtils
import com.google.android.material.button.MaterialButton
import com.py.hichat.base.ResponseBean
import com.py.hichat.models.InlineKeyboardButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sends the button's callback query off the main thread and passes a non-200 response code to
 * ChatMessageHelper.showErrorToast.
 */
internal suspend fun buttonClick(
    view: MaterialButton,
    button: InlineKeyboardButton,
    groupId: String,
    historyId: String,
) {
    // Only the request runs on Dispatchers.IO; the code check and toast resume in the caller's
    // context.
    val resp =
        withContext(Dispatchers.IO) { sendCallbackQuery(button, groupId, historyId) }

    // An empty response, which includes a failed request, is skipped without any toast.
    if (resp.length > 0) {
        val responseBean = AppUtils.parseJson(ResponseBean::class.java, resp)
        if (responseBean.code != 200) {
            ChatMessageHelper.showErrorToast(responseBean.code, view.context)
        }
    }
}
