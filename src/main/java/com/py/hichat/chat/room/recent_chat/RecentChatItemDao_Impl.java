/*
 * Persists recent-chat entries in the `recent_chat_item` SQLite table through Room, turning each
 * entity's chat item to and from a string column with one converter instance. Writes go through
 * precompiled insert and delete statements, each run inside its own transaction, while reads build
 * pooled queries and map cursor rows back into entities. The insert adapter and the shared delete
 * statements are created once in the constructor and reused on every call.
 */
package com.py.hichat.chat.room.recent_chat;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.py.hichat.websocket.response.RecentChatItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RecentChatItemDao_Impl implements RecentChatItemDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RecentChatItemEntity> __insertionAdapterOfRecentChatItemEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteItemById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllItemData;

  // The single converter both encodes the item column in `bind` and decodes it in the two read
  // methods, so its string form must round-trip.
  private final RecentChatTypeConverter __recentChatTypeConverter = new RecentChatTypeConverter();

  public RecentChatItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentChatItemEntity = new EntityInsertionAdapter<RecentChatItemEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a write with the same key as a stored row overwrite that row instead of
        // failing, so repeated inserts act as upserts.
        return "INSERT OR REPLACE INTO `recent_chat_item` (`mRecentChatItem`,`updateTime`,`fromChatId`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentChatItemEntity value) {
        final String _tmp;
        // The converter may return null, which is stored as SQL NULL rather than an empty string.
        _tmp = __recentChatTypeConverter.itemToString(value.getMRecentChatItem());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        // Boxed Long and String fields are checked so that a null value becomes NULL instead of
        // throwing on unboxing.
        if (value.getUpdateTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getUpdateTime());
        }
        if (value.getFromChatId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFromChatId());
        }
      }
    };
    this.__preparedStmtOfDeleteItemById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM recent_chat_item WHERE fromChatId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllItemData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM recent_chat_item";
        return _query;
      }
    };
  }

  @Override
  public void insertRecentChatItem(final RecentChatItemEntity recipesEntity) {
    // Room rejects this blocking call while a coroutine-suspending transaction is open on the
    // database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds the entity into the cached insert statement and runs it; without
      // setTransactionSuccessful the finally block would roll it back.
      __insertionAdapterOfRecentChatItemEntity.insert(recipesEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteItemById(final String fromChatId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, which must be returned through release in
    // the finally block so later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteItemById.acquire();
    int _argIndex = 1;
    // A null id binds NULL, and `fromChatId = NULL` never matches in SQL, so such a call deletes
    // nothing.
    if (fromChatId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fromChatId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteItemById.release(_stmt);
    }
  }

  @Override
  public void deleteAllItemData() {
    __db.assertNotSuspendingTransaction();
    // Takes no arguments, so every row in the table is removed in one transaction.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllItemData.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllItemData.release(_stmt);
    }
  }

  @Override
  public List<RecentChatItemEntity> getAllRecentChatItem() {
    // SQLite sorts NULL below every number, so with DESC rows without updateTime come last; times
    // 5, null, 9 come back as 9, 5, null.
    final String _sql = "SELECT * FROM recent_chat_item ORDER BY updateTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so a missing column throws instead of reading the wrong
      // index.
      final int _cursorIndexOfMRecentChatItem = CursorUtil.getColumnIndexOrThrow(_cursor, "mRecentChatItem");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfFromChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromChatId");
      // Presized from the row count; an empty table yields an empty list, never null.
      final List<RecentChatItemEntity> _result = new ArrayList<RecentChatItemEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RecentChatItemEntity _item;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfMRecentChatItem)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfMRecentChatItem);
        }
        final RecentChatItem _tmpMRecentChatItem;
        // The converter receives null for a NULL column and decides what item that becomes.
        _tmpMRecentChatItem = __recentChatTypeConverter.stringToItem(_tmp);
        final Long _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        }
        final String _tmpFromChatId;
        if (_cursor.isNull(_cursorIndexOfFromChatId)) {
          _tmpFromChatId = null;
        } else {
          _tmpFromChatId = _cursor.getString(_cursorIndexOfFromChatId);
        }
        _item = new RecentChatItemEntity(_tmpMRecentChatItem,_tmpUpdateTime,_tmpFromChatId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public RecentChatItemEntity findItemById(final String fromChatId) {
    // A null id can match no row, so the result is then null.
    final String _sql = "SELECT * FROM recent_chat_item WHERE fromChatId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (fromChatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fromChatId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMRecentChatItem = CursorUtil.getColumnIndexOrThrow(_cursor, "mRecentChatItem");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfFromChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromChatId");
      final RecentChatItemEntity _result;
      // Only the first matching row is read; any further rows with the same id are ignored.
      if(_cursor.moveToFirst()) {
        final RecentChatItem _tmpMRecentChatItem;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfMRecentChatItem)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfMRecentChatItem);
        }
        _tmpMRecentChatItem = __recentChatTypeConverter.stringToItem(_tmp);
        final Long _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        }
        final String _tmpFromChatId;
        if (_cursor.isNull(_cursorIndexOfFromChatId)) {
          _tmpFromChatId = null;
        } else {
          _tmpFromChatId = _cursor.getString(_cursorIndexOfFromChatId);
        }
        _result = new RecentChatItemEntity(_tmpMRecentChatItem,_tmpUpdateTime,_tmpFromChatId);
      } else {
        // Absence is signalled by null, so callers must check before use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports no converters that the database must supply, since the converter is created directly
  // in this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
