/*
 * Stores and reads chat messages in the chat_msg_item table through Room. Inserts go through an
 * EntityInsertAdapter of kind 0, which reads this class's typeConverters to turn each HistoryItem
 * into JSON, and getHistoryByChatId decodes that JSON with the same gson. Each write runs in its
 * own transaction, and all methods are blocking.
 */
package chatdb

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import chatdb.ChatMsgTypeConverter
import com.google.gson.reflect.TypeToken
import com.py.hichat.chat.room.chat_msg.ChatMsgDatabase
import com.py.hichat.websocket.response.HistoryItem

class ChatMsgDaoImpl(database: ChatMsgDatabase) : ChatMsgDao {

    private val __db: RoomDatabase
    private val __insertionAdapterOfChatMsgItem: EntityInsertAdapter
    /**
     * Public so EntityInsertAdapter can cast its owner to this class and write with the same gson
     * that getHistoryByChatId reads with.
     */
    val typeConverters: ChatMsgTypeConverter = ChatMsgTypeConverter()
    private val __preparedStmtOfDeleteByToChatId: ChatDeleteStatement
    private val __preparedStmtOfDeleteById: ChatDeleteStatement
    private val __preparedStmtOfDeleteAll: ChatDeleteStatement

    init {
        this.__db = database
        // Kind 0 selects the chat_msg_item insert SQL and bindings.
        this.__insertionAdapterOfChatMsgItem = EntityInsertAdapter(this, database, 0)
        this.__preparedStmtOfDeleteByToChatId = ChatDeleteStatement(database, 0)
        this.__preparedStmtOfDeleteById = ChatDeleteStatement(database, 1)
        this.__preparedStmtOfDeleteAll = ChatDeleteStatement(database, 2)
    }

    /**
     * An item whose historyId already exists replaces the old row, because the adapter's query is
     * INSERT OR REPLACE.
     */
    override fun insertItem(item: ChatMsgItem) {
        this.__db.assertNotSuspendingTransaction()
        this.__db.beginTransaction()
        try {
            this.__insertionAdapterOfChatMsgItem.insert(item)
            // Without this call, endTransaction rolls the insert back, so an exception from the
            // adapter leaves the table unchanged.
            this.__db.setTransactionSuccessful()
        } finally {
            this.__db.endTransaction()
        }
    }

    override fun deleteAll() {
        this.__db.assertNotSuspendingTransaction()
        val _stmt = this.__preparedStmtOfDeleteAll.acquire()
        try {
            this.__db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                this.__db.setTransactionSuccessful()
            } finally {
                this.__db.endTransaction()
            }
        } finally {
            // In the outer finally so the statement returns to its pool even when the delete or
            // the transaction throws.
            this.__preparedStmtOfDeleteAll.release(_stmt)
        }
    }

    override fun deleteByToChatId(toChatId: String?) {
        this.__db.assertNotSuspendingTransaction()
        val _stmt = this.__preparedStmtOfDeleteByToChatId.acquire()
        if (toChatId == null) {
            _stmt.bindNull(1)
        } else {
            _stmt.bindString(1, toChatId)
        }
        try {
            this.__db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                this.__db.setTransactionSuccessful()
            } finally {
                this.__db.endTransaction()
            }
        } finally {
            this.__preparedStmtOfDeleteByToChatId.release(_stmt)
        }
    }

    override fun deleteById(historyId: String?) {
        this.__db.assertNotSuspendingTransaction()
        val _stmt = this.__preparedStmtOfDeleteById.acquire()
        if (historyId == null) {
            _stmt.bindNull(1)
        } else {
            _stmt.bindString(1, historyId)
        }
        try {
            this.__db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                this.__db.setTransactionSuccessful()
            } finally {
                this.__db.endTransaction()
            }
        } finally {
            this.__preparedStmtOfDeleteById.release(_stmt)
        }
    }

    override fun getHistoryByChatId(toChatId: String?): ArrayList<ChatMsgItem> {
        // One bind slot; the statement is released in the finally below. A null toChatId binds
        // NULL, and `toChatId = NULL` is never true in SQL, so the list then comes back empty.
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM chat_msg_item WHERE toChatId = ?", 1)
        if (toChatId == null) {
            _statement.bindNull(1)
        } else {
            _statement.bindString(1, toChatId)
        }
        this.__db.assertNotSuspendingTransaction()
        val _cursor = query(this.__db, _statement, false, null)
        return try {
            // Positions are looked up once by name, so the loop does not depend on the column
            // order of SELECT *; a missing column throws IllegalArgumentException.
            val _cursorIndexOfChatHistoryItem = getColumnIndexOrThrow(_cursor, "chatHistoryItem")
            val _cursorIndexOfHistoryId = getColumnIndexOrThrow(_cursor, "historyId")
            val _cursorIndexOfToChatId = getColumnIndexOrThrow(_cursor, "toChatId")
            val _cursorIndexOfSendTime = getColumnIndexOrThrow(_cursor, "sendTime")
            // Sized from the row count so the list never regrows.
            val _result = ArrayList<ChatMsgItem>(_cursor.count)
            while (_cursor.moveToNext()) {
                val _tmp: String? = if (_cursor.isNull(_cursorIndexOfChatHistoryItem)) null else _cursor.getString(
                    _cursorIndexOfChatHistoryItem
                )
                // Decodes the JSON that EntityInsertAdapter wrote.
                val _tmpChatHistoryItem: HistoryItem =
                    typeConverters.gson.fromJson(_tmp, object : TypeToken<HistoryItem>() {}.type)
                val _tmpHistoryId: String? = if (_cursor.isNull(_cursorIndexOfHistoryId)) null else _cursor.getString(
                    _cursorIndexOfHistoryId
                )
                val _tmpToChatId: String? = if (_cursor.isNull(_cursorIndexOfToChatId)) null else _cursor.getString(
                    _cursorIndexOfToChatId
                )

                val _tmpSendTime = _cursor.getLong(_cursorIndexOfSendTime)

                // The `!!` throws NullPointerException when a row holds NULL in historyId or
                // toChatId.
                val _item = ChatMsgItem(_tmpChatHistoryItem, _tmpHistoryId!!, _tmpToChatId!!, _tmpSendTime)

                _result.add(_item)
            }
            _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }
}
