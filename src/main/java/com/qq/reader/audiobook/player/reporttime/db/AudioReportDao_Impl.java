/*
 * Implements AudioReportDao with Room over the columns _id, bid, chapter_id and time of
 * audio_time_report_table. Each write binds the entity's fields into a prepared statement inside
 * its own transaction, which commits only if the statement returns without throwing. The two reads
 * bind their arguments, run a query and map cursor rows back to AudioReportInfo, closing the
 * cursor and releasing the query in finally. Delete and update match rows by _id, so they only
 * affect a row whose entity carries the id read from the table.
 */
package com.qq.reader.audiobook.player.reporttime.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class AudioReportDao_Impl implements AudioReportDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfAudioReportInfo;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfAudioReportInfo;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfAudioReportInfo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AudioReportDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAudioReportInfo = new EntityInsertionAdapter<AudioReportInfo>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT makes a constraint conflict throw and undo this statement instead of
        // replacing the existing row; _id is written as NULL when the entity has no id.
        return "INSERT OR ABORT INTO `audio_time_report_table`(`_id`,`bid`,`chapter_id`,`time`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AudioReportInfo value) {
        if (value.mId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.mId);
        }
        stmt.bindLong(2, value.getBid());
        stmt.bindLong(3, value.getChapterId());
        stmt.bindLong(4, value.getTime());
      }
    };
    this.__deletionAdapterOfAudioReportInfo = new EntityDeletionOrUpdateAdapter<AudioReportInfo>(__db) {
      @Override
      public String createQuery() {
        // In SQL `_id = NULL` is never true, so deleting an entity whose mId is null removes no
        // row; entities returned by the two queries carry their id.
        return "DELETE FROM `audio_time_report_table` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AudioReportInfo value) {
        if (value.mId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.mId);
        }
      }
    };
    this.__updateAdapterOfAudioReportInfo = new EntityDeletionOrUpdateAdapter<AudioReportInfo>(__db) {
      @Override
      public String createQuery() {
        // The id is bound twice, as the new value (1) and in the WHERE clause (5), so the row
        // keeps its id while bid, chapter_id and time are overwritten; a null mId matches no row.
        return "UPDATE OR ABORT `audio_time_report_table` SET `_id` = ?,`bid` = ?,`chapter_id` = ?,`time` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AudioReportInfo value) {
        if (value.mId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.mId);
        }
        stmt.bindLong(2, value.getBid());
        stmt.bindLong(3, value.getChapterId());
        stmt.bindLong(4, value.getTime());
        if (value.mId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.mId);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM audio_time_report_table";
        return _query;
      }
    };
  }

  @Override
  public void insertReportInfo(AudioReportInfo info) {
    // endTransaction rolls back unless setTransactionSuccessful was reached, so an exception from
    // the adapter leaves the table unchanged and propagates to the caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAudioReportInfo.insert(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteReportInfo(AudioReportInfo info) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfAudioReportInfo.handle(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteReportInfos(List<AudioReportInfo> infos) {
    __db.beginTransaction();
    try {
      // Room's handleMultiple runs the single-row delete for each entity in the list, all inside
      // this one transaction.
      __deletionAdapterOfAudioReportInfo.handleMultiple(infos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateReportInfo(AudioReportInfo info) {
    __db.beginTransaction();
    try {
      __updateAdapterOfAudioReportInfo.handle(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is acquired before the transaction and released in finally after it
    // ends, so later calls can reuse it.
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
  public List<AudioReportInfo> getAllReportInfo() {
    final String _sql = "SELECT * FROM audio_time_report_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfIdColumnName = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfBidColumnName = _cursor.getColumnIndexOrThrow("bid");
      final int _cursorIndexOfChapterIdColumnName = _cursor.getColumnIndexOrThrow("chapter_id");
      final int _cursorIndexOfTimeColumnName = _cursor.getColumnIndexOrThrow("time");
      // The list is pre-sized to the row count; an empty table returns an empty list, not null.
      final List<AudioReportInfo> _result = new ArrayList<AudioReportInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final long _tmpBid;
        _tmpBid = _cursor.getLong(_cursorIndexOfBidColumnName);
        final long _tmpChapterId;
        _tmpChapterId = _cursor.getLong(_cursorIndexOfChapterIdColumnName);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTimeColumnName);
        final AudioReportInfo _item;
        _item = new AudioReportInfo(_tmpBid,_tmpChapterId,_tmpTime);
        // mId is set after construction because the constructor takes only bid, chapter id and
        // time; a NULL _id stays null.
        if (_cursor.isNull(_cursorIndexOfIdColumnName)) {
          _item.mId = null;
        } else {
          _item.mId = _cursor.getInt(_cursorIndexOfIdColumnName);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public AudioReportInfo getReportInfo(long bid, int chapterId) {
    final String _sql = "SELECT * FROM audio_time_report_table WHERE bid = ? AND chapter_id = ?";
    // The placeholders are bound by position: 1 takes bid and 2 takes chapterId, widened to long.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, chapterId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfIdColumnName = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfBidColumnName = _cursor.getColumnIndexOrThrow("bid");
      final int _cursorIndexOfChapterIdColumnName = _cursor.getColumnIndexOrThrow("chapter_id");
      final int _cursorIndexOfTimeColumnName = _cursor.getColumnIndexOrThrow("time");
      final AudioReportInfo _result;
      // Only the first matching row is mapped; with no match the method returns null.
      if(_cursor.moveToFirst()) {
        final long _tmpBid;
        _tmpBid = _cursor.getLong(_cursorIndexOfBidColumnName);
        final long _tmpChapterId;
        _tmpChapterId = _cursor.getLong(_cursorIndexOfChapterIdColumnName);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTimeColumnName);
        _result = new AudioReportInfo(_tmpBid,_tmpChapterId,_tmpTime);
        if (_cursor.isNull(_cursorIndexOfIdColumnName)) {
          _result.mId = null;
        } else {
          _result.mId = _cursor.getInt(_cursorIndexOfIdColumnName);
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
