/*
 * Deletes one stored chat message by its id through the group chat page's database DAO. It must be
 * called from a coroutine.
 */
package app.chat.tasks

import com.py.hichat.chat.group.ActivityGroupChatPage

class DeleteGroupMsgCoroutine(
    private val page: ActivityGroupChatPage,
    private val msgId: String
) {
    suspend fun invokeSuspend() {
        page.mChatMsgDatabase.chatMsgDao.deleteById(msgId)
    }
}
