/*
 * Shows the user's contacts in a RecyclerView, loaded from UtilAPI.contactList and parsed with
 * Gson into mList, which the adapter shares. Loads start on resume, when the shared
 * ContactListViewModel sets its reload flag, and when the web socket calls reloadContactList. A
 * successful load while resumed starts a 30-second polling coroutine, which onPause and onDestroy
 * cancel. Search text from SearchContactViewModel or the host filters the adapter after each load.
 * Responses with code 401 or the token-expired code make the host log out.
 */
package com.py.hichat.contacts

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.py.hichat.base.BaseFragment
import com.py.hichat.contacts.adapters.ContactListRecyclerViewAdapter
import com.py.hichat.contacts.viewmodel.ContactListViewModel
import com.py.hichat.models.ContactItem
import com.py.hichat.models.LoginInfoData
import com.py.hichat.models.ModelContactListV2
import com.py.hichat.models.ModelGetMemberActivity
import com.py.hichat.util.UtilAPI
import com.py.hichat.util.UtilErrorCode
import com.py.hichat.util.UtilTools
import com.py.hichat.util.UtilWebSocket
import com.qy.hailiao.R
import com.qy.hailiao.databinding.FragmentContactsListBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Needs a host that implements OnFragmentInteractionListener, and acts as the web socket's contact
 * callback while resumed.
 */
class FragmentContactsList : BaseFragment(), UtilWebSocket.ContactWebSocketCallBack {
    /**
     * The adapter gets this same instance when it is created and again through setOriList, so each
     * load clears and refills it in place rather than replacing it.
     */
    private val mList = ArrayList<ContactItem>()
    /**
     * Sent as-is to UtilAPI.getMemberActivity to ask for each contact's last activity.
     */
    val mIdList = ArrayList<String>()

    /**
     * The host supplies the current search text, which is re-applied after each load, and performs
     * logout when the server rejects the session.
     */
    interface OnFragmentInteractionListener {
        val searchContactText: String?
        fun doLogout()
    }

    /**
     * Holds the polling coroutine; startUpdates cancels any existing one first, so only one loop
     * runs at a time.
     */
    private var job: Job? = null

