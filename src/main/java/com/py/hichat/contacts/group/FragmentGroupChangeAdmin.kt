/*
 * Lets the user pick a group member and hand the group's admin role to them. The fragment gets the
 * group from its host through OnFragmentInteractionListener and loads the members on an IO thread.
 * It keeps only members who are not admins and whose invitationStatus is above zero, builds each
 * one's display name from the group's authority flags, and passes the list to
 * ChangeAdminRecyclerViewAdapter, which also handles search. A pick arrives through
 * setSelectedMember; the transfer button then asks for confirmation and sends the change. On
 * success the host is told whether the current user is still admin, and the fragment goes back.
 */
package com.py.hichat.contacts.group

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.py.hichat.base.BaseFragment
import com.py.hichat.base.ResponseBean
import com.py.hichat.contacts.adapters.ChangeAdminRecyclerViewAdapter
import com.py.hichat.models.GroupItem
import com.py.hichat.models.GroupMemberItem
import com.py.hichat.models.LoginInfoData
import com.py.hichat.models.ModelGroupListMember
import com.py.hichat.util.UtilAPI
import com.py.hichat.util.WarningDialogFragment
import com.qy.hailiao.R
import com.qy.hailiao.databinding.FragmentGroupChangeAdminBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Needs a host activity that implements OnFragmentInteractionListener, since onAttach rejects any
 * other context.
 */
