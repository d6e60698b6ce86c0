/*
 * Shows the user's groups in a searchable list so they can pick groups and add them as
 * notification exceptions. onCreateView builds the list, wires the search box and the add button,
 * and starts groupListAPI, which fetches the groups off the main thread and refills the shared
 * list in place. The adapter gets this fragment, and setSelectedList keeps mSelectedList and the
 * add button's enabled state in step. The host activity must implement
 * OnFragmentInteractionListener, which is used to leave the screen after adding.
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
import com.py.hichat.models.GroupItem
import com.py.hichat.models.ModelGroupList
import com.py.hichat.settings.notify.adapters.GroupListRecyclerViewAdapter
import com.py.hichat.util.UtilAPI
import com.qy.hailiao.R
import com.qy.hailiao.databinding.FragmentAddExceptionGroupBinding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FragmentAddExceptionGroup : BaseFragment() {
    private var mListener: OnFragmentInteractionListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host without the listener makes onAttach throw, so the fragment cannot be attached to
        // it.
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException("${requireContext()} must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so a click after detach reaches no old host; the safe call in the add button's
        // listener then does nothing.
        mListener = null
    }

    private var mGroupListJob: Job? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // The coroutine runs in its own scope with no lifecycle tie, so cancelling here is what
        // stops a late response from touching the destroyed view's binding.
        mGroupListJob?.cancel()
        mGroupListJob = null
    }

    private lateinit var mBinding: FragmentAddExceptionGroupBinding
    private lateinit var mGroupListRecyclerViewAdapter: GroupListRecyclerViewAdapter
    /**
     * Lives on the fragment, not the view, so selections survive view recreation and are re-marked
     * on the next fetch.
     */
    private val mSelectedList = ArrayList<GroupItem>()
    /**
     * Handed to the adapter by reference and refilled in place, never replaced.
     */
    private val mList = ArrayList<GroupItem>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentAddExceptionGroupBinding.inflate(inflater, container, false)
        mBinding.rvContactList.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        mGroupListRecyclerViewAdapter =
            GroupListRecyclerViewAdapter(
                requireContext(),
                mList,
                this
            )
        mBinding.rvContactList.adapter = mGroupListRecyclerViewAdapter

        mBinding.etSearchFriend.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Whitespace-only text such as "  " counts as empty: the clear icon hides and the
                // adapter restores its list.
                if (s.toString().isNotBlank()) {
                    mBinding.imgClear.visibility = View.VISIBLE
                    mGroupListRecyclerViewAdapter.searchContact(s.toString())
                } else {
                    mBinding.imgClear.visibility = View.GONE
                    mGroupListRecyclerViewAdapter.restoreList()
                }
            }
        })

        mBinding.imgClear.setOnClickListener {
            // Setting empty text fires afterTextChanged, which hides the icon and restores the
            // list.
            mBinding.etSearchFriend.setText("")
        }

        groupListAPI()

        mBinding.tvExceptionAdd.setOnClickListener {
            Log.e("mSelectedList", mSelectedList.size.toString())
            showMsg(getString(R.string.notification_exception_add_done))
            mListener?.onBackPressed()
        }

        // Sets the button from the current selections, e.g. enabled when two groups were picked
        // before the view was recreated.
        mBinding.tvExceptionAdd.isEnabled = mSelectedList.size > 0

        return mBinding.root
    }

    private fun groupListAPI() {
        mGroupListJob = CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            // The network call runs on the IO dispatcher; the rest of the coroutine resumes on
            // Main.
            val jsonResponse = withContext(Dispatchers.IO) {
                UtilAPI.groupList()
            }

            // Skips all UI work if the fragment was removed while the request was running.
            if (isAdded) {
                // An empty response is treated as a failure and shows the generic system error.
                if (jsonResponse.isNotEmpty()) {
                    val body = Gson().fromJson(jsonResponse, ResponseBean::class.java)
                    when (body.code) {
                        200 -> {
                            // Data is serialized back to JSON and parsed again as ModelGroupList
                            // to turn whatever Gson produced for it into the typed model.
                            val dataJson = Gson().toJson(body.data)
                            val model = Gson().fromJson(dataJson, ModelGroupList::class.java)

                            mList.clear()
                            mList.addAll(model.list)

                            // Matches by groupId, not by object equality, e.g. a kept selection
                            // with groupId 7 marks the new item whose groupId is 7.
                            if (mSelectedList.isNotEmpty()) {
                                for (i in 0 until mList.size) {
                                    for (s in 0 until mSelectedList.size) {
                                        if (mList[i].groupId == mSelectedList[s].groupId) {
                                            mList[i].selected = true
                                        }
                                    }
                                }
                            }

                            mGroupListRecyclerViewAdapter.setOriList(mList)
                            mGroupListRecyclerViewAdapter.notifyDataSetChanged()
                        }
                        else -> {
                            // Any code other than 200 shows the message resource carried in the
                            // response.
                            showMsg(getString(body.strRes))
                        }
                    }
                } else {
                    showMsg(getString(R.string.err_system))
                }
            }
        }
    }

    interface OnFragmentInteractionListener {
        fun onBackPressed()
    }

    /**
     * Adding skips items already present by equality; removing also uses equality, not groupId.
     */
    fun setSelectedList(id: GroupItem, isSelected: Boolean) {
        if (isSelected) {
            if (!mSelectedList.contains(id))
                mSelectedList.add(id)
        } else {
            mSelectedList.remove(id)
        }

        // The add button stays enabled only while at least one group is selected.
        mBinding.tvExceptionAdd.isEnabled = mSelectedList.size > 0
    }

    companion object {
        @JvmStatic
        fun newInstance() = FragmentAddExceptionGroup()
    }
}
