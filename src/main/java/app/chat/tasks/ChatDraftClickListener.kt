/*
 * Stores a reply draft for one group chat and shows its preview. The listener is picked by the
 * `action` value given at construction. On click it toggles `btnToggle` and binds the matching
 * document, photo, video or call reply on `page`. It then writes the draft into `page.mMMKV` and
 * closes `dialog`. The `when` branches differ only in the bind method and the chat type code they
 * store.
 */
package app.chat.tasks

import app.databinding.*
import android.app.AlertDialog
import android.view.View
import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.websocket.response.Chat
import com.google.gson.Gson

class ChatDraftClickListener(
    private val page: ActivityGroupChatPage,
    private val chat: Chat,
    private val position: Int,
    private val isSender: Boolean,
    private val dialog: AlertDialog,
    private val action: Int
) : View.OnClickListener {
    /**
     * Any `action` outside 0, 1 or 2 falls to the call branch. For example, 3 or -1 both bind a
     * call reply.
     */
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                page.binding.btnToggle.performClick()
                page.bindDocumentReply(chat)
                // Each branch stores `draft_action` as 2. Keys end in `groupId`, so each group
                // keeps its own draft. For group 7 the key is "draft_action_g7".
                page.mMMKV.putInt("draft_action_g" + page.groupId, 2)
                // The document branch stores chat type code 0.
                page.mMMKV.putInt("draft_action_chat_type_g" + page.groupId, 0)
                // `position` and `isSender` are stored exactly as they were passed to the
                // constructor.
                page.mMMKV.putInt("draft_action_position_g" + page.groupId, position)
                page.mMMKV.putBoolean("draft_action_is_sender_g" + page.groupId, isSender)
                // The chat is stored as the string from Gson().toJson(chat); reading it back must
                // parse that same form.
                page.mMMKV.putString(
                    "draft_action_chat_g" + page.groupId,
                    Gson().toJson(chat)
                )
                // The dialog is dismissed only after every draft value has been written.
                dialog.dismiss()
            }

            1 -> {
                page.binding.btnToggle.performClick()
                page.bindPhotoReply(chat)
                page.mMMKV.putInt("draft_action_g" + page.groupId, 2)
                page.mMMKV.putInt("draft_action_chat_type_g" + page.groupId, 1)
                page.mMMKV.putInt("draft_action_position_g" + page.groupId, position)
                page.mMMKV.putBoolean("draft_action_is_sender_g" + page.groupId, isSender)
                page.mMMKV.putString(
                    "draft_action_chat_g" + page.groupId,
                    Gson().toJson(chat)
                )
                dialog.dismiss()
            }

            2 -> {
                page.binding.btnToggle.performClick()
                page.bindVideoReply(chat)
                page.mMMKV.putInt("draft_action_g" + page.groupId, 2)
                // The video branch stores type code 5, not its `action` value of 2.
                page.mMMKV.putInt("draft_action_chat_type_g" + page.groupId, 5)
                page.mMMKV.putInt("draft_action_position_g" + page.groupId, position)
                page.mMMKV.putBoolean("draft_action_is_sender_g" + page.groupId, isSender)
                page.mMMKV.putString(
                    "draft_action_chat_g" + page.groupId,
                    Gson().toJson(chat)
                )
                dialog.dismiss()
            }

            else -> {
                page.binding.btnToggle.performClick()
                page.bindCallReply(chat)
                page.mMMKV.putInt("draft_action_g" + page.groupId, 2)
                // The call branch stores type code 4.
                page.mMMKV.putInt("draft_action_chat_type_g" + page.groupId, 4)
                page.mMMKV.putInt("draft_action_position_g" + page.groupId, position)
                page.mMMKV.putBoolean("draft_action_is_sender_g" + page.groupId, isSender)
                page.mMMKV.putString(
                    "draft_action_chat_g" + page.groupId,
                    Gson().toJson(chat)
                )
                dialog.dismiss()
            }
        }
    }

}
