/*
 * Shows a group's members in a searchable list where the user picks who is banned from posting,
 * then submits those picks. The host activity supplies the group id and settings through
 * OnFragmentInteractionListener and gets back the title, select-all label and navigation calls.
 * When the view is created, members are fetched on an IO thread, then filtered, named and sorted,
 * and handed to the adapter. mMemberList is shared with the adapter by reference, and
 * mSelectedList collects the ids that the commit button sends.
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
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.py.hichat.base.BaseFragment
import com.py.hichat.base.ResponseBean
import com.py.hichat.contacts.group.permission.adapters.GroupMuteListRecyclerViewAdapter
import com.py.hichat.models.GroupItem
import com.py.hichat.models.GroupMemberItem
import com.py.hichat.models.ModelGroupListMember
import com.py.hichat.util.UtilAPI
import com.qy.hailiao.R
import com.qy.hailiao.databinding.FragmentGroupMuteBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FragmentGroupMute : BaseFragment() {

    private lateinit var mGroupMuteListRecyclerViewAdapter: GroupMuteListRecyclerViewAdapter
    private lateinit var mBinding: FragmentGroupMuteBinding
    /**
     * The adapter holds this same instance, so the list is cleared and refilled in place rather
     * than replaced.
     */
    private val mMemberList: ArrayList<GroupMemberItem> = arrayListOf()
    var mListener: OnFragmentInteractionListener? = null
    /**
     * Holds member ids with ".0" removed and no duplicates. Its contents are sent as-is by
     * setBanPostAPI.
     */
    val mSelectedList: ArrayList<String> = arrayListOf()

    companion object {

        /**
         * Factory method to create a new instance of this fragment.

         * @return A new instance of fragment FragmentGroupMute.
         */
        @JvmStatic
        fun newInstance() = FragmentGroupMute()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the listener fails at attach time with a
        // RuntimeException, before any view is created.
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException("${requireContext()} must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // After detach, every mListener?. call becomes a no-op, including those in coroutines
        // still in flight.
        mListener = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        mBinding = FragmentGroupMuteBinding.inflate(inflater, container, false)

        // These calls rely on onAttach having already set mListener.
        mListener?.setTitle(getString(R.string.group_set_silence_setting))
        mListener?.hideEditButton()
        mListener?.showSelectAll()

        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mBinding.rvMemberList.layoutManager = layoutManager
        mGroupMuteListRecyclerViewAdapter = GroupMuteListRecyclerViewAdapter(
            requireContext(),
            mMemberList,
            this
        )
        mBinding.rvMemberList.adapter = mGroupMuteListRecyclerViewAdapter

        mBinding.etSearchMember.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Non-empty text filters the adapter and shows the clear icon. Empty text hides the
            // icon and restores the full list.
            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    mBinding.imgClear.visibility = View.VISIBLE
                    mGroupMuteListRecyclerViewAdapter.searchContact(s.toString())
                } else {
                    mBinding.imgClear.visibility = View.GONE
                    mGroupMuteListRecyclerViewAdapter.restoreList()
                }
            }

        })
        mBinding.imgClear.setOnClickListener {
            // Setting empty text fires afterTextChanged, which does the hiding and the restore, so
            // this click needs no other step.
            mBinding.etSearchMember.setText("")
        }

        groupListMemberAPI()

        mBinding.tvCommitMute.setOnClickListener { setBanPostAPI() }

        return mBinding.root
    }

    private fun groupListMemberAPI() {
        // Without a listener or group id, nothing is loaded and no loading indicator appears.
        if (mListener != null && mListener!!.groupId != null) {
            showLoading()

            // This scope is not tied to the fragment's lifecycle, so the isAdded check below stops
            // work on a fragment that has been removed.
            CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {

                val responseStr = withContext(Dispatchers.IO) {

                    // Every ".0" substring is stripped, so for example "12345.0" is sent as
                    // "12345".
                    UtilAPI.groupListMember(
                        mListener?.groupId?.replace(
                            ".0",
                            ""
                        )!!
                    )
                }

                // BACK TO MAIN THREAD
                if (!isAdded) return@launch
                disLoading()

                if (responseStr.isNotEmpty()) {
                    val responseData = Gson().fromJson(
                        responseStr,
                        ResponseBean::class.java
                    )
                    when (responseData.code) {
                        200 -> {
                            // Re-serialising the untyped data and parsing it again turns it into a
                            // ModelGroupListMember.
                            val responseString = Gson().toJson(responseData.data)
                            val groupMemberList = Gson().fromJson(
                                responseString,
                                ModelGroupListMember::class.java
                            )
                            mMemberList.clear()
                            for (i in groupMemberList.list.indices) {
                                // Admins and managers are left out, and only members with
                                // invitationStatus above 0 are listed.
                                if (!(groupMemberList.list[i].isAdmin ||
                                            groupMemberList.list[i].isManager)
                                ) {
                                    if (groupMemberList.list[i].invitationStatus > 0)
                                        mMemberList.add(groupMemberList.list[i])
                                }

                                // This check runs for every returned member, including those
                                // filtered out above. Their ids can therefore enter mSelectedList
                                // and be sent on commit.
                                if (groupMemberList.list[i].isBanPost) {
                                    setSelectedList(groupMemberList.list[i], true)
                                }
                            }

                            // Each listed member's id must be in mSelectedList for the label to
                            // read as all selected. An empty member list also yields true.
                            mListener?.setSelectAllText(mMemberList.all { mSelectedList.contains(it.memberId.replace(".0", "")) })
                            val groupAuthority = mListener?.item?.groupAuthority
                            // Without groupAuthority, displayName is never set here. With it: if
                            // showGroupNumber is false, the name is used. If it is true, the
                            // nickname is used only when editGroupNickname is true and a nickname
                            // exists. Otherwise the formatted group number is used, e.g. "88.0"
                            // becomes "88".
                            if (groupAuthority != null) {
                                for (i in mMemberList.indices) {

                                    if (groupAuthority.showGroupNumber) {
                                        if (groupAuthority.editGroupNickname) {
                                            if (mMemberList[i].groupNickname == null) {
                                                mMemberList[i].displayName = String.format(
                                                    getString(R.string.group_anonymous_member_number_format),
                                                    mMemberList[i].groupNumber?.replace(".0", "")
                                                )
                                            } else
                                                mMemberList[i].displayName =
                                                    mMemberList[i].groupNickname!!
                                        } else {
                                            mMemberList[i].displayName = String.format(
                                                getString(R.string.group_anonymous_member_number_format),
                                                mMemberList[i].groupNumber?.replace(".0", "")
                                            )
                                        }
                                    } else
                                        mMemberList[i].displayName = mMemberList[i].name
                                }
                            }
                            Log.e("mMemberList", mMemberList.size.toString())

                            //Sort List By isBanPost
                            if (mMemberList.size > 1) {
                                // true sorts above false, so members banned from posting come
                                // first. The sort is stable, so server order is kept within each
                                // group.
                                mMemberList.sortByDescending {
                                    it.isBanPost
                                }
                            }

                            // This runs after naming and sorting, so the adapter gets the final
                            // names and order.
                            mGroupMuteListRecyclerViewAdapter.setOriList(mMemberList)
                            mGroupMuteListRecyclerViewAdapter.notifyDataSetChanged()
                        }
                        401 -> {
                            // A 401 code closes the host screen without a message.
                            mListener?.finish()
                        }
                        else -> {
                            // The message comes from a string resource id carried in the response.
                            showMsg(getString(responseData.strRes))
                        }
                    }
                } else {
                    // An empty response string is reported as a system error.
                    showMsg(getString(R.string.err_system))
                }
            }
        }
    }

    /**
     * The entire mSelectedList is sent, even when it is empty.
     */
    private fun setBanPostAPI() {
        if (mListener != null && mListener!!.groupId != null) {
            showLoading()

            CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {

                val responseStr = withContext(Dispatchers.IO) {

                    UtilAPI.setBanPost(
                        mListener?.groupId?.replace(".0", "")!!,
                        mSelectedList
                    )
                }

                // BACK TO MAIN THREAD
                if (!isAdded) return@launch
                disLoading()

                if (responseStr.isNotEmpty()) {
                    val responseData = Gson().fromJson(
                        responseStr,
                        ResponseBean::class.java
                    )
                    when (responseData.code) {
                        200 -> {
                            showMsg(getString(responseData.strRes))
                            // On success the host navigates back, so the list is not reloaded
                            // here.
                            mListener?.onBackPressed()
                        }
                        else -> {
                            showMsg(getString(responseData.strRes))
                        }
                    }
                } else {
                    showMsg(getString(R.string.err_system))
                }
            }
        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    interface OnFragmentInteractionListener {
        fun setTitle(text: String)
        fun hideEditButton()
        /**
         * item supplies groupAuthority for display names, and both API calls do nothing when
         * groupId is null.
         */
        val item: GroupItem?
        val groupId: String?
        fun showSelectAll()
        fun onBackPressed()
        fun finish()
        fun setSelectAllText(isAllSelected: Boolean)
    }

    /**
     * Only listed members change. Ids already in mSelectedList for members not shown stay there.
     */
    fun doSelectAll(isSelectAll: Boolean) {
        Log.e("doSelectAll", isSelectAll.toString())
        for (i in mMemberList.indices) {
            // The flag is set here because setSelectedList only changes the id list, not the item.
            mMemberList[i].isBanPost = isSelectAll
            // Each call also refreshes the select-all label. The last call leaves it matching the
            // final selection.
            setSelectedList(mMemberList[i], isSelectAll)
        }
        mGroupMuteListRecyclerViewAdapter.notifyDataSetChanged()
    }

    fun setSelectedList(item: GroupMemberItem, isSelected: Boolean) {
        Log.e("setSelectedList", isSelected.toString())
        if (isSelected) {
            // The contains check keeps ids unique, so selecting twice adds the id once.
            if (!mSelectedList.contains(item.memberId.replace(".0", "")))
                mSelectedList.add(item.memberId.replace(".0", ""))
        } else {
            // Removing an absent id does nothing, so deselecting twice is harmless.
            mSelectedList.remove(item.memberId.replace(".0", ""))
        }
        Log.e("mSelectedList size", mSelectedList.size.toString())
        // The label shows all selected only when every listed member's ID is in the selected
        // list.
        mListener?.setSelectAllText(mMemberList.all { mSelectedList.contains(it.memberId.replace(".0", "")) })
    }
}
