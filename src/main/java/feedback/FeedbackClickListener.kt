package feedback

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.py.hichat.feedback.ActivityFeedbackAdd
import kotlinx.coroutines.launch

/**
 * Maps action codes: 0 and unknown codes go back (the title bar's back icon and the success dialog's OK), 1–3 select options
 * 0–2, and 4 submits.
 */
class FeedbackClickListener(
    private val activity: ActivityFeedbackAdd,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }

            1 -> {
                activity.selectOption(0)
            }

            2 -> {
                activity.selectOption(1)
            }

            3 -> {
                activity.selectOption(2)
            }

            4 -> {
                // Loading shows before launching because submitFeedback dismisses it once the
                // request returns.
                activity.showLoading()
                // lifecycleScope cancels the submission if the activity is destroyed.
                activity.lifecycleScope.launch { activity.submitFeedback() }
            }

            else -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
