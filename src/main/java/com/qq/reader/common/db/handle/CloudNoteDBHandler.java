/*
 * Answers whether the cloud note database holds any rows in note_table_book for a given book id,
 * through one lazily created shared handler. Each check builds a new helper for the fixed database
 * name, runs one count query and closes both cursor and helper.
 */
package com.qq.reader.common.db.handle;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.facade.reader.db.base.BaseNoteDBHandler;
import app.facade.reader.db.base.CloudNoteDBOpenHelper;

import com.qq.reader.common.account.AccountConstant;
import com.qq.reader.core.db.SDSQLiteOpenHelper;
import com.tencent.mars.xlog.Log;

public class CloudNoteDBHandler extends BaseNoteDBHandler {
   public static CloudNoteDBHandler mInstance;

   public static CloudNoteDBHandler getInstance() {
      if(mInstance == null) {
         mInstance = new CloudNoteDBHandler();
      }

      return mInstance;
   }

   @Override
   public synchronized boolean checkBookExist(String name, long bookId) {
      SDSQLiteOpenHelper dbHelper = this.getDBHelper(name);
      SQLiteDatabase database = dbHelper.getReadableDatabase();

      Cursor cursor = null;
      try {
         cursor = database.rawQuery("select count(*) from note_table_book where bookrealid=" + bookId, null);
         // The count query returns a single row, so a count of 0 gives false and any positive
         // count, such as 3, gives true.
         return cursor != null && cursor.moveToFirst() && cursor.getInt(0) > 0;
      } catch (Exception e) {
         Log.printErrStackTrace("CloudNoteDBHandler", e, null, null);
         // Any query failure also reports false, so callers cannot tell an error from an absent
         // book.
         return false;
      } finally {
         if(cursor != null && !cursor.isClosed()) {
            cursor.close();
         }
         // A fresh helper is created on every call, so closing it here keeps each call's database
         // handle from staying open.
         dbHelper.close();
      }
   }

   // The cloud note database always uses its fixed name; the argument is ignored.
   @Override
   public SDSQLiteOpenHelper getDBHelper(String name) {
      return new CloudNoteDBOpenHelper(AccountConstant.CLOUD_NOTE_DB, null, 4);
   }
}
