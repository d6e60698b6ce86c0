/*
 * Handles a tap on one entry of a group chat message dialog: the action code picks what runs
 * against the chat's historyId, and every branch dismisses the dialog afterwards. Several codes
 * share one behaviour, so the groups below list them together.
 */
package app.chat.tasks

import android.app.AlertDialog
import android.view.View
import app.chat.util2.GroupChatUtils
import app.chatmessage.ChatMessageHelper
import app.util5.MediaHelperHolder
import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.websocket.enum_.EnumChatType
import com.py.hichat.websocket.response.Chat
import app.util5.AppUtils

class ChatMenuClickListener(
    private val page: ActivityGroupChatPage,
    private val chat: Chat,
    private val dialog: AlertDialog,
    private val action: Int
) : View.OnClickListener {
    // Any action outside 0..21 copies the message text
    constructor(chat: Chat, page: ActivityGroupChatPage, dialog: AlertDialog) : this(page, chat, dialog, 22)

    override fun onClick(it: View) {
        val dlg = dialog
        val pageRef = page
        val chatRef = chat
        when (action) {
            0, 4, 10, 14, 18 -> {
                GroupChatUtils.fetchPinHistory(pageRef, chatRef.historyId)
                dlg.dismiss()
            }
            1, 5, 11, 15, 19 -> {
                GroupChatUtils.fetchPinHistoryDetail(pageRef, chatRef.historyId)
                dlg.dismiss()
            }
            2 -> {
                // Only code 2 clears forwardMode before loading; codes 6, 8, 12, 16 and 20 make
                // the same load with true but leave forwardMode as it was.
                pageRef.forwardMode = false
                pageRef.loadMessagesAt(chatRef.historyId, true)
                dlg.dismiss()
            }
            3, 7, 9, 13, 17, 21 -> {
                // These codes differ from the 6/8/12/16/20 branch only in passing false as the
                // second argument.
                pageRef.loadMessagesAt(chatRef.historyId, false)
                dlg.dismiss()
            }
            6, 8, 12, 16, 20 -> {
                pageRef.loadMessagesAt(chatRef.historyId, true)
                dlg.dismiss()
            }
            else -> {
                // For the four SRV/CLI user and group V2 chat types, the text goes through
                // parseChatContent and its text field is copied; any other chat type has its text
                // run through AppUtils.decrypt instead.
                val rawText = if (chatRef.chatType != EnumChatType.SRV_USER_SEND_V2.type && chatRef.chatType != EnumChatType.CLI_USER_SEND_V2.type && chatRef.chatType != EnumChatType.SRV_GROUP_SEND_V2.type && chatRef.chatType != EnumChatType.CLI_GROUP_SEND_V2.type) AppUtils.decrypt(chatRef.text) else ChatMessageHelper.parseChatContent(chatRef.text).text
                MediaHelperHolder.helper.copyToClipboard(pageRef, rawText)
                dlg.dismiss()
            }
        }
    }
}
