/*
 * Supplies Room with insert SQL and column bindings for two tables, picking both from `kind`. Room
 * compiles the string from createQuery and calls bind for each entity, so the positions used in
 * bind must follow the column order in that query.
 */
package chatdb

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import chat.recent.RecentChatDao
import chat.recent.RecentChatRow

// kind 0 inserts chat_msg_item rows for a ChatMsgDaoImpl owner, any other kind inserts recent_chat_item rows for a RecentChatDao owner
class EntityInsertAdapter(private val owner: Any, database: RoomDatabase, private val kind: Int) :
    EntityInsertionAdapter<Any>(database) {

    /**
     * INSERT OR REPLACE makes a row with an existing primary key (historyId for chat_msg_item)
     * replace the old one instead of failing.
     */
    override fun createQuery(): String =
        when (kind) {
            0 -> "INSERT OR REPLACE INTO `chat_msg_item` (`chatHistoryItem`,`historyId`,`toChatId`,`sendTime`) VALUES (?,?,?,?)"
            else -> "INSERT OR REPLACE INTO `recent_chat_item` (`mRecentChatItem`,`updateTime`,`isPin`,`pinTime`,`fromChatId`) VALUES (?,?,?,?,?)"
        }

    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        when (kind) {
            0 -> {
                // Both casts throw ClassCastException when the entity or owner does not match
                // kind.
                val item = entity as ChatMsgItem
                val converters = (owner as ChatMsgDaoImpl).typeConverters
                // Uses the owner DAO's gson, the same instance ChatMsgDaoImpl reads this column
                // back with.
                val _tmp = converters.gson.toJson(item.chatHistoryItem)
                if (_tmp == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, _tmp)
                }
                val historyId = item.historyId
                if (historyId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, historyId)
                }
                val toChatId = item.toChatId
                if (toChatId == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, toChatId)
                }
                // sendTime is a primitive Long, so it is always bound as a value.
                statement.bindLong(4, item.sendTime)
            }
            else -> {
                val item = entity as RecentChatRow
                val converter = (owner as RecentChatDao).converter
                val _tmp = converter.itemToString(item.mRecentChatItem)
                if (_tmp == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, _tmp)
                }
                val updateTime = item.updateTime
                // A null updateTime or pinTime is stored as NULL, not 0.
                if (updateTime == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindLong(2, updateTime)
                }
                // SQLite has no boolean type, so isPin is stored as 1 or 0.
                val _tmp_1 = if (item.isPin) 1L else 0L
                statement.bindLong(3, _tmp_1)
                val pinTime = item.pinTime
                if (pinTime == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindLong(4, pinTime)
                }
                val fromChatId = item.fromChatId
                if (fromChatId == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, fromChatId)
                }
            }
        }
    }
}
