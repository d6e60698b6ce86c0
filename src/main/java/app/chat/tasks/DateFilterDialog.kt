/*
 * Runs a full-screen bottom-sheet dialog for picking a date range, a coin type and an on/off
 * switch, seeded from a JSON filter passed in the fragment arguments. onCreate reads that JSON
 * into fields, and onCreateView builds three wheels (year, month, day), fills the two date texts
 * and wires the listeners. Tapping a date text calls toggleCalendar, which shows the wheel panel
 * for that end of the range and loads its date into the wheels. Turning the day wheel calls
 * applyDateSelection, which clamps the date and writes it into the active text, while year and
 * month changes only resize the day wheel through updateDayPicker.
 */
package app.chat.tasks

import app.editor.BaseDialogFragment
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.R
import app.databinding.PickerCardBinding
import app.util5.AppUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.json.JSONObject
import java.util.Calendar

class DateFilterDialog : BaseDialogFragment() {

    /**
     * Assigned only in onCreateView, so every method that reads it needs the view to be created
     * first.
     */
    lateinit var mBinding: DateFilterViews
    /** 是否展开日历面板 */
    var calendarOpen = false
    /** 当前操作哪个tab: true=起始日期, false=结束日期 */
    private var startSelected = true

    /**
     * These four fields hold the values parsed in onCreate; they stay "" or false when no filter
     * JSON is supplied.
     */
    var coinType = ""
    private var startDate = ""
    private var endDate = ""
    private var dateSwitchEnabled = false

    var callback: FilterCallback? = null

