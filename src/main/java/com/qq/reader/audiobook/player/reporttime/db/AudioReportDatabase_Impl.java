/*
 * Concrete Room database for the listen-time report table. createOpenHelper wires a version 2
 * delegate that creates, drops and checks the audio_time_report_table schema,
 * createInvalidationTracker watches that table, and audioTimeReportDao lazily builds one
 * ReportInfoDaoImpl per database. Room calls the delegate while opening the file: onOpen stores
 * the opened handle and starts invalidation tracking before user callbacks run, and
 * validateMigration rejects a migrated table whose columns differ from the expected ones.
 * clearAllTables empties the table and compacts the file.
 */
package com.qq.reader.audiobook.player.reporttime.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import reader.audiobook.listentime.db.ReportInfoDao;
import reader.audiobook.listentime.db.ReportInfoDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

public final class AudioReportDatabase_Impl extends AudioReportDatabase {
    /**
     * volatile so the lock-free check in audioTimeReportDao sees a fully constructed DAO.
     */
    public volatile ReportInfoDao _audioTimeReportDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The two hash strings go to RoomOpenHelper, which compares the stored identity hash in
        // room_master_table with the expected one when the file is opened.
        SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `audio_time_report_table` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `bid` INTEGER NOT NULL, `chapter_id` INTEGER NOT NULL, `time` INTEGER NOT NULL, `is_month_vip` INTEGER NOT NULL, `is_allow_month_pay` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Writes the schema identity hash into the master table row with id 42, the row
                // RoomOpenHelper reads on later opens.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"041474160ac0519e9f56f0b48b440d75\")");
            }

            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `audio_time_report_table`");
            }

            public void onCreate(SupportSQLiteDatabase _db) {
                if (AudioReportDatabase_Impl.this.mCallbacks != null) {
                    int _size = AudioReportDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) AudioReportDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
                    }
                }
            }

            public void onOpen(SupportSQLiteDatabase _db) {
                // The handle is stored before the invalidation tracker is initialised and before
                // callbacks run, so both can use it.
                AudioReportDatabase_Impl.this.mDatabase = _db;
                AudioReportDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (AudioReportDatabase_Impl.this.mCallbacks != null) {
                    int _size = AudioReportDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) AudioReportDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
                    }
                }
            }

            public void validateMigration(SupportSQLiteDatabase _db) {
                // Expected schema: _id is an INTEGER primary key at position 1 and nullable, the
                // other six are NOT NULL INTEGER non-key columns; the check compares names, types,
                // nullability and key positions.
                HashMap<String, TableInfo.Column> _columnsAudioTimeReportTable = new HashMap<String, TableInfo.Column>(7);
                _columnsAudioTimeReportTable.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1));
                _columnsAudioTimeReportTable.put("bid", new TableInfo.Column("bid", "INTEGER", true, 0));
                _columnsAudioTimeReportTable.put("chapter_id", new TableInfo.Column("chapter_id", "INTEGER", true, 0));
                _columnsAudioTimeReportTable.put("time", new TableInfo.Column("time", "INTEGER", true, 0));
                _columnsAudioTimeReportTable.put("is_month_vip", new TableInfo.Column("is_month_vip", "INTEGER", true, 0));
                _columnsAudioTimeReportTable.put("is_allow_month_pay", new TableInfo.Column("is_allow_month_pay", "INTEGER", true, 0));
                _columnsAudioTimeReportTable.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0));
                HashSet<TableInfo.ForeignKey> _foreignKeysAudioTimeReportTable = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> _indicesAudioTimeReportTable = new HashSet<TableInfo.Index>(0);
                TableInfo _infoAudioTimeReportTable = new TableInfo("audio_time_report_table", _columnsAudioTimeReportTable, _foreignKeysAudioTimeReportTable, _indicesAudioTimeReportTable);
                TableInfo _existingAudioTimeReportTable = TableInfo.read(_db, "audio_time_report_table");
                // For example, a migration that left out the timestamp column makes the tables
                // differ, so opening fails with an IllegalStateException listing both schemas.
                if (!_infoAudioTimeReportTable.equals(_existingAudioTimeReportTable)) {
                    throw new IllegalStateException("Migration didn't properly handle audio_time_report_table(com.qq.reader.audiobook.player.reporttime.db.AudioReportInfo).\n Expected:\n" + _infoAudioTimeReportTable + "\n" + " Found:\n" + _existingAudioTimeReportTable);
                }
            }
        }, "041474160ac0519e9f56f0b48b440d75", "70b652abb1a3cf39d8ad416f80320774");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Observers registered for audio_time_report_table are notified when writes change it.
        return new InvalidationTracker(this, "audio_time_report_table");
    }

    /**
     * Must run off the main thread. Deletes every row inside a transaction; the finally block ends
     * the transaction even if the DELETE throws, then forces a WAL checkpoint and runs VACUUM only
     * when no outer transaction is open, since SQLite refuses VACUUM inside one.
     */
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `audio_time_report_table`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Fast path without a lock once the DAO exists; the synchronized re-check makes sure only one
     * DAO is created per database instance.
     */
    @Override
    public ReportInfoDao audioTimeReportDao() {
        if (_audioTimeReportDao != null) {
            return _audioTimeReportDao;
        } else {
            synchronized (this) {
                if (_audioTimeReportDao == null) {
                    _audioTimeReportDao = new ReportInfoDaoImpl(this);
                }
                return _audioTimeReportDao;
            }
        }
    }
}
