package database

import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Creates and drops the tables of the app's two Room databases: kind 1 the chat messages
 * (version 1), any other kind the recent chats (version 2, pin columns added by
 * RecentChatPinMigration). onOpened hands the opened database to its RoomDatabase, which starts
 * its invalidation tracker there.
 */
class SupportDatabaseCallback(
    database: RoomDatabase,
    private val kind: Int = 0,
    private val onOpened: (SupportSQLiteDatabase) -> Unit = {},
) :
    RoomOpenHelper.Delegate(if (kind == 1) 1 else 2) {

    private val table = if (kind == 1) "chat_msg_item" else "recent_chat_item"

    override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL(
            if (kind == 1) "CREATE TABLE IF NOT EXISTS `chat_msg_item` (`chatHistoryItem` TEXT NOT NULL, `historyId` TEXT NOT NULL, `toChatId` TEXT NOT NULL, `sendTime` INTEGER NOT NULL, PRIMARY KEY(`historyId`))"
            else "CREATE TABLE IF NOT EXISTS `recent_chat_item` (`mRecentChatItem` TEXT NOT NULL, `updateTime` INTEGER, `isPin` INTEGER NOT NULL DEFAULT(0), `pinTime` INTEGER, `fromChatId` TEXT NOT NULL, PRIMARY KEY(`fromChatId`))"
        )
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `$table`")
    }

    override fun onCreate(db: SupportSQLiteDatabase) {}

    override fun onOpen(db: SupportSQLiteDatabase) = onOpened(db)
}
