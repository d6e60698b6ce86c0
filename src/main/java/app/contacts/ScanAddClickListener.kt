/*
 * Routes clicks on the scan-and-add screen to one of three actions, fixed by the kind given when
 * the listener is built.
 */
package app.contacts

import android.content.Intent
import android.provider.MediaStore
import android.view.View
import app.qr.QrCodeFragment
import com.py.hichat.contacts.ActivityScanAdd

/**
 * Kind 0 runs activity.onBackPressedDispatcher.onBackPressed(), kind 1 opens the image picker, and any other kind shows the QR
 * fragment.
 */
class ScanAddClickListener(
    private val activity: ActivityScanAdd,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }

            1 -> {
                val intent = Intent(Intent.ACTION_PICK)
                intent.setDataAndType(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*"
                )
                activity.permissionLauncher2.launch(intent)
            }

            else -> {
                // The QR fragment is shown as a dialog with an empty tag.
                QrCodeFragment().show(
                    activity.supportFragmentManager, ""
                )
            }
        }
    }
}
