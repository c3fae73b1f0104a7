/*
 * Implements the HasilPemeriksaan DAO on Room's lower-level API. Three statement adapters, built
 * once in the constructor, bind an entity's fields to the insert, update and delete SQL. Three
 * query methods bind an hsId when needed, run a cursor and map its rows back into entities. Each
 * write runs inside its own transaction, and each read closes its cursor and releases its pooled
 * query in a finally block. The Boolean flag is stored as an integer column holding 1, 0 or NULL.
 */
package com.elvarix.prodiahomeservicev2.model.local;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class HasilPemeriksaanDao_Impl implements HasilPemeriksaanDao {
  /**
   * Database that every transaction and query in this class runs against; the adapters are created
   * with it as well.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HasilPemeriksaan> __insertionAdapterOfHasilPemeriksaan;

  private final EntityDeletionOrUpdateAdapter<HasilPemeriksaan> __deletionAdapterOfHasilPemeriksaan;

  private final EntityDeletionOrUpdateAdapter<HasilPemeriksaan> __updateAdapterOfHasilPemeriksaan;

  public HasilPemeriksaanDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds hsId, hasil and isComplete to placeholders 1 to 3 in column order; on a constraint
    // conflict, OR ABORT stops the statement and an exception is thrown, and no existing row is
    // replaced.
    this.__insertionAdapterOfHasilPemeriksaan = new EntityInsertionAdapter<HasilPemeriksaan>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `hasilPemeriksaan`(`hsId`,`hasil`,`isComplete`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HasilPemeriksaan value) {
        if (value.getHsId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getHsId());
        }
        if (value.getHasil() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getHasil());
        }
        final Integer _tmp;
        // Because getIsComplete maps a null field to false, a flag that was never set is written
        // as 0, and true is written as 1.
        _tmp = value.getIsComplete() == null ? null : (value.getIsComplete() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
      }
    };
    // Matches the row only by hsId, so the other fields of the passed entity play no part in the
    // delete.
    this.__deletionAdapterOfHasilPemeriksaan = new EntityDeletionOrUpdateAdapter<HasilPemeriksaan>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `hasilPemeriksaan` WHERE `hsId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HasilPemeriksaan value) {
        if (value.getHsId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getHsId());
        }
      }
    };
    // Placeholders 1 to 3 set the columns and placeholder 4 selects the row by the same hsId, so
    // the row is found by the entity's current id and keeps that id.
    this.__updateAdapterOfHasilPemeriksaan = new EntityDeletionOrUpdateAdapter<HasilPemeriksaan>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `hasilPemeriksaan` SET `hsId` = ?,`hasil` = ?,`isComplete` = ? WHERE `hsId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HasilPemeriksaan value) {
        if (value.getHsId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getHsId());
        }
        if (value.getHasil() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getHasil());
        }
        final Integer _tmp;
        _tmp = value.getIsComplete() == null ? null : (value.getIsComplete() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.getHsId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getHsId());
        }
      }
    };
  }

  @Override
  public void insert(final HasilPemeriksaan hasilPemeriksaan) {
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the insert back; on success endTransaction commits it.
    __db.beginTransaction();
    try {
      __insertionAdapterOfHasilPemeriksaan.insert(hasilPemeriksaan);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final HasilPemeriksaan hasilPemeriksaan) {
    __db.beginTransaction();
    try {
      // When the hsId matches no row, the UPDATE changes nothing and raises no error, and the
      // empty transaction commits.
      __updateAdapterOfHasilPemeriksaan.handle(hasilPemeriksaan);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final HasilPemeriksaan hasilPemeriksaan) {
    __db.beginTransaction();
    try {
      // As with update, an hsId with no matching row deletes nothing and raises no error.
      __deletionAdapterOfHasilPemeriksaan.handle(hasilPemeriksaan);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public HasilPemeriksaan getHasilPemeriksaanByHsId(String hsId) {
    final String _sql = "SELECT * FROM hasilPemeriksaan WHERE hsId = ?";
    // Takes a pooled query with one argument slot; the finally block releases it only after the
    // cursor is closed, even if mapping throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (hsId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hsId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfHsId = _cursor.getColumnIndexOrThrow("hsId");
      final int _cursorIndexOfHasil = _cursor.getColumnIndexOrThrow("hasil");
      final int _cursorIndexOfIsComplete = _cursor.getColumnIndexOrThrow("isComplete");
      final HasilPemeriksaan _result;
      // Only the first matching row is read; when no row matches, the method returns null rather
      // than an empty entity.
      if(_cursor.moveToFirst()) {
        _result = new HasilPemeriksaan();
        final String _tmpHsId;
        _tmpHsId = _cursor.getString(_cursorIndexOfHsId);
        _result.setHsId(_tmpHsId);
        final String _tmpHasil;
        _tmpHasil = _cursor.getString(_cursorIndexOfHasil);
        _result.setHasil(_tmpHasil);
        final Boolean _tmpIsComplete;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsComplete)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsComplete);
        }
        // Any nonzero integer reads as true, 0 as false, and NULL stays null on the entity, whose
        // getter then reports false.
        _tmpIsComplete = _tmp == null ? null : _tmp != 0;
        _result.setIsComplete(_tmpIsComplete);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Boolean isHasilPemeriksaanComplete(String hsId) {
    // Selects only the flag, so the cursor holds it at column index 0.
    final String _sql = "SELECT isComplete FROM hasilPemeriksaan WHERE hsId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (hsId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hsId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final Boolean _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        // Returns null both when no row has this hsId and when the stored flag is NULL; unlike the
        // entity getter, it does not turn null into false. A stored 1 gives true.
        _result = _tmp == null ? null : _tmp != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HasilPemeriksaan> getAll() {
    final String _sql = "SELECT * FROM hasilPemeriksaan";
    // Zero argument slots because this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfHsId = _cursor.getColumnIndexOrThrow("hsId");
      final int _cursorIndexOfHasil = _cursor.getColumnIndexOrThrow("hasil");
      final int _cursorIndexOfIsComplete = _cursor.getColumnIndexOrThrow("isComplete");
      // The list is sized to the row count in advance; an empty table gives an empty list, not
      // null.
      final List<HasilPemeriksaan> _result = new ArrayList<HasilPemeriksaan>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row exactly once, in
      // the order the query returns them.
      while(_cursor.moveToNext()) {
        final HasilPemeriksaan _item;
        _item = new HasilPemeriksaan();
        final String _tmpHsId;
        _tmpHsId = _cursor.getString(_cursorIndexOfHsId);
        _item.setHsId(_tmpHsId);
        final String _tmpHasil;
        _tmpHasil = _cursor.getString(_cursorIndexOfHasil);
        _item.setHasil(_tmpHasil);
        final Boolean _tmpIsComplete;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsComplete)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsComplete);
        }
        _tmpIsComplete = _tmp == null ? null : _tmp != 0;
        _item.setIsComplete(_tmpIsComplete);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
