package com.py.hichat.chat.adapters

import android.content.Intent
import android.os.Bundle
import app.call.BaseActivity
import com.py.hichat.chat.ActivityChatPage
import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.chat.group.ActivityGroupPinMsg
import com.py.hichat.chat.group.ActivityGroupStream
import com.py.hichat.chat.group.ActivityPinMsg
import com.py.hichat.models.GroupMemberItem
import com.py.hichat.models.ModeMultiDelList
import com.py.hichat.models.ModelLinkMsgItem
import com.py.hichat.pictures.ActivityShowPicture
import com.py.hichat.websocket.response.Chat
import com.py.hichat.websocket.response.HistoryItem
import com.qy.hailiao.databinding.ChatAudioCountBinding
import com.skydoves.transformationlayout.TransformationCompat
import com.skydoves.transformationlayout.TransformationLayout

/*
 * The older message and list adapters of this package call their pages by the pages' older member
 * names. The pages they take are the program's current ones; each name below hands on to the
 * member that does that work now (the ones the app.chat.history adapters call).
 */

/**
 * Opens a chat picture in ActivityShowPicture, which looks the picture up by contact and history
 * id; the transition runs from the tapped row's TransformationLayout.
 */
fun BaseActivity.toShowPicture(
    contactId: String,
    historyId: String,
    view: TransformationLayout,
    position: Int,
    name: String,
    isGroup: Boolean
) {
    val intent = Intent(this, ActivityShowPicture::class.java).apply {
        putExtras(Bundle().apply {
            putString("KEY_CONTACT_ID", contactId)
            putInt("KEY_CLICK_INDEX", position)
            putString("KEY_HISTORY_ID", historyId)
            putString("KEY_IMAGE_TRANSITION_NAME", "${historyId}_$position")
            putString("KEY_DISPLAY_NAME", name)
            putBoolean("KEY_IS_GROUP", isGroup)
        })
    }
    TransformationCompat.startActivity(view, intent)
}

// One-to-one chat page (ChatMsgRecyclerViewAdapter)

/** The contact's id without the "u" prefix. */
val ActivityChatPage.mContactId: String get() = chatId
val ActivityChatPage.mContactName: String get() = contactName

/** The page before historyId; the page's history request always sorts by "0". */
fun ActivityChatPage.getChatHistoryAPI(historyId: String, sortType: String) = requestHistory(historyId)
fun ActivityChatPage.openMsgFile(link: String) = openLink(link)
fun ActivityChatPage.toGroupJoinActivity(item: ModelLinkMsgItem) = openGroupJoin(item)
fun ActivityChatPage.showGroupLinkFunctionDialog(chat: Chat, position: Int, isMsgSender: Boolean) =
    showBasicMenu(chat, isMsgSender)
fun ActivityChatPage.toReplyMsg(position: Int) {
    binding?.recyclerView?.scrollToPosition(position)
}
/** A call record row: true calls again by voice, false by video. */
fun ActivityChatPage.clickCallMsg(isVoiceCall: Boolean) = sendChatMessage(isVoiceCall)
fun ActivityChatPage.setDeleteMsgId(multiDelItem: ModeMultiDelList, mIsAdd: Boolean) =
    toggleMultiSelect(multiDelItem, mIsAdd)

/**
 * The older page showed the count of voice messages received while its view was changed, in a
 * badge of its binding (chat_audio_count). The current page has no such changed view: the rows
 * keep counting (Const) and the badge stays off the screen.
 */
val ActivityChatPage.mIsViewChanged: Boolean get() = false
val ActivityChatPage.mBinding: ChatAudioCountBinding get() = ChatAudioCountBinding.inflate(layoutInflater)

// Group chat page (GroupChatMsgRecyclerViewAdapter, GroupTagMemberListRecyclerViewAdapter)

