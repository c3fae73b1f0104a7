/*
 * Implements HomeServiceDatabase on the Room library for seven tables at schema version 9.
 * createOpenHelper wraps a delegate that creates, drops and checks those tables in a
 * RoomOpenHelper, then hands it to the SupportSQLiteOpenHelper factory from the configuration.
 * createInvalidationTracker lists the same seven table names, so writes to them can notify
 * observers. Each DAO accessor builds its implementation lazily, once per database, and passes
 * this instance to it. clearAllTables empties every table in one transaction, then checkpoints the
 * write-ahead log and vacuums when no transaction is still open.
 */
package com.elvarix.prodiahomeservicev2.model.local;

import android.content.Context;

import androidx.room.RoomOpenHelper;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HomeServiceDatabase_Impl extends HomeServiceDatabase {
  // Each DAO field is volatile so that the unlocked null check in its accessor sees a fully built
  // instance published by another thread; it stays null until that accessor first runs.
  private volatile SuratJalanDao _suratJalanDao;

  private volatile HasilPemeriksaanDao _hasilPemeriksaanDao;

  private volatile PaymentValidationDao _paymentValidationDao;

  private volatile TestConditionDao _testConditionDao;

  private volatile JumlahPasienDao _jumlahPasienDao;

  private volatile RoomChatDao _roomChatDao;

  private volatile RoomCallDao _roomCallDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 9 given to the delegate is the schema version; the first string after the delegate must
    // equal the hash that createAllTables writes into room_master_table, and RoomOpenHelper
    // compares the two when the database opens.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(9) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each CREATE statement must agree with the TableInfo that validateMigration builds for
        // the same table; for example, isComplete here is a nullable INTEGER and is declared with
        // notNull false there, and any mismatch makes validation throw IllegalStateException.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `suratJalan` (`hsId` TEXT NOT NULL, `jamSampling` TEXT, `tanggal1` TEXT, `tanggal2` TEXT, `waktu1` TEXT, `waktu2` TEXT, `suhu1` TEXT, `suhu2` TEXT, `isComplete` INTEGER, PRIMARY KEY(`hsId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `hasilPemeriksaan` (`hsId` TEXT NOT NULL, `hasil` TEXT, `isComplete` INTEGER, PRIMARY KEY(`hsId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `payment` (`hsId` TEXT NOT NULL, `amount` TEXT, `payment` TEXT, `isComplete` INTEGER, PRIMARY KEY(`hsId`))");
        // The composite key (orderId, questionId) allows one row per question per order;
        // validateMigration gives these columns key positions 1 and 2 in that order.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `testCondition` (`orderId` TEXT NOT NULL, `question` TEXT, `answer` TEXT, `questionId` TEXT NOT NULL, `answerId` TEXT, `note` TEXT, PRIMARY KEY(`orderId`, `questionId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `jumlahPasien` (`hsId` TEXT NOT NULL, `jumlahPasien` TEXT, `isComplete` INTEGER, PRIMARY KEY(`hsId`))");
        // roomChat is the only table keyed by an auto-increment integer; its hsId is nullable and
        // not unique, so several rows may share one hsId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `roomChat` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hsId` TEXT, `room_id` TEXT, `isRead` INTEGER NOT NULL, `chat_count` INTEGER NOT NULL, `chats` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `roomCall` (`hsId` TEXT NOT NULL, `room_id` TEXT, PRIMARY KEY(`hsId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with the fixed id 42 keeps exactly one row in room_master_table
        // however often this runs. The hash literal is the same one passed to RoomOpenHelper below, so
        // change both together.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"f21742366da7f777709a975d7df3b2e7\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // room_master_table is not dropped here; its single row is overwritten by the INSERT OR
        // REPLACE in createAllTables.
        _db.execSQL("DROP TABLE IF EXISTS `suratJalan`");
        _db.execSQL("DROP TABLE IF EXISTS `hasilPemeriksaan`");
        _db.execSQL("DROP TABLE IF EXISTS `payment`");
        _db.execSQL("DROP TABLE IF EXISTS `testCondition`");
        _db.execSQL("DROP TABLE IF EXISTS `jumlahPasien`");
        _db.execSQL("DROP TABLE IF EXISTS `roomChat`");
        _db.execSQL("DROP TABLE IF EXISTS `roomCall`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when the database was built without callbacks, so the loop is
        // guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // only verifies that each registered callback is non-null
            Objects.requireNonNull((RoomDatabase.Callback) mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set and the invalidation tracker is initialised before user callbacks run,
        // so a callback's onOpen sees a database whose change tracking is already in place.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        // For each table, an expected TableInfo is built and compared with what TableInfo.read
        // finds in the file, and the first mismatch throws with both descriptions. Column
        // arguments are name, type, notNull and primary key position, where 0 means not in the
        // key; for example, hsId with TEXT, true and 1 is a NOT NULL column that comes first in
        // the key.
        final HashMap<String, TableInfo.Column> _columnsSuratJalan = new HashMap<String, TableInfo.Column>(9);
        _columnsSuratJalan.put("hsId", new TableInfo.Column("hsId", "TEXT", true, 1));
        _columnsSuratJalan.put("jamSampling", new TableInfo.Column("jamSampling", "TEXT", false, 0));
        _columnsSuratJalan.put("tanggal1", new TableInfo.Column("tanggal1", "TEXT", false, 0));
        _columnsSuratJalan.put("tanggal2", new TableInfo.Column("tanggal2", "TEXT", false, 0));
        _columnsSuratJalan.put("waktu1", new TableInfo.Column("waktu1", "TEXT", false, 0));
        _columnsSuratJalan.put("waktu2", new TableInfo.Column("waktu2", "TEXT", false, 0));
        _columnsSuratJalan.put("suhu1", new TableInfo.Column("suhu1", "TEXT", false, 0));
        _columnsSuratJalan.put("suhu2", new TableInfo.Column("suhu2", "TEXT", false, 0));
        _columnsSuratJalan.put("isComplete", new TableInfo.Column("isComplete", "INTEGER", false, 0));
        // Empty sets mean that the expected schema has no foreign keys and no indices on this
        // table.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSuratJalan = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSuratJalan = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSuratJalan = new TableInfo("suratJalan", _columnsSuratJalan, _foreignKeysSuratJalan, _indicesSuratJalan);
        final TableInfo _existingSuratJalan = TableInfo.read(_db, "suratJalan");
        if (! _infoSuratJalan.equals(_existingSuratJalan)) {
          throw new IllegalStateException("Migration didn't properly handle suratJalan(com.elvarix.prodiahomeservicev2.model.local.SuratJalan).\n"
                  + " Expected:\n" + _infoSuratJalan + "\n"
                  + " Found:\n" + _existingSuratJalan);
        }
        final HashMap<String, TableInfo.Column> _columnsHasilPemeriksaan = new HashMap<String, TableInfo.Column>(3);
        _columnsHasilPemeriksaan.put("hsId", new TableInfo.Column("hsId", "TEXT", true, 1));
        _columnsHasilPemeriksaan.put("hasil", new TableInfo.Column("hasil", "TEXT", false, 0));
        _columnsHasilPemeriksaan.put("isComplete", new TableInfo.Column("isComplete", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHasilPemeriksaan = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHasilPemeriksaan = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHasilPemeriksaan = new TableInfo("hasilPemeriksaan", _columnsHasilPemeriksaan, _foreignKeysHasilPemeriksaan, _indicesHasilPemeriksaan);
        final TableInfo _existingHasilPemeriksaan = TableInfo.read(_db, "hasilPemeriksaan");
        if (! _infoHasilPemeriksaan.equals(_existingHasilPemeriksaan)) {
          throw new IllegalStateException("Migration didn't properly handle hasilPemeriksaan(com.elvarix.prodiahomeservicev2.model.local.HasilPemeriksaan).\n"
                  + " Expected:\n" + _infoHasilPemeriksaan + "\n"
                  + " Found:\n" + _existingHasilPemeriksaan);
        }
        final HashMap<String, TableInfo.Column> _columnsPayment = new HashMap<String, TableInfo.Column>(4);
        _columnsPayment.put("hsId", new TableInfo.Column("hsId", "TEXT", true, 1));
        _columnsPayment.put("amount", new TableInfo.Column("amount", "TEXT", false, 0));
        _columnsPayment.put("payment", new TableInfo.Column("payment", "TEXT", false, 0));
        _columnsPayment.put("isComplete", new TableInfo.Column("isComplete", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPayment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPayment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPayment = new TableInfo("payment", _columnsPayment, _foreignKeysPayment, _indicesPayment);
        final TableInfo _existingPayment = TableInfo.read(_db, "payment");
        if (! _infoPayment.equals(_existingPayment)) {
          throw new IllegalStateException("Migration didn't properly handle payment(com.elvarix.prodiahomeservicev2.model.local.PaymentValidation).\n"
                  + " Expected:\n" + _infoPayment + "\n"
                  + " Found:\n" + _existingPayment);
        }
        final HashMap<String, TableInfo.Column> _columnsTestCondition = new HashMap<String, TableInfo.Column>(6);
        _columnsTestCondition.put("orderId", new TableInfo.Column("orderId", "TEXT", true, 1));
        _columnsTestCondition.put("question", new TableInfo.Column("question", "TEXT", false, 0));
        _columnsTestCondition.put("answer", new TableInfo.Column("answer", "TEXT", false, 0));
        // questionId has key position 2, matching its second place in PRIMARY KEY(orderId,
        // questionId); swapping the positions would fail the comparison.
        _columnsTestCondition.put("questionId", new TableInfo.Column("questionId", "TEXT", true, 2));
        _columnsTestCondition.put("answerId", new TableInfo.Column("answerId", "TEXT", false, 0));
        _columnsTestCondition.put("note", new TableInfo.Column("note", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTestCondition = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTestCondition = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTestCondition = new TableInfo("testCondition", _columnsTestCondition, _foreignKeysTestCondition, _indicesTestCondition);
        final TableInfo _existingTestCondition = TableInfo.read(_db, "testCondition");
        if (! _infoTestCondition.equals(_existingTestCondition)) {
          throw new IllegalStateException("Migration didn't properly handle testCondition(com.elvarix.prodiahomeservicev2.model.local.TestCondition).\n"
                  + " Expected:\n" + _infoTestCondition + "\n"
                  + " Found:\n" + _existingTestCondition);
        }
        final HashMap<String, TableInfo.Column> _columnsJumlahPasien = new HashMap<String, TableInfo.Column>(3);
        _columnsJumlahPasien.put("hsId", new TableInfo.Column("hsId", "TEXT", true, 1));
        _columnsJumlahPasien.put("jumlahPasien", new TableInfo.Column("jumlahPasien", "TEXT", false, 0));
        _columnsJumlahPasien.put("isComplete", new TableInfo.Column("isComplete", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJumlahPasien = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesJumlahPasien = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoJumlahPasien = new TableInfo("jumlahPasien", _columnsJumlahPasien, _foreignKeysJumlahPasien, _indicesJumlahPasien);
        final TableInfo _existingJumlahPasien = TableInfo.read(_db, "jumlahPasien");
        if (! _infoJumlahPasien.equals(_existingJumlahPasien)) {
          throw new IllegalStateException("Migration didn't properly handle jumlahPasien(com.elvarix.prodiahomeservicev2.model.local.JumlahPasien).\n"
                  + " Expected:\n" + _infoJumlahPasien + "\n"
                  + " Found:\n" + _existingJumlahPasien);
        }
        final HashMap<String, TableInfo.Column> _columnsRoomChat = new HashMap<String, TableInfo.Column>(6);
        // TableInfo.Column records no AUTOINCREMENT flag, so for id only the type, nullability and
        // key position 1 are checked.
        _columnsRoomChat.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsRoomChat.put("hsId", new TableInfo.Column("hsId", "TEXT", false, 0));
        _columnsRoomChat.put("room_id", new TableInfo.Column("room_id", "TEXT", false, 0));
        // isRead and chat_count are the only NOT NULL columns outside a primary key anywhere in
        // this schema, so their notNull must stay true to match the CREATE statement.
        _columnsRoomChat.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0));
        _columnsRoomChat.put("chat_count", new TableInfo.Column("chat_count", "INTEGER", true, 0));
        _columnsRoomChat.put("chats", new TableInfo.Column("chats", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoomChat = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoomChat = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoomChat = new TableInfo("roomChat", _columnsRoomChat, _foreignKeysRoomChat, _indicesRoomChat);
        final TableInfo _existingRoomChat = TableInfo.read(_db, "roomChat");
        if (! _infoRoomChat.equals(_existingRoomChat)) {
          throw new IllegalStateException("Migration didn't properly handle roomChat(com.elvarix.prodiahomeservicev2.model.local.RoomChat).\n"
                  + " Expected:\n" + _infoRoomChat + "\n"
                  + " Found:\n" + _existingRoomChat);
        }
        final HashMap<String, TableInfo.Column> _columnsRoomCall = new HashMap<String, TableInfo.Column>(2);
        _columnsRoomCall.put("hsId", new TableInfo.Column("hsId", "TEXT", true, 1));
        _columnsRoomCall.put("room_id", new TableInfo.Column("room_id", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoomCall = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoomCall = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoomCall = new TableInfo("roomCall", _columnsRoomCall, _foreignKeysRoomCall, _indicesRoomCall);
        final TableInfo _existingRoomCall = TableInfo.read(_db, "roomCall");
        if (! _infoRoomCall.equals(_existingRoomCall)) {
          throw new IllegalStateException("Migration didn't properly handle roomCall(com.elvarix.prodiahomeservicev2.model.local.RoomCall).\n"
                  + " Expected:\n" + _infoRoomCall + "\n"
                  + " Found:\n" + _existingRoomCall);
        }
      }
    }, "f21742366da7f777709a975d7df3b2e7", "b8d64306fbb1fe6263621b15fbccd69d");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // The context is checked before the helper configuration is built, because that configuration
    // needs it to open the database file.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false);
    // The factory from the configuration chooses the concrete helper; _openCallback receives its
    // create, upgrade and open events and in turn calls the delegate above.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so both maps are empty. The table list must name
    // every table from createAllTables, or changes to a missing table will not notify observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    Map<String, Set<String>> _viewTables = Collections.emptyMap();
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "suratJalan","hasilPemeriksaan","payment","testCondition","jumlahPasien","roomChat","roomCall");
  }

  @Override
  public void clearAllTables() {
    // Room throws here when this is called on the main thread, unless the builder allowed
    // main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The seven DELETEs share one transaction, so a failure in any of them rolls all of them
      // back and no table is left half cleared.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `suratJalan`");
      _db.execSQL("DELETE FROM `hasilPemeriksaan`");
      _db.execSQL("DELETE FROM `payment`");
      _db.execSQL("DELETE FROM `testCondition`");
      _db.execSQL("DELETE FROM `jumlahPasien`");
      _db.execSQL("DELETE FROM `roomChat`");
      _db.execSQL("DELETE FROM `roomCall`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction in finally rolls back if setTransactionSuccessful was not reached. The
      // checkpoint query's cursor is closed at once because only its side effect of writing log
      // contents into the main file is wanted.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM is skipped whenever _db.inTransaction() returns true.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public SuratJalanDao suratJalanDao() {
    // Double-checked lazy creation: the fast path reads the volatile field without locking, and
    // the locked path checks again, so two concurrent first calls still create one
    // SuratJalanDao_Impl that every caller shares.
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
    // Same double-checked creation as suratJalanDao, yielding one HasilPemeriksaanDao_Impl bound
    // to this database.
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
    // Same double-checked creation, yielding one PaymentValidationDao_Impl; it serves the table
    // named payment.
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
    // Same double-checked creation, yielding one TestConditionDao_Impl for the table keyed by
    // orderId and questionId.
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
    // Same double-checked creation, yielding one JumlahPasienDao_Impl, which reads and writes
    // JumlahPasien rows.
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
    // Same double-checked creation, yielding one RoomChatDao_Impl for the auto-increment roomChat
    // table.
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
    // Same double-checked creation, yielding one RoomCallDao_Impl; it is the last of the seven
    // accessors.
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
