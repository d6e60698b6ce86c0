/*
 * Shows a searchable list of group members so the user can tick the ones to remove, and keeps the
 * ticked ids in selectedIds. handleRemoveMembersResult later reads those ids and sends them to the
 * server. The host must implement GroupMemberListener, yet every use of the listener casts it to
 * ActivityGroupMember. onCreateView must run before setMemberSelected, because mBinding is
 * lateinit.
 */
package app.group

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.call.BaseChatFragment
import app.databinding.SearchListTextBase
import app.forward.SearchableListAdapter
import app.forward.SearchTextWatcher
import app.util2.AppUtils
import com.py.hichat.R
import com.py.hichat.contacts.group.ActivityGroupMember

class GroupRemoveMemberFragment : BaseChatFragment() {

    lateinit var mBinding: SearchListTextBase
    /**
     * Ids are kept in selection order, and they are sent in that order as the request's
     * memberList.
     */
    val selectedIds = ArrayList<String>()
    var listener: GroupMemberListener? = null
    lateinit var mGroupRemoveMemberRecyclerViewAdapter: SearchableListAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to any host that does not implement GroupMemberListener fails at once with a
        // RuntimeException.
        if (context is GroupMemberListener) {
            listener = context
        } else {
            throw RuntimeException(
                AppUtils.concatString(
                    requireContext(),
                    " must implement OnFragmentInteractionListener"
                )
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_remove_group_member, container, false)
        listener?.let {
            // The !! throws if the activity returns no filtered list; the size of the list sets
            // the member count text.
            val memberList = (it as ActivityGroupMember).getFilteredMembers()!!
            val count = memberList.size
            (it as ActivityGroupMember).setMemberCountText(count)
        }
        listener?.let { (it as ActivityGroupMember).updateActionButtons(false) }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        // The fragment itself is the adapter's third argument, next to the filtered members.
        mGroupRemoveMemberRecyclerViewAdapter = SearchableListAdapter(requireContext(),
            listener?.let { (it as ActivityGroupMember).getFilteredMembers() }!!,
            this
        )
        // The adapter's original list is refilled from the same filtered members that were handed
        // to the adapter.
        mGroupRemoveMemberRecyclerViewAdapter.setOriList(listener?.let { (it as ActivityGroupMember).getFilteredMembers() }!!)
        mBinding.recyclerView.adapter = mGroupRemoveMemberRecyclerViewAdapter
        // The search box's text watcher is built with 23 and this fragment.
        mBinding.editText.addTextChangedListener(SearchTextWatcher(23, this))
        // Both views share GroupActionClickListener and are told apart by the codes 0 and 1.
        mBinding.imageView.setOnClickListener(GroupActionClickListener(this, 0))
        mBinding.textView.setOnClickListener(GroupActionClickListener(this, 1))
        return mBinding.root
    }

    override fun onDetach() {
        super.onDetach()
        // After detach, the listener?.let blocks are skipped, while the !! lookups would throw.
        listener = null
    }

    /**
     * selectedIds never holds an id twice, and removing an id that is not there does nothing.
     */
    fun setMemberSelected(id:String, isSelected: Boolean) {
        if(isSelected){
            if(!selectedIds.contains(id)){
                selectedIds.add(id)
            }
        }else{
            selectedIds.remove(id)
        }
        // The remove button is enabled only while at least one id is selected. Selecting "a" twice
        // leaves one entry and enables it; deselecting "a" empties the list and disables it.
        mBinding.textView.isEnabled = selectedIds.size>0
    }

}
