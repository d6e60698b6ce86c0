/*
 * Lets the user pick contacts and invite them into the current group. When the view is created,
 * the contact list is fetched on the IO dispatcher, filtered to two-way contacts other than the
 * logged-in user, and handed to the adapter, which also handles search. The adapter receives this
 * fragment so it can call back into setSelectedList and canInvite. Selected ids are stored without
 * ".0", and the invite button is enabled only while at least one id is selected. Pressing invite
 * sends that selection with the group id supplied by the host activity.
 */
package com.py.hichat.contacts.group

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.py.hichat.base.BaseFragment
import com.py.hichat.base.ResponseBean
import com.py.hichat.contacts.adapters.GroupAddMemberRecyclerViewAdapter
import com.py.hichat.models.ContactItem
import com.py.hichat.models.GroupMemberItem
import com.py.hichat.models.LoginInfoData
import com.py.hichat.models.ModelContactListV2
import com.py.hichat.util.UtilAPI
import com.py.hichat.util.WarningDialogFragment
import com.qy.hailiao.R
import com.qy.hailiao.databinding.FragmentAddGroupMemberBinding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FragmentAddGroupMember : BaseFragment() {

    private lateinit var mBinding: FragmentAddGroupMemberBinding
    private lateinit var mGroupAddMemberRecyclerViewAdapter: GroupAddMemberRecyclerViewAdapter
    var mListener: OnFragmentInteractionListener? = null
    private val mList = ArrayList<ContactItem>()
    /**
     * Holds ids with ".0" removed. It never has duplicates, because setSelectedList checks
     * contains before adding.
     */
    val mSelectedList = ArrayList<String>()

    /**
     * The host must implement the listener or attaching fails, so mListener is set from attach
     * until detach, when it is cleared.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException("${requireContext()} must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mListener?.isShowFunctions(false)
        mListener?.setTitle(getString(R.string.group_add_member_title))
        mBinding = FragmentAddGroupMemberBinding.inflate(inflater, container, false)
        mBinding.apply {
            rvContactList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // The adapter is given this fragment itself, which is how row selection reaches
            // setSelectedList and canInvite.
            mGroupAddMemberRecyclerViewAdapter = GroupAddMemberRecyclerViewAdapter(requireContext(), mList, this@FragmentAddGroupMember)
            rvContactList.adapter = mGroupAddMemberRecyclerViewAdapter
            etSearchFriend.addTextChangedListener(object: TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                // Text that is not blank filters through searchContact and shows the clear icon.
                // Blank or whitespace-only text restores the full list and hides it. Tapping
                // imgClear empties the field, so it ends up on this same path.
                override fun afterTextChanged(p0: Editable) {
                    imgClear.visibility = if (p0.toString().isNotBlank()) {
                        mGroupAddMemberRecyclerViewAdapter.searchContact(p0.toString())
                        View.VISIBLE
                    } else {
                        mGroupAddMemberRecyclerViewAdapter.restoreList()
                        View.GONE
                    }
                }
            })
            imgClear.setOnClickListener {
                etSearchFriend.setText("")
            }
            contactListAPI()
            tvGroupInvite.setOnClickListener {
                Log.e("mSelectedList", mSelectedList.size.toString())
                // The button is disabled before the request so repeated taps cannot send duplicate
                // invites. Only the failure branches of groupAddMemberAPI re-enable it.
                tvGroupInvite.isEnabled = false
                groupAddMemberAPI()
            }
            // This matches the current selection, so with nothing selected the button starts
            // disabled.
            tvGroupInvite.isEnabled = mSelectedList.isNotEmpty()
        }
        return mBinding.root
    }

    private fun contactListAPI() {
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            val output = withContext(Dispatchers.IO) {
                UtilAPI.contactList()
            }
            // If the fragment was removed while the request ran, all UI and adapter updates are
            // skipped.
            if (isAdded) {
                if (output.isNotEmpty()) {
                    val result = Gson().fromJson(output, ModelContactListV2::class.java)
                    when (result.code) {
                        200 -> {
                            mList.clear()
                            // Keep only two-way contacts, excluding the logged-in user
                            for (i in 0 until result.data.list.size) {
                                // The stored member id has "u" removed before comparison, so
                                // "u123" is compared as "123" against contactId.
                                if (result.data.list[i].contactId != LoginInfoData.memberId.replace("u", "") &&
                                    result.data.list[i].isTwoWayContact
                                ) {
                                    mList.add(result.data.list[i])
                                }
                            }
                            // setOriList gives the adapter the filtered baseline that restoreList
                            // returns to after a search is cleared.
                            mGroupAddMemberRecyclerViewAdapter.setOriList(mList)
                            mGroupAddMemberRecyclerViewAdapter.notifyDataSetChanged()
                        }
                        else -> {
                            // A 401 logs out without a message. Any other code shows the string
                            // resource carried in the response.
                            if (result.code == 401) {
                                mListener?.doLogout()
                            } else {
                                showMsg(getString(result.strRes))
                            }
                        }
                    }
                } else {
                    showMsg(getString(R.string.err_system))
                }
            }
        }
    }

    private fun groupAddMemberAPI() {
        showLoading()
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            val output = withContext(Dispatchers.IO) {
                // ".0" is stripped from the group id, so "45.0" is sent as "45".
                UtilAPI.groupAddMember(mListener?.getGroupId()!!.replace(".0", ""), mSelectedList)
            }
            if (isAdded) {
                // The loading indicator is dismissed only while the fragment is still added.
                disLoading()
                if (output.isNotEmpty()) {
                    val result = Gson().fromJson(output, ResponseBean::class.java)
                    when (result.code) {
                        200 -> {
                            WarningDialogFragment.Builder(requireActivity()).apply {
                                setCancelable(false)
                                setType(WarningDialogFragment.Type.SUCCESS)
                                setContent(result.strRes)
                                // The dialog cannot be cancelled, so OK is its only exit. It
                                // reports that membership changed and then navigates back.
                                setPositiveButton(R.string.common_ok) {
                                    mListener?.hasMemberChanged(true)
                                    mListener?.onBackPressed()
                                }
                            }.show()
                        }
                        // Unlike in contactListAPI, a 401 here shows the frozen-user message
                        // before logging out.
                        401 -> {
                            showMsg(getString(R.string.error_message_user_frozen))
                            mListener?.doLogout()
                        }
                        else -> {
                            mBinding.tvGroupInvite.isEnabled = true
                            showMsg(getString(result.strRes))
                        }
                    }
                } else {
                    mBinding.tvGroupInvite.isEnabled = true
                    showMsg(getString(R.string.err_system))
                }
            }
        }
    }

    /**
     * Ids are normalized by removing ".0", so "12.0" and "12" count as the same selection.
     * Deselecting an id that is not in the list changes nothing. The button state is recomputed
     * after every change.
     */
    fun setSelectedList(id: String, isSelected: Boolean) {
        if (isSelected) {
            if (!mSelectedList.contains(id.replace(".0", ""))) {
                mSelectedList.add(id.replace(".0", ""))
            }
        } else {
            mSelectedList.remove(id.replace(".0", ""))
        }
        mBinding.tvGroupInvite.isEnabled = mSelectedList.isNotEmpty()
    }

    /**
     * Scans the host's current member list and returns false as soon as a member id matches the
     * given id, with both sides having ".0" removed, so "7.0" matches "7". An empty member list
     * allows every id.
     */
    fun canInvite(id: String): Boolean {
        for (i in 0 until mListener?.getMemberList()!!.size) {
            if (mListener?.getMemberList()!![i].memberId.replace(".0", "") == id.replace(".0", ""))
                return false
        }
        return true
    }

    /**
     * The contract the hosting activity supplies: navigation, title and toolbar control, the
     * existing members and group id, change notification, and logout.
     */
    interface OnFragmentInteractionListener {
        fun onBackPressed()
        fun isShowFunctions(isShow: Boolean)
        fun setTitle(text: String)
        fun getMemberList(): ArrayList<GroupMemberItem>
        fun getGroupId(): String
        fun hasMemberChanged(isChanged: Boolean)
        fun doLogout()
    }

    companion object {
        fun newInstance() = FragmentAddGroupMember()
    }
}
