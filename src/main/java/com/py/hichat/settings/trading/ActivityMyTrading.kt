/*
 * Shows the user's trading screen by adding a TradeTabsFragment, given the argument hc_source =
 * "my", to the layout's frame container, beneath a clickable image.
 */
package com.py.hichat.settings.trading

import androidx.databinding.DataBindingUtil

import app.databinding.FrameBinding

import androidx.fragment.app.Fragment

import android.os.Bundle

import app.call.BaseActivity
import app.chat.task.ClickHandler
import app.chat.tasks.TradeTabsFragment

import com.py.hichat.R

class ActivityMyTrading: BaseActivity() {
    private lateinit var binding: FrameBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView<FrameBinding>(this, R.layout.activity_my_trading)
        val fragment: Fragment = TradeTabsFragment()
        val args = Bundle()
        args.putString("hc_source", "my")
        fragment.arguments = args
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(binding.frameContainer.id, fragment)
        // The transaction is built every time but committed only on a first launch. After
        // recreation the fragment manager restores the earlier fragment, so committing again would
        // add a second copy.
        if (savedInstanceState == null) transaction.commitAllowingStateLoss()

        binding.imageView.setOnClickListener(ClickHandler(28, this))
    }
}
