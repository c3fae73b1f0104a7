/*
 * Persists question-and-answer records in the SQLite table testCondition through Room, one row per
 * TestCondition with six text columns. The constructor builds three statement adapters once.
 * insert, delete and update each run one adapter inside its own transaction, so a write either
 * completes or is rolled back. Delete and update locate a row by the pair orderId and questionId.
 * The three readers rebuild TestCondition objects column by column from a cursor, reading every
 * column as a string.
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class TestConditionDao_Impl implements TestConditionDao {
  // Database that every adapter and query runs against; it also opens and closes the transaction
  // around each write.
  private final RoomDatabase __db;

  // Built once in the constructor and shared by every insert call, which rebinds its statement for
  // each entity.
  private final EntityInsertionAdapter<TestCondition> __insertionAdapterOfTestCondition;

  // Its statement matches only on orderId and questionId, so the other four fields of the passed
  // object play no part in a delete.
  private final EntityDeletionOrUpdateAdapter<TestCondition> __deletionAdapterOfTestCondition;

  // Its bind fills the whole entity for SET and then the same object's key again for the WHERE
  // clause.
  private final EntityDeletionOrUpdateAdapter<TestCondition> __updateAdapterOfTestCondition;

  public TestConditionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTestCondition = new EntityInsertionAdapter<TestCondition>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that breaks a uniqueness constraint of the table replaces the
        // existing row instead of raising an error.
        return "INSERT OR REPLACE INTO `testCondition`(`orderId`,`question`,`answer`,`questionId`,`answerId`,`note`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TestCondition value) {
        // Parameters are 1-based and follow the column order in the INSERT text. Each null field
        // is bound as SQL NULL because bindString does not accept null.
        if (value.getOrderId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOrderId());
        }
        if (value.getQuestion() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getQuestion());
        }
        if (value.getAnswer() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAnswer());
        }
        if (value.getQuestionId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getQuestionId());
        }
        if (value.getAnswerId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAnswerId());
        }
        if (value.getNote() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNote());
        }
      }
    };
    this.__deletionAdapterOfTestCondition = new EntityDeletionOrUpdateAdapter<TestCondition>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `testCondition` WHERE `orderId` = ? AND `questionId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TestCondition value) {
        // A null orderId or questionId leaves the WHERE clause unable to match any row, so such an
        // object deletes nothing.
        if (value.getOrderId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOrderId());
        }
        if (value.getQuestionId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getQuestionId());
        }
      }
    };
    this.__updateAdapterOfTestCondition = new EntityDeletionOrUpdateAdapter<TestCondition>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops on a constraint violation, undoes this statement's changes and
        // raises an error. The error then rolls back the surrounding transaction in update,
        // because setTransactionSuccessful is skipped.
        return "UPDATE OR ABORT `testCondition` SET `orderId` = ?,`question` = ?,`answer` = ?,`questionId` = ?,`answerId` = ?,`note` = ? WHERE `orderId` = ? AND `questionId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TestCondition value) {
        if (value.getOrderId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOrderId());
        }
        if (value.getQuestion() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getQuestion());
        }
        if (value.getAnswer() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAnswer());
        }
        if (value.getQuestionId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getQuestionId());
        }
        if (value.getAnswerId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAnswerId());
        }
        if (value.getNote() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNote());
        }
        // Parameters 7 and 8 take the key from the same object as the SET values, so only the row
        // whose key already equals the object's is updated. For example, if an object loaded with
        // key ("A1","Q2") gets orderId "A9", update looks for ("A9","Q2") and leaves ("A1","Q2")
        // unchanged.
        if (value.getOrderId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOrderId());
        }
        if (value.getQuestionId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getQuestionId());
        }
      }
    };
  }

  @Override
  public void insert(final TestCondition testCondition) {
    // The order is begin, mark successful, then end in finally. If the adapter throws,
    // setTransactionSuccessful is never reached, and endTransaction rolls the insert back before
    // the exception propagates.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTestCondition.insert(testCondition);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final TestCondition testCondition) {
    __db.beginTransaction();
    try {
      // Runs the DELETE with this object's key; matching no row is not an error.
      __deletionAdapterOfTestCondition.handle(testCondition);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final TestCondition testCondition) {
    __db.beginTransaction();
    try {
      // Same transaction pattern as insert; an update that matches no row finishes without error
      // and changes nothing.
      __updateAdapterOfTestCondition.handle(testCondition);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TestCondition> getAll() {
    // There is no ORDER BY, so list order is whatever SQLite returns; the 0 passed to acquire is
    // the number of bind arguments.
    final String _sql = "SELECT * FROM testCondition";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException if the result lacks one of the six columns.
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("orderId");
      final int _cursorIndexOfQuestion = _cursor.getColumnIndexOrThrow("question");
      final int _cursorIndexOfAnswer = _cursor.getColumnIndexOrThrow("answer");
      final int _cursorIndexOfQuestionId = _cursor.getColumnIndexOrThrow("questionId");
      final int _cursorIndexOfAnswerId = _cursor.getColumnIndexOrThrow("answerId");
      final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("note");
      // Sized to the cursor's row count; an empty table yields an empty list, never null.
      final List<TestCondition> _result = new ArrayList<TestCondition>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TestCondition _item;
        _item = new TestCondition();
        final String _tmpOrderId;
        // getString returns null for a NULL cell, so null fields come back as null after a
        // save-and-load round trip.
        _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        _item.setOrderId(_tmpOrderId);
        final String _tmpQuestion;
        _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
        _item.setQuestion(_tmpQuestion);
        final String _tmpAnswer;
        _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
        _item.setAnswer(_tmpAnswer);
        final String _tmpQuestionId;
        _tmpQuestionId = _cursor.getString(_cursorIndexOfQuestionId);
        _item.setQuestionId(_tmpQuestionId);
        final String _tmpAnswerId;
        _tmpAnswerId = _cursor.getString(_cursorIndexOfAnswerId);
        _item.setAnswerId(_tmpAnswerId);
        final String _tmpNote;
        _tmpNote = _cursor.getString(_cursorIndexOfNote);
        _item.setNote(_tmpNote);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on success and on exception. release returns the RoomSQLiteQuery to Room's shared
      // pool, so _statement must not be used afterwards.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TestCondition getTestConditionbyQuestionId(final String questionId) {
    // Filters on the questionId column. If several rows match, only the first is returned. No
    // match, or a null argument (`= NULL` is never true), returns null.
    final String _sql = "SELECT * FROM testCondition WHERE questionId = ?";
    // The 1 is the number of bind arguments, matching the single ? in the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (questionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, questionId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("orderId");
      final int _cursorIndexOfQuestion = _cursor.getColumnIndexOrThrow("question");
      final int _cursorIndexOfAnswer = _cursor.getColumnIndexOrThrow("answer");
      final int _cursorIndexOfQuestionId = _cursor.getColumnIndexOrThrow("questionId");
      final int _cursorIndexOfAnswerId = _cursor.getColumnIndexOrThrow("answerId");
      final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("note");
      final TestCondition _result;
      if(_cursor.moveToFirst()) {
        _result = new TestCondition();
        final String _tmpOrderId;
        _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        _result.setOrderId(_tmpOrderId);
        final String _tmpQuestion;
        _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
        _result.setQuestion(_tmpQuestion);
        final String _tmpAnswer;
        _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
        _result.setAnswer(_tmpAnswer);
        final String _tmpQuestionId;
        _tmpQuestionId = _cursor.getString(_cursorIndexOfQuestionId);
        _result.setQuestionId(_tmpQuestionId);
        final String _tmpAnswerId;
        _tmpAnswerId = _cursor.getString(_cursorIndexOfAnswerId);
        _result.setAnswerId(_tmpAnswerId);
        final String _tmpNote;
        _tmpNote = _cursor.getString(_cursorIndexOfNote);
        _result.setNote(_tmpNote);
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
  public List<TestCondition> getTestConditionByOrderId(final String orderId) {
    // Returns every row of one order; for example, an order with three stored rows gives a list of
    // three. A null orderId binds NULL and yields an empty list.
    final String _sql = "SELECT * FROM testCondition WHERE orderId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("orderId");
      final int _cursorIndexOfQuestion = _cursor.getColumnIndexOrThrow("question");
      final int _cursorIndexOfAnswer = _cursor.getColumnIndexOrThrow("answer");
      final int _cursorIndexOfQuestionId = _cursor.getColumnIndexOrThrow("questionId");
      final int _cursorIndexOfAnswerId = _cursor.getColumnIndexOrThrow("answerId");
      final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("note");
      final List<TestCondition> _result = new ArrayList<TestCondition>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TestCondition _item;
        _item = new TestCondition();
        final String _tmpOrderId;
        _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        _item.setOrderId(_tmpOrderId);
        final String _tmpQuestion;
        _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
        _item.setQuestion(_tmpQuestion);
        final String _tmpAnswer;
        _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
        _item.setAnswer(_tmpAnswer);
        final String _tmpQuestionId;
        _tmpQuestionId = _cursor.getString(_cursorIndexOfQuestionId);
        _item.setQuestionId(_tmpQuestionId);
        final String _tmpAnswerId;
        _tmpAnswerId = _cursor.getString(_cursorIndexOfAnswerId);
        _item.setAnswerId(_tmpAnswerId);
        final String _tmpNote;
        _tmpNote = _cursor.getString(_cursorIndexOfNote);
        _item.setNote(_tmpNote);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
