/*
 * Shows the members already selected for a new group who are flagged as managers, and lets the
 * user search them, open a manager's permission settings or remove one. The host activity owns the
 * selected-member list and supplies it through OnFragmentInteractionListener. The fragment keeps
 * only a filtered copy, mManagerList, which it shares with the adapter and rebuilds on every
 * resume and after each removal. Typing in the search box asks the adapter to filter, and clearing
 * it restores the full list.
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
import com.py.hichat.chat.adapters.CreateGroupManagerListRecyclerViewAdapter
import com.py.hichat.models.ContactItem
import com.qy.hailiao.R
import com.qy.hailiao.databinding.FragmentCreateGroupManagerBinding

/**
 * 新建群聊时的群管理员列表 Fragment
 */
class FragmentCreateGroupManager : BaseFragment() {

    /**
     * Takes no arguments; all data comes from the host once the fragment is attached.
     */
    companion object {
        @JvmStatic
        fun newInstance() = FragmentCreateGroupManager()
    }

    /**
     * Assigned in onCreateView; it is lateinit, so reading it before then throws.
     */
    private lateinit var mBinding: FragmentCreateGroupManagerBinding

    /**
     * Set in onAttach and cleared in onDetach, so every call goes through ?. and does nothing
     * while the fragment is detached.
     */
    private var mListener: OnFragmentInteractionListener? = null

    /**
     * Built in onCreateView with this fragment passed in, so it exists before getManagerList runs
     * from onResume.
     */
    private lateinit var mCreateGroupManagerListRecyclerViewAdapter: CreateGroupManagerListRecyclerViewAdapter

    // 已选成员中的群管理员 Model 列表
    private var mManagerList: ArrayList<ContactItem> = arrayListOf()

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
        mBinding = FragmentCreateGroupManagerBinding.inflate(inflater, container, false)

        // 设置标题并显示添加管理员按钮
        mListener?.let {
            // The host toolbar is set again each time the view is created.
            it.setTitle(getString(R.string.group_set_manager_setting))
            it.showAddManagerButton()
        }

        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mBinding.rvMemberList.layoutManager = layoutManager

        // 适配器
        mCreateGroupManagerListRecyclerViewAdapter = CreateGroupManagerListRecyclerViewAdapter(
            requireContext(), mManagerList, this
        )
        mBinding.rvMemberList.adapter = mCreateGroupManagerListRecyclerViewAdapter

        mBinding.etSearchMember.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Blank or whitespace-only text counts as empty: it hides the clear icon and restores
            // the unfiltered list. Any other text goes to the adapter's search untrimmed.
            override fun afterTextChanged(text: Editable) {
                if (text.toString().isNotBlank()) {
                    mBinding.imgClear.visibility = View.VISIBLE
                    mCreateGroupManagerListRecyclerViewAdapter.searchContact(text.toString())
                } else {
                    mBinding.imgClear.visibility = View.GONE
                    mCreateGroupManagerListRecyclerViewAdapter.restoreList()
                }

            }
        })

        // Setting empty text fires afterTextChanged above, which hides this icon and restores the
        // list.
        mBinding.imgClear.setOnClickListener {
            mBinding.etSearchMember.setText("")
        }
        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Rebuilding here rather than once in onCreateView picks up manager changes made on other
        // screens, such as the permission settings opened from this list.
        getManagerList()
    }

    // 跳转至群权限设置
    fun toPermissionFragment(item: ContactItem) {
        // Passes isEdit true, where the add screen makes the same host call with false.
        mListener?.let { it.toCreateManagerPermissionSetting(item, true) }
    }

    // 移除群管理
    fun delManagerAPI(contactId: String) {
        // The host applies the removal, then the list is rebuilt from the host's current
        // selection.
        mListener?.removeManager(contactId)

        getManagerList()
    }

    /**
     * Clears mManagerList in place, because the adapter was built with this same instance. It then
     * keeps only isManager members in selection order, so a selection of [A manager, B, C manager]
     * becomes [A, C]. A null selection leaves the list and adapter unchanged.
     */
    private fun getManagerList() {
        mListener?.let {
            val selectedList = it.getSelectedList()
            if (selectedList != null) {

                mManagerList.clear()
                // The loop runs over this copy, so the host's list is only read.
                val subGraphList: ArrayList<ContactItem> = ArrayList()
                subGraphList.addAll(selectedList)
                for (i in subGraphList.indices) {
                    if (subGraphList[i].isManager) {
                        mManagerList.add(subGraphList[i])
                    }
                }
                Log.e("mManagerList", mManagerList.toString())
                mCreateGroupManagerListRecyclerViewAdapter.setOriList(mManagerList)
                // 适配器通知数据更新
                mCreateGroupManagerListRecyclerViewAdapter.notifyDataSetChanged()
            }
        }
    }


    /**
     * Implemented by the host activity, which owns the selected members and moves between the
     * manager screens.
     */
    interface OnFragmentInteractionListener {
        fun getSelectedList(): ArrayList<ContactItem>?
        fun removeManager(contactId: String)
        fun toCreateManagerPermissionSetting(item: ContactItem, isEdit: Boolean)
        fun setTitle(text: String)
        fun showAddManagerButton()

    }
}
