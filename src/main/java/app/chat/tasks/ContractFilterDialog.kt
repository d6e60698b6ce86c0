package app.chat.tasks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding.SettingsPickerBinding
import app.editor.BaseDialogFragment
import app.util5.AppUtils
import com.google.gson.Gson
import com.py.hichat.R
import com.py.hichat.models.DataContractFilter
import java.util.Calendar

/**
 * The contract follow-orders filter sheet: service type and follow status tags, and a date range
 * (start in unitText, end in valueText) picked with the year/month/day pickers while the date
 * switch is on. Confirm hands a DataContractFilter to callback (ContractFilterClickListener).
 */
class ContractFilterDialog : BaseDialogFragment() {

    lateinit var mBinding: SettingsPickerBinding
    val binding: SettingsPickerBinding get() = mBinding

    /** Whether the date pickers are open; CheckedChangeListener shows them only while they are. */
    var calendarShown = false

    /** Which date the pickers edit: true for the start date, false for the end date. */
    var pickingStart = true

    var callback: ((DataContractFilter) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_bottom_feature_contract_filter, container, false)
        val json = arguments?.getString("arg_contract_filter", "") ?: ""
        val filter = if (json.isBlank()) DataContractFilter() else Gson().fromJson(json, DataContractFilter::class.java)

        addTags(mBinding.rowThird, listOf(getString(R.string.service_type_follow), getString(R.string.service_type_trader)),
            when (filter.followType) { 3 -> 0; 4 -> 1; else -> -1 })
        addTags(mBinding.rowSecond, listOf(getString(R.string.on_going), getString(R.string.follow_end)),
            when (filter.followStatus) { 1 -> 0; 0 -> 1; else -> -1 })

        val today = Calendar.getInstance()
        val todayText = AppUtils.formatDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH))
        mBinding.unitText.text = filter.startDate.ifBlank { todayText }
        mBinding.valueText.text = filter.endDate.ifBlank { todayText }
        mBinding.toggleSwitch.isChecked = filter.dateSwitch
        mBinding.rowFourth.visibility = if (filter.dateSwitch) View.VISIBLE else View.GONE
        mBinding.rowFirst.visibility = View.GONE
        mBinding.toggleSwitch.setOnCheckedChangeListener(CheckedChangeListener(CheckedChangeListener.FILTER_TABS, this))

        mBinding.secondPicker.minValue = 1970
        mBinding.secondPicker.maxValue = today.get(Calendar.YEAR)
        mBinding.minutePicker.minValue = 1
        mBinding.minutePicker.maxValue = 12
        mBinding.hourPicker.minValue = 1
        mBinding.hourPicker.maxValue = 31
        val onPick = android.widget.NumberPicker.OnValueChangeListener { _, _, _ -> applyPickedDate() }
        mBinding.secondPicker.setOnValueChangedListener(onPick)
        mBinding.minutePicker.setOnValueChangedListener(onPick)
        mBinding.hourPicker.setOnValueChangedListener(onPick)

        mBinding.iconImage.setOnClickListener(ContractFilterClickListener(this, 0))
        mBinding.labelText.setOnClickListener(ContractFilterClickListener(this, 1))
        mBinding.unitText.setOnClickListener(ContractFilterClickListener(this, 2))
        mBinding.valueText.setOnClickListener(ContractFilterClickListener(this, 3))
        return mBinding.root
    }

    /** A second tap on the date being picked closes the pickers; otherwise they open on that date. */
    fun onOptionClicked(start: Boolean) {
        calendarShown = !(calendarShown && pickingStart == start)
        pickingStart = start
        mBinding.rowFirst.visibility = if (calendarShown) View.VISIBLE else View.GONE
        if (!calendarShown) return
        val date = AppUtils.parseDate((if (start) mBinding.unitText else mBinding.valueText).text.toString())
        mBinding.secondPicker.value = date.get(Calendar.YEAR)
        mBinding.minutePicker.value = date.get(Calendar.MONTH) + 1
        mBinding.hourPicker.maxValue = date.getActualMaximum(Calendar.DAY_OF_MONTH)
        mBinding.hourPicker.value = date.get(Calendar.DAY_OF_MONTH)
    }

    private fun applyPickedDate() {
        val year = mBinding.secondPicker.value
        val month = mBinding.minutePicker.value
        val maxDay = Calendar.getInstance().apply { set(year, month - 1, 1) }.getActualMaximum(Calendar.DAY_OF_MONTH)
        mBinding.hourPicker.maxValue = maxDay
        val text = AppUtils.formatDate(year, month, mBinding.hourPicker.value)
        (if (pickingStart) mBinding.unitText else mBinding.valueText).text = text
    }

    /** One row of single-choice tags; a tapped tag is selected and its row-mates cleared. */
    private fun addTags(row: LinearLayout, texts: List<String>, selected: Int) {
        row.removeAllViews()
        for ((i, text) in texts.withIndex()) {
            val tag = TextView(requireContext())
            tag.text = text
            tag.setPadding(24, 12, 24, 12)
            tag.isSelected = i == selected
            tag.setOnClickListener { view ->
                for (j in 0 until row.childCount) row.getChildAt(j).isSelected = row.getChildAt(j) == view
            }
            row.addView(tag)
        }
    }

    companion object {
        /** The text of the row's selected tag, or "" when none is selected. */
        @JvmStatic
        fun getSelectedTagText(row: LinearLayout): String {
            for (i in 0 until row.childCount) {
                val child = row.getChildAt(i)
                if (child.isSelected && child is TextView) return child.text.toString()
            }
            return ""
        }
    }
}
