/*
 * Hosts notification settings in fragments. onCreate sets the layout, sends the title bar's icon
 * taps to ClickHandler(22, this) and places a NotifyMainFragment in frame_container. Of the host
 * interfaces it implements, only setTitleText is overridden here, which lets fragments set the
 * title label.
 */
package com.py.hichat.settings.notify

import androidx.databinding.DataBindingUtil

import app.databinding.CommonTitleBinding
import app.databinding.TitleIncludeBindingBase

import android.os.Bundle

import app.call.BaseActivity
import app.chat.task.ClickHandler
import app.notify.settings.BackPressedCallback
import app.notify.settings.NotifyMainHost
import app.notify.settings.FragmentHost
import app.notify.settings.NotifyOptionsListener
import app.notify.settings.NotifyMainFragment
import app.notify.settings.SettingsHost

import com.py.hichat.R

class ActivityNotifyV2 : BaseActivity(), NotifyMainHost,
    NotifyOptionsListener, FragmentHost, BackPressedCallback, SettingsHost {


    lateinit var mTitleBinding: CommonTitleBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 加载布局并获取binding
        val binding = DataBindingUtil.setContentView<TitleIncludeBindingBase>(
            this,
            R.layout.activity_notify_v2
        )
        mTitleBinding = binding.toolbar

        // 绑定点击事件
        mTitleBinding.iconImage.setOnClickListener(ClickHandler(22, this))

        // This runs on every onCreate, including recreation, so any restored fragment in
        // frame_container is swapped for a new one. The commit goes through even after state has
        // been saved.
        supportFragmentManager.beginTransaction()
            .replace(R.id.frame_container, NotifyMainFragment())
            .commitAllowingStateLoss()
    }

    /**
     * Needs mTitleBinding, so calling it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    override fun setTitleText(text: String) {
        mTitleBinding.labelText.setText(text)
    }

}
