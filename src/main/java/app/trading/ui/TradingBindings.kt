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
