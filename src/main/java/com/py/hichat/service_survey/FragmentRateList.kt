/*
 * Shows the current user's rated survey records in a vertical list and reports how many there are,
 * plus the average rating, to the hosting activity. onCreateView builds the list, obtains a view
 * model scoped to this fragment and observes its rated data. onResume triggers the fetch, so each
 * time the fragment comes back to the foreground the list is reloaded. The observer then pushes
 * the results into the adapter and the listener.
 */
package com.py.hichat.service_survey

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.py.hichat.base.BaseFragment
import com.qy.hailiao.databinding.FragmentRateListBinding

class FragmentRateList : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): FragmentRateList {
            return FragmentRateList()
        }
    }

    private var mListener: OnFragmentInteractionListener? = null

    interface OnFragmentInteractionListener {
        fun setRateCount(count: Int, averageRate: String?)
    }

    private lateinit var mViewModelServiceSurvey: ViewModelServiceSurvey
    private lateinit var mBinding: FragmentRateListBinding
    private lateinit var mSurveyRecordRecyclerViewAdapter: SurveyRecordRecyclerViewAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement the listener; otherwise attaching fails with a RuntimeException.
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException(requireContext().toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Once cleared, updates arriving after detach are dropped by the safe call in the
        // observer.
        mListener = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentRateListBinding.inflate(inflater, container, false)
        // The provider is scoped to this fragment, so its data is not shared with other fragments'
        // instances.
        mViewModelServiceSurvey = ViewModelProvider(this).get(ViewModelServiceSurvey::class.java)
        mSurveyRecordRecyclerViewAdapter = SurveyRecordRecyclerViewAdapter(requireContext())
        mBinding.rvRateList.layoutManager = LinearLayoutManager(requireContext())
        mBinding.rvRateList.adapter = mSurveyRecordRecyclerViewAdapter

        mViewModelServiceSurvey.mRatedModel.observe(viewLifecycleOwner) {
            if (it != null) {
                mSurveyRecordRecyclerViewAdapter.setList(it.data.ratingDetails.list)
                // The count is the list size, so three records give setRateCount(3, average).
                mListener?.setRateCount(it.data.ratingDetails.list.size, it.data.ratingAverage)
            }

        }
        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Fetching on every resume refreshes the list and count after returning to this screen.
        mViewModelServiceSurvey.getListAPI()
    }


}
