/*
 * Shows group members in a searchable list for choosing whom to mute. onCreateView sets up the
 * header of the host ActivityGroupPermission, passes memberList to the adapter, wires the search
 * watcher and click listeners, and starts loadMembers when a group id exists. setMemberSelected
 * keeps selectedList in step with the checkboxes and switches the host's action text once every
 * member is chosen.
 */
package app.group.mute

import androidx.databinding.DataBindingUtil
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.call.BaseChatFragment
import app.audio.ChatHelper
import app.databinding.InputListBinding
import app.forward.SearchableListAdapter
import app.forward.SearchTextWatcher
import com.py.hichat.R
import com.py.hichat.contacts.group.permission.ActivityGroupPermission
import com.py.hichat.models.GroupMemberItem
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class GroupMuteListFragment : BaseChatFragment() {

    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    internal lateinit var mBinding        : InputListBinding
    internal lateinit var mGroupMuteListRecyclerViewAdapter : SearchableListAdapter
    internal var         listener         : GroupFragmentListener? = null
    internal val         memberList       = ArrayList<GroupMemberItem>()
    /**
     * Holds member ids with ".0" removed and no duplicates.
     */
    internal val         selectedList     = ArrayList<String>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a host that does not implement GroupFragmentListener fails here with a
        // RuntimeException.
        listener = context as? GroupFragmentListener ?: throw RuntimeException(
            "${requireContext()} must implement OnFragmentInteractionListener")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_group_mute, container, false)
        // Sets the listener again because onDestroyView clears it while the fragment may stay
        // attached.
        listener = context as? GroupFragmentListener

        listener?.apply {
            val tInfo = getString(R.string.group_set_silence_setting)
            (this as ActivityGroupPermission).apply {
                setDescription(tInfo)
                hideOptionViews()
                // The fragment starts with nothing selected, so the host leaves edit mode.
                isEditMode = false
                this.mBinding.name.setText(R.string.group_mute_subtitle)
                this.mBinding.name.visibility = View.VISIBLE
            }
        }

        mBinding.listView.layoutManager = LinearLayoutManager(context)
        // The adapter receives the same memberList instance, so filling that list feeds the rows.
        mGroupMuteListRecyclerViewAdapter = SearchableListAdapter(requireContext(), memberList, this)
        mBinding.listView.adapter = mGroupMuteListRecyclerViewAdapter

        mBinding.searchInput.addTextChangedListener(SearchTextWatcher(28, this))

        // The clear button empties the search; the commit button sends the muted members.
        mBinding.clearButton.setOnClickListener(PermissionClickListener(this, 0))

        showProgressDialog()
        listener?.apply {
            if ((this as ActivityGroupPermission).currentGroupId() != null)
                // Runs on the view's lifecycle scope, so loading is cancelled when the view is
                // destroyed; with no group id nothing loads.
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) { loadMembers() }
        }

        mBinding.emptyText.setOnClickListener(PermissionClickListener(this, 1))
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Once cleared, setMemberSelected stops updating the host.
        listener = null
    }

    internal fun setMemberSelected(member: GroupMemberItem, isChecked: Boolean) {
        Log.e("setSelectedList", isChecked.toString())
        if (isChecked) {
            // Ids are stored without ".0", e.g. "7.0" becomes "7", so the contains check and
            // remove compare like with like.
            if (selectedList.contains(member.memberId.replace(".0", "")).not()) {
                selectedList.add(member.memberId.replace(".0", ""))
            }
        } else selectedList.remove(member.memberId.replace(".0", ""))

        ChatHelper.logListSize("mSelectedList size", selectedList)
        listener?.apply {
            // every member selected switches the host's action text
            val isEditMode = selectedList.size == memberList.size
            (this as ActivityGroupPermission).apply {
                this.isEditMode = isEditMode
                if (isEditMode) this.mBinding.name.setText(R.string.mute_list_done)
                else this.mBinding.name.setText(R.string.group_mute_subtitle)
            }
        }
    }


}
