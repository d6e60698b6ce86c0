/*
 * Room database holding media file records; its only DAO accessor is getMediaFileDao, and it
 * declares shared static instance and lock fields.
 */
package com.melvora.data.database;

import mediadb.MediaFileDao;

import androidx.room.RoomDatabase;

public abstract class MediaFileDatabase extends RoomDatabase {
    public static volatile MediaFileDatabase instance;
    public static final Object lock = new Object();

    public abstract MediaFileDao getMediaFileDao();
}
