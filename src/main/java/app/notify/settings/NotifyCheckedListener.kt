/*
 * Keeps the notification values in UtilSavedSettings in step with the switches on the notify
 * screen: each change writes the checked state to one saved field, chosen by the setting number.
 * Two cases cascade into other switches: setting 2 checks and enables, or unchecks and disables,
 * switchG, switchC, switchE, switchH and switchI together, and the fallback does the same for
 * switchB and switchF. Cases 0 and 1 then call resetSwitchAIfUnused, and cases 3 to 7 call
 * resetSwitchDIfUnused. Cases 6 and 7 also call updateNotificationChannel before that reset.
 */
package app.notify.settings

import android.widget.CompoundButton
import com.py.hichat.settings.notify.ActivityNotify
import com.py.hichat.util.UtilSavedSettings

/**
 * Each instance is bound to one switch, and setting selects which saved value it writes. Values above
 * 7 go to the master sound switch.
 */
class NotifyCheckedListener(
    private val activity: ActivityNotify,
    private val setting: Int
) : CompoundButton.OnCheckedChangeListener {
    /**
     * The switch argument is never read; only setting and checked decide the effect.
     */
    override fun onCheckedChanged(switch: CompoundButton, checked: Boolean) {
        when (setting) {
            0 -> {
                UtilSavedSettings.enablePrivateSound = checked
                activity.resetSwitchAIfUnused()
            }
            1 -> {
                UtilSavedSettings.enableGroupSound = checked
                activity.resetSwitchAIfUnused()
            }
            2 -> {
                UtilSavedSettings.notificationEnabled = checked
                activity.apply {
                    // Assigning isChecked calls any change listener on those switches when their
                    // state actually changes, so their own saved values can follow.
                    mBinding.switchG.isChecked = checked
                    mBinding.switchC.isChecked = checked
                    mBinding.switchE.isChecked = checked
                    mBinding.switchH.isChecked = checked
                    mBinding.switchI.isChecked = checked

                    // Off means the five switches are unchecked and cannot be tapped; on re-checks
                    // and re-enables all of them.
                    mBinding.switchG.isEnabled = checked
                    mBinding.switchC.isEnabled = checked
                    mBinding.switchE.isEnabled = checked
                    mBinding.switchH.isEnabled = checked
                    mBinding.switchI.isEnabled = checked
                }
            }
            3 -> {
                UtilSavedSettings.notifyNewMsg = checked
                activity.resetSwitchDIfUnused()
            }
            4 -> {
                UtilSavedSettings.notifyMsgContent = checked
                activity.resetSwitchDIfUnused()
            }
            5 -> {
                UtilSavedSettings.notifyGroupInvite = checked
                activity.resetSwitchDIfUnused()
            }
            6 -> {
                UtilSavedSettings.notifySound = checked
                activity.apply {
                    ActivityNotify.updateNotificationChannel()
                    resetSwitchDIfUnused()
                }
            }
            7 -> {
                UtilSavedSettings.notifyVibration = checked
                activity.apply {
                    ActivityNotify.updateNotificationChannel()
                    resetSwitchDIfUnused()
                }
            }
            else -> {
                // Negative setting numbers land here too.
                UtilSavedSettings.enableSound = checked
                activity.mBinding.switchB.isChecked = checked
                activity.mBinding.switchF.isChecked = checked

                activity.mBinding.switchB.isEnabled = checked
                activity.mBinding.switchF.isEnabled = checked
            }
        }
    }

}
