/*
 * Shows an assistant chat list driven by the activity-scoped ChatViewModel. onCreateView binds the
 * adapter to the messages list, observes recent chats and toasts, starts the recent-chat load, and
 * launches a list refresh and a socket collection task. The host must implement AssistantChatHost,
 * which is held only between attach and detach.
 */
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
import app.databinding.FragmentAssistantListBinding
import app.forward.LiveDataObserver
import app.forward.MultiTypeAdapter
import app.forward.SearchTextWatcher
import com.py.hichat.chat.room.recent_chat.RecentChatDatabase
import app.session.ChatViewModel
import kotlinx.coroutines.launch

class AssistantListFragment : BaseChatFragment() {
    var listener: AssistantChatHost? = null
    val messages = ArrayList<Any>()
    lateinit var binding: FragmentAssistantListBinding
    lateinit var assistantChatListRecyclerViewAdapter: MultiTypeAdapter
    lateinit var viewModel: ChatViewModel
    /**
     * Lazy, so requireContext() runs on first access, and that access throws if the fragment is
     * detached at the time.
     */
    @JvmField val lazyHolder = lazy { RecentChatDatabase.getInstance(requireContext()) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that is not an AssistantChatHost fails the attach instead of leaving listener
        // null.
        if (context is AssistantChatHost) {
            listener = context
        } else {
            throw RuntimeException("${requireContext()} must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_assistant_list, container, false)
        viewModel = ViewModelProvider(requireActivity())[ChatViewModel::class.java]

        binding.listView.layoutManager = LinearLayoutManager(context)
        assistantChatListRecyclerViewAdapter = MultiTypeAdapter(requireContext(), messages, this)
        binding.listView.adapter = assistantChatListRecyclerViewAdapter

        if (isAdded) lifecycleScope.launch { refreshAssistantListCoroutine(this@AssistantListFragment) }

        // Both observers use viewLifecycleOwner, so they end with the view. The two
        // RecentChatCallback instances differ only in their second argument.
        viewModel.recentChats.observe(viewLifecycleOwner, LiveDataObserver(2, RecentChatCallback(this, 0)))
        viewModel.toast.observe(viewLifecycleOwner, LiveDataObserver(2, RecentChatCallback(this, 1)))

        // viewModelScope keeps this load running after the fragment's view or lifecycle ends.
        viewModel.viewModelScope.launch { viewModel.loadRecentChats() }

        binding.backCamera.addTextChangedListener(SearchTextWatcher(5, this))

        binding.cameraLabel.setOnClickListener(AssistantListClickListener(this, 0))
        binding.flipCamera.setOnClickListener(AssistantListClickListener(this, 1))
        binding.pickerLabel.setOnClickListener(AssistantListClickListener(this, 2))

        // Runs in the fragment's lifecycleScope, so it outlives view recreation, and each
        // onCreateView call starts another one.
        lifecycleScope.launch { AssistantListSocketCollectTask(this@AssistantListFragment).invokeSuspend() }

        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        // Dropped so the fragment holds no reference to the host after detach.
        listener = null
    }
}
