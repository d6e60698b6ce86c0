package app.chat.tasks

import android.view.View
import app.audio.ChatHelper
import com.py.hichat.base.ResponseBean
import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.chat.group.ActivityGroupStream
import com.py.hichat.models.LoginInfoData
import com.py.hichat.util.UtilSavedSettings
import com.py.hichat.websocket.response.HistoryItem
import com.py.hichat.websocket.response.ResponseMsgMultiDelete

/**
 * Posts a group server reply to its page on the UI thread, selected by [kind]: 12 removes the items
 * of a multi-delete from the group chat page and reloads its newest messages, 13 shows the error
 * of a failed member-list request on the group chat page, 14 removes the items of the user's own
 * multi-delete from the group stream, 15 shows a message that arrived in the group stream. These
 * were kinds 12 to 15 of the R8-merged app.camera.capture.CaptureDispatchTask, which stays out of
 * the build.
 */
class GroupMessageUiTask(val kind: Int, val target: Any?, val argument: Any?) : Runnable {
    override fun run() {
        when (kind) {
            12 -> {
                val act = argument as ActivityGroupChatPage
                val delMsgHisInfo =
                    (target as ResponseMsgMultiDelete).targetArray
                // A null target array removes nothing and also skips reloading the latest
                // messages.
                if (delMsgHisInfo != null) {
                    for (item in delMsgHisInfo) {
                        act.removeHistoryItem(item)
                    }
                    act.loadLatestMessages()
                }
            }

            13 -> {
                val responseBean = argument as ResponseBean
                val act = target as ActivityGroupChatPage
                val tip = act.getString(responseBean.strRes)
                act.showToast(tip)
            }

            14 -> {
                val stream = argument as ActivityGroupStream
                val tartarray =
                    (target as ResponseMsgMultiDelete).targetArray
                if (tartarray != null) {
                    for (item in tartarray) {
                        stream.removeHistoryItem(item)
                    }
                }
            }

            15 -> {
                val stream = target as ActivityGroupStream
                val result = argument as HistoryItem

                stream.mGroupStreamChatMsgRecyclerViewAdapter.notifyItemInserted(stream.historyList.size)
                if (UtilSavedSettings.isEnableGroupSound2) {
                    val senderName = ChatHelper.formatSenderName(result, "u", "")
                    // The sent sound plays when the sender matches the logged-in member id, and
                    // the received sound otherwise. A player that is already playing is not
                    // restarted.
                    if (senderName == LoginInfoData.memberId) {
                        if (!stream.mPlayerSent.isPlaying) {
                            stream.mPlayerSent.start()
                        }
                    } else {
                        if (!stream.mPlayerReceive.isPlaying) {
                            stream.mPlayerReceive.start()
                        }
                    }
                }

                // An empty history skips both the scroll and the unread indicator.
                if (stream.historyList.size > 0) {
                    if (stream.isReadReceiptEnabled) {
                        stream.mBinding.emojiLayout.visibility = View.GONE
                        // Index size - 1 is the last item, so the list scrolls to the newest
                        // message.
                        stream.mBinding.messageList.scrollToPosition(stream.historyList.size - 1)
                    } else {
                        if (stream.countUnreadMessages() > 0) {
                            stream.mBinding.statusText.setText(stream.countUnreadMessages().toString())
                            stream.mBinding.statusText.visibility = View.VISIBLE
                        } else {
                            stream.mBinding.statusText.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }
}
