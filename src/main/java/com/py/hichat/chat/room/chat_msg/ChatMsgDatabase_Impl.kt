package com.py.hichat.chat.room.chat_msg

import chatdb.ChatMsgDaoImpl
import database.SupportDatabaseCallback
import java.util.Collections
import app.db.h_2
import app.db.q_2
import app.db.w_2
import app.db2.a_2
import app.db2.c_2

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
public class ChatMsgDatabase_Impl : ChatMsgDatabase() {
  /**
   * Built on first access and reused afterwards; Kotlin's default lazy is synchronized, so
   * concurrent callers get the same DAO.
   */
  private val _chatMsgDao: Lazy<ChatMsgDaoImpl> = lazy {
    ChatMsgDaoImpl(this)
  }


  public override fun d(): q_2 {
    // Both maps stay empty, and "chat_msg_item" is the only table name passed.
    val shadowTablesMap = HashMap<String, String>(0)
    val _viewTables = HashMap<String, Set<String>>(0)
    return q_2(this, shadowTablesMap, _viewTables, "chat_msg_item")
  }

  public override fun e(config: h_2): c_2 {
    val _openCallback: w_2 = w_2(config, SupportDatabaseCallback(this, 1),
        "6eb07cf9b373320d96ab06eacda5c747", "4ec7ad49a15d14c2d91f17e5ccb0f785")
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
    // The DAO class is registered with an empty list of converter classes.
    _typeConvertersMap[ChatMsgDaoImpl::class.java] = Collections.emptyList()
    return _typeConvertersMap
  }

  public override fun getChatMsgDao(): ChatMsgDaoImpl = _chatMsgDao.value
}
