/*
 * Hosts two tabbed pages, muted contacts and muted groups, in a ViewPager2 and runs one
 * multi-select mode across both. setSelectionMode switches the header controls and both fragments'
 * adapter check boxes together, and clears every item's selected flag when the mode is left.
 * selectedIds holds the chosen ids, and updateRemoveButton turns its size into the remove label
 * and its enabled state. Clicks go to MuteClickListener with codes 0–3, and page changes go to
 * MutePageChangeListener. onCreate must create both fragments before setSelectionMode runs,
 * because it reaches into their adapters.
 */
package com.py.hichat.settings.mute

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.call.BaseActivity
import com.google.android.material.tabs.TabLayoutMediator
import com.py.hichat.R
import com.py.hichat.models.ContactItem
import com.py.hichat.models.GroupItem
import app.util5.ChatPagerAdapter
import app.databinding.ActivityMuteBinding
import mute.MuteContactHost
import mute.ui.MuteClickListener
import mute.ui.MuteContactFragment
import mute.ui.MuteGroupFragment
import mute.ui.MutePageChangeListener
import mute.MuteGroupHost

@SuppressLint("NotifyDataSetChanged")
class ActivityMute : BaseActivity(), MuteContactHost, MuteGroupHost {

    private  lateinit var mBinding: ActivityMuteBinding
    lateinit var mViewPager2Adapter: ChatPagerAdapter
    private var selectionMode = false
    lateinit var mFragmentMuteContact: MuteContactFragment
    lateinit var mFragmentMuteGroup: MuteGroupFragment
    var pendingFlag = false
    /**
     * Ids picked in selection mode, of which only the size is read here. setSelectionMode(false)
     * resets the items' selected flags but leaves this list as it is.
     */
    val selectedIds = mutableListOf<String>()

    fun setSelectionMode(enabled: Boolean) {
        this.selectionMode = enabled
        // Entering the mode hides the next icon and shows the left label and the indicator, and
        // leaving reverses all three.
        mBinding.nextImage.visibility = if (enabled) View.GONE else View.VISIBLE
        mBinding.leftLabel.visibility = if (enabled) View.VISIBLE else View.GONE
        mBinding.indicatorLayout.visibility = if (enabled) View.VISIBLE else View.GONE
        mFragmentMuteContact.mMuteContactListRecyclerViewAdapter.showCheckBox = enabled
        if (!enabled) {
            // Each item is cast to ContactItem, so this adapter must hold only ContactItem
            // objects, or the cast throws ClassCastException.
            mFragmentMuteContact.mMuteContactListRecyclerViewAdapter.items.forEach {
                (it as ContactItem).selected = false
            }
            mFragmentMuteContact.mMuteContactListRecyclerViewAdapter.notifyDataSetChanged()
        }
        // This refresh runs in both directions, so rows redraw with or without their check boxes.
        mFragmentMuteContact.mMuteContactListRecyclerViewAdapter.notifyDataSetChanged()
        mFragmentMuteGroup.mMuteGroupListRecyclerViewAdapter.showCheckBox = enabled
        if (!enabled) {
            // The same rule holds here with GroupItem: any other item type in the group adapter
            // makes the cast throw.
            mFragmentMuteGroup.mMuteGroupListRecyclerViewAdapter.items.forEach {
                (it as GroupItem).selected = false
            }
        }
        mFragmentMuteGroup.mMuteGroupListRecyclerViewAdapter.notifyDataSetChanged()
    }

    fun refreshSelection() = updateRemoveButton()

    fun updateRemoveButton() {
        val selectedCount = selectedIds.size
        // With nothing selected the plain label shows. Otherwise the count fills the format
        // string, so 3 selected ids give mute_remove_format formatted with 3.
        if (selectedCount == 0) {
            mBinding.rightLabel.setText(R.string.mute_remove)
        } else {
            mBinding.rightLabel.text = String.format(getString(R.string.mute_remove_format), selectedCount)
        }

        // Disable button when no items selected
        mBinding.rightLabel.isEnabled = selectedCount > 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_mute)
        mBinding.backImage.setOnClickListener(MuteClickListener(this, DEFAULT_CODE))
        mViewPager2Adapter = ChatPagerAdapter(supportFragmentManager, lifecycle)
        mBinding.contentPager.adapter = mViewPager2Adapter
        // With only two pages, a limit of 2 keeps the other page created and retained instead of
        // rebuilt on each swipe.
        mBinding.contentPager.offscreenPageLimit = 2
        // Tab titles are read from the adapter by position, so they are the strings passed to
        // addFragment below. The mediator refreshes the tabs when the adapter reports those
        // additions.
        TabLayoutMediator(
            mBinding.tabLayout,
            mBinding.contentPager
        ) { tab, position ->
            tab.text = mViewPager2Adapter.getPageTitle(position)
        }.attach()

        // The back icon uses code 0, and next, left and right use 1, 2 and 3. The listener tells
        // them apart by these codes alone.
        mBinding.nextImage.setOnClickListener(MuteClickListener(this,1))
        mBinding.leftLabel.setOnClickListener(MuteClickListener(this, 2))
        mBinding.rightLabel.setOnClickListener(MuteClickListener(this, 3))

        // Contacts are added first, so page 0 holds contacts and page 1 holds groups, and
        // MutePageChangeListener receives positions in that order.
        mFragmentMuteContact = MuteContactFragment()
        mFragmentMuteGroup = MuteGroupFragment()
        mViewPager2Adapter.addFragment(mFragmentMuteContact, getString(R.string.contacts_person))
        mViewPager2Adapter.addFragment(mFragmentMuteGroup, getString(R.string.contacts_group))
        mViewPager2Adapter.notifyDataSetChanged()

        mBinding.contentPager.registerOnPageChangeCallback(MutePageChangeListener(this))
    }

    companion object {
      const val DEFAULT_CODE = 0
    }
}
