package com.elvarix.prodiahomeservicev2.model.local;

import android.content.Context;

import g1.b0_2;
import g1.j_2;
import g1.o_2;
import g1.z_2;

import i1.d_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Database with seven tables, each served by one lazily built DAO. The schema text, the
 * validation, the tracker list and the clear list must all describe the same tables.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HomeServiceDatabase_Impl extends HomeServiceDatabase {
  // Volatile so that a DAO published inside synchronized(this) is seen fully built by threads that
  // read it without the lock.
  private volatile SuratJalanDao _suratJalanDao;

  private volatile HasilPemeriksaanDao _hasilPemeriksaanDao;

  private volatile PaymentValidationDao _paymentValidationDao;

  private volatile TestConditionDao _testConditionDao;

  private volatile JumlahPasienDao _jumlahPasienDao;

  private volatile RoomChatDao _roomChatDao;

  private volatile RoomCallDao _roomCallDao;

  @Override
  public k1.c_2 createOpenHelper(j_2 configuration) {
    // Everything in this callback must agree. A column added to a CREATE TABLE needs a matching
    // entry in validateMigration, and a new table must also be added to dropAllTables,
    // createInvalidationTracker and clearAllTables.
    final b0_2 _openCallback = new b0_2(configuration, new b0_2.a_2(9) {
      @Override
      public void createAllTables(k1.b_2 _db) {
        _db.v("CREATE TABLE IF NOT EXISTS `suratJalan` (`hsId` TEXT NOT NULL, `jamSampling` TEXT, `tanggal1` TEXT, `tanggal2` TEXT, `waktu1` TEXT, `waktu2` TEXT, `suhu1` TEXT, `suhu2` TEXT, `isComplete` INTEGER, PRIMARY KEY(`hsId`))");
        _db.v("CREATE TABLE IF NOT EXISTS `hasilPemeriksaan` (`hsId` TEXT NOT NULL, `hasil` TEXT, `isComplete` INTEGER, PRIMARY KEY(`hsId`))");
        _db.v("CREATE TABLE IF NOT EXISTS `payment` (`hsId` TEXT NOT NULL, `amount` TEXT, `payment` TEXT, `isComplete` INTEGER, PRIMARY KEY(`hsId`))");
        // Composite key: there is one row per (orderId, questionId) pair, so writing the same pair
        // again collides with the existing row instead of adding another.
        _db.v("CREATE TABLE IF NOT EXISTS `testCondition` (`orderId` TEXT NOT NULL, `question` TEXT, `answer` TEXT, `questionId` TEXT NOT NULL, `answerId` TEXT, `note` TEXT, PRIMARY KEY(`orderId`, `questionId`))");
        _db.v("CREATE TABLE IF NOT EXISTS `jumlahPasien` (`hsId` TEXT NOT NULL, `jumlahPasien` TEXT, `isComplete` INTEGER, PRIMARY KEY(`hsId`))");
        // Only roomChat has a generated key. SQLite can assign id, and AUTOINCREMENT keeps the ids
        // of deleted rows from being handed out again.
        _db.v("CREATE TABLE IF NOT EXISTS `roomChat` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hsId` TEXT, `room_id` TEXT, `isRead` INTEGER NOT NULL, `chat_count` INTEGER NOT NULL, `chats` TEXT)");
        _db.v("CREATE TABLE IF NOT EXISTS `roomCall` (`hsId` TEXT NOT NULL, `room_id` TEXT, PRIMARY KEY(`hsId`))");
        _db.v("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with the fixed id 42 keeps exactly one row in room_master_table
        // however often this runs. The hash literal is the same one passed to b0_2 below, so
        // change both together.
        _db.v("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"f21742366da7f777709a975d7df3b2e7\")");
      }

      @Override
      public void dropAllTables(k1.b_2 _db) {
        // Only the seven entity tables are dropped; room_master_table is left in place.
        _db.v("DROP TABLE IF EXISTS `suratJalan`");
        _db.v("DROP TABLE IF EXISTS `hasilPemeriksaan`");
        _db.v("DROP TABLE IF EXISTS `payment`");
        _db.v("DROP TABLE IF EXISTS `testCondition`");
        _db.v("DROP TABLE IF EXISTS `jumlahPasien`");
        _db.v("DROP TABLE IF EXISTS `roomChat`");
        _db.v("DROP TABLE IF EXISTS `roomCall`");
      }

      @Override
      public void onCreate(k1.b_2 _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // only verifies that each registered callback is non-null
            Objects.requireNonNull((z_2.b_2) mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(k1.b_2 _db) {
        // mDatabase is assigned before the tracker setup and the callbacks, so code reached from
        // either that reads mDatabase sees this connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((z_2.b_2) mCallbacks.get(_i)).a(_db);
          }
        }
      }

      @Override
      public void validateMigration(k1.b_2 _db) {
        // This builds the expected shape of each table, to be compared with what is read from _db.
        // In every entry the flag is true exactly where the CREATE TABLE says NOT NULL. The number
        // is the column's position in the primary key, or 0 when the column is not part of it; for
        // example, orderId is 1 and questionId is 2 in testCondition.
        final HashMap<String, d_2.a_2> _columnsSuratJalan = new HashMap<String, d_2.a_2>(9);
        _columnsSuratJalan.put("hsId", new d_2.a_2("hsId", "TEXT", true, 1));
        _columnsSuratJalan.put("jamSampling", new d_2.a_2("jamSampling", "TEXT", false, 0));
        _columnsSuratJalan.put("tanggal1", new d_2.a_2("tanggal1", "TEXT", false, 0));
        _columnsSuratJalan.put("tanggal2", new d_2.a_2("tanggal2", "TEXT", false, 0));
        _columnsSuratJalan.put("waktu1", new d_2.a_2("waktu1", "TEXT", false, 0));
        _columnsSuratJalan.put("waktu2", new d_2.a_2("waktu2", "TEXT", false, 0));
        _columnsSuratJalan.put("suhu1", new d_2.a_2("suhu1", "TEXT", false, 0));
        _columnsSuratJalan.put("suhu2", new d_2.a_2("suhu2", "TEXT", false, 0));
        _columnsSuratJalan.put("isComplete", new d_2.a_2("isComplete", "INTEGER", false, 0));
        // Both sets are empty because no table here declares foreign keys or indices.
        final HashSet<d_2.b_2> _foreignKeysSuratJalan = new HashSet<d_2.b_2>(0);
        final HashSet<d_2.d_3> _indicesSuratJalan = new HashSet<d_2.d_3>(0);
        final d_2 _infoSuratJalan = new d_2("suratJalan", _columnsSuratJalan, _foreignKeysSuratJalan, _indicesSuratJalan);
        final d_2 _existingSuratJalan = d_2.a(_db, "suratJalan");
        // Any difference in columns, keys or indices fails the open with an IllegalStateException,
        // which shows the expected and found shapes side by side.
        if (! _infoSuratJalan.equals(_existingSuratJalan)) {
          throw new IllegalStateException("Migration didn't properly handle suratJalan(com.elvarix.prodiahomeservicev2.model.local.SuratJalan).\n"
                  + " Expected:\n" + _infoSuratJalan + "\n"
                  + " Found:\n" + _existingSuratJalan);
        }
        final HashMap<String, d_2.a_2> _columnsHasilPemeriksaan = new HashMap<String, d_2.a_2>(3);
        _columnsHasilPemeriksaan.put("hsId", new d_2.a_2("hsId", "TEXT", true, 1));
        _columnsHasilPemeriksaan.put("hasil", new d_2.a_2("hasil", "TEXT", false, 0));
        _columnsHasilPemeriksaan.put("isComplete", new d_2.a_2("isComplete", "INTEGER", false, 0));
        final HashSet<d_2.b_2> _foreignKeysHasilPemeriksaan = new HashSet<d_2.b_2>(0);
        final HashSet<d_2.d_3> _indicesHasilPemeriksaan = new HashSet<d_2.d_3>(0);
        final d_2 _infoHasilPemeriksaan = new d_2("hasilPemeriksaan", _columnsHasilPemeriksaan, _foreignKeysHasilPemeriksaan, _indicesHasilPemeriksaan);
        final d_2 _existingHasilPemeriksaan = d_2.a(_db, "hasilPemeriksaan");
        if (! _infoHasilPemeriksaan.equals(_existingHasilPemeriksaan)) {
          throw new IllegalStateException("Migration didn't properly handle hasilPemeriksaan(com.elvarix.prodiahomeservicev2.model.local.HasilPemeriksaan).\n"
                  + " Expected:\n" + _infoHasilPemeriksaan + "\n"
                  + " Found:\n" + _existingHasilPemeriksaan);
        }
        final HashMap<String, d_2.a_2> _columnsPayment = new HashMap<String, d_2.a_2>(4);
        _columnsPayment.put("hsId", new d_2.a_2("hsId", "TEXT", true, 1));
        _columnsPayment.put("amount", new d_2.a_2("amount", "TEXT", false, 0));
        _columnsPayment.put("payment", new d_2.a_2("payment", "TEXT", false, 0));
        _columnsPayment.put("isComplete", new d_2.a_2("isComplete", "INTEGER", false, 0));
        final HashSet<d_2.b_2> _foreignKeysPayment = new HashSet<d_2.b_2>(0);
        final HashSet<d_2.d_3> _indicesPayment = new HashSet<d_2.d_3>(0);
        final d_2 _infoPayment = new d_2("payment", _columnsPayment, _foreignKeysPayment, _indicesPayment);
        final d_2 _existingPayment = d_2.a(_db, "payment");
        if (! _infoPayment.equals(_existingPayment)) {
          throw new IllegalStateException("Migration didn't properly handle payment(com.elvarix.prodiahomeservicev2.model.local.PaymentValidation).\n"
                  + " Expected:\n" + _infoPayment + "\n"
                  + " Found:\n" + _existingPayment);
        }
        final HashMap<String, d_2.a_2> _columnsTestCondition = new HashMap<String, d_2.a_2>(6);
        _columnsTestCondition.put("orderId", new d_2.a_2("orderId", "TEXT", true, 1));
        _columnsTestCondition.put("question", new d_2.a_2("question", "TEXT", false, 0));
        _columnsTestCondition.put("answer", new d_2.a_2("answer", "TEXT", false, 0));
        _columnsTestCondition.put("questionId", new d_2.a_2("questionId", "TEXT", true, 2));
        _columnsTestCondition.put("answerId", new d_2.a_2("answerId", "TEXT", false, 0));
        _columnsTestCondition.put("note", new d_2.a_2("note", "TEXT", false, 0));
        final HashSet<d_2.b_2> _foreignKeysTestCondition = new HashSet<d_2.b_2>(0);
        final HashSet<d_2.d_3> _indicesTestCondition = new HashSet<d_2.d_3>(0);
        final d_2 _infoTestCondition = new d_2("testCondition", _columnsTestCondition, _foreignKeysTestCondition, _indicesTestCondition);
        final d_2 _existingTestCondition = d_2.a(_db, "testCondition");
        if (! _infoTestCondition.equals(_existingTestCondition)) {
          throw new IllegalStateException("Migration didn't properly handle testCondition(com.elvarix.prodiahomeservicev2.model.local.TestCondition).\n"
                  + " Expected:\n" + _infoTestCondition + "\n"
                  + " Found:\n" + _existingTestCondition);
        }
        final HashMap<String, d_2.a_2> _columnsJumlahPasien = new HashMap<String, d_2.a_2>(3);
        _columnsJumlahPasien.put("hsId", new d_2.a_2("hsId", "TEXT", true, 1));
        _columnsJumlahPasien.put("jumlahPasien", new d_2.a_2("jumlahPasien", "TEXT", false, 0));
        _columnsJumlahPasien.put("isComplete", new d_2.a_2("isComplete", "INTEGER", false, 0));
        final HashSet<d_2.b_2> _foreignKeysJumlahPasien = new HashSet<d_2.b_2>(0);
        final HashSet<d_2.d_3> _indicesJumlahPasien = new HashSet<d_2.d_3>(0);
        final d_2 _infoJumlahPasien = new d_2("jumlahPasien", _columnsJumlahPasien, _foreignKeysJumlahPasien, _indicesJumlahPasien);
        final d_2 _existingJumlahPasien = d_2.a(_db, "jumlahPasien");
        if (! _infoJumlahPasien.equals(_existingJumlahPasien)) {
          throw new IllegalStateException("Migration didn't properly handle jumlahPasien(com.elvarix.prodiahomeservicev2.model.local.JumlahPasien).\n"
                  + " Expected:\n" + _infoJumlahPasien + "\n"
                  + " Found:\n" + _existingJumlahPasien);
        }
        final HashMap<String, d_2.a_2> _columnsRoomChat = new HashMap<String, d_2.a_2>(6);
        _columnsRoomChat.put("id", new d_2.a_2("id", "INTEGER", true, 1));
        _columnsRoomChat.put("hsId", new d_2.a_2("hsId", "TEXT", false, 0));
        _columnsRoomChat.put("room_id", new d_2.a_2("room_id", "TEXT", false, 0));
        // isRead and chat_count are NOT NULL, so their flag is true even though they are not key
        // columns.
        _columnsRoomChat.put("isRead", new d_2.a_2("isRead", "INTEGER", true, 0));
        _columnsRoomChat.put("chat_count", new d_2.a_2("chat_count", "INTEGER", true, 0));
        _columnsRoomChat.put("chats", new d_2.a_2("chats", "TEXT", false, 0));
        final HashSet<d_2.b_2> _foreignKeysRoomChat = new HashSet<d_2.b_2>(0);
        final HashSet<d_2.d_3> _indicesRoomChat = new HashSet<d_2.d_3>(0);
        final d_2 _infoRoomChat = new d_2("roomChat", _columnsRoomChat, _foreignKeysRoomChat, _indicesRoomChat);
        final d_2 _existingRoomChat = d_2.a(_db, "roomChat");
        if (! _infoRoomChat.equals(_existingRoomChat)) {
          throw new IllegalStateException("Migration didn't properly handle roomChat(com.elvarix.prodiahomeservicev2.model.local.RoomChat).\n"
                  + " Expected:\n" + _infoRoomChat + "\n"
                  + " Found:\n" + _existingRoomChat);
        }
        final HashMap<String, d_2.a_2> _columnsRoomCall = new HashMap<String, d_2.a_2>(2);
        _columnsRoomCall.put("hsId", new d_2.a_2("hsId", "TEXT", true, 1));
        _columnsRoomCall.put("room_id", new d_2.a_2("room_id", "TEXT", false, 0));
        final HashSet<d_2.b_2> _foreignKeysRoomCall = new HashSet<d_2.b_2>(0);
        final HashSet<d_2.d_3> _indicesRoomCall = new HashSet<d_2.d_3>(0);
        final d_2 _infoRoomCall = new d_2("roomCall", _columnsRoomCall, _foreignKeysRoomCall, _indicesRoomCall);
        final d_2 _existingRoomCall = d_2.a(_db, "roomCall");
        if (! _infoRoomCall.equals(_existingRoomCall)) {
          throw new IllegalStateException("Migration didn't properly handle roomCall(com.elvarix.prodiahomeservicev2.model.local.RoomCall).\n"
                  + " Expected:\n" + _infoRoomCall + "\n"
                  + " Found:\n" + _existingRoomCall);
        }
      }
    }, "f21742366da7f777709a975d7df3b2e7", "b8d64306fbb1fe6263621b15fbccd69d");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // A context is required, but _name is passed on unchecked and may be null.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final k1.c_2.b_2 _sqliteConfig = new k1.c_2.b_2(_context, _name, _openCallback, false, false);
    final k1.c_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public o_2 createInvalidationTracker() {
    Object ignored = o_2.l;
    // There are no shadow tables or views, so both maps are empty. The table list must name the
    // same seven tables as createAllTables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    Map<String, Set<String>> _viewTables = Collections.emptyMap();
    return new o_2(this, _shadowTablesMap, _viewTables, "suratJalan","hasilPemeriksaan","payment","testCondition","jumlahPasien","roomChat","roomCall");
  }

  @Override
  public void clearAllTables() {
    // This must be called off the main thread, because the deletes and the VACUUM below block.
    super.assertNotMainThread();
    final k1.b_2 _db = super.getOpenHelper().H0();
    try {
      // All seven deletes share one transaction. setTransactionSuccessful is reached only if none
      // of them throws.
      super.beginTransaction();
      _db.v("DELETE FROM `suratJalan`");
      _db.v("DELETE FROM `hasilPemeriksaan`");
      _db.v("DELETE FROM `payment`");
      _db.v("DELETE FROM `testCondition`");
      _db.v("DELETE FROM `jumlahPasien`");
      _db.v("DELETE FROM `roomChat`");
      _db.v("DELETE FROM `roomCall`");
      super.setTransactionSuccessful();
    } finally {
      // The transaction is ended first because SQLite rejects VACUUM inside an open transaction.
      // These steps run even when a delete threw.
      super.endTransaction();
      // A FULL checkpoint writes the write-ahead log back into the main database file. The
      // returned cursor is only closed; its rows are not used.
      _db.K0("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM is skipped whenever _db.d0() returns true.
      if (!_db.d0()) {
        _db.v("VACUUM");
      }
    }
  }

  @Override
  public SuratJalanDao suratJalanDao() {
    // Double-checked locking: the unlocked read serves the common case, and the second null check
    // under the lock keeps two threads from each building an instance. Every DAO getter below
    // follows the same pattern.
    if (_suratJalanDao != null) {
      return _suratJalanDao;
    } else {
      synchronized(this) {
        if(_suratJalanDao == null) {
          _suratJalanDao = new SuratJalanDao_Impl(this);
        }
        return _suratJalanDao;
      }
    }
  }

  @Override
  public HasilPemeriksaanDao hasilPemeriksaanDao() {
    if (_hasilPemeriksaanDao != null) {
      return _hasilPemeriksaanDao;
    } else {
      synchronized(this) {
        if(_hasilPemeriksaanDao == null) {
          _hasilPemeriksaanDao = new HasilPemeriksaanDao_Impl(this);
        }
        return _hasilPemeriksaanDao;
      }
    }
  }

  @Override
  public PaymentValidationDao paymentValidationDao() {
    if (_paymentValidationDao != null) {
      return _paymentValidationDao;
    } else {
      synchronized(this) {
        if(_paymentValidationDao == null) {
          _paymentValidationDao = new PaymentValidationDao_Impl(this);
        }
        return _paymentValidationDao;
      }
    }
  }

  @Override
  public TestConditionDao testConditionDao() {
    if (_testConditionDao != null) {
      return _testConditionDao;
    } else {
      synchronized(this) {
        if(_testConditionDao == null) {
          _testConditionDao = new TestConditionDao_Impl(this);
        }
        return _testConditionDao;
      }
    }
  }

  @Override
  public JumlahPasienDao jumlahPasienDao() {
    if (_jumlahPasienDao != null) {
      return _jumlahPasienDao;
    } else {
      synchronized(this) {
        if(_jumlahPasienDao == null) {
          _jumlahPasienDao = new JumlahPasienDao_Impl(this);
        }
        return _jumlahPasienDao;
      }
    }
  }

  @Override
  public RoomChatDao roomChatDao() {
    if (_roomChatDao != null) {
      return _roomChatDao;
    } else {
      synchronized(this) {
        if(_roomChatDao == null) {
          _roomChatDao = new RoomChatDao_Impl(this);
        }
        return _roomChatDao;
      }
    }
  }

  @Override
  public RoomCallDao roomCallDao() {
    if (_roomCallDao != null) {
      return _roomCallDao;
    } else {
      synchronized(this) {
        if(_roomCallDao == null) {
          _roomCallDao = new RoomCallDao_Impl(this);
        }
        return _roomCallDao;
      }
    }
  }
}
