package com.py.hichat.chat.room.chat_msg;

import chatdb.MessageClickListener;

import dbhelper.ChatDatabaseHelper;

import androidx.room.RoomDatabase;

/**
 * Room database for chat messages; only the DAO accessor is declared here.
 */
public abstract class ChatMsgDatabase extends RoomDatabase {
    public abstract MessageClickListener getChatMsgDao();
    /**
     * Built once when the class loads and shared by every caller of this class.
     */
    public static final ChatDatabaseHelper workerPool = new ChatDatabaseHelper(4);

    public static ChatMsgDatabase instance;
}
