/*
 * Click listener for the add-contact screen whose action is fixed at construction by kind. It
 * clears the search field, goes back, or builds a QR-only scan intent around ActivityScanAdd and
 * hands it to the activity's scanLauncher.
 */
package app.contacts

import com.journeyapps.barcodescanner.ScanOptions
import android.view.View
import com.py.hichat.contacts.ActivityAddContact
import com.py.hichat.contacts.ActivityScanAdd
import java.util.Arrays

class AddContactClickHandler(
    val contact: ActivityAddContact,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Kind 0 clears the search field, kind 1 calls onBackPressedDispatcher.onBackPressed(), and any other kind starts a scan.
        when (kind) {
            0 -> {
                contact.binding?.commentEdit?.setText("")
            }

            1 -> {
                contact.onBackPressedDispatcher.onBackPressed()
            }

            else -> {
                val integrator = ScanOptions()
                integrator.setCaptureActivity(ActivityScanAdd::class.java)
                // Only QR codes are decoded; any other barcode format is ignored by the scanner.
                integrator.setDesiredBarcodeFormats(Arrays.asList("QR_CODE"))
                val intent = integrator.createScanIntent(contact)
                contact.scanLauncher.launch(intent)
            }
        }
    }
}
