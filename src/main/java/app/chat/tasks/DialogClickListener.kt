/*
 * Routes clicks in a date filter dialog by the action code fixed at construction. Code 0 opens a
 * coin picker, code 1 confirms and reports the selection, code 2 dismisses, and all other codes
 * show or hide the calendar.
 */
package app.chat.tasks

import android.view.View
import app.forward.CallbackDispatcher
import app.util5.AppUtils
import androidx.core.os.bundleOf

class DialogClickListener(val dialog: DateFilterDialog, val action: Int) : View.OnClickListener {
 override fun onClick(view: View) {  when (action) { 0 -> {
            val coinType = dialog.coinType
            val listener = CallbackDispatcher(3, dialog)
            val coinSelector = CoinDialogFragment()
            val pairs = arrayOf(Pair("arg_coin_type", coinType))
            coinSelector.arguments = bundleOf(*pairs)
            // The picker's result is handed to the CallbackDispatcher built above with code 3 and
            // this dialog.
            coinSelector.viewModel = { listener(it) }
            coinSelector.show(dialog.childFragmentManager, "coin_selector")
        }
 1 -> {
            val isChecked = dialog.binding.enableSwitch.isChecked
            val originText = dialog.binding.hintText2.text.toString()
            var value = dialog.binding.valueText.text.toString()
            val subtitle = dialog.binding.subtitleText.text.toString()
            // With the switch on, both fields are parsed as dates. If the start is later than the
            // end, the start field and the reported value both take the end text, so the reported
            // range never runs backwards.
            if (isChecked) {
                val startCalendar = AppUtils.parseDate(dialog.binding.valueText.text.toString())
                val endCalendar = AppUtils.parseDate(dialog.binding.subtitleText.text.toString())
                if (startCalendar.after(endCalendar)) {
                    value = dialog.binding.subtitleText.text.toString()
                    dialog.binding.valueText.text = value
                }
            }
            // The callback is optional; dismiss is called whether or not one is set.
            dialog.callback?.let { it.invoke(value, subtitle, originText, isChecked) }
            dialog.dismiss()
        }
 2 -> dialog.dismiss()
 // Code 3 shows the calendar; every other unmatched code hides it.
 3 -> dialog.toggleCalendar(true)
 else -> dialog.toggleCalendar(false)
 }
 }
}
