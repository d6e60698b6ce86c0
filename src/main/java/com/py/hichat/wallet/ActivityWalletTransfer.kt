/*
 * Handles a wallet transfer through TransferViewModel. Its data LiveData holds the
 * DataWalletQrcode target, which is filled from the wallet_qrcode extra on create or replaced by a
 * scan through handleScanResult. The two inputs get TransferTextWatcher with indices 1 and 0, and
 * five views get TransferClickListener with indices 0 to 4. statusData is observed through a
 * LiveDataObserver that wraps a CallbackDispatcher with code 5. The scan launcher uses
 * ActivityCallback code 10.
 */
package com.py.hichat.wallet

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.call.BaseActivity
import app.databinding.ActivityWalletTransferBinding
import app.forward.CallbackDispatcher
import app.forward.LiveDataObserver
import app.util2.AppUtils
import app.holder.ActivityCallback
import app.transfer.TransferViewModel
import app.trading.ui.TransferClickListener
import app.trading.ui.TransferTextWatcher
import strings.StringUtils
import com.py.hichat.wallet.model.DataWalletQrcode
import com.py.hichat.R
import com.journeyapps.barcodescanner.ScanContract
import com.google.gson.Gson
import org.json.JSONException
import org.json.JSONObject

class ActivityWalletTransfer : BaseActivity() {

    /**
     * As instance of the binding
     */
    lateinit var mBinding: ActivityWalletTransferBinding
    /** The binding under the name the transfer listeners, watcher and submitter use. */
    val binding: ActivityWalletTransferBinding get() = mBinding

    /**
     * As instance of the view model
     */
    lateinit var viewModel: TransferViewModel
    val resultLauncher = registerForActivityResult(
        ScanContract(),
        ActivityCallback(
            10, this
        )
    )

    /**
     * As watcher of second
     */
    val secondWatcher = TransferTextWatcher(this, 1)

    /**
     * As watcher of first
     */
    val firstWatcher = TransferTextWatcher(this, 0)
    /**
     * Same checks as the QR screen's handler, but a transfer code is read with Gson into
     * DataWalletQrcode and replaces viewModel.data in place. A JSONException shows a toast. The
     * handler relies on viewModel having been assigned in onCreate.
     */
    fun handleScanResult(result: String?) {
        if (StringUtils.isEmpty(result)) {
            return;
        }
        try {
            var currencyType = JSONObject(result).getString("currencyType");
            if (currencyType == "2") {
                // 转账
                var mixItem = Gson().fromJson(result, DataWalletQrcode::class.java)
                viewModel.data.setValue(mixItem)
            }
        } catch (e: JSONException) {
            showToast(getString(R.string.error_unknown_error))
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(
            this, R.layout.activity_wallet_transfer
        )
        // The view model is scoped to this activity, so it outlives a configuration change. On
        // recreation the extra is applied again, replacing a value set by a scan.
        viewModel = ViewModelProvider(this).get(
            TransferViewModel::class.java
        )
        val bundle = getIntent().getExtras()
        if (bundle != null) {
            val data = AppUtils.parseJson(
                DataWalletQrcode::class.java, bundle.getString("wallet_qrcode", "")
            )
            viewModel.data.setValue(data)
        }
        mBinding.firstLabel.setText(getString(R.string.transfer_first_label))
        mBinding.secondInput.addTextChangedListener(secondWatcher)
        mBinding.firstInput.addTextChangedListener(firstWatcher)
        mBinding.firstIcon.setOnClickListener(TransferClickListener(this, 0))
        mBinding.fourthIcon.setOnClickListener(TransferClickListener(this, 1))
        mBinding.secondIcon.setOnClickListener(TransferClickListener(this, 2))
        mBinding.thirdIcon.setOnClickListener(TransferClickListener(this, 3))
        mBinding.secondLabel.setOnClickListener(TransferClickListener(this, 4))
        val statusCallback = CallbackDispatcher(
            5, this
        )
        // With this activity as lifecycle owner, status updates stop once the activity is
        // destroyed.
        viewModel.statusData.observe(
            this, LiveDataObserver(statusCallback)
        )
    }

    companion object {
    }
}
