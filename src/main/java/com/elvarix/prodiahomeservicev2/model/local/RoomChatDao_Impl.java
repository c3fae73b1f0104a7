/*
 * Implements RoomChatDao over a Room database by binding RoomChat fields to fixed SQL on the
 * roomChat table and mapping cursor rows back into new RoomChat objects. The constructor builds an
 * insertion adapter, a deletion adapter keyed on id and a shared UPDATE statement, all tied to the
 * same database and reused on every call. Each write runs inside its own transaction, so an
 * exception before setTransactionSuccessful rolls it back. The chats column holds the string
 * ChatTypeConverter makes from the message list, and every read converts it back the same way.
 * Single lookups return the first matching row or null, while getAllRoomChat returns every row.
 */
package com.elvarix.prodiahomeservicev2.model.local;

import android.database.Cursor;

import com.elvarix.prodiahomeservicev2.chat.entity.MyMessageChat;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class RoomChatDao_Impl implements RoomChatDao {
  private final RoomDatabase __db;

  /**
   * Built once per DAO; its bind fills placeholders in the same order as the column list in
   * createQuery.
   */
  private final EntityInsertionAdapter __insertionAdapterOfRoomChat;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfRoomChat;

  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  public RoomChatDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoomChat = new EntityInsertionAdapter<RoomChat>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL, so a RoomChat whose id was never set leaves the
        // key to the database; OR ABORT makes a constraint clash fail the insert and roll back its
        // transaction.
        return "INSERT OR ABORT INTO `roomChat`(`id`,`hsId`,`room_id`,`isRead`,`chat_count`,`chats`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomChat value) {
        stmt.bindLong(1, value.getId());
        if (value.getHsId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getHsId());
        }
        if (value.getRoomId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRoomId());
        }
        final int _tmp;
        // The read flag is stored as an integer, 1 for true and 0 for false; every reader reverses
        // this with != 0.
        _tmp = value.isRead() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindLong(5, value.getChatCount());
        // The message list is stored as one string; if the converter returns null, the column gets
        // NULL instead.
        final String _tmp_1 = ChatTypeConverter.fromArrayList(value.getChats());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
      }
    };
    // Deletes by id alone; the other fields of the passed RoomChat play no part.
    this.__deletionAdapterOfRoomChat = new EntityDeletionOrUpdateAdapter<RoomChat>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `roomChat` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomChat value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // One compiled UPDATE shared across calls; each acquire must be paired with a release, which
    // update does in its finally block.
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the count, read flag and chats are rewritten; hsId and room_id keep the values they
        // were inserted with.
        final String _query = "UPDATE roomChat SET chat_count = ?, isRead = ?, chats = ? WHERE id= ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final RoomChat roomChat) {
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRoomChat.insert(roomChat);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final RoomChat roomChat) {
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, which is dropped, so deleting a RoomChat whose
      // id has no row is a silent no-op.
      __deletionAdapterOfRoomChat.handle(roomChat);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final int chatCount, final boolean isRead, final ArrayList<MyMessageChat> chats,
      final int id) {
    // Acquired before the transaction opens and released after it ends, so the shared statement is
    // handed back even when binding or execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    __db.beginTransaction();
    try {
      // Placeholders are bound in order: count, read flag, chats, then id for the WHERE clause.
      // Example: update(3, true, list, 7) sets chat_count 3 and isRead 1 on the row whose id is 7.
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, chatCount);
      _argIndex = 2;
      final int _tmp;
      _tmp = isRead ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      _argIndex = 3;
      final String _tmp_1 = ChatTypeConverter.fromArrayList(chats);
      if (_tmp_1 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _tmp_1);
      }
      _argIndex = 4;
      _stmt.bindLong(_argIndex, id);
      // The affected-row count is discarded, so an id with no row changes nothing and reports
      // nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  /**
   * Matches the hsId column, not id. Only the first matching row is
   * returned, or null when none matches. A null hsId binds NULL, and "= NULL" is never true in
   * SQL, so that always yields null.
   */
  @Override
  public RoomChat getRoomChatByHsId(final String hsId) {
    final String _sql = "SELECT * FROM roomChat WHERE hsId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (hsId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hsId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow throws if the table lacks any of these columns; the finally block
      // still closes the cursor.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfHsId = _cursor.getColumnIndexOrThrow("hsId");
      final int _cursorIndexOfRoomId = _cursor.getColumnIndexOrThrow("room_id");
      final int _cursorIndexOfRead = _cursor.getColumnIndexOrThrow("isRead");
      final int _cursorIndexOfChatCount = _cursor.getColumnIndexOrThrow("chat_count");
      final int _cursorIndexOfChats = _cursor.getColumnIndexOrThrow("chats");
      final RoomChat _result;
      if(_cursor.moveToFirst()) {
        _result = new RoomChat();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setHsId(_cursor.getString(_cursorIndexOfHsId));
        _result.setRoomId(_cursor.getString(_cursorIndexOfRoomId));
        final boolean _tmp;
        // isRead 0 reads back as false and any other integer as true.
        _tmp = _cursor.getInt(_cursorIndexOfRead) != 0;
        _result.setRead(_tmp);
        _result.setChatCount(_cursor.getInt(_cursorIndexOfChatCount));
        _result.setChats(ChatTypeConverter.fromString(_cursor.getString(_cursorIndexOfChats)));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally returns the pooled RoomSQLiteQuery
      // even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same mapping as getRoomChatByHsId but keyed on room_id. A null roomId likewise never matches.
   */
  @Override
  public RoomChat getRoomChatByRoomId(final String roomId) {
    final String _sql = "SELECT * FROM roomChat WHERE room_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (roomId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, roomId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfHsId = _cursor.getColumnIndexOrThrow("hsId");
      final int _cursorIndexOfRoomId = _cursor.getColumnIndexOrThrow("room_id");
      final int _cursorIndexOfRead = _cursor.getColumnIndexOrThrow("isRead");
      final int _cursorIndexOfChatCount = _cursor.getColumnIndexOrThrow("chat_count");
      final int _cursorIndexOfChats = _cursor.getColumnIndexOrThrow("chats");
      final RoomChat _result;
      // The query has no ORDER BY, so when several rows share a room_id, SQL does not fix which
      // one comes first.
      if(_cursor.moveToFirst()) {
        _result = new RoomChat();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setHsId(_cursor.getString(_cursorIndexOfHsId));
        _result.setRoomId(_cursor.getString(_cursorIndexOfRoomId));
        final boolean _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRead) != 0;
        _result.setRead(_tmp);
        _result.setChatCount(_cursor.getInt(_cursorIndexOfChatCount));
        _result.setChats(ChatTypeConverter.fromString(_cursor.getString(_cursorIndexOfChats)));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * orderId is compared with the hsId column, and the row must also hold the given read flag as 1
   * or 0. Example: checkRoomChat("A", false) returns the first row with hsId 'A' and isRead 0, or
   * null if every 'A' row has isRead 1.
   */
  @Override
  public RoomChat checkRoomChat(final String orderId, final boolean isRead) {
    final String _sql = "SELECT * FROM roomChat WHERE hsId = ? AND isRead = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null orderId binds NULL, which never equals anything in SQL, so the result is then null.
    if (orderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderId);
    }
    _argIndex = 2;
    final int _tmp;
    _tmp = isRead ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfHsId = _cursor.getColumnIndexOrThrow("hsId");
      final int _cursorIndexOfRoomId = _cursor.getColumnIndexOrThrow("room_id");
      final int _cursorIndexOfRead = _cursor.getColumnIndexOrThrow("isRead");
      final int _cursorIndexOfChatCount = _cursor.getColumnIndexOrThrow("chat_count");
      final int _cursorIndexOfChats = _cursor.getColumnIndexOrThrow("chats");
      final RoomChat _result;
      if(_cursor.moveToFirst()) {
        _result = new RoomChat();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setHsId(_cursor.getString(_cursorIndexOfHsId));
        _result.setRoomId(_cursor.getString(_cursorIndexOfRoomId));
        final boolean _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfRead) != 0;
        _result.setRead(_tmp_1);
        _result.setChatCount(_cursor.getInt(_cursorIndexOfChatCount));
        _result.setChats(ChatTypeConverter.fromString(_cursor.getString(_cursorIndexOfChats)));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list, never null, when the table has no rows; row order is whatever the
   * database yields, since the query has no ORDER BY.
   */
  @Override
  public List<RoomChat> getAllRoomChat() {
    final String _sql = "SELECT * FROM roomChat";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfHsId = _cursor.getColumnIndexOrThrow("hsId");
      final int _cursorIndexOfRoomId = _cursor.getColumnIndexOrThrow("room_id");
      final int _cursorIndexOfRead = _cursor.getColumnIndexOrThrow("isRead");
      final int _cursorIndexOfChatCount = _cursor.getColumnIndexOrThrow("chat_count");
      final int _cursorIndexOfChats = _cursor.getColumnIndexOrThrow("chats");
      // Sized to the cursor's row count so the list does not need to grow while it fills.
      final List<RoomChat> _result = new ArrayList<RoomChat>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RoomChat _item;
        _item = new RoomChat();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setHsId(_cursor.getString(_cursorIndexOfHsId));
        _item.setRoomId(_cursor.getString(_cursorIndexOfRoomId));
        final boolean _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRead) != 0;
        _item.setRead(_tmp);
        _item.setChatCount(_cursor.getInt(_cursorIndexOfChatCount));
        _item.setChats(ChatTypeConverter.fromString(_cursor.getString(_cursorIndexOfChats)));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
