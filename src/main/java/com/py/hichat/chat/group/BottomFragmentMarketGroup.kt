/*
 * Shows a bottom sheet that fetches a list of market groups, displays it in a vertical list, and
 * can join a chosen group and open its chat. onCreateView sets up the list and starts the fetch.
 * The network call runs on the IO dispatcher, then its result is handled on the main thread, where
 * it refills the shared mList and notifies the adapter. groupJoinAPI shows a loading dialog and
 * sends the join request. On success it opens the group chat with the item's id, name and icon,
 * then closes the sheet.
 */
package com.py.hichat.chat.group

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.py.hichat.base.ResponseBean
import com.py.hichat.chat.adapters.MarketGroupRecyclerViewAdapter
import com.py.hichat.models.GroupMarketData
import com.py.hichat.models.ModelGroupMarket
import com.py.hichat.util.UtilAPI
import com.py.hichat.util.UtilTools
import com.py.hichat.util.WarningDialogFragment
import com.qy.hailiao.R
import com.qy.hailiao.databinding.FragmentBottomMarketGroupBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BottomFragmentMarketGroup : BottomSheetDialogFragment() {

    private lateinit var mBinding: FragmentBottomMarketGroupBinding
    private lateinit var mMarketGroupRecyclerViewAdapter: MarketGroupRecyclerViewAdapter
    /**
     * The adapter receives this same instance in onCreateView, so the fetch clears and refills it
     * in place rather than assigning a new list.
     */
    private var mList: ArrayList<GroupMarketData> = ArrayList()
    /**
     * Created once by showLoading and reused for later joins; dismissed when a join response
     * arrives.
     */
    private var loadingFragment: WarningDialogFragment? = null

    companion object {
        @JvmStatic
        fun newInstance(): BottomFragmentMarketGroup {
            return BottomFragmentMarketGroup()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Setting the state on show opens the sheet fully expanded instead of at its peek height.
        dialog.setOnShowListener {
            // open the bottom sheet fully expanded
            val bottomSheetDialog = this.dialog as BottomSheetDialog
            val behavior = bottomSheetDialog.behavior
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        mBinding = FragmentBottomMarketGroupBinding.inflate(inflater, container, false)

        // designate a linearlayout in recycleview
        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        mBinding.rvList.layoutManager = layoutManager

        mMarketGroupRecyclerViewAdapter = MarketGroupRecyclerViewAdapter(this, mList)
        mBinding.rvList.adapter = mMarketGroupRecyclerViewAdapter

        mBinding.imgBack.setOnClickListener {
            dismiss()
        }

        // call api for get group market list
        getGroupMarketAPI()


        return mBinding.root
    }

    private fun getGroupMarketAPI() {
        // Each call makes its own MainScope that is not tied to the fragment's lifecycle, so the
        // isAdded check below is what stops UI work after the fragment is detached.
        val mainScope = MainScope()
        mainScope.launch {
            val response = withContext(Dispatchers.IO) {
                UtilAPI.getGroupMarket()
            }
            // Without this check, requireContext and the adapter update below would run against a
            // detached fragment, and requireContext throws in that case.
            if (!isAdded)
                return@launch

            // An empty response is ignored silently here, unlike the join call, which shows a
            // system error toast.
            if(response.isNotEmpty()) {
                val bean = Gson().fromJson(response, ModelGroupMarket::class.java)
                // Only code 200 replaces the list; any other code keeps the current items and
                // shows the server's strRes text.
                if (bean.code == 200) {
                    mList.clear()
                    mList.addAll(bean.data)
                    mMarketGroupRecyclerViewAdapter.notifyDataSetChanged()
                } else {
                    Toast.makeText(requireContext(), bean.strRes, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    fun groupJoinAPI (item: GroupMarketData) {
        showLoading()
        val mainScope = MainScope()
        mainScope.launch {
            val response = withContext(Dispatchers.IO) {
                UtilAPI.groupJoin(item.groupLink)
            }
            if (!isAdded)
                return@launch

            // dismissAllowingStateLoss lets the loading dialog close even if the host's state was
            // saved while the request was running.
            loadingFragment?.dismissAllowingStateLoss()
            if(response.isNotEmpty()) {
                val bean = Gson().fromJson(response, ResponseBean::class.java)
                if (bean.code == 200) {
                    // These keys carry the group's id, name and icon to ActivityGroupChatPage; the
                    // sheet is dismissed after the activity is started.
                    val mapParams = Bundle()
                    mapParams.putString("KEY_GROUP",item.groupId)
                    mapParams.putString("KEY_GROUP_NAME",item.groupName)
                    mapParams.putString("KEY_GROUP_ICON",item.icon)
                    UtilTools.changeActivity(requireContext(),ActivityGroupChatPage::class.java, mapParams)
                    dismiss()

                } else {
                    // A failed join keeps the sheet open and shows the server's message in a
                    // warning dialog whose OK button does nothing beyond closing it.
                    val dialog = WarningDialogFragment.Builder(requireActivity())
                    dialog.setType(WarningDialogFragment.Type.WARNING)
                    dialog.setContent(bean.strRes)
                    dialog.setPositiveButton(R.string.common_ok) { }
                    dialog.show()
                }
            } else {
                Toast.makeText(requireContext(), R.string.err_system, Toast.LENGTH_SHORT).show()
            }
        }

    }

    private fun showLoading() {
        // Built only on the first call, so repeated joins show the same dialog fragment under the
        // same tag.
        if (loadingFragment == null) {
            val loadingBuilder = WarningDialogFragment.Builder(requireActivity())
            loadingBuilder.setCancelable(true)
            loadingBuilder.setType(WarningDialogFragment.Type.LOADING)
            loadingFragment = loadingBuilder.create()
        }

        // Any exception from show is swallowed, so the join request still proceeds even if the
        // loading dialog cannot be displayed.
        try {
            loadingFragment?.show(childFragmentManager, "WarningDialogFragment")
        } catch (ignore: Exception) {
        }
    }
}
