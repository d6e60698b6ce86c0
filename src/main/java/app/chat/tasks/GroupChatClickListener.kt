/*
 * Handles taps on the group chat page, with one listener instance per control. The integer action
 * fixed at construction picks which branch runs. Each branch works directly on the page's binding
 * and state: it toggles panels and reply bars, requests permissions before picking files or
 * recording, and plays, sends or discards a recorded clip. Other branches open dialogs and
 * activities or join or invite to group calls. Coroutine work is launched in a new MainScope, so
 * it starts on the main thread and is not cancelled when the page is destroyed.
 */
package app.chat.tasks

import app.databinding.*
import android.app.AlertDialog
import android.content.Intent
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import app.call.BaseActivity
import app.chat.joinGroupChat
import app.forward.ForwardBottomSheet
import app.util2.AppUtils
import app.util5.ChatUtils
import app.util5.DialogBuilder
import com.py.hichat.R
import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.chat.group.ActivityGroupPinMsg
import com.py.hichat.chat.group.ActivityGroupStream
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.audio.ChatHelper

/**
 * Values 0 through 28 each have a branch, and any other value falls through to opening the group
 * stream page.
 */
class GroupChatClickListener(
    val page: ActivityGroupChatPage,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // The safe call makes this a no-op when the binding has no notice layout.
                page.binding.noticeLayout?.visibility = View.GONE
            }
            1 -> {
                // 展开/收起更多功能面板
                page.binding.emojiPanel.visibility = View.GONE
                page.hideReplyBar()
                // The button icon follows the panel state: the plus icon when the panel is
                // collapsed and the other drawable when it is expanded.
                if (page.binding.morePanel.visibility == View.VISIBLE) {
                    page.binding.morePanel.visibility = View.GONE
                    page.binding.moreButton?.setImageResource(R.drawable.plus_icon)
                } else {
                    page.binding.morePanel.visibility = View.VISIBLE
                    page.binding.moreButton?.setImageResource(R.drawable.bf)
                }
            }
            2 -> {
                // The loading indicator is shown before the coroutine starts, so it is already
                // visible while endGroupLiveStream runs.
                page.showLoading()
                // The coroutine runs in a MainScope created for this tap, so nothing cancels it if
                // the page closes first.
                MainScope().launch { page.endGroupLiveStream() }
            }
            3 -> {
                // 选择文件
                if (Build.VERSION.SDK_INT >= 33) {
                    // From API 33, audio files fall under READ_MEDIA_AUDIO, and older versions use
                    // READ_EXTERNAL_STORAGE. When hasPermission reports true, the launcher
                    // requests the permission and the picker does not open in this tap; otherwise
                    // the picker opens at once.
                    if (page.hasPermission("android.permission.READ_MEDIA_AUDIO")) {
                        page.permissionLauncher.launch(arrayOf("android.permission.READ_MEDIA_AUDIO"))
                    } else {
                        page.pickFile()
                    }
                } else {
                    val permission = "android.permission.READ_EXTERNAL_STORAGE"
                    if (page.hasPermission(permission)) {
                        page.permissionLauncher.launch(arrayOf(permission))
                    } else {
                        page.pickFile()
                    }
                }
            }
            4 -> {
                // 退群确认
                val dialog = DialogBuilder(page)
                dialog.iconType = 1
                dialog.setTitle(R.string.group_exit_tip)
                dialog.setNegativeButton(R.string.dialog_negative_msg, null)
                // The positive button hands control to GroupChatClickListener2 with action 2, and
                // the negative button only closes the dialog.
                dialog.setPositiveButton(R.string.dialog_negative_ok, GroupChatClickListener2(page, 2))
                dialog.show()
            }
            5 -> {
                val model = page.searchGroupModel
                // Nothing happens while the searched group model is still null.
                model?.let { page.showGroupLinkDialog(it.groupLink) }
            }
            6 -> {
                page.binding.tipBar.visibility = View.GONE
            }
            7 -> {
                page.onBackPressedDispatcher.onBackPressed()
            }
            8 -> {
                // 录音/麦克风权限
                if (Build.VERSION.SDK_INT >= 33) {
                    // If hasPermission reports true for either permission, both are requested
                    // together; the reply bar toggles only when neither check is true.
                    if (page.hasPermission("android.permission.READ_MEDIA_AUDIO") ||
                        page.hasPermission("android.permission.RECORD_AUDIO")
                    ) {
                        page.permissionLauncher.launch(
                            arrayOf("android.permission.READ_MEDIA_AUDIO", "android.permission.RECORD_AUDIO")
                        )
                    } else {
                        page.toggleReplyBar()
                    }
                } else {
                    if (page.hasPermission("android.permission.WRITE_EXTERNAL_STORAGE") ||
                        page.hasPermission("android.permission.RECORD_AUDIO")
                    ) {
                        page.permissionLauncher.launch(
                            arrayOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO")
                        )
                    } else {
                        page.toggleReplyBar()
                    }
                }
            }
            9 -> {
                // 重置输入
                page.resetInputUi()
            }
            10 -> {
                // 播放录音
                page.binding.audioChronometer.start()
                page.binding.playAudioButton.visibility = View.GONE
                page.binding.playingLayout.visibility = View.VISIBLE
                // Resetting the base to the current elapsed time makes the displayed duration
                // count from the start of this playback.
                page.binding.audioChronometer.base = SystemClock.elapsedRealtime()
                page.binding.audioChronometer.start()

                val player = MediaPlayer()
                // If any step from setting the source to starting throws, for example because the
                // audio file is null or unreadable, the play button comes back and a toast is
                // shown. The player is stored on the page in both outcomes, so releaseAudioPlayer
                // can dispose of it.
                try {
                    player.setDataSource(page.audioFile?.absolutePath)
                    player.prepare()
                    player.start()
                    // The completion listener with action 0 is attached only after start succeeds.
                    player.setOnCompletionListener(AudioCompletionListener(page, 0))
                } catch (e: Exception) {
                    page.binding.playAudioButton.visibility = View.VISIBLE
                    page.binding.playingLayout.visibility = View.GONE
                    page.binding.audioChronometer.stop()
                    Toast.makeText(page, R.string.record_audio_listen_error, Toast.LENGTH_SHORT).show()
                }
                page.audioPlayer = player
            }
            11 -> {
                // 释放录音
                page.releaseAudioPlayer()
            }
            12 -> {
                // 发送音频（100 MB 以上不发送）
                page.binding.sendAudioButton.isEnabled = false
                val audio = page.audioFile
                if (audio != null) {
                    // Size is in mebibytes: 104,857,600 bytes gives exactly 100.0, which is
                    // already too large because the test uses >=.
                    val sizeMb = audio.length().toDouble() / (1024.0 * 1024.0)
                    if (sizeMb >= 100.0) {
                        ChatHelper.showGroupResString(page, R.string.send_file_msg_too_large, "getString(R.string.send_file_msg_too_large)")
                    } else {
                        // uploadAudio runs in a new MainScope coroutine, so it starts on the main
                        // thread.
                        MainScope().launch { uploadAudio(page) }
                    }
                }
            }
            13 -> {
                // 取消录音并删除文件
                page.audioFile?.delete()
                page.audioFile?.exists().toString()
                page.resetInputUi()
            }
            14 -> {
                // 关闭草稿回复条
                page.binding.layoutEditMsg.visibility = View.GONE
                // The stored draft action for this group, keyed by the group id, is set to 0
                // together with the in-memory reply flags; case 15 writes the same key.
                page.mMMKV.putInt("draft_action_g" + page.groupId, 0)
                page.hasDraftReply = false
                page.quotedHistoryId = ""
            }
            15 -> {
                // 关闭回复条
                page.binding.replyLayout.visibility = View.GONE
                page.mMMKV.putInt("draft_action_g" + page.groupId, 0)
                page.hasReply = false
                page.replyTargetId = ""
            }
            16 -> {
                // Messages are marked read only when history exists, but the scroll always runs,
                // and on an empty list it targets position -1.
                if (page.chatHistory.isNotEmpty()) page.markMessagesRead()
                page.binding.messageRecyclerView.scrollToPosition(page.chatHistory.size - 1)
                page.binding.scrollBottomButton.visibility = View.GONE
            }
            17 -> {
                // runOnUiThread runs the runnable at once when called on the UI thread, which
                // click handlers are, so UI action 5 finishes before loadOverseasFeatures starts.
                page.runOnUiThread(GroupChatUiRunnable(page, 5))
                page.loadOverseasFeatures()
            }
            18 -> {
                // 打开置顶消息页
                page.isFirstResume = false
                val extras = Bundle()
                // The pin page receives the group id prefixed with "g" as its chat id, and the
                // value of canPinMessage() at tap time. The page is started through
                // imagePickerLauncher, so its result comes back there.
                extras.putString("KEY_CHAT_ID", "g" + page.groupId)
                extras.putBoolean("KEY_CAN_PIN", page.canPinMessage())
                extras.putString("KEY_NAME", page.groupName)
                val intent = Intent().apply {
                    putExtras(extras)
                    setClass(page, ActivityGroupPinMsg::class.java)
                }
                page.imagePickerLauncher.launch(intent)
            }
            19 -> {
                // 切换更多设置面板
                if (!page.isGroupCalling) {
                    if (page.binding.settingsPanel.visibility == View.GONE) {
                        page.binding.settingsPanel.visibility = View.VISIBLE
                    } else {
                        page.binding.settingsPanel.visibility = View.GONE
                    }
                }
            }
            20 -> {
                // replace removes every "g" in the id, so "g123" becomes "123". Actions 20 and 21
                // differ only in the second argument (true versus false). Action 22 uses
                // addContactToGroup and passes lastHistoryIsCall instead.
                page.joinGroupChat(
                    page.groupId.replace("g", ""),
                    true,
                    true,
                    page.groupName,
                    page.selfMember.displayName,
                )
            }
            21 -> {
                page.joinGroupChat(
                    page.groupId.replace("g", ""),
                    false,
                    true,
                    page.groupName,
                    page.selfMember.displayName,
                )
            }
            22 -> {
                page.addContactToGroup(
                    page.groupId.replace("g", ""),
                    page.lastHistoryIsCall,
                    true,
                    page.groupName,
                    true,
                    page.selfMember.displayName
                )
            }
            23 -> {
                // The forward sheet opens only when messages are selected; their ids travel under
                // ARG_HISTORYIDS.
                if (page.forwardTargetIds.isNotEmpty()) {
                    val ids = page.forwardTargetIds
                    val sheet = ForwardBottomSheet().apply {
                        arguments = Bundle().apply { putStringArrayList("ARG_HISTORYIDS", ids) }
                    }
                    sheet.show(page.supportFragmentManager, "")
                }
            }
            24 -> {
                // 快捷回复面板
                val requestId = page.lastRequestId
                val callback = page
                val fragment = ShortCutDialogFragment().apply {
                    arguments = Bundle().apply { putString("arg_data_group_reply_shortcut", requestId) }
                }
                // The page itself is the shortcut callback and is set on the fragment before it is
                // shown.
                fragment.shortCutAdapter = callback
                fragment.show(page.supportFragmentManager, "")
            }
            25 -> {
                // 退出多选模式
                page.setMultiSelectMode(false)
            }
            26 -> {
                // 多选操作面板
                if (page.multiDeleteList.isNotEmpty()) {
                    val builder = AlertDialog.Builder(page)
                    val dialogView = View.inflate(page, R.layout.item_group_setting, null)
                    val dialog = AppUtils.createDialog(builder, dialogView)
                    dialogView.findViewById<LinearLayout>(R.id.layout_setting_root).visibility = View.GONE

                    val deleteOption = dialogView.findViewById<TextView>(R.id.option_other)
                    val selectedList = page.multiDeleteList
                    // The delete option is hidden only when at least one selected message was
                    // received rather than sent and canDeleteMessage() is false. A selection made
                    // up only of the user's own messages keeps the option visible.
                    var hasReceived = false
                    for (item in selectedList) {
                        if (!item.isSender) {
                            hasReceived = true
                            break
                        }
                    }
                    if (hasReceived && !page.canDeleteMessage()) {
                        deleteOption.visibility = View.GONE
                    } else {
                        deleteOption.visibility = View.VISIBLE
                    }
                    // Delete and share go to GroupDialogClickListener actions 7 and 8 with the
                    // dialog passed in, and cancel uses DialogDismissListener with action 1.
                    deleteOption.setOnClickListener(GroupDialogClickListener(page, dialog, 7))
                    dialogView.findViewById<TextView>(R.id.option_share).setOnClickListener(
                        GroupDialogClickListener(page, dialog, 8)
                    )
                    dialogView.findViewById<TextView>(R.id.option_cancel).setOnClickListener(
                        DialogDismissListener(dialog, 1)
                    )

                    val window = dialog.window
                    // The dialog sits at the bottom of the screen, and its decor view background
                    // is set through AppUtils with color 0 before it is shown.
                    window?.setGravity(Gravity.BOTTOM)
                    dialog.window?.decorView?.let { AppUtils.setBackgroundColor(it, 0) }
                    dialog.show()
                }
            }
            27 -> {
                // Actions 27 and 28 do the same thing.
                page.openGroupInfo()
            }
            28 -> {
                page.openGroupInfo()
            }
            else -> {
                // 跳转群流
                val extras = Bundle()
                extras.putString("KEY_GROUP", page.groupId)
                extras.putString("KEY_GROUP_NAME", page.groupName)
                extras.putString("KEY_GROUP_ICON", page.groupIcon)
                // The link extra is filled from the page's lastInput. After the stream page
                // starts, isFirstResume and autoScrollEnabled are set to true and isLoadingNewer
                // is cleared.
                extras.putString("KEY_GROUP_LINK", page.lastInput)
                ChatUtils.startActivityWithExtras(page, ActivityGroupStream::class.java, extras)
                page.isFirstResume = true
                page.autoScrollEnabled = true
                page.isLoadingNewer = false
            }
        }
    }
}
