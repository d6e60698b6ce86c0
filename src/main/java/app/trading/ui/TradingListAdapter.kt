/*
 * Drives four kinds of RecyclerView rows from one adapter: wallet trade records, market groups,
 * copy-trading follows and traders. The secondary constructor used fixes a private type code (0,
 * 1, 2, or any other value for traders), and both onCreateViewHolder and onBindViewHolder switch
 * on it. owner keeps whatever the constructor received; the type 0 and 1 branches cast it back to
 * reach a Context. items is the caller's own list, cast rather than copied, so rows follow that
 * list once the adapter is notified. Group and follow rows set every optional view's visibility on
 * each bind, so recycled rows carry nothing over.
 */
package app.trading.ui

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.history.BindingViewHolder
import app.chat.history.TraderBindingViewHolder
import app.chat.history.StreamViewHolder
import app.chat.tasks.ActionLambda
import app.chat.tasks.MarketGroupFragment
import app.chat.tasks.PathSelectCallback
import app.databinding.ChartBase
import app.databinding.FollowItemBinding
import app.lambdas.DispatchLambda
import app.theme.ThemeColors
import app.util5.ChatUtils
import com.py.hichat.models.DataExchangesFollow
import com.py.hichat.models.GroupMarketData
import com.py.hichat.models.ModelTraderInfo
import com.py.hichat.wallet.model.ItemTradeRecord
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.utils.Utils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.truncate

/**
 * owner is a Context for 0, a MarketGroupFragment for 1, a DispatchLambda for 2 and a
 * PathSelectCallback for 3. A mismatched pairing for type 0 or 1 throws ClassCastException at the
 * first create or bind that casts it.
 */
