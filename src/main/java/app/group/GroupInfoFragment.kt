/*
 * Shows a group's details screen, reading the GroupItem from its ActivityGroupInfo host. It fills
 * the header with the icon or a colored first-character badge, then wires each row to a
 * GroupInfoClickListener with a numeric id. Admin-only rows are shown only to admins, and managers
 * get the eighth row only with disabledWord or banUserPost. The host must implement GroupInfoHost,
 * which onAttach checks before onCreateView runs. From onStart until onDetach the fragment listens
 * to WebSocketManager and reloads authority data or live-stream status when matching server events
 * arrive.
 */
package app.group

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import app.call.BaseChatFragment
import app.chat.tasks.CheckedChangeListener
import app.databinding.DetailBinding
import app.util5.AppUtils
import app.util5.ChatEventListener
import app.util5.ChatUtils
import app.util5.WebSocketManager
import com.facebook.common.util.UriUtil
import com.facebook.drawee.backends.pipeline.Fresco
import com.py.hichat.R
import com.py.hichat.contacts.group.ActivityGroupInfo
import com.py.hichat.models.GroupItem
import com.py.hichat.models.ManagerType
import com.py.hichat.models.ModelMessage
import com.py.hichat.models.ProfileMyData
import com.py.hichat.models.getManagerType
import com.py.hichat.websocket.enum_.EnumChatType
import com.py.hichat.websocket.response.HistoryItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class GroupInfoFragment : BaseChatFragment(), ChatEventListener {

    /**
     * Set in onAttach and cleared in onDetach, so work finishing after detach sees null and its ?.
     * calls are skipped.
     */
    var listener: GroupInfoHost? = null
    lateinit var binding: DetailBinding
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var groupItem: GroupItem

    var draftText: String = ""
    // Opens the member and permission screens; a changed member list is passed on to the host.
    val imagePickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // The member-changed flag reaches the host only if it is an ActivityGroupInfo, while group
        // info is reloaded after every return, whatever the result code.
        if (it.data?.getBooleanExtra("KEY_MEMBER_CHANGED", false) == true) (listener as? ActivityGroupInfo)?.memberChanged = true
        refreshGroupInfo()
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any host that does not implement GroupInfoHost fails on attach.
        if (context is GroupInfoHost) {
            listener = context
        } else {
            throw RuntimeException(requireContext().toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onRefresh() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_group_function, container, false)
        // Requires the host to be an ActivityGroupInfo with a non-null groupItem: a different host
        // fails the cast, and a null groupItem throws on !!.
        groupItem = (listener as ActivityGroupInfo?)?.groupItem!!
        (listener as? ActivityGroupInfo)?.updateEditVisibility(true)
        (listener as? ActivityGroupInfo)?.setGroupNameText(getString(R.string.common_info))
        // memberCount has ".0" stripped before formatting, so "12.0" is shown as "12".
        binding.thirdTextView.text = getString(R.string.group_call_members_title)
            .format(groupItem.groupName, groupItem.memberCount?.replace(".0", ""))
        val iconURl = groupItem.icon
        if (iconURl?.isNotBlank() == true) {
            binding.headerCardView.isVisible = false
            binding.bannerView.isVisible = true
            binding.bannerView.setImageURI(
                ChatUtils.normalizeUrl(groupItem.icon)
            )
            binding.bannerView.setOnClickListener(GroupInfoClickListener(this, 10))
        } else {
            binding.headerCardView.isVisible = true
            binding.bannerView.isVisible = false
            // Without an icon, show the first character of the group name on a colored background
            val str = Character.toChars(groupItem.groupName.codePointAt(0))
            binding.bodyTextView.text = String(str)
            binding.bodyTextView.setBackgroundColor(Color.parseColor(ChatUtils.stringToColor(groupItem.groupName)))
        }
        Log.e("isAdmin", groupItem.isAdmin.toString())
        Log.e("isManager", groupItem.isManager.toString())
        binding.thirdRowLayout.setOnClickListener(GroupInfoClickListener(this, 14))
        binding.thirdRowLayout.isVisible = false
        binding.tenthItemLayout.setOnClickListener(GroupInfoClickListener(this, 15))
        binding.eleventhItemLayout.setOnClickListener(GroupInfoClickListener(this, 16))
        binding.twelfthItemLayout.setOnClickListener(GroupInfoClickListener(this, 17))
        binding.thirteenthItemLayout.setOnClickListener(GroupInfoClickListener(this, 0))
        binding.ninthItemLayout.setOnClickListener(GroupInfoClickListener(this, 1))
        binding.secondItemLayout.setOnClickListener(GroupInfoClickListener(this, 2))
        binding.sixthItemLayout.setOnClickListener(GroupInfoClickListener(this, 3))
        binding.fourthItemLayout.setOnClickListener(GroupInfoClickListener(this, 4))
        binding.seventhItemLayout.setOnClickListener(GroupInfoClickListener(this, 11))
        if (groupItem.isAdmin) {
            binding.firstItemLayout.setOnClickListener(GroupInfoClickListener(this, 12))
            binding.eighthItemLayout.setOnClickListener(GroupInfoClickListener(this, 9))
            binding.eighthItemLayout.isVisible = true
            binding.firstItemLayout.isVisible = true
        } else {
            binding.eighthItemLayout.isVisible = false
            binding.firstItemLayout.isVisible = false
        }
        // Managers only get this entry if they hold one of the muting authorities
        if (groupItem.isManager) {
            val auth = groupItem.authority
            // Runs after the admin branch and can override it: a manager whose authority has
            // neither disabledWord nor banUserPost gets the eighth row hidden even if also admin,
            // while a null authority leaves the admin result unchanged.
            if (auth != null) {
                if (auth.disabledWord || auth.banUserPost) {
                    binding.eighthItemLayout.isVisible = true
                    binding.eighthItemLayout.setOnClickListener(GroupInfoClickListener(this, 9))
                } else {
                    binding.eighthItemLayout.isVisible = false
                }
            }
        }
        binding.nameView.setOnClickListener(GroupInfoClickListener(this, 13))
        binding.switchView.setOnCheckedChangeListener(CheckedChangeListener(4, this))
        val draweeController = Fresco.newDraweeControllerBuilder()
            .setUri(UriUtil.getUriForResourceId(R.drawable.first_emoji))
            .setAutoPlayAnimations(true)
            .build()
        binding.coverView.controller = draweeController
        // The group id line appears only when the signed-in profile's member type maps to
        // HQJ_MANAGER.
        if (getManagerType(ProfileMyData.memberType) == ManagerType.HQJ_MANAGER) {
            binding.firstTextView.isVisible = true
            binding.firstTextView.text = getString(R.string.register_id_format).format(groupItem.groupId)
        } else {
            binding.firstTextView.isVisible = false
        }
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
        // Removes the callback under the same key that onStart registered it with, so socket
        // events stop reaching the detached fragment.
        WebSocketManager.instance?.removeCallback(AppUtils.objectKey(this))
    }

    override fun onPause() {
        super.onPause()
        binding.firstRowLayout.isVisible = false
    }

    override fun onStart() {
        super.onStart()
        // Registration happens on every start, but removal only on detach; stream status and group
        // info are also reloaded each time the fragment starts.
        WebSocketManager.instance?.addCallback(AppUtils.objectKey(this), this)
        MainScope().launch {
            checkGroupStreamStatus()
        }
        refreshGroupInfo()
    }

    /**
     * Each call launches a fresh main-thread coroutine that constructs a GroupAuthLoader for this
     * fragment; calls are neither cancelled nor merged, so bursts of events run several loads.
     */
    fun refreshGroupInfo() {
        CoroutineScope(Dispatchers.Main).launch {
            GroupAuthLoader(this@GroupInfoFragment)
        }
    }

    fun updateLiveState(isLive: Boolean) {
        CoroutineScope(Dispatchers.Main).launch {
            checkGroupCallStatus(isLive)
        }
    }

    override fun onError(errorMessage: String) {
    }
    override fun onMessageReceived(messageItem: ModelMessage) {
    }

    /**
     * Only authority and live-stream server events are acted on; every other chat type is ignored.
     */
    override fun onHistoryLoaded(historyItem: HistoryItem) {
        if (historyItem.chatType == EnumChatType.SRV_GROUP_AUTHORITY.type
            || historyItem.chatType == EnumChatType.SRV_GROUP_MANAGER_AUTHORITY.type
        ) {
            // Authority events are matched to this group by stripping "g" from the chat id and
            // ".0" from the group id, so "g123" and "123.0" both become "123".
            if (historyItem.toChatId.replace("g", "")
                == groupItem.groupId.replace(".0", "")
            ) refreshGroupInfo()
        } else if (historyItem.chatType == EnumChatType.SRV_GROUP_LIVE_STREAM_ON.type
            || historyItem.chatType == EnumChatType.SRV_GROUP_LIVE_STREAM_OFF.type) {
            // Live-stream events trigger a status check without comparing group ids, so an event
            // for any group causes one.
            MainScope().launch {
                checkGroupStreamStatus()
            }
        }
    }

    /**
     * Leaves (or, for the admin, dissolves) the group; HandleLeaveGroupResult dismisses this dialog
     * when the response arrives, unless the fragment is gone.
     */
    fun reloadGroupData() {
        // The dialog is shown before the coroutine starts, so it covers the whole request.
        showProgressDialog()
        CoroutineScope(Dispatchers.Main).launch {
            HandleLeaveGroupResult(this@GroupInfoFragment)()
        }
    }

}
