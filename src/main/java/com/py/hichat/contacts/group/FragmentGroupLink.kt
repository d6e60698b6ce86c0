/*
 * Shows a group's invitation link, lets the user turn it on or off and save that choice, and
 * copies the link to the clipboard. The host activity must implement
 * OnFragmentInteractionListener; it sets the screen title and supplies the GroupItem whose link is
 * loaded. onCreateView starts the fetch, and a successful reply fills mLink, the link text and the
 * switch. Save is ignored until mLink is set, so nothing can be sent before a link has loaded.
 */
package com.py.hichat.contacts.group

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.py.hichat.base.BaseFragment
import com.py.hichat.base.ResponseBean
import com.py.hichat.models.GroupItem
import com.py.hichat.models.GroupLinkItem
import com.py.hichat.models.ModelLinkList
import com.py.hichat.util.UtilAPI
import com.py.hichat.util.UtilTools
import com.qy.hailiao.R
import com.qy.hailiao.databinding.FragmentGroupLinkBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FragmentGroupLink : BaseFragment() {
    private lateinit var mBinding: FragmentGroupLinkBinding
    private var mListener : OnFragmentInteractionListener? = null

    private lateinit var mGroupItem: GroupItem

    /**
     * Stays empty until a fetch returns code 200 with at least one list item.
     */
    private var mLink: String = ""

    companion object {
        fun newInstance(): FragmentGroupLink {
            val fragment = FragmentGroupLink()
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a host that lacks the listener throws, so mListener is set whenever this
        // fragment is attached.
        if (context !is OnFragmentInteractionListener) {
            throw RuntimeException("${requireContext()} must implement OnFragmentInteractionListener")
        } else {
            mListener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        mListener?.apply {
            isShowEditButton(false)
            setTitle(getString(R.string.group_link_title))
            mGroupItem = getGroupItem()

            getGroupLinkAPI(mGroupItem.groupId)
        }

        mBinding = FragmentGroupLinkBinding.inflate(inflater, container, false)
        // Only shows or hides the link area; the server is told the new state when Save is tapped.
        mBinding.swGroupLink.setOnCheckedChangeListener { buttonView, isChecked ->
            mBinding.llGroupLink.visibility = if (isChecked) View.VISIBLE else View.GONE
        }

        mBinding.tvSave.setOnClickListener {
            Log.e("tvSave", mBinding.swGroupLink.isChecked.toString())
            if (mLink.isNotEmpty()) {
                // Blocks repeat taps until enableGroupLinkAPI gets a reply and turns the button
                // back on.
                mBinding.tvSave.isEnabled = false
                enableGroupLinkAPI(mLink, mBinding.swGroupLink.isChecked)
            }
        }

        mBinding.imgCopyGroupLink.setOnClickListener {
            UtilTools.copyTextV2(mBinding.tvGroupLink.text.toString(), requireContext())
        }

        return mBinding.root
    }

    private fun getGroupLinkAPI(groupId: String) {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {

            val data = withContext(Dispatchers.IO) {
                // Every ".0" in the id is removed, e.g. "123.0" is sent as "123".
                val result = UtilAPI.getGroupLink(groupId.replace(".0", ""))
                result
            }

            // The request can finish after the fragment is removed, so it stops here before using
            // views or resources.
            if (!isAdded) return@launch

            if (data.isNotEmpty()) {
                val modelLinkList = Gson().fromJson(data, ModelLinkList::class.java)

                when(modelLinkList.code) {
                    200 -> {
                        // The first element is turned back into JSON and parsed as GroupLinkItem
                        // to give it that type. An empty list leaves the link, text and switch as
                        // they were.
                        val item = modelLinkList.data.firstOrNull()?.let { Gson().toJson(it) }
                        item?.let {
                            val linkItem = Gson().fromJson(it, GroupLinkItem::class.java)
                            Log.e("invitationLink", linkItem.invitationLink)
                            mLink = linkItem.invitationLink
                            mBinding.tvGroupLink.text = linkItem.invitationLink
                            mBinding.swGroupLink.isChecked = linkItem.isEnabled
                        }
                    }
                    // Code 401 closes the host activity instead of showing a message.
                    401 -> {
                        requireActivity().finish()
                    }
                    else -> {
                        // Any other code shows the string resource that the response's strRes
                        // names.
                        showMsg(getString(modelLinkList.strRes))
                    }
                }

            } else {
                // An empty response string is treated as a system error.
                showMsg(getString(R.string.err_system))
            }
        }
    }

    private fun enableGroupLinkAPI(link: String, isEnabled: Boolean) {
        showLoading()
        // MainScope is not tied to this fragment's lifecycle, so the isAdded check below is what
        // stops the work after the fragment is gone.
        MainScope().launch {

            val data = withContext(Dispatchers.IO) {
                val result = UtilAPI.enableGroupLink(link, isEnabled)
                result
            }

            if (!isAdded) return@launch

            disLoading()
            // Runs for every reply, failed ones included, so the user can retry.
            mBinding.tvSave.isEnabled = true

            if (data.isNotEmpty()) {
                val modelData = Gson().fromJson(data, ResponseBean::class.java)

                if (modelData.code == 200) {
                    showMsg(getString(R.string.result_success))
                } else if (modelData.code == 401) {
                    requireActivity().finish()
                } else {
                    showMsg(getString(modelData.strRes))
                }

            } else {
                showMsg(getString(R.string.err_system))
            }
        }
    }

    /**
     * The host activity implements this; onAttach enforces it.
     */
    interface OnFragmentInteractionListener {
        fun onBackPressed()
        fun setTitle(text: String)
        fun isShowEditButton(isShow: Boolean)
        fun getGroupItem(): GroupItem
    }
}
