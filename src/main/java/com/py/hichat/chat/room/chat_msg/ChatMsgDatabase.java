/*
 * Room database for chat messages whose DAO is reached through a single lazily built instance
 * stored in the file "chat_msg_database".
 */
package com.py.hichat.chat.room.chat_msg;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import chatdb.ChatMsgDao;

public abstract class ChatMsgDatabase extends RoomDatabase {
    public abstract ChatMsgDao getChatMsgDao();

    public static ChatMsgDatabase instance;

    /**
     * The one database of the process, opened on first use.
     */
    public static synchronized ChatMsgDatabase getInstance(Context context) {
        // The method is synchronized, so concurrent first callers cannot build two databases.
        if (instance == null) {
            // Uses the application context so the cached instance never holds an Activity alive.
            instance = Room.databaseBuilder(context.getApplicationContext(), ChatMsgDatabase.class, "chat_msg_database").build();
        }
        return instance;
    }
}
