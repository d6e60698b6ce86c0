/*
 * Shows the non-manager members supplied by the host as a searchable list in which each member can
 * be marked as muted, and returns the resulting id list to the host on commit. onAttach binds the
 * host listener. onCreateView then reads the member and id lists from it, sets each member's
 * isBanPost from the ids, sorts muted members first, and wires up search, clear and commit.
 * doSelectAll and setSelectedList are public, and the adapter is handed this fragment. mList,
 * mIdList and mSelectedList are shared across all these calls, and the adapter must exist before
 * doSelectAll runs.
 */
package com.py.hichat.chat.group

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.py.hichat.base.BaseFragment
import com.py.hichat.chat.adapters.CreatedGroupMuteListRecyclerViewAdapter
import com.py.hichat.models.ContactItem
import com.qy.hailiao.R
import com.qy.hailiao.databinding.FragmentCreateGroupMuteBinding

class FragmentCreateGroupMute : BaseFragment(){

    /**
     * Set in onAttach and cleared in onDetach, so every call through it is null-safe and is
     * skipped while the fragment is detached.
     */
    private var mListener: OnFragmentInteractionListener? = null
    private lateinit var mBinding: FragmentCreateGroupMuteBinding
    private lateinit var mCreatedGroupMuteListRecyclerViewAdapter: CreatedGroupMuteListRecyclerViewAdapter
    /**
     * The same list object is given to the adapter both as its data and as its original list, so
     * flag changes made here appear in the rows after a notify.
     */
    private val mList = ArrayList<ContactItem>()
    private val mSelectedList = ArrayList<ContactItem>()
    /**
     * Holds contact ids with ".0" text removed, so "12.0" is stored as "12".
     */
    private val mIdList = ArrayList<String>()