class FragmentGroupChangeAdmin : BaseFragment() {
    /**
     * Set in onAttach and cleared in onDetach, so every use goes through a safe call.
     */
    private var mListener: OnFragmentInteractionListener? = null
    private lateinit var mBinding: FragmentGroupChangeAdminBinding
    private lateinit var mChangeAdminRecyclerViewAdapter: ChangeAdminRecyclerViewAdapter
    /**
     * The same list object is given to the adapter's constructor and to setOriList, and
     * groupListMemberAPI clears and refills it.
     */
    private val mMemberList: ArrayList<GroupMemberItem> = ArrayList()
    private lateinit var mGroupItem: GroupItem
    /// Member id and name of the selected admin, initially the current user
    private var mAdminMemberId = LoginInfoData.memberId.replace(".0", "")
    private var mAdminName = LoginInfoData.nickname

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Any other context throws, so a missing listener fails at attach time and not at the
        // first callback.
        if (context is OnFragmentInteractionListener)
            mListener = context
        else
            throw RuntimeException(requireContext().toString() + " must implement OnFragmentInteractionListener")
    }

    override fun onDetach() {
        super.onDetach()

        mListener = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentGroupChangeAdminBinding.inflate(inflater, container, false)

        mListener?.setTitle(getString(R.string.group_change_management))
        mListener?.isShowEditButton(false)

        // Throws if the host returns null, so the host must hold a group before it shows this
        // fragment.
        mGroupItem = mListener?.getGroupItem()!!

        val linearLayoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mBinding.rvMemberList.layoutManager = linearLayoutManager

        mChangeAdminRecyclerViewAdapter = ChangeAdminRecyclerViewAdapter(requireContext(), mMemberList, this)
        mBinding.rvMemberList.adapter = mChangeAdminRecyclerViewAdapter

        mBinding.etSearchMember.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Text made only of spaces counts as empty: the full list comes back and the clear
                // icon hides.
                if (s.toString().isNotBlank()) {
                    mBinding.imgClear.visibility = View.VISIBLE
                    mChangeAdminRecyclerViewAdapter.searchContact(s.toString())
                } else {
                    mBinding.imgClear.visibility = View.GONE
                    mChangeAdminRecyclerViewAdapter.restoreList()
                }
            }
        })
        mBinding.imgClear.setOnClickListener {
            // Setting empty text fires afterTextChanged, which restores the list and hides this
            // icon.
            mBinding.etSearchMember.setText("")
        }

        // Runs every time the view is created, so coming back to the fragment reloads the members.
        groupListMemberAPI()

        mBinding.tvTransfer.setOnClickListener {
            // Selected member is already the admin
            if (mAdminMemberId == LoginInfoData.memberId.replace(".0", "")) {
                showMsg(getString(R.string.group_already_admin))
            } else {
                val builder = WarningDialogFragment.Builder(requireActivity())
                builder.setType(WarningDialogFragment.Type.WARNING)
                builder.setContent(String.format(getString(R.string.group_management_change_msg), mAdminName))
                builder.setSubContent(getString(R.string.group_management_change_msg_confirm))
                builder.setNegativeButton(R.string.common_cancel, null)

                builder.setPositiveButton(R.string.common_ok) {
                    // The change is sent only after the user confirms; cancel just closes the
                    // dialog.
                    groupChangeAdminAPI()
                }

                builder.show()
            }
        }

        return mBinding.root
    }

    /**
     * Set admin selected item data
     */
    fun setSelectedMember(memberId: String, name: String) {
        // Stores the pick used by the transfer check and the permission result, and enables and
        // restyles the transfer button.
        mAdminMemberId = memberId
        mAdminName = name
        mBinding.tvTransfer.isEnabled = true
        mBinding.tvTransfer.setBackgroundResource(R.drawable.btn_background_warning)
    }

    private fun groupListMemberAPI() {
        showLoading()
        // This scope is not cancelled when the view goes away, so the coroutine checks isAdded
        // after the IO call before it touches views or resources.
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            val json = withContext(Dispatchers.IO) {
                UtilAPI.groupListMember(mGroupItem.groupId.replace(".0", ""))
            }
            if (!isAdded) return@launch
            disLoading()
            // An empty reply from UtilAPI is treated as a system error.
            if (json.isNotEmpty()) {
                val response = Gson().fromJson(json, ResponseBean::class.java)
                if (response.code == 200) {
                    // Serializing data and parsing it again turns the loosely typed response field
                    // into ModelGroupListMember.
                    val jsonData = Gson().toJson(response.data)
                    val modelGroupListMember = Gson().fromJson(jsonData, ModelGroupListMember::class.java)

                    mMemberList.clear()

                    for (i in 0 until modelGroupListMember.list.size) {
                        // Leaves out current admins and members whose invitationStatus is zero or
                        // less, so only eligible members can be picked.
                        if (!modelGroupListMember.list[i].isAdmin &&
                            modelGroupListMember.list[i].invitationStatus > 0)
                            mMemberList.add(modelGroupListMember.list[i])
                    }

                    mChangeAdminRecyclerViewAdapter.setOriList(mMemberList)

                    val authority = mGroupItem.groupAuthority

                    // With no authority object, displayName is left as it came from the server.
                    authority?.let {
                        for (i in 0 until mMemberList.size) {
                            val member = mMemberList[i]

                            // With showGroupNumber off, the name is shown alone. With it on, the
                            // group nickname is used if editGroupNickname is on and a nickname
                            // exists; otherwise the group number is used, with "12.0" shown as 12
                            // through the member-number format.
                            if (authority.showGroupNumber) {
                                if (authority.editGroupNickname) {
                                    if (member.groupNickname == null) {
                                        // no group nickname, display member number
                                        member.displayName = String.format(getString(R.string.group_anonymous_manager_nickname_format),
                                            member.name, String.format(getString(R.string.group_anonymous_member_number_format), member.groupNumber?.replace(".0", "")))
                                    } else {
                                        member.displayName = String.format(getString(R.string.group_anonymous_manager_nickname_format),
                                            member.name, member.groupNickname!!)
                                    }
                                } else {
                                    member.displayName = String.format(getString(R.string.group_anonymous_manager_nickname_format),
                                        member.name, String.format(getString(R.string.group_anonymous_member_number_format), member.groupNumber?.replace(".0", "")))
                                }
                            } else {
                                member.displayName = member.name
                            }
                        }
                    }
                    // Called after the names are set, so the list is drawn once with final labels.
                    mChangeAdminRecyclerViewAdapter.notifyDataSetChanged()
                } else if (response.code == 401) {
                    // A 401 reply closes the host instead of showing a message.
                    mListener?.finish()
                } else {
                    // Any other code shows the string resource given by the response.
                    showMsg(getString(response.strRes))
                }
            } else {
                showMsg(getString(R.string.err_system))
            }
        }
    }

    private fun groupChangeAdminAPI() {
        showLoading()
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            val json = withContext(Dispatchers.IO) {
                // Sends the group id and the selected member id, both without the ".0" suffix.
                UtilAPI.groupChangeAdmin(mGroupItem.groupId.replace(".0", ""), mAdminMemberId)
            }
            if (!isAdded) return@launch
            disLoading()
            if (json.isNotEmpty()) {
                val response = Gson().fromJson(json, ResponseBean::class.java)

                if (response.code == 200) {
                    val builder = WarningDialogFragment.Builder(requireActivity())
                    // The dialog cannot be dismissed, so the user must press OK, which runs the
                    // host callbacks below.
                    builder.setCancelable(false)
                    builder.setType(WarningDialogFragment.Type.SUCCESS)
                    builder.setContent(R.string.group_change_management_done)
                    builder.setPositiveButton(R.string.common_ok) {
                        // True only if the selected member is the current user; otherwise the host
                        // is told that the current user no longer has admin rights.
                        mListener?.hasAdminPermission(mAdminMemberId == LoginInfoData.memberId.replace(".0", ""))
                        mListener?.onBackPressed()
                    }
                    builder.show()

                } else if (response.code == 401) {
                    mListener?.finish()
                } else {
                    showMsg(getString(response.strRes))
                }
            } else {
                showMsg(getString(R.string.err_system))
            }
        }
    }

    /**
     * This fragment uses setTitle, isShowEditButton, getGroupItem, onBackPressed, finish and
     * hasAdminPermission.
     */
    interface OnFragmentInteractionListener {
        fun setTitle(text: String)
        fun isShowEditButton(isShow: Boolean)
        fun getGroupItem(): GroupItem?
        fun onBackPressed()
        fun finish()
        fun setNewName(name: String)
        fun setNewIconLink(link: String)
        fun hasAdminPermission(hasPermission: Boolean)
    }

    companion object {
        /**
         * Takes no arguments; the group comes from the host in onCreateView.
         */
        fun newInstance() = FragmentGroupChangeAdmin()
    }
}
