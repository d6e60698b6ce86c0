/*
 * Lists the members of the host's current group who are not admins and whose invitationStatus is
 * positive, so one can be picked as the new manager. The host must implement GroupChatHost and
 * already hold a groupItem by onCreateView. The member list is fetched on the IO dispatcher and
 * parsed on Main. Each member's display name is built from the group's authority flags. The list
 * is handed to a SearchableListAdapter, which the search box and click listeners work through.
 * selectedMemberId and selectedMemberName start as the logged-in user's values.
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
import app.databinding.FragmentGroupChangeAdminBinding
import app.forward.SearchableListAdapter
import app.forward.SearchTextWatcher
import app.util5.AppGlobals
import com.google.gson.Gson
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.models.GroupItem
import com.py.hichat.models.GroupMemberItem
import com.py.hichat.models.LoginInfoData
import com.py.hichat.models.ModelGroupListMember
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChangeManagementFragment : BaseChatFragment() {

    /**
     * Set in onAttach and cleared in onDetach, so the ?. calls are skipped once the fragment is
     * detached.
     */
    var listener: GroupChatHost? = null
    /**
     * The adapter is built on this same instance and it is filled in place, so
     * notifyDataSetChanged is enough to show new rows.
     */
    val memberList = arrayListOf<GroupMemberItem>()
    lateinit var mBinding:FragmentGroupChangeAdminBinding
    /**
     * Every ".0" substring is removed, so an id of "12.0" becomes "12".
     */
    var selectedMemberId =
        LoginInfoData.memberId.replace(".0", "")

    var selectedMemberName = LoginInfoData.nickname

    lateinit var mGroupItem:GroupItem
    lateinit var mChangeAdminRecyclerViewAdapter: SearchableListAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a context that is not a GroupChatHost throws, so this fragment can only run
        // inside such a host.
        if (context is GroupChatHost) {
            listener = context
        } else {
           throw RuntimeException(requireContext().toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_group_change_admin, container, false)
        listener?.setGroupNameText(getString(R.string.group_change_management))
        listener?.updateEditVisibility(false)
        // Throws if the host has no groupItem yet; the member request below needs its groupId.
        mGroupItem = listener!!.groupItem!!

        mBinding.resultList!!.layoutManager = LinearLayoutManager(context)
        mChangeAdminRecyclerViewAdapter = SearchableListAdapter(requireContext(), memberList, this)
        mBinding.resultList!!.adapter = mChangeAdminRecyclerViewAdapter

        mBinding.searchInput!!.addTextChangedListener(SearchTextWatcher(20, this))

        mBinding.clearButton!!.setOnClickListener(ChangeManagementClickListener(this, 0))

        // The dialog is dismissed only after the response arrives and only while the fragment is
        // still added.
        showProgressDialog()

        CoroutineScope(Dispatchers.Main).launch {
            val request = withContext(Dispatchers.IO) {
                AppGlobals.apiClient.listGroupMembers(mGroupItem.groupId.replace(".0", ""))
            }

            // If the fragment was detached during the request, stop here, before getString or the
            // views need an attached context.
            if (!isAdded)
                return@launch

            dismissDialog()

            if (request.isEmpty() || request.isEmpty()) {
                showToast(getString(R.string.err_system))
            } else {
                val responseBean = Gson().fromJson(request, ResponseBean::class.java)
                if (responseBean.code == 200) {
                    // The untyped data field is turned back into JSON and reparsed so it can be
                    // read as a ModelGroupListMember.
                    val result = Gson().fromJson(
                        Gson().toJson(responseBean.data),
                        ModelGroupListMember::class.java
                    )

                    memberList.clear()
                    for (i in result.list.indices) {
                        if (!result.list[i].isAdmin && result.list[i].invitationStatus > 0) {
                            memberList.add(result.list[i])
                        }
                    }

                    // The display names are set on the list after this call, and the
                    // notifyDataSetChanged at the end redraws the rows.
                    mChangeAdminRecyclerViewAdapter.setOriList(memberList)

                    // With no groupAuthority, displayName is left as the model had it.
                    mGroupItem.groupAuthority?.let {
                        for (i in 0 until memberList.size) {
                            // With showGroupNumber off, only the name is shown. With it on, the
                            // nickname is appended when nicknames are editable and one is set.
                            // Otherwise the group number is appended, so groupNumber "7.0" is
                            // formatted as "7".
                            if (it.showGroupNumber){
                                if (it.editGroupNickname){
                                    if (memberList[i].groupNickname == null){
                                        memberList[i].displayName = String.format(getString(R.string.replaceable_name_by_number), memberList[i].name, String.format(getString(R.string.member_number_format), memberList[i].groupNumber.replace(".0", "")))
                                    }else {
                                        memberList[i].displayName = String.format(getString(R.string.replaceable_name_by_number), memberList[i].name, memberList[i].groupNickname!!)
                                    }
                                }else {
                                    memberList[i].displayName = String.format(getString(R.string.replaceable_name_by_number), memberList[i].name, String.format(getString(R.string.member_number_format), memberList[i].groupNumber.replace(".0", "")))
                                }
                            }else {
                                memberList[i].displayName = memberList[i].name
                            }
                        }
                    }
                    mChangeAdminRecyclerViewAdapter.notifyDataSetChanged()
                } else {
                    // A 401 makes the host finish. Any other code shows the response's string
                    // resource as a toast.
                    if (responseBean.code == 401) {
                        listener?.finish()
                    }else {
                        showToast(getString(responseBean.strRes))
                    }
                }
            }
        }

        mBinding.hintText!!.setOnClickListener(ChangeManagementClickListener(this, 1))

        return mBinding.root
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }
}
