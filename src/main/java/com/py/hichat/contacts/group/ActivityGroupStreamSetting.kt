package com.py.hichat.contacts.group

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.call.BaseActivity
import app.databinding.ProgressListBase
import app.forward.LiveDataObserver
import app.forward.MultiTypeAdapter
import app.group.GroupStreamSettingCallback
import app.group.GroupStreamSettingClickListener
import app.viewmodel.GroupStreamViewModel
import com.py.hichat.R

class ActivityGroupStreamSetting : BaseActivity() {
    lateinit var binding: ProgressListBase
    lateinit var viewModel: GroupStreamViewModel
    lateinit var streamAdapter: MultiTypeAdapter

    var groupId: String = ""
    var groupName: String = ""
    var groupIcon: String = ""
    var fromChat = false
    var placeholder: String = ""

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_group_stream_setting)
        viewModel = ViewModelProvider(this).get(GroupStreamViewModel::class.java)

        // Two columns.
        binding.listView.layoutManager = GridLayoutManager(this, 2)
        streamAdapter = MultiTypeAdapter(
            this, 2
        )
        binding.listView.adapter = streamAdapter
        binding.iconView.setOnClickListener(
            GroupStreamSettingClickListener(
                this, 0
            )
        )

        val bundle = intent.extras
        // A missing extras bundle throws at the next line. A missing key gives "", and ".0" is
        // removed, so "42.0" becomes "42".
        val rawGroupId = bundle?.getString("KEY_GROUP", "")
        groupId = rawGroupId!!.replace(
            ".0", ""
        )

        groupName = bundle!!.getString("KEY_GROUP_NAME", "")
        binding.emojiText.setText(R.string.feature_timeline_title)

        // Defaults to "" when absent, so the !! does not throw.
        val rawGroupIcon = bundle.getString("KEY_GROUP_ICON", "")
        groupIcon = rawGroupIcon!!

        fromChat = bundle.getBoolean(
            "KEY_IS_FROM_CHAT", false
        )
        binding.titleView.setOnClickListener(
            GroupStreamSettingClickListener(
                this, 1
            )
        )
        // Observers follow this activity's lifecycle and are attached before the load begins.
        viewModel.settingLive.observe(
            this,
            LiveDataObserver(
                9, GroupStreamSettingCallback(this, 0)
            )
        )
        viewModel.groupInfoLive.observe(
            this,
            LiveDataObserver(
                9, GroupStreamSettingCallback(this, 1)
            )
        )
        viewModel.errorLive.observe(
            this,
            LiveDataObserver(
                9, GroupStreamSettingCallback(this, 2)
            )
        )

        // Shown just before the load starts.
        binding.progressBar.visibility = View.VISIBLE
        // The ID sent is the one with ".0" already removed.
        val targetGroupId: String = groupId
        viewModel.loadGroupStream(targetGroupId)
    }
}
