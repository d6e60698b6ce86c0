/*
 * Shows the logged-in user's own add-contact QR code in a bottom sheet and offers close, scan,
 * share and save actions. onCreate builds the link from the username and member id. onCreateView
 * draws it with the logo and wires the buttons to activity-result launchers registered at
 * construction. Share and save each first request a media permission chosen by SDK level, and the
 * work runs only in the grant callback. A scan returns through scanResultLauncher into
 * parseContent, which takes the username out of the scanned link and then either warns about
 * scanning oneself or opens the add-contact screen.
 */
package com.py.hichat.qrcode

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import app.util5.AppUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import com.py.hichat.contacts.ActivityAddContact
import com.py.hichat.contacts.ActivityScanAdd
import com.py.hichat.models.LoginInfoData
import com.py.hichat.util.UtilTools
import com.py.hichat.util.WarningDialogFragment
import com.qy.hailiao.R
import com.qy.hailiao.databinding.FragmentBottomShowQrCodeBinding
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

class BottomFragmentShowQRCode : BottomSheetDialogFragment() {
    private lateinit var mBinding: FragmentBottomShowQrCodeBinding
    private var mLogo: Bitmap? = null
    private var mQRCodeBitmap: Bitmap? = null
    private var qrCodeStr: String? = null

    companion object {
        fun newInstance(): BottomFragmentShowQRCode {
            return BottomFragmentShowQRCode()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        mLogo = BitmapFactory.decodeResource(resources, R.mipmap.rounded_square_masked)
        // Username, id and an app tag are query parameters placed after the '#', that is, inside
        // the URL fragment. parseContent reads username back from exactly that position, so this
        // layout and the parser must change together.
        qrCodeStr = ("https://chat.example"
                + "/fe/#/AddUser?username=" + LoginInfoData.username
                + "&id=" + LoginInfoData.memberId
                + "&app=hailiao")

        Log.v("qrCodeStr", qrCodeStr.toString())
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentBottomShowQrCodeBinding.inflate(inflater, container, false)
        // Both force-unwraps hold because onCreate runs first in the fragment lifecycle and sets
        // these fields.
        mQRCodeBitmap = AppUtils.encodeQrWithLogo(
            qrCodeStr!!, resources.getDimensionPixelSize(R.dimen.dp_200), mLogo!!
        )
        mBinding.imgQRCode.setImageBitmap(mQRCodeBitmap)
        mBinding.imgClose.setOnClickListener { dismiss() }

        mBinding.imgScan.setOnClickListener {
            // The scan is started as a plain StartActivityForResult with an intent built from
            // ScanOptions. This lets the custom capture screen ActivityScanAdd be used, and the
            // result is decoded by hand in scanResultLauncher. Only the QR code format is
            // requested.
            val options = ScanOptions()
            options.setCaptureActivity(ActivityScanAdd::class.java)
            options.setDesiredBarcodeFormats(ScanOptions.QR_CODE)
            scanResultLauncher.launch(options.createScanIntent(requireContext()))
        }
        mBinding.imgShare.setOnClickListener {
            // From Android 13 (TIRAMISU), READ_MEDIA_IMAGES is requested instead of
            // WRITE_EXTERNAL_STORAGE. Saving below uses the same split.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requestShareLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES)
            } else {
                requestShareLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
        mBinding.imgSavePic.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requestSaveLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES)
            } else {
                requestSaveLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
        return mBinding.root
    }

    /**
     * On denial, a cancelable error dialog explains the missing permission, and its OK button
     * opens this app's system details screen. NEW_TASK is added to that intent, and a failure to
     * start it is only printed.
     */
    private val requestShareLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                saveAndShareImage(mQRCodeBitmap!!)
            } else {
                val err = WarningDialogFragment.Builder(
                    requireActivity()
                )
                err.setCancelable(true)
                err.setType(WarningDialogFragment.Type.ERROR)
                err.setContent(getString(R.string.storage_permission_not_granted))
                err.setNegativeButton(R.string.common_cancel, null)
                err.setPositiveButton(
                    R.string.common_ok
                ) {
                    val intent = Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", requireActivity().packageName, null)
                    )
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    try {
                        startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                err.show()
            }
        }

