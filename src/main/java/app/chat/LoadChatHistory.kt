package app.chat

import chatdb.ChatMsgItem
import com.py.hichat.chat.ActivityChatPage
import com.py.hichat.websocket.response.HistoryItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util5.ChatUtils

/**
 * 加载历史聊天记录
 */
class LoadChatHistory(
    private val chatActivity: ActivityChatPage
) {

    /**
     * 加载和处理历史消息数据
     *
     * 处理流程：
     * 1. 在IO线程中加载历史消息
     * 2. 将ChatMsgItem中的HistoryItem放入消息列表
     * 3. 对消息进行排序
     * 4. 标记每个日期的第一条消息
     * 5. 在主线程中通知界面更新
     */
    suspend operator fun invoke() {

        // 在IO线程中加载历史消息
        val chatMsgMap: List<ChatMsgItem> = withContext(Dispatchers.IO) {
            // History is read off the main thread; after withContext the rest of the function
            // resumes on the caller's dispatcher, which then changes chatItems.
            loadUserHistory(chatActivity)
        }

        // 清空现有消息列表
        chatActivity.chatItems.clear()

        // 存储已显示过的日期
        val includeDateList: ArrayList<String> = ArrayList<String>()
        // 循环列表获取历史消息对象
        for (chatMsgItem in chatMsgMap) {
            // 添加历史基础数据项到消息列表
            val chatHistoryItem: HistoryItem = chatMsgItem.chatHistoryItem
            // chatItems was cleared above, so afterwards it holds only the loaded history, in load
            // order, until it is sorted.
            chatActivity.chatItems.add(chatHistoryItem)
        }

        // 排序消息列表
        chatActivity.chatItems.reverse()
        // 再按多个字段依次排序
        chatActivity.chatItems.sortWith(
            compareBy(
                HistoryItemSortKey.sendingPredicate,
                HistoryItemSortKey.sendFailPredicate,
                HistoryItemSortKey.sendTimeMapper,
                HistoryItemSortKey.notDateFirstPredicate
            )
        )

        // 标记每个日期的第一条消息
        for (j in chatActivity.chatItems.indices) {
            // This runs after both sorts, so "first of the day" follows the final display order. A
            // message with a null timestamp keeps its earlier sendTime and dateFirstItem.
            val createTime = chatActivity.chatItems[j].chat.sendTimestamp

            // 检查是否是新的一天的第一条消息
            if (createTime != null) {
                // 以时间戳字符串保存消息的发送时间
                chatActivity.chatItems[j].sendTime = createTime.toLong().toString()
                // Days are compared by their formatted text, so two timestamps that format to the
                // same short date share one separator.
                val dateStr = ChatUtils.formatShortDate(
                    createTime.toLong()
                )
                // 检查日期是否已显示过
                if (!includeDateList.contains(
                        dateStr
                    )) {
                    // 记录新日期
                    includeDateList.add(
                        dateStr
                    )
                    // 标记为日期首条消息，需要在UI中显示日期分隔
                    chatActivity.chatItems[j].isDateFirstItem = true
                } else {
                    // 普通消息不需要显示日期
                    chatActivity.chatItems[j].isDateFirstItem = false
                }
            }
        }

        // 通知适配器数据已更新
        chatActivity.runOnUiThread(
            ChatPageUpdater(
                chatActivity,
                5
            )
        )
    }
}