    /** The dialog's views, as its listeners read them. */
    val binding: DateFilterViews get() = mBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
        arguments?.let {
            // A blank or absent argument skips parsing, so the date texts later fall back to
            // today.
            val json = it.getString("arg_filter_json", "")
            if (!json.isBlank()) {
                val filter = JSONObject(json)
                // optString gives "" and optBoolean gives false for a missing key, so partial JSON
                // is accepted.
                startDate = filter.optString("startDate") ?: ""
                endDate = filter.optString("endDate") ?: ""
                coinType = filter.optString("coinType") ?: ""
                dateSwitchEnabled = filter.optBoolean("dateSwitch")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DateFilterViews(DataBindingUtil.inflate(inflater, R.layout.fragment_bottom_spot_filter, container, false))

        val calendar = Calendar.getInstance()
        val currentYear = calendar.get(Calendar.YEAR)
        // Labels start at 1970 to match minValue, so the label count equals maxValue - minValue +
        // 1, as NumberPicker expects.
        val years = (1970..currentYear).map { "$it${getString(R.string.yearya)}" }.toTypedArray()
        mBinding.secondPicker.apply {
            minValue = 1970; maxValue = currentYear; displayedValues = years; value = currentYear; wrapSelectorWheel = false
        }

        val months = (1..12).map { "$it${getString(R.string.month)}" }.toTypedArray()
        mBinding.minutePicker.apply {
            // Calendar.MONTH is zero-based, so one is added to get 1..12.
            minValue = 1; maxValue = 12; displayedValues = months; value = calendar.get(Calendar.MONTH) + 1; wrapSelectorWheel = false
        }

        updateDayPicker(mBinding.secondPicker.value, mBinding.minutePicker.value)

        val today = AppUtils.todayString
        mBinding.valueText.text = if (startDate.isBlank()) today else startDate
        mBinding.subtitleText.text = if (endDate.isBlank()) today else endDate

        // 点击起始日期切换tab
        mBinding.valueText.setOnClickListener { toggleCalendar(true) }
        // 点击结束日期切换tab
        mBinding.subtitleText.setOnClickListener { toggleCalendar(false) }

        // 日期联动监听
        mBinding.secondPicker.setOnValueChangedListener { _, _, newYear ->
            updateDayPicker(newYear, mBinding.minutePicker.value)
        }
        mBinding.minutePicker.setOnValueChangedListener { _, _, newMonth ->
            updateDayPicker(mBinding.secondPicker.value, newMonth)
        }
        // Only the day wheel commits a date, so the text changes only after a day is picked.
        mBinding.hourPicker.setOnValueChangedListener { _, _, _ ->
            applyDateSelection()
        }

        if (!coinType.isBlank()) {
            mBinding.hintText2.text = coinType
        }

        // The coin row opens the coin picker; the confirm text hands the filter to the callback.
        mBinding.hintText2.setOnClickListener(DialogClickListener(this, 0))
        // The empty listener makes the card clickable, so taps on it are handled by the card and
        // do not reach the views behind it.
        mBinding.cardView.setOnClickListener { /* consume */ }
        mBinding.enableSwitch.setOnCheckedChangeListener { _, isChecked -> }
        mBinding.enableSwitch.isChecked = dateSwitchEnabled

        mBinding.titleText.setOnClickListener(DialogClickListener(this, 1))
        mBinding.iconView.setOnClickListener { dismiss() }

        return mBinding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener {
            (dialog.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout)?.let { sheet ->
                BottomSheetBehavior.from(sheet).apply { peekHeight = resources.displayMetrics.heightPixels; state = BottomSheetBehavior.STATE_EXPANDED }
            }
        }
        return dialog
    }

    fun updateDayPicker(year: Int, month: Int) {
        // Day 1 avoids rollover: on the 31st, setting February would otherwise spill into March.
        val cal = Calendar.getInstance().apply { set(year, month - 1, 1) }
        val maxDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
        mBinding.hourPicker.apply {
            // The old labels are cleared before the range changes, so labels sized for one month
            // length (31) are not used against another month's range (28).
            displayedValues = null; minValue = 1; maxValue = maxDay
            displayedValues = (1..maxDay).map { "$it${getString(R.string.daya)}" }.toTypedArray()
            wrapSelectorWheel = false
        }
    }

    /** 切换日历可见性，记录当前操作的tab */
    fun toggleCalendar(isStart: Boolean) {
        val isOpen = mBinding.llCalendar.visibility == View.VISIBLE
        // Tapping the open tab again closes the panel; tapping the other tab keeps it open and
        // switches target.
        if (isOpen && startSelected == isStart) {
            // 同一tab再次点击 → 收起
            calendarOpen = false
            mBinding.llCalendar.visibility = View.GONE
            updateTabColors()
            return
        }
        calendarOpen = true
        startSelected = isStart
        mBinding.llCalendar.visibility = View.VISIBLE
        // 将对应文本的日期同步到日历
        val text = if (isStart) mBinding.valueText.text.toString() else mBinding.subtitleText.text.toString()
        val parsed = AppUtils.parseDate(text)
        mBinding.secondPicker.value = parsed.get(Calendar.YEAR)
        mBinding.minutePicker.value = parsed.get(Calendar.MONTH) + 1
        // The day range is rebuilt before the day is set, so a date such as the 31st fits the
        // wheel.
        updateDayPicker(mBinding.secondPicker.value, mBinding.minutePicker.value)
        mBinding.hourPicker.value = parsed.get(Calendar.DAY_OF_MONTH)
        updateTabColors()
    }

    private fun updateTabColors() {
        val isOpen = mBinding.llCalendar.visibility == View.VISIBLE
        // A tab is shown as selected only while the panel is open.
        mBinding.valueText.setBackgroundResource(if (startSelected && isOpen) R.drawable.bg_tab_action_selected else R.drawable.bg_chip_unselected)
        mBinding.valueText.setTextColor(if (startSelected && isOpen) requireContext().getColor(R.color.accent) else requireContext().getColor(R.color.textPrimary))
        mBinding.subtitleText.setBackgroundResource(if (!startSelected && isOpen) R.drawable.bg_tab_action_selected else R.drawable.bg_chip_unselected)
        mBinding.subtitleText.setTextColor(if (!startSelected && isOpen) requireContext().getColor(R.color.accent) else requireContext().getColor(R.color.textPrimary))
    }

    /** 应用日历选择的日期到当前操作的文本 */
    fun applyDateSelection() {
        val year = mBinding.secondPicker.value
        val month = mBinding.minutePicker.value
        val day = mBinding.hourPicker.value
        val picked = AppUtils.parseDate("$year.$month.$day")
        var selected = picked

        // 约束：所选日期不得晚于今天
        val today = AppUtils.getTodayMidnight()
        // Dates after today are pulled back to today's midnight.
        if (selected.after(today)) selected = today

        // 约束：起始日期和结束日期之间的相互限制
        val other = AppUtils.parseDate(
            if (startSelected) mBinding.subtitleText.text.toString()
            else mBinding.valueText.text.toString()
        )
        // The range cannot invert: if the end text is the 10th and the start wheel picks the 15th,
        // the start becomes the 10th; for the end tab, an earlier pick is raised to the start.
        if (startSelected) {
            // 当前要设置起始日期 → 必须 <= 结束日期
            if (selected.after(other)) selected = other
        } else {
            // 当前要设置结束日期 → 必须 >= 起始日期
            if (selected.before(other)) selected = other
        }

        // 如果被约束了，回写选择器显示
        if (selected != picked) {
            // The wheels are rewritten only when a clamp changed the date, so they show the value
            // actually stored.
            mBinding.secondPicker.value = selected.get(Calendar.YEAR)
            mBinding.minutePicker.value = selected.get(Calendar.MONTH) + 1
            updateDayPicker(mBinding.secondPicker.value, mBinding.minutePicker.value)
            mBinding.hourPicker.value = selected.get(Calendar.DAY_OF_MONTH)
        }

        // The month is converted back to 1-based before formatting, matching the wheel values.
        val str = AppUtils.formatDate(selected.get(Calendar.YEAR), selected.get(Calendar.MONTH) + 1, selected.get(Calendar.DAY_OF_MONTH))
        if (startSelected) {
            mBinding.valueText.text = str
        } else {
            mBinding.subtitleText.text = str
        }
    }
}
