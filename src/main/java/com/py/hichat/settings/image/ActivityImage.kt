/*
 * Media settings screen with two switches backed by UtilSavedSettings: onCreate shows the stored
 * values, then attaches a SettingsCheckListener to each switch and a ClickHandler of type 17 to
 * the title icon.
 */
package com.py.hichat.settings.image

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.call.BaseActivity
import com.py.hichat.R
import com.py.hichat.util.UtilSavedSettings
import app.databinding.SwitchPairBinding
import app.databinding.CommonTitleBinding
import app.chat.task.ClickHandler
import app.notify.listeners.SettingsCheckListener

class ActivityImage : BaseActivity() {

    lateinit var mBinding: SwitchPairBinding
    lateinit var mTitleBinding: CommonTitleBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_image)
        mTitleBinding = mBinding.titleBinding
        mTitleBinding.labelText.setText(R.string.media_settings)
        mTitleBinding.iconImage.setOnClickListener(ClickHandler(
            type = 17,
            target = this
        ))
        val highQuality = UtilSavedSettings.imageVideoHighQuality
        // Stored values are applied before the listeners are attached, so setting isChecked here
        // does not fire a SettingsCheckListener and write the same value back.
        mBinding.switchTwo.isChecked = highQuality
        val autoPlay = UtilSavedSettings.autoPlayVideo
        mBinding.switchOne.isChecked = autoPlay
        // Each switch writes the setting it shows: switchTwo (high quality) mode 1, switchOne (auto-play) mode 0.
        mBinding.switchTwo.setOnCheckedChangeListener(SettingsCheckListener(
            mode = 1
        ))
        mBinding.switchOne.setOnCheckedChangeListener(SettingsCheckListener(
            mode = 0
        ))
    }

    companion object {
        /** Read by SettingsCheckListener before it stores a media switch. */
        const val DEFAULT_FLAG = 0
    }
}
