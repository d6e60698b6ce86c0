package com.py.hichat.settings.image

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.call.BaseActivity
import com.py.hichat.R
import com.py.hichat.util.UtilSavedSettings
import databinding.ActivityImageBinding
import app.databinding.ItemHeaderBinding2
import app.chat.task.ClickHandler
import app.notify.listeners.SettingsCheckListener

class ActivityImage : BaseActivity() {

    lateinit var mBinding: ActivityImageBinding
    lateinit var mTitleBinding: ItemHeaderBinding2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_image)
        mTitleBinding = mBinding.toolbar
        mTitleBinding.labelText.setText(R.string.media_settings)
        mTitleBinding.iconImage.setOnClickListener(ClickHandler(
            mainThread = this,
            flag = 17
        ))
        // Both switches take their saved values before any listener is attached. Setting isChecked
        // here therefore fires no callback and rewrites no setting.
        val highQuality = UtilSavedSettings.imageVideoHighQuality
        mBinding.secondSwitch.isChecked = highQuality
        val autoPlay = UtilSavedSettings.autoPlayVideo
        mBinding.firstSwitch.isChecked = autoPlay
        // The ids are crossed against the view names. secondSwitch (high quality) uses 0 and
        // firstSwitch (auto-play) uses 1.
        mBinding.secondSwitch.setOnCheckedChangeListener(SettingsCheckListener(
            switchingId = 0
        ))
        mBinding.firstSwitch.setOnCheckedChangeListener(SettingsCheckListener(
            switchingId = 1
        ))
    }

}
