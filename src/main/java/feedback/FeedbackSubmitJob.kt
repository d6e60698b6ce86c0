/*
 * Runs the request on the IO dispatcher, then back on the caller's context closes the loading
 * indicator that the submit click opened and reports the outcome. Success shows a non-cancelable
 * dialog, and any other parsed response shows a toast.
 */
package feedback

import app.util2.AppUtils
import app.util5.ChatUtils
import app.util5.DialogBuilder
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.feedback.ActivityFeedbackAdd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ActivityFeedbackAdd.submitFeedback() {
    val sendResult = withContext(Dispatchers.IO) {
        buildFeedbackRequest()
    }
    // If the activity is finishing, it returns before any UI work, so the loading indicator is not
    // dismissed.
    if (isFinishing) {
        return
    }
    dismissLoading()
    // An empty result, from a failed request, dismisses loading and shows nothing.
    if (sendResult.isNotEmpty()) {
        val responseBean =
            AppUtils.parseJson(
                ResponseBean::class.java,
                sendResult
            )
        if (responseBean.code == 200) {
            val builder = DialogBuilder(this)
            builder.cancelable = false
            builder.iconType = 2
            builder.setTitle(R.string.yfk)
            builder.message = String.format(
                getString(R.string.feedback_dialog_content_format),
                ChatUtils.getFeedbackTypeName(selectedOption, this)
            )
            // Code 5 falls into FeedbackClickListener's else branch, so OK triggers back
            // navigation.
            builder.setPositiveButton(
                R.string.ok,
                FeedbackClickListener(this, 5)
            )
            builder.show()
        } else {
            val message = getString(responseBean.strRes)
            showToast(message)
        }
    }
}
