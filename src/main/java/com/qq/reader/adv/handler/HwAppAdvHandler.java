/*
 * Keeps a small SQLite table of app package names with a saved time, aiming at one row per
 * package, behind a lazily created singleton. Writes and deletes go through saveAppData and
 * deleteAppData, which queue a ReaderDBTask that later calls the synchronized saveAppDataDB or
 * deleteAppDataDB. hasAppData and getAppAdvList read on the caller's thread. Every DB method opens
 * the database through dbHelper and closes the helper in its finally block, so each call reopens
 * it. The inner helper creates the table on first open, and its upgrade hook runs no statements.
 */
package com.qq.reader.adv.handler;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.advertisement.model.AdvRecord;

import com.qq.reader.common.account.AccountConstant;
import com.qq.reader.common.account.BaseAccountSwitch;
import com.qq.reader.core.db.SDSQLiteOpenHelper;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderDBTask;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.List;

public class HwAppAdvHandler extends BaseAccountSwitch {
	/**
	 * Shared by every DB method of this instance; each one opens the database through it and
	 * closes it again before returning.
	 */
	public SDSQLiteOpenHelper dbHelper = null;

    public static volatile HwAppAdvHandler instance = null;

    /**
     * Each instance owns its own dbHelper. After doRelease, the next getInstance builds a fresh
     * helper.
     */
    public HwAppAdvHandler() {
    	dbHelper = new HwAppAdvDbHelper(AccountConstant.HW_APP_ADV_DB, null, 1);
    }

    /**
     * Double-checked locking: the volatile field lets the unlocked null check see only a fully
     * built handler, and the second check under the class lock stops two threads from each
     * building one.
     */
    public static HwAppAdvHandler getInstance() {  
        if (instance == null) {  
            synchronized (HwAppAdvHandler.class) {  
                if (instance == null) {  
                    instance = new HwAppAdvHandler();  
                }  
            }  
        }  
        return instance;  
    }
    
	/**
	 * Non-static inner class, so its open callbacks reach the outer handler's createTable and
	 * upgradeTable.
	 */
	public class HwAppAdvDbHelper extends SDSQLiteOpenHelper {

		public HwAppAdvDbHelper(String name, SQLiteDatabase.CursorFactory factory, int version) {
			super(name, factory, version);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			createTable(db);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			upgradeTable(db, oldVersion);
		}
	}
	
	public final void createTable(SQLiteDatabase db) {
		// The schema puts no unique constraint on app_pkg_name; saveAppDataDB keeps one row per
		// package by looking the package up before inserting.
		db.execSQL("create table if not exists " + "hwAdv" + " ("
				+ "_id integer primary key autoincrement,"
				+ "app_pkg_name text not null,"
				+ "app_save_time text"
				+ ");");
	}
	
	public final void upgradeTable(SQLiteDatabase db, int oldVersion) {
	    
	}

	
	/**
	 * Returns once the task is queued, so a hasAppData call made right after may not yet see the
	 * record; the lock here covers only the queuing, and saveAppDataDB takes it again when the
	 * task runs.
	 */
	public synchronized void saveAppData(final AdvRecord record) {
        ReaderTaskHandler.getInstance().addTask(new ReaderDBTask() {
            @Override
            public void run() {
            	saveAppDataDB(record);
            }
        });
	}
	
	public synchronized boolean hasAppData(String pkgName) {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		boolean hasRecord = false;
		try {
			db = dbHelper.getWritableDatabase();
			// A null pkgName becomes the text "null" through the string concatenation, so it
			// matches only a row stored with that text.
			cursor = db.query("hwAdv", new String[] { "app_pkg_name" },
					"app_pkg_name=?", new String[]{""+pkgName}, null, null, null);
			if (cursor != null) {
				if (cursor.getCount() > 0) {
					hasRecord = true;
				}
			}
		} catch (Exception e) {
			// After any failure hasRecord is still false, so an error is reported to the caller as
			// no record.
			Log.printErrStackTrace("HwAppAdvHandler", e, null, null);
			Log.e("DB",
					"saveAndDelRepeatMessage with exception : " + e.getMessage());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			// The helper is closed only when the open succeeded, so a failed open skips the close.
			if (db != null) {
				try {
					dbHelper.close();
				} catch (Exception e) {
					Log.printErrStackTrace("HwAppAdvHandler", e, null, null);
				}
			}
		}

		return hasRecord;
	}
	
