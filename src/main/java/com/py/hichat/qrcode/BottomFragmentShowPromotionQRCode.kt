/*
 * Shows a bottom sheet with a promotion sign-up QR code for the logged-in member, and lets the
 * user copy or share its link. onCreate builds the link once from the member id, which is
 * encrypted and then URL-encoded, and loads the logo. onCreateView draws the QR bitmap from both
 * and wires the buttons. Sharing first asks for storage permission through a launcher. Only when
 * it is granted is the bitmap written to the cache and a chooser opened. The link string and the
 * QR bitmap are fields shared across these steps.
 */
package com.py.hichat.qrcode

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import app.util5.AppUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.py.hichat.models.LoginInfoData
import com.py.hichat.util.UtilAES
import com.py.hichat.util.UtilTools
import com.qy.hailiao.R
import com.qy.hailiao.databinding.FragmentBottomShowPromotionQrCodeBinding
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URLEncoder

class BottomFragmentShowPromotionQRCode : BottomSheetDialogFragment() {
    private lateinit var mBinding: FragmentBottomShowPromotionQrCodeBinding
    /**
     * Decoded in onCreate and drawn into the QR code by the encode call in onCreateView.
     */
    private var mLogo: Bitmap? = null
    private var mQRCodeBitmap: Bitmap? = null
    /**
     * Set in onCreate, so it is non-null by onCreateView, where it is force-unwrapped. It is also
     * the text that is copied and shared.
     */
    private var qrCodeStr: String? = null

    companion object {
        fun newInstance(): BottomFragmentShowPromotionQRCode {
            return BottomFragmentShowPromotionQRCode()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        mLogo = BitmapFactory.decodeResource(resources, R.mipmap.rounded_square_masked)
        // Every ".0" is removed from the member id before encryption, so a stored "123.0" becomes
        // "agentId=123". The encrypted result is then URL-encoded, so characters reserved in URLs
        // are escaped before it becomes the whole query string.
        val cryptData = UtilAES.encryptP("agentId=" + LoginInfoData.memberId.replace(".0", ""))
        Log.e("cryptData", cryptData);
        val encodeCryptData  = URLEncoder.encode(cryptData, "UTF-8");
        qrCodeStr = "https://chat.example/pub/#/signUp?" + encodeCryptData;

        Log.v("qrCodeStr", qrCodeStr.toString())
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Open the sheet fully expanded
        dialog.setOnShowListener {
            // The listener runs after the dialog is shown, so the BottomSheetDialog and its
            // behaviour already exist when the state is set.
            val sheetDialog = getDialog() as BottomSheetDialog
            val behavior = sheetDialog.getBehavior()
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentBottomShowPromotionQrCodeBinding.inflate(inflater, container, false)

        // The QR side length is the dp_200 dimension in pixels. Both force-unwraps rely on
        // onCreate having set the link and the logo, and the fragment lifecycle calls onCreate
        // before onCreateView.
        mQRCodeBitmap = AppUtils.encodeQrWithLogo(
            qrCodeStr!!, resources.getDimensionPixelSize(R.dimen.dp_200), mLogo!!
        )
        mBinding.tvLinkMsg.setText(qrCodeStr);
        mBinding.imgQRCode.setImageBitmap(mQRCodeBitmap)
        mBinding.imgClose.setOnClickListener { dismiss() }
        // This only asks for the permission. Saving and sharing happen in the launcher callback,
        // and a denial does nothing.
        mBinding.imgShare.setOnClickListener { requestShareLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE) }
        mBinding.imgCopyLink.setOnClickListener {
            qrCodeStr?.let {
                UtilTools.copyText(it, requireContext())
            }
        }
        return mBinding.root
    }

    /**
     * Registered as a property initializer, so registration happens at construction, before the
     * fragment is created, as the Activity Result API requires.
     */
    private val requestShareLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()){ isGranted ->
            if (isGranted) {
                saveAndShareImage(mQRCodeBitmap!!)
            }
        }

    /**
     * Each share overwrites the same cache file images/image.png. The file is then exposed through
     * FileProvider with the authority package name plus ".fileprovider", which must match a
     * provider declared for the app that covers that cache folder. The chooser receives the image
     * as EXTRA_STREAM with read access granted, and the formatted link as EXTRA_TEXT. An
     * IOException while writing is only printed, and no chooser opens.
     */
    private fun saveAndShareImage(bitmap: Bitmap) {
        val file: File
        try {
            file = File(requireContext().cacheDir, "images")
            file.mkdirs()
            val out = FileOutputStream(file.toString() + "/image.png")
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            out.close()
            val newFile = File(requireContext().cacheDir, "images");
            val imagePath = File(newFile, "image.png");
            val contentUri =
                FileProvider.getUriForFile(
                    requireContext(),
                    requireContext().packageName + ".fileprovider",
                    imagePath
                )
            if (contentUri != null) {
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                shareIntent.setDataAndType(
                    contentUri,
                    requireContext().contentResolver.getType(contentUri)
                )
                shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri)
                val shareText = getString(R.string.promotion_link_msg_format);
                // The format resource is expected to hold one placeholder, which receives the
                // link.
                val shareTxt = String.format(shareText, qrCodeStr);
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareTxt);
                startActivity(Intent.createChooser(shareIntent, getString(R.string.promotion_share_msg)))
            }
        } catch (err: IOException) {
            err.printStackTrace()
        }
    }

}
