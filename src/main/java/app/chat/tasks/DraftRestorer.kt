package app.chat.tasks

import com.google.gson.Gson
import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.websocket.response.Chat
import com.py.hichat.websocket.response.HistoryItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Shows the newest page of history in place of the old list, then brings back the reply or edit
 * bar saved for this group under the draft_action keys.
 */
internal suspend fun DraftRestorer(page: ActivityGroupChatPage, items: ArrayList<HistoryItem>) {
    // Date headers, the read receipt and the local copy are done off the main thread.
    withContext(Dispatchers.IO) { HistoryItemsProcessor(page, items).run() }
    if (page.isFinishing) return
    page.chatHistory.clear()
    page.chatHistory.addAll(items)
    page.runOnUiThread(GroupChatUiRunnable(page, 10))

    val action = page.mMMKV.decodeInt("draft_action_g" + page.groupId, 0)
    val json = page.mMMKV.decodeString("draft_action_chat_g" + page.groupId)
    if (action == 0 || json.isNullOrEmpty()) return
    val chat = Gson().fromJson(json, Chat::class.java)
    // 1 is an edit of an own message; 2 a reply, whose bar depends on the kind of message.
    if (action == 1) {
        page.showDraftReply(chat)
    } else {
        when (page.mMMKV.decodeInt("draft_action_chat_type_g" + page.groupId, 0)) {
            0 -> page.bindDocumentReply(chat)
            1 -> page.bindPhotoReply(chat)
            5 -> page.bindVideoReply(chat)
            else -> page.bindCallReply(chat)
        }
    }
}