	/**
	 * Like saveAppData, this only queues the delete and cannot report whether a row was removed.
	 */
	public synchronized void deleteAppData(final String pkgName) {
        ReaderTaskHandler.getInstance().addTask(new ReaderDBTask() {
            @Override
            public void run() {
            	deleteAppDataDB(pkgName);
            }
        });
	}
	
	/**
	 * Runs the query on the calling thread, unlike the queued save and delete wrappers.
	 */
	public List<AdvRecord> getAppAdvList() {
		return queryAppAdvList();
	}
	
	public final synchronized void saveAppDataDB(AdvRecord record) {
		// A null record is ignored without logging.
		if (record == null) {
			return;
		}
		SQLiteDatabase db = null;
		Cursor cursor = null;

		try {
			db = dbHelper.getWritableDatabase();

			ContentValues values = new ContentValues();
			values.put("app_pkg_name", record.text);
			values.put("app_save_time", record.timeMillis);
			
			// Upsert by hand: look the package up, then update every matching row or insert a new
			// one; holding this object's lock keeps two saves through the same handler from both
			// seeing no row and both inserting.
			cursor = db.query("hwAdv", new String[] { "app_pkg_name" },
					"app_pkg_name=?", new String[]{""+record.text}, null, null, null);
			long result;
			if ((cursor != null) && (cursor.getCount() > 0))
				result = db.update("hwAdv", values,
						"app_pkg_name=?", new String[]{""+record.text});
			else {
				result = db.insert("hwAdv", null, values);
			}
			
			Log.d("Demon" ,"saveAppDataDB pkgName = " +record.text + "   result = " + result );

			// update returns a row count and insert returns the new row id or -1, so only a failed
			// insert gives a negative result here; an update matching nothing gives 0 and is not
			// logged.
			if (result < 0L)
				Log.e("DB", "saveAppData one with Error");
		} catch (Exception e) {
			Log.e("DB",
					"saveFindPageCache with exception : " + e.getMessage());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			if (db != null) {
				try {
					dbHelper.close();
				} catch (Exception e) {
					Log.printErrStackTrace(e, null, null);
				}
			}
		}
	}
	
	public final synchronized boolean deleteAppDataDB(String pkgName) {
		int result = 0;
		try {
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			// Removes every row for the package; the method returns true when at least one row
			// went, and false when none matched or an exception was thrown.
			result = db.delete("hwAdv", "app_pkg_name=?", new String[]{""+pkgName});
			Log.d("Demon" ,"delAppAdvDataDB pkgName = " +pkgName + "   result = " + result );
		} catch (Exception e) {
			Log.printErrStackTrace("HwAppAdvHandler", e, null, null);
			Log.e("HwAppAdvHandler", "delAppAdvData with exception : " + e.getMessage());
		} finally {
			// Unlike the other methods, this closes the helper even when opening the database
			// failed.
			dbHelper.close();
		}
		return result > 0;
	}
	
	public final synchronized List<AdvRecord> queryAppAdvList()
	{
		List<AdvRecord> records = new ArrayList<AdvRecord>();

		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			db = dbHelper.getWritableDatabase();
			// Newest first: _id autoincrements, so descending _id gives reverse insertion order,
			// and an update keeps a row's original _id and place.
			cursor = db.query("hwAdv", new String[] { "_id", "app_pkg_name", "app_save_time" }, null, null, null, null, "_id DESC", null);
			if ((cursor != null) && (cursor.moveToFirst()))
			{
				do
				{
					AdvRecord record = new AdvRecord();  
					// Indexes follow the projection above: 0 is _id and goes unused, 1 is the
					// package name, 2 the saved time.
					record.text = cursor.getString(1);
					record.timeMillis = cursor.getLong(2);
					records.add(record);

				}
				while (cursor.moveToNext());
			}


		}
		catch (Exception e)
		{
			// On failure the records read before the error are returned, possibly an empty list
			// but never null.
			Log.e("DB", "selectAppAdvData with exception: " + e.toString());
		}
		finally
		{
			if (cursor != null)
				cursor.close();
			if (db != null) {
				try {
					dbHelper.close();
				}
				catch (Exception ignored) {
				}
			}
		}
		return records;
	}

	/**
	 * Only clears the singleton. The old instance keeps its own dbHelper.
	 */
	@Override
	public void doRelease() {
		synchronized (HwAppAdvHandler.class) {  
            instance = null;
        } 
	}
}
