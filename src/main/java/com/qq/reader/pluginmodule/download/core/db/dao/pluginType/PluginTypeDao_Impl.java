/*
 * Implements PluginTypeDao against Room's runtime classes. The constructor builds one statement
 * adapter per kind of write, each binding PluginTypeData fields to numbered placeholders. Every
 * write method wraps its adapter call in a transaction that commits only if the call returns. The
 * two reads run raw queries, find column positions by name, and copy each cursor row into a
 * PluginTypeData, setting the row id after construction.
 */
package com.qq.reader.pluginmodule.download.core.db.dao.pluginType;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.qq.reader.pluginmodule.download.model.PluginTypeData;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class PluginTypeDao_Impl implements PluginTypeDao {
  /**
   * The database that every adapter and query below runs against; transactions begin and end on
   * it.
   */
  private final RoomDatabase __db;

  /**
   * Turns a PluginTypeData into the six-value INSERT below, in column order _id, plugin_type_id,
   * cname, cdesc, imgUrl, onlist.
   */
  private final EntityInsertionAdapter __insertionAdapterOfPluginTypeData;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPluginTypeData;

  /**
   * Update adapter; its statement needs the id twice, once in SET and once in WHERE.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfPluginTypeData;

  /**
   * A DELETE with no arguments, so one compiled statement is reused across calls through acquire
   * and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PluginTypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPluginTypeData = new EntityInsertionAdapter<PluginTypeData>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: a constraint conflict, such as a duplicate _id, fails the statement with an
        // exception, and the calling method then rolls back its transaction.
        return "INSERT OR ABORT INTO `plugin_type_table_name`(`_id`,`plugin_type_id`,`cname`,`cdesc`,`imgUrl`,`onlist`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PluginTypeData value) {
        // mId is nullable, so it is bound as SQL NULL when unset; the nullable text fields below
        // follow the same pattern.
        if (value.mId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.mId);
        }
        // The type id and onlist are bound as integers with no null branch, so neither is written
        // as NULL.
        stmt.bindLong(2, value.mTypeId);
        if (value.mTypeName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.mTypeName);
        }
        if (value.mDesc == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.mDesc);
        }
        if (value.mImgUrl == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.mImgUrl);
        }
        stmt.bindLong(6, value.mOnList);
      }
    };
    this.__deletionAdapterOfPluginTypeData = new EntityDeletionOrUpdateAdapter<PluginTypeData>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by _id only; other fields of the passed object do not matter. With a
        // null id the clause becomes _id = NULL, which matches no row.
        return "DELETE FROM `plugin_type_table_name` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PluginTypeData value) {
        if (value.mId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.mId);
        }
      }
    };
    this.__updateAdapterOfPluginTypeData = new EntityDeletionOrUpdateAdapter<PluginTypeData>(__db) {
      @Override
      public String createQuery() {
        // Rewrites every column, _id included, on the row whose _id equals the same mId bound
        // again at index 7, so the key never changes. Example: an object with mId 4 updates row 4
        // only; with mId null nothing is updated.
        return "UPDATE OR ABORT `plugin_type_table_name` SET `_id` = ?,`plugin_type_id` = ?,`cname` = ?,`cdesc` = ?,`imgUrl` = ?,`onlist` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PluginTypeData value) {
        if (value.mId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.mId);
        }
        stmt.bindLong(2, value.mTypeId);
        if (value.mTypeName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.mTypeName);
        }
        if (value.mDesc == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.mDesc);
        }
        if (value.mImgUrl == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.mImgUrl);
        }
        stmt.bindLong(6, value.mOnList);
        if (value.mId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.mId);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM plugin_type_table_name";
        return _query;
      }
    };
  }

  @Override
  public void insertPluginTypeData(final PluginTypeData data) {
    // The commit happens only if insert returns. If it throws, endTransaction runs without
    // setTransactionSuccessful, the change is rolled back and the exception propagates.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPluginTypeData.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertPluginTypeDatas(final List<PluginTypeData> datas) {
    __db.beginTransaction();
    try {
      // The whole list shares one transaction: if the third of five rows aborts, the first two are
      // rolled back too and nothing is kept.
      __insertionAdapterOfPluginTypeData.insert(datas);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletePluginTypeData(final PluginTypeData data) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfPluginTypeData.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletePluginTypeDatas(final List<PluginTypeData> datas) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfPluginTypeData.handleMultiple(datas);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePluginTypeData(final PluginTypeData data) {
    __db.beginTransaction();
    try {
      __updateAdapterOfPluginTypeData.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePluginTypeDatas(final List<PluginTypeData> datas) {
    __db.beginTransaction();
    try {
      // Each object's update runs in turn inside the one transaction, so a failure on any of them
      // undoes the earlier ones.
      __updateAdapterOfPluginTypeData.handleMultiple(datas);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is acquired before the transaction and released in finally, so it goes
    // back for reuse even if the delete throws.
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
  public List<PluginTypeData> getAllPluginType() {
    final String _sql = "SELECT * FROM plugin_type_table_name";
    // A pooled query object with zero bind arguments; it must be released, which the finally block
    // does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once before the loop; a missing column throws
      // IllegalArgumentException rather than reading the wrong field.
      final int _cursorIndexOfMId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfMTypeId = _cursor.getColumnIndexOrThrow("plugin_type_id");
      final int _cursorIndexOfMTypeName = _cursor.getColumnIndexOrThrow("cname");
      final int _cursorIndexOfMDesc = _cursor.getColumnIndexOrThrow("cdesc");
      final int _cursorIndexOfMImgUrl = _cursor.getColumnIndexOrThrow("imgUrl");
      final int _cursorIndexOfMOnList = _cursor.getColumnIndexOrThrow("onlist");
      // Sized to the row count up front; an empty table yields an empty list, never null.
      final List<PluginTypeData> _result = new ArrayList<PluginTypeData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PluginTypeData _item;
        final int _tmpMTypeId;
        _tmpMTypeId = _cursor.getInt(_cursorIndexOfMTypeId);
        final String _tmpMTypeName;
        _tmpMTypeName = _cursor.getString(_cursorIndexOfMTypeName);
        final String _tmpMDesc;
        _tmpMDesc = _cursor.getString(_cursorIndexOfMDesc);
        final String _tmpMImgUrl;
        _tmpMImgUrl = _cursor.getString(_cursorIndexOfMImgUrl);
        final int _tmpMOnList;
        _tmpMOnList = _cursor.getInt(_cursorIndexOfMOnList);
        // The constructor takes no id, so mId is filled in separately below.
        _item = new PluginTypeData(_tmpMTypeId,_tmpMTypeName,_tmpMDesc,_tmpMImgUrl,_tmpMOnList);
        final Integer _tmpMId;
        // Checked with isNull so that a NULL id stays null instead of becoming whatever getInt
        // returns for NULL.
        if (_cursor.isNull(_cursorIndexOfMId)) {
          _tmpMId = null;
        } else {
          _tmpMId = _cursor.getInt(_cursorIndexOfMId);
        }
        _item.mId = _tmpMId;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and returns the query object to its pool on every path, including a
      // throw while mapping rows.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PluginTypeData getPluginByType(final String pluginType) {
    final String _sql = "SELECT * FROM plugin_type_table_name WHERE plugin_type_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument is bound as NULL; since plugin_type_id = NULL is never true in SQL, the
    // lookup then returns null.
    if (pluginType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pluginType);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfMId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfMTypeId = _cursor.getColumnIndexOrThrow("plugin_type_id");
      final int _cursorIndexOfMTypeName = _cursor.getColumnIndexOrThrow("cname");
      final int _cursorIndexOfMDesc = _cursor.getColumnIndexOrThrow("cdesc");
      final int _cursorIndexOfMImgUrl = _cursor.getColumnIndexOrThrow("imgUrl");
      final int _cursorIndexOfMOnList = _cursor.getColumnIndexOrThrow("onlist");
      final PluginTypeData _result;
      // Only the first row is read: if several rows share the type id, the rest are ignored, and
      // no rows gives null.
      if(_cursor.moveToFirst()) {
        final int _tmpMTypeId;
        _tmpMTypeId = _cursor.getInt(_cursorIndexOfMTypeId);
        final String _tmpMTypeName;
        _tmpMTypeName = _cursor.getString(_cursorIndexOfMTypeName);
        final String _tmpMDesc;
        _tmpMDesc = _cursor.getString(_cursorIndexOfMDesc);
        final String _tmpMImgUrl;
        _tmpMImgUrl = _cursor.getString(_cursorIndexOfMImgUrl);
        final int _tmpMOnList;
        _tmpMOnList = _cursor.getInt(_cursorIndexOfMOnList);
        _result = new PluginTypeData(_tmpMTypeId,_tmpMTypeName,_tmpMDesc,_tmpMImgUrl,_tmpMOnList);
        final Integer _tmpMId;
        if (_cursor.isNull(_cursorIndexOfMId)) {
          _tmpMId = null;
        } else {
          _tmpMId = _cursor.getInt(_cursorIndexOfMId);
        }
        _result.mId = _tmpMId;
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
