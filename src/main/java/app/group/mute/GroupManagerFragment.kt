/*
 * Shows the managers of a group: each time the fragment resumes, it fetches the group's full
 * member list on the IO dispatcher. Back on the main thread, it keeps only the members flagged as
 * manager and builds each one's display name from the group's authority settings. It then hands
 * the list to a searchable adapter. The host must implement GroupManagerListener, which supplies
 * the group id and the group, and which handles finishing and opening the member permission
 * screen. One managerList object is shared with the adapter and refilled in place on every load.
 */
package app.group.mute

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.call.BaseChatFragment
import app.databinding.SearchListBase
import app.audio.ChatHelper
import app.forward.ScreenClickDispatcher
import app.forward.SearchableListAdapter
import app.forward.SearchTextWatcher
import app.util2.AppUtils
import app.util5.AppGlobals
import com.google.gson.Gson
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.models.GroupMemberItem
import com.py.hichat.models.ModelGroupListMember
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GroupManagerFragment : BaseChatFragment() {
    /**
     * Set in onAttach and again in onCreateView, and nulled in onDestroyView, so the null-safe
     * calls below do nothing after the view is gone.
     */
    internal var listener: GroupManagerListener? = null
    private val managerList = ArrayList<GroupMemberItem>()
    lateinit var managerAdapter: SearchableListAdapter
    lateinit var binding: SearchListBase

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement GroupManagerListener fails fast with a RuntimeException
        // at attach time.
        if (context is GroupManagerListener) {
            this.listener = context
        } else {
            throw RuntimeException("${requireContext()} must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Read again here because onDestroyView clears it, and a re-created view needs the
        // listener back.
        listener = context as? GroupManagerListener
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_group_manager, container, false)
        listener?.setDescription(getString(R.string.group_set_manager_setting))
        listener?.mBinding?.callAccept?.visibility = View.VISIBLE
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // The adapter receives this same managerList instance, so later in-place changes reach it
        // without a new adapter.
        managerAdapter = SearchableListAdapter(requireContext(), managerList, this)
        binding.recyclerView.adapter = managerAdapter
        binding.editText.addTextChangedListener(SearchTextWatcher(26, this))
        binding.imageView.setOnClickListener(ScreenClickDispatcher(20, this))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        listener = null
    }

    /**
     * Reloading on every resume picks up manager changes made on other screens.
     */
    override fun onResume() {
        super.onResume()
        loadManagers()
    }

    fun loadManagers() {
        // If there is no listener or no current group id, nothing is fetched and no progress
        // dialog is shown.
        listener?.currentGroupId()?.let {
            showProgressDialog()
            val data = CoroutineScope(Dispatchers.Main)
            data.launch {
                val result = withContext(Dispatchers.IO) {
                    // The id has ".0" removed before the call, e.g. "12345.0" becomes "12345".
                    AppGlobals.apiClient.listGroupMembers(it.replace(".0", ""))
                }
                // The fragment may have been detached while the request ran, so results are
                // applied only while it is still added.
                if (isAdded) {
                    dismissDialog()
                    if (result.isNotEmpty()) {
                        val bean = AppUtils.parseJson(ResponseBean::class.java, result) as ResponseBean
                        // Code 200 fills the list, 401 finishes the host, and any other code shows
                        // the message resource carried in the response.
                        if (bean.code == 200) {
                            // bean.data is serialised back to JSON with Gson and parsed again,
                            // turning the generic payload into a ModelGroupListMember.
                            val data = AppUtils.parseJson(ModelGroupListMember::class.java, Gson().toJson(bean.data)) as ModelGroupListMember
                            // Clearing first keeps repeated resumes from adding the same managers
                            // twice.
                            managerList.clear()
                            for (i in 0 until data.list.size) {
                                if (data.list[i].isManager)
                                    managerList.add(data.list[i])
                            }
                            val group = listener?.group
                            // If the group or its groupAuthority is null, display names are left
                            // exactly as parsed from the response.
                            group?.groupAuthority?.run {
                                // When showGroupNumber is off, the display name is the name alone.
                                // When it is on, the name is combined with the group nickname if
                                // editGroupNickname is on and a nickname exists. Otherwise it is
                                // combined with the formatted group number, e.g. "7.0" becomes
                                // "7".
                                repeat(managerList.size) {
                                    if (showGroupNumber) {
                                        if (editGroupNickname) {
                                            if (managerList[it].groupNickname == null)
                                                managerList[it].displayName = String.format(
                                                    getString(R.string.group_manager_nickname_format),
                                                    managerList[it].name,
                                                    String.format(
                                                        getString(R.string.group_member_number_format),
                                                        managerList[it].groupNumber.replace(".0", "")
                                                    )
                                                )
                                            else managerList[it].displayName = String.format(
                                                getString(R.string.group_manager_nickname_format),
                                                managerList[it].name,
                                                managerList[it].groupNickname!!
                                            )
                                        } else {//not editGroupNickname show groupNumber
                                            managerList[it].displayName = String.format(
                                                getString(R.string.group_manager_nickname_format),
                                                managerList[it].name,
                                                String.format(
                                                    getString(R.string.group_member_number_format),
                                                    managerList[it].groupNumber.replace(".0", "")
                                                )
                                            )
                                        }
                                    } else {//do not showGroupNumber show name
                                        managerList[it].displayName = managerList[it].name
                                    }
                                }
                            }
                            ChatHelper.logListSize("mMemberList", managerList)

                            // This copies only the reference, so the adapter's original list is
                            // managerList itself.
                            val origList = managerList
                            managerAdapter.setOriList(origList)
                            // A full refresh, because the whole list content may have changed.
                            managerAdapter.notifyDataSetChanged()
                        } else if (bean.code == 401) {
                            listener?.finish()
                        } else {
                            showToast(getString(bean.strRes))
                        }
                    } else {
                        showToast(getString(R.string.err_system))
                    }
                }
            }
        }
    }


    /**
     * The member id has ".0" stripped before being passed on with the item.
     */
    fun onMemberClick(item: GroupMemberItem) {
        listener?.openMemberPermission(item.memberId.replace(".0", ""), item,true)
    }

}
