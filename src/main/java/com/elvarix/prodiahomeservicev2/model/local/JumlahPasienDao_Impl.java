/*
 * Stores and reads jumlahPasien rows in a Room database, and every statement matches rows by hsId.
 * The constructor builds three statement adapters once: insert, delete by hsId and update by hsId.
 * Their bind methods copy an entity's fields into the numbered SQL placeholders. insert, delete
 * and update each run one adapter inside its own transaction. The three query methods instead
 * acquire a pooled RoomSQLiteQuery, read through a Cursor, and close the cursor and release the
 * statement in finally. isComplete is kept as an integer (1, 0 or NULL) and turned back into a
 * Boolean when read.
 */
package com.elvarix.prodiahomeservicev2.model.local;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityDeletionOrUpdateAdapter;

import java.util.ArrayList;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class JumlahPasienDao_Impl implements JumlahPasienDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every insert. With INSERT OR ABORT, a constraint
   * conflict aborts the statement and throws, so the surrounding transaction is never marked
   * successful and rolls back.
   */
  private final EntityInsertionAdapter __insertionAdapterOfJumlahPasien;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfJumlahPasien;

  /**
   * The update statement binds the full row and then repeats hsId as the WHERE key.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfJumlahPasien;

  public JumlahPasienDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfJumlahPasien = new EntityInsertionAdapter<JumlahPasien>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `jumlahPasien`(`hsId`,`jumlahPasien`,`isComplete`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JumlahPasien value) {
        // Placeholders are numbered from 1 in column order. A null field is bound as SQL NULL
        // rather than skipped, so the later positions stay aligned.
        if (value.getHsId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getHsId());
        }
        if (value.getJumlahPasien() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getJumlahPasien());
        }
        // The Boolean is stored as an integer: true becomes 1, false becomes 0, and null stays
        // NULL, so all three states survive a round trip.
        final Integer _tmp;
        if (value.getComplete() == null) {
          _tmp = null;
        } else {
          _tmp = value.getComplete() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
      }
    };
    this.__deletionAdapterOfJumlahPasien = new EntityDeletionOrUpdateAdapter<JumlahPasien>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `jumlahPasien` WHERE `hsId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JumlahPasien value) {
        // Only the key is bound. A null hsId makes the WHERE compare against NULL, which matches
        // no row, so nothing is deleted.
        if (value.getHsId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getHsId());
        }
      }
    };
    this.__updateAdapterOfJumlahPasien = new EntityDeletionOrUpdateAdapter<JumlahPasien>(__db) {
      @Override
      public String createQuery() {
        // hsId is both set and matched from the same getter, so an update cannot move a row to a
        // new hsId. If no row has that hsId, zero rows change and no error is raised.
        return "UPDATE OR ABORT `jumlahPasien` SET `hsId` = ?,`jumlahPasien` = ?,`isComplete` = ? WHERE `hsId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JumlahPasien value) {
        if (value.getHsId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getHsId());
        }
        if (value.getJumlahPasien() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getJumlahPasien());
        }
        final Integer _tmp;
        if (value.getComplete() == null) {
          _tmp = null;
        } else {
          _tmp = value.getComplete() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        // The fourth placeholder is the WHERE key, bound separately from the SET value in position
        // 1.
        if (value.getHsId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getHsId());
        }
      }
    };
  }

  @Override
  public void insert(final JumlahPasien jumlahPasien) {
    // If the adapter throws before setTransactionSuccessful, endTransaction rolls the write back
    // instead of committing it.
    __db.beginTransaction();
    try {
      __insertionAdapterOfJumlahPasien.insert(jumlahPasien);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final JumlahPasien jumlahPasien) {
    __db.beginTransaction();
    try {
      // The affected-row count that handle returns is dropped, so deleting an absent hsId passes
      // silently.
      __deletionAdapterOfJumlahPasien.handle(jumlahPasien);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final JumlahPasien jumlahPasien) {
    __db.beginTransaction();
    try {
      __updateAdapterOfJumlahPasien.handle(jumlahPasien);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Boolean isJumlahPasienComplete(final String hsId) {
    // Reads only isComplete. The result is null both when no row matches and when the stored value
    // is NULL, so callers cannot tell those apart. A stored 1 gives true and a stored 0 gives
    // false.
    final String _sql = "SELECT isComplete FROM jumlahPasien WHERE hsId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (hsId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, hsId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final Boolean _result;
      // If several rows share the hsId, only the first is read.
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        if (_tmp == null) {
          _result = null;
        } else {
          _result = _tmp != 0;
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs whether the read succeeded or threw, so the cursor is never left open and the pooled
      // statement is handed back for reuse.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<JumlahPasien> getAll() {
    final String _sql = "SELECT * FROM jumlahPasien";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once, before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException if a column is absent.
      final int _cursorIndexOfHsId = _cursor.getColumnIndexOrThrow("hsId");
      final int _cursorIndexOfJumlahPasien = _cursor.getColumnIndexOrThrow("jumlahPasien");
      final int _cursorIndexOfComplete = _cursor.getColumnIndexOrThrow("isComplete");
      // Sized from the row count. An empty table yields an empty list, never null.
      final List<JumlahPasien> _result = new ArrayList<JumlahPasien>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row one and the
      // loop stops after the last row.
      while(_cursor.moveToNext()) {
        final JumlahPasien _item;
        _item = new JumlahPasien();
        _item.setHsId(_cursor.getString(_cursorIndexOfHsId));
        _item.setJumlahPasien(_cursor.getString(_cursorIndexOfJumlahPasien));
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfComplete)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfComplete);
        }
        final Boolean _tmp_1;
        if (_tmp == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _tmp != 0;
        }
        _item.setComplete(_tmp_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public JumlahPasien getJumlahPasienByHsId(final String hsId) {
    final String _sql = "SELECT * FROM jumlahPasien WHERE hsId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (hsId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, hsId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfHsId = _cursor.getColumnIndexOrThrow("hsId");
      final int _cursorIndexOfJumlahPasien = _cursor.getColumnIndexOrThrow("jumlahPasien");
      final int _cursorIndexOfComplete = _cursor.getColumnIndexOrThrow("isComplete");
      final JumlahPasien _result;
      // Returns null when no row has this hsId. Any further matching rows are ignored.
      if(_cursor.moveToFirst()) {
        _result = new JumlahPasien();
        _result.setHsId(_cursor.getString(_cursorIndexOfHsId));
        _result.setJumlahPasien(_cursor.getString(_cursorIndexOfJumlahPasien));
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfComplete)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfComplete);
        }
        final Boolean _tmp_1;
        if (_tmp == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _tmp != 0;
        }
        _result.setComplete(_tmp_1);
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
