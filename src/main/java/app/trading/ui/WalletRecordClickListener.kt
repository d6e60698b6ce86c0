/*
 * Handles clicks on the wallet record screen. Action 0 goes back. Any other action opens
 * TradeFilterDialog seeded with the current trade type, time period, and start and end times, so
 * the dialog starts from the filter now in use.
 */
package app.trading.ui

import android.os.Bundle
import android.view.View
import com.py.hichat.wallet.ActivityWalletRecord

internal class WalletRecordClickListener(
    private val activity: ActivityWalletRecord,
    private val clickAction: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (clickAction) {
            0 -> activity.onBackPressedDispatcher.onBackPressed()
            else -> {
                val selectedId = activity.modeFilter
                val selectedDateId = activity.periodDays
                val start = activity.startTime
                val end = activity.endTime

                TradeFilterDialog().apply {
                    // Unlike the Bundle values, the activity reference is given as a plain field
                    // on the dialog.
                    this.activity = this@WalletRecordClickListener.activity
                    arguments = Bundle().apply {
                        putInt("trade_type", selectedId)
                        putInt("time_period", selectedDateId)
                        putLong("start_time", start)
                        putLong("end_time", end)
                    }
                }.show(activity.supportFragmentManager, "")
            }
        }
    }
}
