/*
 * Shows a vertical list of group items fetched from the mute-group API, with an edit mode that the
 * hosting Activity switches on and off. onCreateView builds the adapter over the shared mList and
 * starts the fetch at once. The fetch reads JSON on the IO dispatcher, then on the main thread
 * refills mList in place, toggles the empty view and refreshes the adapter. The host must
 * implement OnFragmentInteractionListener, which is kept in mListener while attached. setIsEdit
 * and clearSelected only forward to the adapter, so they need onCreateView to have run first.
 */
package com.py.hichat.settings.mute

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.py.hichat.base.BaseFragment
import com.py.hichat.base.ResponseBean
import com.py.hichat.models.GroupItem
import com.py.hichat.models.ModelGroupList
import com.py.hichat.util.UtilAPI
import com.qy.hailiao.databinding.FragmentMuteGroupBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.JvmStatic

class FragmentMuteGroup() : BaseFragment() {

    private lateinit var mBinding: FragmentMuteGroupBinding
    /**
     * The adapter holds this same list, so refreshes clear and refill it in place rather than
     * assigning a new list.
     */
    private val mList = ArrayList<GroupItem>()
    private lateinit var mMuteGroupListRecyclerViewAdapter: MuteGroupListRecyclerViewAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentMuteGroupBinding.inflate(inflater, container, false)

        mBinding.rvContactList.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        mMuteGroupListRecyclerViewAdapter = MuteGroupListRecyclerViewAdapter(
            requireContext(),
            mList,
            this@FragmentMuteGroup
        )

        mBinding.rvContactList.adapter = mMuteGroupListRecyclerViewAdapter

        getMuteGroupListAPI()

        return mBinding.root
    }

    fun getMuteGroupListAPI() {
        // The scope is created per call and is not tied to the fragment's lifecycle, so the result
        // can arrive after the fragment is gone.
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {

            var strJson = ""
            withContext(Dispatchers.IO) {
                strJson = UtilAPI.getMuteGroupList()
            }
            // When the fragment is no longer added, the result is dropped before mBinding or
            // getString is touched.
            if (!isAdded) {
                return@launch
            }
            // An empty response leaves the list, the empty view and any message unchanged.
            if (strJson.isNotEmpty()) {
                val responseBean = Gson().fromJson(strJson, ResponseBean::class.java)
                if (responseBean.code == 200) {
                    // data is deserialized generically, so it is turned back into JSON and parsed
                    // again to get a typed ModelGroupList.
                    val temp = Gson().toJson(responseBean.data)
                    val modelGroupList = Gson().fromJson(temp, ModelGroupList::class.java)

                    mList.clear()
                    mList.addAll(modelGroupList.list)

                    mBinding.llEmptyList.visibility = if (mList.isNotEmpty()) View.GONE else View.VISIBLE
                    mMuteGroupListRecyclerViewAdapter.notifyDataSetChanged()
                } else {
                    // Any code other than 200 shows the message whose string resource id is
                    // carried in strRes.
                    showMsg(getString(responseBean.strRes))
                }
            }
        }
    }

    /**
     * mMuteGroupListRecyclerViewAdapter is lateinit, so calling this before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    fun setIsEdit(isEdit: Boolean) {
        mMuteGroupListRecyclerViewAdapter.setIsEdit(isEdit)
    }

    fun clearSelected() {
        mMuteGroupListRecyclerViewAdapter.clearSelected()
    }

    var mListener: OnFragmentInteractionListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host Activity must implement the listener; any other host makes attaching throw.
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

    interface OnFragmentInteractionListener {
        fun setSelectedItem(item: GroupItem, isSelected: Boolean)
    }

    companion object {

        @JvmStatic
        fun newInstance(): FragmentMuteGroup {
            return FragmentMuteGroup()
        }
    }
}
