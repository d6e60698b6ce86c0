/*
 * Hosts BackgroundListFragment under a title bar. onCreate binds the layout, gives the title icon
 * a ClickHandler and places the fragment in frame_container.
 */
package com.py.hichat.settings.background

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.background.ui.BackgroundActionListener
import app.background.ui.BackgroundListFragment
import app.background.ui.BackgroundNavigationListener
import app.call.BaseActivity
import app.chat.task.ClickHandler
import app.databinding.CommonTitleBinding
import app.databinding.ActivityBackgroundBinding
import com.py.hichat.R

class ActivityBackground : BaseActivity(), BackgroundActionListener, BackgroundNavigationListener {

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    lateinit var mTitleBinding: CommonTitleBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val titleBinding = DataBindingUtil.setContentView<ActivityBackgroundBinding>(this, R.layout.activity_background)
        mTitleBinding = titleBinding.titleBar
        mTitleBinding.iconImage.setOnClickListener(ClickHandler(15, this))

        val transaction = supportFragmentManager.beginTransaction()
        // replace clears the container first, so a fragment restored after recreation is swapped
        // for a new one and two are never stacked.
        transaction.replace(R.id.frame_container, BackgroundListFragment())
        // Allowing state loss avoids an exception if state was already saved, at the risk of
        // dropping this transaction on restore.
        transaction.commitAllowingStateLoss()
    }
}
