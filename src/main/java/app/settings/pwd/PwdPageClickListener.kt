/*
 * Handles clicks on BioSettingFragment according to type. Type 0 toggles the password field's
 * input type and eye icon, type 1 starts biometric-login setup with the typed password, and any
 * other value, such as the 2 used by BioAuthCallback's dialog, calls the fragment listener's
 * onBackPressed.
 */
package app.settings.pwd

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.py.hichat.R
import kotlinx.coroutines.launch

class PwdPageClickListener(private val fragment: BioSettingFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // Toggle password visibility and keep the cursor at the end
                if (fragment.pwdVisible) {
                    fragment.mBinding.editText.inputType = 1
                    fragment.mBinding.imageView.setImageResource(R.drawable.ic_eye_on)
                } else {
                    fragment.mBinding.editText.inputType = 129
                    fragment.mBinding.imageView.setImageResource(R.drawable.ic_eye)
                }
                fragment.pwdVisible = !fragment.pwdVisible
                fragment.mBinding.editText.setSelection(fragment.mBinding.editText.text.length)
            }
            1 -> {
                val value = fragment.mBinding.editText.text.toString()
                fragment.showProgressDialog()
                // The coroutine runs in the fragment's lifecycleScope, so it is cancelled when the
                // fragment is destroyed. bioLogin dismisses the progress dialog shown just before
                // this.
                fragment.lifecycleScope.launch { bioLogin(fragment, value) }
            }
            else -> fragment.listener?.onBackPressed()
        }
    }
}
