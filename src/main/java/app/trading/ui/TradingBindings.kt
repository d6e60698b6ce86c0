package app.trading.ui

import app.databinding.BaseItemBinding

/*
 * The transfer confirmation sheet's names for the views of fragment_bottom_wallet_transfer
 * (BaseItemBinding): the transfer's account, amount, fee and received amount, the error line, the
 * trade-password input, and the close, back and submit controls.
 */
internal val BaseItemBinding.accountText get() = textView1
internal val BaseItemBinding.amountText get() = textView2
internal val BaseItemBinding.feeText get() = textView6
internal val BaseItemBinding.realAmountText get() = textView7
internal val BaseItemBinding.errorText get() = textView5
internal val BaseItemBinding.amountInput get() = editText
internal val BaseItemBinding.closeButton get() = frameLayout
internal val BaseItemBinding.backButton get() = textView4
internal val BaseItemBinding.submitButton get() = textView3

/*
 * The trader row's names for the views of item_trader_order (ChartBase): the follow button, the
 * avatar and its frame, the revenue chart, and the followers, lead days, PnL, ROI, share ratio,
 * name and win rate texts.
 */
internal val app.databinding.ChartBase.btnFollow get() = textView
internal val app.databinding.ChartBase.avatarFrame get() = dnaLayout
internal val app.databinding.ChartBase.ivTraderAvatar get() = imageButton
internal val app.databinding.ChartBase.lcRevenue get() = lineChart
internal val app.databinding.ChartBase.tvFollowers get() = textView19
internal val app.databinding.ChartBase.tvLeadDays get() = textView2
internal val app.databinding.ChartBase.tvPnl get() = textView3
internal val app.databinding.ChartBase.tvRoi get() = textView4
internal val app.databinding.ChartBase.tvShareRatio get() = textView5
internal val app.databinding.ChartBase.tvTraderName get() = textView6
internal val app.databinding.ChartBase.tvWinRate get() = textView7

/* The wallet record screen's filter texts in activity_wallet_record (BaseSwipeBinding). */
internal val app.databinding.BaseSwipeBinding.tradeTypeText get() = subtitleText
internal val app.databinding.BaseSwipeBinding.timeRangeText get() = detailText
