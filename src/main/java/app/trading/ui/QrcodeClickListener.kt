/*
 * Maps a tap on the wallet QR screen to one action chosen by the integer fixed at construction: go
 * back, scan a QR code, copy the account, share the QR bitmap or save it to the gallery. Copy and
 * share run in a new main-dispatcher coroutine scope. Share and the gallery save skip silently
 * while the activity's qrBitmap is null.
 */
package app.trading.ui

import android.Manifest
import android.icu.text.SimpleDateFormat
import android.os.Build
import android.view.View
import app.util5.ChatUtils
import com.py.hichat.contacts.ActivityScanAdd
import com.py.hichat.wallet.ActivityWalletQrcode
import com.journeyapps.barcodescanner.ScanOptions
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.util.Arrays
import java.util.Date
import java.util.Locale

class QrcodeClickListener(
    private val activity: ActivityWalletQrcode,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Any value other than 0 to 3 reaches the save branch.
        when (action) {
            0 -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }

            1 -> {
                // Only QR codes are accepted and the scan screen is ActivityScanAdd.
                // close_display_qrcode=true is passed to it as an extra.
                val scannerIntent = ScanOptions().apply {
                    setCaptureActivity(ActivityScanAdd::class.java)
                    setDesiredBarcodeFormats(Arrays.asList("QR_CODE"))
                }.apply {
                    addExtra("close_display_qrcode", true)
                }
                activity.resultLauncher.launch(scannerIntent)
            }

            2 -> {
                MainScope().launch {
                    CopyWalletAccountTask(activity)
                }
            }

            3 -> {
                activity.qrBitmap?.let { bitmap ->
                    MainScope().launch {
                        QrShareLauncher(activity, bitmap).share()
                    }
                }
            }

            else -> {
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && activity.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    activity.permissionLauncher.launch(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                } else {
                    // The file name is Picture_ plus the local time to the second, so two saves
                    // within one second get the same name.
                    activity.qrBitmap?.let { bitmap ->
                        val fileName = "Picture_" + SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
                            .format(Date())

                        ChatUtils.saveImageToGallery(
                            activity,
                            bitmap,
                            fileName,
                            "png"
                        )
                    }
                }
            }
        }
    }
}
