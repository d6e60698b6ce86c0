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

/**
 * Views are filled only when the response is non-empty, has code 200 and carries a binding trader.
 */
suspend fun ActivityTraderLobby.loadTrader(traderId: String) {
    val json = withContext(Dispatchers.IO) {
        TraderFetchCoroutine(traderId)
    }

    // The activity may have finished while the fetch ran; its views are then left alone.
    if (isFinishing) return

    // An empty response shows nothing, not even a toast.
    if (json.isNotEmpty()) {
        val mRes = AppUtils.parseJson(ResponseBean::class.java, json)
        if (mRes.code == 200) {
            Log.i("getTrader", "result = $json")

            val mResult = AppUtils.parseJson(
                ModelExchangeTraders::class.java,
                Gson().toJson(mRes.data)
            )
            val bindingInfo = mResult.bindingTraderInfo
            if (bindingInfo != null) {
                mBinding.vBindTraderOrder.container.visibility = View.VISIBLE
                mBinding.vBindTraderOrder.ivAvatar.setImageURI(bindingInfo.exchangeTraderAvatarUrl)
                mBinding.vBindTraderOrder.tvName.text = bindingInfo.exchangeTraderName
                mBinding.vBindTraderOrder.tvFollowers.text = String.format(
                    Locale.getDefault(),"%d/%d", bindingInfo.currentFollowers, bindingInfo.maximumFollowers
                )

                // roiMonthly is a fraction; 0.1234 shows as "+12.34%" because the + flag always
                // prints the sign.
                val roi = bindingInfo.roiMonthly * 100
                mBinding.vBindTraderOrder.tvRoi.text = String.format(Locale.getDefault(),"%+.2f%%", roi)
                mBinding.vBindTraderOrder.tvPnl.text = String.format(
                    Locale.getDefault(), getString(R.string.profit) + " $%.2f",
                    truncate(bindingInfo.totalPnl * 100) / 100
                )
                // Zero counts as up here, matching the line colour rule below.
                if (bindingInfo.roiMonthly >= 0) {
                    mBinding.vBindTraderOrder.tvRoi.setTextColor(getColor(R.color.color_up))
                } else {
                    mBinding.vBindTraderOrder.tvRoi.setTextColor(getColor(R.color.color_red))
                }

                // %.0f rounds, so 0.657 shows as "66%".
                val wr = bindingInfo.winRate * 100
                mBinding.vBindTraderOrder.tvWinRate.text = String.format(Locale.getDefault(), "%.0f%%", wr)

                mBinding.vBindTraderOrder.tvLeadDays.text = String.format(
                    Locale.getDefault(), "%d" + getString(R.string.T) , bindingInfo.leadDays
                )
                val sr = bindingInfo.shareRatio * 100
                mBinding.vBindTraderOrder.tvShareRatio.text = String.format(Locale.getDefault(), "%.0f%%", sr)

                mBinding.vBindTraderOrder.btnFollow.text = getString(R.string.copy_trade)
                MediaHelperHolder.helper.setDebouncedClickListener(
                    mBinding.vBindTraderOrder.btnFollow
                ) {
                    authorizeCopyTrade(bindingInfo)
                }
                val entries = mutableListOf<N5.c_2>()
                var lineColor: Int

                // ROI points of the last 30 days
                bindingInfo.roiCurve30d.forEach { dataPoint ->
                    entries.add(N5.c_2(dataPoint.time, (dataPoint.roi.toFloat() * 100)))
                }
                // With no curve points the chart still gets a single point at (0, 0).
                if (entries.isEmpty()) {
                    entries.add(N5.c_2(0f, 0f))
                }
                lineColor = if (bindingInfo.roiMonthly < 0) {
                    resources.getColor(R.color.color_red, null)
                } else {
                    resources.getColor(R.color.color_up, null)
                }
                val lineDataSet = N5.e_2(entries)
                if (lineDataSet.a == null) {
                    lineDataSet.a = ArrayList()
                }
                // Clearing first leaves lineColor as the only element of lineDataSet.a.
                lineDataSet.a.clear(); lineDataSet.a.add(lineColor)
                lineDataSet.z = U5.f_2.c(2f)
                lineDataSet.B = 3


                mBinding.vBindTraderOrder.lcRevenue.description.a = (false)
                mBinding.vBindTraderOrder.lcRevenue.legend.a = (false)
                mBinding.vBindTraderOrder.lcRevenue.setTouchEnabled(false)
                mBinding.vBindTraderOrder.lcRevenue.xAxis.a = (false)
                mBinding.vBindTraderOrder.lcRevenue.axisLeft.a = (false)
                mBinding.vBindTraderOrder.lcRevenue.axisRight.a = (false)
                lineDataSet.I = (false)
                lineDataSet.j = (false)
                mBinding.vBindTraderOrder.lcRevenue.data = (N5.d_2(lineDataSet))
                mBinding.vBindTraderOrder.lcRevenue.invalidate()
            }
        } else {
            // Non-200 codes show the message from mRes.strRes instead of updating the card.
            val msg = getString(mRes.strRes)
            showToast(msg)
        }
    }
}
