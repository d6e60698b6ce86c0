/*
 * Displays the members of a group, keeps the list current, and answers permission questions about
 * the current user. The host must implement GroupMemberCallback, which supplies the group ID and
 * group item. While attached, the fragment is also registered with WebSocketManager. Members
 * reload through GroupMemberAuthLoader on every resume and whenever an authority event for this
 * group arrives. refreshJob is cancelled and cleared on stop and again when the view is destroyed.
 */
package app.group

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.call.BaseChatFragment
import app.contact.list.GroupMemberAdapter
import app.databinding.FragmentGroupMemberListBinding
import app.forward.ScreenClickDispatcher
import app.forward.SearchTextWatcher
import app.util5.AppUtils
import app.util5.ChatEventListener
import app.util5.WebSocketManager
import com.py.hichat.R
import com.py.hichat.models.GroupMemberItem
import com.py.hichat.models.ModelGroupAuth
import com.py.hichat.models.ModelMessage
import com.py.hichat.websocket.enum_.EnumChatType
import com.py.hichat.websocket.response.HistoryItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class GroupMemberListFragment : BaseChatFragment(), ChatEventListener {

    lateinit var binding: FragmentGroupMemberListBinding
    var listener: GroupMemberCallback? = null
    lateinit var adapter: GroupMemberAdapter
    lateinit var currentMember: GroupMemberItem
    /**
     * Passed to the adapter as the same instance through an unchecked cast, so changes here are
     * what the adapter renders.
     */
    val members=ArrayList<GroupMemberItem>()
    val filteredMembers = ArrayList<String>()
    var refreshJob: Job? = null
    /**
     * Starts with only the first constructor flag set, so checkUserInfo is false until a loader
     * replaces this value.
     */
    var groupAuth: ModelGroupAuth = ModelGroupAuth(
        true,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        false
    )

    override fun onAttach(context: Context) {

        super.onAttach(context)

        if (context is GroupMemberCallback) {
            listener = context
        } else {
            throw RuntimeException(
                requireContext().toString() + " must implement OnFragmentInteractionListener"
            )
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_group_member_list,
            container,
            false
        )

        listener?.updateActionButtons(true)

        binding.recyclerView.layoutManager = LinearLayoutManager(
            context
        )

        adapter = GroupMemberAdapter(
            requireContext(),
            members as ArrayList<Any?>,
            this,

        )

        binding.recyclerView.adapter = adapter
        binding.searchField.addTextChangedListener(SearchTextWatcher(21, this))
        binding.searchIcon.setOnClickListener(ScreenClickDispatcher(17, this))
        // Registered under AppUtils.objectKey(this). onDetach removes the same key, so the two
        // calls must stay paired.
        WebSocketManager.instance?.addCallback(AppUtils.objectKey(this),this)
        return binding.root

    }

    override fun onDestroyView() {

        super.onDestroyView()
        // Cancelled here and in onStop. Nulling the field makes the second cancel a no-op.
        refreshJob?.cancel() // Cancel the job
        refreshJob = null // Clear the reference
    }

    override fun onDetach() {

        super.onDetach()

        listener = null
        WebSocketManager.instance?.removeCallback(AppUtils.objectKey(this))

    }
    override fun onStop() {

        super.onStop()
        refreshJob?.cancel() // Cancel the job
        refreshJob = null // Clear the reference
    }


    override fun onResume() {

        super.onResume()
        refreshGroupMembers()
    }

    override fun onRefresh() {


    }


    override fun onMessageReceived(message: ModelMessage) {


    }

    override fun onHistoryLoaded(historyItem: HistoryItem) {
        // Socket callbacks can still arrive after the fragment is removed, so they are ignored
        // then.
        if(!isAdded) return


        when (historyItem.chatType) {
            EnumChatType.SRV_GROUP_AUTHORITY.type,
            EnumChatType.SRV_GROUP_MANAGER_AUTHORITY.type -> {
                // The event ID has every "g" stripped and the group ID has every ".0" stripped
                // before comparing, so "g42" and "42.0" both become "42". Events for other groups
                // are ignored.
                val toChatId= historyItem.toChatId.replace("g","")
                if(toChatId==listener?.getGroupId()!!.replace(".0","")){
                    refreshGroupMembers()
                }
            }


        }


    }

    override fun onError(error: String) {



    }


    fun canManageMembers(): Boolean {
        // Admins may always manage. Otherwise checkUserInfo on either the member's own authority
        // or groupAuth allows it, and with no member authority only groupAuth counts.
        // currentMember is lateinit, so this must run after a loader sets it.
        if (currentMember.isAdmin) return true

        // Check if current member has specific authority
        return currentMember.authority?.let { auth ->
            auth.checkUserInfo || groupAuth.checkUserInfo
        } ?: groupAuth.checkUserInfo
    }




    fun isManagerWithAuthority(): Boolean {
        // Without a listener or group item the answer is false. A manager also needs banUserPost,
        // and a missing authority counts as false.
        val group = listener?.groupItem ?: return false
        return when {
            group.isAdmin -> true
            group.isManager -> group.authority?.banUserPost ?: false
            else -> false
        }
    }


    fun refreshGroupMembers() {


        // With no group ID, nothing loads and no dialog is shown. Otherwise the dialog is shown
        // before the loader starts.
        listener?.getGroupId()?.let {
            showProgressDialog()
            CoroutineScope(Dispatchers.Main).launch {
                GroupMemberAuthLoader(this@GroupMemberListFragment, it).run()
            }

        }
    }



}
