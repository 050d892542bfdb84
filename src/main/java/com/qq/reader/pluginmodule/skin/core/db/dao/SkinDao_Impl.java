/*
 * Implements SkinDao against a RoomDatabase, mapping SkinPluginData to the 21 columns of
 * skin_table and back. The constructor builds an insertion adapter, a delete adapter and an update
 * adapter for whole entities, plus four shared statements for the fixed-SQL writes; all sit in
 * final fields and are reused for the life of the object. Every write method wraps its work in
 * beginTransaction, setTransactionSuccessful and endTransaction, so an exception rolls the write
 * back. The shared-statement writes also acquire their statement first and release it in the
 * finally block. The two reads run a pooled RoomSQLiteQuery, find column indexes by name and copy
 * each row into a new SkinPluginData.
 */
package com.qq.reader.pluginmodule.skin.core.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.qq.reader.pluginmodule.skin.bean.SkinPluginData;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter fields below are declared with raw types, so passing SkinPluginData through them is
 * an unchecked call; the annotation silences those warnings.
 */
@SuppressWarnings("unchecked")
public final class SkinDao_Impl implements SkinDao {
    /**
     * Database that every adapter and statement is bound to; it also supplies the transactions and
     * cursors used by each method.
     */
    private final RoomDatabase __db;

    /**
     * Builds and binds the INSERT OR ABORT statement; both insertSkin and insertSkins go through
     * it.
     */
    private final EntityInsertionAdapter __insertionAdapterOfSkinPluginData;

    /**
     * Deletes by _id alone, so no other field of the passed entity affects which row is removed.
     */
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfSkinPluginData;

    /**
     * Rewrites all 21 columns of the row whose _id equals the entity's mId.
     */
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfSkinPluginData;

