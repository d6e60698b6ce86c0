/*
 * Keeps a date filter dialog's pickers in step with each other, choosing what to refresh by an
 * action code given at construction.
 */
package app.chat.tasks

import android.widget.NumberPicker

class DialogValueChangeListener(val dialog: DateFilterDialog, val action: Int) : NumberPicker.OnValueChangeListener {

    override fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int) {
        when (action) {
            0 -> {
                // Codes 0 and 1 do the same thing. They pass secondPicker's current value and the
                // new value to updateDayPicker before applying the selection.
                dialog.updateDayPicker(dialog.binding.secondPicker.value, newVal)
                dialog.applyDateSelection()
            }
            1 -> {
                dialog.updateDayPicker(dialog.binding.secondPicker.value, newVal)
                dialog.applyDateSelection()
            }
            else -> dialog.applyDateSelection()
        }
    }
}
