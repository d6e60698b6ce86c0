/*
 * Shows the user's contacts, fetched from the API, in a searchable RecyclerView and tracks which
 * ones are picked. onCreateView sets up the list, the search box and the add button, then calls
 * contactListAPI. That call fetches on the IO dispatcher, parses on the main thread, fills mList
 * and passes it to the adapter with setOriList. Selection changes come in through setSelectedList
 * into mSelectedList, which decides whether the add button is enabled. The host activity must
 * implement OnFragmentInteractionListener, which is used to go back after adding.
 */
package com.py.hichat.settings.notify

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
import com.py.hichat.models.ContactItem
import com.py.hichat.models.ModelContactList
import com.py.hichat.settings.notify.adapters.ContactListRecyclerViewAdapter
import com.py.hichat.util.UtilAPI
import com.qy.hailiao.R
import com.qy.hailiao.databinding.FragmentAddExceptionContactBinding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FragmentAddExceptionContact : BaseFragment() {
    private lateinit var mBinding: FragmentAddExceptionContactBinding
    private var mListener: OnFragmentInteractionListener? = null

    private lateinit var mContactListRecyclerViewAdapter: ContactListRecyclerViewAdapter

    private val mList = ArrayList<ContactItem>()
    /**
     * Selected contacts, kept across reloads; setSelectedList compares them with ContactItem
     * equality, while reloads match them to fetched items by contactId.
     */
    private val mSelectedList = ArrayList<ContactItem>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that lacks the callback fails at attach time, not at the first back navigation.
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException("${requireContext()} must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the host activity is not called or held after detach.
        mListener = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentAddExceptionContactBinding.inflate(inflater, container, false)
        val manager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mBinding.rvContactList.layoutManager = manager
        mContactListRecyclerViewAdapter = ContactListRecyclerViewAdapter(
            requireContext(), mList,
            this
        )
        mBinding.rvContactList.adapter = mContactListRecyclerViewAdapter

        mBinding.etSearchFriend.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Text made only of spaces counts as empty, so the clear icon hides and the
                // adapter restores its full list.
                if (s.toString().isNotBlank()) {
                    mBinding.imgClear.visibility = View.VISIBLE
                    mContactListRecyclerViewAdapter.searchContact(s.toString())
                } else {
                    mBinding.imgClear.visibility = View.GONE
                    mContactListRecyclerViewAdapter.restoreList()
                }
            }
        })

        // Setting empty text fires afterTextChanged, which hides this icon and restores the list.
        mBinding.imgClear.setOnClickListener { mBinding.etSearchFriend.setText("") }
        contactListAPI()
        mBinding.tvExceptionAdd.setOnClickListener {
            Log.e(
                "mSelectedList",
                mSelectedList.size.toString()
            )
            showMsg(getString(R.string.notification_exception_add_done))
            mListener?.onBackPressed()
        }
        // Reflects any selection already kept in this instance when the view is recreated;
        // setSelectedList keeps it current afterwards.
        mBinding.tvExceptionAdd.isEnabled = mSelectedList.size > 0

        return mBinding.root
    }

    private fun contactListAPI() {
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            val strRes = withContext(Dispatchers.IO) {
                UtilAPI.contactList()
            }
            // The fetch can finish after the fragment has left its activity, where getString would
            // throw, so the result is dropped.
            if (!isAdded) return@launch
            // An empty response string is treated as a system error.
            if (strRes.isNotEmpty()) {
                val resBean = Gson().fromJson(strRes, ResponseBean::class.java)
                if (resBean.code == 200) {
                    // The generic data payload is serialized again and parsed as ModelContactList
                    // to get a typed list.
                    val jsonRes = Gson().toJson(resBean.data)
                    val contactList = Gson().fromJson(jsonRes, ModelContactList::class.java)
                    mList.clear()
                    mList.addAll(contactList.list)
                    // Keep contacts that were already selected marked after reloading
                    if (mSelectedList.isNotEmpty()) {
                        // Matches by contactId because fetched items are new objects; for example,
                        // 50 contacts and 2 selected means 100 comparisons.
                        for (i in 0 until mList.size) {
                            for (j in 0 until mSelectedList.size) {
                                if (mList[i].contactId == mSelectedList[j].contactId) {
                                    mList[i].selected = true
                                }
                            }
                        }
                    }
                    mContactListRecyclerViewAdapter.setOriList(mList)
                    mContactListRecyclerViewAdapter.notifyDataSetChanged()
                } else {
                    // For a non-200 code, the message shown is the string resource id carried in
                    // the response.
                    showMsg(getString(resBean.strRes))
                }
            } else {
                showMsg(getString(R.string.err_system))
            }
        }
    }

    fun setSelectedList(id: ContactItem, isSelected: Boolean) {
        if (isSelected) {
            // This check keeps duplicates out, using ContactItem's equals.
            if (!mSelectedList.contains(id)) {
                mSelectedList.add(id)
            }
        } else {
            mSelectedList.remove(id)
        }
        // The button stays enabled only while at least one contact is selected.
        mBinding.tvExceptionAdd.isEnabled = mSelectedList.size > 0
    }


    interface OnFragmentInteractionListener {
        fun onBackPressed()
    }

    companion object {

        @JvmStatic
        fun newInstance() =
            FragmentAddExceptionContact()
    }
}
