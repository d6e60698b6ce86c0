/*
 * Loads one trader on the IO dispatcher and checks that the activity is still alive. It fills the
 * bound-trader card only for a code-200 response that carries binding info. The card shows
 * followers, ROI, PnL, win rate, lead days, share ratio, a copy-trade button and a 30-day ROI
 * chart. A non-200 code shows a toast, and an empty response does nothing.
 */
package app.chat.tasks

import android.util.Log
import android.view.View
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.chat.group.ActivityTraderLobby
import com.py.hichat.models.ModelExchangeTraders
import app.util2.AppUtils
import app.util5.MediaHelperHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale
import kotlin.math.truncate
import com.google.gson.Gson
import app.util5.AppGlobals
import app.databinding.container
import app.databinding.ivAvatar
import app.databinding.tvName
import app.databinding.vBindTraderOrder
import app.trading.ui.btnFollow
import app.trading.ui.lcRevenue
import app.trading.ui.tvFollowers
import app.trading.ui.tvLeadDays
import app.trading.ui.tvPnl
import app.trading.ui.tvRoi
import app.trading.ui.tvShareRatio
import app.trading.ui.tvWinRate
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.utils.Utils

/**
 * After `withContext`, the code runs on the caller's dispatcher and writes views. The caller's
 * context must therefore allow UI access.
 */
suspend fun ActivityTraderLobby.loadTrader(traderId: String) {
    val json = withContext(Dispatchers.IO) {
        AppGlobals.apiClient.postTraderRequest(traderId)
    }

    // The request can finish after the activity closes; returning here keeps views from being
    // touched.
    if (isFinishing) return

    if (json.isNotEmpty()) {
        val mRes = AppUtils.parseJson(ResponseBean::class.java, json)
        if (mRes.code == 200) {
            Log.i("getTrader", "result = $json")

            // `data` comes back as a generic value, so it is turned back into JSON and parsed into
            // the concrete model.
            val mResult = AppUtils.parseJson(
                ModelExchangeTraders::class.java,
                Gson().toJson(mRes.data)
            )
            val bindingInfo = mResult.bindingTraderInfo
            // When binding info is null, the card's visibility is left as it was.
            if (bindingInfo != null) {
                mBinding.vBindTraderOrder.container.visibility = View.VISIBLE
                mBinding.vBindTraderOrder.ivAvatar.setImageURI(bindingInfo.exchangeTraderAvatarUrl)
                mBinding.vBindTraderOrder.tvName.text = bindingInfo.exchangeTraderName
                mBinding.vBindTraderOrder.tvFollowers.text = String.format(
                    Locale.getDefault(),"%d/%d", bindingInfo.currentFollowers, bindingInfo.maximumFollowers
                )

                // `roiMonthly` is a fraction. For example, 0.1234 becomes 12.34 and shows as
                // "+12.34%"; `%+` forces the sign.
                val roi = bindingInfo.roiMonthly * 100
                mBinding.vBindTraderOrder.tvRoi.text = String.format(Locale.getDefault(),"%+.2f%%", roi)
                // `truncate` cuts toward zero instead of rounding. So 12.349 becomes 1234.9, then
                // 1234, then "12.34", and -1.239 becomes "-1.23".
                mBinding.vBindTraderOrder.tvPnl.text = String.format(
                    Locale.getDefault(), getString(R.string.profit) + " $%.2f",
                    truncate(bindingInfo.totalPnl * 100) / 100
                )
                // A ROI of exactly zero takes the up colour, and the chart below uses the same
                // threshold.
                if (bindingInfo.roiMonthly >= 0) {
                    mBinding.vBindTraderOrder.tvRoi.setTextColor(getColor(R.color.color_up))
                } else {
                    mBinding.vBindTraderOrder.tvRoi.setTextColor(getColor(R.color.color_red))
                }

                val wr = bindingInfo.winRate * 100
                // `%.0f` rounds, so a win rate of 0.657 shows as "66%".
                mBinding.vBindTraderOrder.tvWinRate.text = String.format(Locale.getDefault(), "%.0f%%", wr)

                mBinding.vBindTraderOrder.tvLeadDays.text = String.format(
                    Locale.getDefault(), "%d" + getString(R.string.T) , bindingInfo.leadDays
                )
                val sr = bindingInfo.shareRatio * 100
                mBinding.vBindTraderOrder.tvShareRatio.text = String.format(Locale.getDefault(), "%.0f%%", sr)

                mBinding.vBindTraderOrder.btnFollow.text = getString(R.string.copy_trade)
                // The debounced handler captures this `bindingInfo` and passes it to
                // `authorizeCopyTrade`.
                MediaHelperHolder.helper.setDebouncedClickListener(
                    mBinding.vBindTraderOrder.btnFollow
                ) {
                    authorizeCopyTrade(bindingInfo)
                }
                val entries = mutableListOf<Entry>()
                var lineColor: Int

                // ROI points of the last 30 days
                bindingInfo.roiCurve30d.forEach { dataPoint ->
                    entries.add(Entry(dataPoint.time.toFloat(), (dataPoint.roi.toFloat() * 100)))
                }
                // An empty curve gets a single point at the origin, so the chart always has data.
                if (entries.isEmpty()) {
                    entries.add(Entry(0f, 0f))
                }
                lineColor = if (bindingInfo.roiMonthly < 0) {
                    resources.getColor(R.color.color_red, null)
                } else {
                    resources.getColor(R.color.color_up, null)
                }
                val lineDataSet = LineDataSet(entries, "")
                // The colour list is made non-null and then reduced to exactly one entry, the
                // ROI-based colour.
                if (lineDataSet.colors == null) {
                    lineDataSet.colors = ArrayList()
                }
                lineDataSet.colors.clear(); lineDataSet.colors.add(lineColor)
                // 2dp is converted to pixels because `lineWidth` is set in pixels here.
                lineDataSet.lineWidth = Utils.convertDpToPixel(2f)
                lineDataSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER


                // The description, legend, touch and all axes are turned off, leaving only the
                // line.
                mBinding.vBindTraderOrder.lcRevenue.description.isEnabled = (false)
                mBinding.vBindTraderOrder.lcRevenue.legend.isEnabled = (false)
                mBinding.vBindTraderOrder.lcRevenue.setTouchEnabled(false)
                mBinding.vBindTraderOrder.lcRevenue.xAxis.isEnabled = (false)
                mBinding.vBindTraderOrder.lcRevenue.axisLeft.isEnabled = (false)
                mBinding.vBindTraderOrder.lcRevenue.axisRight.isEnabled = (false)
                lineDataSet.setDrawCircles(false)
                lineDataSet.setDrawValues(false)
                // The chart is invalidated after new data is set so that it redraws.
                mBinding.vBindTraderOrder.lcRevenue.setData(LineData(lineDataSet))
                mBinding.vBindTraderOrder.lcRevenue.invalidate()
            }
        } else {
            // `strRes` supplies the message resource for the failure toast.
            val msg = getString(mRes.strRes)
            showToast(msg)
        }
    }
}
