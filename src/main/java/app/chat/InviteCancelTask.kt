/*
 * Cancels a contact invitation from the chat page: deleteContact runs on IO with chatId, and the
 * parsed reply decides between a confirmation dialog, closing the page, or an error message.
 */
package app.chat

import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.chat.ActivityChatPage
import app.util5.DialogBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util5.AppGlobals
import app.util2.AppUtils
import app.audio.ChatHelper
import android.view.View

suspend fun ActivityChatPage.runInviteCancelTask() {
    val data = withContext(Dispatchers.IO) {
        AppGlobals.apiClient.deleteContact(chatId)
    }

    // The page may have closed while the request ran, so nothing more is done if it is finishing;
    // the loading indicator is dismissed only after this check.
    if (isFinishing) return
    dismissLoading()

    if (data.isNotEmpty()) {
        val result = AppUtils.parseJson(ResponseBean::class.java, data) as ResponseBean
        if (result.code == 200) {

            // Contact data is refreshed before the dialog is built, whose title formats
            // contactName into the cancel message.
            refreshContactData()
            val popup = DialogBuilder(this@runInviteCancelTask)
            popup.iconType = 2
            popup.title = (
                String.format(
                    getString(R.string.msg_contact_invite_cancel_format),
                    contactName
                )
            )
            popup.cancelable = true
            popup.message = getString(R.string.grp_invite_cancel_message)
            // No click listener is passed, so this button has no action of its own.
            popup.setPositiveButton(
                R.string.grp_yes,
                null as View.OnClickListener?
            )

            popup.show()
        } else if (result.code == 401) {
            // A 401 closes the page without showing any message.
            finish()
        } else {
            val msg = getString(result.strRes)
            showMessageDialog(msg)
        }
    } else {
        ChatHelper.showResString(this@runInviteCancelTask, R.string.err_system, "getString(R.string.err_system)")
    }
}
