/*
 * Room DAO that stores PluginDownloadState objects in plugin_type_table_name through the
 * RoomDatabase it is given. The constructor prepares a reusable insert adapter and a shared
 * delete-all statement; insertAll and deleteAll run them inside a transaction, while the two
 * queries acquire a pooled RoomSQLiteQuery, read rows from a Cursor and release both in finally
 * blocks. Fields are written to columns by position and read back through the five-argument
 * PluginDownloadState constructor, with the `_id` column carried separately in the boxed progress
 * field.
 */
package app.plugin.typedb;

import androidx.room.SharedSQLiteStatement;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.plugin.model.PluginDownloadState;

import java.util.ArrayList;
import java.util.List;

public final class PluginTypeDaoImpl implements PluginTypeDao {
    /**
     * Database that owns every statement here; all transactions begin and end on it.
     */
    public final RoomDatabase __db;

    /**
     * Prepared once and reused by insertAll; its INSERT OR ABORT makes a row that breaks a table
     * constraint throw instead of being skipped or replaced.
     */
    public final EntityInsertionAdapter insertionAdapter;

    /**
     * Shared DELETE statement; each acquire must be paired with a release, as deleteAll does.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public PluginTypeDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.insertionAdapter = new EntityInsertionAdapter<PluginDownloadState>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `plugin_type_table_name`(`_id`,`plugin_type_id`,`cname`,`cdesc`,`imgUrl`,`onlist`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PluginDownloadState value) {
                // Fields bind by position: progress to `_id`, totalSize to plugin_type_id, url to
                // cname, savePath to cdesc, fileName to imgUrl and downloaded to onlist. progress
                // is boxed, so null becomes SQL NULL.
                if (value.progress == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.progress);
                }
                stmt.bindLong(2, value.totalSize);
                if (value.url == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.url);
                }
                if (value.savePath == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.savePath);
                }
                if (value.fileName == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.fileName);
                }
                stmt.bindLong(6, value.downloaded);
            }
        };



        new EntityDeletionOrUpdateAdapter<PluginDownloadState>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `plugin_type_table_name` WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PluginDownloadState value) {
                if (value.progress == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.progress);
                }
            }
        };
        new EntityDeletionOrUpdateAdapter<PluginDownloadState>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `plugin_type_table_name` SET `_id` = ?,`plugin_type_id` = ?,`cname` = ?,`cdesc` = ?,`imgUrl` = ?,`onlist` = ? WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PluginDownloadState value) {
                if (value.progress == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.progress);
                }
                stmt.bindLong(2, value.totalSize);
                if (value.url == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.url);
                }
                if (value.savePath == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.savePath);
                }
                if (value.fileName == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.fileName);
                }
                stmt.bindLong(6, value.downloaded);
                if (value.progress == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.progress);
                }
            }
        };
        // No WHERE clause, so executing it removes every row in the table.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {

            public String createQuery() {
                String _query = "DELETE FROM plugin_type_table_name";
                return _query;
            }
        };
    }

    @Override
    public void insertAll(List<PluginDownloadState> pluginTypeStates) {
        // One transaction for the whole list: if any insert throws, setTransactionSuccessful is
        // skipped and endTransaction in finally rolls back rows already written, so the batch
        // lands all or nothing.
        this.__db.beginTransaction();
        try {
            insertionAdapter.insert(pluginTypeStates);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

    }

    @Override
    public List<PluginDownloadState> queryAll() {
        final String _sql = "SELECT * FROM plugin_type_table_name";
        // Pooled query with no arguments; it goes back to the pool in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = this.__db.query(_statement);
        try {
            // Column indexes are looked up once before the loop; a missing column throws here, and
            // the finally block still closes the cursor.
            final int _cursorIndexOfProgress = _cursor.getColumnIndexOrThrow("_id");
            final int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("plugin_type_id");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("cname");
            final int _cursorIndexOfDesc = _cursor.getColumnIndexOrThrow("cdesc");
            final int _cursorIndexOfImgUrl = _cursor.getColumnIndexOrThrow("imgUrl");
            final int _cursorIndexOfOnlist = _cursor.getColumnIndexOrThrow("onlist");
            // Pre-sized from the row count; an empty table yields an empty list, never null.
            final List<PluginDownloadState> _result = new ArrayList<PluginDownloadState>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final int _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
                final String _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
                final String _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
                final int _tmpOnlist = _cursor.getInt(_cursorIndexOfOnlist);
                // The five-argument constructor receives plugin_type_id, cname, cdesc, imgUrl and
                // onlist in that order; `_id` is not passed and is set afterwards.
                final PluginDownloadState _item = new PluginDownloadState(_tmpTypeId, _tmpName, _tmpDesc, _tmpImgUrl, _tmpOnlist);
                // isNull is checked first so a NULL `_id` leaves progress null rather than a
                // number.
                if (_cursor.isNull(_cursorIndexOfProgress)) {
                    _item.progress = null;
                } else {
                    _item.progress = _cursor.getInt(_cursorIndexOfProgress);
                }

                _result.add(_item);
            }
            return _result;
        } finally {
            // Cursor is closed before the query returns to its pool, on both normal return and
            // exception.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteAll() {
        // The shared statement is taken before the transaction and given back only after
        // endTransaction, so a failed delete still releases it.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            // Reached only if the delete did not throw; otherwise endTransaction rolls it back.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public PluginDownloadState queryByTypeId(String typeId) {
        // typeId is bound as a parameter, not joined into the SQL text. A null typeId binds NULL,
        // and `= NULL` is never true in SQL, so that call finds no row and returns null.
        final String _sql = "SELECT * FROM plugin_type_table_name WHERE plugin_type_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (typeId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, typeId);
        }
        final Cursor _cursor = this.__db.query(_statement);
        try {
            final int _cursorIndexOfProgress = _cursor.getColumnIndexOrThrow("_id");
            final int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("plugin_type_id");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("cname");
            final int _cursorIndexOfDesc = _cursor.getColumnIndexOrThrow("cdesc");
            final int _cursorIndexOfImgUrl = _cursor.getColumnIndexOrThrow("imgUrl");
            final int _cursorIndexOfOnlist = _cursor.getColumnIndexOrThrow("onlist");
            final PluginDownloadState _result;
            // Only the first matching row is read; further matches are ignored and no match
            // returns null.
            if (_cursor.moveToFirst()) {
                final int _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
                final String _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
                final String _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
                final int _tmpOnlist = _cursor.getInt(_cursorIndexOfOnlist);
                _result = new PluginDownloadState(_tmpTypeId, _tmpName, _tmpDesc, _tmpImgUrl, _tmpOnlist);
                if (_cursor.isNull(_cursorIndexOfProgress)) {
                    _result.progress = null;
                } else {
                    _result.progress = _cursor.getInt(_cursorIndexOfProgress);
                }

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
