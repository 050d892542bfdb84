/*
 * Stores plugin-manager and plugin records in a SQLite file under the app's external files
 * directory and reads them back by name. A lazily created singleton builds one DbOpenHelper, kept
 * in a static field, whose onCreate makes two tables: table_name_plugin_manager rows hold a name,
 * path and text version code, and table_name_plugin_info rows hold a name, uuid and numeric
 * version code. Each query, update and delete method is synchronized on the singleton, opens the
 * database through the shared helper, and works inside a transaction. It logs and swallows any
 * exception, then in finally ends the transaction, closes any cursor and closes the helper.
 */
package app.plugin.runtime;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.db.SDSQLiteOpenHelper;
import com.tencent.mars.xlog.Log;

import app.plugin.runtime.model.PluginManagerInfo;

public class PluginDbHelper {

    /**
     * 数据存在位置
     */
    public static final String baseDir = BaseApplication.getInstance().getExternalFilesDir(null).toString()
            + "/";
    /**
     * 数据路径
     */
    public static final String dbPath = baseDir + "database_name_shadow_plugin.db";

    /**
     * 数据库版本号
     */
    private static final int DB_VERSION = 1;

    /**
     * Static but assigned by the constructor, so it stays null until getInstance has first built
     * the singleton; the query, update and delete methods all use this one helper for reads and
     * writes alike.
     */
    public static DbOpenHelper dbHelper = null;

    public static PluginDbHelper instance = null;

    /**
     * Each construction replaces the static dbHelper; getInstance constructs only once, but any
     * other call to this public constructor would swap the shared helper as well.
     */
    public PluginDbHelper() {
        dbHelper = new DbOpenHelper(dbPath, null, DB_VERSION);

    }

