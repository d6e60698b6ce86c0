package app.chat.tasks

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import app.databinding.PickerCardBinding
import com.google.android.material.card.MaterialCardView
import com.kyleduo.switchbutton.SwitchButton

/**
 * The views of fragment_bottom_spot_filter that DateFilterDialog and its listeners read, by the
 * names they use. PickerCardBinding declares them nullable; the layout holds each one, so each is
 * read non-null here. llCalendar is the binding's contentRow (the calendar panel), rlDate its
 * pickerRow.
 */
class DateFilterViews(val binding: PickerCardBinding) {
    val root: View get() = binding.root
    val titleText: TextView get() = binding.titleText!!
    val subtitleText: TextView get() = binding.subtitleText!!
    val valueText: TextView get() = binding.valueText!!
    val cardView: MaterialCardView get() = binding.cardView!!
    val iconView: ImageView get() = binding.iconView!!
    val contentRow: LinearLayout get() = binding.contentRow!!
    val llCalendar: LinearLayout get() = binding.contentRow!!
    val hourPicker: NumberPicker get() = binding.hourPicker!!
    val minutePicker: NumberPicker get() = binding.minutePicker!!
    val secondPicker: NumberPicker get() = binding.secondPicker!!
    val pickerRow: LinearLayout get() = binding.pickerRow!!
    val enableSwitch: SwitchButton get() = binding.enableSwitch!!
    val hintText2: TextView get() = binding.hintText2!!
}
