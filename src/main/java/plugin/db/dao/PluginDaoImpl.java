/*
 * Stores PluginInfo objects as rows of plugin_table_name in a Room database and reads them back.
 * The constructor builds the write statements once against the shared RoomDatabase. The write
 * methods run their statement inside a transaction that commits only if no exception escapes. The
 * read methods bind a query, walk the cursor and copy each row column by column into a new
 * PluginInfo. Fields pair with columns by position rather than by name, so userId is stored in
 * plugin_id and pluginId in plugin_type_id; the write binding order and the read column list must
 * stay in step.
 */
package plugin.db.dao;

import androidx.room.SharedSQLiteStatement;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.plugin.model.PluginInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements PluginDao by hand-binding every column, so adding or reordering a PluginInfo field
 * means editing the INSERT and UPDATE column lists, both bind methods and all three read blocks
 * together.
 */
public final class PluginDaoImpl implements PluginDao {
    /**
     * Every statement, query and transaction goes through this database; the adapters below are
     * built against it so they compile and cache their statements on the same instance.
     */
    public final RoomDatabase __db;

    /**
     * Writes the twenty columns for each object given to insertAll.
     */
    public final EntityInsertionAdapter<PluginInfo> __insertionAdapterOfPluginInfo;

    /**
     * Rewrites all twenty columns of the row whose _id equals the object's order; insert routes
     * through this adapter.
     */
    public final EntityDeletionOrUpdateAdapter<PluginInfo> __updateAdapterOfPluginInfo;

