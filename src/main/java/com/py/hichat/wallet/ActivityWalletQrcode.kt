/*
 * Shows a wallet account's QR screen. The account comes from the wallet_account extra and fills
 * the header binding, five views get QrcodeClickListener with indices 0 to 4, and QrBitmapLoader
 * runs in a main-thread coroutine scope that onDestroy cancels. A scan launcher is registered with
 * ActivityCallback code 8, and handleScanResult turns a transfer code into a launch of
 * ActivityWalletTransfer.
 */
package com.py.hichat.wallet

import com.py.hichat.R
import android.graphics.Bitmap
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.call.BaseActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.databinding.ProfileHeaderBinding
import app.holder.ActivityCallback
import app.trading.ui.QrBitmapLoader
import app.trading.ui.QrcodeClickListener
import strings.StringUtils
import app.util5.ChatUtils
import com.journeyapps.barcodescanner.ScanContract
import org.json.JSONException
import org.json.JSONObject

class ActivityWalletQrcode : BaseActivity() {

    /**
     * As instance of the binding
     */
    lateinit var mBinding: ProfileHeaderBinding
    val binding: ProfileHeaderBinding get() = mBinding

    /**
     * As bitmap
     */
    var qrBitmap: Bitmap? = null
    var walletAccount: String = ""
    /**
     * Lives from construction until onDestroy cancels it.
     */
    private val qrScope = MainScope()
    /**
     * A null or empty result returns at once. The text must be a JSON object with a currencyType;
     * JSONObject.getString coerces a number, so {"currencyType":2} matches "2". Only that case
     * forwards the raw string as the wallet_qrcode extra, and ActivityWalletTransfer parses it
     * again. Any other type does nothing. A malformed string or a missing key throws
     * JSONException, which is only logged.
     */
    fun handleScanResult(result: String?) {
        if (StringUtils.isEmpty(result)) {
            return;
        }
        try {
            var currencyType = JSONObject(result).getString("currencyType");
            if (currencyType == "2") {
                // 转账
                var mixConfig = Bundle()
                mixConfig.putString("wallet_qrcode", result)
                ChatUtils.startActivityWithExtras(
                    this@ActivityWalletQrcode,
                    ActivityWalletTransfer::class.java,
                    mixConfig
                )
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * registerForActivityResult must run before the activity starts, and a property initializer
     * runs during construction.
     */
    val resultLauncher = registerForActivityResult(ScanContract(),
        ActivityCallback(
            8, this
        )
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = getIntent().getExtras()
        if (bundle != null) {
            // Falls back to "" when the extra lacks the key.
            walletAccount = bundle.getString("wallet_account", "")

        }
        mBinding = DataBindingUtil.setContentView(
            this, R.layout.activity_wallet_qrcode
        )
        mBinding.nameText.setText(getString(R.string.wallet_qr_name_label))
        mBinding.statusText.setText(walletAccount)
        mBinding.avatar.setOnClickListener(QrcodeClickListener(this, 0))
        mBinding.menuIcon.setOnClickListener(QrcodeClickListener(this, 1))
        mBinding.coverImage.setOnClickListener(QrcodeClickListener(this, 2))
        mBinding.actionContainer.setOnClickListener(QrcodeClickListener(this, 3))
        mBinding.infoContainer.setOnClickListener(QrcodeClickListener(this, 4))
        // The loader runs on the main dispatcher. Cancelling qrScope in onDestroy stops it if the
        // activity finishes first.
        qrScope.launch { QrBitmapLoader(this@ActivityWalletQrcode).load() }
    }

    override fun onDestroy() {
        qrScope.cancel()
        super.onDestroy()
    }

    companion object {
    }
}
