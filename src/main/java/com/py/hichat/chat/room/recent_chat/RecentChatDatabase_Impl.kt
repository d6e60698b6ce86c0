package com.py.hichat.chat.room.recent_chat

import app.playback.PlaybackTaskList
import chat.recent.RecentChatDao
import chatdb.EntityInsertAdapter
import chatdb.StatementAdapter
import database.SupportDatabaseCallback
import java.util.Collections
import app.db.h_2
import app.db.q_2
import app.db.w_2
import app.db2.a_2
import app.db2.c_2

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
public class RecentChatDatabase_Impl : RecentChatDatabase() {
  /**
   * Every field is set before the DAO is returned, so no caller of getRecentChatDao sees a partly
   * filled instance. The synchronized lazy block runs only once.
   */
  private val _recentChatDao: Lazy<RecentChatDao> = lazy {
    // The DAO's fields are filled in here one by one
    val dao = RecentChatDao()
    dao.converters = PlaybackTaskList(11)
    dao.db = this
    dao.insertAdapter = EntityInsertAdapter(dao, this, 1)
    dao.firstStatement = StatementAdapter(this, 3)
    dao.secondStatement = StatementAdapter(this, 4)
    dao
  }


  public override fun d(): q_2 {
    val shadowTablesMap = HashMap<String, String>(0)
    val _viewTables = HashMap<String, Set<String>>(0)
    // Both maps stay empty, and "recent_chat_item" is the only table name passed.
    return q_2(this, shadowTablesMap, _viewTables, "recent_chat_item")
  }

  public override fun e(config: h_2): c_2 {
    // Unlike the chat message database, this SupportDatabaseCallback is built without the second
    // argument.
    val _openCallback: w_2 = w_2(config, SupportDatabaseCallback(this),
        "f7eaf715954566da26cfdc230355bda3", "1a1467be50c6bd11ac29bf5a375692a4")
    val _sqliteConfig: a_2 = a_2(config.a,
        config.b, _openCallback,
        /* useNoBackupDirectory */ false,
        /* allowDataLossOnRecovery */ false)
    return config.c.c(_sqliteConfig)
  }

  public override fun f(autoMigrationSpecs: LinkedHashMap<*, *>): List<*> = ArrayList<Any>()

  public override fun h(): Set<*> = HashSet<Any>()

  public override fun i(): Map<*, *> {
    val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap()
    _typeConvertersMap[RecentChatDao::class.java] = Collections.emptyList()
    return _typeConvertersMap
  }

  public override fun getRecentChatDao(): RecentChatDao = _recentChatDao.value
}
