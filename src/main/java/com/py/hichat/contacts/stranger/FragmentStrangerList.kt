/*
 * Shows a list of people the server suggests the user may know, filters it by the search text the
 * host shares, and offers add-contact and block actions behind confirmation dialogs. Each refresh
 * calls UtilAPI.maybeKnow on the IO dispatcher and parses the result with Gson into
 * ModelMaybeKnow. The items are then copied into mList and pushed to both the adapter and the host
 * activity's listener. A refresh starts on onResume, on a true reload flag in the activity-scoped
 * ChatListViewModel, after a successful add or block, and on websocket text containing
 * "SRV_EDIT_CONTACT". The host activity must implement OnFragmentInteractionListener, or attaching
 * throws.
 */
package com.py.hichat.contacts.stranger

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.py.hichat.base.BaseFragment
import com.py.hichat.base.ResponseBean
import com.py.hichat.chat.ChatListViewModel
import com.py.hichat.contacts.SearchContactViewModel
import com.py.hichat.contacts.adapters.StrangerListRecyclerViewAdapter
import com.py.hichat.contacts.viewmodel.ContactListViewModel
import com.py.hichat.models.MaybeKnowItem
import com.py.hichat.models.ModelMaybeKnow
import com.py.hichat.models.ModelMessage
import com.py.hichat.util.UtilAPI
import com.py.hichat.util.UtilWebSocket
import com.py.hichat.util.WarningDialogFragment
import com.py.hichat.websocket.response.HistoryItem
import com.qy.hailiao.R
import com.qy.hailiao.databinding.FragmentStrangerListBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 陌生人列表
 */
class FragmentStrangerList : BaseFragment(), UtilWebSocket.WebSocketCallBack {

    private var mListener: OnFragmentInteractionListener? = null
    /**
     * This one list object is shared with the adapter and handed to the listener, so refreshes
     * clear and refill it in place instead of replacing the reference.
     */
    private var mList = ArrayList<MaybeKnowItem>()
    private lateinit var mBinding: FragmentStrangerListBinding

    private lateinit var mStrangerListRecyclerViewAdapter: StrangerListRecyclerViewAdapter
    private lateinit var viewModelChatList: ChatListViewModel
    private lateinit var viewContactListViewModel: ContactListViewModel
    private lateinit var viewModel: SearchContactViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Because attaching to a host without the interface throws, mListener is set from attach
        // until detach.
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException("${requireContext()} must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so that results finishing after detach reach no activity, which is why every
        // call through it uses ?.
        mListener = null
    }

