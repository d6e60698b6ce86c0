package app.chat.tasks

import android.os.Bundle
import com.py.hichat.R
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.call.BaseChatFragment
import app.databinding.SearchBarBinding4
import app.forward.LiveDataObserver
import app.forward.MultiTypeAdapter
import app.forward.SearchTextWatcher
import app.coroutine.CoroutineUtils
import app.lambdas.DispatchLambda
import app.session.ChatViewModel
import app.session.RecentChatLoader
import kotlinx.coroutines.launch

class AssistantChatFragment2 : BaseChatFragment() {
    var listener: OnFragmentInteractionListener? = null
    val messages = ArrayList<Any>()
    lateinit var binding: SearchBarBinding4
    lateinit var assistantChatListRecyclerViewAdapter: MultiTypeAdapter
    lateinit var viewModel: ChatViewModel
    val lazyHolder = lazy(DispatchLambda(3, this))

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement the listener; attaching to any other host fails
        // immediately.
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("${requireContext()} must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_assistant_list, container, false)
        // Scoped to the activity, so the chat state is shared with other fragments there and
        // outlives this view.
        viewModel = ViewModelProvider(requireActivity())[ChatViewModel::class.java]

        binding.listView.layoutManager = LinearLayoutManager(context)
        assistantChatListRecyclerViewAdapter = MultiTypeAdapter(requireContext(), messages, adapterCallback = this)
        binding.listView.adapter = assistantChatListRecyclerViewAdapter

        // Starts the refresh only while the fragment is still attached.
        if (isAdded) lifecycleScope.launch { refreshAssistantListCoroutine(this@AssistantChatFragment2) }

        // Tied to viewLifecycleOwner, so each recreated view drops the old observers and registers
        // only one set.
        viewModel.chatListData.observe(viewLifecycleOwner, LiveDataObserver(2, RecentChatCallback(this, 0)))
        viewModel.chatStatusData.observe(viewLifecycleOwner, LiveDataObserver(2, RecentChatCallback(this, 1)))

        // Runs in the view model's scope, so leaving this screen does not cancel the load.
        CoroutineUtils.launch(viewModel.viewModelScope, null, null, RecentChatLoader(viewModel, null), 3)

        binding.inputField.addTextChangedListener(SearchTextWatcher(5, this))

        binding.clearButton.setOnClickListener(ClickHandler2(this, 0))
        binding.sendButton.setOnClickListener(ClickHandler2(this, 1))
        binding.hintText.setOnClickListener(ClickHandler2(this, 2))

        CoroutineUtils.launch(lifecycleScope, null, null, DelayedFailCoroutine(this@AssistantChatFragment2, null), 3)

        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        // Releases the host so a detached fragment no longer refers to the activity.
        listener = null
    }
}
