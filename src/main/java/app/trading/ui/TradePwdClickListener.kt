/*
 * Handles taps on the trade-password sheet, with the action code set by TradePwdFragment choosing
 * close, submit or one of two visibility toggles; submit reads pwdData and either launches
 * TradePwdSubmitCoroutine or shows a mismatch error.
 */
package app.trading.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.py.hichat.R
import kotlinx.coroutines.launch

class TradePwdClickListener(private val fragment: TradePwdFragment, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Codes: 0 is the close image, 1 the submit label, 2 the new-password eye, and 3 or any
        // other value the confirmation eye.
        when(action) {
            0 -> fragment.dismissDialog()
            1 -> {
                fragment.viewModel.pwdData.value?.let{ dt ->
                    if (dt.tradePwd == dt.confirmPwd) {
                        fragment.viewModel.pwdData.value?.let{
                            // The coroutine runs in the fragment's lifecycleScope, so it is
                            // cancelled if the fragment is destroyed.
                            fragment.lifecycleScope.launch {
                                TradePwdSubmitCoroutine(fragment, it).run()
                            }
                        }
                    } else {
                        fragment.binding.rootLayout.background = fragment.requireContext().getDrawable(R.drawable.round_corner_white_border)
                        fragment.binding.secondLabel.visibility = View.VISIBLE
                        fragment.binding.secondLabel.text = fragment.getString(R.string.password_do_not_match)
                    }
                }
            }
            // The icon follows the old value: when it was true the field is now masked and shows
            // the close icon. A null value makes the tap do nothing.
            2 -> fragment.viewModel.tradePwdVisible.value?.let {
                fragment.viewModel.tradePwdVisible.value = !it
                if (it)
                    fragment.binding.thirdImage.setImageResource(R.drawable.ic_baseline_close_24)
                else
                    fragment.binding.thirdImage.setImageResource(R.drawable.ic_baseline_visibility_off_24)
            }
            else -> fragment.viewModel.confirmPwdVisible.value?.let {
                fragment.viewModel.confirmPwdVisible.value = !it
                if (it)
                    fragment.binding.secondImage.setImageResource(R.drawable.ic_baseline_close_24)
                else
                    fragment.binding.secondImage.setImageResource(R.drawable.ic_baseline_visibility_off_24)
            }
        }
    }
}
