package feedback

import com.py.hichat.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.call.BaseChatFragment
import app.databinding.LinearTextRecyclerBinding
import app.forward.ScreenClickDispatcher
import app.forward.LiveDataObserver
import com.py.hichat.models.ItemFeedback

class FeedbackFragment: BaseChatFragment() {

    /**
     * Set in onCreateView, so it must not be read before the view has been created.
     */
    lateinit var binding: LinearTextRecyclerBinding
    lateinit var feedbackListRecyclerViewAdapter: MultiTypeListAdapter
    lateinit var vmFeedback: FeedbackViewModel
    /**
     * This same list object is handed to the adapter when the view is created.
     */
    val feedbackList: ArrayList<ItemFeedback> = ArrayList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_feedback, container, false)
        // Scoping to requireActivity() shares one FeedbackViewModel with other fragments of the
        // same activity and keeps it alive when this view is destroyed.
        vmFeedback = ViewModelProvider(requireActivity())[FeedbackViewModel::class.java]
        // Without a layout manager the RecyclerView lays out no items.
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        feedbackListRecyclerViewAdapter = MultiTypeListAdapter(requireContext(), feedbackList, 0)
        binding.recyclerView.adapter = feedbackListRecyclerViewAdapter
        //event
        val clickDispatcher = ScreenClickDispatcher(28, this)
        binding.containerLayout.setOnClickListener(clickDispatcher)
        //observe live-data
        val feedbackListCallback = FeedbackFragmentCallback(this, 0)
        val feedbackListObserver = LiveDataObserver(11, feedbackListCallback)
        // Tying observers to viewLifecycleOwner removes them when the view is destroyed, so a
        // recreated view does not stack duplicate observers.
        vmFeedback.feedbackList.observe(viewLifecycleOwner, feedbackListObserver)
        val messagesCallback = FeedbackFragmentCallback(this, 1)
        val messagesObserver = LiveDataObserver(11, messagesCallback)
        vmFeedback.messages.observe(viewLifecycleOwner, messagesObserver)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first; vmFeedback is already set because onCreateView
        // precedes onResume.
        vmFeedback.loadFeedback()
    }
}
