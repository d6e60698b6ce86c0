/*
 * Shows the receipt of a finished transfer. It parses the wallet_transfer and
 * wallet_transfer_detail extras into DataTransfer and ModelWalletTransferDetail. From them it
 * fills the amount, fee, real amount, account, order number and formatted creation time. Two
 * buttons get OrderDetailClickListener with indices 0 and 1.
 */
package com.py.hichat.wallet

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.call.BaseActivity
import app.databinding.WalletTransferCompletedBinding
import app.util2.AppUtils
import app.trading.ui.OrderDetailClickListener
import app.util5.ChatUtils
import com.py.hichat.wallet.model.DataTransfer
import com.py.hichat.wallet.model.ModelWalletTransferDetail
import com.py.hichat.R

class ActivityWalletTransferCompleted : BaseActivity() {

    /**
     * As instance of the binding
     */
    lateinit var mBinding: WalletTransferCompletedBinding

    /**
     * As instance of the transfer
     */
    var transfer: DataTransfer? = null

    /**
     * As instance of the transfer detail
     */
    var transferDetail: ModelWalletTransferDetail? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(
            this, R.layout.activity_wallet_transfer_completed
        )
        val bundle = getIntent().getExtras()
        if (bundle != null) {
            // A missing key gives "" for the parser.
            val transfer_str = bundle.getString("wallet_transfer", "")
            val transferDetail_str = bundle.getString("wallet_transfer_detail", "")
            transfer = AppUtils.parseJson(DataTransfer::class.java, transfer_str)
            transferDetail =
                AppUtils.parseJson(ModelWalletTransferDetail::class.java, transferDetail_str)
        }
        mBinding.titleText.setText(getString(R.string.transfer_completed_title))
        // The six fields are filled only when both objects parsed to non-null. Otherwise they keep
        // their layout text, while the title is still set.
        if (transfer != null && transferDetail != null) {
            // The !! is needed because transfer is a mutable property, which Kotlin cannot
            // smart-cast after the null check.
            mBinding.amountText.setText(transfer!!.amount)
            mBinding.feeText.setText(transfer!!.fee)
            mBinding.realAmountText.setText(transfer!!.realAmount)
            mBinding.accountText.setText(transfer!!.account)
            mBinding.orderNumberText.setText(transferDetail!!.orderNumber)
            mBinding.createTimeText
                .setText(ChatUtils.formatFullDateTime(transferDetail!!.createTime))
        }
        // The buttons are wired whether or not the extras were present.
        mBinding.confirmButton.setOnClickListener(OrderDetailClickListener(this, 0))
        mBinding.doneButton.setOnClickListener(OrderDetailClickListener(this, 1))
    }

    companion object {
    }
}
