/*
 * Lists the selected members of a new group who are not yet managers, so the user can pick one and
 * open its permission settings. The host activity supplies the selection through
 * OnFragmentInteractionListener. The fragment filters that selection into mList once, when its
 * view is created, and shares mList with the adapter. Search text filters the adapter and is also
 * passed back to the host, trimmed.
 */
package com.py.hichat.chat.group

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.py.hichat.base.BaseFragment
import com.py.hichat.chat.adapters.CreateGroupManagerAddRecyclerViewAdapter
import com.py.hichat.models.ContactItem
import com.qy.hailiao.R
import com.qy.hailiao.databinding.FragmentGroupManagerAddBinding

/**
 * 群成员列表 Fragment
 */
class FragmentCreateGroupManagerAdd() :
    BaseFragment() {

    companion object {
        /**
         * Takes no arguments; the member list comes from the host after attach.
         */
        @JvmStatic
        fun newInstance() =
            FragmentCreateGroupManagerAdd()
    }

    /**
     * Assigned in onCreateView; it is lateinit, so reading it before then throws.
     */
    private lateinit var mBinding: FragmentGroupManagerAddBinding

    /**
     * Set in onAttach and cleared in onDetach, so every call goes through ?. and does nothing
     * while the fragment is detached.
     */
    private var mListener: OnFragmentInteractionListener? = null

    /**
     * Receives this fragment in onCreateView, along with the same mList instance that is filled
     * below.
     */
    private lateinit var mCreateGroupManagerAddRecyclerViewAdapter: CreateGroupManagerAddRecyclerViewAdapter

    // 已选成员中非管理员的 Model 列表
    private var mList: ArrayList<ContactItem> = arrayListOf()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement the listener, or attaching fails with a RuntimeException that
        // names the context.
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
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        mBinding = FragmentGroupManagerAddBinding.inflate(inflater, container, false)

        // 隐藏右边按钮
        mListener?.let {
            // Uses the manager settings title and hides the host's edit button on this picking
            // screen.
            it.setTitle(getString(R.string.group_set_manager_setting))
            it.hideEditButton() }

        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mBinding.rvMemberList.layoutManager = layoutManager

        // 适配器
        mCreateGroupManagerAddRecyclerViewAdapter = CreateGroupManagerAddRecyclerViewAdapter(
            requireContext(), mList, this
        )
        mBinding.rvMemberList.adapter = mCreateGroupManagerAddRecyclerViewAdapter

        // This filter runs only when the view is created, not on resume. mList is cleared in place
        // because the adapter holds the same instance. Keeping members that are not managers turns
        // [A manager, B, C] into [B, C]. A null selection leaves the list empty.
        mListener?.let {
            val selectedList = it.getSelectedList()
            if (selectedList != null) {

                mList.clear()
                // The loop runs over this copy, so the host's list is only read.
                val subGraphList: ArrayList<ContactItem> = ArrayList()
                subGraphList.addAll(selectedList)
                for (i in subGraphList.indices) {
                    if (!subGraphList[i].isManager) {
                        mList.add(subGraphList[i])
                    }
                }
                Log.e("onCreateView mList", mList.toString())
                mCreateGroupManagerAddRecyclerViewAdapter.setOriList(mList)
                // 适配器通知数据更新
                mCreateGroupManagerAddRecyclerViewAdapter.notifyDataSetChanged()
            }
        }

        mBinding.etSearchMember.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Whitespace-only text counts as empty and restores the full list. The adapter
            // searches the untrimmed text, while the host always gets the trimmed form, so "  ab "
            // is stored as "ab".
            override fun afterTextChanged(text: Editable) {
                if (text.toString().isNotBlank()) {
                    mBinding.imgClear.visibility = View.VISIBLE
                    mCreateGroupManagerAddRecyclerViewAdapter.searchContact(text.toString())
                } else {
                    mBinding.imgClear.visibility = View.GONE
                    mCreateGroupManagerAddRecyclerViewAdapter.restoreList()
                }
                mListener?.let {
                    it.setSearchGroupMemberText(text.toString().trim())
                }
            }
        })

        // Setting empty text fires afterTextChanged above, which hides this icon, restores the
        // list and stores an empty search text on the host.
        mBinding.imgClear.setOnClickListener {
            mBinding.etSearchMember.setText("")
        }

        return mBinding.root
    }

    // 跳转至群权限设置
    fun toPermissionFragment(item: ContactItem) {
        // Passes isEdit false, where the manager list makes the same host call with true.
        mListener?.let { it.toCreateManagerPermissionSetting(item, false) }
    }

    /**
     * Implemented by the host activity, which owns the selected members, keeps the search text and
     * opens the permission settings.
     */
    interface OnFragmentInteractionListener {
        fun setTitle(text: String)
        fun getSelectedList(): ArrayList<ContactItem>?
        fun setSearchGroupMemberText(text: String)
        fun getSearchGroupMemberText(): String?
        fun toCreateManagerPermissionSetting(item: ContactItem, isEdit: Boolean)
        fun hideEditButton()
    }
}
