package app.chat.tasks

import android.app.AlertDialog
import android.view.View
import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.websocket.response.Chat
import com.google.gson.Gson

/**
 * Each action binds a different reply kind but saves the same draft keys; the else branch handles
 * every action above 2.
 */
class ChatDraftClickListener(
    private val page: ActivityGroupChatPage,
    private val chat: Chat,
    private val position: Int,
    private val isSender: Boolean,
    private val dialog: AlertDialog,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                page.binding.btnToggle.performClick()
                page.bindDocumentReply(chat)
                // Keys end with groupId, so each group keeps its own draft; draft_action is always
                // 2 from this listener.
                page.mmkv.putInt(2, "draft_action_g" + page.groupId)
                // Stored chat type per action: 0 gives 0, 1 gives 1, 2 gives 5, anything else
                // gives 4.
                page.mmkv.putInt(0, "draft_action_chat_type_g" + page.groupId)
                page.mmkv.putInt(position, "draft_action_position_g" + page.groupId)
                page.mmkv.putBoolean("draft_action_is_sender_g" + page.groupId, isSender)
                // The chat is stored as the string from Gson().toJson(chat); reading it back must
                // parse that same form.
                page.mmkv.putString(
                    "draft_action_chat_g" + page.groupId,
                    Gson().toJson(chat)
                )
                // The dialog closes only after all draft keys are written.
                dialog.dismiss()
            }

            1 -> {
                page.binding.btnToggle.performClick()
                page.bindPhotoReply(chat)
                page.mmkv.putInt(2, "draft_action_g" + page.groupId)
                page.mmkv.putInt(1, "draft_action_chat_type_g" + page.groupId)
                page.mmkv.putInt(position, "draft_action_position_g" + page.groupId)
                page.mmkv.putBoolean("draft_action_is_sender_g" + page.groupId, isSender)
                page.mmkv.putString(
                    "draft_action_chat_g" + page.groupId,
                    Gson().toJson(chat)
                )
                dialog.dismiss()
            }

            2 -> {
                page.binding.btnToggle.performClick()
                page.bindVideoReply(chat)
                page.mmkv.putInt(2, "draft_action_g" + page.groupId)
                page.mmkv.putInt(5, "draft_action_chat_type_g" + page.groupId)
                page.mmkv.putInt(position, "draft_action_position_g" + page.groupId)
                page.mmkv.putBoolean("draft_action_is_sender_g" + page.groupId, isSender)
                page.mmkv.putString(
                    "draft_action_chat_g" + page.groupId,
                    Gson().toJson(chat)
                )
                dialog.dismiss()
            }

            else -> {
                page.binding.btnToggle.performClick()
                page.bindCallReply(chat)
                page.mmkv.putInt(2, "draft_action_g" + page.groupId)
                page.mmkv.putInt(4, "draft_action_chat_type_g" + page.groupId)
                page.mmkv.putInt(position, "draft_action_position_g" + page.groupId)
                page.mmkv.putBoolean("draft_action_is_sender_g" + page.groupId, isSender)
                page.mmkv.putString(
                    "draft_action_chat_g" + page.groupId,
                    Gson().toJson(chat)
                )
                dialog.dismiss()
            }
        }
    }

}
