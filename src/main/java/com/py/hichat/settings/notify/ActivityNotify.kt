/*
 * Shows a notification settings screen made of two groups of switches, each led by a master
 * switch: switchD over switchG, C, E, H and I, and switchA over switchB and F. onCreate copies the
 * saved values from UtilSavedSettings into the switches, then gives each switch a
 * NotifyCheckedListener with its own integer code. resetSwitchAIfUnused and resetSwitchDIfUnused
 * turn a master off once none of the dependents it checks is on. updateNotificationChannel maps
 * the saved sound and vibration flags to one channel id.
 */
package com.py.hichat.settings.notify

import androidx.databinding.DataBindingUtil

import app.databinding.CommonTitleBinding
import app.databinding.SettingsBaseBinding

import android.os.Bundle

import app.call.BaseActivity
import app.notify.settings.NotifyCheckedListener
import app.notify.settings.NotifyClickListener

import com.py.hichat.R
import com.py.hichat.util.UtilSavedSettings

class ActivityNotify : BaseActivity() {
    lateinit var mBinding: SettingsBaseBinding
    lateinit var mTitleBinding: CommonTitleBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 加载布局并获取binding
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_notify)

        mTitleBinding = mBinding.includedHeader
        // 绑定点击事件
        mTitleBinding.labelText.setText(R.string.label_notify)
        mTitleBinding.iconImage.setOnClickListener(NotifyClickListener(this, 0))

        // When notifications are off, every dependent is shown unchecked and greyed out, whatever
        // its saved value. When they are on, the saved values are shown, and the enabled state is
        // left as the layout sets it.
        mBinding.switchD.isChecked = UtilSavedSettings.isNotificationEnabled2

        if (!UtilSavedSettings.isNotificationEnabled2) {
            mBinding.switchG.isChecked = false
            mBinding.switchC.isChecked = false
            mBinding.switchE.isChecked = false
            mBinding.switchH.isChecked = false
            mBinding.switchI.isChecked = false

            mBinding.switchG.isEnabled = false
            mBinding.switchC.isEnabled = false
            mBinding.switchE.isEnabled = false
            mBinding.switchH.isEnabled = false
            mBinding.switchI.isEnabled = false
        } else {
            mBinding.switchG.isChecked = UtilSavedSettings.notifyNewMsg
            mBinding.switchC.isChecked = UtilSavedSettings.notifyMsgContent
            mBinding.switchE.isChecked = UtilSavedSettings.notifyGroupInvite
            mBinding.switchH.isChecked = UtilSavedSettings.isNotifySound2
            mBinding.switchI.isChecked = UtilSavedSettings.isNotifyVibration2

        }

        // Listeners are attached only after the initial isChecked values are set, so loading the
        // saved state does not fire them.
        mBinding.switchD.setOnCheckedChangeListener(
            NotifyCheckedListener(this, 2)
        )


        mBinding.switchG.setOnCheckedChangeListener(NotifyCheckedListener(this, 3))

        mBinding.switchC.setOnCheckedChangeListener(NotifyCheckedListener(this, 4))

        mBinding.switchE.setOnCheckedChangeListener(NotifyCheckedListener(this, 5))

        mBinding.switchH.setOnCheckedChangeListener(NotifyCheckedListener(this, 6))

        mBinding.switchI.setOnCheckedChangeListener(NotifyCheckedListener(this, 7))

        mBinding.switchA.isChecked = UtilSavedSettings.isEnableSound2
        // Unlike the notification group, the sound dependents are only unchecked here, not
        // disabled.
        if (!UtilSavedSettings.isEnableSound2) {
            mBinding.switchB.isChecked = false
            mBinding.switchF.isChecked = false

        } else {
            mBinding.switchB.isChecked = UtilSavedSettings.isEnablePrivateSound2
            mBinding.switchF.isChecked = UtilSavedSettings.isEnableGroupSound2

        }

        mBinding.switchA.setOnCheckedChangeListener(NotifyCheckedListener(this, 8))

        mBinding.switchB.setOnCheckedChangeListener(NotifyCheckedListener(this, 0))

        mBinding.switchF.setOnCheckedChangeListener(NotifyCheckedListener(this, 1))


        mBinding.titleText.setOnClickListener(NotifyClickListener(this, 1))
        mBinding.rootLayout.setOnClickListener(NotifyClickListener(this, 2))
    }

    /**
     * Returns early while switchB or switchF is on. Otherwise it unchecks switchA, and that change
     * fires switchA's listener with code 8, just as a tap would.
     */
    fun resetSwitchAIfUnused() {
        if (mBinding.switchB.isChecked ||
            mBinding.switchF.isChecked
        ) {
            return
        }
        if (mBinding.switchA.isChecked) {
            mBinding.switchA.isChecked = false
        }
    }

    fun resetSwitchDIfUnused() {
        if (mBinding.switchG.isChecked ||
            mBinding.switchE.isChecked ||
            mBinding.switchH.isChecked ||
            mBinding.switchI.isChecked
        ) {
            return
        }
        if (mBinding.switchD.isChecked) {
            mBinding.switchD.isChecked = false
        }
    }

    companion object {

        /**
         * Reads the current saved flags, so it must run after they change, and it writes only
         * notificationChannelId. The four branches cover every sound and vibration pair, so
         * exactly one applies. For example, sound true and vibration false gives
         * "ChannelSoundOnlyCustomSound".
         */
        fun updateNotificationChannel() {
            if (UtilSavedSettings.isNotifySound2 &&
                UtilSavedSettings.isNotifyVibration2) {
                //声音&震动
                UtilSavedSettings.notificationChannelId = "ChannelDefaultCustomSound"
            } else if (UtilSavedSettings.isNotifySound2 &&
                !UtilSavedSettings.isNotifyVibration2) {
                //仅声音
                UtilSavedSettings.notificationChannelId = "ChannelSoundOnlyCustomSound"
            } else if (!UtilSavedSettings.isNotifySound2 &&
                UtilSavedSettings.isNotifyVibration2) {
                //仅震动
                UtilSavedSettings.notificationChannelId = "ChannelVibrateOnly"
            } else if (!UtilSavedSettings.isNotifySound2 &&
                !UtilSavedSettings.isNotifyVibration2) {
                //静音
                UtilSavedSettings.notificationChannelId = "ChannelMute"
            }
        }


    }


}
