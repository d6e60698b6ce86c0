/*
 * Loads a group's live streams into a two-column grid and lets the user pick one. onCreate reads
 * the group id, name, icon and from-chat flag from the extras and attaches observers for the view
 * model's list, success flag and error message. It then shows the progress bar and calls
 * getLiveListAPI with the id. The observers are registered before the request, so any response
 * reaches the screen. setSelectedMatch keeps the chosen id in placeholder for later use.
 */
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
import com.py.hichat.contacts.viewmodel.ViewModelLiveList
import com.py.hichat.R

class ActivityGroupStreamSetting : BaseActivity() {
    lateinit var mBinding: ProgressListBase
    lateinit var mViewModelLiveList: ViewModelLiveList
    lateinit var mGroupStreamListRecyclerViewAdapter: MultiTypeAdapter

    var mGroupId: String = ""
    var mGroupName: String = ""
    var mGroupIcon: String = ""
    var mForResult = false
    var placeholder: String = ""

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_group_stream_setting)
        mViewModelLiveList = ViewModelProvider(this).get(ViewModelLiveList::class.java)

        mBinding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        mGroupStreamListRecyclerViewAdapter = MultiTypeAdapter(
            this, 2
        )
        mBinding.recyclerView.adapter = mGroupStreamListRecyclerViewAdapter
        mBinding.imageView.setOnClickListener(
            GroupStreamSettingClickListener(
                this, 0
            )
        )

        val bundle = intent.extras
        val rawGroupId = bundle?.getString("KEY_GROUP", "")
        // The extras are required: without them bundle is null and the !! throws. Every ".0" is
        // removed from the id, so "1001.0" becomes "1001".
        mGroupId = rawGroupId!!.replace(
            ".0", ""
        )

        mGroupName = bundle!!.getString("KEY_GROUP_NAME", "")
        mBinding.textView.setText(R.string.feature_timeline_title)

        val rawGroupIcon = bundle.getString("KEY_GROUP_ICON", "")
        mGroupIcon = rawGroupIcon!!

        mForResult = bundle.getBoolean(
            "KEY_IS_FROM_CHAT", false
        )
        mBinding.textView2.setOnClickListener(
            GroupStreamSettingClickListener(
                this, 1
            )
        )
        // The three observers share the first argument 9 and differ only in the callback variant:
        // 0 for the list, 1 for success and 2 for the error message.
        mViewModelLiveList.mModel.observe(
            this,
            LiveDataObserver(
                9, GroupStreamSettingCallback(this, 0)
            )
        )
        mViewModelLiveList.mIsSuccess.observe(
            this,
            LiveDataObserver(
                9, GroupStreamSettingCallback(this, 1)
            )
        )
        mViewModelLiveList.mErrMsg.observe(
            this,
            LiveDataObserver(
                9, GroupStreamSettingCallback(this, 2)
            )
        )

        // The progress bar is made visible before the request is sent.
        mBinding.progressBar.visibility = View.VISIBLE
        val targetGroupId: String = mGroupId
        mViewModelLiveList.getLiveListAPI(targetGroupId)
    }

    // A stream picked in the list: kept as the one to open, and the confirm button is enabled.
    fun setSelectedMatch(id: String) {
        placeholder = id
        mBinding.textView2.isEnabled = true
    }
}
