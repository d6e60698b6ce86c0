package com.py.hichat.chat.room.recent_chat;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import chat.recent.RecentChatDao;
import chat.recent.RecentChatPinMigration;

/**
 * Room database for recent chats.
 */
public abstract class RecentChatDatabase extends RoomDatabase {
    public abstract RecentChatDao getRecentChatDao();

    public static RecentChatDatabase instance;
    /**
     * Created once at class load and shared.
     */
    public static final RecentChatPinMigration migration = new RecentChatPinMigration(1, 2);

    /**
     * The one database of the process, opened on first use; version 1 files gain the pin columns.
     */
    public static synchronized RecentChatDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), RecentChatDatabase.class, "recent_chat_database")
                    .addMigrations(migration).build();
        }
        return instance;
    }

    /** The older screens' name for {@link #getInstance}. */
    public static RecentChatDatabase getDatabase(Context context) {
        return getInstance(context);
    }

    private RecentChatItemDao recentChatItemDao;

    /** The older screens' DAO over the same recent_chat_item table. */
    public synchronized RecentChatItemDao recentChatItemDao() {
        if (recentChatItemDao == null) {
            recentChatItemDao = new RecentChatItemDao_Impl(this);
        }
        return recentChatItemDao;
    }
}