    private var mListener: OnFragmentInteractionListener? = null
    private lateinit var mBinding : FragmentContactsListBinding
    private lateinit var mContactListRecyclerViewAdapter: ContactListRecyclerViewAdapter
    private lateinit var viewModel: SearchContactViewModel
    private lateinit var viewContactListViewModel: ContactListViewModel
    companion object {
        fun newInstance(): FragmentContactsList {
            var fragContactsList = FragmentContactsList()
            return fragContactsList
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            // Attaching to a host without the interface fails at once, so later calls can rely on
            // mListener being set while attached.
            throw RuntimeException("${requireContext()} must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        mBinding = FragmentContactsListBinding.inflate(inflater, container, false)

        viewModel = ViewModelProvider(requireActivity())[SearchContactViewModel::class.java]
        // The observer is registered before the adapter is created below; it depends on not being
        // called until the view lifecycle has started. Blank or null text restores the full list,
        // and any other text filters it.
        viewModel.mSearchText.observe(viewLifecycleOwner){

            Log.e("text", it)

            if (it == null || it.isBlank()){
                mContactListRecyclerViewAdapter.restoreList()
            }else{
                mContactListRecyclerViewAdapter.searchContact(it)
            }


        }

        viewContactListViewModel = ViewModelProvider(requireActivity())[ContactListViewModel::class.java]
        // A true value runs a full load, which also restarts polling if the fragment is resumed.
        viewContactListViewModel.mReloadContactList.observe(viewLifecycleOwner){
            if (it){
                contactListAPI()
            }
        }

        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mBinding.rvContactList.layoutManager = layoutManager

        mContactListRecyclerViewAdapter = ContactListRecyclerViewAdapter(requireContext(), mList)
        mBinding.rvContactList.adapter = mContactListRecyclerViewAdapter

        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        // getInstance may return null, and then the callback is not registered for this resume.
        UtilWebSocket.getInstance()?.setContactWebSocketCallBack(this)
        contactListAPI()
    }

    override fun onPause() {
        super.onPause()
        stopUpdates()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopUpdates()
    }

    /**
     * isUpdateList decides whether a successful load restarts polling; the polling loop passes
     * false so it does not cancel and restart itself.
     */
    private fun contactListAPI(isUpdateList:Boolean = true) {

        MainScope().launch {
            val jsonResult = withContext(Dispatchers.IO){
                UtilAPI.contactList()
            }

            // The request may finish after the fragment is detached, and getString and the binding
            // are only used while it is still added.
            if (isAdded) {
                if (jsonResult.isNotEmpty()){

                    val model = Gson().fromJson(jsonResult, ModelContactListV2::class.java)

                    if (model.code == 200){
                        mList.clear()
                        mList.addAll(model.data.list)

                        // Shows the server's total, which can differ from the number of items in
                        // the list.
                        mBinding.tvCount.text = String.format(getString(R.string.contacts_count_format), model.data.total)

                        mContactListRecyclerViewAdapter.setOriList(mList)
                        mContactListRecyclerViewAdapter.notifyDataSetChanged()

                        // The isResumed check stops a response that arrives after onPause from
                        // starting polling again.
                        if(isUpdateList && isResumed) { startUpdates() }

                        // Re-apply the search text kept by the host, if any
                        val text = mListener?.searchContactText
                        if (text != null && !text.isBlank()) {
                            mContactListRecyclerViewAdapter.searchContact(text)
                        }

                    }else if(model.code == 401){

                        // Code 401 is treated as a frozen account and shows a fixed message
                        // instead of model.strRes.
                        val errMessage = getString(R.string.error_message_user_frozen)
                        showMsg(errMessage)

                        if (mListener != null) {
                            mListener!!.doLogout()
                        }

                    }else if (model.code == UtilErrorCode.MESSAGE_TOKEN_EXPIRED.code){

                        val errMessage = getString(model.strRes)
                        showMsg(errMessage)

                        if (mListener != null) {
                            mListener!!.doLogout()
                        }

                    }else{

                        // Any other code shows the message resource carried in the model.
                        val errMessage = getString(model.strRes)
                        showMsg(errMessage)

                    }
                }else{

                    // An empty response body is reported as a general system error.
                    val errMessage = getString(R.string.err_system)
                    showMsg(errMessage)

                }
            }
        }
    }

    private fun getMemberActivityAPI() {

        MainScope().launch {
            val jsonResult = withContext(Dispatchers.IO){
                UtilAPI.getMemberActivity(mIdList)
            }

            if (isAdded && jsonResult.isNotEmpty()){

                // Marks contacts as online or offline in place, then refreshes the adapter.
                val model = Gson().fromJson(jsonResult, ModelGetMemberActivity::class.java)
                if (model.code == 200){
                    for (i in 0 until model.data.size){
                        for (j in 0 until mList.size){
                            // Skips the logged-in user, whose id is compared without "u". A
                            // contactId of "123.0" becomes "123" and matches memberId "123".
                            if (model.data[i].memberId != LoginInfoData.memberId.replace("u", "") && model.data[i].memberId == mList[j].contactId.replace(".0","")) {

                                //Unable to get LastActivityTime
                                if (model.data[i].lastActivityTime <= 0) {
                                    // A time of zero or less means no activity is known, so the
                                    // contact is shown as offline with no last-seen text.
                                    mList[j].isOnline = false
                                    mList[j].lastOnlineTime = ""
                                }else{

                                    //show online status within 5 mins
                                    mList[j].isOnline = !UtilTools.isOver5Mins(
                                        model.data[i].currentTime,
                                        model.data[i].lastActivityTime
                                    )
                                    Log.e("mList[j].isOnline", mList[j].isOnline.toString())

                                    //show last activity time as text
                                    mList[j].lastOnlineTime = UtilTools.convertLongToTime(model.data[i].lastActivityTime)
                                }

                            }
                        }
                    }

                    // Non-blank search text re-runs the filter, and blank text only refreshes the
                    // adapter. A null text leaves the adapter un-notified.
                    if (mListener != null) {
                        val text = mListener?.searchContactText
                        if (text != null) {
                            if (!text.isBlank()) {
                                mContactListRecyclerViewAdapter.searchContact(text)
                            }else {
                                mContactListRecyclerViewAdapter.notifyDataSetChanged()
                            }
                        }
                    }

                }else if (model.code == UtilErrorCode.MESSAGE_TOKEN_EXPIRED.code){

                    val errMessage = getString(model.strRes)
                    showMsg(errMessage)

                    if (mListener != null) {
                        mListener!!.doLogout()
                    }

                }else{

                    val errMessage = getString(model.strRes)
                    showMsg(errMessage)

                }
            }
        }
    }

    private fun startUpdates() {
        stopUpdates()

        // The loop only waits on this dispatcher; contactListAPI launches its own main-thread
        // coroutine for the UI work.
        val config = Dispatchers.Default
        // 30000 ms, which is 30 seconds between fetches. The first fetch happens as soon as the
        // loop starts.
        var delayTime = 30000L

        job = CoroutineScope(config).launch {
            // Runs until the job is cancelled; delay is where cancellation takes effect.
            while (true){
                contactListAPI(false)
                delay(delayTime)

            }
        }

    }

    private fun stopUpdates() {
        job?.cancel()
        job = null
    }

    /**
     * Called by UtilWebSocket when contacts change. The isAdded guard skips the load if the
     * fragment has been detached.
     */
    override fun reloadContactList() {
        if (isAdded) { contactListAPI() }
    }

}
