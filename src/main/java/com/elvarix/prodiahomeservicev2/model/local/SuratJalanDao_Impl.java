/*
 * Implements SuratJalanDao on a Room database, with hsId as the value that delete, update and
 * every lookup match on. The constructor builds three adapters, for insert-or-replace, delete and
 * update, which bind a SuratJalan's fields in a fixed column order; each public write wraps its
 * adapter call in its own transaction. Reads map cursor columns back through the setters, carrying
 * isComplete as 1, 0 or NULL. Because SuratJalan.getComplete turns a null flag into false, an
 * unset flag is written as 0 even though NULL columns read back as null.
 */
package com.elvarix.prodiahomeservicev2.model.local;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class SuratJalanDao_Impl implements SuratJalanDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfSuratJalan;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfSuratJalan;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfSuratJalan;

  public SuratJalanDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSuratJalan = new EntityInsertionAdapter<SuratJalan>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that on a uniqueness conflict SQLite drops the old row and inserts this
        // one, so inserting a record with an existing hsId overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `suratJalan`(`hsId`,`jamSampling`,`tanggal1`,`tanggal2`,`waktu1`,`waktu2`,`suhu1`,`suhu2`,`isComplete`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SuratJalan value) {
        // Each string field is bound in column order, with a null field becoming NULL.
        if (value.getHsId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getHsId());
        }
        if (value.getJamSampling() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getJamSampling());
        }
        if (value.getTanggal1() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTanggal1());
        }
        if (value.getTanggal2() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTanggal2());
        }
        if (value.getWaktu1() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getWaktu1());
        }
        if (value.getWaktu2() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getWaktu2());
        }
        if (value.getSuhu1() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSuhu1());
        }
        if (value.getSuhu2() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSuhu2());
        }
        final Integer _tmp;
        // getComplete never returns null, so the null branch is not taken: an unset flag is stored
        // as 0, true as 1 and false as 0.
        _tmp = value.getComplete() == null ? null : (value.getComplete() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp);
        }
      }
    };
    this.__deletionAdapterOfSuratJalan = new EntityDeletionOrUpdateAdapter<SuratJalan>(__db) {
      @Override
      public String createQuery() {
        // A null hsId binds NULL, and "= NULL" never matches in SQL, so deleting such a record
        // removes nothing.
        return "DELETE FROM `suratJalan` WHERE `hsId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SuratJalan value) {
        if (value.getHsId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getHsId());
        }
      }
    };
    this.__updateAdapterOfSuratJalan = new EntityDeletionOrUpdateAdapter<SuratJalan>(__db) {
      @Override
      public String createQuery() {
        // hsId is both set and matched with the same value, so this cannot move a record to a new
        // hsId; a record with no matching row updates nothing, and OR ABORT fails the statement on
        // a constraint violation.
        return "UPDATE OR ABORT `suratJalan` SET `hsId` = ?,`jamSampling` = ?,`tanggal1` = ?,`tanggal2` = ?,`waktu1` = ?,`waktu2` = ?,`suhu1` = ?,`suhu2` = ?,`isComplete` = ? WHERE `hsId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SuratJalan value) {
        if (value.getHsId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getHsId());
        }
        if (value.getJamSampling() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getJamSampling());
        }
        if (value.getTanggal1() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTanggal1());
        }
        if (value.getTanggal2() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTanggal2());
        }
        if (value.getWaktu1() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getWaktu1());
        }
        if (value.getWaktu2() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getWaktu2());
        }
        if (value.getSuhu1() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSuhu1());
        }
        if (value.getSuhu2() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSuhu2());
        }
        final Integer _tmp;
        _tmp = value.getComplete() == null ? null : (value.getComplete() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp);
        }
        // Placeholder 10 feeds the WHERE clause and carries the same hsId as placeholder 1.
        if (value.getHsId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getHsId());
        }
      }
    };
  }

  @Override
  public void insert(final SuratJalan suratJalan) {
    // An exception from the adapter skips setTransactionSuccessful, and endTransaction then rolls
    // the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSuratJalan.insert(suratJalan);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SuratJalan suratJalan) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfSuratJalan.handle(suratJalan);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SuratJalan suratJalan) {
    __db.beginTransaction();
    try {
      // The updated-row count from handle is dropped, so an hsId with no row gives no error.
      __updateAdapterOfSuratJalan.handle(suratJalan);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SuratJalan> getAll() {
    final String _sql = "SELECT * FROM suratJalan";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfHsId = _cursor.getColumnIndexOrThrow("hsId");
      final int _cursorIndexOfJamSampling = _cursor.getColumnIndexOrThrow("jamSampling");
      final int _cursorIndexOfTanggal1 = _cursor.getColumnIndexOrThrow("tanggal1");
      final int _cursorIndexOfTanggal2 = _cursor.getColumnIndexOrThrow("tanggal2");
      final int _cursorIndexOfWaktu1 = _cursor.getColumnIndexOrThrow("waktu1");
      final int _cursorIndexOfWaktu2 = _cursor.getColumnIndexOrThrow("waktu2");
      final int _cursorIndexOfSuhu1 = _cursor.getColumnIndexOrThrow("suhu1");
      final int _cursorIndexOfSuhu2 = _cursor.getColumnIndexOrThrow("suhu2");
      final int _cursorIndexOfComplete = _cursor.getColumnIndexOrThrow("isComplete");
      // Sized to the row count; an empty table yields an empty list rather than null.
      final List<SuratJalan> _result = new ArrayList<SuratJalan>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SuratJalan _item;
        _item = new SuratJalan();
        _item.setHsId(_cursor.getString(_cursorIndexOfHsId));
        _item.setJamSampling(_cursor.getString(_cursorIndexOfJamSampling));
        _item.setTanggal1(_cursor.getString(_cursorIndexOfTanggal1));
        _item.setTanggal2(_cursor.getString(_cursorIndexOfTanggal2));
        _item.setWaktu1(_cursor.getString(_cursorIndexOfWaktu1));
        _item.setWaktu2(_cursor.getString(_cursorIndexOfWaktu2));
        _item.setSuhu1(_cursor.getString(_cursorIndexOfSuhu1));
        _item.setSuhu2(_cursor.getString(_cursorIndexOfSuhu2));
        final Boolean _tmp;
        final Integer _tmp_1;
        // isNull is checked first so a NULL column is kept as a null Boolean instead of being read
        // through getInt; 0 becomes false and any other value true.
        if (_cursor.isNull(_cursorIndexOfComplete)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfComplete);
        }
        _tmp = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setComplete(_tmp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first row with this hsId, or null when none matches; a null hsId never matches.
   */
  @Override
  public SuratJalan getSuratJalanByHsId(final String hsId) {
    final String _sql = "SELECT * FROM suratJalan WHERE hsId = ?";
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
      final int _cursorIndexOfJamSampling = _cursor.getColumnIndexOrThrow("jamSampling");
      final int _cursorIndexOfTanggal1 = _cursor.getColumnIndexOrThrow("tanggal1");
      final int _cursorIndexOfTanggal2 = _cursor.getColumnIndexOrThrow("tanggal2");
      final int _cursorIndexOfWaktu1 = _cursor.getColumnIndexOrThrow("waktu1");
      final int _cursorIndexOfWaktu2 = _cursor.getColumnIndexOrThrow("waktu2");
      final int _cursorIndexOfSuhu1 = _cursor.getColumnIndexOrThrow("suhu1");
      final int _cursorIndexOfSuhu2 = _cursor.getColumnIndexOrThrow("suhu2");
      final int _cursorIndexOfComplete = _cursor.getColumnIndexOrThrow("isComplete");
      final SuratJalan _result;
      if(_cursor.moveToFirst()) {
        _result = new SuratJalan();
        _result.setHsId(_cursor.getString(_cursorIndexOfHsId));
        _result.setJamSampling(_cursor.getString(_cursorIndexOfJamSampling));
        _result.setTanggal1(_cursor.getString(_cursorIndexOfTanggal1));
        _result.setTanggal2(_cursor.getString(_cursorIndexOfTanggal2));
        _result.setWaktu1(_cursor.getString(_cursorIndexOfWaktu1));
        _result.setWaktu2(_cursor.getString(_cursorIndexOfWaktu2));
        _result.setSuhu1(_cursor.getString(_cursorIndexOfSuhu1));
        _result.setSuhu2(_cursor.getString(_cursorIndexOfSuhu2));
        final Boolean _tmp;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfComplete)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfComplete);
        }
        _tmp = _tmp_1 == null ? null : _tmp_1 != 0;
        _result.setComplete(_tmp);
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
  public Boolean isSuratJalanComplete(final String hsId) {
    // Selects only isComplete, so it is column 0 of the cursor.
    final String _sql = "SELECT isComplete FROM suratJalan WHERE hsId = ?";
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
      // Returns null both when no row has this hsId and when its isComplete is NULL, unlike
      // SuratJalan.getComplete, which gives false. Example: a row stored with isComplete 0 returns
      // false, one stored with 1 returns true.
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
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
}
