/*
 * Room implementation of SkinDatabase backed by one table, skin_table. skinDao lazily builds a
 * single SkinDao_Impl bound to this database. createOpenHelper wires a RoomOpenHelper delegate
 * that creates the table and Room's master table on first open, checks the table layout after
 * migrations, records the opened connection and forwards lifecycle events to registered callbacks.
 * clearAllTables empties skin_table inside a transaction and then compacts the database file.
 */
package com.qq.reader.pluginmodule.skin.core.db.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

public final class SkinDatabase_Impl extends SkinDatabase  {
  /**
   * Volatile so that the double-checked locking in skinDao publishes a fully built DAO to other
   * threads.
   */
  public volatile SkinDao skinDao;

  @Override
  public SkinDao skinDao() {
    // Lock-free fast path once the DAO exists; the second null check inside the lock stops two
    // racing threads from each building their own instance.
    if (skinDao != null) {
      return skinDao;
    } else {
      synchronized(this) {
        if(skinDao == null) {
          skinDao = new SkinDao_Impl(this);
        }
        return skinDao;
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Only skin_table is tracked, so invalidation observers are notified of changes to that table
    // alone.
    return new InvalidationTracker(this, "skin_table");
  }

  @Override
  public void clearAllTables() {
    // Rejects calls made on the main thread, because the delete and VACUUM below block on disk
    // I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Deletes rows but keeps the table and its schema, so the DAO keeps working right after
      // clearing.
      _db.execSQL("DELETE FROM `skin_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends so that the full WAL checkpoint writes the deletions back
      // into the main file; VACUUM is skipped inside an enclosing transaction because SQLite
      // refuses to VACUUM there.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration arg0) {
    // The first hash string is the identity that createAllTables writes into room_master_table,
    // and the helper compares against it on later opens.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(arg0, new RoomOpenHelper.Delegate(14) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The NOT NULL constraints here must match the notNull flags in validateMigration, e.g.
        // plugin_max_size is INTEGER NOT NULL here and true there.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `skin_table` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `plugin_id` TEXT NOT NULL, `plugin_type_id` TEXT NOT NULL, `plugin_name` TEXT NOT NULL, `plugin_version` TEXT NOT NULL, `plugin_info` TEXT, `plugin_str_size` TEXT, `icon_url` TEXT, `image_url` TEXT, `plugin_free` TEXT, `plugin_price` TEXT, `plugin_enable` TEXT, `plugin_max_size` INTEGER NOT NULL, `plugin_download_status` INTEGER NOT NULL, `plugin_can_download` INTEGER NOT NULL, `plugin_latest_version` TEXT, `plugin_all_version` TEXT, `pSerialnumber` TEXT, `upgrade_type` INTEGER NOT NULL, `has_update` INTEGER NOT NULL, `plugin_skin_color` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"14925c8b0826b773a71b1a8511cf2694\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only skin_table is dropped; room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `skin_table`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Forwards creation to any callbacks registered on the database builder, in registration
        // order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored before the tracker is initialized, so the tracker and later
        // queries use this same opened database.
        SkinDatabase_Impl.this.mDatabase = _db;
        SkinDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        // Initial capacity 21 matches the 21 columns in the CREATE TABLE statement.
        final HashMap<String, TableInfo.Column> _columnsSkinTable = new HashMap<String, TableInfo.Column>(21);
        // A primary key position of 1 marks _id as the only key column, and 0 on every other
        // column means not part of the key; _id is not declared NOT NULL in the CREATE statement,
        // hence false.
        _columnsSkinTable.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1));
        _columnsSkinTable.put("plugin_id", new TableInfo.Column("plugin_id", "TEXT", true, 0));
        _columnsSkinTable.put("plugin_type_id", new TableInfo.Column("plugin_type_id", "TEXT", true, 0));
        _columnsSkinTable.put("plugin_name", new TableInfo.Column("plugin_name", "TEXT", true, 0));
        _columnsSkinTable.put("plugin_version", new TableInfo.Column("plugin_version", "TEXT", true, 0));
        _columnsSkinTable.put("plugin_info", new TableInfo.Column("plugin_info", "TEXT", false, 0));
        _columnsSkinTable.put("plugin_str_size", new TableInfo.Column("plugin_str_size", "TEXT", false, 0));
        _columnsSkinTable.put("icon_url", new TableInfo.Column("icon_url", "TEXT", false, 0));
        _columnsSkinTable.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0));
        _columnsSkinTable.put("plugin_free", new TableInfo.Column("plugin_free", "TEXT", false, 0));
        _columnsSkinTable.put("plugin_price", new TableInfo.Column("plugin_price", "TEXT", false, 0));
        _columnsSkinTable.put("plugin_enable", new TableInfo.Column("plugin_enable", "TEXT", false, 0));
        _columnsSkinTable.put("plugin_max_size", new TableInfo.Column("plugin_max_size", "INTEGER", true, 0));
        _columnsSkinTable.put("plugin_download_status", new TableInfo.Column("plugin_download_status", "INTEGER", true, 0));
        _columnsSkinTable.put("plugin_can_download", new TableInfo.Column("plugin_can_download", "INTEGER", true, 0));
        _columnsSkinTable.put("plugin_latest_version", new TableInfo.Column("plugin_latest_version", "TEXT", false, 0));
        _columnsSkinTable.put("plugin_all_version", new TableInfo.Column("plugin_all_version", "TEXT", false, 0));
        _columnsSkinTable.put("pSerialnumber", new TableInfo.Column("pSerialnumber", "TEXT", false, 0));
        _columnsSkinTable.put("upgrade_type", new TableInfo.Column("upgrade_type", "INTEGER", true, 0));
        _columnsSkinTable.put("has_update", new TableInfo.Column("has_update", "INTEGER", true, 0));
        _columnsSkinTable.put("plugin_skin_color", new TableInfo.Column("plugin_skin_color", "TEXT", false, 0));
        // No foreign keys or indices are expected, so an index added to the existing table would
        // make the comparison below fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSkinTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSkinTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSkinTable = new TableInfo("skin_table", _columnsSkinTable, _foreignKeysSkinTable, _indicesSkinTable);
        // Reads the table's actual column, foreign-key and index layout from the open database for
        // comparison.
        final TableInfo _existingSkinTable = TableInfo.read(_db, "skin_table");
        // Any mismatch after a migration throws, and the message prints both the expected layout
        // and the one found.
        if (! _infoSkinTable.equals(_existingSkinTable)) {
          throw new IllegalStateException("Migration didn't properly handle skin_table(com.qq.reader.pluginmodule.skin.bean.SkinPluginData).\n"
                  + " Expected:\n" + _infoSkinTable + "\n"
                  + " Found:\n" + _existingSkinTable);
        }
      }
    }, "14925c8b0826b773a71b1a8511cf2694", "f7f482c6fa88bde41069833094ef2124");
    // The platform helper is built from the configuration's context and file name, with the Room
    // callback attached, so Room's delegate drives table creation, validation and opening.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(arg0.context);
    _sqliteConfigBuilder.name(arg0.name);
    _sqliteConfigBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    final SupportSQLiteOpenHelper _helper = arg0.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }
}
