/*
 * Lists wallet transaction records, filtered by mode and period, with paging through
 * TradeListLoader. onCreate fills two balance texts from the wallet_info extra and attaches
 * TradingListAdapter over mixArray. It then registers the scroll and refresh callbacks, sets the
 * header labels, sets a 30-day window and loads page 1. The filter and paging state is public and
 * also exposed under alias names through property delegation, so the loader, listeners and filter
 * dialog all read and write the same fields. Every load is a coroutine in loadScope, which
 * onDestroy cancels.
 */
package com.py.hichat.wallet

import android.icu.util.Calendar
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.call.BaseActivity
import app.camera.capture.TextFormatter
import app.chat.tasks.ScrollDispatchListener
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.databinding.BaseSwipeBinding
import app.util2.AppUtils
import app.holder.ActivityCallback
import app.trading.ui.TradeListLoader
import app.trading.ui.TradingListAdapter
import app.trading.ui.WalletRecordClickListener
import strings.StringUtils
import app.util5.ChatUtils
import com.py.hichat.wallet.model.ModelWalletInfo
import com.py.hichat.R
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class ActivityWalletRecord : BaseActivity() {

    /**
     * As instance of the binding
     */
    lateinit var mBinding: BaseSwipeBinding

    /**
     * As instance of the adapter
     */
    lateinit var mAdapter: TradingListAdapter

    /**
     * As list of item records
     */
    val mixArray = ArrayList<Any>()
    /**
     * 99 selects all records; modeLabel also names 3 (in) and 4 (out).
     */
    var mode = 99
    /**
     * -30, -60 and -90 are day windows. Any other value makes startTime and endTime a custom
     * range.
     */
    var period = -30
    var startTime: Long = 0
    var endTime: Long = 0
    var page = 1
    var isLoading = false
    var hasMore = false

    /** The names that the record list's loader, filter dialog and listeners use. */
    val binding: BaseSwipeBinding get() = mBinding
    val adapter: TradingListAdapter get() = mAdapter
    /**
     * Each alias reads and writes the backing field itself, so setting tradeMode is seen through
     * modeFilter and mode.
     */
    var modeFilter by this::mode
    var tradeMode by this::mode
    var periodDays by this::period
    var pageNumber by this::page
    var isRefreshing by this::isLoading
    fun loadRecords(pageNumber: Int) = loadData(pageNumber)
    fun getTradeTypeText(type: Int) = modeLabel(type)
    fun getTimeRangeText(start: Long, end: Long, type: Int) = periodLabel(start, end, type)

    private val loadScope = MainScope()

    /**
     * Each call starts its own loader coroutine for the given page.
     */
    fun loadData(pageNumber: Int) {
        loadScope.launch { TradeListLoader(this@ActivityWalletRecord, pageNumber).load() }
    }

    /**
     * Builds the label of a record period
     *
     * @param start Start time
     * @param end   End time
     * @param type  Period in days (-30, -60, -90), any other value for a custom range
     * @return The label
     */
    fun periodLabel(start: Long, end: Long, type: Int): String {
        // -90, -60 and -30 ignore start and end. Any other type, for example 0, gives
        // formatDate(start) and formatDate(end) joined by "-".
        val time: CharSequence
        time = when (type) {
            -90 -> getString(R.string.wallet_record_filter_90_days)
            -60 -> getString(R.string.wallet_record_filter_60_days)
            -30 -> getString(R.string.wallet_record_filter_30_days)
            else -> TextFormatter.join(
                ChatUtils.formatDate(
                    start
                ), "-", ChatUtils.formatDate(end)
            )
        }
        return time.toString()
    }

    /**
     * Builds the label of a record mode
     *
     * @param type Record mode
     * @return The label, empty for an unknown mode
     */
    fun modeLabel(type: Int): String {
        // An unmatched mode such as 1 yields "", so the subtitle is blank.
        return when (type) {
            3 -> getString(R.string.wallet_record_transfer_in)
            4 -> getString(R.string.wallet_record_transfer_out)
            99 -> getString(R.string.wallet_record_filter_all)
            else -> ""
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(
            this, R.layout.activity_wallet_record
        )
        val bundle = getIntent().getExtras()
        if (bundle != null) {
            // Only fiatMoney and availableAmount are used, in footerText and actionText.
            val info = AppUtils.parseJson(
                ModelWalletInfo::class.java, bundle.getString("wallet_info", "")
            )
            mBinding.footerText.setText(info.fiatMoney.toString())
            mBinding.actionText.setText(info.availableAmount.toString())
        }
        mBinding.imageView.setOnClickListener(WalletRecordClickListener(this, 0))
        val layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.setLayoutManager(layoutManager)
        mAdapter = TradingListAdapter(this, mixArray)
        mBinding.recyclerView.setAdapter(mAdapter)
        mBinding.recyclerView.addOnScrollListener(ScrollDispatchListener(5, this))
        mBinding.swipeRefreshLayout.setOnRefreshListener(ActivityCallback<Any>(9, this))
        mBinding.titleText.setText(R.string.wallet_record_title)
        // These labels use the field initializers, mode 99 and period -30. The 30-day label
        // ignores startTime and endTime, which are still 0 here.
        mBinding.subtitleText.setText(modeLabel(mode))
        mBinding.detailText.setText(periodLabel(startTime, endTime, period))
        mBinding.rootLayout.setOnClickListener(WalletRecordClickListener(this, 1))
        // Sets the default window: start is midnight of today (see daysOffsetToMillis) minus 30
        // days, and end is that midnight itself.
        period = -30
        startTime = daysOffsetToMillis(period)
        endTime = daysOffsetToMillis(0)
        loadData(1)
    }

    override fun onDestroy() {
        loadScope.cancel()
        super.onDestroy()
    }

    companion object {
        /**
         * Alias of daysOffsetToMillis under another name.
         */
        fun dayOffsetTime(days: Int) = daysOffsetToMillis(days)

        /**
         * Shifts the start of the current day, read as a UTC date, by a number of days
         *
         * @param days Number of days to add, negative for the past
         * @return The shifted time in milliseconds
         */
        fun daysOffsetToMillis(days: Int): Long {
            val calendar = Calendar.getInstance()
            val nowCalendar = Calendar.getInstance()
            val time = nowCalendar.getTime()
            val dateString = SimpleDateFormat(
                "yyyy-MM-dd", Locale.getDefault()
            ).format(time)
            var millis: Long = 0
            if (!StringUtils.isEmpty(dateString)) {
                val dateFormat =
                    SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"))
                try {
                    val date = dateFormat.parse(dateString)
                    if (date != null) {
                        millis = date.getTime()
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            calendar.setTimeInMillis(millis)
            calendar.add(Calendar.DATE, days)
            return calendar.getTimeInMillis()
        }
    }
}
