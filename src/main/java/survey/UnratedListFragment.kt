/*
 * Shows the unsubmitted survey list. onCreateView builds a vertical list with adapter type 5 and a
 * view model scoped to this fragment. It observes unratedRecords for the life of the view. Each
 * onResume launches fetchUnratedList, and a successful reply flows through the observer into
 * updateUnratedAdapter.
 */
package survey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.call.BaseChatFragment
import com.py.hichat.R
import com.py.hichat.models.ModelRateList
import app.databinding.ListBindingImpl
import feedback.MultiTypeListAdapter
import kotlinx.coroutines.launch

class UnratedListFragment: BaseChatFragment() {

    lateinit var mUnratedListRecyclerViewAdapter: MultiTypeListAdapter
    lateinit var mViewModelServiceSurvey: SurveyViewModel
    lateinit var mBinding: ListBindingImpl

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_rate_list_unrated, container,
            false)
        mViewModelServiceSurvey = ViewModelProvider(this)[SurveyViewModel::class.java]

        mUnratedListRecyclerViewAdapter = MultiTypeListAdapter(requireContext(), 5)
        mBinding.listView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        mBinding.listView.adapter = mUnratedListRecyclerViewAdapter
        // The view lifecycle owner ensures updates arrive only while mBinding and the adapter
        // exist.
        mViewModelServiceSurvey.unratedRecords.observe(viewLifecycleOwner) { updateUnratedAdapter(it) }
        return mBinding.root
    }

    private fun updateUnratedAdapter(modelRateList: ModelRateList) {
        // Each delivered list goes to addChildren, and then the whole list is redrawn.
        mUnratedListRecyclerViewAdapter.addChildren(modelRateList.data.ratingDetails.list.toMutableList())
        mUnratedListRecyclerViewAdapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        val viewModel = mViewModelServiceSurvey
        // Fetches again on every resume, so returning to this screen requests the list anew.
        viewModel.viewModelScope.launch { fetchUnratedList(viewModel) }
    }
}
