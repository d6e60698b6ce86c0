/*
 * Hosts the broadcast flow: onCreate inflates activity_broadcast through data binding, hands the
 * header icon and subtitle taps to BroadcastClickListener kinds 0 and 1, and puts
 * ContactSelectFragment into frame_container as the first step.
 */
package com.py.hichat.broadcast

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.broadcast.BroadcastClickListener
import app.broadcast.BroadcastListener
import app.broadcast.ContactSelectFragment
import app.broadcast.InviteListener
import app.call.BaseActivity
import app.databinding.ActivityBroadcastBindingImpl
import com.py.hichat.R
import com.py.hichat.models.ContactItem

/**
 * Broadcast screen: ContactSelectFragment picks the recipients, then GroupInviteFragment writes
 * the message that goes to each of them.
 */
class ActivityBroadcast : BaseActivity(), BroadcastListener, InviteListener {

    /**
     * Set in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: ActivityBroadcastBindingImpl
    lateinit var mFragmentBroadcastContact: ContactSelectFragment
    val contacts = ArrayList<ContactItem>()
    var keyword: String = ""

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_broadcast)
        mBinding.iconImage.setOnClickListener(BroadcastClickListener(this, 0))
        mBinding.subtitleText.setOnClickListener(BroadcastClickListener(this, 1))
        // A new fragment is built on every onCreate, re-creation included.
        mFragmentBroadcastContact = ContactSelectFragment()
        // commitAllowingStateLoss does not throw when the state has already been saved.
        supportFragmentManager.beginTransaction()
            .replace(R.id.frame_container, mFragmentBroadcastContact)
            .commitAllowingStateLoss()
    }
}
