/*
 * Handles a click that saves a chat item as a draft. caseId selects the preview callback and the
 * draft type code: 0 gives file and 3, 1 gives audio and 4, 2 gives video and 5, 3 gives post and
 * 0, and anything else gives image and 1. saveDraft first shows the preview and then writes every
 * draft field to mmkv. Each key is suffixed with the chat id, so a chat keeps one draft,
 * overwritten on each save, and the dialog closes last.
 */
package app.chat

import android.app.AlertDialog
import android.view.View
import com.google.gson.Gson
import com.py.hichat.chat.ActivityChatPage
import com.py.hichat.websocket.response.Chat

class DraftActionClickListener(
    private val page: ActivityChatPage,
    private val chat: Chat,
    private val position: Int,
    private val isSender: Boolean,
    private val dialog: AlertDialog,
    private val caseId: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (caseId) {
            0 -> saveDraft(3, page::showFileDraft)
            1 -> saveDraft(4, page::showAudioDraft)
            2 -> saveDraft(5, page::showVideoDraft)
            3 -> saveDraft(0, page::showPostDraft)
            else -> saveDraft(1, page::showImageDraft)
        }
    }

    private fun saveDraft(draftType: Int, callback: (Chat) -> Unit) {
        callback.invoke(chat)
        // The constant 2 is stored first under the action key. Type, position, sender flag and
        // payload follow under keys sharing the same chat suffix.
        page.mmkv.saveInt(2, "draft_action_u" + page.chatId)
        page.mmkv.saveInt(draftType, "draft_action_chat_type_u" + page.chatId)
        page.mmkv.saveInt(
            position,
            "draft_action_position_u" + page.chatId
        )
        page.mmkv.saveBoolean(
            "draft_action_is_sender_u" + page.chatId,
            isSender
        )
        // The whole Chat is stored as Gson JSON, so the draft can be rebuilt by deserializing the
        // string.
        page.mmkv.saveString(
            "draft_action_chat_u" + page.chatId,
            Gson().toJson(chat)
        )
        dialog.dismiss()
    }
}
