/*
 * Stores and reads roomCall rows, which link an hsId to a room id held in the room_id column. The
 * constructor builds insert, delete-by-hsId and update-by-hsId adapters once, and insert, delete
 * and update each run one adapter in its own transaction so a failure rolls back.
 * getRoomCallByHsId acquires a pooled query, reads at most one row into a new RoomCall, and closes
 * the cursor and releases the statement in finally.
 */
package com.elvarix.prodiahomeservicev2.model.local;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityDeletionOrUpdateAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class RoomCallDao_Impl implements RoomCallDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfRoomCall;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfRoomCall;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfRoomCall;

  public RoomCallDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoomCall = new EntityInsertionAdapter<RoomCall>(__db) {
      @Override
      public String createQuery() {
        // The roomId field is written to the room_id column, and the read in getRoomCallByHsId
        // uses the same column name. A null field is bound as SQL NULL. A constraint conflict
        // aborts and throws.
        return "INSERT OR ABORT INTO `roomCall`(`hsId`,`room_id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomCall value) {
        if (value.getHsId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getHsId());
        }
        if (value.getRoomId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRoomId());
        }
      }
    };
    this.__deletionAdapterOfRoomCall = new EntityDeletionOrUpdateAdapter<RoomCall>(__db) {
      @Override
      public String createQuery() {
        // Only hsId is bound. A null hsId matches no row in SQL, so nothing is deleted.
        return "DELETE FROM `roomCall` WHERE `hsId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomCall value) {
        if (value.getHsId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getHsId());
        }
      }
    };
    this.__updateAdapterOfRoomCall = new EntityDeletionOrUpdateAdapter<RoomCall>(__db) {
      @Override
      public String createQuery() {
        // The first and third placeholders both take hsId, so an update rewrites room_id for an
        // existing hsId but cannot change the key. An absent hsId changes nothing and raises no
        // error.
        return "UPDATE OR ABORT `roomCall` SET `hsId` = ?,`room_id` = ? WHERE `hsId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomCall value) {
        if (value.getHsId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getHsId());
        }
        if (value.getRoomId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRoomId());
        }
        if (value.getHsId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHsId());
        }
      }
    };
  }

  @Override
  public void insert(final RoomCall roomCall) {
    // endTransaction commits only if setTransactionSuccessful was reached. An exception from the
    // adapter skips it and the write is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRoomCall.insert(roomCall);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final RoomCall roomCall) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfRoomCall.handle(roomCall);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final RoomCall roomCall) {
    __db.beginTransaction();
    try {
      __updateAdapterOfRoomCall.handle(roomCall);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public RoomCall getRoomCallByHsId(final String hsId) {
    // With a null hsId, the comparison against NULL matches no row, so the method returns null.
    final String _sql = "SELECT * FROM roomCall WHERE hsId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (hsId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, hsId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException if either column is absent from the
      // result.
      final int _cursorIndexOfHsId = _cursor.getColumnIndexOrThrow("hsId");
      final int _cursorIndexOfRoomId = _cursor.getColumnIndexOrThrow("room_id");
      final RoomCall _result;
      // Returns null when nothing matches. Otherwise only the first row is copied into the result.
      if(_cursor.moveToFirst()) {
        _result = new RoomCall();
        _result.setHsId(_cursor.getString(_cursorIndexOfHsId));
        _result.setRoomId(_cursor.getString(_cursorIndexOfRoomId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled statement happen even if reading throws.
      _cursor.close();
      _statement.release();
    }
  }
}
