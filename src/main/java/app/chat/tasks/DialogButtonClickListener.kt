/*
 * Handles a CoinDialogFragment button by mode: 0 passes the picked coin to viewModel, 1 passes an
 * empty string, others just close the dialog.
 */
package app.chat.tasks

import android.view.View

class DialogButtonClickListener(
    private val owner: CoinDialogFragment,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // With no coin types, mode 0 does nothing and the dialog stays open.
                if (owner.coinTypes.isNotEmpty()) {
                    val selectedIndex = owner.mBinding.valuePicker.value
                    val coin = owner.coinTypes[selectedIndex]
                    owner.viewModel?.invoke(coin)
                    owner.dismiss()
                }
            }

            1 -> {
                owner.viewModel?.invoke("")
                owner.dismiss()
            }

            else -> {
                owner.dismiss()
            }
        }
    }
}
