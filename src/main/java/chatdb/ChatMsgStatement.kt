package chatdb

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/**
 * The chat_msg_item deletes of ChatMsgDaoImpl: kind 0 by chat, 1 by message, any other kind all
 * rows.
 */
class ChatMsgStatement(database: RoomDatabase, private val kind: Int) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = when (kind) {
        0 -> "DELETE FROM chat_msg_item WHERE toChatId = ?"
        1 -> "DELETE FROM chat_msg_item WHERE historyId = ?"
        else -> "DELETE FROM chat_msg_item"
    }
}
