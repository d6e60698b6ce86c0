/*
 * Handles clicks on the group chat page, with the action code fixed at construction choosing the
 * behaviour. Code 0 checks the typed text for blankness, banned words and link permission. It then
 * sends the text as an edit or a reply over the shared WebSocketManager socket, or as a plain
 * message through page.sendGroupMessage. After that it clears the input and resets the stored
 * draft flag. The other codes toggle panels, stop recording, open pickers, dialogs and the history
 * popup, or navigate. All state is read from and written to the ActivityGroupChatPage passed in.
 */
package app.chat.tasks

import app.databinding.*
import android.app.AlertDialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.os.bundleOf
import app.chat.GroupLinkDialogFragment
import com.luck.picture.lib.basic.PictureSelector
import app.forward.ClickDispatcher
import app.holder.TaggedHolder
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.py.hichat.chat.components.GlideEngine
import app.util2.AppUtils
import app.util5.ChatUtils
import app.util5.VideoUploadManager
import app.util5.WebSocketManager
import com.py.hichat.MainActivity
import com.py.hichat.R
import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.contacts.group.live.ActivityGroupStreamSettingV2
import com.py.hichat.websocket.enum_.EnumChatType
import com.py.hichat.websocket.request.RequestMsgEdit
import com.py.hichat.websocket.request.RequestUseSend
import com.google.gson.Gson
import java.util.UUID
import app.audio.ChatHelper

