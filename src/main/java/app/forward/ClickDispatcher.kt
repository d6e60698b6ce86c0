/*
 * Handles many unrelated click actions through one View.OnClickListener: the integer kind picks a
 * branch, and that branch casts owner and payload to the types it expects. The branches toggle
 * checkboxes in lists capped at five picks, keep a single choice by clearing every other item,
 * send call signalling over the shared websocket, open detail screens through
 * ChatUtils.startActivityWithExtras, and start reservation jobs in coroutines. No state is kept
 * between clicks. Each branch reads and writes the adapter lists and the fragment or activity it
 * reaches through owner or payload. If kind does not match the real types of owner and payload,
 * the first cast in the branch throws. Any kind with no branch of its own falls to the final else.
 */
package app.forward

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.voip.group.InviteCountdownTimer
import app.voip.group.InviteViewHolder
import app.namecard.NameCardContactViewHolder
import com.google.gson.Gson
import com.py.hichat.HiChatApplication
import com.py.hichat.R
import com.py.hichat.chat.ActivityVideoPlayer
import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.chat.group.ActivityGroupStream
import com.py.hichat.chat.namecard.ActivitySendNameCard
import com.py.hichat.chat.voip.ActivityZegoGroup
import com.py.hichat.chat.voip.GroupVideoUser
import com.py.hichat.contacts.ActivityAddContact
import com.py.hichat.contacts.ActivityContactInfo
import com.py.hichat.contacts.group.ActivityGroupInfo
import com.py.hichat.contacts.group.ActivityGroupMember
import com.py.hichat.contacts.group.ActivityGroupStreamSetting
import com.py.hichat.contacts.group.permission.ActivityGroupPermission
import com.py.hichat.feedback.ActivityFeedbackDetail
import com.py.hichat.models.ContactItem
import com.py.hichat.models.GroupItem
import com.py.hichat.models.GroupMemberItem
import com.py.hichat.models.LiveDataItem
import com.py.hichat.models.LiveStreamBanner
import com.py.hichat.models.LiveStreamHistory
import com.py.hichat.models.LoginInfoData
import com.py.hichat.models.ModelGroupAuth
import com.py.hichat.models.ModelSearchContact
import com.py.hichat.models.ReservationData
import com.py.hichat.models.SchedulesList
import com.py.hichat.models.ShortCutKeyboard
import com.py.hichat.websocket.enum_.EnumChatType
import com.py.hichat.websocket.request.RequestMsgRead
import com.py.hichat.websocket.request.RequestUseSend
import app.util5.ChatUtils
import app.util5.WebSocketManager
import app.util5.DialogBuilder
import com.vanniktech.emoji.EmojiPopup
import app.group.GroupNicknameFragment
import app.group.ChangeManagementFragment
import app.group.GroupInfoFragment
import app.group.GroupMemberListFragment
import app.group.GroupAddMemberFragment
import app.group.GroupRemoveMemberFragment
import java.util.UUID
import app.contact.list.ContactPickerViewHolder
import app.contact.list.ContactStatusViewHolder
import app.contact.list.ContactCheckViewHolder
import app.contact.list.MatchListAdapter
import app.contact.list.PreviewViewHolder
import app.contact.list.GroupMemberAdapter
import app.contact.list.ContactSelectViewHolder
import app.contact.list.GroupMemberViewHolder
import app.contact.list.GameViewHolder
import app.contact.list.MixedListAdapter
import app.contact.list.MatchViewHolder
import app.contact.list.ScheduleViewHolder
import app.contact.list.StreamViewHolder
import app.chat.task.LiveHomeFragment
import app.group.ui.MuteMemberViewHolder
import app.group.ui.ManagerAddViewHolder
import app.group.mute.GroupMuteListFragment
import app.group.mute.GroupManagerAddFragment
import feedback.FeedbackViewHolder
import feedback.MultiTypeListAdapter
import app.contacts.addContactRequest
import app.live.ReserveCancelTask
import app.live.ReservationCancelJob
import app.live.cancelReservation
import app.live.SearchGameDialogFragment
import app.live.ReservedLiveFragment
import app.live.ReserveTask
import app.live.ReservationLoader
import app.chat.tasks.GroupChatClickListener
import app.chat.tasks.ShortCutDialogFragment
import app.chat.tasks.SortsDialogFragment
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * kind is fixed when the listener is built, so one instance always runs the same branch. owner and
 * payload are cast without checks, so the code that creates the listener must pass the pair of
 * types its kind expects; a null fails the cast in every branch.
 */
