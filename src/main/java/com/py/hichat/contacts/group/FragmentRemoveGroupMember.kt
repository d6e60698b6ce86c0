/*
 * Shows a group's members in a searchable list, lets the user select some and, after a
 * confirmation dialog, asks the server to remove them. The host activity must implement
 * OnFragmentInteractionListener: it supplies the member list and group id and receives title,
 * result and navigation calls. Selected ids collect in mSelectedList, which enables the remove
 * button and is passed to UtilAPI.groupRemoveMember on an IO thread. The reply's code picks a
 * success dialog that goes back, a logout, or an error message.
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
import com.py.hichat.contacts.adapters.GroupRemoveMemberRecyclerViewAdapter
import com.py.hichat.models.GroupMemberItem
import com.py.hichat.util.UtilAPI
import com.py.hichat.util.WarningDialogFragment
import com.qy.hailiao.R
import com.qy.hailiao.databinding.FragmentRemoveGroupMemberBinding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FragmentRemoveGroupMember : BaseFragment() {
    companion object {
        fun newInstance() = FragmentRemoveGroupMember()
    }

    /**
     * Set in onCreateView, so the click and selection handlers below must not run before the view
     * exists.
     */
    private lateinit var mBinding: FragmentRemoveGroupMemberBinding

    private lateinit var mGroupRemoveMemberRecyclerViewAdapter: GroupRemoveMemberRecyclerViewAdapter

    var mListener: OnFragmentInteractionListener? = null
    /**
     * Holds the ids of the checked members with no duplicates; it is sent as the set to remove.
     */
    var mSelectedList = arrayListOf<String>()

    interface OnFragmentInteractionListener {
        fun setTitle(text: String)
        fun isShowFunctions(isShow: Boolean)
        fun setMemberCount(count: Int)
        fun getEditMemberList(): ArrayList<GroupMemberItem>
        fun getGroupId(): String
        fun hasMemberChanged(isChanged: Boolean)
        fun onBackPressed()
        fun doLogout()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The fragment cannot work without its host supplying the member list and group id, so
        // attaching to any other context fails at once.
        if (context !is OnFragmentInteractionListener) {
            throw RuntimeException("${requireContext()} must implement OnFragmentInteractionListener")
        }

        mListener = context
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so a request that finishes after detach reaches no stale host; the result
        // handler also calls it with ?.
        mListener = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentRemoveGroupMemberBinding.inflate(inflater, container, false)

        mListener?.setTitle(getString(R.string.group_edit_member_title))
        mListener?.isShowFunctions(false)

        mBinding.rvMemberList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The adapter is given this fragment as well as the host's member list.
        mGroupRemoveMemberRecyclerViewAdapter = GroupRemoveMemberRecyclerViewAdapter(requireContext(), mListener!!.getEditMemberList(), this)
        // The full list is also stored separately from the displayed list, so that restoreList can
        // bring it back after a search.
        mGroupRemoveMemberRecyclerViewAdapter.setOriList(mListener!!.getEditMemberList())
        mBinding.rvMemberList.adapter = mGroupRemoveMemberRecyclerViewAdapter

        mBinding.etSearchMember.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            override fun afterTextChanged(s: Editable) {
                // Whitespace-only text counts as empty: typing "  " hides the clear icon and shows
                // the whole list again.
                if (s.toString().isNotBlank()) {
                    mBinding.imgClear.visibility = View.VISIBLE
                    mGroupRemoveMemberRecyclerViewAdapter.searchContact(s.toString())
                } else {
                    mBinding.imgClear.visibility = View.GONE
                    mGroupRemoveMemberRecyclerViewAdapter.restoreList()
                }
            }

        })

        mBinding.imgClear.setOnClickListener {
            // Setting empty text fires afterTextChanged, which hides the icon and restores the
            // list.
            mBinding.etSearchMember.setText("")
        }

        mBinding.tvLeave.setOnClickListener {
            WarningDialogFragment.Builder(requireActivity())
                .apply {
                    setType(WarningDialogFragment.Type.WARNING)
                    setContent(R.string.group_remove_member_msg)
                    setNegativeButton(R.string.common_cancel, null)
                    setPositiveButton(R.string.common_ok) {
                        groupRemoveMemberAPI()
                    }
                }
                .show()
        }

        return mBinding.root
    }

    /**
     * Adds or drops one member id by selection state, then enables the remove button only while at
     * least one id is selected.
     */
    fun setSelectedList(id: String, isSelected: Boolean) {
        if (isSelected) {
            if (!mSelectedList.contains(id)) {
                mSelectedList.add(id)
            }
        } else {
            mSelectedList.remove(id)
        }

        mBinding.tvLeave.isEnabled = mSelectedList.size > 0
    }

    private fun groupRemoveMemberAPI() {
        // Disabled while the request runs so that a second tap cannot send it again.
        mBinding.tvLeave.isEnabled = false
        showLoading()
        // This scope is not tied to the fragment's lifecycle, so the result is only applied if the
        // fragment is still added when the reply arrives.
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            val strContent = withContext(Dispatchers.IO) {
                // Group id may arrive with a ".0" suffix, which is stripped before the request
                UtilAPI.groupRemoveMember(mListener!!.getGroupId().replace(".0", ""), mSelectedList)
            }

            if (isAdded) {
                disLoading()
                // Re-enabled whatever the outcome, so the user can retry after an error.
                mBinding.tvLeave.isEnabled = true

                // An empty reply string is shown as a general system error.
                if (strContent.isNotEmpty()) {
                    val objRes = Gson().fromJson(strContent, ResponseBean::class.java)
                    when (objRes.code) {
                        200 -> {
                            WarningDialogFragment.Builder(requireActivity())
                                .apply {
                                    setCancelable(false)
                                    setType(WarningDialogFragment.Type.SUCCESS)
                                    setContent(objRes.strRes)
                                    setPositiveButton(R.string.common_ok) {
                                        // The host is told that the member list changed before it
                                        // navigates back.
                                        mListener?.hasMemberChanged(true)
                                        mListener?.onBackPressed()
                                    }
                                }
                                .show()
                        }
                        401 -> {
                            showMsg(getString(R.string.error_message_user_frozen))
                            // The 401 code is shown as a frozen account and ends the session
                            // through the host.
                            mListener?.doLogout()
                        }
                        else -> {
                            showMsg(getString(objRes.strRes))
                        }
                    }
                } else {
                    showMsg(getString(R.string.err_system))
                }
            }
        }
    }
}
