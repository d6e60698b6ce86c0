/*
 * Deletes one chat message by id through the fragment's DAO, on the calling thread.
 */
package app.chat.tasks

class DeleteMsgTask(
    private val fragment: AssistantChatFragment,
    private val msgId: String,
) {
    fun delete() {
        val db = fragment.mChatMsgDatabase
        db.chatMsgDao.deleteById(msgId)
    }
}
