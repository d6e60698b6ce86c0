/*
 * Shows a centred, full-width dialog where the user filters traders by name, by three rows of
 * threshold tags and by a minimum follower count on a slider. A previous filter arrives as JSON
 * under arg_filter_json in onCreate, which must run before onCreateView because every prefill step
 * reads filterJson. Tag rows are built by populateTagViews, whose click listeners call selectTag
 * to keep at most one tag chosen per row. Confirm reads the chosen tags with getSelectedTagText
 * and turns them into bounds with atLeast. It then hands the JSON string to the parent through
 * setFragmentResult under filter_submit and dismisses; reset only clears the form.
 */
package app.chat.tasks

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.setFragmentResult
import app.editor.BaseDialogFragment
import app.databinding.SliderFormBinding
import app.chat.tasks.filter.OnTagSelectedListener
import app.chat.tasks.filter.TagFilterHelper
import app.util5.MediaHelperHolder
import com.py.hichat.R
import org.json.JSONObject
import java.util.Locale

class TraderFilterDialogFragment : BaseDialogFragment() {

    lateinit var mBinding: SliderFormBinding
    /**
     * Only the reset button touches it, through a safe call, so with no helper set the reset skips
     * that step.
     */
    var tagHelper: TagFilterHelper? = null
    /**
     * Stays empty when the argument is missing, and each prefill step checks isNotEmpty before
     * parsing it.
     */
    var filterJson: String = ""

    companion object {
        @JvmStatic
        fun getSelectedTagText(container: LinearLayout): String {
            for (i in 0 until container.childCount) {
                val child = container.getChildAt(i)
                if (child is TextView && child.isSelected) {
                    return child.text.toString()
                }
            }
            return ""
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.TraderFilterDialogTheme)
        // Read here rather than in onCreateView, so it is already set when the tag rows are
        // populated and preselected.
        filterJson = arguments?.getString("arg_filter_json", "") ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = SliderFormBinding.inflate(inflater, container, false)

        // The name is prefilled before the tag rows are built; a missing exchangeTraderName yields
        // an empty string from optString.
        if (filterJson.isNotEmpty()) {
            val json = JSONObject(filterJson)
            val traderName = json.optString("exchangeTraderName")
            mBinding.traderNameInput.setText(traderName)
        }

        // The tag labels are also the source of the values sent. atLeast and the preselect strip
        // everything but digits and dots, so a label such as "≥ 100%" gives 100.
        val yieldTags = listOf("≥ 0%", "≥ 25%", "≥ 50%", "≥ 100%")
        val yieldTagsLayout = mBinding.llYieldTags

        val winningRateTags = listOf("≥ 0%", "≥ 25%", "≥ 50%", "≥ 100%")
        val winningRateTagsLayout = mBinding.llWinningRateTags

        val totalRevenueTags = listOf("≥ 100", "≥ 1000", "≥ 10000", "≥ 100000")
        val totalRevenueTagsLayout = mBinding.llTotalRevenueTags


        // Each row gets its own listener that passes its own container to selectTag, so taps in
        // one row never change another.
        populateTagViews(yieldTagsLayout, yieldTags, OnTagSelectedListener { tagText ->
            selectTag(yieldTagsLayout, tagText)
        })

        populateTagViews(winningRateTagsLayout, winningRateTags, OnTagSelectedListener { tagText ->
            selectTag(winningRateTagsLayout, tagText)
        })

        populateTagViews(totalRevenueTagsLayout, totalRevenueTags, OnTagSelectedListener { tagText ->
            selectTag(totalRevenueTagsLayout, tagText)
        })

        val slider = mBinding.rangeSlider
        // The label shows the slider's current value and the upper end valueTo, which is read once
        // here and never refreshed. With a value of 0 and a valueTo of 500 it reads "0~500".
        val start = slider.value
        val end = slider.valueTo
        mBinding.valueText.text = "${start.toInt()}~${end.toInt()}"

        // Only the lower number follows the slider, while the upper stays the captured end. The
        // listener is registered before the saved follower count is applied below.
        mBinding.rangeSlider.addOnChangeListener { _, value, _ ->
            mBinding.valueText.text = "${value.toInt()}~${end.toInt()}"
        }

        if (filterJson.isNotEmpty()) {
            val json = JSONObject(filterJson)
            // A missing currentFollows object or value leaves the slider at 0.
            var currentFollows = json.optJSONObject("currentFollows")?.optInt("value") ?: 0
            mBinding.rangeSlider.value = currentFollows.toFloat()
        }

        // Reset clears the name, every tag and the slider back to valueFrom, but it neither
        // dismisses nor sends a result, so the dialog stays open until confirm.
        mBinding.resetButton.setOnClickListener {
            mBinding.traderNameInput.text?.clear()
            tagHelper?.setSelectedTagIndex(-1)

            mBinding.llYieldTags.children.forEach {
                it.isSelected = false
            }
            mBinding.llWinningRateTags.children.forEach {
                it.isSelected = false
            }
            mBinding.llTotalRevenueTags.children.forEach {
                it.isSelected = false
            }


            // 重置 slider
            mBinding.rangeSlider.value =
                mBinding.rangeSlider.valueFrom

        }

        mBinding.confirmButton.setOnClickListener {
            val traderName = mBinding.traderNameInput.text.toString()
            val yieldSelected = getSelectedTagText(mBinding.llYieldTags)
            val winRateSelected = getSelectedTagText(mBinding.llWinningRateTags)
            val revenueSelected = getSelectedTagText(mBinding.llTotalRevenueTags)
            // The slider's value is truncated to an int, so 12.7 becomes 12.
            val coin = mBinding.rangeSlider.value.toInt()

            // roiMonthly, winRate and totalPnl hold the selected tag's bound, for example
            // {"operator": "GTE", "value": "0.25"} for "≥ 25%", and are left out when no tag is
            // selected; currentFollows holds the slider's.
            val result = JSONObject().apply {
                put("exchangeTraderName", traderName)
                // Yield and win-rate tags are percentages divided by 100, while revenue uses scale
                // 1.0 and keeps the digits as written.
                put("roiMonthly", atLeast(yieldSelected, 100.0))
                put("winRate", atLeast(winRateSelected, 100.0))
                put("totalPnl", atLeast(revenueSelected, 1.0))
                put("currentFollows", JSONObject().put("operator", "GTE").put("value", coin))
            }.toString()

            // The result is a JSON string, and the listener registered for filter_submit reads it
            // from the filter_result key.
            setFragmentResult("filter_submit", bundleOf("filter_result" to result))
            dismiss()
        }

        return mBinding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Size and gravity are applied once the dialog is shown, by copying the window attributes,
        // changing them and assigning them back so the window picks up the change.
        dialog.setOnShowListener {
            dialog.window?.decorView?.let { decor ->
                val wl = dialog.window!!.attributes
                wl.gravity = Gravity.CENTER
                wl.width = WindowManager.LayoutParams.MATCH_PARENT
                wl.height = WindowManager.LayoutParams.WRAP_CONTENT
                dialog.window!!.attributes = wl
            }
        }
        return dialog
    }