    //// override functions /////////////////////////////////////////////////////////////////////////////////////////////
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentStrangerListBinding.inflate(inflater, container, false)
        viewContactListViewModel =
            ViewModelProvider(requireActivity()).get(ContactListViewModel::class.java)
        // search text
        viewModel = ViewModelProvider(requireActivity())[SearchContactViewModel::class.java]
        // The ViewModels come from the activity, so search text and reload flags are shared with
        // sibling fragments. LiveData delivers to viewLifecycleOwner only once it is started,
        // after the lateinit adapter below has been assigned. Null or blank text restores the full
        // list, and anything else filters it.
        viewModel.mSearchText.observe(viewLifecycleOwner) { text ->
            Log.e("text", text)
            if (text.isNullOrBlank()) {
                mStrangerListRecyclerViewAdapter.restoreList()
            } else {
                mStrangerListRecyclerViewAdapter.searchContact(text)
            }
        }
        // 刷新陌生人列表通知
        viewModelChatList = ViewModelProvider(requireActivity())[ChatListViewModel::class.java]
        // On true, the fragment fetches again and resets the flag to false so it does not refire
        // on re-observation. It also raises the contact list's reload flag so that list refreshes
        // too.
        viewModelChatList.mReloadStrangerList.observe(viewLifecycleOwner) { re ->
            if (re) {
                // 刷新陌生人列表
                maybeKnowAPI()
                requireActivity().runOnUiThread {
                    viewModelChatList.setReloadStrangerList(false)
                    viewContactListViewModel.setReloadList(true)
                }
            }
        }
        // 列表设置
        mBinding.rvContactList.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The adapter receives mList itself and this fragment.
        mStrangerListRecyclerViewAdapter =
            StrangerListRecyclerViewAdapter(requireContext(), mList, this)
        mBinding.rvContactList.adapter = mStrangerListRecyclerViewAdapter
        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Refetches on every resume, so returning to the screen shows current data.
        maybeKnowAPI()
    }

    //// interface //////////////////////////////////////////////////////////////////////////////////////////////////////
    interface OnFragmentInteractionListener {
        fun doLogout()
        val searchContactText: String?
        fun setStrangerList(strangerList: ArrayList<MaybeKnowItem>?)
    }

    //// function ///////////////////////////////////////////////////////////////////////////////////////////////////////
    // 取得可能认识的人列表
    private fun maybeKnowAPI() {
        // A fresh scope is made per call and is not tied to the lifecycle, so the isAdded check
        // after the IO step keeps views and resources from being touched once detached. An empty
        // result is reported as a system error.
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            var strResult = ""
            withContext(Dispatchers.IO) {
                strResult = UtilAPI.maybeKnow()
            }
            if (!isAdded) {
                return@launch
            }
            if (strResult.isNotEmpty()) {
                // 转换
                val model = Gson().fromJson(strResult, ModelMaybeKnow::class.java)
                // Code 200 replaces the list; 401 shows the frozen message and logs out; any other
                // code leaves the list as it was, with no message.
                if (model.code == 200) {
                    mList.clear()
                    mList.addAll(model.data)
                    mBinding.tvCount.text =
                        String.format(getString(R.string.maybe_know_count_format), model.data.size)
                    mListener?.setStrangerList(mList)
                    mStrangerListRecyclerViewAdapter.setOriList(mList)
                    mStrangerListRecyclerViewAdapter.notifyDataSetChanged()
                    // Re-applies the host's current search text so a filter survives the refresh;
                    // if the host returns null, the notify above is the last step.
                    mListener?.searchContactText?.let { text ->
                        if (text.isNotBlank()) {
                            mStrangerListRecyclerViewAdapter.searchContact(text)
                        } else {
                            mStrangerListRecyclerViewAdapter.notifyDataSetChanged()
                        }
                    }
                } else if (model.code == 401) {
                    showMsg(getString(R.string.error_message_user_frozen))
                    mListener?.doLogout()
                }
            } else {
                showMsg(getString(R.string.err_system))
            }
        }
    }

    // 添加联系人
    fun addContact(id: String, name: String) {
        // 消息
        val dialogBuilder = WarningDialogFragment.Builder(requireActivity())
        dialogBuilder.setType(WarningDialogFragment.Type.WARNING)
        // Only the positive button starts the request; cancel passes null and does nothing more.
        val strMessage = String.format(getString(R.string.contacts_add_confirm), name)
        dialogBuilder.setContent(strMessage)
        dialogBuilder.setNegativeButton(R.string.common_cancel, null)
        dialogBuilder.setPositiveButton(R.string.common_ok) { _ ->
            addContactAPI(id)
        }
        dialogBuilder.show()
    }

    // 添加新的联系人
    private fun addContactAPI(otherId: String) {
        showLoading()
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            var strResult = ""
            withContext(Dispatchers.IO) {
                strResult = UtilAPI.contactAdd(otherId)
            }
            // The loading indicator is dismissed only if the fragment is still added.
            if (!isAdded) {
                return@launch
            }
            disLoading()
            if (strResult.isNotEmpty()) {
                val responseBean = Gson().fromJson(strResult, ResponseBean::class.java)
                if (responseBean.code == 200) {
                    maybeKnowAPI()
                    showMsg(getString(R.string.contacts_add_done))
                } else {
                    // A non-200 response carries strRes, a string resource id shown as the
                    // message.
                    showMsg(getString(responseBean.strRes))
                }
            } else {
                showMsg(getString(R.string.err_system))
            }
        }
    }

    // 屏蔽联系人
    fun blockContact(id: String, name: String) {
        val dialogBuilder = WarningDialogFragment.Builder(requireActivity())
        dialogBuilder.setType(WarningDialogFragment.Type.WARNING)
        dialogBuilder.setContent(String.format(getString(R.string.contact_block_format), name))
        dialogBuilder.setSubContent(getString(R.string.contact_block_confirm))
        dialogBuilder.setNegativeButton(R.string.common_cancel, null)
        dialogBuilder.setPositiveButton(R.string.common_ok) { _ ->
            blockAddAPI(id)
        }
        dialogBuilder.show()
    }

    private fun blockAddAPI(otherId: String) {
        showLoading()
        // Same flow as adding, but a failure code is shown in an error dialog rather than through
        // showMsg.
        MainScope().launch {
            var strResult = ""
            withContext(Dispatchers.IO) {
                strResult = UtilAPI.blockAdd(otherId)
            }
            if (!isAdded) {
                return@launch
            }
            disLoading()
            if (strResult.isNotEmpty()) {
                val responseBean = Gson().fromJson(strResult, ResponseBean::class.java)
                if (responseBean.code == 200) {
                    maybeKnowAPI()
                    showMsg(getString(R.string.contacts_block_done))
                } else {
                    showErrDialog(getString(responseBean.strRes))
                }
            } else {
                showMsg(getString(R.string.err_system))
            }
        }
    }

    //// callBack Websocket /////////////////////////////////////////////////////////////////////////////////////////////
    override fun onOpen() {}

    override fun onClose() {

    }

    override fun onConnectError(throwable: Throwable) {

    }

    /**
     * Typed messages, open, close and connect errors are ignored; only raw string messages trigger
     * work.
     */
    override fun onMessage(modelMessage: ModelMessage) {
    }

    override fun onMessage(historyItem: HistoryItem) {
    }

    override fun onMessage(strMessage: String) {
        // Refreshes only when a websocket instance with a non-null status exists and the text
        // contains the marker.
        if (UtilWebSocket.getInstance()?.status != null) {
            if (strMessage.contains("SRV_EDIT_CONTACT")) {
                // 收到联系人编辑通知，刷新陌生人列表
                maybeKnowAPI()
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): FragmentStrangerList {
            return FragmentStrangerList()
        }
    }
}
