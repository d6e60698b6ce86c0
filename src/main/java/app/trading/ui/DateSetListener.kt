/*
 * Stores a date chosen in a DatePickerDialog on the owning TradeFilterDialog. Kind 0 sets
 * startTime and the start text, and any other kind sets endTime and the end text. The picked parts
 * are joined as year.month.day and parsed with the default locale to epoch millis, and the same
 * text is shown in the field.
 */
package app.trading.ui

import android.app.DatePickerDialog
import android.widget.DatePicker
import java.text.SimpleDateFormat

class DateSetListener(
    private val owner: TradeFilterDialog,
    private val kind: Int
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(picker: DatePicker, year: Int, month: Int, day: Int) {
        when(kind) {
            0 ->{
                // DatePicker months are zero-based, so month 0 is written as 1. The parts are not
                // zero-padded, which the numeric yyyy.MM.dd parse still reads.
                val dateString = "$year.${month + 1}.$day"
                val formatter = SimpleDateFormat("yyyy.MM.dd", java.util.Locale.getDefault())
                try {
                    val date = formatter.parse(dateString)
                    // A null parse result is stored as 0, the value updateTimePeriod treats as no
                    // date.
                    owner.startTime = date?.time ?: 0L
                    owner.binding.startDateText.setText(dateString)
                } catch (e: java.io.IOException) {
                    e.printStackTrace()
                }
            }
            else->{
                val dateString = "$year.${month + 1}.$day"
                val formatter = SimpleDateFormat("yyyy.MM.dd", java.util.Locale.getDefault())
                try {
                    val date = formatter.parse(dateString)
                    owner.endTime = date?.time ?: 0L
                    owner.binding.endDateText.setText(dateString)
                } catch (e: java.io.IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

}
