package com.py.hichat.chat.room.recent_chat;

import chat.recent.RecentChatPinMigration;
import chat.recent.RecentChatDao;

import dbhelper.ChatDatabaseHelper;

import androidx.room.RoomDatabase;

/**
 * Room database for recent chats.
 */
public abstract class RecentChatDatabase extends RoomDatabase {
    public abstract RecentChatDao getRecentChatDao();

    /**
     * Separate helper, built with 13, not the one in ChatMsgDatabase.
     */
    public static final ChatDatabaseHelper workerPool = new ChatDatabaseHelper(13);

    public static RecentChatDatabase instance;
    /**
     * Created once at class load and shared.
     */
    public static final RecentChatPinMigration migration = new RecentChatPinMigration(1, 2);
}
