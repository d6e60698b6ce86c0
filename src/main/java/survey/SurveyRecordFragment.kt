/*
 * Shows the rated survey list. The host must implement SurveyListener, which is held between
 * attach and detach. onCreateView builds the list with adapter type 4 and observes ratingRecords.
 * Each onResume launches fetchRatingList, whose result reaches the screen through that observer.
 */
package survey

import android.content.Context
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
import app.databinding.FragmentRateListBinding
import feedback.MultiTypeListAdapter
import kotlinx.coroutines.launch
import app.util2.AppUtils

class SurveyRecordFragment: BaseChatFragment() {

    var listener: SurveyListener? = null
    lateinit var mSurveyRecordRecyclerViewAdapter: MultiTypeListAdapter
    lateinit var mViewModelServiceSurvey: SurveyViewModel
    lateinit var mBinding: FragmentRateListBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any host that does not implement SurveyListener fails at attach with a RuntimeException.
        if (context is SurveyListener)
            listener = context
        else
            throw
            RuntimeException(AppUtils.concatString(requireContext(), " must implement OnFragmentInteractionListener"))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_rate_list, container,
                false)

        // ViewModelProvider(this) scopes the view model to this fragment, so it is not shared with
        // the unrated list.
        mViewModelServiceSurvey = ViewModelProvider(this)[SurveyViewModel::class.java]
        mSurveyRecordRecyclerViewAdapter = MultiTypeListAdapter(requireContext(), 4)
        mBinding.listView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        mBinding.listView.adapter = mSurveyRecordRecyclerViewAdapter
        // Observing with viewLifecycleOwner stops deliveries once the view is destroyed, so
        // mBinding is never touched after that.
        mViewModelServiceSurvey.ratingRecords.observe(viewLifecycleOwner, app.forward.LiveDataObserver(app.forward.CallbackDispatcher(20, this)))
        return mBinding.root
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the host reference so the detached fragment does not keep it.
        listener = null
    }

    private fun updateRecordAdapter(modelRateList: ModelRateList) {
        mSurveyRecordRecyclerViewAdapter.addChildren(modelRateList.data.ratingDetails.list.toMutableList())
        mSurveyRecordRecyclerViewAdapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        val viewModel = mViewModelServiceSurvey
        // Refetches each time the fragment resumes. viewModelScope keeps the request alive past
        // view destruction and cancels it when the view model is cleared.
        viewModel.viewModelScope.launch { fetchRatingList(viewModel) }
    }
}