    /**
     * Unlike sharing, a denied save shows nothing. The image name is a fixed prefix plus the
     * member id as stored, so memberId "7" gives that prefix followed by "7", with ".jpg" added in
     * saveImage.
     */
    private val requestSaveLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                if (mQRCodeBitmap != null) {
                    saveImage(mQRCodeBitmap!!, "Hailiao_" + LoginInfoData.memberId);
                }
            }
        }

    /**
     * On Android 10 (Q) and later, the image goes through MediaStore. A new row in the shared
     * images collection under Pictures yields the URI to stream into. Earlier versions write
     * straight into the public Pictures directory. Either way the bitmap is written as JPEG at
     * quality 100 and the stream is closed. A media-scan broadcast is then sent for the URI and a
     * toast confirms the save.
     */
    private fun saveImage(bitmap: Bitmap, name: String) {

        val fos: OutputStream?
        val imageUri: Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            requireActivity().contentResolver.also { resolver ->
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, "$name.jpg")
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
                    put(
                        MediaStore.MediaColumns.RELATIVE_PATH,
                        Environment.DIRECTORY_PICTURES
                    )
                }
                imageUri = resolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    contentValues
                )!!
                fos = resolver.openOutputStream(imageUri)
            }
        } else {
            val imagesDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES
            ).toString()


            val image = File(imagesDir, "$name.jpg")
            fos = FileOutputStream(image)
            imageUri = Uri.fromFile(image);
        }
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
        // openOutputStream returns a nullable stream, so fos may be null on the MediaStore path,
        // hence the safe calls.
        fos?.close()
        val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        mediaScanIntent.setData(imageUri)
        requireActivity().sendBroadcast(mediaScanIntent)
        Toast.makeText(requireContext(), R.string.save_qr_code_msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Writes the PNG to the cache file images/image.png, overwriting any earlier share, and shares
     * it through the app's FileProvider authority. The accompanying text here is the welcome
     * string, not the link.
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
                shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.splash_welcome))
                startActivity(Intent.createChooser(shareIntent, getString(R.string.share_qr_code_msg)))
            }
        } catch (err: IOException) {
            err.printStackTrace()
        }
    }

    /**
     * A cancelled scan (result code not OK) is ignored. ScanContract().parseResult reads the
     * scanner's extras from the returned intent. When it yields no contents but the intent exists,
     * the "contents" extra is read directly instead.
     */
    private val scanResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val intentResult = ScanContract().parseResult(result.resultCode, result.data)
                if (intentResult != null) {
                    if (intentResult.contents != null) {
                        Log.e("Scanned from Image: ", intentResult.contents)
                        parseContent(intentResult.contents)
                    } else if (result.data != null) {
                        // Result picked from the album carries the decoded text as an extra
                        val content = result.data?.getStringExtra("contents")
                        Log.e("contents from Album", content!!)
                        parseContent(content);
                    }
                }
            }
        }

    // The username is read from the query of the URL fragment
    private fun parseContent(contents: String?) {
        // Example: a scanned text whose part after '#' is "/AddUser?username=bob&id=7" gives the
        // fragment "/AddUser?username=bob&id=7". Parsed again, that yields the username "bob".
        // Null contents or a text with no fragment makes a !! throw. That exception, like any
        // other in this block, ends in the scan-failed toast.
        try {
            val uri: Uri = contents?.let { Uri.parse(it) }!!
            Log.v("uri", uri.toString())
            val uriFragment: Uri = uri.fragment?.let { Uri.parse(it) }!!
            val userName = uriFragment.getQueryParameter("username")
            // Text without a username parameter is ignored silently, and the sheet stays open.
            if (userName != null) {
                // Scanning one's own code, as built in onCreate, lands here and only shows a
                // toast.
                if (userName == LoginInfoData.username) {
                    Toast.makeText(requireContext(), R.string.contacts_self_add, Toast.LENGTH_SHORT)
                        .show()
                } else {
                    val addContactBundle = Bundle()
                    addContactBundle.putString("KEY_USER_NAME", userName)
                    UtilTools.changeActivity(
                        requireContext(), ActivityAddContact::class.java, addContactBundle
                    )
                }
                // Dismissed after either outcome, so the sheet does not stay up after the
                // self-scan toast or over the opened add-contact screen.
                dismiss()
            }
        } catch (err: Exception) {
            Toast.makeText(requireContext(), R.string.qr_code_scan_failed_msg, Toast.LENGTH_SHORT)
                .show()
        }
    }
}
