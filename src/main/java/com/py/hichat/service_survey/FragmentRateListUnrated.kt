/*
 * Shows unrated survey entries in a vertical list. It uses its own fragment-scoped view model and
 * a view-lifecycle observer, and fetches on resume. Unlike the rated list, it reports nothing to
 * the host.
 */
package com.py.hichat.service_survey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.py.hichat.base.BaseFragment
import com.qy.hailiao.databinding.FragmentRateListUnratedBinding

class FragmentRateListUnrated : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): FragmentRateListUnrated {
            return FragmentRateListUnrated()
        }
    }

    private lateinit var mViewModelServiceSurvey: ViewModelServiceSurvey
    private lateinit var mBinding: FragmentRateListUnratedBinding
    private lateinit var mUnratedListRecyclerViewAdapter: UnratedListRecyclerViewAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentRateListUnratedBinding.inflate(inflater, container, false)
        // This instance belongs to this fragment only, separate from the rated list's view model.
        mViewModelServiceSurvey = ViewModelProvider(this).get(ViewModelServiceSurvey::class.java)
        mUnratedListRecyclerViewAdapter = UnratedListRecyclerViewAdapter(requireContext())
        mBinding.rvRateList.layoutManager = LinearLayoutManager(requireContext())
        mBinding.rvRateList.adapter = mUnratedListRecyclerViewAdapter

        // The observer stops with the view lifecycle, and null values leave the current list
        // unchanged.
        mViewModelServiceSurvey.mUnratedModel.observe(viewLifecycleOwner) {
            if (it != null) {
                mUnratedListRecyclerViewAdapter.setList(it.data.ratingDetails.list)
            }
        }
        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Each resume refetches, so entries handled elsewhere drop out when the user returns.
        mViewModelServiceSurvey.getUnratedListAPI()
    }

}
