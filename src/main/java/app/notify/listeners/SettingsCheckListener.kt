/*
 * Routes a compound button's checked change to a setting chosen by the mode fixed at construction.
 * Modes 0, 1, 4 and 5 store the new state in UtilSavedSettings fields, while modes 2, 3 and any
 * other value only write it to the error log.
 */
package app.notify.listeners

import android.util.Log
import android.widget.CompoundButton
import com.py.hichat.settings.image.ActivityImage
import com.py.hichat.util.UtilSavedSettings

/**
 * کلاس شنونده تغییر وضعیت سوییچ ها
 */
class SettingsCheckListener(@JvmField val mode: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonCompoundView: CompoundButton, isChecked: Boolean) {
        // The mode is read on every change, so one listener instance always targets the same
        // setting; for example mode 5 with isChecked true sets enableVibrate to true.
        when (mode) {
            /*** حالت پخش خودکار ***/
            0 -> {
                ActivityImage.DEFAULT_FLAG
                UtilSavedSettings.autoPlayVideo = isChecked
            }
            /*** حالت کیفیت بالا ***/
            1 -> {
                ActivityImage.DEFAULT_FLAG
                UtilSavedSettings.imageVideoHighQuality = isChecked
            }
            /*** حالت دریافت پیام جدید  ***/
            2 -> {
                Log.e("swhNotifyNewMsg", isChecked.toString())
            }
            /*** حالت دریافت پیام در تگ ***/
            3 -> {
                Log.e("swhNotifyTagMsg", isChecked.toString())
            }
            /*** حالت صدای اعلان ***/
            4 -> {
                UtilSavedSettings.enableSound = isChecked
            }
            /*** حالت لرزش ***/
            5 -> {
                UtilSavedSettings.enableVibrate = isChecked
            }

            else -> {
                Log.e("swhNotifyNewMsg", isChecked.toString())
            }
        }
    }
}