val ActivityGroupChatPage.mGroupId: String get() = groupId
val ActivityGroupChatPage.mGroupName: String get() = groupName
fun ActivityGroupChatPage.isNormalMember() = isRegularMember()
fun ActivityGroupChatPage.checkCanSeeUser() = canViewUserInfo()
/** Sender icons are loaded while the group hides its member numbers (the rows' icon flag). */
fun ActivityGroupChatPage.hasMemberAccess() = showsSenderIcons()
/** An anonymous group shows its members by group number. */
fun ActivityGroupChatPage.isGroupAnonymous() = groupAuth.showGroupNumber
fun ActivityGroupChatPage.isGroupNicknameEditable() = groupAuth.editGroupNickname
fun ActivityGroupChatPage.getContactInfo(memberId: String): GroupMemberItem? = findMemberById(memberId)
fun ActivityGroupChatPage.getContactId(userName: String) = findMemberIdByUsername(userName)
/** A member picked in the mention list replaces the "@..." being typed. */
fun ActivityGroupChatPage.setTagText(name: String) = applySelection(name)
fun ActivityGroupChatPage.toShowPicture(
    groupId: String,
    chatHistoryId: String,
    transformView: TransformationLayout,
    index: Int,
    title: String,
    isGroupChat: Boolean
) = (this as BaseActivity).toShowPicture(groupId, chatHistoryId, transformView, index, title, isGroupChat)
fun ActivityGroupChatPage.getChatHistoryAPI(historyId: String, sortType: String) = loadHistoryBefore(historyId)
fun ActivityGroupChatPage.openMsgFile(url: String) = openLink(url)
fun ActivityGroupChatPage.toGroupJoinActivity(item: ModelLinkMsgItem) = openGroupLink(item)
fun ActivityGroupChatPage.showGroupLinkFunctionDialog(chat: Chat, position: Int, isMsgSender: Boolean) =
    showMessageActionDialog(chat, isMsgSender)
fun ActivityGroupChatPage.toReplyMsg(position: Int) = binding.messageRecyclerView.scrollToPosition(position)
fun ActivityGroupChatPage.setDeleteMsgId(multiDelItem: ModeMultiDelList, mIsAdd: Boolean) =
    toggleMultiSelect(multiDelItem, mIsAdd)
/** The sender's member dialog; the page's adapter decides from the rights what it offers. */
fun ActivityGroupChatPage.showClickDialog(item: HistoryItem, member: GroupMemberItem, isAdminOrManager: Boolean) =
    mGroupChatMsgRecyclerViewAdapter.showMemberOptionsDialog(item)

// Group live stream page (GroupStreamChatMsgRecyclerViewAdapter)

val ActivityGroupStream.mGroupId: String get() = groupId
val ActivityGroupStream.mGroupName: String get() = groupName
val ActivityGroupStream.isNormalMember: Boolean get() = isOrdinaryMember()
fun ActivityGroupStream.checkCanSeeUser() = canViewUserInfo()
val ActivityGroupStream.isGroupAnonymous: Boolean get() = groupAuth.showGroupNumber
val ActivityGroupStream.isGroupNicknameEditable: Boolean get() = groupAuth.editGroupNickname
fun ActivityGroupStream.getContactInfo(memberId: String): GroupMemberItem? = findMemberById(memberId)
fun ActivityGroupStream.getContactId(userName: String) = getMemberIdByUsername(userName)
fun ActivityGroupStream.getChatHistoryAPI(historyId: String, sortType: String) = loadHistory(historyId)
fun ActivityGroupStream.openFileLink(link: String) = openLink(link)
fun ActivityGroupStream.toReplyMsg(position: Int) = mBinding.messageList.scrollToPosition(position)
fun ActivityGroupStream.showClickDialog(item: HistoryItem, member: GroupMemberItem, isAdminOrManager: Boolean) =
    mGroupStreamChatMsgRecyclerViewAdapter.showMemberDialog(item)

// Pinned message pages (PinMsgRecyclerViewAdapter, GroupPinMsgRecyclerViewAdapter)

val ActivityPinMsg.mChatId: String get() = chatId
val ActivityPinMsg.mName: String get() = chatName
fun ActivityPinMsg.openMsgFile(link: String) = openLink(link)

val ActivityGroupPinMsg.mChatId: String get() = chatId
val ActivityGroupPinMsg.mName: String get() = chatName
fun ActivityGroupPinMsg.openMsgFile(link: String) = openLink(link)
/** True while the member is unknown or neither admin nor manager. */
fun ActivityGroupPinMsg.isNormalMember() = canManageGroup()
fun ActivityGroupPinMsg.isGroupAnonymous() = mModelGroupAuth.showGroupNumber
fun ActivityGroupPinMsg.isGroupNicknameEditable() = mModelGroupAuth.editGroupNickname
/**
 * Admins may see members; a manager by own or group right; other members by the group right.
 * False until the member has loaded.
 */
fun ActivityGroupPinMsg.checkCanSeeUser(): Boolean {
    val member = selectedMember() ?: return false
    if (member.isAdmin) return true
    if (member.isManager) return member.authority?.let { it.checkUserInfo || mModelGroupAuth.checkUserInfo } ?: false
    return mModelGroupAuth.checkUserInfo
}

private fun ActivityGroupPinMsg.selectedMember(): GroupMemberItem? =
    try { mMemberItem } catch (e: UninitializedPropertyAccessException) { null }
