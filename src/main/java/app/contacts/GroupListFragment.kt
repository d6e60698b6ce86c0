/*
 * Shows groups in a recycler view and keeps them current from socket events. While resumed, the
 * fragment is registered as a callback on the shared WebSocketManager under a key derived from
 * itself, and it unregisters on pause. Every resume also reloads the list. Group-related history
 * events and some error strings trigger refreshGroupList, which runs loadGroupList in the
 * lifecycle scope. Other error strings are either forwarded to the host activity through
 * GroupListHost or stored as recent chat rows in the local database.
 */
package app.contacts

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.call.BaseChatFragment
import app.chat.MainViewModel
import app.databinding.ItemListHeaderBinding
import app.forward.SearchableListAdapter
import app.util2.AppUtils
import app.util5.ChatEventListener
import app.util5.AppUtils as KeyUtils
import app.util5.WebSocketManager
import chat.recent.RecentChatRow
import com.py.hichat.R
import com.py.hichat.chat.room.recent_chat.RecentChatDatabase
import com.py.hichat.models.ModelMessage
import com.py.hichat.websocket.enum_.EnumChatType
import com.py.hichat.websocket.response.HistoryItem
import com.py.hichat.websocket.response.ResponseRecentChatList
import kotlinx.coroutines.launch

class GroupListFragment : BaseChatFragment(), ChatEventListener {
    var listener: GroupListHost? = null
    lateinit var _binding: ItemListHeaderBinding
    /**
     * This same list object is handed to the adapter, so the adapter reads whatever is stored
     * here.
     */
    val groups = ArrayList<Any>()
    /**
     * Created in onCreateView. Reading it earlier throws, because it is lateinit.
     */
    lateinit var groupAdapter: SearchableListAdapter
    lateinit var recentChatViewModel: MainViewModel
    /**
     * Set in onCreate, which runs before the socket callback is registered in onResume, so onError
     * can rely on it.
     */
    private lateinit var recentChatDatabase: RecentChatDatabase

    // ---------------- CREATE VIEW ----------------
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_group_list, container, false
        )
        // Both view models are scoped to the activity, so other fragments of the same activity
        // share these instances.
        recentChatViewModel =
            ViewModelProvider(requireActivity())[MainViewModel::class.java]
        val viewModel = ViewModelProvider(requireActivity())[GroupListViewModel::class.java]
        viewModel.connectionMode.observe(viewLifecycleOwner) { mode->
        }
        val layoutManager = LinearLayoutManager(context)
        _binding.recyclerView.layoutManager = layoutManager

        groupAdapter = SearchableListAdapter(requireContext(), groups,
            this
        )
        _binding.recyclerView.adapter = groupAdapter

        return _binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement GroupListHost; attaching to any other
        // context throws.
        if (context is GroupListHost) {
            // Held until onDetach clears it. Every use goes through ?., so callbacks that arrive
            // after detach do not reach the host.
            listener = context
        } else {
            throw RuntimeException(
                AppUtils.concatString(requireContext(), " must implement OnFragmentInteractionListener")
            )
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        recentChatDatabase = RecentChatDatabase.getInstance(requireContext())

    }

    override fun onMessageReceived(message: ModelMessage) {
    }

    override fun onRefresh() {

    }

    override fun onHistoryLoaded(message: HistoryItem) {
        // A missing manager is treated as state 0, and state 0 makes the handler ignore the event.
        val state = webSocketManager()?.state ?: 0
        if(state!=0) {
            // Only these nine group event types cause a reload. History items of any other type
            // are ignored.
            if (message.chatType == EnumChatType.SRV_GROUP_BAN_POST.type ||
                message.chatType == EnumChatType.SRV_GROUP_AUTHORITY.type ||
                message.chatType == EnumChatType.SRV_GROUP_DISABLE_WORD.type ||
                message.chatType == EnumChatType.SRV_GROUP_MANAGER_AUTHORITY.type ||
                message.chatType == EnumChatType.SRV_GROUP_LIVE_STREAM_ON.type ||
                message.chatType == EnumChatType.SRV_GROUP_LIVE_STREAM_OFF.type ||
                message.chatType == EnumChatType.SRV_GROUP_ADMIN_CHANGE.type ||
                message.chatType == EnumChatType.SRV_GROUP_DEL.type ||
                message.chatType == EnumChatType.SRV_GROUP_JOIN.type
            ) {
                refreshGroupList()
            }
        }
    }

    override fun onError(error: String) {
        val state = webSocketManager()?.state ?: 0
        if(state!=0) {
            // The error text is matched by substring, in this order. The edit-contact marker only
            // notifies the host. Group invitation or deletion reloads the list and also notifies
            // the host. Anything without "SRV_RECENT_CHAT" asks the host to refresh. Only text
            // that contains it is parsed as a recent chat list; for example, a string containing
            // "SRV_GROUP_DEL" gives a reload plus onEditContact.
            if (error.contains("SRV_EDIT_CONTACT")) {
                listener?.onEditContact()
            } else if (error.contains(
                    "SRV_GROUP_INVITATION"
                ) || error.contains("SRV_GROUP_DEL")
            ) {
                refreshGroupList()
                listener?.onEditContact()
            } else {
                if (!error.contains("SRV_RECENT_CHAT")) {
                    listener?.onRefreshList()
                } else {
                    val responseRecentChat = AppUtils.parseJson(
                        ResponseRecentChatList::class.java,
                        error
                    )
                    // Each item becomes a row with its last chat time converted to Long. A null
                    // pin time stays null instead of being converted. Inserts run on whichever
                    // thread delivered onError.
                    for (item in responseRecentChat.recentChat) {
                        recentChatDatabase.recentChatDao.insertRecentChat(
                            RecentChatRow(
                                item, item.lastChatTime.toLong(), item.isPin,
                                if (item.pinTime != null) item.pinTime!!.toLong() else null, item.toChatId
                            )
                        )
                    }
                    // The host is notified only after every row has been inserted.
                    listener?.onRecentChatUpdated()
                }
            }
        }
    }
    fun refreshGroupList() {
        // The coroutine is tied to the fragment's lifecycle, so it is cancelled when the fragment
        // is destroyed.
        lifecycleScope.launch {
            loadGroupList(this@GroupListFragment)
        }
    }

    // Lazily creates the shared WebSocketManager instance.
    private fun webSocketManager(): WebSocketManager? {
        if (WebSocketManager.instance == null) {
            synchronized(WebSocketManager::class.java) {
                WebSocketManager.instance = WebSocketManager()
            }
        }
        return WebSocketManager.instance
    }

    override fun onResume() {
        super.onResume()
        // onPause removes the callback using the same key, so events are delivered only while the
        // fragment is resumed.
        webSocketManager()?.addCallback(KeyUtils.objectKey(this), this)
        // Reloading on every resume brings in group changes that arrived while the fragment was
        // paused.
        refreshGroupList()
    }

    override fun onPause() {
        super.onPause()
        webSocketManager()?.removeCallback(KeyUtils.objectKey(this))
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the host reference taken in onAttach.
        listener = null
    }
}
