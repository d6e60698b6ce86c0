/*
 * After each edit, enables secondLabel only when both inputs hold non-blank text. watchAction 0
 * pairs the edited text with the second input, and any other value pairs it with the first, so
 * each input's watcher checks the other input.
 */
package app.trading.ui

import android.text.Editable
import android.text.TextWatcher
import com.py.hichat.wallet.ActivityWalletTransfer

class TransferTextWatcher(private val activity: ActivityWalletTransfer, private val watchAction: Int) : TextWatcher {

    /**
     * The before-change and on-change callbacks do nothing for any watchAction.
     */
    override fun beforeTextChanged(sequence: CharSequence?, state: Int, maxCount: Int, removalCount: Int) {
        when (watchAction) {
            0 -> {}
            else -> {}
        }
    }

    override fun onTextChanged(sequence: CharSequence?, state: Int, maxCount: Int, removalCount: Int) {
        when (watchAction) {
            0 -> {}
            else -> {}
        }
    }

    // The button is enabled only when both inputs are filled in
    override fun afterTextChanged(editable: Editable?) {
        when (watchAction) {
            0 -> activity.binding.secondLabel.isEnabled = !editable.toString().isBlank() && !activity.binding.secondInput.text.toString().isBlank()
            else -> activity.binding.secondLabel.isEnabled = !editable.toString().isBlank() && !activity.binding.firstInput.text.toString().isBlank()
        }
    }
}
