package app.menu

import android.view.View
import androidx.lifecycle.viewModelScope
import app.call.BaseActivity
import app.chat.ReportFameExLookEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * kind 0 toggles statusView; any other kind toggles rowThirteen and rowTwo together.
 */
class BindingVisibilityAction(
    private val fragment: SettingsFragment,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // value must be a non-null Boolean, otherwise the cast throws.
                val shouldShow = value as Boolean
                fragment.mBinding.statusView.setVisibility(if (shouldShow) View.VISIBLE else View.GONE)
            }

            else -> {
                val hasPath = value as Boolean
                // Rows show only when a path exists and the activity is resumed; otherwise both
                // are hidden.
                if (hasPath && BaseActivity.isResumed) {
                    fragment.mBinding.rowThirteen.visibility = View.VISIBLE
                    fragment.mBinding.rowTwo.visibility = View.VISIBLE
                    val viewModel = fragment.viewModel
                    // Each show reports the event again on the IO dispatcher.
                    viewModel.viewModelScope.launch(Dispatchers.IO, block = ReportFameExLookEvent(2, null))
                } else {
                    fragment.mBinding.rowThirteen.visibility = View.GONE
                    fragment.mBinding.rowTwo.visibility = View.GONE
                }
            }
        }
    }
}
