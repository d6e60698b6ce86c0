/*
 * The formatter shows a slider range as "value~max" in the owner's valueView, truncating both
 * floats to Int. For example, 12.7 and 50.0 give "12~50".
 */
package app.chat.tasks

import android.annotation.SuppressLint
import com.google.android.material.slider.Slider

@SuppressLint("SetTextI18n")
class SliderLabelFormatter(
    val owner: TraderFilterDialogFragment,
    val maxValue: Float
) {

    fun onValueChange(slider: Any?, value: Float) {
        slider as Slider
        owner.binding.valueView.text =
            String.format("${value.toInt()}~${maxValue.toInt()}")
    }
}