// region 聊天页/群页-点击监听
class GroupChatClickListener2(val page: ActivityGroupChatPage, val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Codes 0 to 10 each match one control. Any other value falls through to opening the live
        // stream settings screen.
        when (action) {
            0 -> { // 发送消息/结束编辑
                // Nothing is sent while memberItem is null.
                if (page.memberItem == null) {
                    return
                }

                // The later checks read and trim the field again rather than reusing msg.
                val msg = page.binding.etChatMsg.getText().toString().trim()
                // 1. 快速屏蔽轻量级非法参数
                if (msg.isBlank()) {
                    return
                }
                // 2. group 违禁词
                if (page.containsBannedWord(page.binding.etChatMsg.getText().toString().trim())) {
                    ChatHelper.showGroupResString(page, R.string.group_msg_contains_word, "getString(R.string.group_msg_contains_word)")
                    return
                }
                // 3.1 判断用户是否有发送链接的权限
                if (!page.selfMember.isAdmin) {
                    var sendLink = true
                    if (page.selfMember.isManager) { // 自己是管理员
                        val authority = page.selfMember.authority
                        if (authority != null) { // 自己有权限的设置
                            sendLink = authority.sendLink
                            // 自己与群都不允许发送链接，并且输入带了链接
                            if (!sendLink && !page.groupAuth.sendLink && ChatUtils.containsLink(page.binding.etChatMsg.getText().toString().trim())) {
                                ChatHelper.showGroupResString(page, R.string.group_msg_contains_link, "getString(R.string.group_msg_contains_link)")
                                return
                            }
                        }
                    } else { // 全员限制，并且用户输入带了链接
                        sendLink = page.groupAuth.sendLink
                        if (!sendLink && ChatUtils.containsLink(page.binding.etChatMsg.getText().toString().trim())) {
                            ChatHelper.showGroupResString(page, R.string.group_msg_contains_link, "getString(R.string.group_msg_contains_link)")
                            return
                        }
                    }
                }
                // 3.2 消息编辑/消息回复/消息群发
                if (page.hasDraftReply) { // 消息编辑
                    page.binding.layoutEditMsg.setVisibility(View.GONE)
                    // The shared manager is created here if none exists yet, so that instance can
                    // be read just below.
                    if (WebSocketManager.instance == null) {
                        synchronized(WebSocketManager::class.java) {
                            WebSocketManager.instance = WebSocketManager()
                        }
                    }
                    val socketManager = WebSocketManager.instance
                    if (socketManager != null) {
                        val chatId = page.groupId
                        val text = page.binding.etChatMsg.getText().toString().trim()
                        val msgId = page.quotedHistoryId
                        // The connection is checked before webSocket is read. If webSocket is
                        // still null nothing is sent, yet the edit state is cleared after this
                        // block all the same.
                        socketManager.checkConnection()
                        val webSocket = socketManager.webSocket
                        if (webSocket != null) {
                            val editRequest = RequestMsgEdit()
                            editRequest.id = UUID.randomUUID().toString()
                            // The target is "g" plus the group id with ".0" removed. For example,
                            // "123.0" becomes "g123".
                            editRequest.toChatId = "g" + chatId.replace(".0", "")
                            // Encryption goes through app.util5.AppUtils, not the imported
                            // app.util2.AppUtils.
                            editRequest.text = app.util5.AppUtils.encrypt(text)
                            editRequest.targetId = msgId
                            val jsonString = Gson().toJson(editRequest)
                            WebSocketManager.log("CLI_CHAT_EDIT\uff1a " + jsonString)
                            webSocket.send(jsonString)
                        }
                    }
                    page.hasDraftReply = false
                    page.quotedHistoryId = ""
                } else {
                    // 解析@列表
                    val mentionedIds = page.parseMentionedIds(page.binding.etChatMsg.getText().toString())
                    // The read-receipt flag is set for replies and plain sends, but not for edits.
                    page.sendReadReceipts = true
                    if (page.hasReply) { // 消息回复
                        if (WebSocketManager.instance == null) {
                            synchronized(WebSocketManager::class.java) {
                                WebSocketManager.instance = WebSocketManager()
                            }
                        }
                        val socketManager = WebSocketManager.instance
                        if (socketManager != null) {
                            val chatId = page.groupId
                            val text = page.binding.etChatMsg.getText().toString().trim()
                            val replyId = page.replyTargetId
                            socketManager.checkConnection()
                            val webSocket = socketManager.webSocket
                            if (webSocket != null) {
                                val sendRequest = RequestUseSend()
                                // A reply is sent as a CLI_GROUP_SEND request with replyHistoryId
                                // set and the mentioned ids in targetArray.
                                sendRequest.chatType = EnumChatType.CLI_GROUP_SEND.type
                                sendRequest.id = UUID.randomUUID().toString()
                                sendRequest.toChatId = "g" + chatId.replace(".0", "")
                                sendRequest.text = app.util5.AppUtils.encrypt(text)
                                sendRequest.replyHistoryId = replyId
                                sendRequest.targetArray.addAll(mentionedIds)
                                val jsonString = Gson().toJson(sendRequest)
                                WebSocketManager.log("CLI_GROUP_SEND\uff1a " + jsonString)
                                webSocket.send(jsonString)
                            }
                        }
                        page.binding.replyLayout.setVisibility(View.GONE)
                        page.hasReply = false
                        page.replyTargetId = ""
                    } else { // 消息群发
                        // A fresh UUID string is passed as the first argument, here named
                        // timestamp.
                        val timestamp = java.util.UUID.randomUUID().toString()
                        page.sendGroupMessage(timestamp, page.groupId, page.binding.etChatMsg.getText().toString().trim(), false, mentionedIds)
                    }
                }
                // Every path that reaches this point clears the input and writes 0 to the MMKV key
                // "draft_action_g" plus the group id. This includes edits or replies whose socket
                // was null.
                page.binding.etChatMsg.setText("")
                page.mMMKV.putInt("draft_action_g" + page.groupId, 0)
            }
            1 -> { // 聊天页/群聊页-添加@
                // The tag-all text comes from a string resource and is passed to
                // replaceMentionText.
                page.replaceMentionText(page.getString(R.string.tag_all_text))
            }
            2 -> { // 聊天页/群聊页-停止录制音频
                //停止录制
                page.binding.layoutRecord.setVisibility(View.GONE)
                // isStopping is raised only around recorder.stop(). A null recorder skips the
                // stop, but the flags are still updated.
                page.isStopping = true
                page.isUploading2 = true
                val recorder = page.recorder
                recorder?.stop()
                page.isStopping = false
                page.isSendingFile = false
            }
            3 -> { // 聊天页/群聊页-邀请成员-点击
                page.binding.morePanel.setVisibility(View.GONE)
                // moreButton is nullable in the binding, and the !! throws if it is absent.
                page.binding.moreButton!!.setImageResource(R.drawable.ya)
                page.isFirstResume = false
                val chatId = page.groupId
                val groupLinkDialogFragment = GroupLinkDialogFragment()
                val bundle = Bundle()
                // The invite dialog reads group mode and the chat id from its arguments bundle.
                bundle.putBoolean("ARG_IS_GROUP", true)
                bundle.putString("ARG_CHAT_ID", chatId)
                groupLinkDialogFragment.arguments = bundle
                groupLinkDialogFragment.show(page.supportFragmentManager, "")
            }

            4 -> { // 聊天页/群聊页-切换到键盘输入
                with(ChatUtils) { page.hideKeyboard(page.binding.etChatMsg) }
                // The next UI step, GroupChatUiRunnable with code 0, is posted to the input's
                // message queue, so it runs after the hide call.
                page.binding.etChatMsg.post(GroupChatUiRunnable(page, 0))
            }
            5 -> { // 聊天页/群聊页-拍摄/照片或视频/取消
                page.binding.morePanel.setVisibility(View.GONE)
                page.binding.moreButton!!.setImageResource(R.drawable.ya)
                val builder = AlertDialog.Builder(page)
                val view: View =
                    View.inflate(page, R.layout.dialog_chat_photo_video, null as ViewGroup?)
                // The sheet has three entries. Camera only dismisses the dialog through
                // DialogDismissListener code 0. Gallery and cancel are handed to
                // GroupDialogClickListener with codes 5 and 6.
                val dialog: AlertDialog = AppUtils.createDialog(builder, view)
                //拍摄
                val mTextPhotograph: TextView = view.findViewById(R.id.dialogCameraStory)
                mTextPhotograph.setOnClickListener(DialogDismissListener(dialog, 0))
                //照片或视频
                val mTextOpenPhoto = view.findViewById<TextView>(R.id.dialogPicsOrVideo)
                mTextOpenPhoto.setOnClickListener(GroupDialogClickListener(page, dialog, 5))
                //取消
                val mTextCancel =
                    view.findViewById<TextView>(R.id.dialogGroupAddPhotoCancel)
                mTextCancel.setOnClickListener(GroupDialogClickListener(page, dialog, 6))
                val window: Window? = dialog.getWindow()
                window?.setGravity(Gravity.BOTTOM)
                val decorView = dialog.getWindow()?.decorView
                if (decorView != null) {
                    // Colour 0 makes the window background transparent, so only the inflated
                    // layout is drawn.
                    AppUtils.setBackgroundColor(decorView, 0)
                }
                dialog.show()
                return
            }
            6 -> { // 聊天页/群聊页-选择图片
                // While a file is still sending, both pickers show a wait message instead of
                // opening.
                if (page.isSendingFile) {
                    ChatHelper.showGroupResString(page, R.string.send_file_msg_wait, "getString(R.string.send_file_msg_wait)")
                } else {
                    page.binding.layoutPickMedia.setVisibility(View.GONE)
                    page.isFirstResume = false
                    val selector = PictureSelector.create(page)
                    val selectionModel = selector.openGallery(SelectMimeType.TYPE_IMAGE)
                    // Media already chosen on the page is passed in as the preselected data.
                    selectionModel.setSelectedData(page.selectedMedia)
                    selectionModel.isDisplayCamera(true)
                    selectionModel.setMaxSelectNum(10)
                    selectionModel.setSelectionMode(SelectModeConfig.SINGLE)
                    selectionModel.isPreviewImage(true)
                    selectionModel.setImageEngine(GlideEngine.createGlideEngine())
                    // The selection result is delivered to TaggedHolder with code 4, which opens the preview.
                    selectionModel.forResult(TaggedHolder(4, page))
                }
            }
            7 -> { // 聊天页/群聊页-选择视频
                if (page.isSendingFile) {
                    ChatHelper.showGroupResString(page, R.string.send_file_msg_wait, "getString(R.string.send_file_msg_wait)")
                } else {
                    page.binding.layoutPickMedia.setVisibility(View.GONE)
                    page.isFirstResume = false
                    // The video picker gets the page's selected media, the group id and true.
                    VideoUploadManager.showVideoPicker(page, page.selectedMedia, page.groupId, true)
                }
            }
            8 -> { // 聊天页/群聊页-切换到录音
                val layoutSendAudio = page.binding.layoutSendAudio
                // When the audio layout is hidden, it is shown: the player is prepared and set to
                // play, the panel toggle is clicked, and the text input is hidden. Otherwise the
                // player stops and the input comes back. keyboardShown tracks which mode is
                // active.
                val visibility = if (page.binding.layoutSendAudio.getVisibility() == View.GONE) {
                    page.keyboardShown = false
                    page.mExoPlayer.prepare()
                    page.mExoPlayer.seekToDefaultPosition()
                    page.mExoPlayer.setPlayWhenReady(true)
                    page.binding.btnPanelToggle.performClick()
                    page.binding.layoutInput.setVisibility(View.GONE)
                    View.VISIBLE
                } else {
                    page.keyboardShown = true
                    page.mExoPlayer.stop()
                    page.binding.layoutInput.setVisibility(View.VISIBLE)
                    View.GONE
                }
                layoutSendAudio.setVisibility(visibility)
            }
            9 -> { // 聊天页/群聊页-历史记录/更多
                val inflater: LayoutInflater = LayoutInflater.from(page)
                val popupView: View = inflater.inflate(R.layout.popup_group_chat, null)

                // The final true makes the popup focusable.
                val popupWindow = PopupWindow(
                    popupView,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true
                )
                val pinEntry = popupView.findViewById<TextView>(R.id.tv_view_pin)
                // The pin entry is hidden. Only the history entry is wired, to ClickDispatcher
                // code 2, which receives the popup.
                pinEntry.visibility = View.GONE

                val historyEntry = popupView.findViewById<TextView>(R.id.tv_history)
                historyEntry.setOnClickListener(ClickDispatcher(2, page, popupWindow))
                popupWindow.showAsDropDown(page.binding.ivMenu)
            }
            10 -> { // 聊天页/群聊页-返回
                // When MainActivity is not alive, it is started before this page finishes.
                if (MainActivity.isAlive) {
                    page.finish()
                } else {
                    val MainActivity = MainActivity::class.java
                    ChatUtils.startActivityWithExtras(page, MainActivity, null)
                    page.finish()
                }
            }
            else -> {
                // The settings screen gets the group id, name and icon, marked as opened from chat
                // with the reserve button hidden.
                val bundle = bundleOf(
                    Pair(
                        "KEY_GROUP", page.groupId),
                    Pair("KEY_GROUP_NAME", page.groupName),
                    Pair("KEY_GROUP_ICON", page.groupIcon),
                    Pair("KEY_IS_FROM_CHAT", true),
                    Pair("KEY_IS_SHOW_RESERVE_BTN", false)
                )
                val indentity = ActivityGroupStreamSettingV2::class.java // 直播间
                ChatUtils.startActivityWithExtras(page, indentity, bundle)
            }
        }
    }
}
