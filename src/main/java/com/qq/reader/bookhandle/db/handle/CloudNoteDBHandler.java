/*
 * Answers whether cloud notes exist for a book by counting matching rows in note_table_book. Each
 * check opens, queries and closes its own database helper, and the account name passed in does not
 * affect which database is read.
 */
package com.qq.reader.bookhandle.db.handle;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.qq.reader.common.account.AccountConstant;
import com.qq.reader.core.db.SDSQLiteOpenHelper;
import com.tencent.mars.xlog.Log;

public class CloudNoteDBHandler extends NoteBaseDBHandler
{
  private static CloudNoteDBHandler mInstance = null;

  private CloudNoteDBHandler()
  {
  }

  /**
   * Creates the instance on the first call and returns that same object on later calls.
   */
  public static CloudNoteDBHandler getInstance()
  {
    if (mInstance == null)
      mInstance = new CloudNoteDBHandler();
    return mInstance;
  }

  @Override
  public synchronized boolean checkBookExist(String accountName, long bookId)
  {
    SDSQLiteOpenHelper dbHelper = getDBHelper(accountName);
    SQLiteDatabase database = dbHelper.getReadableDatabase();
    Cursor cursor = null;
    try
    {
      // A count(*) query yields one row even when nothing matches, so a result of zero means the
      // book is absent.
      cursor = database.rawQuery("select count(*) from note_table_book where bookrealid=" + bookId, null);
      if ((cursor != null) && (cursor.moveToFirst()))
      {
        int count = cursor.getInt(0);
        if (count > 0)
        {
          boolean exists = true;
          return exists;
        }
      }
    }
    catch (Exception e)
    {
      // A failed query is logged and reported as the book not existing.
      Log.printErrStackTrace("CloudNoteDBHandler", e, null, null);
      return false;
    }
    finally
    {
      if ((cursor != null) && (!cursor.isClosed()))
        cursor.close();
      // The helper is closed here because getDBHelper builds a new one for every call.
      dbHelper.close();
    }
    return false;
  }

  // Cloud notes live in a single shared database, independent of the account.
  @Override
  public SDSQLiteOpenHelper getDBHelper(String accountName)
  {
    return new NoteSDDatabaseHelper(AccountConstant.CLOUD_NOTE_DB, null, 3);
  }
}
