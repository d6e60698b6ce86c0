/*
 * Bottom-sheet dialog that holds the wallet record filter as four mutable fields, which
 * FilterClickListener and DateSetListener read and write. onCreate seeds them from the arguments,
 * translating the screen's mode and day-offset codes into button indexes. onCreateView inflates
 * the layout, gives each view a listener with its own kind code and paints the seeded state.
 * updateTimePeriod and updateTradeType only repaint and need binding, so they must not run before
 * onCreateView, and the caller must set activity before the apply button is pressed.
 */
package app.trading.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.ProfileDetailBase
import app.forward.ExpandSheetListener
import app.util5.MediaHelperHolder
import com.py.hichat.R
import com.py.hichat.wallet.ActivityWalletRecord

class TradeFilterDialog : com.google.android.material.bottomsheet.BottomSheetDialogFragment() {
    /**
     * Assigned in onCreateView, and every update method and listener reads it.
     */
    lateinit var binding: ProfileDetailBase

    // 保存当前筛选条件
    var tradeType = 0 // 0为全部，1类型1，2类型2
    var timePeriod = 0 // 0为默认（最近30天），1为最近60天，2为最近90天，3为自定义
    /**
     * These are the custom range bounds in epoch millis. A value of 0 means not chosen, and
     * updateTimePeriod then leaves the matching date text unchanged.
     */
    var startTime: Long = 0
    var endTime: Long = 0
    /**
     * This is not assigned inside this class. It is lateinit, so the owner must assign it before
     * the apply click reads it.
     */
    lateinit var activity: ActivityWalletRecord

