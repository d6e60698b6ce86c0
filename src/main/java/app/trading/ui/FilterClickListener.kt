/*
 * Handles every click in TradeFilterDialog through one class, with kind choosing the action.
 * Period and type buttons repaint through updateTimePeriod or updateTradeType and then store the
 * index on the dialog. Kinds 4 and 5 open a date picker whose result DateSetListener writes back.
 * Kind 7 turns the dialog's indexes into the wallet screen's mode and day-offset codes, copies the
 * range onto ActivityWalletRecord, reloads its records and closes the dialog.
 */
package app.trading.ui

import android.app.DatePickerDialog
import android.view.View
import com.py.hichat.wallet.ActivityWalletRecord

class FilterClickListener(
    private val owner: TradeFilterDialog,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 ->{
                owner.updateTimePeriod(1)
                owner.timePeriod = 1
            }
            1 ->{
                owner.updateTimePeriod(2)
                owner.timePeriod = 2
            }
            2 ->{
                owner.updateTimePeriod(3)
                owner.timePeriod = 3
            }
            3 ->{ owner.dismiss() }
            4 ->{
                // Built with only a context, the picker opens on the current date. Its
                // DateSetListener of kind 0 fills startTime, while kind 5 below passes 1 for
                // endTime.
                DatePickerDialog(owner.requireContext()).apply {
                    setOnDateSetListener(DateSetListener(owner, 0))
                }.show()

            }
            5 ->{
                DatePickerDialog(owner.requireContext()).apply {
                    setOnDateSetListener(DateSetListener(owner, 1))
                }.show()
            }
            6 ->{
                // 重置所有筛选条件
                owner.tradeType = 0
                // Clearing the fields alone leaves the buttons painted as before, so both update
                // calls follow to show all types and period 0, which also hides the custom date
                // row.
                owner.timePeriod = 0
                owner.startTime = 0
                owner.endTime = 0
                owner.updateTradeType(0)
                owner.updateTimePeriod(owner.timePeriod)
            }
            7 ->{
                // 将筛选条件发送回主界面
                val mode = when(owner.tradeType) {
                    // This is the inverse of the mapping in TradeFilterDialog.onCreate: type index
                    // 1 gives mode 3, 2 gives 4, and 0 gives 99.
                    0 -> 99
                    1 -> 3
                    else -> 4
                }
                val periodDays = when(owner.timePeriod) {
                    // Period index 1 gives -60 days, while the custom index 3 falls to 0, which
                    // selects the branch below that uses the picked dates.
                    0 -> -30
                    1 -> -60
                    2 -> -90
                    else -> 0
                }
                val walletActivity = owner.activity
                val startTime = owner.startTime
                val endTime = owner.endTime
                walletActivity.tradeMode = mode
                walletActivity.binding.subtitleText.text = walletActivity.getTradeTypeText(mode)
                walletActivity.binding.detailText.text = walletActivity.getTimeRangeText(startTime, endTime, periodDays)
                walletActivity.periodDays = periodDays
                // A negative offset is a rolling window from dayOffsetTime(periodDays) up to
                // dayOffsetTime(0), and it replaces any picked dates.
                if (periodDays < 0) {
                    walletActivity.startTime = ActivityWalletRecord.dayOffsetTime(periodDays)
                    walletActivity.endTime = ActivityWalletRecord.dayOffsetTime(0)
                }
                if (periodDays == 0) {
                    walletActivity.startTime = startTime
                    walletActivity.endTime = endTime
                }
                walletActivity.loadRecords(1)
                owner.dismiss()
            }
            8 ->{
                owner.updateTradeType(0)
                owner.tradeType = 0
            }
            9 ->{
                owner.updateTradeType(1)
                owner.tradeType = 1
            }
            10 ->{
                owner.updateTradeType(2)
                owner.tradeType = 2
            }
            else -> {
                // Kind 11, the 30-day button, lands here and selects period 0.
                owner.updateTimePeriod(0)
                owner.timePeriod = 0
            }
        }
    }

}
