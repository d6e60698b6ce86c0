/*
 * Handles the trader filter dialog's buttons. Action 0 only closes the dialog. Any other action
 * builds a JSON filter from the dialog's inputs, passes its text to owner.tagHelper and then
 * closes. Each condition is added only when its input is set, so an untouched dialog produces
 * "{}". The two percentage tags are sent as two-decimal fractions. The total-revenue tag is sent
 * as its raw digit string. The follower slider value is sent as an integer. Every condition uses
 * the operator "GTE".
 */
package app.chat.tasks

import android.util.Log
import android.view.View
import org.json.JSONObject
import java.util.Locale

class FilterClickListener(
    private val owner: TraderFilterDialogFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {

            /* ================= DISMISS ================= */
            0 -> {
                owner.dismiss()
            }

            /* ================= APPLY FILTER ================= */
            else -> {
                val rootJson = JSONObject()

                // ===== 交易员名称
                val parentName =
                    owner.mBinding.etTraderName.text.toString().trim()
                // The name is trimmed before this check, so a name made only of spaces is left
                // out.
                if (parentName.isNotEmpty()) {
                    rootJson.put("exchangeTraderName", parentName)
                }

                // ===== 月累计收益
                val monthlyRoiTag =
                    owner.getSelectedTagText(owner.mBinding.llYieldTags)

                if (!monthlyRoiTag.isBlank()) {

                    val numberStr = buildString {
                        for (c in monthlyRoiTag) {
                            if (c.isDigit() || c == '.') {
                                append(c)
                            }
                        }
                    }

                    val realValue = numberStr.toDouble() / 100
                    // Locale.US keeps the decimal separator a dot whatever the device locale is,
                    // so the server always receives "0.10" and never "0,10".
                    val realValueString = String.format(
                        Locale.US,
                        "%.2f",
                        realValue
                    )

                    Log.i(
                        "Trader",
                        "onlyNumber = $numberStr, realValue = $realValue, realValueString = $realValueString"
                    )

                    val monthlyRoiJson = JSONObject()
                    monthlyRoiJson.put("operator", "GTE")
                    monthlyRoiJson.put("value", realValueString)

                    rootJson.put("roiMonthly", monthlyRoiJson)
                }

                // ===== 胜率
                val winRateTag =
                    owner.getSelectedTagText(owner.mBinding.llWinningRateTags)

                if (!winRateTag.isBlank()) {

                    val numberStr = buildString {
                        for (c in winRateTag) {
                            if (c.isDigit() || c == '.') {
                                append(c)
                            }
                        }
                    }

                    // Same conversion as the monthly ROI: "50%" becomes 0.5, which is sent as
                    // "0.50".
                    val realValue = numberStr.toDouble() / 100
                    val realValueString = String.format(
                        Locale.US,
                        "%.2f",
                        realValue
                    )

                    val winRateJson = JSONObject()
                    winRateJson.put("operator", "GTE")
                    winRateJson.put("value", realValueString)

                    rootJson.put("winRate", winRateJson)
                }

                // ===== 累计收益
                val totalPnlTag =
                    owner.getSelectedTagText(owner.mBinding.llTotalRevenueTags)

                if (!totalPnlTag.isBlank()) {

                    val numberStr = buildString {
                        for (c in totalPnlTag) {
                            if (c.isDigit() || c == '.') {
                                append(c)
                            }
                        }
                    }

                    val totalPnlJson = JSONObject()
                    totalPnlJson.put("operator", "GTE")
                    // Unlike the two rates, this value is not divided by 100 and stays a string. A
                    // tag "1000+" is sent as "1000".
                    totalPnlJson.put("value", numberStr)

                    rootJson.put("totalPnl", totalPnlJson)
                }

                // ===== 当前跟单数
                val copyTradersRaw =
                    owner.mBinding.sliderFollows.value.toInt()

                // The slider value is truncated to an Int. Zero means no follower condition, so a
                // slider left at 0 adds nothing.
                if (copyTradersRaw > 0) {
                    val copyJson = JSONObject()
                    copyJson.put("operator", "GTE")
                    copyJson.put("value", copyTradersRaw)

                    rootJson.put("currentFollows", copyJson)
                }

                // ===== callback
                owner.tagHelper?.invoke(rootJson.toString())

                owner.dismiss()
            }
        }
    }
}
