/*
 * Hosts AboutFragment under a common title bar. onCreate binds the layout, gives the title icon a
 * ClickHandler and puts the fragment into frame_container.
 */
package com.py.hichat.settings.about

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentTransaction
import app.call.BaseActivity
import app.chat.task.ClickHandler
import app.databinding.CommonTitleBinding
import app.databinding.TitleIncludeBase
import app.settings.about.AboutFragment
import app.settings.about.FragmentInteractionListener
import com.py.hichat.R

class ActivityAbout : BaseActivity(), FragmentInteractionListener {

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    lateinit var mTitleBinding: CommonTitleBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val titleBinding = DataBindingUtil.setContentView<TitleIncludeBase>(this@ActivityAbout, R.layout.activity_about)
        mTitleBinding = titleBinding.commonTitle
        mTitleBinding.iconImage.setOnClickListener(ClickHandler(8, this@ActivityAbout))

        val transaction: FragmentTransaction = this@ActivityAbout.supportFragmentManager.beginTransaction()
        // replace removes whatever fragment is already in the container, including one restored
        // after recreation, so the container ends with a single AboutFragment.
        transaction.replace(R.id.frame_container, AboutFragment())
        // Unlike commit, this does not throw if state was already saved, but the transaction may
        // then be lost when state is restored.
        transaction.commitAllowingStateLoss()
    }
}
