/*
 * Implements the plugin-data Room database. Its open helper creates, drops and validates the
 * single plugin_table_name table at schema version 14, and pluginDao lazily builds one
 * PluginDaoImpl bound to this instance. Room calls createOpenHelper and createInvalidationTracker
 * while initialising. When the file opens, the delegate's onOpen stores the connection in
 * mDatabase and starts invalidation tracking before any user callback runs. clearAllTables empties
 * the table in a transaction, then checkpoints and compacts the file.
 */
package com.qq.reader.pluginmodule.download.core.db.dao.pluginData;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

import plugin.db.dao.PluginDao;
import plugin.db.dao.PluginDaoImpl;

public final class PluginDatabase_Impl extends PluginDatabase {
    /**
     * Cached DAO, declared volatile so the unsynchronized null check in pluginDao sees a fully
     * constructed instance published by another thread.
     */
    public volatile PluginDao _pluginDao;

    @Override
    public PluginDao pluginDao() {
        // The fast path skips locking once the DAO exists. The second check inside the lock stops
        // two threads that both saw null from creating two DAOs.
        if (this._pluginDao != null) {
            return this._pluginDao;
        }
        synchronized (this) {
            if (this._pluginDao == null) {
                this._pluginDao = new PluginDaoImpl(this);
            }
        }
        return this._pluginDao;
    }

    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate's 14 is the schema version. RoomOpenHelper compares it with the version
        // stored in the file and then either runs migrations or resets the file through the
        // delegate methods below.
        RoomOpenHelper helper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(14) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase _db) {
                // The column names, types and NOT NULL flags here must match validateMigration
                // exactly, or opening a migrated file fails.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `plugin_table_name` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `plugin_id` TEXT NOT NULL, `plugin_type_id` TEXT NOT NULL, `plugin_name` TEXT NOT NULL, `plugin_version` TEXT NOT NULL, `plugin_info` TEXT, `plugin_str_size` TEXT, `icon_url` TEXT, `image_url` TEXT, `plugin_free` TEXT, `plugin_price` TEXT, `plugin_enable` TEXT, `plugin_max_size` INTEGER NOT NULL, `plugin_download_status` INTEGER NOT NULL, `plugin_can_download` INTEGER NOT NULL, `plugin_latest_version` TEXT, `plugin_all_version` TEXT, `pSerialnumber` TEXT, `upgrade_type` INTEGER NOT NULL, `has_update` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the identity hash, which RoomOpenHelper checks on each open against
                // the first hash argument passed after the delegate. A mismatch means the schema
                // changed without a version change.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"b050b23cac14af3abb8e3ffdbee2fc8e\")");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only the plugin table is dropped. room_master_table stays, and its row is
                // overwritten when createAllTables runs again.
                _db.execSQL("DROP TABLE IF EXISTS `plugin_table_name`");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase _db) {
                // The callback list is null when none were registered; otherwise each callback
                // gets onCreate in list order.
                if (PluginDatabase_Impl.this.mCallbacks != null) {
                    int _size = PluginDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) PluginDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase _db) {
                // The connection is stored and invalidation tracking is initialised before
                // callbacks run, so table changes made from an onOpen callback are already
                // tracked.
                PluginDatabase_Impl.this.mDatabase = _db;
                PluginDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (PluginDatabase_Impl.this.mCallbacks != null) {
                    int _size = PluginDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) PluginDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void validateMigration(SupportSQLiteDatabase _db) {
                // Builds the expected schema by hand. Each Column takes a name, an SQL type, a
                // not-null flag and a position in the primary key, where 0 means not part of it.
                // The capacity of 20 matches the 20 columns.
                HashMap<String, TableInfo.Column> _columnsPluginTable = new HashMap<>(20);
                // _id is the only primary-key column (position 1). It reads back as nullable
                // because the CREATE statement gives it no NOT NULL.
                _columnsPluginTable.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1));
                _columnsPluginTable.put("plugin_id", new TableInfo.Column("plugin_id", "TEXT", true, 0));
                _columnsPluginTable.put("plugin_type_id", new TableInfo.Column("plugin_type_id", "TEXT", true, 0));
                _columnsPluginTable.put("plugin_name", new TableInfo.Column("plugin_name", "TEXT", true, 0));
                _columnsPluginTable.put("plugin_version", new TableInfo.Column("plugin_version", "TEXT", true, 0));
                _columnsPluginTable.put("plugin_info", new TableInfo.Column("plugin_info", "TEXT", false, 0));
                _columnsPluginTable.put("plugin_str_size", new TableInfo.Column("plugin_str_size", "TEXT", false, 0));
                _columnsPluginTable.put("icon_url", new TableInfo.Column("icon_url", "TEXT", false, 0));
                _columnsPluginTable.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0));
                _columnsPluginTable.put("plugin_free", new TableInfo.Column("plugin_free", "TEXT", false, 0));
                _columnsPluginTable.put("plugin_price", new TableInfo.Column("plugin_price", "TEXT", false, 0));
                _columnsPluginTable.put("plugin_enable", new TableInfo.Column("plugin_enable", "TEXT", false, 0));
                _columnsPluginTable.put("plugin_max_size", new TableInfo.Column("plugin_max_size", "INTEGER", true, 0));
                _columnsPluginTable.put("plugin_download_status", new TableInfo.Column("plugin_download_status", "INTEGER", true, 0));
                _columnsPluginTable.put("plugin_can_download", new TableInfo.Column("plugin_can_download", "INTEGER", true, 0));
                _columnsPluginTable.put("plugin_latest_version", new TableInfo.Column("plugin_latest_version", "TEXT", false, 0));
                _columnsPluginTable.put("plugin_all_version", new TableInfo.Column("plugin_all_version", "TEXT", false, 0));
                _columnsPluginTable.put("pSerialnumber", new TableInfo.Column("pSerialnumber", "TEXT", false, 0));
                _columnsPluginTable.put("upgrade_type", new TableInfo.Column("upgrade_type", "INTEGER", true, 0));
                _columnsPluginTable.put("has_update", new TableInfo.Column("has_update", "INTEGER", true, 0));
                HashSet<TableInfo.ForeignKey> _foreignKeysPluginTable = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesPluginTable = new HashSet<>(0);
                TableInfo _infoPluginTable = new TableInfo("plugin_table_name", _columnsPluginTable, _foreignKeysPluginTable, _indicesPluginTable);
                // Reads the live table's columns, foreign keys and indices from the file after
                // migrations. Equality compares all of them, so an extra, missing or retyped
                // column throws below.
                TableInfo _existingPluginTable = TableInfo.read(_db, "plugin_table_name");
                if (!_infoPluginTable.equals(_existingPluginTable)) {
                    throw new IllegalStateException("Migration didn't properly handle plugin_table_name(com.qq.reader.pluginmodule.download.model.PluginData).\n Expected:\n" + _infoPluginTable + "\n Found:\n" + _existingPluginTable);
                }
            }
        }, "b050b23cac14af3abb8e3ffdbee2fc8e", "8e510fb51d01de274ef0762a52b73b30");
        // The configured factory builds the low-level helper for the configured file name with
        // RoomOpenHelper as its callback, so SQLite create, upgrade and open events reach the
        // delegate above.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(helper).build();
        SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        // Observers are tracked only for plugin_table_name, the one table this database defines.
        return new InvalidationTracker(this, "plugin_table_name");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, because the delete, checkpoint and VACUUM below
        // block on disk I/O.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `plugin_table_name`");
            super.setTransactionSuccessful();
        } finally {
            // Runs in finally so the transaction is always ended, committing the delete or rolling
            // it back if it threw.
            super.endTransaction();
            // A full WAL checkpoint moves logged pages into the main file so VACUUM can shrink it.
            // The cursor is closed at once, since only the side effect is wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction, so it is skipped when the caller wrapped
            // this call in an outer one.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }
}
