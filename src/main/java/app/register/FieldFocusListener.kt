package app.register

import android.view.View
import app.util5.MediaHelperHolder

/**
 * kind picks the input and container whose background is refreshed: 0 is the phone field, 1 the
 * mail field, and any other value the verification-code field.
 */
class FieldFocusListener(private val fragment: RegisterFragment, private val kind: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (kind) {
            0 -> {
                // The refresh runs only on focus loss. Gaining focus leaves the current background
                // unchanged.
                if (!hasFocus) {
                    MediaHelperHolder.getHelper()
                        .setInputBackgroundByEmpty(
                            fragment.requireContext(),
                            fragment.mBinding.etRegPhone,
                            fragment.mBinding.rlPhone
                        )
                }
            }

            1 -> {
                if (!hasFocus) {
                    MediaHelperHolder.getHelper()
                        .setInputBackgroundByEmpty(
                            fragment.requireContext(),
                            fragment.mBinding.etLoginMail,
                            fragment.mBinding.llLoginMail
                        )
                }
            }

            else -> {
                if (!hasFocus) {
                    MediaHelperHolder.getHelper()
                        .setInputBackgroundByEmpty(
                            fragment.requireContext(),
                            fragment.mBinding.etVerifyCode,
                            fragment.mBinding.rlVerifyCode
                        )
                }
            }
        }
    }
}
