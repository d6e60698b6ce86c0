/*
 * Marks an input frame on the forgot-password screen when its field loses focus, with kind
 * choosing the pair. Kinds 0 to 2 check nameEdit, phoneEdit and addressEdit for emptiness, while 3
 * and any other kind check the two password fields by length.
 */
package app.register

import app.util5.ChatUtils
import android.view.View

class ForgetPasswordFocusListener(
    private val owner: ForgetPasswordFragment,
    private val kind: Int
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (kind) {
            0 -> {
                // Each branch returns on gaining focus, so frames update only on blur. Each field
                // is paired with the same frame that ActionClickListener marks on a failed submit.
                if (hasFocus) return
                ChatUtils.setInputBackgroundByEmpty(
                    owner.requireContext(),
                    owner.mBinding.nameEdit,
                    owner.mBinding.footerLayout
                )
            }

            1 -> {
                if (hasFocus) return
                ChatUtils.setInputBackgroundByEmpty(
                    owner.requireContext(),
                    owner.mBinding.phoneEdit,
                    owner.mBinding.bottomLayout
                )
            }

            2 -> {
                if (hasFocus) return
                ChatUtils.setInputBackgroundByEmpty(
                    owner.requireContext(),
                    owner.mBinding.addressEdit,
                    owner.mBinding.overlayView
                )
            }

            3 -> {
                if (hasFocus) return
                // The password fields use the length check instead of the empty check, so a short
                // entry is flagged as soon as the user leaves the field.
                ChatUtils.setInputBackgroundByLength(
                    owner.requireContext(),
                    owner.mBinding.emailEdit,
                    owner.mBinding.topLayout
                )
            }

            else -> {
                if (hasFocus) return
                ChatUtils.setInputBackgroundByLength(
                    owner.requireContext(),
                    owner.mBinding.passwordEdit,
                    owner.mBinding.middleLayout
                )
            }
        }
    }
}
