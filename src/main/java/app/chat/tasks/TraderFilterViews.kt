package app.chat.tasks

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.databinding.SliderFormBinding
import com.google.android.material.slider.Slider
import com.vanniktech.emoji.EmojiEditText
import com.qy.hailiao.R

/*
 * The views of fragment_bottom_trader_list_filter (bound by SliderFormBinding, the class
 * DataBinderMapperImpl returns for it) under the names TraderFilterDialogFragment reads. The tag
 * rows follow the ids' order: first row = total revenue, second = winning rate, third = yield.
 * The reset and confirm views are the layout's two unbound views, found by id.
 */

val SliderFormBinding.traderNameInput: EmojiEditText get() = inputEditText
val SliderFormBinding.llTotalRevenueTags: LinearLayout get() = firstRowLayout
val SliderFormBinding.llWinningRateTags: LinearLayout get() = secondRowLayout
val SliderFormBinding.llYieldTags: LinearLayout get() = thirdRowLayout
val SliderFormBinding.rangeSlider: Slider get() = sliderView
val SliderFormBinding.valueText: TextView get() = valueView
val SliderFormBinding.resetButton: View get() = root.findViewById(R.id.bottomTraderListFilterView)
val SliderFormBinding.confirmButton: View get() = root.findViewById(R.id.bottomTraderListFilterView2)

/* The same views under the names FilterClickListener (the filter's apply of another version) reads. */
val SliderFormBinding.etTraderName: EmojiEditText get() = inputEditText
val SliderFormBinding.sliderFollows: Slider get() = sliderView
fun TraderFilterDialogFragment.getSelectedTagText(container: LinearLayout): String =
    TraderFilterDialogFragment.getSelectedTagText(container)
