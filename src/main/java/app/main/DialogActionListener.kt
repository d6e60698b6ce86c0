package app.main

import android.app.AlertDialog
import android.view.View
import com.py.hichat.SplashActivity
import com.py.hichat.util.UtilSavedSettings

class DialogActionListener(
    private val dialog: AlertDialog,
    private val activity: SplashActivity,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Kind 0 declines and closes the splash activity; any other value records acceptance, starts
        // the SDKs and continues the launch.
        when (kind) {
            0 -> {
                dialog.dismiss()
                activity.finish()
            }

            else -> {
                UtilSavedSettings.agreementAccepted = true
                dialog.dismiss()
                activity.initSdks()
                activity.checkDomainsThenLaunch()
            }
        }
    }
}
