/*
 * Stores and reads recent-chat rows in a Room-backed SQLite table. The database, the two delete
 * statements, the converter and the insert adapter are lateinit, so they must be assigned before
 * any method runs. Otherwise the first access throws UninitializedPropertyAccessException. Each
 * write runs its statement inside a transaction. The read maps cursor columns into RecentChatRow
 * objects, turning the stored mRecentChatItem text back into a RecentChatItem through the
 * converter. Every method first calls assertNotSuspendingTransaction, so these calls block the
 * calling thread.
 */
package chat.recent

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import chatdb.ChatDeleteStatement
import chatdb.EntityInsertAdapter
import com.py.hichat.chat.room.recent_chat.RecentChatTypeConverter
import com.py.hichat.websocket.response.RecentChatItem

/**
 * Data Access Object for the recent_chat_item table. RecentChatDatabase_Impl fills the fields.
 */
class RecentChatDao {
    lateinit var database: RoomDatabase
    lateinit var deleteStatement: ChatDeleteStatement
    lateinit var deleteAllStatement: ChatDeleteStatement
    lateinit var converter: RecentChatTypeConverter
    lateinit var insertAdapter: EntityInsertAdapter

    fun deleteAll() {
        val db = database
        db.assertNotSuspendingTransaction()
        // setTransactionSuccessful is reached only when the delete returns normally, and
        // endTransaction runs either way. The outer finally hands stmt back even if it throws.
        val statement = deleteAllStatement
        val stmt = statement.acquire()
        try {
            db.beginTransaction()
            try {
                stmt.executeUpdateDelete()
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        } finally {
            statement.release(stmt)
        }
    }

    /**
     * Deletes the rows matched by the key that deleteStatement binds, using the same acquire,
     * transaction and release order as deleteAll.
     */
    fun deleteByKey(fromChatId: String?) {
        val db = database
        db.assertNotSuspendingTransaction()
        val statement = deleteStatement
        val stmt = statement.acquire()
        // Parameter indexes are one-based, and a null key is bound as SQL NULL rather than as a
        // string.
        if (fromChatId == null) {
            stmt.bindNull(1)
        } else {
            stmt.bindString(1, fromChatId)
        }
        try {
            db.beginTransaction()
            try {
                stmt.executeUpdateDelete()
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        } finally {
            statement.release(stmt)
        }
    }

    fun getRecentChats(): ArrayList<RecentChatRow> {
        // Pinned chats first (latest pin first), then the most recently updated
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM recent_chat_item ORDER BY isPin DESC, pinTime DESC, updateTime DESC", 0)
        val db = database
        db.assertNotSuspendingTransaction()
        // Passing false means the cursor is used directly and not copied first; it must be closed,
        // which the finally below does.
        val cursor: Cursor = query(db, statement, false, null)
        val list: ArrayList<RecentChatRow>
        try {
            // Column indexes are looked up once by name before the loop, and getColumnIndexOrThrow
            // throws if a column is absent, such as isPin or pinTime on a table the pin migration
            // has not altered.
            val itemIndex = getColumnIndexOrThrow(cursor, "mRecentChatItem")
            val updateTimeIndex = getColumnIndexOrThrow(cursor, "updateTime")
            val isPinIndex = getColumnIndexOrThrow(cursor, "isPin")
            val pinTimeIndex = getColumnIndexOrThrow(cursor, "pinTime")
            val fromChatIdIndex = getColumnIndexOrThrow(cursor, "fromChatId")
            // The list is sized to the row count up front, so adding rows does not make it grow.
            list = ArrayList(cursor.count)
            while (cursor.moveToNext()) {
                val recipeString: String? = if (cursor.isNull(itemIndex)) null else cursor.getString(itemIndex)
                // A NULL stored item makes the !! throw NullPointerException, which ends the read
                // after the finally has closed the cursor.
                val item: RecentChatItem = converter.stringToItem(recipeString!!)
                // NULL updateTime and pinTime values come back as null, not as 0.
                val updateTime = if (cursor.isNull(updateTimeIndex)) null else cursor.getLong(updateTimeIndex)
                // isPin is stored as an INTEGER, and any nonzero value reads as true: 1 gives
                // true, 0 gives false.
                val isPin = cursor.getInt(isPinIndex) != 0
                val pinTime = if (cursor.isNull(pinTimeIndex)) null else cursor.getLong(pinTimeIndex)
                val fromChatId: String? = if (cursor.isNull(fromChatIdIndex)) null else cursor.getString(fromChatIdIndex)
                // fromChatId must be non-null here, matching the non-null field on RecentChatRow.
                list.add(RecentChatRow(item, updateTime, isPin, pinTime, fromChatId!!))
            }
        } finally {
            // The cursor is closed before the query statement goes back to Room's pool, on both
            // the normal path and the exception path.
            cursor.close()
            statement.release()
        }
        return list
    }

    /**
     * The adapter converts and binds the row, and the transaction makes the insert all-or-nothing.
     */
    fun insertRecentChat(recentChat: RecentChatRow) {
        val db = database
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            insertAdapter.insert(recentChat)
            // setTransactionSuccessful is reached only if the insert returns normally, and
            // endTransaction runs either way.
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }
}
