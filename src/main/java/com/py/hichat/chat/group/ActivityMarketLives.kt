/*
 * Shows two fragment pages in a ViewPager2, labeled with the title_recommend and
 * title_lives_schedule strings. Each tab takes its text from the adapter's page titles. The pages
 * are added after TabLayoutMediator is attached, so the notifyDataSetChanged call at the end is
 * what makes the pager and the tabs pick them up.
 */
package com.py.hichat.chat.group

import androidx.databinding.DataBindingUtil
import app.call.BaseActivity
import app.chat.tasks.LeagueListFragment
import app.chat.tasks.MarketGroupFragment
import app.databinding.TabPagerBinding
import app.forward.ScreenClickDispatcher
import app.util5.ChatPagerAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import com.py.hichat.R
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Suppresses the lint warning for the full notifyDataSetChanged call at the end of onCreate.
 */
@SuppressLint("NotifyDataSetChanged")
class ActivityMarketLives : BaseActivity() {

    lateinit var mBinding: TabPagerBinding
    lateinit var mViewPager2Adapter: ChatPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_market_lives)

        mBinding.iconImage.setOnClickListener(ScreenClickDispatcher(2, this))

        mViewPager2Adapter = ChatPagerAdapter(supportFragmentManager, lifecycle)
        mBinding.viewPager.setAdapter(mViewPager2Adapter)
        // With user input off, swipes are ignored, so only tab selection or code moves the pager.
        mBinding.viewPager.setUserInputEnabled(false)

        // Tab labels come from the adapter's page titles.
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager) { tab, position ->
            tab.text = mViewPager2Adapter.getPageTitle(position)
        }.attach()

        // The order of these calls sets the position: the first fragment is tab 0 and the second
        // is tab 1.
        mViewPager2Adapter.addFragment(MarketGroupFragment(), getString(R.string.title_recommend))
        mViewPager2Adapter.addFragment(LeagueListFragment(), getString(R.string.title_lives_schedule))

        mViewPager2Adapter.notifyDataSetChanged()
    }
}
