/*
 * Lists muted contacts. onCreateView builds the adapter over mList and starts the fetch; the
 * request runs on the IO dispatcher, and the JSON is parsed with Gson back on the main thread to
 * refill the list and the empty-state view. The host context must implement
 * OnFragmentInteractionListener, which onAttach checks. setIsEdit and clearSelected forward to the
 * adapter, so they work only after onCreateView has set it.
 */
package com.py.hichat.settings.mute

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.py.hichat.base.BaseFragment
import com.py.hichat.models.ContactItem
import com.py.hichat.models.ModelContactListV2
import com.py.hichat.util.UtilAPI
import com.qy.hailiao.R
import com.qy.hailiao.databinding.FragmentMuteContactBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FragmentMuteContact : BaseFragment() {

    private lateinit var mBinding: FragmentMuteContactBinding
    private lateinit var mMuteContactListRecyclerViewAdapter: MuteContactListRecyclerViewAdapter
    /**
     * This same list instance is given to the adapter, so a refresh changes it in place with clear
     * and addAll; replacing it would leave the adapter showing the old list.
     */
    private var mList = ArrayList<ContactItem>()

    var mListener: OnFragmentInteractionListener? = null

    companion object {
        @JvmStatic
        fun newInstance() = FragmentMuteContact()
    }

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

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentMuteContactBinding.inflate(inflater, container, false)

        mBinding.rvContactList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mMuteContactListRecyclerViewAdapter = MuteContactListRecyclerViewAdapter(requireContext(), mList, this)
        mBinding.rvContactList.adapter = mMuteContactListRecyclerViewAdapter

        getMuteContactListAPI()

        return mBinding.root
    }

    fun getMuteContactListAPI() {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            val result = withContext(Dispatchers.IO) { UtilAPI.getMuteContactList() }

            // The UI update is skipped if the fragment is no longer attached when the request
            // returns, since getString and the view updates need it attached.
            if (isAdded) {
                // An empty response shows the generic system error. A parsed response with any
                // code other than 200 shows the message from the model's strRes.
                if(result.isNotEmpty()) {
                    val model = Gson().fromJson(result, ModelContactListV2::class.java)
                    if (model.code == 200) {
                        mList.clear()
                        mList.addAll(model.data.list)
                        // The empty-state view appears only after a successful response that has
                        // no entries.
                        mBinding.llEmptyList.visibility = if (mList.isEmpty()) View.VISIBLE else View.GONE
                        mMuteContactListRecyclerViewAdapter.notifyDataSetChanged()
                    } else {
                        showMsg(getString(model.strRes))
                    }
                } else {
                    showMsg(getString(R.string.err_system))
                }
            }
        }
    }

    fun setIsEdit(isEdit : Boolean) {
        mMuteContactListRecyclerViewAdapter.setIsEdit(isEdit)
    }

    fun clearSelected() {
        mMuteContactListRecyclerViewAdapter.clearSelected()
    }

    interface OnFragmentInteractionListener {
        fun setSelectedItem(contactItem: ContactItem, isSelected: Boolean)
    }
}
