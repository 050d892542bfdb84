/*
 * Stores MD5 strings of uploaded local books in a one-table SQLite database and answers whether a
 * given MD5 is already stored. One helper, built in the static initializer, is shared by both
 * public methods. Each method is synchronized on the class, opens the database, and closes the
 * helper when done, so calls never overlap on the shared helper.
 */
package com.qq.reader.localup;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.qq.reader.core.db.SDSQLiteOpenHelper;
import com.qq.reader.talmero.define.ReadConstant;
import com.tencent.mars.xlog.Log;

/**
 * 用于存储数据库信息的类，类似数据库表结构
 * 
 * 
 */
public class LocalBookMd5DBHandle {

	public static final String TABLE_NAME = "localmd5db";

	public static final String ID = "_id";
	public static final String LOCAL_MD5 = "localmd5";

	/**
	 * 数据库版本号 当发生数据库升级时，只需递增此版本号
	 */
	private static final int DATABASE_VERSION_1 = 1;

	private static Md5DatabaseHelper dbHelper = null;
	
	static {
		synchronized (LocalBookMd5DBHandle.class) {
			if (dbHelper == null) {
				dbHelper = new Md5DatabaseHelper(ReadConstant.LOCALBOOK_MD5_LIST, null, DATABASE_VERSION_1);
			}
		}
	}

	private static class Md5DatabaseHelper extends SDSQLiteOpenHelper {
		public Md5DatabaseHelper(String path, SQLiteDatabase.CursorFactory factory,
				int version) {
			super(path, factory, version);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			createTable(db);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	} // end Md5DatabaseHelper

	private static void createTable(SQLiteDatabase db) {
		String createTableSql;
		String createIndexSql;
		createTableSql = "create table if not exists " + TABLE_NAME + " ("
				+ "_id integer primary key autoincrement," + LOCAL_MD5
				+ " text not null);";
		db.execSQL(createTableSql);

		// The unique index lets each MD5 appear at most once, which addMd5Str relies on.
		createIndexSql = "create unique index if not exists idx on " + TABLE_NAME
				+ " (" + LOCAL_MD5 + ");";
		db.execSQL(createIndexSql);
	} 

	public synchronized static void addMd5Str(String localmd5) {
		 try {
			 SQLiteDatabase db = dbHelper.getWritableDatabase();
			 ContentValues values = new ContentValues();
			 values.put(LocalBookMd5DBHandle.LOCAL_MD5, localmd5);
			 // With the unique index, adding an MD5 already present removes the old row and
			 // inserts a new one, so duplicates never pile up. Failures are only logged.
			 db.replace(LocalBookMd5DBHandle.TABLE_NAME, null, values);
	 	} catch (Exception e) {
	 		Log.e("DB", "localbook upload addMd5Str with exception : " + e.getMessage());
	 	} finally {
	 		dbHelper.close();
	 	}
	}

	public synchronized static boolean ifHaveUploaded(String localmd5) {
		Cursor m_cursor = null;
		String retStr = null;
		try {
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			m_cursor = db.query(TABLE_NAME, new String[] { LOCAL_MD5 },
					LOCAL_MD5 + "=?", new String[] { localmd5 }, null, null,
					null);
			boolean flag = m_cursor.moveToFirst();
			if (flag) {
				do {
					retStr = m_cursor.getString(0);
				} while (m_cursor.moveToNext());
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (m_cursor != null)
				m_cursor.close();
			dbHelper.close();
		}
		// True only when some matching row held a non-empty string. Any query failure is printed
		// and gives false.
		if (retStr != null && !TextUtils.isEmpty(retStr)) {
			return true;
		}
		return false;
	}

}