class ClickDispatcher(val kind: Int, val owner: Any?, val payload: Any?) : View.OnClickListener {

    /**
     * view is read only by kind 6, to tell which child of the layout was clicked. Every other
     * branch works only from owner and payload.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val adapter = owner as MultiTypeAdapter
                val holder = payload as ContactViewHolder
                val fragment = adapter.owner as ForwardContactsFragment
                // At most five contacts can be picked; unchecking is always allowed
                if (fragment.selectedIds.size < 5 || holder.selectBox.isChecked) {
                    // Worked case: with four ids selected, checking a fifth box passes because the
                    // size is 4 < 5, and the size becomes 5. A later click on an unchecked box
                    // then fails both tests and is ignored, while a click on a checked box still
                    // passes and unchecks it.
                    val checkBox = holder.selectBox
                    val list = adapter.data as ArrayList<ContactItem>
                    if (checkBox.isChecked) {
                        checkBox.setChecked(false)
                        // The fragment is told about the change right after the box flips, so its
                        // selectedIds stays in step with what the row shows.
                        fragment.updateSelection(list[holder.bindingAdapterPosition], false)
                    } else {
                        checkBox.setChecked(true)
                        fragment.updateSelection(list[holder.bindingAdapterPosition], true)
                    }
                    // The item's selected flag is copied from the checkbox after the toggle, so a
                    // rebind of this row shows the same state.
                    list[holder.bindingAdapterPosition].selected = holder.selectBox.isChecked
                    // The id and the new state are captured here because the matching entry in the
                    // unfiltered list may sit at a different index than this row.
                    val clickId = list[holder.bindingAdapterPosition].contactId
                    val clickIdBoolean = holder.selectBox.isChecked

                    // Mirror the selection into the unfiltered list
                    val originalList = fragment.contacts
                    for (i in 0 until originalList.size) {
                        if (originalList[i].contactId == clickId) {
                            originalList[i].selected = clickIdBoolean
                            // Only the first entry with this contactId is updated. The return
                            // leaves onClick, which is harmless because nothing follows in this
                            // branch. If no entry matches, the unfiltered list is left unchanged.
                            return
                        }
                    }
                }
            }

            1 -> {
                val adapter = owner as SearchableListAdapter
                val holder = payload as SelectableContactViewHolder
                val fragment = adapter.host as ForwardGroupsFragment
                // At most five groups can be picked; unchecking is always allowed
                if (fragment.selectedIds.size < 5 || holder.isSelected.isChecked) {
                    // Same toggle and five-item cap as kind 0, but for groups, matched on groupId
                    // in the fragment's groups list.
                    val checkBox = holder.isSelected
                    val list = adapter.items as ArrayList<GroupItem>
                    if (checkBox.isChecked) {
                        checkBox.setChecked(false)
                        fragment.updateSelection(list[holder.bindingAdapterPosition], false)
                    } else {
                        checkBox.setChecked(true)
                        fragment.updateSelection(list[holder.bindingAdapterPosition], true)
                    }
                    list[holder.bindingAdapterPosition].selected = holder.isSelected.isChecked
                    val clickId = list[holder.bindingAdapterPosition].groupId
                    val clickIdBoolean = holder.isSelected.isChecked

                    // Mirror the selection into the unfiltered list
                    val originalList = fragment.groups
                    for (i in 0 until originalList.size) {
                        if (originalList[i].groupId == clickId) {
                            originalList[i].selected = clickIdBoolean
                            return
                        }
                    }
                }
            }

            2 -> {
                val adapter = owner as ActivityGroupChatPage
                val data = payload as PopupWindow

                // A confirmation dialog is shown before the group wallet action runs. Only the
                // positive button acts, through GroupChatClickListener with code 2; cancel just
                // closes the dialog.
                val dialog = DialogBuilder(adapter)
                dialog.iconType = 1
                dialog.setTitle(R.string.group_wallet_warn)
                dialog.setNegativeButton(R.string.cancel, null)
                dialog.setPositiveButton(R.string.ok, GroupChatClickListener(adapter, 2))
                dialog.show()
                // The popup that held the menu item is dismissed after the dialog is shown, so
                // only the dialog stays on screen.
                data.dismiss()
            }

            3 -> {
                val emojiPopup = owner as EmojiPopup
                val data = payload as ActivityGroupChatPage

                // The close icon is set as the popup is dismissed, and the chat icon as it is
                // shown. emojiButton is nullable, so a missing button skips the icon change but
                // the popup still toggles.
                if (emojiPopup.isShowing) {
                    data.binding.emojiButton?.setImageResource(R.drawable.ic_live_chat_close)
                    emojiPopup.dismiss()
                } else {
                    data.binding.emojiButton?.setImageResource(R.drawable.ic_live_chat)
                    emojiPopup.show()
                }
            }

            4 -> {
                val emojiPopup = owner as EmojiPopup
                val data = payload as ActivityGroupStream

                // Same toggle as kind 3, for the group stream screen's emojiImage.
                if (emojiPopup.isShowing) {
                    data.mBinding.emojiImage.setImageResource(R.drawable.ic_live_chat_close)
                    emojiPopup.dismiss()
                } else {
                    data.mBinding.emojiImage.setImageResource(R.drawable.ic_live_chat)
                    emojiPopup.show()
                }
            }

            5 -> {
                val adapter = owner as ShortCutDialogFragment
                val data = payload as ShortCutKeyboard
                // When shortCutAdapter is null, no message is sent, but the dialog is still
                // dismissed below.
                val outside = adapter.shortCutAdapter
                if (outside != null) {
                    val content = data.text
                    // Each send gets a fresh random UUID as its message id. The shortcut's text
                    // goes to the page's groupId.
                    val msgId = UUID.randomUUID().toString()
                    val page = outside
                    page.sendGroupMessage(msgId, page.groupId, content, false, arrayListOf())
                }
                adapter.dismiss()
            }

            6 -> {
                val adapter = owner as LinearLayout
                val data = payload as () -> Unit
                // Only the clicked child toggles; all others are cleared
                for (i in 0 until adapter.childCount) {
                    val child = adapter.getChildAt(i)
                    child.isSelected = child == view && !view.isSelected
                }
                // The callback runs only after every child's state is set, so it sees the final
                // selection.
                data.invoke()
            }

            7 -> {
                val clickIndex = owner as SortsDialogFragment
                val adapterItems = payload as Array<String>

                // The picker value is used as an index into adapterItems, so the picker's range
                // must match the array's bounds.
                val clickIndexIndex = clickIndex.binding.numberPicker.value
                val argIndex = adapterItems[clickIndexIndex]
                // The chosen label is compared with the localized strings from the same resources,
                // so the match works in any app language. A label that matches none of the four
                // gives an empty sort key, and the callback receives that too.
                val focusTo = if (argIndex == clickIndex.getString(R.string.cm_lbl_total_gain)) {
                    "total_pnl"
                } else if (argIndex == clickIndex.getString(R.string.cm_lbl_monthly_roi)) {
                    "roi_monthly"
                } else if (argIndex == clickIndex.getString(R.string.cm_lbl_recent_return_rate)) {
                    "win_rate"
                } else if (argIndex == clickIndex.getString(R.string.cm_lbl_followers)) {
                    "current_followers"
                } else {
                    ""
                }

                // Trigger the callback
                clickIndex.callback?.invoke(focusTo)

                // Dismiss the dialog
                clickIndex.dismiss()
            }

            8 -> {
                val adapter = owner as SearchableListAdapter
                val holder = payload as NameCardContactViewHolder
                val outside = adapter.owner as ActivitySendNameCard
                val list = adapter.list as ArrayList<ContactItem>

                // The clicked contact is stored on the activity as the card to send, and the send
                // control is enabled.
                val contactItem = list[holder.bindingAdapterPosition]
                outside.contact = contactItem
                if (outside.contact != null) {
                    outside.mBinding.emptyText!!.isEnabled = true
                }

                // Only the clicked contact stays selected
                for (i in 0 until list.size) {
                    // Single choice by username: only items whose username equals the clicked one
                    // stay selected. If two items share a username, both are marked.
                    list[i].selected = list[i].username == list[holder.bindingAdapterPosition].username
                }
                // The whole list is refreshed because every item's selected flag may have changed,
                // not just this row's.
                adapter.notifyDataSetChanged()
            }

            10 -> {
                val activity = owner as ActivityZegoGroup
                val user = payload as GroupVideoUser
                // Creates the shared WebSocketManager on first use, inside a lock on the class.
                if (WebSocketManager.instance == null) {
                    synchronized(WebSocketManager::class.java) {
                        WebSocketManager.instance = WebSocketManager()
                    }
                }
                val manager = WebSocketManager.instance
                if (manager != null) {
                    // Worked case: an mRoomId of "group_room_42" gives chatId "42", so toChatId
                    // becomes "g42". A user id of 7 gives targetId "u7".
                    val chatId = activity.mRoomId.replace("group_room_", "")
                    val userId = user.id
                    manager.ensureConnected()
                    val socket = manager.webSocket
                    // If the socket is still null after ensureConnected, no hang-up request is
                    // sent and nothing reports it.
                    if (socket != null) {
                        val hangUpRequest = RequestMsgRead()
                        hangUpRequest.chatType = EnumChatType.CLI_GROUP_HANG_UP.type
                        hangUpRequest.id = UUID.randomUUID().toString()
                        hangUpRequest.targetId = "u$userId"
                        hangUpRequest.toChatId = "g$chatId"
                        // The request is serialized with Gson and logged before it is sent as one
                        // text frame.
                        val valueJson = Gson().toJson(hangUpRequest)
                        WebSocketManager.log("CLI_GROUP_HANG_UP： $valueJson")
                        socket.send(valueJson)
                    }
                }
            }

            11 -> {
                val adapter = owner as SearchableListAdapter
                val holder = payload as InviteViewHolder
                val list = adapter.list as ArrayList<GroupMemberItem>

                Log.e("tvInvite", list[holder.bindingAdapterPosition].memberId)
                val activity = adapter.owner as ActivityZegoGroup
                // replace removes every occurrence of ".0" in the member id, not only a trailing
                // one. For an id like "123.0", this leaves "123".
                val chatId = list[holder.bindingAdapterPosition].memberId.replace(".0", "")

                if (WebSocketManager.instance == null) {
                    synchronized(WebSocketManager::class.java) {
                        WebSocketManager.instance = WebSocketManager()
                    }
                }
                val manager = WebSocketManager.instance
                if (manager != null) {
                    val inviteId = "u$chatId"
                    // Here the room prefix is replaced by "g" instead of being removed. Worked
                    // case: "group_room_42" becomes forChatId "g42", and member "123" becomes
                    // toChatId "u123".
                    val forChatId = activity.mRoomId.replace("group_room_", "g")
                    val msgType =
                        (if (activity.mIsVoiceCall) EnumChatType.CLI_VOICE_INVITE else EnumChatType.CLI_VIDEO_INVITE).type
                    manager.ensureConnected()
                    val socket = manager.webSocket
                    if (socket != null) {
                        val voipInviteRequest = RequestUseSend()
                        voipInviteRequest.chatType = msgType
                        voipInviteRequest.id = UUID.randomUUID().toString()
                        voipInviteRequest.toChatId = inviteId
                        voipInviteRequest.forChatId = forChatId
                        val valueJson = Gson().toJson(voipInviteRequest)
                        WebSocketManager.log("$msgType： $valueJson")
                        socket.send(valueJson)
                    }
                }

                // The toast and the countdown below run even when no socket was available and
                // nothing was sent.
                val tvText = activity.getString(2131952812)
                activity.showToast(tvText)

                // Start the countdown shown on the invite button
                holder.timer = InviteCountdownTimer(adapter, holder).start()
            }

            12 -> {
                val activity = owner as ActivityAddContact
                val selectedUser = payload as ModelSearchContact
                // The title control is disabled and a loading view is shown before the request
                // starts, so the user cannot fire a second request while the first is running.
                activity.binding?.titleText?.isEnabled = false
                activity.showLoading()
                val id = selectedUser.id
                // The request runs in the activity's lifecycleScope, so it is cancelled if the
                // activity is destroyed.
                activity.lifecycleScope.launch { activity.addContactRequest(id) }
            }

            14 -> {
                val adapter = owner as SearchableListAdapter
                val holder = payload as ContactPickerViewHolder
                val list = adapter.list as ArrayList<GroupMemberItem>

                // Only the clicked member becomes the admin candidate
                for (i in 0 until list.size) {
                    // Ids are compared after removing ".0", so ids that differ only in that form
                    // still count as the same member. Every other member's isAdmin flag is
                    // cleared.
                    list[i].isAdmin = list[i].memberId.replace(".0", "") ==
                            list[holder.bindingAdapterPosition].memberId.replace(".0", "")
                }
                // The clicked item always compares equal to itself, so on any valid click this
                // block runs. It stores the candidate's id and name on the fragment and enables
                // the confirm hint.
                if (list[holder.bindingAdapterPosition].isAdmin) {
                    val memberId = list[holder.bindingAdapterPosition].memberId.replace(".0", "")
                    val displayName = list[holder.bindingAdapterPosition].displayName
                    val fragment = adapter.host as ChangeManagementFragment
                    fragment.selectedMemberId = memberId
                    fragment.selectedMemberName = displayName
                    fragment.mBinding.hintText!!.isEnabled = true
                    fragment.mBinding.hintText!!.setBackgroundResource(R.drawable.btn_background_dialog)
                }
                // The whole list is refreshed because the isAdmin flag may have changed on every
                // row.
                adapter.notifyDataSetChanged()
            }

            15 -> {
                val holder = owner as ContactStatusViewHolder
                val adapter = payload as SearchableListAdapter
                // A position of -1 means the holder is not bound to an adapter item, so the click
                // is ignored.
                if (holder.bindingAdapterPosition != -1) {
                    // The list element itself is put in the bundle. androidx bundleOf throws
                    // IllegalArgumentException for a value type a Bundle cannot hold.
                    ChatUtils.startActivityWithExtras(
                        adapter.context as Context,
                        ActivityContactInfo::class.java,
                        bundleOf("KEY_CONTACT_ITEM" to (adapter.list as ArrayList<*>)[holder.bindingAdapterPosition])
                    )
                }
            }

            16 -> {
                val adapter = owner as SearchableListAdapter
                val holder = payload as ContactCheckViewHolder
                val list = adapter.list as ArrayList<ContactItem>

                // Items that are not enabled ignore clicks. Enabled items toggle with no limit on
                // how many are picked.
                if (list[holder.bindingAdapterPosition].isEnable) {
                    val checkBox = holder.checkBox
                    val fragment = adapter.host as GroupAddMemberFragment
                    if (checkBox.isChecked) {
                        checkBox.setChecked(false)
                        // The fragment receives the contact id with ".0" removed. The item's
                        // selected flag is then copied from the checkbox.
                        fragment.setMemberSelected(
                            list[holder.bindingAdapterPosition].contactId.replace(".0", ""), false
                        )
                    } else {
                        checkBox.setChecked(true)
                        fragment.setMemberSelected(
                            list[holder.bindingAdapterPosition].contactId.replace(".0", ""), true
                        )
                    }
                    list[holder.bindingAdapterPosition].selected = checkBox.isChecked
                }
            }

            17 -> {
                val adapter = owner as GroupMemberAdapter
                val holder = payload as GroupMemberViewHolder
                val list = adapter.memberList as ArrayList<GroupMemberItem>

                Log.e("click", list[holder.bindingAdapterPosition].memberId)
                val isAdmin = list[holder.bindingAdapterPosition].isAdmin
                val context = adapter.context as Context
                val fragment = adapter.fragment as GroupMemberListFragment

                // There are three outcomes. A plain member opens the contact screen only when the
                // fragment's canManageMembers allows it. A click on your own admin or manager row
                // shows a toast. Any other admin or manager row always opens the contact screen.
                if (!isAdmin && !list[holder.bindingAdapterPosition].isManager) {
                    if (fragment.canManageMembers()) {
                        val clickId = list[holder.bindingAdapterPosition].memberId.replace(".0", "")
                        val clickName = list[holder.bindingAdapterPosition].username
                        val clickRealName = list[holder.bindingAdapterPosition].name
                        val clickIsCS = list[holder.bindingAdapterPosition].isCustomerService
                        val clickIcon = list[holder.bindingAdapterPosition].icon
                        val clickIsManager = list[holder.bindingAdapterPosition].isManager
                        val clickIsAdmin = list[holder.bindingAdapterPosition].isAdmin
                        val clickIsBanned = list[holder.bindingAdapterPosition].isBanPost
                        val canManage = fragment.isManagerWithAuthority()
                        val listener = fragment.listener
                        // groupId is empty when the fragment has no listener. Otherwise it comes
                        // from the group member activity.
                        val groupId = if (listener != null) (listener as ActivityGroupMember).getGroupId() else ""
                        val clickIsBannedByAdmin = list[holder.bindingAdapterPosition].isBannedByAdmin

                        val contactItem = ContactItem(
                            "",
                            "",
                            clickId,
                            clickName,
                            clickRealName,
                            clickIsCS,
                            clickIcon,
                            false,
                            true,
                            true,
                            isBanPost = clickIsBanned,
                            isManager = clickIsManager,
                            isAdmin = clickIsAdmin,
                            groupId = groupId,
                            canMute = canManage,
                            isBannedByAdmin = clickIsBannedByAdmin
                        )

                        // authority is copied only when the member has one.
                        if (list[holder.bindingAdapterPosition].authority != null) {
                            contactItem.authority = list[holder.bindingAdapterPosition].authority
                        }

                        ChatUtils.startActivityWithExtras(
                            context,
                            ActivityContactInfo::class.java,
                            bundleOf("KEY_CONTACT_ITEM" to contactItem)
                        )
                    }
                } else if (list[holder.bindingAdapterPosition].memberId.replace(".0", "") == LoginInfoData.memberId) {
                    // Your own row is found by comparing the member id, with ".0" removed, to
                    // LoginInfoData.memberId.
                    Toast.makeText(context, R.string.set_up_myself, Toast.LENGTH_SHORT).show()
                } else {
                    val clickId = list[holder.bindingAdapterPosition].memberId.replace(".0", "")
                    val clickName = list[holder.bindingAdapterPosition].username
                    val clickRealName = list[holder.bindingAdapterPosition].name
                    val clickIsCS = list[holder.bindingAdapterPosition].isCustomerService
                    val clickIcon = list[holder.bindingAdapterPosition].icon
                    val clickIsManager = list[holder.bindingAdapterPosition].isManager
                    val clickIsAdmin = list[holder.bindingAdapterPosition].isAdmin
                    val clickIsBanned = list[holder.bindingAdapterPosition].isBanPost
                    val canManage = fragment.isManagerWithAuthority()
                    val listener = fragment.listener
                    val groupId = if (listener != null) (listener as ActivityGroupMember).getGroupId() else ""

                    // Unlike the plain-member case, this ContactItem does not set isBannedByAdmin
                    // or copy authority, so those fields take their constructor defaults.
                    val contactItem = ContactItem(
                        "",
                        "",
                        clickId,
                        clickName,
                        clickRealName,
                        clickIsCS,
                        clickIcon,
                        false,
                        true,
                        true,
                        isBanPost = clickIsBanned,
                        isManager = clickIsManager,
                        isAdmin = clickIsAdmin,
                        groupId = groupId,
                        canMute = canManage
                    )

                    ChatUtils.startActivityWithExtras(
                        context,
                        ActivityContactInfo::class.java,
                        bundleOf("KEY_CONTACT_ITEM" to contactItem)
                    )
                }
            }

            18 -> {
                val holder = owner as ContactSelectViewHolder
                val adapter = payload as SearchableListAdapter
                val list = adapter.list as ArrayList<GroupMemberItem>
                val checkBox = holder.checkBox
                val fragment = adapter.host as GroupRemoveMemberFragment
                // Toggles a member for removal with no cap, and passes the fragment the id with
                // ".0" removed.
                if (checkBox.isChecked) {
                    checkBox.setChecked(false)
                    fragment.setMemberSelected(list[holder.bindingAdapterPosition].memberId.replace(".0", ""), false)
                } else {
                    checkBox.setChecked(true)
                    fragment.setMemberSelected(list[holder.bindingAdapterPosition].memberId.replace(".0", ""), true)
                }
                // The item's isSelected flag follows the checkbox after the toggle, so a rebind
                // shows the same state.
                list[holder.bindingAdapterPosition].isSelected = holder.checkBox.isChecked
            }

            19 -> {
                val holder = owner as StreamViewHolder
                val adapter = payload as MultiTypeAdapter
                if (holder.bindingAdapterPosition != -1) {
                    // adapter.context holds the stream items here. Every item is cleared first, so
                    // exactly one stream ends up selected.
                    val items = adapter.context as List<LiveDataItem>
                    for (item in items) {
                        item.isSelected = false
                    }

                    items[holder.bindingAdapterPosition].isSelected = true

                    val idValue = items[holder.bindingAdapterPosition].id
                    val activity = adapter.owner as ActivityGroupStreamSetting
                    // The chosen stream's id is stored on the activity, and textView2 is enabled
                    // so the choice can be confirmed.
                    activity.placeholder = idValue
                    activity.mBinding.textView2.isEnabled = true

                    adapter.notifyDataSetChanged()
                }
            }

            20 -> {
                val holder = owner as ScheduleViewHolder
                val adapter = payload as MatchListAdapter

                if (holder.bindingAdapterPosition != -1) {
                    val isReserved = (adapter.items[holder.bindingAdapterPosition] as SchedulesList).isReserved
                    val fragment = adapter.fragment
                    val items = adapter.items
                    // A reserved schedule with a reservationId is cancelled. An unreserved
                    // schedule with liveStatus 0 is reserved. A reserved schedule with no id, or
                    // an unreserved one with any other status, does nothing.
                    if (isReserved) {
                        if ((items[holder.bindingAdapterPosition] as SchedulesList).reservationId != null) {
                            val schedule = items[holder.bindingAdapterPosition] as SchedulesList
                            // The position is captured before the coroutine starts, so the job is
                            // told which row to update.
                            val layoutPosition = holder.bindingAdapterPosition
                            if (fragment.listener != null) {
                                fragment.showProgressDialog()
                                // MainScope runs the job on the main dispatcher, and the job is
                                // not tied to the fragment's lifecycle. The progress dialog is
                                // shown first.
                                MainScope().launch { fragment.cancelReservation(schedule, layoutPosition) }
                            }
                        }
                    } else if ((items[holder.bindingAdapterPosition] as SchedulesList).liveStatus == 0) {
                        val schedule = items[holder.bindingAdapterPosition] as SchedulesList
                        val layoutPosition = holder.bindingAdapterPosition
                        val listener = fragment.listener
                        if (listener != null) {
                            fragment.showProgressDialog()
                            // Reserving goes through ReservationLoader, which receives the
                            // fragment, the schedule, the row position and the listener.
                            MainScope().launch { ReservationLoader(fragment, schedule, layoutPosition, listener).execute() }
                        }
                    }
                }
            }

            21 -> {
                val holder = owner as PreviewViewHolder
                val adapter = payload as MatchListAdapter
                if (holder.bindingAdapterPosition != -1) {
                    // Single choice, as in kind 19: every item is cleared and the clicked one is
                    // set. Its id is stored as the fragment's pendingQuery, and countText is
                    // enabled.
                    for (item in adapter.items as ArrayList<LiveDataItem>) {
                        item.isSelected = false
                    }

                    val items = adapter.items as ArrayList<LiveDataItem>
                    items[holder.bindingAdapterPosition].isSelected = true

                    val idValue = items[holder.bindingAdapterPosition].id

                    val fragment = adapter.fragment
                    fragment.pendingQuery = idValue
                    fragment.binding.countText.isEnabled = true
                    adapter.notifyDataSetChanged()
                }
            }

            22 -> {
                val holder = owner as MatchViewHolder
                val adapter = payload as MixedListAdapter
                val items = adapter.items as ArrayList<*>
                // Rows whose reservationId is blank or whitespace do nothing. Otherwise the
                // reservation is cancelled by id while a progress dialog shows.
                if (holder.bindingAdapterPosition != -1 &&
                    !(items[holder.bindingAdapterPosition] as ReservationData).reservationId.isBlank()
                ) {
                    val reservationId = (items[holder.bindingAdapterPosition] as ReservationData).reservationId
                    val fragment = adapter.host as ReservedLiveFragment
                    // Nothing runs when the fragment has no listener.
                    if (fragment.listener != null) {
                        fragment.showProgressDialog()
                        MainScope().launch { ReservationCancelJob(fragment, reservationId).execute() }
                    }
                }
            }

            23 -> {
                val holder = owner as GameViewHolder
                val adapter = payload as MultiTypeAdapter
                if (holder.bindingAdapterPosition != -1) {
                    val items = adapter.list as ArrayList<*>
                    val fragment = adapter.owner as SearchGameDialogFragment
                    // Follows the same rules as kind 20, but shows a bottom sheet instead of a
                    // progress dialog and does not check a listener first.
                    if ((items[holder.bindingAdapterPosition] as SchedulesList).isReserved) {
                        if ((items[holder.bindingAdapterPosition] as SchedulesList).reservationId != null) {
                            val schedule = items[holder.bindingAdapterPosition] as SchedulesList
                            val layoutPosition = holder.bindingAdapterPosition
                            fragment.showBottomSheet()
                            MainScope().launch { ReserveCancelTask(fragment, schedule, layoutPosition).run() }
                        }
                    } else if ((items[holder.bindingAdapterPosition] as SchedulesList).liveStatus == 0) {
                        val schedule = items[holder.bindingAdapterPosition] as SchedulesList
                        val layoutPosition = holder.bindingAdapterPosition
                        fragment.showBottomSheet()
                        MainScope().launch { ReserveTask(fragment, schedule, layoutPosition).run() }
                    }
                }
            }

            24 -> {
                val authData = owner as ModelGroupAuth
                // The nickname editor opens only when the group permissions allow editing the
                // nickname, and only when the fragment still has its listener.
                if (authData.editGroupNickname) {
                    val listener = (payload as GroupInfoFragment).listener
                    if (listener != null) {
                        (listener as ActivityGroupInfo).replaceFragmentWithAnimation(GroupNicknameFragment())
                    }
                }
            }

            25 -> {
                val clickIndex = owner as SearchableListAdapter
                val adapterItems = payload as ManagerAddViewHolder
                val list = clickIndex.list as ArrayList<GroupMemberItem>
                // Logs the clicked member's id, name and icon. The icon is logged only when it is
                // not null.
                Log.e("memberId", list[adapterItems.bindingAdapterPosition].memberId.replace(".0", ""))
                Log.e("name", list[adapterItems.bindingAdapterPosition].name)
                val icon = list[adapterItems.bindingAdapterPosition].icon
                if (icon != null) {
                    Log.e("icon", icon)
                }
                val item = list[adapterItems.bindingAdapterPosition]
                val fragment = clickIndex.host as GroupManagerAddFragment
                val listener = fragment.listener
                // Opens the permission screen for the clicked member, passing the id with ".0"
                // removed along with the full item.
                if (listener != null) {
                    (listener as ActivityGroupPermission).openMemberPermission(
                        item.memberId.replace(".0", ""),
                        item,
                        false
                    )
                }
            }

            26 -> {
                val holder = owner as MuteMemberViewHolder
                val adapter = payload as SearchableListAdapter
                val list = adapter.list as ArrayList<GroupMemberItem>
                // Members banned by an admin cannot be toggled, and neither can an unbound row.
                if (holder.bindingAdapterPosition != -1 && !list[holder.bindingAdapterPosition].isBannedByAdmin) {
                    val checkBox = holder.checkBox
                    checkBox.setChecked(!checkBox.isChecked)
                    (adapter.host as GroupMuteListFragment).setMemberSelected(
                        list[holder.bindingAdapterPosition],
                        checkBox.isChecked
                    )
                    // The filtered list records the choice in isSelected.
                    list[holder.bindingAdapterPosition].isSelected = checkBox.isChecked

                    val clickId = list[holder.bindingAdapterPosition].memberId
                    val clickSelected = checkBox.isChecked

                    // Mirror the choice into the unfiltered list
                    val originalList = adapter.originalList as ArrayList<GroupMemberItem>
                    for (i in 0 until originalList.size) {
                        if (originalList[i].memberId == clickId) {
                            originalList[i].isBanPost = clickSelected
                            return
                        }
                    }
                }
            }

            27 -> {
                val holder = owner as FeedbackViewHolder
                val adapter = payload as MultiTypeListAdapter
                if (holder.bindingAdapterPosition != -1) {
                    // The activity comes from a reference held by the application object. If there
                    // is no activity, the click does nothing.
                    val activity = HiChatApplication.instanceRef?.get() as Activity?

                    if (activity != null) {
                        // The clicked feedback item is passed to the detail screen under
                        // KEY_FEEDBACK_ITEM.
                        ChatUtils.startActivityWithExtras(
                            activity,
                            ActivityFeedbackDetail::class.java,
                            bundleOf("KEY_FEEDBACK_ITEM" to adapter.items[holder.bindingAdapterPosition])
                        )
                    }
                }
            }

            28 -> {
                val fragment = payload as LiveHomeFragment
                val item = owner as LiveStreamBanner
                val bannerClickUrl = item.bannerClickUrl
                // A null banner URL does nothing. A fragment with no context also does nothing, so
                // no intent is built.
                if (bannerClickUrl != null) {
                    try {
                        val context = fragment.context
                        if (context != null) {
                            // ACTION_VIEW hands the URL to whatever app handles it. Uri.parse does
                            // not validate the text.
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(bannerClickUrl))
                            context.startActivity(intent)
                        }
                    } catch (e: ActivityNotFoundException) {
                        val toastMessage = fragment.getString(R.string.err_system)
                        fragment.showToast(toastMessage)
                    }
                }
            }

            else -> {
                // Every kind without a branch of its own ends here, including 9, 13 and any value
                // above 28. The owner must then be a LiveStreamHistory.
                val item = owner as LiveStreamHistory
                val adapter = payload as MultiTypeListAdapter
                // A recording with an empty pull link is ignored. Otherwise the link is passed to
                // the video player under KEY_VIDEO_LINK.
                if (item.pull.length != 0) {
                    ChatUtils.startActivityWithExtras(
                        adapter.context,
                        ActivityVideoPlayer::class.java,
                        bundleOf("KEY_VIDEO_LINK" to item.pull)
                    )
                }
            }
        }
    }
}
