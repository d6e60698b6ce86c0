/*
 * Shows the block list in a vertical RecyclerView and tracks which entries the user has selected.
 * onCreate inflates the layout, hands the shared items list to MixedListAdapter, attaches
 * BlockListClickListener codes 0 to 3 to four views and then starts a load through
 * BlockListLoadCoroutine. setBlockSelected keeps selectedIds and the footer's enabled state in
 * step.
 */
package com.py.hichat.settings.block

import app.contact.list.MixedListAdapter
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.call.BaseActivity
import app.blocklist.BlockListClickListener
import app.blocklist.BlockListLoadCoroutine
import com.py.hichat.R
import app.databinding.BaseListBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class ActivityBlockList : BaseActivity() {

    lateinit var mBinding : BaseListBinding
    lateinit var mBlockListRecyclerViewAdapter: MixedListAdapter

    /**
     * The same list object is handed to MixedListAdapter in onCreate.
     */
    val items = ArrayList<Any>()
    val selectedIds = ArrayList<String>()

    /**
     * SupervisorJob keeps one failed load from cancelling the whole scope, and Dispatchers.Main
     * starts each load on the main thread.
     */
    private val mLoadScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun loadBlockList() {
        mLoadScope.launch { BlockListLoadCoroutine(this@ActivityBlockList).run() }
    }

    override fun onDestroy() {
        // Cancels any load still running so it cannot outlive the activity.
        mLoadScope.cancel()
        super.onDestroy()
    }

    fun setBlockSelected(id: String, selected: Boolean) {
        if (selected) {
            // The contains check keeps ids unique: selecting "a" twice leaves size 1, and a single
            // deselect then brings it back to 0.
            if (!selectedIds.contains(id)) selectedIds.add(id)
        } else {
            selectedIds.remove(id)
        }
        // The footer is enabled only while at least one id is selected, so after that deselect it
        // is disabled again.
        mBinding.footerText.isEnabled = selectedIds.size>0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this@ActivityBlockList, R.layout.activity_block_list)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mBlockListRecyclerViewAdapter = MixedListAdapter(this, items, this)
        mBinding.recyclerView.adapter = mBlockListRecyclerViewAdapter
        mBinding.titleText.setText(R.string.block_list)
        mBinding.firstImage.setOnClickListener(BlockListClickListener(this, 0))
        mBinding.secondImage.setOnClickListener(BlockListClickListener(this, 1))
        mBinding.subtitleText.setOnClickListener(BlockListClickListener(this, 2))
        mBinding.footerText.setOnClickListener(BlockListClickListener(this, 3))
        // Runs last, after both lateinit fields have been assigned.
        loadBlockList()
    }

}