class TradingListAdapter private constructor(
    private val type: Int,
    items: ArrayList<*>,
    val owner: Any? // Context, fragment or listener, depending on type
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The rows; the record list's loader replaces and appends them. */
    @Suppress("UNCHECKED_CAST")
    val items = items as ArrayList<Any?>

    // Constructor for Wallet Trade Records
    constructor(context: Context, mList: ArrayList<*>) : this(0, mList, context)

    // Constructor for Market Groups
    constructor(fragment: MarketGroupFragment, mList: ArrayList<*>) : this(1, mList, fragment)

    // Constructor for Copy Trading Follows
    constructor(mList: ArrayList<*>, listener: DispatchLambda) : this(2, mList, listener)

    // Constructor for Traders
    constructor(groupId: String, mList: ArrayList<*>, tradingListener: PathSelectCallback) : this(3, mList, tradingListener)

    /**
     * Reads the shared list live, so a caller that changes it must notify the adapter of the
     * change.
     */
    override fun getItemCount() = items.size

    /**
     * viewType is ignored because getItemViewType is not overridden; the layout depends only on
     * type.
     */
    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (type) {
            0 -> {
                // owner must be a Context here. attachToRoot false lets RecyclerView attach the
                // row itself, while the parent still supplies the layout params.
                val record = LayoutInflater.from(owner as Context).inflate(
                    2131558728, group, false
                )
                TransferRecordViewHolder(record)
            }
            1 -> {
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so rows can be created only while it is attached.
                val streamView = LayoutInflater.from((owner as MarketGroupFragment).requireContext())
                    .inflate(2131558705, group, false)
                StreamViewHolder(this, streamView)
            }
            2 -> {
                // Types 2 and 3 inflate from the parent's context and use view binding, so they
                // never read owner when creating rows.
                val inflater = LayoutInflater.from(group.context)
                val followBinding = FollowItemBinding.inflate(inflater, group, false)
                BindingViewHolder(followBinding)
            }
            else -> {
                val inflater = LayoutInflater.from(group.context)
                val traderBinding = ChartBase.inflate(inflater, group, false)
                TraderBindingViewHolder(traderBinding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val context = owner
        val itemList = items
        when (type) {
            0 -> {
                val transferHolder = holder as TransferRecordViewHolder
                // Each branch casts the item at position to its model; an item of another class
                // throws ClassCastException during bind.
                val record = itemList[position] as ItemTradeRecord

                // Set trade type text
                transferHolder.titleText.text = (context as Context).getString(
                    if (record.tradeType == 3) 2131952886
                    else 2131952887
                )

                // Set order number
                transferHolder.subtitleText.text = record.orderNumber

                // Set change amount
                val amount = record.changeAmount.toString()
                // Trade type 3 picks the first title string and the fixed colour below. Every
                // other type gets the second title and ThemeColors.textColor, which is read fresh
                // on each bind.
                transferHolder.walletRecordChangeAmount.text = amount

                // Colorize based on trade type
                transferHolder.walletRecordChangeAmount.setTextColor(
                    if (record.tradeType == 3) {
                        context.getColor(2131099760)
                    } else {
                        ThemeColors.textColor
                    }
                )

                // createTime is taken as epoch milliseconds, as Date(Long) requires, and shown in
                // the device's default time zone and locale.
                val date = Date(record.createTime)
                val sdf = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault())
                transferHolder.labelText.text = sdf.format(date)

                // labelText carries the formatted time and dateText carries the balance, each as
                // plain toString output.
                val balance = record.balance.toString()
                transferHolder.dateText.text = balance
            }
            1 -> {
                val groupHolder = holder as StreamViewHolder
                val group = itemList[position] as GroupMarketData

                // A non-blank icon shows the picture and hides the initial card. A null or blank
                // icon shows the card with a coloured initial instead.
                if (!group.icon.isNullOrBlank()) {
                    groupHolder.streamCard.visibility = View.GONE
                    groupHolder.streamPicture.visibility = View.VISIBLE
                    groupHolder.streamPicture.setImageURI(
                        ChatUtils.normalizeUrl((itemList[position] as GroupMarketData).icon)
                    )
                } else {
                    groupHolder.streamCard.visibility = View.VISIBLE
                    groupHolder.streamPicture.visibility = View.GONE

                    // The initial is the first code point, so a surrogate pair such as an emoji
                    // stays whole. A blank name falls back to groupId, which must then be
                    // non-empty or codePointAt(0) throws.
                    if (!(itemList[position] as GroupMarketData).groupName.isBlank()) {
                        groupHolder.nameFirstText.text = String(
                            Character.toChars(
                                (itemList[position] as GroupMarketData).groupName.codePointAt(0)
                            )
                        )
                        // The background colour is derived from the same string as the initial.
                        // Color.parseColor throws IllegalArgumentException on text it cannot
                        // parse.
                        groupHolder.nameFirstText.setBackgroundColor(
                            Color.parseColor(
                                ChatUtils.stringToColor(
                                    (itemList[position] as GroupMarketData).groupName
                                )
                            )
                        )
                    } else {
                        groupHolder.nameFirstText.text = String(
                            Character.toChars(
                                (itemList[position] as GroupMarketData).groupId.codePointAt(0)
                            )
                        )
                        groupHolder.nameFirstText.setBackgroundColor(
                            Color.parseColor(
                                ChatUtils.stringToColor(
                                    (itemList[position] as GroupMarketData).groupId
                                )
                            )
                        )
                    }
                }

                // The resource is a format string that takes the group name and then the member
                // count; it is formatted with the default locale.
                groupHolder.groupNameText.text = String.format(
                    (context as MarketGroupFragment).getString(2131952105),
                    (itemList[position] as GroupMarketData).groupName,
                    (itemList[position] as GroupMarketData).memberCount
                )

                // Everything about the stream is hidden unless streamId is non-null and non-blank,
                // and the same test decides the live label.
                val streamId = (itemList[position] as GroupMarketData).streamId
                if (streamId != null && !streamId.isBlank()) {
                    groupHolder.liveLabel.visibility = View.VISIBLE
                    val streamName = (itemList[position] as GroupMarketData).streamName
                    // When streamName is null, the name and subtitle views are hidden.
                    if (streamName != null) {
                        // Split the stream name on whitespace
                        val matcher = Pattern.compile("\\s").matcher(streamName)
                        // Splits on each single whitespace character and keeps empty pieces. "BTC
                        // ETH" gives ["BTC", "ETH"], but "BTC  ETH" with two spaces gives ["BTC",
                        // "", "ETH"], whose blank second piece hides the subtitle. The result
                        // always has at least one element, and pieces past the second are never
                        // shown.
                        val result: List<String> =
                            if (!matcher.find()) listOf(streamName.toString())
                            else {
                                val list = ArrayList<String>(10)
                                var last = 0
                                do {
                                    // Each piece spans from the end of the previous match to the
                                    // start of this one. A leading space therefore yields an empty
                                    // first piece, which is still shown.
                                    list.add(streamName.subSequence(last, matcher.start()).toString())
                                    last = matcher.end()
                                } while (matcher.find())
                                // The text after the last match becomes the final piece, so a
                                // trailing space adds an empty one.
                                list.add(streamName.subSequence(last, streamName.length).toString())
                                list
                            }
                        if (result.isNotEmpty()) {
                            groupHolder.streamNameText.visibility = View.VISIBLE
                            groupHolder.streamNameText.text = result[0]
                            if (result.size > 1) {
                                if (!result[1].isBlank()) {
                                    groupHolder.streamSubtitleText.visibility = View.VISIBLE
                                    groupHolder.streamSubtitleText.text = result[1]
                                } else {
                                    groupHolder.streamSubtitleText.visibility = View.GONE
                                }
                            } else {
                                groupHolder.streamSubtitleText.visibility = View.GONE
                            }
                        } else {
                            groupHolder.streamSubtitleText.visibility = View.GONE
                            groupHolder.streamNameText.visibility = View.GONE
                        }
                    } else {
                        groupHolder.streamSubtitleText.visibility = View.GONE
                        groupHolder.streamNameText.visibility = View.GONE
                    }
                } else {
                    groupHolder.liveLabel.visibility = View.GONE
                    groupHolder.streamSubtitleText.visibility = View.GONE
                    groupHolder.streamNameText.visibility = View.GONE
                }
            }
            2 -> {
                val followHolder = holder as BindingViewHolder
                val follow = itemList[position] as DataExchangesFollow

                // Set trader avatar
                followHolder.binding.ivLeaderAvatar.setImageURI(follow.leaderImgUrl)

                // Set trader name
                followHolder.binding.tvLeaderName.text = follow.leaderNickName

                // Set follow status button
                when (follow.followStatus) {
                    // Any other followStatus hides the status views and the stop button.
                    0 -> {
                        followHolder.binding.tvFollowStatus.visibility = View.VISIBLE
                        followHolder.binding.tvFollowStatus.setBackgroundResource(2131230994)
                        followHolder.binding.tvFollowStatus.text = followHolder.binding.root.context.getString(2131952745)
                        followHolder.binding.ivFollowStatus.visibility = View.VISIBLE
                        followHolder.binding.btnStopFollow.visibility = View.GONE
                    }
                    // Status 1 is the only status with a stop button. Status 0 shows the status
                    // icon instead, and each status gets its own background and text.
                    1 -> {
                        followHolder.binding.tvFollowStatus.visibility = View.VISIBLE
                        followHolder.binding.tvFollowStatus.setBackgroundResource(2131230992)
                        followHolder.binding.tvFollowStatus.text = followHolder.binding.root.context.getString(2131952744)
                        followHolder.binding.ivFollowStatus.visibility = View.GONE
                        followHolder.binding.btnStopFollow.visibility = View.VISIBLE
                        // The listener is given the adapter, not the item or position. It is set
                        // only for status 1; rows with any other status hide the button.
                        ChatUtils.setDebouncedClickListener(followHolder.binding.btnStopFollow, DispatchLambda(29, this))
                    }
                    else -> {
                        followHolder.binding.tvFollowStatus.visibility = View.GONE
                        followHolder.binding.ivFollowStatus.visibility = View.GONE
                        followHolder.binding.btnStopFollow.visibility = View.GONE
                    }
                }

                // Set follow type
                val followTypeText = when (follow.followType) {
                    // Only followType 3 and 4 have labels; any other value shows empty text.
                    3 -> followHolder.binding.root.context.getString(2131952063)
                    4 -> followHolder.binding.root.context.getString(2131952064)
                    else -> ""
                }
                followHolder.binding.tvFollowType.text = followTypeText

                // Set investment amount
                val amount = "${follow.followAmount}${followHolder.binding.root.context.getString(2131952917)}"
                // The unit string follows the amount with no space between them.
                followHolder.binding.tvFollowAmount.text = amount

                // Set start time
                val startDate = Date(follow.followStartTime)
                // Start and end times are epoch milliseconds shown as yyyy-MM-dd in the default
                // time zone.
                val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val startTime = dateFormat.format(startDate)

                // Set end time or ongoing status
                val endTime = if (follow.followStatus == 1) {
                    // Status 1 shows a fixed string in place of the end date, so followEndTime is
                    // read only for other statuses.
                    startTime + " - " +
                        followHolder.binding.root.context.getString(2131952544)
                } else {
                    val endDate = Date(follow.followEndTime)
                    val endTimeStr = dateFormat.format(endDate)
                    "$startTime - $endTimeStr"
                }
                followHolder.binding.tvFollowPeriod.text = endTime

                // Set follow days
                val days = String.format(
                    Locale.getDefault(),
                    "%d" + followHolder.binding.root.context.getString(2131951855),
                    follow.followDays
                )
                // %d requires followDays to be an integer type, and the unit string is appended
                // with no space.
                followHolder.binding.tvFollowDays.text = days

                // Set assigned profit rate
                follow.assignProfitRate.toDoubleOrNull()?.let { rate ->
                    val percentageStr = String.format(
                        Locale.getDefault(),
                        "%.0f%%",
                        rate * 100
                    )
                    // The rate is a fraction, so "0.15" shows "15%". A non-numeric string is
                    // shown as it is.
                    followHolder.binding.tvProfitRate.text = percentageStr
                } ?: run { followHolder.binding.tvProfitRate.text = follow.assignProfitRate }

                // Set total profit with color coding
                follow.totalProfit.toDoubleOrNull()?.let { profit ->
                    if (profit < 0) {
                        // Loss
                        followHolder.binding.tvTotalProfit.setTextColor(
                            followHolder.binding.root.context.getColor(2131099765)
                        )
                        // A loss keeps its own minus sign. Zero and gains get "+", so "0" shows
                        // "+0". Non-numeric text is shown as it is in the theme text colour.
                        followHolder.binding.tvTotalProfit.text = follow.totalProfit
                    } else {
                        // Profit
                        followHolder.binding.tvTotalProfit.setTextColor(
                            followHolder.binding.root.context.getColor(2131099727)
                        )
                        followHolder.binding.tvTotalProfit.text = "+" + follow.totalProfit
                    }
                } ?: run {
                    followHolder.binding.tvTotalProfit.setTextColor(ThemeColors.textColor)
                    followHolder.binding.tvTotalProfit.text = follow.totalProfit
                }
            }
            else -> {
                val traderHolder = holder as TraderBindingViewHolder
                val traderInfo = itemList[position] as ModelTraderInfo

                // Set trader avatar
                traderHolder.binding.ivTraderAvatar.setImageURI(traderInfo.exchangeTraderAvatarUrl)

                // Set avatar frame background
                traderHolder.binding.avatarFrame.background = traderHolder.binding.root.context.getDrawable(2131231010)

                // Set trader name
                traderHolder.binding.tvTraderName.text = traderInfo.exchangeTraderName

                // Set follower count
                val followerCount = String.format(
                    Locale.getDefault(),
                    "%d/%d",
                    traderInfo.currentFollowers,
                    traderInfo.maximumFollowers
                )
                // Shown as current/maximum, for example 12/50; %d needs both counts to be integer
                // types.
                traderHolder.binding.tvFollowers.text = followerCount

                // Set monthly ROI with color coding
                val roiPercentage = traderInfo.roiMonthly * 100
                // roiMonthly is a fraction: 0.0523 shows "+5.23%" and -0.1 shows "-10.00%". The +
                // flag forces a sign, so zero shows "+0.00%".
                val roi30dPer = String.format(
                    Locale.getDefault(),
                    "%+.2f%%",
                    roiPercentage
                )
                // Zero counts as profit here, matching its "+" sign, and the chart line below uses
                // the same split.
                traderHolder.binding.tvRoi.text = roi30dPer

                // Color code ROI based on positive/negative value
                if (traderInfo.roiMonthly >= 0) {
                    // Profit
                    traderHolder.binding.tvRoi.setTextColor(
                        traderHolder.binding.root.context.getColor(2131099727)
                    )
                } else {
                    // Loss
                    traderHolder.binding.tvRoi.setTextColor(
                        traderHolder.binding.root.context.getColor(2131099765)
                    )
                }

                // Set total PnL, truncated to two decimals
                val pnl = String.format(
                    Locale.getDefault(),
                    traderHolder.binding.root.context.getString(2131952774) + " \$%.2f",
                    truncate(traderInfo.totalPnl * 100) / 100
                )
                // truncate cuts toward zero instead of rounding, so 12.349 gives 12.34 and -1.239
                // gives -1.23. The dollar sign is fixed text, while the decimal separator follows
                // the default locale.
                traderHolder.binding.tvPnl.text = pnl

                // Set win rate
                val winRate = String.format(
                    Locale.getDefault(),
                    "%.0f%%",
                    traderInfo.winRate * 100
                )
                // The value is a fraction rounded to a whole percent, so a winRate of 0.678 shows
                // 68%; the share ratio below uses the same rule.
                traderHolder.binding.tvWinRate.text = winRate

                // Set lead days
                val leadDays = String.format(
                    Locale.getDefault(),
                    "%d" + traderHolder.binding.root.context.getString(2131951855),
                    traderInfo.leadDays
                )
                // Lead days reuse the day-unit suffix that the follow rows use for their day
                // count.
                traderHolder.binding.tvLeadDays.text = leadDays

                // Set share ratio
                val copiedRatio = String.format(
                    Locale.getDefault(),
                    "%.0f%%",
                    traderInfo.shareRatio * 100
                )
                traderHolder.binding.tvShareRatio.text = copiedRatio

                // Set follow button
                traderHolder.binding.btnFollow.text = traderHolder.binding.root.context.getString(2131952066)
                // ActionLambda receives the trader captured at this bind plus the adapter, so a
                // tap refers to this row's item.
                ChatUtils.setDebouncedClickListener(
                    traderHolder.binding.btnFollow,
                    ActionLambda(9, traderInfo, this)
                )

                // The chart is a bare sparkline of roiCurve30d. x is each point's time as a float
                // and y is its roi times 100, so 0.12 plots at 12.
                val chart = traderHolder.binding.lcRevenue
                val entries = ArrayList<Entry>()
                // Points are added in list order. The chart library expects entries sorted by x,
                // so the curve must arrive ordered by time.
                for (roi in traderInfo.roiCurve30d) {
                    entries.add(Entry(roi.time.toFloat(), roi.roi.toFloat() * 100))
                }

                // Add empty entry if no data
                if (entries.isEmpty()) {
                    // A single point at the origin means an empty curve still gives the chart one
                    // entry to draw.
                    entries.add(Entry(0f, 0f))
                }

                // This follows the same sign rule as the ROI text: below zero takes the loss
                // colour, and zero or above takes the profit colour.
                val lineColor = when {
                    traderInfo.roiMonthly < 0 -> traderHolder.binding.root.context.resources.getColor(2131099765, null)
                    else -> traderHolder.binding.root.context.resources.getColor(2131099727, null)
                }

                // Configure line appearance
                val dataSet = LineDataSet(entries, "")
                if (dataSet.colors == null) {
                    dataSet.colors = ArrayList()
                }
                // Replacing the data set's colour list with one entry makes the whole line that
                // colour.
                dataSet.colors.clear()
                dataSet.colors.add(lineColor)
                // The width is 2 dp converted to pixels for the screen's density.
                dataSet.lineWidth = Utils.convertDpToPixel(2.0f)
                dataSet.setDrawCircles(false)
                // With circles, fill and values turned off, only the smoothed line is drawn.
                dataSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
                dataSet.setDrawFilled(false)
                dataSet.setDrawValues(false)

                // Configure chart appearance
                chart.apply {
                    // Description, legend, touch and every axis are turned off, so the row shows a
                    // non-interactive line with no labels.
                    description.isEnabled = false
                    legend.isEnabled = false
                    setTouchEnabled(false)
                    xAxis.isEnabled = false
                    axisLeft.isEnabled = false
                    axisRight.isEnabled = false
                    setData(LineData(dataSet))
                    // Redraws the recycled chart with the data just set.
                    chart.invalidate()
                }
            }
        }
    }
}
