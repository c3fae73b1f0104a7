/*
 * Stores and reads rows of the payment table, and every statement matches rows by hsId. The
 * constructor builds insert, delete-by-hsId and update-by-hsId adapters once, and each write
 * method runs one of them inside its own transaction. The query methods acquire a pooled
 * RoomSQLiteQuery, map cursor columns onto PaymentValidation setters, and close the cursor and
 * release the statement in finally. The getters of PaymentValidation feed the bind methods, so
 * their defaults decide what reaches the table: an unset payment or completion flag is written as
 * an empty string or 0, not NULL.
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

public final class PaymentValidationDao_Impl implements PaymentValidationDao {
  private final RoomDatabase __db;

  /**
   * Created once and reused. INSERT OR ABORT makes a constraint conflict throw, which leaves the
   * transaction unmarked so it rolls back.
   */
  private final EntityInsertionAdapter __insertionAdapterOfPaymentValidation;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPaymentValidation;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfPaymentValidation;

  public PaymentValidationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPaymentValidation = new EntityInsertionAdapter<PaymentValidation>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `payment`(`hsId`,`amount`,`payment`,`isComplete`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PaymentValidation value) {
        // Placeholders follow the column order in the INSERT, starting at 1. A null hsId or amount
        // is bound as SQL NULL.
        if (value.getHsId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getHsId());
        }
        if (value.getAmount() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAmount());
        }
        // getPayment returns an empty string for an unset payment, so this null branch is not
        // reached and the column receives an empty string rather than NULL.
        if (value.getPayment() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPayment());
        }
        final Integer _tmp;
        // getIsComplete turns null into false, so an unset flag is bound as 0, never NULL. true is
        // bound as 1.
        if (value.getIsComplete() == null) {
          _tmp = null;
        } else {
          _tmp = value.getIsComplete() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
      }
    };
    this.__deletionAdapterOfPaymentValidation = new EntityDeletionOrUpdateAdapter<PaymentValidation>(__db) {
      @Override
      public String createQuery() {
        // Only hsId is bound. A null hsId compares against NULL in SQL, matches nothing and
        // deletes nothing.
        return "DELETE FROM `payment` WHERE `hsId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PaymentValidation value) {
        if (value.getHsId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getHsId());
        }
      }
    };
    this.__updateAdapterOfPaymentValidation = new EntityDeletionOrUpdateAdapter<PaymentValidation>(__db) {
      @Override
      public String createQuery() {
        // The SET clause writes hsId from the same value it is matched on, so the key cannot
        // change. An absent hsId updates zero rows without error.
        return "UPDATE OR ABORT `payment` SET `hsId` = ?,`amount` = ?,`payment` = ?,`isComplete` = ? WHERE `hsId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PaymentValidation value) {
        if (value.getHsId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getHsId());
        }
        if (value.getAmount() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAmount());
        }
        if (value.getPayment() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPayment());
        }
        final Integer _tmp;
        if (value.getIsComplete() == null) {
          _tmp = null;
        } else {
          _tmp = value.getIsComplete() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        // The fifth placeholder is the WHERE key and repeats the value bound at position 1.
        if (value.getHsId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getHsId());
        }
      }
    };
  }

  @Override
  public void insert(final PaymentValidation validation) {
    // Without setTransactionSuccessful, for example when the adapter throws, endTransaction
    // discards the change.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPaymentValidation.insert(validation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PaymentValidation validation) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfPaymentValidation.handle(validation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final PaymentValidation validation) {
    __db.beginTransaction();
    try {
      // The row count returned by handle is ignored, so an update that matched nothing is not
      // reported.
      __updateAdapterOfPaymentValidation.handle(validation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Boolean isPaymentComplete(final String hsId) {
    // Returns null if no row matches or the column is NULL. Otherwise any nonzero integer gives
    // true. A row written through this class holds 0 or 1, so this yields false or true.
    final String _sql = "SELECT isComplete FROM payment WHERE hsId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (hsId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, hsId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final Boolean _result;
      // Only the first matching row is considered.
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
      // Runs on success and on exception, so the cursor is closed and the pooled statement is
      // returned every time.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PaymentValidation> getAll() {
    final String _sql = "SELECT * FROM payment";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are resolved once before the loop. A missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfHsId = _cursor.getColumnIndexOrThrow("hsId");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfPayment = _cursor.getColumnIndexOrThrow("payment");
      final int _cursorIndexOfIsComplete = _cursor.getColumnIndexOrThrow("isComplete");
      // Pre-sized from the row count. An empty table returns an empty list rather than null.
      final List<PaymentValidation> _result = new ArrayList<PaymentValidation>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PaymentValidation _item;
        _item = new PaymentValidation();
        _item.setHsId(_cursor.getString(_cursorIndexOfHsId));
        _item.setAmount(_cursor.getString(_cursorIndexOfAmount));
        _item.setPayment(_cursor.getString(_cursorIndexOfPayment));
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsComplete)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsComplete);
        }
        final Boolean _tmp_1;
        if (_tmp == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _tmp != 0;
        }
        // A NULL column is stored as null here, which getIsComplete later reports as false.
        _item.setIsComplete(_tmp_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PaymentValidation getPaymentByHsId(final String hsId) {
    final String _sql = "SELECT * FROM payment WHERE hsId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (hsId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, hsId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfHsId = _cursor.getColumnIndexOrThrow("hsId");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfPayment = _cursor.getColumnIndexOrThrow("payment");
      final int _cursorIndexOfIsComplete = _cursor.getColumnIndexOrThrow("isComplete");
      final PaymentValidation _result;
      // Returns null when no row has the hsId. A match yields a new object filled from the first
      // row only.
      if(_cursor.moveToFirst()) {
        _result = new PaymentValidation();
        _result.setHsId(_cursor.getString(_cursorIndexOfHsId));
        _result.setAmount(_cursor.getString(_cursorIndexOfAmount));
        _result.setPayment(_cursor.getString(_cursorIndexOfPayment));
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsComplete)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsComplete);
        }
        final Boolean _tmp_1;
        if (_tmp == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _tmp != 0;
        }
        _result.setIsComplete(_tmp_1);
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
