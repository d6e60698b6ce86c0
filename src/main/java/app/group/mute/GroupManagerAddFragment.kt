/*
 * Lists the current group's members who can still be made managers and feeds them to a searchable
 * list. onAttach binds the host and onCreateView wires the list, search field and icon. It then
 * fetches members on IO and, back on the main thread, keeps only eligible members, builds their
 * display names from the group's authority settings and hands the list to the adapter. onDetach
 * clears the host reference.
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
import app.R
import app.audio.ChatHelper
import app.call.BaseChatFragment
import app.databinding.ItemInputBinding
import app.forward.ScreenClickDispatcher
import app.forward.SearchableListAdapter
import app.forward.SearchTextWatcher
import app.util2.AppUtils
import com.google.gson.Gson
import com.py.hichat.base.ResponseBean
import com.py.hichat.models.GroupMemberItem
import com.py.hichat.models.ModelGroupListMember
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GroupManagerAddFragment: BaseChatFragment() {
    /**
     * This backing list is shared with the adapter and is cleared and refilled on each successful
     * load.
     */
    val memberList = ArrayList<GroupMemberItem>()
    lateinit var adapter : SearchableListAdapter
    /**
     * The host is set in onAttach and cleared in onDetach, so every use below goes through a
     * null-safe call.
     */
    var listener: GroupManagerHost? = null
    lateinit var binding : ItemInputBinding
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is GroupManagerHost) {
            listener = context
        } else {
            // A host that does not implement GroupManagerHost is rejected at attach time.
            throw RuntimeException("${requireContext()} must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_group_manager_add, container, false)
        listener?.setDescription(getString(R.string.group_set_manager_setting))
        listener?.hideOptionViews()
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.listView.layoutManager = layoutManager
        adapter = SearchableListAdapter(requireContext(), memberList, this)
        binding.listView.adapter = adapter
        binding.inputEdit.addTextChangedListener(SearchTextWatcher(27, this))
        binding.iconImage.setOnClickListener(ScreenClickDispatcher(21, this))
        showProgressDialog()
        // Without a group id no load starts and the list stays empty.
        if(listener?.currentGroupId() != null) {
            // This scope is not tied to the fragment's lifecycle, so the isAdded check below is
            // what keeps a late result from touching a detached fragment.
            CoroutineScope(Dispatchers.Main).launch {
                val resultBody: String = withContext(Dispatchers.IO) {
                    // The returned string is handled as a raw response body, and an empty one
                    // counts as failure.
                    loadGroupOwnerId()
                }
                if (!isAdded) return@launch
                dismissDialog()
                if (resultBody.isNotEmpty()) {
                    val responseBean = AppUtils.parseJson(ResponseBean::class.java, resultBody) as ResponseBean
                    if (responseBean.code == 200) {
                        // The generic data field is re-serialized with Gson and parsed again to
                        // get a typed member list.
                        val mData = AppUtils.parseJson(ModelGroupListMember::class.java, Gson().toJson(responseBean.data)) as ModelGroupListMember
                        memberList.clear()
                        for (i in 0 until mData.list.size) {
                            // Only members who are neither manager nor admin and have
                            // invitationStatus above zero are offered, so a member with status 0
                            // never appears.
                            if (!mData.list[i].isManager && !mData.list[i].isAdmin && mData.list[i].invitationStatus>0) {
                                memberList.add(mData.list[i])
                            }
                        }
                        // Build each member's display name according to the group's authority settings
                        listener?.group?.groupAuthority?.let { authority ->
                            for (i in 0 until memberList.size) {
                                // With group numbers shown, the name is paired with the nickname
                                // when nicknames are editable and one is set, otherwise with the
                                // formatted group number, for example "7.0" becomes "7". With
                                // numbers hidden the plain name is used. If the group or its
                                // authority is null, display names are left unchanged.
                                if (authority.showGroupNumber) {
                                    if (authority.editGroupNickname) {
                                        if (memberList[i].groupNickname == null) {
                                            memberList[i].displayName = String.format(
                                                getString(R.string.group_manager_nickname_format),
                                                memberList[i].name,
                                                String.format(
                                                    getString(R.string.group_member_number_format),
                                                    memberList[i].groupNumber.replace(".0", "")))
                                        } else {
                                            memberList[i].displayName = String.format(
                                                getString(R.string.group_manager_nickname_format),
                                                memberList[i].name,
                                                memberList[i].groupNickname!!)
                                        }
                                    } else {
                                        memberList[i].displayName = String.format(
                                            getString(R.string.group_manager_nickname_format),
                                            memberList[i].name,
                                            String.format(
                                                getString(R.string.group_member_number_format),
                                                memberList[i].groupNumber.replace(".0", "")))
                                    }
                                } else {
                                    memberList[i].displayName = memberList[i].name
                                }
                            }
                        }
                        ChatHelper.logListSize("mMemberList", memberList)
                        // The adapter receives the full list first so that a later search filters
                        // from it.
                        adapter.setOriList(memberList)
                        val filterText = listener?.filterText
                        // A non-blank filter already typed in the host is reapplied and a blank
                        // one just refreshes, while a null one skips both calls.
                        if (filterText != null) {
                            if (!filterText.isBlank()) {
                                adapter.search(filterText)
                            } else {
                                adapter.notifyDataSetChanged()
                            }
                        }
                    } else if(responseBean.code == 401){
                        // A 401 closes the host instead of showing a message.
                        listener?.finish()
                    } else {
                        val message = getString(responseBean.strRes)
                        showToast(message)
                    }
                } else {
                    val message = getString(R.string.err_system)
                    showToast(message)
                }
            }
        }
        return binding.root
    }

    override fun onDetach() {
        // Once the host reference is dropped, later null-safe calls through it do nothing.
        super.onDetach()
        listener = null
    }
}
