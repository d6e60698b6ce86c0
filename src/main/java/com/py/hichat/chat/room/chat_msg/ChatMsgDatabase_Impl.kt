/*
 * Room database implementation for the single table chat_msg_item. createOpenHelper wraps a
 * SupportDatabaseCallback in a RoomOpenHelper and passes it to the configured SQLite helper
 * factory. The callback's lambda hands its argument to internalInitInvalidationTracker, and the
 * tracker built in createInvalidationTracker watches chat_msg_item. The DAO is built from this
 * database on the first getChatMsgDao call and reused after that. No auto-migrations or migration
 * specs are declared.
 */
package com.py.hichat.chat.room.chat_msg

import chatdb.ChatMsgDaoImpl
import database.SupportDatabaseCallback
import java.util.Collections
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
public class ChatMsgDatabase_Impl : ChatMsgDatabase() {
  /**
   * Kotlin's default lazy is synchronized, so concurrent first calls still build only one
   * ChatMsgDaoImpl.
   */
  private val _chatMsgDao: Lazy<ChatMsgDaoImpl> = lazy {
    ChatMsgDaoImpl(this)
  }


  public override fun createInvalidationTracker(): InvalidationTracker {
    val shadowTablesMap = HashMap<String, String>(0)
    val _viewTables = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, shadowTablesMap, _viewTables, "chat_msg_item")
  }

  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // RoomOpenHelper checks these two strings against the identity hash stored in the opened
    // database file.
    val _openCallback: RoomOpenHelper = RoomOpenHelper(config, SupportDatabaseCallback(this, 1) { internalInitInvalidationTracker(it) },
        "6eb07cf9b373320d96ab06eacda5c747", "4ec7ad49a15d14c2d91f17e5ccb0f785")
    val _sqliteConfig = SupportSQLiteOpenHelper.Configuration(config.context,
        config.name, _openCallback,
        /* useNoBackupDirectory */ false,
        /* allowDataLossOnRecovery */ false)
    return config.sqliteOpenHelperFactory.create(_sqliteConfig)
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = ArrayList()

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = HashSet()

  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap()
    // The DAO class maps to an empty list, so no type converter instances have to be supplied for
    // it.
    _typeConvertersMap[ChatMsgDaoImpl::class.java] = Collections.emptyList()
    return _typeConvertersMap
  }

  public override fun getChatMsgDao(): ChatMsgDaoImpl = _chatMsgDao.value

  public override fun clearAllTables() {
    // Room's assertNotMainThread throws if this runs on the main thread.
    assertNotMainThread()
    val _db = openHelper.writableDatabase
    try {
      // The delete is kept only if setTransactionSuccessful is reached; endTransaction in finally
      // rolls it back when execSQL throws.
      beginTransaction()
      _db.execSQL("DELETE FROM `chat_msg_item`")
      setTransactionSuccessful()
    } finally {
      endTransaction()
    }
  }
}
