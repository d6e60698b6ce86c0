/*
 * Lets the user pick contacts to invite into a group and passes the picks to the host through
 * OnFragmentInteractionListener. onCreateView sets up the contact list, the search box and the
 * invite button, then starts contactListAPI. contactListAPI fetches contacts off the main thread,
 * keeps only two-way contacts other than the logged-in member, and re-marks any earlier picks
 * before handing the list to the adapter. setSelectedList keeps mSelectedList in step and enables
 * the invite button only while it is non-empty. The search text is stored in the host and read
 * back after each load, so the filter is applied again.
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

import com.google.gson.Gson
import com.py.hichat.base.BaseFragment
import com.py.hichat.chat.adapters.GroupInviteListRecyclerViewAdapter
import com.py.hichat.models.ContactItem
import com.py.hichat.models.LoginInfoData
import com.py.hichat.models.ModelContactListV2
import com.py.hichat.util.UtilAPI
import com.qy.hailiao.R
import com.qy.hailiao.databinding.FragmentGroupInviteBinding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FragmentGroupInvite : BaseFragment() {
    private lateinit var mBinding: FragmentGroupInviteBinding
    private var mListener: OnFragmentInteractionListener? = null
    private lateinit var mGroupInviteListRecyclerViewAdapter: GroupInviteListRecyclerViewAdapter
    /**
     * Filtered contacts shown by the adapter; a successful load clears and refills it.
     */
    private val mList = ArrayList<ContactItem>()
    /**
     * Picked contacts; a load does not clear it, so earlier picks are re-marked by contactId after
     * each refresh.
     */
    private val mSelectedList = ArrayList<ContactItem>()

    /**
     * The host must implement the listener, or attaching fails with a RuntimeException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException("${requireContext()} must implement OnFragmentInteractionListener")
        }
    }

    /**
     * Every listener call uses ?., so callbacks after detach do nothing.
     */
    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentGroupInviteBinding.inflate(inflater, container, false)

        mListener?.hideEditButton()

        mBinding.rvContactList.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The adapter gets this fragment as a reference back to it, along with mList.
        mGroupInviteListRecyclerViewAdapter = GroupInviteListRecyclerViewAdapter(
            requireContext(),
            mList,
            this
        )
        mBinding.rvContactList.adapter = mGroupInviteListRecyclerViewAdapter

        mBinding.etSearchFriend.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Non-blank text filters the list and shows the clear icon, and blank text restores
            // the full list. The untrimmed text is searched, but the trimmed text is stored in the
            // host.
            override fun afterTextChanged(text: Editable) {
                if (text.toString().isNotBlank()) {
                    mBinding.imgClear.visibility = View.VISIBLE
                    mGroupInviteListRecyclerViewAdapter.searchContact(text.toString())
                } else {
                    mBinding.imgClear.visibility = View.GONE
                    mGroupInviteListRecyclerViewAdapter.restoreList()
                }
                mListener?.setSearchContactText(text.toString().trim())
            }
        })

        // Setting empty text fires afterTextChanged, which hides this icon and restores the list.
        mBinding.imgClear.setOnClickListener {
            mBinding.etSearchFriend.setText("")
        }

        contactListAPI()

        mBinding.tvGroupInvite.setOnClickListener {
            Log.e("mSelectedList", mSelectedList.size.toString())
            mListener?.toCreateFragment(mSelectedList)
        }

        // The button starts disabled unless picks already exist.
        mBinding.tvGroupInvite.isEnabled = mSelectedList.size > 0

        return mBinding.root
    }

    interface OnFragmentInteractionListener {
        fun toCreateFragment(selectedList: ArrayList<ContactItem>)
        fun doLogout()
        fun getSearchContactText(): String?
        fun setSearchContactText(text: String)
        fun hideEditButton()
    }

    /**
     * Each call creates a new scope that is not tied to the fragment's lifecycle, so isAdded is
     * checked before touching views or resources once the response arrives.
     */
    private fun contactListAPI() {
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            val response = withContext(Dispatchers.IO) {
                UtilAPI.contactList()
            }
            if (isAdded) {
                // An empty response shows the generic system error.
                if (response.isNotEmpty()) {
                    val model = Gson().fromJson(response, ModelContactListV2::class.java)

                    // 200 fills the list, 401 asks the host to log out, and any other code shows
                    // the message resource named by strRes.
                    when (model.code) {
                        200 -> {
                            mList.clear()
                            for (i in model.data.list.indices) {
                                // Every "u" is removed from memberId before comparing, so "u123"
                                // matches contactId "123" and the member's own entry is skipped.
                                if (model.data.list[i].contactId != LoginInfoData.memberId
                                        .replace("u", "")
                                ) {
                                    if (model.data.list[i].isTwoWayContact) {
                                        mList.add(model.data.list[i])
                                    }
                                }
                            }
                            /** 有已經選的，跟原本選的比對 */
                            if (mSelectedList.isNotEmpty()) {
                                // This compares each contact with each pick, n × m checks, and
                                // sets isSelected on every contactId match.
                                for (i in mList.indices) {
                                    for (j in mSelectedList.indices) {
                                        if (mList[i].contactId == mSelectedList[j].contactId) {
                                            mList[i].isSelected = true
                                        }
                                    }
                                }
                            }

                            // The adapter keeps this list as its source for restoreList after a
                            // search.
                            mGroupInviteListRecyclerViewAdapter.setOriList(mList)

                            // A stored non-blank search is applied again, and blank text just
                            // refreshes the list. If the host returns null, neither step runs.
                            mListener?.getSearchContactText()?.let { searchText ->
                                if (searchText.isNotBlank()) {
                                    mGroupInviteListRecyclerViewAdapter.searchContact(searchText)
                                } else {
                                    mGroupInviteListRecyclerViewAdapter.notifyDataSetChanged()
                                }
                            }
                        }
                        401 -> {
                            mListener?.doLogout()
                        }
                        else -> {
                            showMsg(getString(model.strRes))
                        }
                    }
                } else {
                    showMsg(getString(R.string.err_system))
                }
            }
        }
    }

    /** 把選到的朋友加入或移出 mSelectedList */
    fun setSelectedList(id: ContactItem, isSelected: Boolean) {
        // Adding skips items that contains() already finds, using ContactItem equality, and
        // removal drops the first equal item. The button state is then updated to match.
        if (isSelected) {
            if (!mSelectedList.contains(id)) {
                mSelectedList.add(id)
            }
        } else {
            mSelectedList.remove(id)
        }

        mBinding.tvGroupInvite.isEnabled = mSelectedList.size > 0
    }

    companion object {
        /**
         * Takes no arguments; the host is supplied in onAttach.
         */
        fun newInstance() = FragmentGroupInvite()
    }
}