    /**
     * One compiled DELETE that deleteAll borrows with acquire and hands back with release, so
     * repeated calls reuse it instead of recompiling.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Builds the adapters once; none of them touch the database until a DAO method uses them.
     */
    public PluginDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPluginInfo = new EntityInsertionAdapter<PluginInfo>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint conflict, such as a duplicate _id, fail the
                // statement with an exception; inside insertAll that skips
                // setTransactionSuccessful, so the whole batch rolls back.
                return "INSERT OR ABORT INTO `plugin_table_name`(`_id`,`plugin_id`,`plugin_type_id`,`plugin_name`,`plugin_version`,`plugin_info`,`plugin_str_size`,`icon_url`,`image_url`,`plugin_free`,`plugin_price`,`plugin_enable`,`plugin_max_size`,`plugin_download_status`,`plugin_can_download`,`plugin_latest_version`,`plugin_all_version`,`pSerialnumber`,`upgrade_type`,`has_update`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PluginInfo value) {
                if (value.order == null) {
                    stmt.bindNull(1);
                } else {
                    // The boxed Integer order is unboxed and widened to long; the null check above
                    // keeps this from throwing on a null order.
                    stmt.bindLong(1, value.order);
                }
                if (value.userId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.userId);
                }
                if (value.pluginId == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.pluginId);
                }
                if (value.packageName == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.packageName);
                }
                if (value.name == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.name);
                }
                if (value.description == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.description);
                }
                if (value.iconUrl == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.iconUrl);
                }
                if (value.author == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.author);
                }
                if (value.version == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.version);
                }
                if (value.status == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.status);
                }
                if (value.coinBalance == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.coinBalance);
                }
                if (value.enabledFlag == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.enabledFlag);
                }
                // updateTime, position and offset are primitive longs, so a missing value is
                // stored as 0 rather than NULL.
                stmt.bindLong(13, value.updateTime);
                stmt.bindLong(14, value.position);
                stmt.bindLong(15, value.offset);
                if (value.title == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.title);
                }
                if (value.filePath == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.filePath);
                }
                if (value.signature == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.signature);
                }
                // mode and loadState are ints bound as longs; when read back with getInt they must
                // fit in 32 bits.
                stmt.bindLong(19, value.mode);
                stmt.bindLong(20, value.loadState);
            }
        };
        new EntityDeletionOrUpdateAdapter<PluginInfo>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `plugin_table_name` WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PluginInfo value) {
                if (value.order == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.order);
                }
            }
        };
        this.__updateAdapterOfPluginInfo = new EntityDeletionOrUpdateAdapter<PluginInfo>(__db) {
            @Override
            public String createQuery() {
                // Twenty SET placeholders in the same order as the INSERT, plus a 21st in the
                // WHERE clause that selects the row by its current _id.
                return "UPDATE OR ABORT `plugin_table_name` SET `_id` = ?,`plugin_id` = ?,`plugin_type_id` = ?,`plugin_name` = ?,`plugin_version` = ?,`plugin_info` = ?,`plugin_str_size` = ?,`icon_url` = ?,`image_url` = ?,`plugin_free` = ?,`plugin_price` = ?,`plugin_enable` = ?,`plugin_max_size` = ?,`plugin_download_status` = ?,`plugin_can_download` = ?,`plugin_latest_version` = ?,`plugin_all_version` = ?,`pSerialnumber` = ?,`upgrade_type` = ?,`has_update` = ? WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PluginInfo value) {
                // Positions 1 to 20 repeat the insertion binding exactly, so a field written
                // through either adapter lands in the same column.
                if (value.order == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.order);
                }
                if (value.userId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.userId);
                }
                if (value.pluginId == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.pluginId);
                }
                if (value.packageName == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.packageName);
                }
                if (value.name == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.name);
                }
                if (value.description == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.description);
                }
                if (value.iconUrl == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.iconUrl);
                }
                if (value.author == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.author);
                }
                if (value.version == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.version);
                }
                if (value.status == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.status);
                }
                if (value.coinBalance == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.coinBalance);
                }
                if (value.enabledFlag == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.enabledFlag);
                }
                stmt.bindLong(13, value.updateTime);
                stmt.bindLong(14, value.position);
                stmt.bindLong(15, value.offset);
                if (value.title == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.title);
                }
                if (value.filePath == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.filePath);
                }
                if (value.signature == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.signature);
                }
                stmt.bindLong(19, value.mode);
                stmt.bindLong(20, value.loadState);
                // The 21st placeholder reuses order as the key; when order is null this binds
                // NULL, and since `_id = NULL` is never true in SQL, no row is updated and no
                // error is raised.
                if (value.order == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindLong(21, value.order);
                }
            }
        };
        // The query takes no arguments, so the same compiled statement can be shared by every
        // deleteAll call without rebinding.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM plugin_table_name";
                return _query;
            }
        };
    }

    @Override
    public void insertAll(final List<PluginInfo> pluginInfos) {
        __db.beginTransaction();
        try {
            // The adapter loops over the list and executes the cached INSERT once per element, in
            // list order.
            __insertionAdapterOfPluginInfo.insert(pluginInfos);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insert(final PluginInfo pluginInfo) {
        __db.beginTransaction();
        try {
            __updateAdapterOfPluginInfo.handle(pluginInfo);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // The returned count of removed rows is discarded; an empty table simply deletes
            // nothing and still commits.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Releasing after endTransaction lets the next deleteAll reuse this compiled
            // statement.
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public PluginInfo queryPluginByName(String pluginId) {
        final String _sql = "SELECT * FROM plugin_table_name WHERE plugin_id = ?";
        // The pooled query is sized for one argument and must be released in the finally block so
        // its slot can be reused.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (pluginId == null) {
            // A null argument binds NULL; `plugin_id = NULL` matches no row, so a null pluginId
            // always yields a null result.
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, pluginId);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column indexes are resolved before the first row is read, so a missing column throws
            // IllegalArgumentException even when the query matches nothing.
            final int _cursorIndexOfOrder = _cursor.getColumnIndexOrThrow("_id");
            final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("plugin_id");
            final int _cursorIndexOfPluginId = _cursor.getColumnIndexOrThrow("plugin_type_id");
            final int _cursorIndexOfPackageName = _cursor.getColumnIndexOrThrow("plugin_name");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("plugin_version");
            final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("plugin_info");
            final int _cursorIndexOfIconUrl = _cursor.getColumnIndexOrThrow("plugin_str_size");
            final int _cursorIndexOfAuthor = _cursor.getColumnIndexOrThrow("icon_url");
            final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("image_url");
            final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("plugin_free");
            final int _cursorIndexOfCoinBalance = _cursor.getColumnIndexOrThrow("plugin_price");
            final int _cursorIndexOfEnabledFlag = _cursor.getColumnIndexOrThrow("plugin_enable");
            final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("plugin_max_size");
            final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("plugin_download_status");
            final int _cursorIndexOfOffset = _cursor.getColumnIndexOrThrow("plugin_can_download");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("plugin_latest_version");
            final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("plugin_all_version");
            final int _cursorIndexOfSignature = _cursor.getColumnIndexOrThrow("pSerialnumber");
            final int _cursorIndexOfMode = _cursor.getColumnIndexOrThrow("upgrade_type");
            final int _cursorIndexOfLoadState = _cursor.getColumnIndexOrThrow("has_update");
            final PluginInfo _result;
            // With no ORDER BY, which row comes first when several share a plugin_id is up to
            // SQLite; the others are ignored.
            if (_cursor.moveToFirst()) {
                _result = new PluginInfo();
                // Only _id gets an isNull check, because order is a boxed Integer that can hold
                // null; getString already returns null for NULL.
                if (_cursor.isNull(_cursorIndexOfOrder)) {
                    _result.order = null;
                } else {
                    _result.order = _cursor.getInt(_cursorIndexOfOrder);
                }
                _result.userId = _cursor.getString(_cursorIndexOfUserId);
                _result.pluginId = _cursor.getString(_cursorIndexOfPluginId);
                _result.packageName = _cursor.getString(_cursorIndexOfPackageName);
                _result.name = _cursor.getString(_cursorIndexOfName);
                _result.description = _cursor.getString(_cursorIndexOfDescription);
                _result.iconUrl = _cursor.getString(_cursorIndexOfIconUrl);
                _result.author = _cursor.getString(_cursorIndexOfAuthor);
                _result.version = _cursor.getString(_cursorIndexOfVersion);
                _result.status = _cursor.getString(_cursorIndexOfStatus);
                _result.coinBalance = _cursor.getString(_cursorIndexOfCoinBalance);
                _result.enabledFlag = _cursor.getString(_cursorIndexOfEnabledFlag);
                // The primitive fields cannot hold null; for a NULL column, Android's SQLite
                // cursor returns 0 from getLong and getInt.
                _result.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                _result.position = _cursor.getLong(_cursorIndexOfPosition);
                _result.offset = _cursor.getLong(_cursorIndexOfOffset);
                _result.title = _cursor.getString(_cursorIndexOfTitle);
                _result.filePath = _cursor.getString(_cursorIndexOfFilePath);
                _result.signature = _cursor.getString(_cursorIndexOfSignature);
                _result.mode = _cursor.getInt(_cursorIndexOfMode);
                _result.loadState = _cursor.getInt(_cursorIndexOfLoadState);
            } else {
                // An empty cursor leaves moveToFirst false, and the caller receives null rather
                // than an empty object.
                _result = null;
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the query run whether mapping succeeded or threw,
            // so neither leaks on a bad column.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<PluginInfo> queryPluginsByType(String pluginTypeId) {
        final String _sql = "SELECT * FROM plugin_table_name WHERE plugin_type_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (pluginTypeId == null) {
            // As with queryPluginByName, a null type id binds NULL, matches nothing and produces
            // an empty list.
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, pluginTypeId);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            // Same column-to-field pairing as queryPluginByName; keep all three read blocks
            // identical when the schema changes.
            final int _cursorIndexOfOrder = _cursor.getColumnIndexOrThrow("_id");
            final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("plugin_id");
            final int _cursorIndexOfPluginId = _cursor.getColumnIndexOrThrow("plugin_type_id");
            final int _cursorIndexOfPackageName = _cursor.getColumnIndexOrThrow("plugin_name");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("plugin_version");
            final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("plugin_info");
            final int _cursorIndexOfIconUrl = _cursor.getColumnIndexOrThrow("plugin_str_size");
            final int _cursorIndexOfAuthor = _cursor.getColumnIndexOrThrow("icon_url");
            final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("image_url");
            final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("plugin_free");
            final int _cursorIndexOfCoinBalance = _cursor.getColumnIndexOrThrow("plugin_price");
            final int _cursorIndexOfEnabledFlag = _cursor.getColumnIndexOrThrow("plugin_enable");
            final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("plugin_max_size");
            final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("plugin_download_status");
            final int _cursorIndexOfOffset = _cursor.getColumnIndexOrThrow("plugin_can_download");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("plugin_latest_version");
            final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("plugin_all_version");
            final int _cursorIndexOfSignature = _cursor.getColumnIndexOrThrow("pSerialnumber");
            final int _cursorIndexOfMode = _cursor.getColumnIndexOrThrow("upgrade_type");
            final int _cursorIndexOfLoadState = _cursor.getColumnIndexOrThrow("has_update");
            // Sizing the list from getCount avoids regrowth; for example, three matching rows give
            // a backing array of exactly three.
            final List<PluginInfo> _result = new ArrayList<PluginInfo>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row once and stops
            // at the end; a fresh PluginInfo is built per row so no item shares state with
            // another.
            while (_cursor.moveToNext()) {
                final PluginInfo _item;
                _item = new PluginInfo();
                // Same isNull handling for the boxed order field as the single-row lookup.
                if (_cursor.isNull(_cursorIndexOfOrder)) {
                    _item.order = null;
                } else {
                    _item.order = _cursor.getInt(_cursorIndexOfOrder);
                }
                _item.userId = _cursor.getString(_cursorIndexOfUserId);
                _item.pluginId = _cursor.getString(_cursorIndexOfPluginId);
                _item.packageName = _cursor.getString(_cursorIndexOfPackageName);
                _item.name = _cursor.getString(_cursorIndexOfName);
                _item.description = _cursor.getString(_cursorIndexOfDescription);
                _item.iconUrl = _cursor.getString(_cursorIndexOfIconUrl);
                _item.author = _cursor.getString(_cursorIndexOfAuthor);
                _item.version = _cursor.getString(_cursorIndexOfVersion);
                _item.status = _cursor.getString(_cursorIndexOfStatus);
                _item.coinBalance = _cursor.getString(_cursorIndexOfCoinBalance);
                _item.enabledFlag = _cursor.getString(_cursorIndexOfEnabledFlag);
                // A NULL in these numeric columns reads back as 0 here too, so 0 and NULL cannot
                // be told apart after loading.
                _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                _item.position = _cursor.getLong(_cursorIndexOfPosition);
                _item.offset = _cursor.getLong(_cursorIndexOfOffset);
                _item.title = _cursor.getString(_cursorIndexOfTitle);
                _item.filePath = _cursor.getString(_cursorIndexOfFilePath);
                _item.signature = _cursor.getString(_cursorIndexOfSignature);
                _item.mode = _cursor.getInt(_cursorIndexOfMode);
                _item.loadState = _cursor.getInt(_cursorIndexOfLoadState);
                // Items keep the cursor's row order, which without ORDER BY is whatever SQLite
                // returns.
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<PluginInfo> queryAllPlugins() {
        final String _sql = "SELECT * FROM plugin_table_name";
        // Acquired with zero arguments because the query has no placeholders; it is still released
        // in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column indexes are resolved once before the loop rather than per row.
            final int _cursorIndexOfOrder = _cursor.getColumnIndexOrThrow("_id");
            final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("plugin_id");
            final int _cursorIndexOfPluginId = _cursor.getColumnIndexOrThrow("plugin_type_id");
            final int _cursorIndexOfPackageName = _cursor.getColumnIndexOrThrow("plugin_name");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("plugin_version");
            final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("plugin_info");
            final int _cursorIndexOfIconUrl = _cursor.getColumnIndexOrThrow("plugin_str_size");
            final int _cursorIndexOfAuthor = _cursor.getColumnIndexOrThrow("icon_url");
            final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("image_url");
            final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("plugin_free");
            final int _cursorIndexOfCoinBalance = _cursor.getColumnIndexOrThrow("plugin_price");
            final int _cursorIndexOfEnabledFlag = _cursor.getColumnIndexOrThrow("plugin_enable");
            final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("plugin_max_size");
            final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("plugin_download_status");
            final int _cursorIndexOfOffset = _cursor.getColumnIndexOrThrow("plugin_can_download");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("plugin_latest_version");
            final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("plugin_all_version");
            final int _cursorIndexOfSignature = _cursor.getColumnIndexOrThrow("pSerialnumber");
            final int _cursorIndexOfMode = _cursor.getColumnIndexOrThrow("upgrade_type");
            final int _cursorIndexOfLoadState = _cursor.getColumnIndexOrThrow("has_update");
            final List<PluginInfo> _result = new ArrayList<PluginInfo>(_cursor.getCount());
            // Each row becomes a new PluginInfo with the same field mapping as queryPluginsByType.
            while (_cursor.moveToNext()) {
                final PluginInfo _item;
                _item = new PluginInfo();
                if (_cursor.isNull(_cursorIndexOfOrder)) {
                    _item.order = null;
                } else {
                    _item.order = _cursor.getInt(_cursorIndexOfOrder);
                }
                _item.userId = _cursor.getString(_cursorIndexOfUserId);
                _item.pluginId = _cursor.getString(_cursorIndexOfPluginId);
                _item.packageName = _cursor.getString(_cursorIndexOfPackageName);
                _item.name = _cursor.getString(_cursorIndexOfName);
                _item.description = _cursor.getString(_cursorIndexOfDescription);
                _item.iconUrl = _cursor.getString(_cursorIndexOfIconUrl);
                _item.author = _cursor.getString(_cursorIndexOfAuthor);
                _item.version = _cursor.getString(_cursorIndexOfVersion);
                _item.status = _cursor.getString(_cursorIndexOfStatus);
                _item.coinBalance = _cursor.getString(_cursorIndexOfCoinBalance);
                _item.enabledFlag = _cursor.getString(_cursorIndexOfEnabledFlag);
                _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                _item.position = _cursor.getLong(_cursorIndexOfPosition);
                _item.offset = _cursor.getLong(_cursorIndexOfOffset);
                _item.title = _cursor.getString(_cursorIndexOfTitle);
                _item.filePath = _cursor.getString(_cursorIndexOfFilePath);
                _item.signature = _cursor.getString(_cursorIndexOfSignature);
                _item.mode = _cursor.getInt(_cursorIndexOfMode);
                _item.loadState = _cursor.getInt(_cursorIndexOfLoadState);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Cleanup order matches the other queries: close the cursor first, then return the
            // query to the pool.
            _cursor.close();
            _statement.release();
        }
    }
}
