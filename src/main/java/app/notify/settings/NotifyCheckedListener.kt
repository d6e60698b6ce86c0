package app.notify.settings

import android.widget.CompoundButton
import com.py.hichat.settings.notify.ActivityNotify
import com.py.hichat.util.UtilSavedSettings

/**
 * Each instance is bound to one switch, and i selects which saved setting it writes. Values above
 * 7 go to the master sound switch.
 */
class NotifyCheckedListener(
    private val activity: ActivityNotify,
    private val i: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(switch: CompoundButton, checked: Boolean) {
        when (i) {
            0 -> {
                UtilSavedSettings.enablePrivateSound = checked
                activity.updateSoundSettings()
            }
            1 -> {
                UtilSavedSettings.enableGroupSound = checked
                activity.updateSoundSettings()
            }
            // The master notification switch forces five dependent switches to its own state and
            // enables them only when it is on. Changing isChecked in code fires any listener those
            // switches carry.
            2 -> {
                UtilSavedSettings.notificationEnabled = checked
                activity.apply {
                    mBinding.switchPrivateMessage.isChecked = checked
                    mBinding.switchMessageContent.isChecked = checked
                    mBinding.switchGroupInvite.isChecked = checked
                    mBinding.switchRing.isChecked = checked
                    mBinding.switchVibrate.isChecked = checked

                    mBinding.switchPrivateMessage.isEnabled = checked
                    mBinding.switchMessageContent.isEnabled = checked
                    mBinding.switchGroupInvite.isEnabled = checked
                    mBinding.switchRing.isEnabled = checked
                    mBinding.switchVibrate.isEnabled = checked
                }
            }
            3 -> {
                UtilSavedSettings.notifyNewMsg = checked
                activity.updateNotifySettings()
            }
            4 -> {
                UtilSavedSettings.notifyMsgContent = checked
                activity.updateNotifySettings()
            }
            5 -> {
                UtilSavedSettings.notifyGroupInvite = checked
                activity.updateNotifySettings()
            }
            6 -> {
                // Sound and vibration both refresh through onRingVibrateChanged before the notify
                // settings are updated.
                UtilSavedSettings.notifySound = checked
                activity.apply {
                    onRingVibrateChanged()
                    updateNotifySettings()
                }
            }
            7 -> {
                UtilSavedSettings.notifyVibration = checked
                activity.apply {
                    onRingVibrateChanged()
                    updateNotifySettings()
                }
            }
            else -> {
                // Turning sound off also unchecks and disables the private and group sound
                // switches.
                UtilSavedSettings.enableSound = checked
                activity.mBinding.switchPrivateSound.isChecked = checked
                activity.mBinding.switchGroupSound.isChecked = checked

                activity.mBinding.switchPrivateSound.isEnabled = checked
                activity.mBinding.switchGroupSound.isEnabled = checked
            }
        }
    }

}
