/*
 * Shows the user's muted contacts in a RecyclerView and lets the host screen refresh them.
 * onCreateView builds the adapter around the contacts list and loads it once. loadContacts fetches
 * the list off the main thread, then refills the contacts list in place and notifies the adapter.
 * The host context must implement MuteContactHost.
 */
package mute.ui

import mute.MuteContactHost

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.call.BaseChatFragment
import app.contact.list.MixedListAdapter
import app.databinding.FragmentMuteContactBinding
import app.util2.AppUtils
import app.util5.ApiService
import com.py.hichat.R
import com.py.hichat.models.ContactItem
import com.py.hichat.models.ModelContactListV2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Lists muted contacts; the host must implement MuteContactHost, otherwise onAttach throws.
 */
class MuteContactFragment : BaseChatFragment() {

    private lateinit var mBinding: FragmentMuteContactBinding
    /**
     * Set in onAttach to the host context and cleared in onDestroyView.
     */
    var listener: MuteContactHost? = null
    /**
     * Handed to the adapter at creation and only ever cleared and refilled, never reassigned, so
     * loadContacts updates the list that was given to the adapter.
     */
    val contacts = ArrayList<ContactItem>()
    lateinit var mMuteContactListRecyclerViewAdapter: MixedListAdapter


    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = if (context is MuteContactHost) {
            context
        } else {
            throw RuntimeException("${requireContext()} must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?
    ): View {
        // Inflate the layout for this fragment
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_mute_contact, container, false)
        
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        // The cast lets MixedListAdapter, which takes a list of Any, receive the typed contacts
        // list.
        mMuteContactListRecyclerViewAdapter = MixedListAdapter(requireContext(), @Suppress("UNCHECKED_CAST") (contacts as ArrayList<Any>), this)
        mBinding.recyclerView.adapter = mMuteContactListRecyclerViewAdapter
        loadContacts()
        
        return mBinding.root
    }
    
    fun loadContacts() {
        MainScope().launch {
            // The network call runs on IO. A thrown error or a null body both become "", so the
            // empty check below reports err_system.
            var response: String? = withContext(Dispatchers.IO) {
                var jsonResponse = ""
                try {
                    jsonResponse = ApiService.sendRequest("/member/contact?version=2&block=false&mute=true", "GET", "", "") ?: ""
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                jsonResponse
            }

            // Drops the result if the fragment was detached while the request ran, since getString
            // and showToast need the fragment to be attached.
            if (!isAdded) return@launch

            if (response!!.isNotEmpty()) {
                val responseBean = AppUtils.parseJson(ModelContactListV2::class.java, response)
                if (responseBean.code == 200) {
                    contacts.clear()
                    val list = responseBean.data.list
                    contacts.addAll(list)
                    // The empty-state container is shown only when the refreshed list has no
                    // items: 0 contacts gives VISIBLE and 3 contacts give GONE.
                    mBinding.container.visibility =
                        if (contacts.isEmpty()) View.VISIBLE else View.GONE

                    mMuteContactListRecyclerViewAdapter.notifyDataSetChanged()
                } else {
                    showToast(getString(responseBean.strRes))
                }
            } else {
                showToast(getString(R.string.err_system))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        listener = null
    }
}
