/*
 * Adds the isPin and pinTime columns to recent_chat_item for the version range given to the
 * constructor, leaving existing rows unpinned.
 */
package chat.recent

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class RecentChatPinMigration(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // SQLite refuses to add a NOT NULL column unless it has a non-null default, so existing
        // rows get 0.
        db.execSQL("ALTER TABLE 'recent_chat_item' ADD COLUMN 'isPin' INTEGER NOT NULL DEFAULT(0)")
        db.execSQL("ALTER TABLE 'recent_chat_item' ADD COLUMN 'pinTime' INTEGER NULL")
    }
}
