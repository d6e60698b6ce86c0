/*
 * Handles taps on the permission-denied dialog, where callbackId, not the tapped button, picks the
 * action: 0 opens this app's system settings page and any other id goes back.
 */
package app.photos

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings

internal class PermissionDialogListener(private val fragment: GalleryFragment, private val callbackId: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (callbackId) {
            0 -> {
                // Open this app's system settings page
                val intent = Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    data = Uri.fromParts("package", fragment.activity?.packageName, null)
                }
                // Launching through the fragment's settingsLauncher sends the settings return to
                // the fragment's result handler.
                fragment.settingsLauncher.launch(intent)
            }
            else -> {
                // A back press lets the activity's registered callbacks decide how to leave, and
                // it does nothing once the fragment is detached.
                fragment.activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }
}