    companion object {
        @JvmStatic
        fun newInstance() = FragmentCreateGroupMute()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            // Attaching to a host that lacks the listener fails at once instead of leaving
            // mListener null.
            throw RuntimeException(requireContext().toString() + " must implement OnFragmentInteractionListener")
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
    ): View {
        mBinding = FragmentCreateGroupMuteBinding.inflate(inflater, container, false)

        mListener?.setTitle(getString(R.string.group_set_silence_setting))
        mListener?.hideEditButton()
        mListener?.showSelectAll()

        // Managers are left out, so they cannot be muted here and do not count toward the
        // select-all total.
        mListener?.getSelectedList()?.let { it ->
            mList.clear()
            for (i in it.indices) {
                if (!it[i].isManager) mList.add(it[i])
            }
        }

        mListener?.getSelectedIdList()?.let { it ->
            mIdList.clear()
            mIdList.addAll(it)
        }

        // With ids ["7"] and members "7.0" and "9.0", the first member becomes muted and the
        // second does not.
        if (mIdList.size <= 0) {
            for (i in mList.indices) {
                mList[i].isBanPost = false
            }
        } else {
            mList.forEachIndexed { i, _ ->
                mList[i].isBanPost = false
                mIdList.forEachIndexed { j, _ ->
                    if (mList[i].contactId.replace(".0", "") ==
                        mIdList[j]
                    ) {
                        mList[i].isBanPost = true
                    }
                }
            }
        }

        // A descending sort on a Boolean puts true first, so muted members lead the list.
        if (mList.size > 1)
            mList.sortByDescending { item ->
                item.isBanPost
            }

        // Only the sizes are compared: 3 ids and 3 shown members gives the all-selected label.
        mListener?.setSelectAllText(mIdList.size == mList.size)

        with(mBinding.rvMemberList) {
            layoutManager = LinearLayoutManager(this@FragmentCreateGroupMute.context, RecyclerView.VERTICAL, false)
            mCreatedGroupMuteListRecyclerViewAdapter =
                CreatedGroupMuteListRecyclerViewAdapter(requireContext(), mList, this@FragmentCreateGroupMute)
            mCreatedGroupMuteListRecyclerViewAdapter.setOriList(mList)
            adapter = mCreatedGroupMuteListRecyclerViewAdapter
        }

        //搜索内容变化
        mBinding.etSearchMember.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Non-empty text filters through the adapter; empty text, including after a clear,
                // restores the original list.
                if (s.isNotEmpty()) {
                    mBinding.imgClear.visibility = View.VISIBLE
                    mCreatedGroupMuteListRecyclerViewAdapter.searchContact(s.toString())
                } else {
                    mBinding.imgClear.visibility = View.GONE
                    mCreatedGroupMuteListRecyclerViewAdapter.restoreList()
                }
            }

        })

        //清除搜索内容
        mBinding.imgClear.setOnClickListener {
            // Setting empty text fires afterTextChanged, which hides this button and restores the
            // list.
            mBinding.etSearchMember.setText("")
        }

        mBinding.tvCommitMute.setOnClickListener {
            // mSelectedList grows only through setSelectedList, so if nothing was toggled here,
            // commit sets each member's flag from the stored ids.
            if (mSelectedList.isEmpty())
                for (i in mList.indices) {
                    mList[i].isBanPost = mIdList.contains(mList[i].contactId.replace(".0", ""))
                }
            else
                mList.forEachIndexed { i, _ ->
                    mSelectedList.forEachIndexed { j, _ ->
                        if (mList[i].contactId.replace(".0", "") ==
                            mSelectedList[j].contactId.replace(".0", "")
                        ) {
                            mList[i].isBanPost = mSelectedList[j].isBanPost
                        }
                    }
                }
            // The ids kept up to date by setSelectedList are handed back, then the host's back
            // handling leaves the screen.
            mListener?.setSelectedIdList(mIdList)
            mListener?.onBackPressed()
        }
        return mBinding.root
    }

    interface OnFragmentInteractionListener {
        fun setTitle(text: String)
        fun hideEditButton()
        fun showSelectAll()
        fun setSelectedList(list: ArrayList<ContactItem>)
        fun getSelectedList(): ArrayList<ContactItem>?
        fun setSelectedIdList(list: ArrayList<String>)
        fun getSelectedIdList(): ArrayList<String>?
        fun setSelectAllText(isAllSelected: Boolean)
        fun onBackPressed()
    }

    //全选
    fun doSelectAll(isSelectAll: Boolean) {
        for (i in mList.indices) {
            mList[i].isBanPost = isSelectAll
            setSelectedList(mList[i], isSelectAll)
        }
        // A full refresh is used because every row's flag may have changed.
        mCreatedGroupMuteListRecyclerViewAdapter.notifyDataSetChanged()
    }

    fun setSelectedList(item: ContactItem, isSelected: Boolean) {
        // A new ContactItem is built from item, so mSelectedList holds separate objects rather
        // than the shown rows.
        val contact = ContactItem(
            "", item.memberId, item.contactId, item.username, item.name,
            false, item.icon, item.isBlock, item.isContact, item.isTwoWayContact,
            item.lastActivityTime, item.currentTime, item.setting, item.isContact, item.isEnable,
            isSelected
        )
        if (isSelected) {
            // The contains check keeps each id once, so selecting an already listed member changes
            // nothing.
            if (!mIdList.contains(contact.contactId.replace(".0", ""))) {
                mIdList.add(contact.contactId.replace(".0", ""))
                mSelectedList.add(contact)
            }
        } else {
            // The stored entry is kept but its isBanPost is cleared, so a later commit unmutes the
            // matching member.
            mIdList.remove(contact.contactId.replace(".0", ""))
            for (i in mSelectedList.indices) {
                if (mSelectedList[i].contactId.replace(".0", "") == contact.contactId.replace(
                        ".0",
                        ""
                    )
                ) {
                    mSelectedList[i].isBanPost = false
                }
            }
        }
        // Re-evaluated after every toggle so the select-all label follows single-row changes.
        mListener?.setSelectAllText(mIdList.size == mList.size)
    }
}
