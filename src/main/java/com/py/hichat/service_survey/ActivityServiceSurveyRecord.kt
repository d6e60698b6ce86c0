/*
 * Shows survey records in two swipeable tabs, rated entries and entries not yet rated. onCreate
 * binds the layout, sets the title text and the title icon's ClickHandler, and then builds the
 * pager. A ChatPagerAdapter drives the ViewPager, and a TabLayoutMediator labels each tab with the
 * adapter's page title for the same position. Both fragments are added only after the mediator is
 * attached, and the adapter is told its data changed once both are in.
 */
package com.py.hichat.service_survey

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.call.BaseActivity
import app.chat.task.ClickHandler
import app.databinding.CommonTitleBinding
import app.databinding.RatingTabsBinding
import app.util5.ChatPagerAdapter
import com.py.hichat.R
import survey.SurveyListener
import survey.SurveyRecordFragment
import survey.UnratedListFragment
import com.google.android.material.tabs.TabLayoutMediator

class ActivityServiceSurveyRecord : BaseActivity(), SurveyListener {

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    lateinit var mBinding: RatingTabsBinding
    lateinit var mTitleBinding: CommonTitleBinding
    lateinit var mViewPager2Adapter: ChatPagerAdapter

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_service_survey_record)
        mTitleBinding = mBinding.includedBinding
        mTitleBinding.labelText.setText(R.string.title_survey_record)
        mTitleBinding.iconImage.setOnClickListener(ClickHandler(7, this))

        mViewPager2Adapter = ChatPagerAdapter(supportFragmentManager, lifecycle)
        mBinding.viewPager.adapter = mViewPager2Adapter
        // Titles are read back from the adapter by position, so tab labels always match the order
        // in which fragments are added below.
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager) { tab, position ->
            tab.text = mViewPager2Adapter.getPageTitle(position)
        }.attach()

        // Adding order sets positions: the rated list is page 0 and the unrated list is page 1.
        val ratedFragment = SurveyRecordFragment()
        mViewPager2Adapter.addFragment(ratedFragment, getString(R.string.service_survey_rated))
        val unratedFragment = UnratedListFragment()
        mViewPager2Adapter.addFragment(unratedFragment, getString(R.string.service_survey_not_rate))
        mViewPager2Adapter.notifyDataSetChanged()
    }
}