    /** A tap on a tag selects it alone in its row; a tap on the selected one leaves the row unselected. */
    fun selectTag(container: LinearLayout, tagText: String) {
        // Casts each child to TextView, which holds because populateTagViews adds only TextViews.
        // With 50% selected, tapping 25% leaves 25% true and 50% false; tapping 50% instead leaves
        // every tag false.
        container.children.forEach { it.isSelected = (it as TextView).text.toString() == tagText && !it.isSelected }
    }

    /**
     * The bound of a tag as the server and the preselect above read it: {"operator": "GTE",
     * "value": the tag's number over scale, percentages as "%.2f"}; null (no key) for no tag.
     */
    fun atLeast(tagText: String, scale: Double): JSONObject? {
        if (tagText.isEmpty()) return null
        // Keeps digits and dots only, so "≥ 100000" becomes "100000". Locale.US forces a dot as
        // the decimal separator, so the string matches the preselect's format whatever the device
        // locale.
        val number = tagText.filter { it.isDigit() || it == '.' }
        val value = if (scale == 1.0) number else String.format(Locale.US, "%.2f", number.toDouble() / scale)
        return JSONObject().put("operator", "GTE").put("value", value)
    }

    fun populateTagViews(
        container: LinearLayout,
        tags: List<String>,
        listener: OnTagSelectedListener
    ) {
        // Clearing first keeps a repeated call from appending a second set of tags.
        container.removeAllViews()
        for (text in tags) {
            val tv = TextView(context).apply {
                this.text = text
                textSize = 12f
                gravity = Gravity.CENTER
                setBackgroundResource(R.drawable.selector_tag_filter)
                setTextColor(resources.getColorStateList(R.color.selector_text_color, null))
                setPadding(resources.getDimensionPixelSize(R.dimen.common_150), 0, resources.getDimensionPixelSize(R.dimen.common_150), 0)
                minWidth = resources.getDimensionPixelSize(R.dimen.common_400)
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    MediaHelperHolder.helper.dpToPx(context, 32f)
                ).apply {
                    marginEnd = resources.getDimensionPixelSize(R.dimen.common_210)
                }

                // Preselect the tag whose numeric value matches the saved filter
                if (filterJson.isNotEmpty()) {
                    val json = JSONObject(filterJson)
                    if (container == mBinding.llYieldTags) {
                        val roiMonthly = json.optJSONObject("roiMonthly")?.optString("value") ?: ""
                        val onlyNumber = text.filter { it.isDigit() || it == '.' }.toString()
                        val realValue = onlyNumber.toDouble() / 100
                        val realValueString = String.format(Locale.US, "%.2f", realValue)
                        Log.i("Trader", "get onlyNumber = $realValue, realValue = $onlyNumber, realValueString = $realValueString")
                        if (roiMonthly == realValueString) {
                            isSelected = true
                        }
                    } else if (container == mBinding.llWinningRateTags) {
                        val winRate = json.optJSONObject("winRate")?.optString("value") ?: ""
                        val onlyNumber = text.filter { it.isDigit() || it == '.' }.toString()
                        val realValue = onlyNumber.toDouble() / 100
                        val realValueString = String.format(Locale.US, "%.2f", realValue)
                        if (winRate == realValueString) {
                            isSelected = true
                        }
                    } else if (container == mBinding.llTotalRevenueTags) {
                        val totalPnl = json.optJSONObject("totalPnl")?.optString("value") ?: ""
                        val onlyNumber = text.filter { it.isDigit() || it == '.' }.toString()
                        if (totalPnl == onlyNumber) {
                            isSelected = true
                        }
                    }
                }

                // The tap hands the tag's label to the row's listener, which decides selection;
                // the view does not change its own state here.
                setOnClickListener {
                    listener.onTagSelected(text.toString())
                }
            }
            container.addView(tv)
        }
    }
}
