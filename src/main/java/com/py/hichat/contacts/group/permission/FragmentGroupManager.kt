/*
 * Shows a group's managers in a searchable list and lets the hosting activity open a manager's
 * permission settings or remove a manager. Each time the fragment resumes, it fetches the group's
 * members on the IO dispatcher. It keeps only the members flagged as managers, builds each one's
 * display name from the group's authority settings, and hands the list to the adapter. The search
 * box switches the adapter between searchContact and restoreList. The host activity supplies the
 * group id, the group item, the title and the navigation through OnFragmentInteractionListener. A
 * 401 reply from either request closes the host.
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
import com.py.hichat.contacts.group.permission.adapters.GroupManagerListRecyclerViewAdapter
import com.py.hichat.models.GroupItem
import com.py.hichat.models.GroupMemberItem
import com.py.hichat.models.ModelGroupListMember
import com.py.hichat.util.UtilAPI
import com.qy.hailiao.R
import com.qy.hailiao.databinding.FragmentGroupManagerBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FragmentGroupManager : BaseFragment() {

    private lateinit var mBinding: FragmentGroupManagerBinding
    private lateinit var mGroupManagerListRecyclerViewAdapter: GroupManagerListRecyclerViewAdapter
    /**
     * This list object is given to the adapter at construction and is refilled in place after each
     * load, so the adapter and the fragment share one instance.
     */
    private var mMemberList = ArrayList<GroupMemberItem>()

    var mListener: OnFragmentInteractionListener? = null

    /**
     * The host must implement the listener. Otherwise attaching fails with a RuntimeException, so
     * the later mListener calls assume it is present while the fragment is attached.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException(requireContext().toString() + " must implement OnFragmentInteractionListener")
        }
    }

    /**
     * Clearing the listener makes any later call to groupListMemberAPI or delManagerAPI return at
     * its null check.
     */
    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        mBinding = FragmentGroupManagerBinding.inflate(inflater, container, false)

        mListener?.apply {
            setTitle(getString(R.string.group_set_manager_setting))
            showAddManagerButton()
        }

        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mBinding.rvMemberList.layoutManager = layoutManager
        mGroupManagerListRecyclerViewAdapter =
            GroupManagerListRecyclerViewAdapter(requireContext(), mMemberList, this)
        mBinding.rvMemberList.adapter = mGroupManagerListRecyclerViewAdapter


        mBinding.etSearchMember.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Whitespace-only text counts as empty: it hides the clear icon and restores the full
            // list. Any other text is passed unchanged, spaces included, to searchContact.
            override fun afterTextChanged(s: Editable) {
                val search = s.toString().isNotBlank()
                if (search) {
                    mBinding.imgClear.visibility = View.VISIBLE
                    mGroupManagerListRecyclerViewAdapter.searchContact(s.toString())
                } else {
                    mBinding.imgClear.visibility = View.GONE
                    mGroupManagerListRecyclerViewAdapter.restoreList()
                }
            }
        })
        // Setting empty text triggers afterTextChanged above, which hides this icon and restores
        // the list.
        mBinding.imgClear.setOnClickListener {
            mBinding.etSearchMember.setText("")
        }

        return mBinding.root
    }

    /**
     * Every ".0" in the id is removed, e.g. "1023.0" becomes "1023". The member is opened with
     * isEdit set to true.
     */
    fun toPermissionFragment(item: GroupMemberItem) {
        mListener?.toManagerPermissionSetting(item.memberId.replace(".0", ""), item, true)
    }

    /**
     * Reloading on every resume means changes made on the permission screen appear when the user
     * comes back.
     */
    override fun onResume() {
        super.onResume()
        groupListMemberAPI()
    }

    private fun groupListMemberAPI() {
        showLoading()
        if (mListener == null || mListener!!.groupId == null) {
            return
        }
        // The scope is created per call and is not tied to the fragment's lifecycle. The isAdded
        // check after the IO call therefore keeps getString and the views from being used once the
        // fragment has left its activity.
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            val result = withContext(Dispatchers.IO) {
                UtilAPI.groupListMember(mListener!!.groupId!!.replace(".0", ""))
            }
            if (!isAdded){
                return@launch
            }
            disLoading()
            // An empty response string is reported as a system error rather than parsed.
            if (result.isNotEmpty()) {
                val responseBean = Gson().fromJson(result, ResponseBean::class.java)
                if (responseBean.code == 200) {

                    // The untyped data field is serialized back to JSON and parsed again to turn
                    // it into ModelGroupListMember.
                    val memberJson = Gson().toJson(responseBean.data)
                    val groupListMember = Gson().fromJson(memberJson, ModelGroupListMember::class.java)
                    mMemberList.clear()
                    // Only members whose isManager is true are kept, in server order.
                    for (i in 0 until groupListMember.list.size) {
                        if (groupListMember.list[i].isManager) {
                            mMemberList.add(groupListMember.list[i])
                        }
                    }
                    // If groupAuthority is null, display names are left as the server sent them.
                    // With showGroupNumber off, the display name is the plain name. With it on,
                    // the name is formatted with the group nickname only when editGroupNickname is
                    // on and a nickname exists. Otherwise the group number is used with ".0"
                    // removed, e.g. "12.0" becomes "12".
                    mListener?.item?.groupAuthority?.let {
                        for (i in 0 until mMemberList.size) {
                            if (it.showGroupNumber) {
                                if (it.editGroupNickname) {
                                    if (mMemberList[i].groupNickname == null) {
                                        mMemberList[i].displayName = String.format(
                                            getString(R.string.group_anonymous_manager_nickname_format),
                                            mMemberList[i].name, String.format(getString(R.string.group_anonymous_member_number_format), mMemberList[i].groupNumber?.replace(".0",""))
                                        )
                                    } else {
                                        mMemberList[i].displayName = String.format(
                                            getString(R.string.group_anonymous_manager_nickname_format),
                                            mMemberList[i].name, mMemberList[i].groupNickname!!
                                        )
                                    }
                                } else {
                                    mMemberList[i].displayName = String.format(
                                        getString(R.string.group_anonymous_manager_nickname_format),
                                        mMemberList[i].name, String.format(getString(R.string.group_anonymous_member_number_format), mMemberList[i].groupNumber?.replace(".0",""))
                                    )
                                }
                            } else {
                                mMemberList[i].displayName = mMemberList[i].name
                            }
                        }
                    }
                    Log.e("mMemberList", mMemberList.size.toString())
                    // The rebuilt list goes to setOriList, then every row is redrawn, since the
                    // contents may have changed completely.
                    mGroupManagerListRecyclerViewAdapter.setOriList(mMemberList)
                    mGroupManagerListRecyclerViewAdapter.notifyDataSetChanged()
                } else if (responseBean.code == 401) {
                    mListener?.finish()
                } else {
                    showMsg(getString(responseBean.strRes))
                }
            } else {
                showMsg(getString(R.string.err_system))
            }
        }
    }

    /**
     * The member id is sent as given, while the group id has its ".0" removed. On a 200 reply the
     * manager list is fetched again and the server's message is shown.
     */
    fun delManagerAPI(memberId: String) {
        if (mListener == null || mListener!!.groupId == null) {
            return
        }
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            val result = withContext(Dispatchers.IO) {
                UtilAPI.delManager(mListener!!.groupId!!.replace(".0", ""), memberId)
            }
            if (!isAdded){
                return@launch
            }
            if (result.isNotEmpty()) {
                val responseBean = Gson().fromJson(result, ResponseBean::class.java)
                if (responseBean.code == 200) {
                    groupListMemberAPI()
                    showMsg(getString(responseBean.strRes))
                } else if (responseBean.code == 401) {
                    mListener?.finish()
                } else {
                    showMsg(getString(responseBean.strRes))
                }
            } else {
                showMsg(getString(R.string.err_system))
            }
        }
    }

    /**
     * The host activity implements this contract. It provides the group data that the requests
     * depend on and handles titles, navigation and closing.
     */
    interface OnFragmentInteractionListener {
        val item: GroupItem?
        val groupId: String?
        fun setTitle(text: String)
        fun showAddManagerButton()
        fun toManagerPermissionSetting(
            memberId: String,
            item: GroupMemberItem,
            isEdit: Boolean
        )

        fun finish()
    }

    /**
     * Takes no arguments, because the group id and item come from the host through the listener.
     */
    companion object {
        @JvmStatic
        fun newInstance() =
            FragmentGroupManager()
    }
}
