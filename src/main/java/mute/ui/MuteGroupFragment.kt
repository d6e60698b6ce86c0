/*
 * Shows the muted-group list and reloads it on request, in the same way as the contact fragment.
 * onCreateView ties the adapter to the groups list and calls loadGroups. loadGroups fetches
 * /group/relation on the IO dispatcher. Then, on the main thread, it converts the response data
 * into a ModelGroupList and refills groups in place before notifying the adapter.
 * MuteClickListener calls loadGroups after a successful update, and the host context must
 * implement MuteGroupHost.
 */
package mute.ui

import mute.MuteGroupHost

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.call.BaseChatFragment
import app.contact.list.MixedListAdapter
import app.databinding.LinearListBinding
import app.util2.AppUtils
import app.util5.ApiService
import com.google.gson.Gson
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.models.GroupItem
import com.py.hichat.models.ModelGroupList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Lists muted groups; the host must implement MuteGroupHost, otherwise onAttach
 * throws.
 */
class MuteGroupFragment : BaseChatFragment() {

    private lateinit var mBinding: LinearListBinding
    /**
     * Holds the host reference only between onAttach and onDestroyView.
     */
    var listener: MuteGroupHost? = null
    /**
     * Handed to the adapter at creation and refilled in place by loadGroups, never reassigned.
     */
    val groups = ArrayList<GroupItem>()
    lateinit var mMuteGroupListRecyclerViewAdapter: MixedListAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = if (context is MuteGroupHost) {
            context
        } else {
            throw RuntimeException("${requireContext()} must implement MuteGroupHost")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
    ): View {
        // Inflate the layout for this fragment
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_mute_group, container, false)
        
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        // The unchecked cast lets the typed groups list be passed where the adapter takes a list
        // of Any.
        mMuteGroupListRecyclerViewAdapter = MixedListAdapter(requireContext(), @Suppress("UNCHECKED_CAST") (groups as ArrayList<Any>), this)
        mBinding.recyclerView.adapter = mMuteGroupListRecyclerViewAdapter
        loadGroups()
        
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        listener = null
    }

    fun loadGroups() {
        CoroutineScope(Dispatchers.Main).launch {
            // If sendRequest throws or returns null, the result is "", which skips all of the
            // handling below.
            var response: String? = withContext(Dispatchers.IO) {
                var jsonResponse = ""
                try {
                    jsonResponse = ApiService.sendRequest("/group/relation", "GET", "", "") ?: ""
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                jsonResponse
            }

            // Stops if the fragment is no longer attached, since getString and the binding are
            // used below.
            if (!isAdded) return@launch

            if (response!!.isNotEmpty()) {
                val responseBean = AppUtils.parseJson(ResponseBean::class.java, response)
                if (responseBean.code == 200) {
                    // The data field is first read through ResponseBean, then serialized back to
                    // JSON with Gson and parsed again as ModelGroupList to get the typed list.
                    val data = AppUtils.parseJson(
                        ModelGroupList::class.java,
                        Gson().toJson(responseBean.data)
                    )
                    groups.clear()
                    val list = data.list
                    groups.addAll(list)
                    // The empty-state layout is visible only when no groups came back.
                    mBinding.containerLayout.visibility =
                        if (groups.isEmpty()) View.VISIBLE else View.GONE

                    mMuteGroupListRecyclerViewAdapter.notifyDataSetChanged()
                } else {
                    showToast(getString(responseBean.strRes))
                }
            }
        }
    }
}
