/*
 * One listener class serves several MainActivity controls, chosen by kind. Kinds 0 to 3 switch to
 * tabs 1, 2, 3 and 5, and any other kind opens the system notification settings for this app.
 */
package app.main

import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View
import com.py.hichat.MainActivity

class MainActivityClickListener(
    private val activity: MainActivity,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                activity.switchTab(1)
            }

            1 -> {
                activity.switchTab(2)

            }

            2 -> {
                activity.switchTab(3)
            }

            3 -> {
                activity.switchTab(5)
            }

            else -> {
                val intent = Intent("android.settings.APP_NOTIFICATION_SETTINGS").apply {
                    putExtra("android.provider.extra.APP_PACKAGE", activity.packageName)
                }
                // Devices with no handler for that settings action throw
                // ActivityNotFoundException, which is logged instead of crashing the click.
                try {
                    activity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
        }
    }
}
