package chatdb

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/**
 * The deletes of the two databases' DAOs. chat_msg_item: kind 0 by chat, 1 by message, 2 all rows;
 * recent_chat_item: kind 3 by chat, any other kind all rows.
 */
class ChatDeleteStatement(database: RoomDatabase, private val kind: Int) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = when (kind) {
        0 -> "DELETE FROM chat_msg_item WHERE toChatId = ?"
        1 -> "DELETE FROM chat_msg_item WHERE historyId = ?"
        2 -> "DELETE FROM chat_msg_item"
        3 -> "DELETE FROM recent_chat_item WHERE fromChatId = ?"
        else -> "DELETE FROM recent_chat_item"
    }
}
