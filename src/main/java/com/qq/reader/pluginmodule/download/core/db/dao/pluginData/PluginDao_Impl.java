/*
 * Stores PluginData records in a SQLite table through Room. On writes, each object field is mapped
 * to one column by a fixed parameter position; on reads, each column is looked up by name. The
 * constructor builds four reusable statement holders once: insert, delete by id, update by id, and
 * delete everything. Each write method wraps its holder's call in a database transaction that
 * commits only if no exception escapes. Each read method takes a pooled query, walks the cursor
 * into new PluginData objects, and closes the cursor and releases the query in a finally block;
 * the _id column is the key that delete and update match on.
 */
package com.qq.reader.pluginmodule.download.core.db.dao.pluginData;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.qq.reader.pluginmodule.download.model.PluginData;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PluginDao_Impl implements PluginDao {
  // Database handle shared by every adapter and method; all transactions and queries in this class
  // run through it.
  private final RoomDatabase __db;

  // Binds all 20 columns in the order of the INSERT column list, so parameter N must stay aligned
  // with the Nth column named in its query.
  private final EntityInsertionAdapter __insertionAdapterOfPluginData;

  // Deletes by the _id key only; the other fields of the passed object are never read.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPluginData;

  // Rewrites every column of the row whose _id matches, including _id itself.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfPluginData;

  // Holds the table-wide delete, compiled once and lent out through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // All four statement holders are created here against the same database, so the DAO is ready to
  // use as soon as construction returns.
  public PluginDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR ABORT means a constraint conflict aborts the statement and raises an exception
    // instead of replacing the existing row.
    this.__insertionAdapterOfPluginData = new EntityInsertionAdapter<PluginData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `plugin_table_name`(`_id`,`plugin_id`,`plugin_type_id`,`plugin_name`,`plugin_version`,`plugin_info`,`plugin_str_size`,`icon_url`,`image_url`,`plugin_free`,`plugin_price`,`plugin_enable`,`plugin_max_size`,`plugin_download_status`,`plugin_can_download`,`plugin_latest_version`,`plugin_all_version`,`pSerialnumber`,`upgrade_type`,`has_update`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PluginData value) {
        // Each nullable field goes through bindNull when it is null, so a Java null is stored as
        // SQL NULL rather than passed to bindString or bindLong.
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
        // Positions 13 to 15 are bound with no null check, so these columns always receive a
        // number.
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
        // Positions 19 and 20 are likewise bound unconditionally as integers.
        stmt.bindLong(19, value.mUpgradeType);
        stmt.bindLong(20, value.mHasUpdate);
      }
    };
    this.__deletionAdapterOfPluginData = new EntityDeletionOrUpdateAdapter<PluginData>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `plugin_table_name` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PluginData value) {
        // If mId is null the WHERE clause becomes _id = NULL, which is never true in SQL, so
        // nothing is deleted.
        if (value.mId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.mId);
        }
      }
    };
    // UPDATE OR ABORT means a constraint conflict aborts this statement and throws, leaving the
    // row as it was.
    this.__updateAdapterOfPluginData = new EntityDeletionOrUpdateAdapter<PluginData>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `plugin_table_name` SET `_id` = ?,`plugin_id` = ?,`plugin_type_id` = ?,`plugin_name` = ?,`plugin_version` = ?,`plugin_info` = ?,`plugin_str_size` = ?,`icon_url` = ?,`image_url` = ?,`plugin_free` = ?,`plugin_price` = ?,`plugin_enable` = ?,`plugin_max_size` = ?,`plugin_download_status` = ?,`plugin_can_download` = ?,`plugin_latest_version` = ?,`plugin_all_version` = ?,`pSerialnumber` = ?,`upgrade_type` = ?,`has_update` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PluginData value) {
        // Positions 1 to 20 carry the new values in the same order as the SET list; position 21
        // below is the WHERE key.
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
        // Parameter 21 fills WHERE _id = ?. The same mId also feeds SET _id at position 1, so the
        // key never changes. A null mId matches no row and the update does nothing.
        if (value.mId == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.mId);
        }
      }
    };
    // The statement has no placeholders, so nothing needs binding before it runs.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM plugin_table_name";
        return _query;
      }
    };
  }

  // The insert runs in its own transaction. setTransactionSuccessful is reached only if insert
  // returns normally. endTransaction in the finally block then commits, or rolls back if insert
  // threw, for example on an ABORT conflict.
  @Override
  public void insertPlugin(final PluginData data) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfPluginData.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All rows go into one transaction, so a conflict on any element rolls back the elements
  // inserted before it. For example, with three items where the second conflicts, the table ends
  // up with none of them.
  @Override
  public void insertPlugins(final List<PluginData> datas) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfPluginData.insert(datas);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row whose _id equals data.mId; if no row has that id, the table is unchanged and
  // no error is raised.
  @Override
  public void deletePlugin(final PluginData data) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfPluginData.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // handleMultiple runs the delete once per element inside one transaction, so either every delete
  // commits or, if one throws, none do.
  @Override
  public void deletePlugins(final List<PluginData> datas) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfPluginData.handleMultiple(datas);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The row is matched on data.mId. The object must carry the row's _id, because an object without
  // one updates nothing.
  @Override
  public void updatePlugin(final PluginData data) {
    __db.beginTransaction();
    try {
      __updateAdapterOfPluginData.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Each element is updated by its own _id within one shared transaction, all or nothing if any
  // update throws.
  @Override
  public void updatePlugins(final List<PluginData> plugins) {
    __db.beginTransaction();
    try {
      __updateAdapterOfPluginData.handleMultiple(plugins);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The statement is acquired before the transaction starts and released only after
  // endTransaction. That way it is handed back whether the delete succeeds or throws.
  @Override
  public void deleteAll() {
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
  public List<PluginData> getAllPlugin() {
    // There is no ORDER BY, so the row order is whatever SQLite returns.
    final String _sql = "SELECT * FROM plugin_table_name";
    // The query is taken from a shared pool with zero bound arguments and must be released, which
    // the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are resolved by name once, before the loop. getColumnIndexOrThrow throws if a
      // column is missing, so a schema mismatch fails here rather than partway through a row.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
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
      // getCount presizes the list to the row count; an empty table yields an empty list, never
      // null.
      final List<PluginData> _result = new ArrayList<PluginData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PluginData _item;
        _item = new PluginData();
        // Only _id is checked with isNull, so a NULL key stays null instead of turning into 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.mId = null;
        } else {
          _item.mId = _cursor.getInt(_cursorIndexOfId);
        }
        // getString returns null for a NULL column, so the string fields need no isNull check.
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
        // The numeric fields read with getLong or getInt have no isNull check; on Android's SQLite
        // cursor a NULL there reads as 0.
        _item.mMaxSize = _cursor.getLong(_cursorIndexOfMMaxSize);
        _item.mStatus = _cursor.getLong(_cursorIndexOfMStatus);
        _item.mIsCanDownload = _cursor.getLong(_cursorIndexOfMIsCanDownload);
        _item.mLatestVersion = _cursor.getString(_cursorIndexOfMLatestVersion);
        _item.mAllVersion = _cursor.getString(_cursorIndexOfMAllVersion);
        _item.pSerialnumber = _cursor.getString(_cursorIndexOfPSerialnumber);
        _item.mUpgradeType = _cursor.getInt(_cursorIndexOfMUpgradeType);
        _item.mHasUpdate = _cursor.getInt(_cursorIndexOfMHasUpdate);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released in finally, so both are freed even when
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PluginData> getPluginType() {
    // Matches against a fixed literal with no arguments. Rows whose plugin_type_id is NULL never
    // match, because comparing NULL with = is never true.
    final String _sql = "SELECT * FROM plugin_table_name WHERE plugin_type_id = ''";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column lookup and row mapping follow the same steps as getAllPlugin, repeated because this
      // query has its own cursor.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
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
      // An empty result gives an empty list, not null.
      final List<PluginData> _result = new ArrayList<PluginData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PluginData _item;
        _item = new PluginData();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.mId = null;
        } else {
          _item.mId = _cursor.getInt(_cursorIndexOfId);
        }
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
        _item.mMaxSize = _cursor.getLong(_cursorIndexOfMMaxSize);
        _item.mStatus = _cursor.getLong(_cursorIndexOfMStatus);
        _item.mIsCanDownload = _cursor.getLong(_cursorIndexOfMIsCanDownload);
        _item.mLatestVersion = _cursor.getString(_cursorIndexOfMLatestVersion);
        _item.mAllVersion = _cursor.getString(_cursorIndexOfMAllVersion);
        _item.pSerialnumber = _cursor.getString(_cursorIndexOfPSerialnumber);
        _item.mUpgradeType = _cursor.getInt(_cursorIndexOfMUpgradeType);
        _item.mHasUpdate = _cursor.getInt(_cursorIndexOfMHasUpdate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PluginData> getPluginByType(final String typeId) {
    // Acquired with one argument slot, which must be bound before the query runs.
    final String _sql = "SELECT * FROM plugin_table_name WHERE plugin_type_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null typeId binds SQL NULL. plugin_type_id = NULL matches nothing, so the method returns
    // an empty list rather than the rows whose type is NULL.
    if (typeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, typeId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Mapping after this point is the same as in getAllPlugin; only the filter differs.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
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
      final List<PluginData> _result = new ArrayList<PluginData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PluginData _item;
        _item = new PluginData();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.mId = null;
        } else {
          _item.mId = _cursor.getInt(_cursorIndexOfId);
        }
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
        _item.mMaxSize = _cursor.getLong(_cursorIndexOfMMaxSize);
        _item.mStatus = _cursor.getLong(_cursorIndexOfMStatus);
        _item.mIsCanDownload = _cursor.getLong(_cursorIndexOfMIsCanDownload);
        _item.mLatestVersion = _cursor.getString(_cursorIndexOfMLatestVersion);
        _item.mAllVersion = _cursor.getString(_cursorIndexOfMAllVersion);
        _item.pSerialnumber = _cursor.getString(_cursorIndexOfPSerialnumber);
        _item.mUpgradeType = _cursor.getInt(_cursorIndexOfMUpgradeType);
        _item.mHasUpdate = _cursor.getInt(_cursorIndexOfMHasUpdate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns at most one object. If several rows share plugin_id, only the first row the cursor
  // yields is mapped, and with no ORDER BY which row comes first is not fixed.
  @Override
  public PluginData getPluginById(final String pluginId) {
    final String _sql = "SELECT * FROM plugin_table_name WHERE plugin_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null pluginId binds NULL, which matches no row, so the method returns null.
    if (pluginId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pluginId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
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
      final PluginData _result;
      // moveToFirst is false on an empty result, which yields null instead of an empty object;
      // callers must check for null before using the result.
      if (_cursor.moveToFirst()) {
        _result = new PluginData();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.mId = null;
        } else {
          _result.mId = _cursor.getInt(_cursorIndexOfId);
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
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on both the found and not-found paths, so the pooled query is always returned.
      _cursor.close();
      _statement.release();
    }
  }
}
