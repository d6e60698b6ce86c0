/*
 * Shows the group's members who can still be made managers, lets the user filter them by text, and
 * passes a chosen member on to the host to set up permissions. The host context must implement
 * OnFragmentInteractionListener. It supplies the group id and group item, keeps the current search
 * text and receives navigation calls. onCreateView wires the list and search box, then starts one
 * background member request. When that request returns on the main thread, the members are
 * filtered and given display names, and the adapter gets the list and reapplies any stored search
 * text.
 */
package com.py.hichat.contacts.group.permission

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
import com.py.hichat.contacts.group.permission.adapters.GroupManagerAddRecyclerViewAdapter
import com.py.hichat.models.GroupItem
import com.py.hichat.models.GroupMemberItem
import com.py.hichat.models.ModelGroupListMember
import com.py.hichat.util.UtilAPI
import com.qy.hailiao.R
import com.qy.hailiao.databinding.FragmentGroupManagerAddBinding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FragmentGroupManagerAdd : BaseFragment() {

    private lateinit var mBinding: FragmentGroupManagerAddBinding
    /**
     * Set only while attached, and every use goes through ?., so calls made after onDetach do
     * nothing.
     */
    var mListener: OnFragmentInteractionListener? = null
    /**
     * This same instance goes to the adapter's constructor and later to setOriList. Each
     * successful load refills it.
     */
    private val mMemberList = ArrayList<GroupMemberItem>()
    private lateinit var mGroupManagerAddRecyclerViewAdapter: GroupManagerAddRecyclerViewAdapter


    /**
     * The contract the host context must meet; onAttach throws if it does not.
     */
    interface OnFragmentInteractionListener {
        val groupId: String?

        val item: GroupItem?
        fun hideEditButton()

        /**
         * The search box writes this on every change, and the member load reads it back, so text
         * typed before the request finishes is still applied to the loaded list.
         */
        var searchGroupMemberText: String?

        fun setTitle(title: String?)

        fun finish()
        fun toManagerPermissionSetting(
            memberId: String?,
            item: GroupMemberItem?,
            isEdit: Boolean
        )
    }

    /**
     * Throws a RuntimeException when the context lacks the listener, so a wrong host fails as soon
     * as it attaches.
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

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = FragmentGroupManagerAddBinding.inflate(inflater, container, false)

        mListener?.let {

            it.setTitle(getString(R.string.group_set_manager_setting))
            it.hideEditButton()
        }

        val mLayoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mBinding.rvMemberList.layoutManager = mLayoutManager
        // The adapter must exist before the TextWatcher below and before groupListMemberAPI,
        // because both call into it.
        mGroupManagerAddRecyclerViewAdapter =
            GroupManagerAddRecyclerViewAdapter(requireContext(), mMemberList, this)
        mBinding.rvMemberList.adapter = mGroupManagerAddRecyclerViewAdapter


        mBinding.etSearchMember.addTextChangedListener(object : TextWatcher {
            // Blank or whitespace-only text hides the clear icon and restores the full list. Other
            // text filters with the untrimmed string, but the host stores it trimmed, so "  ab "
            // filters by "  ab " and is saved as "ab".
            override fun afterTextChanged(s: Editable) {
                if (s.toString().isNotBlank()) {
                    mBinding.imgClear.visibility = View.VISIBLE
                    mGroupManagerAddRecyclerViewAdapter.searchContact(s.toString())
                } else {
                    mBinding.imgClear.visibility = View.GONE
                    mGroupManagerAddRecyclerViewAdapter.restoreList()
                }
                mListener?.let {

                    it.searchGroupMemberText = s.toString().trim()
                }
            }

            override fun beforeTextChanged(
                s: CharSequence, start: Int,
                count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence, start: Int,
                before: Int, count: Int
            ) {
            }
        })

        // Clearing goes through setText so the watcher above runs and restores the full list.
        mBinding.imgClear.setOnClickListener {
            mBinding.etSearchMember.setText("")
        }



        groupListMemberAPI()
        return mBinding.root
    }


    /**
     * Opens the permission screen in add mode (isEdit false). Every ".0" is removed from the
     * member id first, so "42.0" is sent as "42".
     */
    fun toPermissionFragment(item: GroupMemberItem) {
        mListener?.let {
            it.toManagerPermissionSetting(
                item.memberId.replace(".0", ""),
                item,
                false
            )
        }
    }

    /**
     * Fetches members on the IO dispatcher and handles the reply on Main. Code 200 fills the list,
     * 401 asks the host to finish, any other code shows the server's message, and an empty
     * response shows a generic system error.
     */
    private fun groupListMemberAPI() {
        showLoading()
        mListener?.let {
            if (it.groupId == null) {
                return
            }

            // This scope is not tied to the fragment's lifecycle; the isAdded check below is what
            // keeps a late reply from touching the UI.
            CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
                val response = withContext(Dispatchers.IO) {
                    UtilAPI.groupListMember(
                        mListener?.groupId!!.replace(".0", "")
                    )
                }

                if (isAdded) {

                    disLoading()

                    if (response.isNotEmpty()) {



                        // The generic data field is turned back into JSON so it can be parsed a
                        // second time as ModelGroupListMember.
                        val back = Gson().fromJson(response, ResponseBean::class.java)
                        if (back.code == 200) {
                            val data = Gson().toJson(back.data)
                            val memberBack =
                                Gson().fromJson(data, ModelGroupListMember::class.java)
                            // Cleared before refilling so a repeated load does not duplicate
                            // entries.
                            mMemberList.clear()
                            // Keep members that are neither manager nor admin and have a positive invitation status
                            for (i in 0 until memberBack.list.size) {
                                if (!memberBack.list[i].isManager && !memberBack.list[i].isAdmin && memberBack.list[i].invitationStatus > 0) {
                                    mMemberList.add(
                                        memberBack.list[i]
                                    )
                                }
                            }

                            mListener?.let {

                                val item = it.item
                                val authority = item?.groupAuthority
                                if (authority != null) {
                                    // With showGroupNumber off, the display name is just the name.
                                    // With it on, the name is combined with the group nickname
                                    // when editGroupNickname is set and a nickname exists.
                                    // Otherwise it is combined with the formatted group number,
                                    // with ".0" removed. If the group has no authority, the
                                    // display names stay as received.
                                    for (i in 0 until mMemberList.size) {
                                        val entity =
                                            mMemberList[i]
                                        if (authority.showGroupNumber) {
                                            if (authority.editGroupNickname && entity.groupNickname != null) {
                                                entity.displayName = String.format(
                                                    getString(R.string.group_anonymous_manager_nickname_format),
                                                    entity.name, entity.groupNickname!!
                                                )
                                            } else {
                                                entity.displayName = String.format(
                                                    getString(R.string.group_anonymous_manager_nickname_format),
                                                    entity.name, String.format(
                                                        getString(R.string.group_anonymous_member_number_format),
                                                        entity.groupNumber?.replace(".0","")
                                                    )
                                                )
                                            }
                                        } else {
                                            entity.displayName = entity.name
                                        }
                                    }
                                }
                            }

                            Log.e("mMemberList","${mMemberList.size}")

                            // The new list is handed over before the search is reapplied, so the
                            // filter runs over fresh data.
                            mGroupManagerAddRecyclerViewAdapter.setOriList(mMemberList)

                            // Only when the host holds search text: non-blank text re-filters and
                            // blank text just refreshes the list.
                            mListener?.let {
                                if (it.searchGroupMemberText != null) {
                                    if (it.searchGroupMemberText!!.isNotBlank()) {
                                        mGroupManagerAddRecyclerViewAdapter.searchContact(
                                            it.searchGroupMemberText!!
                                        )
                                    } else {
                                        mGroupManagerAddRecyclerViewAdapter.notifyDataSetChanged()
                                    }
                                }
                            }

                        } else if (back.code == 401) {
                            // On 401 the host screen is closed instead of showing a message.
                            mListener?.finish()
                        } else {
                            showMsg(getString(back.strRes))
                        }
                    } else {
                        showMsg(getString(R.string.err_system))
                    }
                }
            }
        }
    }

    companion object {

        /**
         * Takes no arguments; all inputs come from the listener.
         */
        @JvmStatic
        fun newInstance() = FragmentGroupManagerAdd()

    }
}
