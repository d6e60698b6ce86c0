/*
 * Handles a click according to mode: 0 opens this app's system details settings page, and any
 * other value cancels the activity's current call, clears its upload and loading flags and
 * finishes it, first starting MainActivity if it is not alive.
 */
package app.call

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import app.util5.ChatUtils
import com.py.hichat.MainActivity

class ActionClickListener(
	@JvmField val activity: BaseActivity,
	@JvmField val mode: Int
) : View.OnClickListener {
	override fun onClick(view: View) {
		when (mode) {
			0 -> {
				// Opens the system settings page of this app
				try {
					val intent = Intent()
					intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
					intent.data = Uri.fromParts("package", activity.packageName, null)
					// NEW_TASK starts the settings screen as its own task; any exception thrown
					// while starting it is only logged.
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
					activity.startActivity(intent)
				} catch (err: Exception) {
					err.printStackTrace()
				}
			}

			else -> {
				if (activity.currentCall != null) activity.currentCall!!.cancel()
				activity.isUploading = false
				activity.isLoadingRequest = false
				if (!MainActivity.isAlive) {
					ChatUtils.startActivityWithExtras(activity, MainActivity::class.java, null)
				}
				activity.finish()
			}
		}
	}
}