    /**
     * Each shared statement holds one compiled query handed out by acquire and returned by
     * release, so each method that uses one pairs acquire with release in its finally block.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateSkinEnable;

    private final SharedSQLiteStatement __preparedStmtOfUpdateSkinStatus;

    private final SharedSQLiteStatement __preparedStmtOfUpdateSkinLatestVersion;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Creates the adapters and shared statements but runs no SQL here; each createQuery string is
     * compiled only when its statement is first used.
     */
    public SkinDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSkinPluginData = new EntityInsertionAdapter<SkinPluginData>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint clash, such as a duplicate key, throw; the calling
                // method then skips setTransactionSuccessful and the whole transaction is rolled
                // back.
                return "INSERT OR ABORT INTO `skin_table`(`_id`,`plugin_id`,`plugin_type_id`,`plugin_name`,`plugin_version`,`plugin_info`,`plugin_str_size`,`icon_url`,`image_url`,`plugin_free`,`plugin_price`,`plugin_enable`,`plugin_max_size`,`plugin_download_status`,`plugin_can_download`,`plugin_latest_version`,`plugin_all_version`,`pSerialnumber`,`upgrade_type`,`has_update`,`plugin_skin_color`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Placeholders are 1-based and follow the column order in createQuery, so moving a
            // column on one side without the other writes values into the wrong columns.
            @Override
            public void bind(SupportSQLiteStatement stmt, SkinPluginData value) {
                // mId is boxed, so it can be null; testing first avoids unboxing a null into
                // bindLong, which would throw a NullPointerException.
                if (value.mId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.mId);
                }
                if (value.mPluginId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.mPluginId);
                }
                if (value.mTypeId == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.mTypeId);
                }
                if (value.mName == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.mName);
                }
                if (value.mVersion == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.mVersion);
                }
                if (value.mInfo == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.mInfo);
                }
                if (value.mSize == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.mSize);
                }
                if (value.mIconUrl == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.mIconUrl);
                }
                if (value.mImageUrl == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.mImageUrl);
                }
                if (value.mFree == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.mFree);
                }
                if (value.mPrice == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.mPrice);
                }
                if (value.mEnable == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.mEnable);
                }
                // These three numeric fields are bound with no null test, so a number is always
                // written for each of them.
                stmt.bindLong(13, value.mMaxSize);
                stmt.bindLong(14, value.mStatus);
                stmt.bindLong(15, value.mIsCanDownload);
                if (value.mLatestVersion == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.mLatestVersion);
                }
                if (value.mAllVersion == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.mAllVersion);
                }
                if (value.pSerialnumber == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.pSerialnumber);
                }
                // Like the fields above, upgrade type and update flag always bind as numbers.
                stmt.bindLong(19, value.mUpgradeType);
                stmt.bindLong(20, value.mHasUpdate);
                // Skin color is read through its getter rather than a field, and the getter runs
                // twice, once for the test and once for the bind.
                if (value.getSkinColor() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getSkinColor());
                }
            }
        };
        this.__deletionAdapterOfSkinPluginData = new EntityDeletionOrUpdateAdapter<SkinPluginData>(__db) {
            @Override
            public String createQuery() {
                // A null mId binds NULL, and `_id` = NULL is never true in SQL, so such an entity
                // deletes nothing.
                return "DELETE FROM `skin_table` WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SkinPluginData value) {
                if (value.mId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.mId);
                }
            }
        };
        this.__updateAdapterOfSkinPluginData = new EntityDeletionOrUpdateAdapter<SkinPluginData>(__db) {
            @Override
            public String createQuery() {
                // The key appears twice: placeholder 1 writes _id back to itself and placeholder
                // 22 selects the row in the WHERE clause.
                return "UPDATE OR ABORT `skin_table` SET `_id` = ?,`plugin_id` = ?,`plugin_type_id` = ?,`plugin_name` = ?,`plugin_version` = ?,`plugin_info` = ?,`plugin_str_size` = ?,`icon_url` = ?,`image_url` = ?,`plugin_free` = ?,`plugin_price` = ?,`plugin_enable` = ?,`plugin_max_size` = ?,`plugin_download_status` = ?,`plugin_can_download` = ?,`plugin_latest_version` = ?,`plugin_all_version` = ?,`pSerialnumber` = ?,`upgrade_type` = ?,`has_update` = ?,`plugin_skin_color` = ? WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SkinPluginData value) {
                if (value.mId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.mId);
                }
                if (value.mPluginId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.mPluginId);
                }
                if (value.mTypeId == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.mTypeId);
                }
                if (value.mName == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.mName);
                }
                if (value.mVersion == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.mVersion);
                }
                if (value.mInfo == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.mInfo);
                }
                if (value.mSize == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.mSize);
                }
                if (value.mIconUrl == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.mIconUrl);
                }
                if (value.mImageUrl == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.mImageUrl);
                }
                if (value.mFree == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.mFree);
                }
                if (value.mPrice == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.mPrice);
                }
                if (value.mEnable == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.mEnable);
                }
                stmt.bindLong(13, value.mMaxSize);
                stmt.bindLong(14, value.mStatus);
                stmt.bindLong(15, value.mIsCanDownload);
                if (value.mLatestVersion == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.mLatestVersion);
                }
                if (value.mAllVersion == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.mAllVersion);
                }
                if (value.pSerialnumber == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.pSerialnumber);
                }
                stmt.bindLong(19, value.mUpgradeType);
                stmt.bindLong(20, value.mHasUpdate);
                if (value.getSkinColor() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getSkinColor());
                }
                // Placeholder 22 is the WHERE key; a null mId matches no row, so the update then
                // changes nothing.
                if (value.mId == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindLong(22, value.mId);
                }
            }
        };
        // Values bind at call time, so this one compiled statement serves every plugin id and
        // enable value.
        this.__preparedStmtOfUpdateSkinEnable = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String query = "UPDATE skin_table SET plugin_enable = ? WHERE plugin_id = ?";
                return query;
            }
        };
        this.__preparedStmtOfUpdateSkinStatus = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String query = "UPDATE skin_table SET plugin_download_status = ? WHERE plugin_id = ?";
                return query;
            }
        };
        this.__preparedStmtOfUpdateSkinLatestVersion = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String query = "UPDATE skin_table SET plugin_latest_version = ? WHERE plugin_id = ?";
                return query;
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String query = "DELETE FROM skin_table";
                return query;
            }
        };
    }

    /**
     * The insert is committed only if insert returns normally; on an exception endTransaction
     * rolls it back and the exception propagates to the caller.
     */
    @Override
    public void insertSkin(SkinPluginData entity) {
        __db.beginTransaction();
        try {
            __insertionAdapterOfSkinPluginData.insert(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertSkins(List<SkinPluginData> entity) {
        __db.beginTransaction();
        try {
            // All entities go in one transaction, so a failure on any one of them rolls back the
            // whole list, not only the failing row.
            __insertionAdapterOfSkinPluginData.insert(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteSkin(SkinPluginData entity) {
        __db.beginTransaction();
        try {
            // handle returns the count of rows removed, which is discarded here, so deleting an
            // entity that matches no row is silent.
            __deletionAdapterOfSkinPluginData.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteSkins(List<SkinPluginData> entity) {
        __db.beginTransaction();
        try {
            // Each entity is bound and executed in turn inside the one transaction; an exception
            // part way rolls back the deletions already done.
            __deletionAdapterOfSkinPluginData.handleMultiple(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateSkin(SkinPluginData entity) {
        __db.beginTransaction();
        try {
            // The affected-row count is discarded, so an entity whose _id is absent updates
            // nothing and raises no error.
            __updateAdapterOfSkinPluginData.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateSkins(List<SkinPluginData> entity) {
        __db.beginTransaction();
        try {
            // As with deleteSkins, one failure undoes every update in the list.
            __updateAdapterOfSkinPluginData.handleMultiple(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateSkinEnable(String id, String enable) {
        // The statement is acquired before the transaction starts and released only after
        // endTransaction, so it is held for the whole write.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSkinEnable.acquire();
        __db.beginTransaction();
        try {
            // Placeholder 1 is the new value and placeholder 2 the id, following the SQL text,
            // which is the reverse of the method's parameter order.
            int _argIndex = 1;
            if (enable == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, enable);
            }
            _argIndex = 2;
            if (id == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, id);
            }
            // Every row whose plugin_id equals id is changed; zero matches is not an error, and a
            // null id binds NULL, which matches no row.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateSkinEnable.release(_stmt);
        }
    }

    @Override
    public void updateSkinStatus(String id, long status) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSkinStatus.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            // status is a primitive long, so it needs no null branch and is always written as a
            // number.
            _stmt.bindLong(_argIndex, status);
            _argIndex = 2;
            if (id == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, id);
            }
            // Sets the status on all rows with that plugin_id; for example, id "a" with status 2
            // sets plugin_download_status to 2 on every row whose plugin_id is "a".
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateSkinStatus.release(_stmt);
        }
    }

    @Override
    public void updateSkinLatestVersion(String id, String latestVersion) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSkinLatestVersion.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            // A null latestVersion stores SQL NULL, which getString later reads back as null.
            if (latestVersion == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, latestVersion);
            }
            _argIndex = 2;
            if (id == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, id);
            }
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateSkinLatestVersion.release(_stmt);
        }
    }

    @Override
    public void deleteAll() {
        // No values are bound because the SQL has no placeholders; every row in skin_table is
        // removed in one statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public List<SkinPluginData> getAllPlugin() {
        // The read runs outside any transaction, unlike the writes.
        final String _sql = "SELECT * FROM skin_table";
        // acquire takes the SQL and its placeholder count, zero here, and draws from a shared
        // pool, which is why the query is released in finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            // Indexes are found by column name once per call, so a missing column throws
            // IllegalArgumentException before any row is read, and the column order of SELECT *
            // does not matter.
            final int _cursorIndexOfMId = _cursor.getColumnIndexOrThrow("_id");
            final int _cursorIndexOfMPluginId = _cursor.getColumnIndexOrThrow("plugin_id");
            final int _cursorIndexOfMTypeId = _cursor.getColumnIndexOrThrow("plugin_type_id");
            final int _cursorIndexOfMName = _cursor.getColumnIndexOrThrow("plugin_name");
            final int _cursorIndexOfMVersion = _cursor.getColumnIndexOrThrow("plugin_version");
            final int _cursorIndexOfMInfo = _cursor.getColumnIndexOrThrow("plugin_info");
            final int _cursorIndexOfMSize = _cursor.getColumnIndexOrThrow("plugin_str_size");
            final int _cursorIndexOfMIconUrl = _cursor.getColumnIndexOrThrow("icon_url");
            final int _cursorIndexOfMImageUrl = _cursor.getColumnIndexOrThrow("image_url");
            final int _cursorIndexOfMFree = _cursor.getColumnIndexOrThrow("plugin_free");
            final int _cursorIndexOfMPrice = _cursor.getColumnIndexOrThrow("plugin_price");
            final int _cursorIndexOfMEnable = _cursor.getColumnIndexOrThrow("plugin_enable");
            final int _cursorIndexOfMMaxSize = _cursor.getColumnIndexOrThrow("plugin_max_size");
            final int _cursorIndexOfMStatus = _cursor.getColumnIndexOrThrow("plugin_download_status");
            final int _cursorIndexOfMIsCanDownload = _cursor.getColumnIndexOrThrow("plugin_can_download");
            final int _cursorIndexOfMLatestVersion = _cursor.getColumnIndexOrThrow("plugin_latest_version");
            final int _cursorIndexOfMAllVersion = _cursor.getColumnIndexOrThrow("plugin_all_version");
            final int _cursorIndexOfPSerialnumber = _cursor.getColumnIndexOrThrow("pSerialnumber");
            final int _cursorIndexOfMUpgradeType = _cursor.getColumnIndexOrThrow("upgrade_type");
            final int _cursorIndexOfMHasUpdate = _cursor.getColumnIndexOrThrow("has_update");
            final int _cursorIndexOfSkinColor = _cursor.getColumnIndexOrThrow("plugin_skin_color");
            // The list is presized from the row count; an empty table yields an empty list, never
            // null.
            final List<SkinPluginData> _result = new ArrayList<SkinPluginData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final SkinPluginData _item;
                _item = new SkinPluginData();
                // _id is tested for NULL so mId stays null instead of becoming a number; the
                // numeric columns further down get no such test.
                if (_cursor.isNull(_cursorIndexOfMId)) {
                    _item.mId = null;
                } else {
                    _item.mId = _cursor.getInt(_cursorIndexOfMId);
                }
                // getString returns null for a NULL column, so null text fields read back as null.
                _item.mPluginId = _cursor.getString(_cursorIndexOfMPluginId);
                _item.mTypeId = _cursor.getString(_cursorIndexOfMTypeId);
                _item.mName = _cursor.getString(_cursorIndexOfMName);
                _item.mVersion = _cursor.getString(_cursorIndexOfMVersion);
                _item.mInfo = _cursor.getString(_cursorIndexOfMInfo);
                _item.mSize = _cursor.getString(_cursorIndexOfMSize);
                _item.mIconUrl = _cursor.getString(_cursorIndexOfMIconUrl);
                _item.mImageUrl = _cursor.getString(_cursorIndexOfMImageUrl);
                _item.mFree = _cursor.getString(_cursorIndexOfMFree);
                _item.mPrice = _cursor.getString(_cursorIndexOfMPrice);
                _item.mEnable = _cursor.getString(_cursorIndexOfMEnable);
                // Read with getLong and getInt directly, so a NULL in any of these numeric columns
                // is not reported as null.
                _item.mMaxSize = _cursor.getLong(_cursorIndexOfMMaxSize);
                _item.mStatus = _cursor.getLong(_cursorIndexOfMStatus);
                _item.mIsCanDownload = _cursor.getLong(_cursorIndexOfMIsCanDownload);
                _item.mLatestVersion = _cursor.getString(_cursorIndexOfMLatestVersion);
                _item.mAllVersion = _cursor.getString(_cursorIndexOfMAllVersion);
                _item.pSerialnumber = _cursor.getString(_cursorIndexOfPSerialnumber);
                _item.mUpgradeType = _cursor.getInt(_cursorIndexOfMUpgradeType);
                _item.mHasUpdate = _cursor.getInt(_cursorIndexOfMHasUpdate);
                // Skin color goes through its setter, matching the getter used when binding.
                _item.setSkinColor(_cursor.getString(_cursorIndexOfSkinColor));
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the query run even if mapping throws; releasing
            // returns the query object to the pool.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public SkinPluginData getPluginById(String id) {
        final String _sql = "SELECT * FROM skin_table WHERE plugin_id = ?";
        // Sized for the single plugin_id placeholder.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null id binds NULL, and plugin_id = NULL matches nothing, so the method then returns
        // null.
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfMId = _cursor.getColumnIndexOrThrow("_id");
            final int _cursorIndexOfMPluginId = _cursor.getColumnIndexOrThrow("plugin_id");
            final int _cursorIndexOfMTypeId = _cursor.getColumnIndexOrThrow("plugin_type_id");
            final int _cursorIndexOfMName = _cursor.getColumnIndexOrThrow("plugin_name");
            final int _cursorIndexOfMVersion = _cursor.getColumnIndexOrThrow("plugin_version");
            final int _cursorIndexOfMInfo = _cursor.getColumnIndexOrThrow("plugin_info");
            final int _cursorIndexOfMSize = _cursor.getColumnIndexOrThrow("plugin_str_size");
            final int _cursorIndexOfMIconUrl = _cursor.getColumnIndexOrThrow("icon_url");
            final int _cursorIndexOfMImageUrl = _cursor.getColumnIndexOrThrow("image_url");
            final int _cursorIndexOfMFree = _cursor.getColumnIndexOrThrow("plugin_free");
            final int _cursorIndexOfMPrice = _cursor.getColumnIndexOrThrow("plugin_price");
            final int _cursorIndexOfMEnable = _cursor.getColumnIndexOrThrow("plugin_enable");
            final int _cursorIndexOfMMaxSize = _cursor.getColumnIndexOrThrow("plugin_max_size");
            final int _cursorIndexOfMStatus = _cursor.getColumnIndexOrThrow("plugin_download_status");
            final int _cursorIndexOfMIsCanDownload = _cursor.getColumnIndexOrThrow("plugin_can_download");
            final int _cursorIndexOfMLatestVersion = _cursor.getColumnIndexOrThrow("plugin_latest_version");
            final int _cursorIndexOfMAllVersion = _cursor.getColumnIndexOrThrow("plugin_all_version");
            final int _cursorIndexOfPSerialnumber = _cursor.getColumnIndexOrThrow("pSerialnumber");
            final int _cursorIndexOfMUpgradeType = _cursor.getColumnIndexOrThrow("upgrade_type");
            final int _cursorIndexOfMHasUpdate = _cursor.getColumnIndexOrThrow("has_update");
            final int _cursorIndexOfSkinColor = _cursor.getColumnIndexOrThrow("plugin_skin_color");
            final SkinPluginData _result;
            // Only the first matching row is mapped; further rows with the same plugin_id are
            // ignored, and no match yields null.
            if(_cursor.moveToFirst()) {
                _result = new SkinPluginData();
                if (_cursor.isNull(_cursorIndexOfMId)) {
                    _result.mId = null;
                } else {
                    _result.mId = _cursor.getInt(_cursorIndexOfMId);
                }
                _result.mPluginId = _cursor.getString(_cursorIndexOfMPluginId);
                _result.mTypeId = _cursor.getString(_cursorIndexOfMTypeId);
                _result.mName = _cursor.getString(_cursorIndexOfMName);
                _result.mVersion = _cursor.getString(_cursorIndexOfMVersion);
                _result.mInfo = _cursor.getString(_cursorIndexOfMInfo);
                _result.mSize = _cursor.getString(_cursorIndexOfMSize);
                _result.mIconUrl = _cursor.getString(_cursorIndexOfMIconUrl);
                _result.mImageUrl = _cursor.getString(_cursorIndexOfMImageUrl);
                _result.mFree = _cursor.getString(_cursorIndexOfMFree);
                _result.mPrice = _cursor.getString(_cursorIndexOfMPrice);
                _result.mEnable = _cursor.getString(_cursorIndexOfMEnable);
                _result.mMaxSize = _cursor.getLong(_cursorIndexOfMMaxSize);
                _result.mStatus = _cursor.getLong(_cursorIndexOfMStatus);
                _result.mIsCanDownload = _cursor.getLong(_cursorIndexOfMIsCanDownload);
                _result.mLatestVersion = _cursor.getString(_cursorIndexOfMLatestVersion);
                _result.mAllVersion = _cursor.getString(_cursorIndexOfMAllVersion);
                _result.pSerialnumber = _cursor.getString(_cursorIndexOfPSerialnumber);
                _result.mUpgradeType = _cursor.getInt(_cursorIndexOfMUpgradeType);
                _result.mHasUpdate = _cursor.getInt(_cursorIndexOfMHasUpdate);
                _result.setSkinColor(_cursor.getString(_cursorIndexOfSkinColor));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // As in getAllPlugin, the cursor is closed and the pooled query returned whether
            // mapping succeeds or throws.
            _cursor.close();
            _statement.release();
        }
    }
}
