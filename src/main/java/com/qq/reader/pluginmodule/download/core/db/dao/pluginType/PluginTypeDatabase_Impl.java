/*
 * Implements the plugin-type Room database. Its open helper creates, drops and validates the
 * single plugin_type_table_name table at schema version 1, and pluginTypeDao lazily builds one
 * PluginTypeDaoImpl over this instance. Room calls the open-helper and invalidation-tracker
 * factories during setup. onOpen records the connection and starts tracking before user callbacks
 * run. clearAllTables deletes every row, then checkpoints and vacuums the file.
 */
package com.qq.reader.pluginmodule.download.core.db.dao.pluginType;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

import app.plugin.typedb.PluginTypeDao;
import app.plugin.typedb.PluginTypeDaoImpl;

public final class PluginTypeDatabase_Impl extends PluginTypeDatabase {
    /**
     * Declared volatile so the lock-free read in pluginTypeDao never sees a half-built DAO.
     */
    public volatile PluginTypeDao _pluginTypeDao;

    @Override
    public PluginTypeDao pluginTypeDao() {
        if (this._pluginTypeDao != null) {
            return this._pluginTypeDao;
        }
        // Re-checking under the lock keeps two racing first callers from each creating a DAO.
        // Later calls return at the fast path above.
        synchronized (this) {
            if (this._pluginTypeDao == null) {
                this._pluginTypeDao = new PluginTypeDaoImpl(this);
            }
        }
        return this._pluginTypeDao;
    }

    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 1. The delegate methods below are what RoomOpenHelper calls to create,
        // reset and verify the file.
        RoomOpenHelper helper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Here plugin_type_id is INTEGER NOT NULL, unlike the TEXT column of the same name
                // in the plugin table. validateMigration below repeats these definitions and must
                // stay in step with them.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `plugin_type_table_name` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `plugin_type_id` INTEGER NOT NULL, `cname` TEXT NOT NULL, `cdesc` TEXT NOT NULL, `imgUrl` TEXT NOT NULL, `onlist` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The identity hash stored in row 42 is compared on each open with the matching
                // hash argument passed after the delegate.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"fdec87b0fed3c78cedc830efdb56f85e\")");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `plugin_type_table_name`");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase _db) {
                // A null list means no callbacks were registered; otherwise each callback gets
                // onCreate in list order.
                if (PluginTypeDatabase_Impl.this.mCallbacks != null) {
                    int _size = PluginTypeDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) PluginTypeDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase _db) {
                // The connection and invalidation tracking are set up before user callbacks, so
                // writes made from a callback are already tracked.
                PluginTypeDatabase_Impl.this.mDatabase = _db;
                PluginTypeDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (PluginTypeDatabase_Impl.this.mCallbacks != null) {
                    int _size = PluginTypeDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) PluginTypeDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void validateMigration(SupportSQLiteDatabase _db) {
                // Six expected columns. The last Column argument is the primary-key position, so
                // only _id (position 1) is a key.
                HashMap<String, TableInfo.Column> _columnsPluginTypeTable = new HashMap<>(6);
                _columnsPluginTypeTable.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1));
                _columnsPluginTypeTable.put("plugin_type_id", new TableInfo.Column("plugin_type_id", "INTEGER", true, 0));
                _columnsPluginTypeTable.put("cname", new TableInfo.Column("cname", "TEXT", true, 0));
                _columnsPluginTypeTable.put("cdesc", new TableInfo.Column("cdesc", "TEXT", true, 0));
                _columnsPluginTypeTable.put("imgUrl", new TableInfo.Column("imgUrl", "TEXT", true, 0));
                _columnsPluginTypeTable.put("onlist", new TableInfo.Column("onlist", "INTEGER", true, 0));
                HashSet<TableInfo.ForeignKey> _foreignKeysPluginTypeTable = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesPluginTypeTable = new HashSet<>(0);
                TableInfo _infoPluginTypeTable = new TableInfo("plugin_type_table_name", _columnsPluginTypeTable, _foreignKeysPluginTypeTable, _indicesPluginTypeTable);
                // Compares the live table with the expected definition, including foreign keys and
                // indices (none are expected here), and throws on any difference.
                TableInfo _existingPluginTypeTable = TableInfo.read(_db, "plugin_type_table_name");
                if (!_infoPluginTypeTable.equals(_existingPluginTypeTable)) {
                    throw new IllegalStateException("Migration didn't properly handle plugin_type_table_name(com.qq.reader.pluginmodule.download.model.PluginTypeData).\n Expected:\n" + _infoPluginTypeTable + "\n Found:\n" + _existingPluginTypeTable);
                }
            }
        }, "fdec87b0fed3c78cedc830efdb56f85e", "783c70abf7d59b351cdddbc63bc2e061");
        // Routes the lifecycle events of the factory-built helper to RoomOpenHelper and so to the
        // delegate above.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(helper).build();
        SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        // Invalidation is tracked for this database's only table.
        return new InvalidationTracker(this, "plugin_type_table_name");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread, because the delete, checkpoint and VACUUM below block on
        // disk.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `plugin_type_table_name`");
            super.setTransactionSuccessful();
        } finally {
            // Always ends the transaction, even when the delete throws.
            super.endTransaction();
            // Folding the WAL into the main file first lets VACUUM reclaim the space the deleted
            // rows used.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // Skipped while an outer transaction is open, since SQLite does not allow VACUUM
            // inside one.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }
}
