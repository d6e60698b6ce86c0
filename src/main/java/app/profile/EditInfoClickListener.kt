/*
 * Click listener for ActivityEditInfo, chosen by a type code: 0 and unknown codes go back, 1 to 3
 * open the options dialog, and 4 submits the edited text. SubmitInfoCoroutine passes code 5, which
 * takes the back branch.
 */
package app.profile

import android.view.View
import com.py.hichat.settings.info.ActivityEditInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EditInfoClickListener(activity: ActivityEditInfo, type: Int) : View.OnClickListener {
    val type: Int
    val activity: ActivityEditInfo

    init {
        this.activity = activity
        this.type = type
    }

    override fun onClick(view: View?) {
        when (type) {
            0 -> activity.onBackPressedDispatcher.onBackPressed()
            1 -> activity.showOptionsDialog()
            2 -> activity.showOptionsDialog()
            3 -> activity.showOptionsDialog()
            4 -> {
                // The text is read at click time, before showLoading and the launch, so later
                // edits do not affect what is sent.
                val `val` = activity.mBinding.editText.getText().toString()
                activity.showLoading()
                CoroutineScope(Dispatchers.Main).launch {
                    SubmitInfoCoroutine.submitInfo(activity, `val`)
                }
            }

            else -> activity.onBackPressedDispatcher.onBackPressed()
        }
    }
}
