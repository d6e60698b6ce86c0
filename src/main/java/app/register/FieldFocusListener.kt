/*
 * Sets each registration input's background through ChatUtils.setInputBackgroundByEmpty when that
 * input loses focus. The kind given at construction picks the pair: 0 is emailEditText in
 * firstPanelLayout, 1 is nameEditText in secondRowLayout, and any other value is phoneEditText in
 * secondPanelLayout. requireContext throws when the fragment is detached, so focus changes must
 * only arrive while it is attached.
 */
package app.register

import android.view.View
import app.util5.ChatUtils

class FieldFocusListener(private val fragment: RegisterFragment, private val kind: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (kind) {
            0 -> {
                // Gaining focus changes nothing; only leaving a field updates its layout.
                if (!hasFocus) {
                    ChatUtils
                        .setInputBackgroundByEmpty(
                            fragment.requireContext(),
                            fragment.binding.emailEditText,
                            fragment.binding.firstPanelLayout
                        )
                }
            }

            1 -> {
                if (!hasFocus) {
                    ChatUtils
                        .setInputBackgroundByEmpty(
                            fragment.requireContext(),
                            fragment.binding.nameEditText,
                            fragment.binding.secondRowLayout
                        )
                }
            }

            else -> {
                if (!hasFocus) {
                    ChatUtils
                        .setInputBackgroundByEmpty(
                            fragment.requireContext(),
                            fragment.binding.phoneEditText,
                            fragment.binding.secondPanelLayout
                        )
                }
            }
        }
    }
}
