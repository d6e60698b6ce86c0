/*
 * Hosts the password and security settings screen. It inflates a layout with a title bar and a
 * fragment container and puts a SecurityFragment in the container. Through the interfaces it
 * implements, it lets callers change the title text and clear login data. onResume closes the
 * screen whenever the stored login token is empty.
 */
package com.py.hichat.settings.pwd

import androidx.databinding.DataBindingUtil

import app.databinding.IncludeHolderBinding
import app.databinding.CommonTitleBinding

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

import app.call.BaseActivity
import app.chat.task.ClickHandler
import app.settings.pwd.BioFragmentListener
import app.settings.pwd.HostActivity
import app.settings.pwd.PwdManagementCallback
import app.settings.pwd.SecurityFragment

import com.py.hichat.R
import com.py.hichat.chat.room.recent_chat.RecentChatDatabase
import com.py.hichat.models.LoginInfoData

class ActivityPwdManagement: BaseActivity(), PwdManagementCallback, HostActivity, BioFragmentListener {
    private lateinit var titleBinding: CommonTitleBinding
    /**
     * Public and assigned early in onCreate, before the layout and fragment exist, so it is
     * already set once the fragment is attached.
     */
    lateinit var recentChatDatabase: RecentChatDatabase

    /**
     * Writes into titleBinding, which is assigned only in onCreate, so a call before onCreate
     * throws because the lateinit field is still unset.
     */
    override fun setTitleText(text: String) {
        titleBinding.labelText.text = text
    }

    override fun clearLoginData() {
        // Runs in lifecycleScope, so the clearing coroutine is cancelled if the activity is
        // destroyed before it finishes.
        lifecycleScope.launch { app.settings.pwd.clearLoginData(this@ActivityPwdManagement) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        recentChatDatabase = RecentChatDatabase.getInstance(this)

        val binding = DataBindingUtil.setContentView<IncludeHolderBinding>(this, R.layout.activity_pwd_management)
        titleBinding = binding.titleInclude
        titleBinding.iconImage.setOnClickListener(ClickHandler(25, this))

        // replace runs on every onCreate, including recreation, so a fresh SecurityFragment always
        // takes the place of whatever the fragment manager restored.
        supportFragmentManager.beginTransaction()
            .replace(R.id.frame_container, SecurityFragment())
            .commitAllowingStateLoss()
    }

    override fun onResume() {
        super.onResume()
        // 未登录时关闭页面
        if (LoginInfoData.token.isEmpty()) {
            finish()
        }
    }
}
