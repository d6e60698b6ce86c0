/*
 * Shows a dialog with a QR code for a URL made of a fixed prefix plus the URL-encoded output of
 * AppUtils.encryptWithStaticKey applied to the member id, with actions to close, request
 * write-storage permission (answered by TaskDispatcher with 25) and copy the URL. onCreate builds
 * qrContent and loads logoBitmap, and onCreateView draws the code from both, relying on the
 * fragment lifecycle to call onCreate first.
 */
package app.qr

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.LinearImageBinding
import app.forward.ExpandSheetListener
import app.ui.BaseDialogFragment
import app.util.TaskDispatcher
import app.util5.AppUtils
import androidx.databinding.DataBindingUtil
import com.py.hichat.models.LoginInfoData
import com.py.hichat.models.isChinaUser
import androidx.activity.result.contract.ActivityResultContracts
import java.net.URLEncoder

class QrCodeDialog : BaseDialogFragment() {
    lateinit var mBinding: LinearImageBinding
    var qrContent: String? = null
    var qrBitmap: Bitmap? = null
    var logoBitmap: Bitmap? = null
    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is started.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { TaskDispatcher(25, this).onResult(it) }

    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(0, 2132017163)
        logoBitmap = BitmapFactory.decodeResource(resources, 2131755020)
        // Removes every ".0" from the id, so "1234.0" becomes "1234".
        val agentParam = "agentId=" + LoginInfoData.memberId.replace(".0", "")
        val encryptedData: String = AppUtils.encryptWithStaticKey(agentParam)
        Log.e("cryptData", encryptedData)
        val qrCodeStr = "https://signup.example/pub/#/signUp?"
        // Escapes reserved characters of the encrypted text so it survives as the query part after
        // the fixed prefix.
        val encodedData = URLEncoder.encode(encryptedData, "UTF-8")
        qrContent = qrCodeStr + encodedData
        Log.v("qrCodeStr", qrContent.toString())
    }

    override
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, 2131558596, container, false)
        // Both values are set in onCreate; a logo resource that fails to decode leaves logoBitmap
        // null and the !! here throws.
        qrBitmap = AppUtils.encodeQrWithLogo(
            qrContent!!,
            resources.getDimensionPixelSize(2131165377),
            logoBitmap!!
        )
        // For these users the URL text and the copy action are hidden, leaving only the image and
        // the other actions.
        if (isChinaUser) {
            mBinding.titleView.visibility = View.GONE
            mBinding.firstLayout.visibility = View.GONE
        }
        val tv = mBinding.titleView
        tv.text = qrContent
        mBinding.secondImage.setImageBitmap(qrBitmap)
        // Indexes map to QrDialogClickListener actions: 0 closes, 1 requests storage permission, 2
        // copies qrContent.
        mBinding.imageView.setOnClickListener(QrDialogClickListener(this, 0))
        mBinding.secondLayout.setOnClickListener(QrDialogClickListener(this, 1))
        mBinding.firstLayout.setOnClickListener(QrDialogClickListener(this, 2))
        return mBinding.root
    }

    override
    fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(ExpandSheetListener(this, 15))
        return dialog
    }
}