    /**
     * The outer null test skips locking once the instance exists; the inner test, under the class
     * lock, stops two threads that both saw null from each building a helper.
     */
    public static PluginDbHelper getInstance() {
        // 双重锁定
        if (instance == null) {
            synchronized (PluginDbHelper.class) {
                if (instance == null) {
                    instance = new PluginDbHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Declared as an inner class, not a static one, so onCreate can hand the enclosing
     * PluginDbHelper to the static table builders.
     */
    public class DbOpenHelper extends SDSQLiteOpenHelper {

        public DbOpenHelper(String name, SQLiteDatabase.CursorFactory factory, int version) {
            super(name, factory, version);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Both statements use "if not exists", so running them against a database that already
            // has these tables leaves the existing rows untouched.
            PluginDbHelper.onCreateManagerTable(PluginDbHelper.this, db);
            PluginDbHelper.onCreateInfoTable(PluginDbHelper.this, db);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        }

    }

    public static void onCreateManagerTable(PluginDbHelper helper, SQLiteDatabase db) {
        helper.createManagerTable(db);
    }

    public final void createManagerTable(SQLiteDatabase db) {
        // version_code is stored as text here, unlike the numeric column of the info table, and
        // name carries no unique constraint, so several rows may share one name.
        db.execSQL("create table if not exists table_name_plugin_manager(primary_id integer primary key autoincrement,name text not null,"
                + "path text not null,"
                + "version_code text not null" + ");");
    }


    // 删除pluginManager的记录
    public synchronized void deletePluginManager2(String pluginManagerName) {
        // Removes every manager row whose name equals the argument; when no row matches, nothing
        // is deleted and no error is raised. Failures are only logged, so the caller cannot tell
        // whether anything was removed.
        SQLiteDatabase db = null;
        try {
            Log.i("ShadowPluginDBHelper", "deletePluginManager() -> start, pluginManagerName = " + pluginManagerName);
            db = dbHelper.getWritableDatabase();
            db.beginTransaction();
            String strHerWhere = "name = ? ";
            db.delete("table_name_plugin_manager", strHerWhere, new String[]{pluginManagerName});
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e("ShadowPluginDBHelper", "deletePluginManager() -> exception : " + e.getMessage());
        } finally {
            if (null != db) {
                try {
                    // If delete threw, setTransactionSuccessful never ran and ending the
                    // transaction here rolls back any partial change.
                    db.endTransaction();
                } catch (Exception ee) {
                    Log.e("ShadowPluginDBHelper", ee.getLocalizedMessage());
                }
            }
            try {
                dbHelper.close();
            } catch (Exception eee) {
                Log.e("ShadowPluginDBHelper", eee.getLocalizedMessage());
            }
        }
    }


    /**
     * Returns the first matching row as a PluginManagerInfo built from its name, path and
     * version_code, or null when no row matches or any step throws.
     */
    public synchronized PluginManagerInfo getPluginManagerInfo(String pluginManagerName) {
        PluginManagerInfo info = null;
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = dbHelper.getReadableDatabase();
            db.beginTransaction();
            String strHerWhere = "name = ? ";
            // A null column list selects every column, which the getColumnIndex lookups below
            // depend on.
            cursor = db.query("table_name_plugin_manager", null, strHerWhere, new String[]{pluginManagerName},
                    null, null, null);
            // moveToFirst is false on an empty result, which leaves info null; any further rows
            // with the same name are ignored.
            if (cursor.moveToFirst()) {
                String name = cursor.getString(cursor.getColumnIndex("name"));
                String path = cursor.getString(cursor.getColumnIndex("path"));
                String version_code = cursor.getString(cursor.getColumnIndex("version_code"));
                info = new PluginManagerInfo(name, path, version_code);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.i("ShadowPluginDBHelper", "getPluginManagerVersion() -> exception = " + e);
        } finally {
            if (null != db) {
                try {
                    db.endTransaction();
                } catch (Exception ee) {
                    Log.e("ShadowPluginDBHelper", ee.getLocalizedMessage());
                }
            }

            if (null != cursor) {
                try {
                    cursor.close();
                } catch (Exception ee) {
                    Log.e("ShadowPluginDBHelper", ee.getLocalizedMessage());
                }
            }

            try {
                dbHelper.close();
            } catch (Exception eee) {
                Log.e("ShadowPluginDBHelper", eee.getLocalizedMessage());
            }
        }
        return info;
    }


    public static void onCreateInfoTable(PluginDbHelper helper, SQLiteDatabase db) {
        helper.createInfoTable(db);
    }

    /**
     * version_code is declared long with default 0, so an insert that omits it stores 0;
     * getPluginUuidByVersion filters on this column.
     */
    public final void createInfoTable(SQLiteDatabase db) {
        db.execSQL("create table if not exists table_name_plugin_info(primary_id integer primary key autoincrement,"
                + "name text not null,"
                + "uuid text not null,"
                + "version_code long default 0" + ");");
    }

    /**
     * Returns the uuid of the first info row with this name regardless of its version_code, or
     * null when no row matches or the query throws.
     */
    public synchronized String getPluginUuid(String mPluginName) {
        String uuid = null;
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = dbHelper.getReadableDatabase();
            db.beginTransaction();
            String strHerWhere = "name = ? ";
            cursor = db.query("table_name_plugin_info", null, strHerWhere, new String[]{mPluginName},
                    null, null, null);
            if (cursor.moveToFirst()) {
                uuid = cursor.getString(cursor.getColumnIndex("uuid"));
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.i("ShadowPluginDBHelper", "getPluginUUID() -> exception = " + e);
        } finally {
            if (null != db) {
                try {
                    db.endTransaction();
                } catch (Exception ee) {
                    Log.e("ShadowPluginDBHelper", ee.getLocalizedMessage());
                }
            }

            if (null != cursor) {
                try {
                    cursor.close();
                } catch (Exception ee) {
                    Log.e("ShadowPluginDBHelper", ee.getLocalizedMessage());
                }
            }

            try {
                dbHelper.close();
            } catch (Exception eee) {
                Log.e("ShadowPluginDBHelper", eee.getLocalizedMessage());
            }
        }
        return uuid;
    }

    public synchronized String getPluginUuidByVersion(String mPluginName, int version) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        String uuid = null;
        try {
            db = dbHelper.getReadableDatabase();
            db.beginTransaction();
            String strHerWhere = "name = ? and version_code = ? ";
            // Both name and version must match; the int is bound as its decimal string, for
            // example version 3 is passed as "3".
            cursor = db.query("table_name_plugin_info", null, strHerWhere, new String[]{mPluginName, String.valueOf(version)}, null, null, null);
            if (cursor.moveToFirst()) {
                uuid = cursor.getString(cursor.getColumnIndex("uuid"));
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.i("ShadowPluginDBHelper", "getPluginUUID() -> exception = " + e);
        } finally {
            if (null != db) {
                try {
                    db.endTransaction();
                } catch (Exception ee) {
                    Log.e("ShadowPluginDBHelper", ee.getLocalizedMessage());
                }
            }

            if (null != cursor) {
                try {
                    cursor.close();
                } catch (Exception ee) {
                    Log.e("ShadowPluginDBHelper", ee.getLocalizedMessage());
                }
            }
            try {
                dbHelper.close();
            } catch (Exception eee) {
                Log.e("ShadowPluginDBHelper", eee.getLocalizedMessage());
            }
        }
        return uuid;
    }

    // 更新插件插信息
    public synchronized long updatePluginInfo2(String pluginName, String newUuid, long newVersion) {
        // Works as an upsert: if any row has pluginName, every row with that name gets the new
        // uuid and version, otherwise one new row is inserted. The method returns newVersion, or
        // -1 when the query, update or insert throws.
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            Log.i("ShadowPluginDBHelper", "updatePluginInfo() -> start, newVersion = " + newVersion);
            db = dbHelper.getWritableDatabase();
            db.beginTransaction();
            String strHerWhere = "name = ? ";
            cursor = db.query("table_name_plugin_info", null,
                    strHerWhere, new String[]{pluginName}, null, null, null);
            // The cursor only tests whether a row exists; none of its columns are read.
            if (cursor.moveToFirst()) {
                // 如果数据库存在这个插件，那么就更新uuid和版本号
                ContentValues values = new ContentValues();
                values.put("uuid", newUuid);
                values.put("version_code", newVersion);
                // Uses the same where clause as the query, so the update reaches exactly the rows
                // that made moveToFirst true.
                db.update("table_name_plugin_info", values, strHerWhere,
                        new String[]{String.valueOf(pluginName)});
            } else {
                // 如果数据库中没有这个插件，就插入数据
                ContentValues values = new ContentValues();
                values.put("name", pluginName);
                values.put("uuid", newUuid);
                values.put("version_code", newVersion);
                db.insert("table_name_plugin_info", null, values);
            }
            Log.i("ShadowPluginDBHelper", "updatePluginInfo() -> success, version = " + newVersion);
            try {
                db.setTransactionSuccessful();
            } catch (Exception e) {
                // 此处失败时仍返回新版本号
                Log.e("ShadowPluginDBHelper", "updatePluginInfo() -> exception : " + e.getMessage());
            }
        } catch (Exception e) {
            // Overwriting the parameter makes the final return report -1 for any failure caught by
            // this outer handler.
            newVersion = -1;
            Log.e("ShadowPluginDBHelper", "updatePluginInfo() -> exception : " + e.getMessage());
        } finally {
            if (null != db) {
                try {
                    db.endTransaction();
                } catch (Exception ee) {
                    Log.e("ShadowPluginDBHelper", ee.getLocalizedMessage());
                }
            }

            if (null != cursor) {
                try {
                    cursor.close();
                } catch (Exception ee) {
                    Log.e("ShadowPluginDBHelper", ee.getLocalizedMessage());
                }
            }

            try {
                dbHelper.close();
            } catch (Exception eee) {
                Log.e("ShadowPluginDBHelper", eee.getLocalizedMessage());
            }
        }
        return newVersion;
    }


    /**
     * Deletes every info row with this name; like deletePluginManager2, it logs and swallows any
     * failure and gives the caller no result.
     */
    public synchronized void deletePlugin2(String pluginName) {
        SQLiteDatabase db = null;
        try {
            Log.i("ShadowPluginDBHelper", "deletePlugin() -> start, pluginName = " + pluginName);
            db = dbHelper.getWritableDatabase();
            db.beginTransaction();
            String strHerWhere = "name = ? ";
            db.delete("table_name_plugin_info", strHerWhere,
                    new String[]{pluginName});
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e("ShadowPluginDBHelper", "updatePluginInfo() -> exception : " + e.getMessage());
        } finally {
            if (null != db) {
                try {
                    db.endTransaction();
                } catch (Exception ee) {
                    Log.e("ShadowPluginDBHelper", ee.getLocalizedMessage());
                }
            }

            try {
                dbHelper.close();
            } catch (Exception eee) {
                Log.e("ShadowPluginDBHelper", eee.getLocalizedMessage());
            }
        }
    }


}
