/*
 * Lets the user choose broadcast recipients. It loads the contact list from the server off the
 * main thread and keeps only two-way, unblocked contacts other than the logged-in member. The
 * contacts go into BroadcastSelectContactRecyclerViewAdapter, which calls setSelectedList back as
 * rows are toggled. That method maintains mSelectedList, reports the select-all state to the host
 * and enables the send button. The search text is stored in the host through the listener, so a
 * reload can reapply the filter.
 */
package com.py.hichat.broadcast

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.py.hichat.base.BaseFragment
import com.py.hichat.broadcast.adapters.BroadcastSelectContactRecyclerViewAdapter
import com.py.hichat.models.ContactItem
import com.py.hichat.models.LoginInfoData
import com.py.hichat.models.ModelContactListV2
import com.py.hichat.util.UtilAPI
import com.qy.hailiao.R
import com.qy.hailiao.databinding.FragmentBroadcastContactBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FragmentBroadcastContact : BaseFragment() {




    private lateinit var mBinding   : FragmentBroadcastContactBinding
    private var mListener: OnFragmentInteractionListener? = null

    private lateinit var mBroadcastSelectContactRecyclerViewAdapter : BroadcastSelectContactRecyclerViewAdapter
    /**
     * Handed to the adapter once at construction and refilled in place by contactListAPI, so the
     * adapter keeps the same instance.
     */
    private val         mList                                       = ArrayList<ContactItem>()
    /**
     * Selected contacts. This list outlives reloads and is used to restore the selected flags on
     * freshly parsed items; tapping send passes it to the host as is.
     */
    private val         mSelectedList                               = ArrayList<ContactItem>()


    /**
     * The host activity must implement OnFragmentInteractionListener, otherwise attaching throws,
     * so later mListener calls only skip after onDetach.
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
        savedInstanceState: Bundle?): View? {

        mBinding = FragmentBroadcastContactBinding.inflate(inflater,container,false)

        val layoutManager = LinearLayoutManager(context,
            LinearLayoutManager.VERTICAL,
            false)
        mBinding.rvContactList.layoutManager = layoutManager
        mBroadcastSelectContactRecyclerViewAdapter =
            BroadcastSelectContactRecyclerViewAdapter(requireContext(), mList, this)
        mBinding.rvContactList.adapter = mBroadcastSelectContactRecyclerViewAdapter
        // Asks the host to show its select control, which the send screen hides again.
        mListener?.isShowSelect(true)

        mBinding.etSearchFriend.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
            // A non-blank query filters the adapter and shows the clear icon; a blank one restores
            // the full list.
            override fun afterTextChanged(newText: Editable) {
                if(newText.toString().isNotBlank()) {
                    mBinding.imgClear.visibility = View.VISIBLE
                    mBroadcastSelectContactRecyclerViewAdapter.searchContact(newText.toString())
                } else {
                    mBinding.imgClear.visibility = View.GONE
                    mBroadcastSelectContactRecyclerViewAdapter.restoreList()
                }
                // The trimmed text is kept in the host so contactListAPI can reapply the filter
                // after the data arrives.
                mListener?.setSearchContactText(newText.toString().trim())
            }
        })
        // Setting empty text runs afterTextChanged, which hides this icon and restores the list.
        mBinding.imgClear.setOnClickListener { mBinding.etSearchFriend.setText("") }

        contactListAPI()
        mBinding.tvToBroadcastSend.setOnClickListener { mListener?.toBroadcastSend(mSelectedList) }
        // Reflects the current selection, so a re-created view with earlier picks starts enabled.
        mBinding.tvToBroadcastSend.isEnabled = mSelectedList.size > 0
        return mBinding.root
    }


    /**
     * Pans the window so the focused input stays visible above the soft keyboard.
     */
    override fun onResume() {
        super.onResume()
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }



    private fun contactListAPI() {
        // MainScope is not bound to the fragment's lifecycle, hence the isAdded check after the IO
        // call before touching the view.
        MainScope().launch {
            val response = withContext(Dispatchers.IO){ UtilAPI.contactList() }
            if (!isAdded)   return@launch
            // An empty response shows the generic system error.
            if(response.isNotEmpty()) {
                val model = Gson().fromJson(response, ModelContactListV2::class.java)
                if(model.code == 200) {
                    mList.clear()
                    for(index in model.data.list.indices) {
                        // The member id is compared without its "u" characters; for example "u123"
                        // becomes "123" and matches contactId "123", which drops the logged-in
                        // user.
                        if(model.data.list[index].contactId != LoginInfoData.memberId.replace("u", "")) {
                            //双向好友才能群发消息
                            if (model.data.list[index].isTwoWayContact && !model.data.list[index].isBlock) {
                                mList.add(model.data.list[index])
                            }
                        }
                    }
                    // Parsing creates new ContactItem objects, so earlier selections are matched
                    // by contactId and their flags set again.
                    if(mSelectedList.isNotEmpty()) {
                        for (index in mList.indices) {
                            for (i in mSelectedList.indices) {
                                if (mList[index].contactId == mSelectedList[i].contactId) {
                                    mList[index].selected = true
                                }
                            }
                        }
                    }
                    mBroadcastSelectContactRecyclerViewAdapter.setOriList(mList)
                    // With no listener the list is stored but no refresh or filter runs.
                    val searchContactText = mListener?.getSearchContactText() ?: return@launch
                    if(searchContactText.isNotBlank())  mBroadcastSelectContactRecyclerViewAdapter.searchContact(searchContactText)
                    else    mBroadcastSelectContactRecyclerViewAdapter.notifyDataSetChanged()
                } else {
                    // Non-200 codes show the message resource carried by the model.
                    showMsg(getString(model.strRes))
                }
            } else {
                showMsg(getString(R.string.err_system))
            }
        }
    }


    /**
     * The contains check keeps duplicates out. Select-all is reported when the selected count
     * equals the unfiltered list size, e.g. 5 of 5.
     */
    fun setSelectedList(id : ContactItem, isSelected: Boolean) {
        if(isSelected) {
            if(!mSelectedList.contains(id)) mSelectedList.add(id)
        } else {
            mSelectedList.remove(id)
        }
        mListener?.setSelectText(mSelectedList.size == mBroadcastSelectContactRecyclerViewAdapter.mOriList.size)
        mBinding.tvToBroadcastSend.isEnabled = mSelectedList.size > 0
    }


    /**
     * Each item goes through setSelectedList, so the host state and button update per item, with
     * one adapter refresh at the end.
     */
    fun selectAll() {
        for (i in mBroadcastSelectContactRecyclerViewAdapter.mOriList.indices) {
            mBroadcastSelectContactRecyclerViewAdapter.mOriList[i].selected = true
            setSelectedList(mBroadcastSelectContactRecyclerViewAdapter.mOriList[i], true)
        }
        mBroadcastSelectContactRecyclerViewAdapter.notifyDataSetChanged()
    }


    /**
     * Clears every flag and the selection list, then disables send and redraws the rows.
     */
    fun clearSelect() {
        for (i in mBroadcastSelectContactRecyclerViewAdapter.mOriList.indices) {
            mBroadcastSelectContactRecyclerViewAdapter.mOriList[i].selected = false
        }
        mSelectedList.clear()
        mBinding.tvToBroadcastSend.isEnabled = false
        mBroadcastSelectContactRecyclerViewAdapter.notifyDataSetChanged()
    }





    /**
     * Contract the host activity fulfils; the search text lives on the host side of it.
     */
    interface OnFragmentInteractionListener {
        fun isShowSelect(isShow : Boolean)
        fun setSelectText(isAllSelected : Boolean)
        fun toBroadcastSend(selectedList :ArrayList<ContactItem>)

        fun setSearchContactText(text : String)
        fun getSearchContactText()  : String
    }



    companion object {


        @JvmStatic
        fun newInstance() =
            FragmentBroadcastContact()
    }
}
