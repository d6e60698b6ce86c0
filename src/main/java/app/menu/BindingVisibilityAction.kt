/*
 * Acts as a Boolean callback that shows or hides views in the settings fragment's binding. The
 * kind fixed at construction selects the branch, and the fragment must already have its binding
 * and view model.
 */
package app.menu

import android.view.View
import androidx.lifecycle.viewModelScope
import app.call.BaseActivity
import app.chat.ReportFameExLookEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * kind 0 toggles detailTitle (new version); any other kind toggles mediaArea and verifiedBadge together.
 */
class BindingVisibilityAction(
    private val fragment: SettingsFragment,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // A null or non-Boolean value makes this cast throw, so callers must pass a
                // Boolean.
                val shouldShow = value as Boolean
                fragment.mBinding.detailTitle.visibility = if (shouldShow) View.VISIBLE else View.GONE
            }

            else -> {
                val hasPath = value as Boolean
                // Both conditions must hold: true while the activity is not resumed still hides
                // both views.
                if (hasPath && BaseActivity.isResumed) {
                    fragment.mBinding.mediaArea.visibility = View.VISIBLE
                    fragment.mBinding.verifiedBadge.visibility = View.VISIBLE
                    val viewModel = fragment.viewModel
                    // The event runs on IO within the view model's scope, so clearing the view
                    // model cancels it.
                    viewModel.viewModelScope.launch(Dispatchers.IO) { ReportFameExLookEvent()() }
                } else {
                    fragment.mBinding.mediaArea.visibility = View.GONE
                    fragment.mBinding.verifiedBadge.visibility = View.GONE
                }
            }
        }
    }
}