    /**
     * Runs before onCreateView, so the fields set here are what onCreateView first draws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 普通样式
        setStyle(STYLE_NORMAL, R.style.DialogCenter)

        // 获取传递的参数
        arguments?.let { args ->
            val mode = args.getInt("trade_type", 99)  // 99表示全部
            // When arguments exist but time_period is missing, the offset defaults to 0. Because 0
            // is not a preset offset, the dialog starts in custom mode with start_time and
            // end_time.
            val pDay = args.getInt("time_period", 0)
            val start = args.getLong("start_time", 0)
            val end = args.getLong("end_time", 0)

            // 映射模式到交易类型
            tradeType = when(mode) {
                // A mode other than 3, 4 or 99 keeps the current tradeType, which is 0 on first
                // creation.
                3 -> 1  // 类型1
                4 -> 2  // 类型2
                99 -> 0  // 全部
                else -> tradeType
            }

            // 映射时间段
            timePeriod = when(pDay) {
                -30 -> 0  // 默认（最近30天）
                -60 -> 1  // 最近60天
                -90 -> 2  // 最近90天
                else -> { // 自定义
                    // Only the custom branch copies the range, so a preset offset such as -60
                    // gives timePeriod 1 with startTime and endTime left at 0.
                    startTime = start
                    endTime = end
                    3
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // attachToRoot is false because the fragment adds the returned root itself.
        binding = androidx.databinding.DataBindingUtil.inflate<ProfileDetailBase>(inflater, R.layout.profile_detail_base, container, false)

        // 设置事件监听器
        binding.closeButton.setOnClickListener(FilterClickListener(this, 3))

        binding.resetButton.setOnClickListener(FilterClickListener(this, 6))

        binding.applyButton.setOnClickListener(FilterClickListener(this, 7))

        // 交易类型点击事件
        binding.allTypesButton.setOnClickListener(FilterClickListener(this, 8))

        binding.typeOneButton.setOnClickListener(FilterClickListener(this, 9))

        binding.typeTwoButton.setOnClickListener(FilterClickListener(this, 10))

        // 时间段点击事件
        binding.days30Button.setOnClickListener(FilterClickListener(this, 11))

        // Kind codes do not follow button order. The 30-day button uses 11, which reaches
        // FilterClickListener's else branch, while the 60-day, 90-day and custom buttons use 0, 1
        // and 2 and select periods 1, 2 and 3.
        binding.days60Button.setOnClickListener(FilterClickListener(this, 0))

        binding.days90Button.setOnClickListener(FilterClickListener(this, 1))

        binding.customPeriodButton.setOnClickListener(FilterClickListener(this, 2))

        // 日期选择器点击事件
        binding.startDateText.setOnClickListener(FilterClickListener(this, 4))

        binding.endDateText.setOnClickListener(FilterClickListener(this, 5))

        // 初始化UI状态
        updateTradeType(tradeType)
        // Painting runs after binding exists and the listeners are set, so the state from onCreate
        // is what first appears.
        updateTimePeriod(timePeriod)

        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The show listener is attached here because the Dialog exists only once super.onCreateDialog has
        // built it.
        dialog.setOnShowListener(ExpandSheetListener(this,10))
        return dialog
    }

    /**
     * Each branch marks one period button selected and the other three normal. Only period 3 shows
     * the custom date row, and values outside 0 to 3 change nothing.
     */
    fun updateTimePeriod(period: Int) {
        // 更新时间段UI状态
        when (period) {
            0 -> {
                binding.days30Button.setBackgroundResource(R.drawable.bg_day_button_selected)
                binding.days60Button.setBackgroundResource(R.drawable.bg_day_button_normal)
                binding.days90Button.setBackgroundResource(R.drawable.bg_day_button_normal)
                binding.customPeriodButton.setBackgroundResource(R.drawable.bg_day_button_normal)
                binding.customDateRow.visibility = View.GONE
            }
            1 -> {
                binding.days60Button.setBackgroundResource(R.drawable.bg_day_button_selected)
                binding.days30Button.setBackgroundResource(R.drawable.bg_day_button_normal)
                binding.days90Button.setBackgroundResource(R.drawable.bg_day_button_normal)
                binding.customPeriodButton.setBackgroundResource(R.drawable.bg_day_button_normal)
                binding.customDateRow.visibility = View.GONE
            }
            2 -> {
                binding.days90Button.setBackgroundResource(R.drawable.bg_day_button_selected)
                binding.days30Button.setBackgroundResource(R.drawable.bg_day_button_normal)
                binding.days60Button.setBackgroundResource(R.drawable.bg_day_button_normal)
                binding.customPeriodButton.setBackgroundResource(R.drawable.bg_day_button_normal)
                binding.customDateRow.visibility = View.GONE
            }
            3 -> {
                binding.customPeriodButton.setBackgroundResource(R.drawable.bg_day_button_selected)
                binding.days60Button.setBackgroundResource(R.drawable.bg_day_button_normal)
                binding.days90Button.setBackgroundResource(R.drawable.bg_day_button_normal)
                binding.days30Button.setBackgroundResource(R.drawable.bg_day_button_normal)
                binding.customDateRow.visibility = View.VISIBLE

                // 如果有日期则显示
                if (startTime != 0L) {
                    val startDate = MediaHelperHolder.helper.formatDate(startTime)
                    binding.startDateText.text = startDate
                }

                if (endTime != 0L) {
                    val endDate = MediaHelperHolder.helper.formatDate(endTime)
                    binding.endDateText.text = endDate
                }
            }
        }
    }

    /**
     * The three type buttons follow the same pattern, and a type outside 0 to 2 leaves all
     * backgrounds as they are.
     */
    fun updateTradeType(type: Int) {
        // 更新交易类型UI状态
        when (type) {
            0 -> {
                binding.allTypesButton.setBackgroundResource(R.drawable.bg_day_button_selected)
                binding.typeOneButton.setBackgroundResource(R.drawable.bg_day_button_normal)
                binding.typeTwoButton.setBackgroundResource(R.drawable.bg_day_button_normal)
            }
            1 -> {
                binding.typeOneButton.setBackgroundResource(R.drawable.bg_day_button_selected)
                binding.allTypesButton.setBackgroundResource(R.drawable.bg_day_button_normal)
                binding.typeTwoButton.setBackgroundResource(R.drawable.bg_day_button_normal)
            }
            2 -> {
                binding.typeTwoButton.setBackgroundResource(R.drawable.bg_day_button_selected)
                binding.allTypesButton.setBackgroundResource(R.drawable.bg_day_button_normal)
                binding.typeOneButton.setBackgroundResource(R.drawable.bg_day_button_normal)
            }
        }
    }
}
