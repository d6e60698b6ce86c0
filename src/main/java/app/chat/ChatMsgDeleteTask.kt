package app.chat

import com.py.hichat.chat.ActivityChatPage

/**
 * 聊天消息删除任务。
 *
 * 该任务封装了删除单条聊天消息的数据库操作。
 *
 * @param page 持有聊天数据库实例的 Activity
 * @param msgId 需要删除的消息唯一 ID
 */
class ChatMsgDeleteTask(
    private val page: ActivityChatPage,
    private val msgId: String
) {

    /**
     * 执行聊天消息删除。
     *
     * 从本地数据库移除对应的消息记录。
     */
    fun run() {
        // 获取聊天消息数据库实例并删除指定 ID 的消息
        page.chatMsgDatabase.chatMsgDao.deleteById(msgId)
    }
}
