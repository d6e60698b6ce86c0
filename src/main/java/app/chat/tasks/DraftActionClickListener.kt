/*
 * On click, the listener binds the message as a file reply on the chat page, saves the draft
 * action state into prefs, and dismisses the dialog. Every pref key ends with the page's targetId,
 * so each conversation keeps its own draft state. The branch is chosen by actionType alone, and
 * that choice also fixes the activity cast. Note that putInt takes the value before the key here,
 * while putBoolean and putString take the key first.
 */
package app.chat.tasks

import android.app.AlertDialog
import android.view.View
import com.google.gson.Gson
import com.py.hichat.chat.ActivityChatPage
import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.websocket.response.Chat
import app.call.BaseActivity

// Stores the chosen draft action of a chat message and closes the dialog.
class DraftActionClickListener(
    val activity: BaseActivity,
    val chatMsg: Chat,
    val position: Int,
    val isRightSide: Boolean,
    val messageSize: String,
    val dialog: AlertDialog,
    val actionType: Int
) : View.OnClickListener {

    /**
     * Both `as` casts throw ClassCastException when the activity does not match actionType. A
     * group page must come with 0, and a one-to-one page with any other value.
     */
    override fun onClick(view: View?) {
        when (actionType) {

            // In the group branch, keys carry a "_g" prefix before targetId and actionButton is
            // clicked before the reply is bound.
            0 -> {
                val currentGroupChatActivity = activity as ActivityGroupChatPage
                currentGroupChatActivity.layoutBinding.actionButton.performClick()
                currentGroupChatActivity.bindFileReply(chatMsg)
                // Both the action key and the chat-type key get the constant 2, whatever the
                // message is.
                currentGroupChatActivity.prefs().putInt(2, "draft_action_g" + currentGroupChatActivity.targetId)
                currentGroupChatActivity.prefs().putInt(2, "draft_action_chat_type_g${currentGroupChatActivity.targetId}")
                currentGroupChatActivity.prefs().putInt(position, "draft_action_position_g" + currentGroupChatActivity.targetId)
                currentGroupChatActivity.prefs().putBoolean("draft_action_is_sender_g" + currentGroupChatActivity.targetId, isRightSide)
                currentGroupChatActivity.prefs().putString("draft_action_file_size_g${currentGroupChatActivity.targetId}", messageSize)
                // The whole Chat object is kept as a Gson JSON string under the chat key.
                currentGroupChatActivity.prefs().putString("draft_action_chat_g" + currentGroupChatActivity.targetId, Gson().toJson(chatMsg))
                dialog.dismiss()
            }

            else -> {
                // In the one-to-one branch, the same keys carry "_u" and actionButton is not
                // clicked.
                val currentChatActivity = activity as ActivityChatPage
                currentChatActivity.bindFileReply(chatMsg)
                currentChatActivity.prefs().putInt(2, "draft_action_u" + currentChatActivity.targetId)
                currentChatActivity.prefs().putInt(2, "draft_action_chat_type_u${currentChatActivity.targetId}")
                currentChatActivity.prefs().putInt(position, "draft_action_position_u" + currentChatActivity.targetId)
                currentChatActivity.prefs().putBoolean("draft_action_is_sender_u" + currentChatActivity.targetId, isRightSide)
                currentChatActivity.prefs().putString("draft_action_file_size_u${currentChatActivity.targetId}", messageSize)
                currentChatActivity.prefs().putString("draft_action_chat_u" + currentChatActivity.targetId, Gson().toJson(chatMsg))
                dialog.dismiss()
            }
        }
    }
}
