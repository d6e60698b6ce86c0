package chatdb

/**
 * Data access for the chat_msg_item table: the messages of every chat kept on the device, keyed by
 * historyId, with toChatId naming the chat ("u" or "g" plus its id).
 */
interface ChatMsgDao {
    fun insertItem(item: ChatMsgItem)
    fun deleteByToChatId(toChatId: String?)
    fun deleteById(historyId: String?)
    fun getHistoryByChatId(toChatId: String?): ArrayList<ChatMsgItem>
    /** Empties the table (log out, clearing the app's data). */
    fun deleteAll()
}
