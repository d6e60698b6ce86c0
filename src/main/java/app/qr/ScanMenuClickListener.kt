/*
 * Routes clicks for QrCodeFragment by actionId: 0 dismisses, 1 opens a QR-only scanner with
 * ActivityScanAdd as the capture screen, 2 and 3 request an image permission through two different
 * launchers, and any other value opens the system settings page for this app.
 */
package app.qr

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import com.py.hichat.contacts.ActivityScanAdd
import java.util.Arrays
import com.journeyapps.barcodescanner.ScanOptions

class ScanMenuClickListener(
    val host: QrCodeFragment,
    val actionId: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val fragment = host
        when (actionId) {
            0 -> fragment.dismiss()
            1 -> {
                val intent = ScanOptions()
                intent.setCaptureActivity(ActivityScanAdd::class.java)
                intent.setDesiredBarcodeFormats(Arrays.asList("QR_CODE"))
                fragment.scanLauncher.launch(intent.createScanIntent(fragment.requireContext()))
            }
            2 -> {
                // From API 33 the granular READ_MEDIA_IMAGES permission is requested; earlier
                // versions request WRITE_EXTERNAL_STORAGE.
                if (Build.VERSION.SDK_INT >= 33) {
                    fragment.contactLauncher.launch("android.permission.READ_MEDIA_IMAGES")
                } else {
                    fragment.contactLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE")
                }
            }
            3 -> {
                if (Build.VERSION.SDK_INT >= 33) {
                    fragment.galleryLauncher.launch("android.permission.READ_MEDIA_IMAGES")
                } else {
                    fragment.galleryLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE")
                }
            }
            else -> {
                // Reached with actionId 4 from the permission-denied dialog in ScanResultHandler;
                // NEW_TASK is added, and a failure to start is only printed.
                val intent = Intent(
                    "android.settings.APPLICATION_DETAILS_SETTINGS",
                    Uri.fromParts("package", fragment.requireActivity().getPackageName(), null)
                )
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                try {
                    fragment.startActivity(intent, null)
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
        }
    }
}
