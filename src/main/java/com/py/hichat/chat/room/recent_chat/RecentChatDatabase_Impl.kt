/*
 * Room database implementation for the single table recent_chat_item, built the same way as the
 * chat message database. createOpenHelper wraps a SupportDatabaseCallback in a RoomOpenHelper
 * whose lambda hands its argument to internalInitInvalidationTracker, and that tracker watches
 * recent_chat_item. Unlike a DAO built through its constructor, RecentChatDao is built empty on
 * the first getRecentChatDao call and its converter, database, insert adapter and two delete
 * statements are assigned before it is returned. The same instance is reused after that, and
 * clearAllTables empties the table in one transaction.
 */
package com.py.hichat.chat.room.recent_chat

import chat.recent.RecentChatDao
import chatdb.EntityInsertAdapter
import chatdb.ChatDeleteStatement
import database.SupportDatabaseCallback
import java.util.Collections
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
public class RecentChatDatabase_Impl : RecentChatDatabase() {
  /**
   * Every field is assigned inside the lazy block before the DAO is returned, so a caller never
   * receives a partly filled DAO. Kotlin's default lazy is synchronized, so only one instance is
   * ever built.
   */
  private val _recentChatDao: Lazy<RecentChatDao> = lazy {
    // The DAO's fields are filled in here one by one
    val dao = RecentChatDao()
    dao.converter = RecentChatTypeConverter()
    dao.database = this
    // Both delete statements are ChatDeleteStatement objects on this database, told apart only by
    // the integer argument.
    dao.insertAdapter = EntityInsertAdapter(dao, this, 1)
    dao.deleteStatement = ChatDeleteStatement(this, 3)
    dao.deleteAllStatement = ChatDeleteStatement(this, 4)
    dao
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val shadowTablesMap = HashMap<String, String>(0)
    val _viewTables = HashMap<String, Set<String>>(0)
    // The shadow-table map and the view map are empty, so the tracker only reports changes to
    // recent_chat_item.
    return InvalidationTracker(this, shadowTablesMap, _viewTables, "recent_chat_item")
  }

  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback: RoomOpenHelper = RoomOpenHelper(config, SupportDatabaseCallback(this, 0) { internalInitInvalidationTracker(it) },
        "f7eaf715954566da26cfdc230355bda3", "1a1467be50c6bd11ac29bf5a375692a4")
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
    // RecentChatDao maps to an empty list, so no converter instances are taken from the builder
    // for it. Its converter is the one created in the lazy block.
    _typeConvertersMap[RecentChatDao::class.java] = Collections.emptyList()
    return _typeConvertersMap
  }

  public override fun getRecentChatDao(): RecentChatDao = _recentChatDao.value

  public override fun clearAllTables() {
    // Room's assertNotMainThread throws when this runs on the main thread.
    assertNotMainThread()
    val _db = openHelper.writableDatabase
    try {
      // The delete commits only once setTransactionSuccessful runs; endTransaction in finally
      // rolls it back if execSQL throws.
      beginTransaction()
      _db.execSQL("DELETE FROM `recent_chat_item`")
      setTransactionSuccessful()
    } finally {
      endTransaction()
    }
  }
}
