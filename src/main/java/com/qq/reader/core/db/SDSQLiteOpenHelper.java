/*
 * Opens one SQLiteDatabase at mPath on first request and caches it. getWritableDatabase opens or
 * creates the file, runs onCreate, onUpgrade or onDowngrade inside one transaction, stamps the new
 * version and then calls onOpen. getReadableDatabase returns any open cached database, otherwise
 * tries the writable path and falls back to a read-only open that needs the version to match
 * already. Each public method is synchronized on the helper, and mIsInitializing stops a callback
 * from re-entering an open in progress.
 */
package com.qq.reader.core.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.tencent.mars.xlog.Log;

import java.io.File;

/**
 * SQLiteOpenHelper for a database file at an absolute path (for example under the app's external
 * folder) instead of the app's private databases folder. Creates the parent folders, and calls
 * onCreate/onUpgrade/onDowngrade when the stored version differs from the requested one.
 */
public abstract class SDSQLiteOpenHelper {

    private static final String TAG = "SDSQLiteOpenHelper";

    private final String mPath;
    private final SQLiteDatabase.CursorFactory mFactory;
    private final int mNewVersion;

    /**
     * Cached database, shared by all callers until close; may be read-only after the fallback.
     */
    private SQLiteDatabase mDatabase = null;
    /**
     * Needed because synchronized locks are reentrant, so a callback on the same thread could
     * otherwise call back in and start a second open.
     */
    private boolean mIsInitializing = false;

    public SDSQLiteOpenHelper(String path, SQLiteDatabase.CursorFactory factory, int version) {
        // SQLite reports a new file's user_version as 0, so 0 is kept to mean "create".
        if (version < 1) {
            throw new IllegalArgumentException("Version must be >= 1, was " + version);
        }
        mPath = path;
        mFactory = factory;
        mNewVersion = version;
    }

    public String getDatabasePath() {
        return mPath;
    }

    public synchronized SQLiteDatabase getWritableDatabase() {
        // A cached read-only database is not returned here; it is replaced by a writable one
        // below.
        if (mDatabase != null && mDatabase.isOpen() && !mDatabase.isReadOnly()) {
            return mDatabase;
        }
        if (mIsInitializing) {
            throw new IllegalStateException("getWritableDatabase called recursively");
        }

        boolean success = false;
        SQLiteDatabase db = null;
        try {
            mIsInitializing = true;
            File file = new File(mPath);
            File parent = file.getParentFile();
            // The mkdirs result is not checked; if the folder is still missing, the open below
            // throws.
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            db = SQLiteDatabase.openOrCreateDatabase(file, mFactory);
            int version = db.getVersion();
            // Example: stored 2 and requested 3 calls onUpgrade(db, 2, 3); stored 0 calls
            // onCreate; stored 4 calls onDowngrade, which throws by default.
            if (version != mNewVersion) {
                db.beginTransaction();
                try {
                    if (version == 0) {
                        onCreate(db);
                    } else if (version > mNewVersion) {
                        onDowngrade(db, version, mNewVersion);
                    } else {
                        onUpgrade(db, version, mNewVersion);
                    }
                    // Inside the transaction, so if a callback throws, the version is not bumped
                    // and its changes roll back when endTransaction runs without success.
                    db.setVersion(mNewVersion);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
            }
            onOpen(db);
            success = true;
            return db;
        } finally {
            mIsInitializing = false;
            // On success, any earlier cached database (such as a read-only one) is closed and
            // replaced; on failure, the half-opened one is closed.
            if (success) {
                if (mDatabase != null && mDatabase != db) {
                    try {
                        mDatabase.close();
                    } catch (Exception e) {
                        Log.printErrStackTrace(TAG, e, null, null);
                    }
                }
                mDatabase = db;
            } else if (db != null) {
                db.close();
            }
        }
    }

    /**
     * Returns the writable database when it can be opened, else a read-only one.
     */
    public synchronized SQLiteDatabase getReadableDatabase() {
        if (mDatabase != null && mDatabase.isOpen()) {
            return mDatabase;
        }
        if (mIsInitializing) {
            throw new IllegalStateException("getReadableDatabase called recursively");
        }
        // Only SQLiteException leads to the read-only fallback; other exceptions, such as the
        // recursion check, propagate.
        try {
            return getWritableDatabase();
        } catch (SQLiteException e) {
            Log.e(TAG, "Couldn't open " + mPath + " for writing (will try read-only): " + e);
        }

        SQLiteDatabase db = null;
        try {
            mIsInitializing = true;
            // Opens only an existing file and creates nothing, so a missing file makes this throw.
            db = SQLiteDatabase.openDatabase(mPath, mFactory, SQLiteDatabase.OPEN_READONLY);
            // A read-only handle cannot migrate, so any version mismatch fails here.
            if (db.getVersion() != mNewVersion) {
                throw new SQLiteException("Can't upgrade read-only database from version " + db.getVersion()
                        + " to " + mNewVersion + ": " + mPath);
            }
            onOpen(db);
            mDatabase = db;
            return mDatabase;
        } finally {
            mIsInitializing = false;
            // db differs from mDatabase only when the open or the check failed, so only that
            // handle is closed.
            if (db != null && db != mDatabase) {
                db.close();
            }
        }
    }

    public synchronized void close() {
        if (mIsInitializing) {
            throw new IllegalStateException("Closed during initialization");
        }
        // Clears the cache, so the next get call opens the file again.
        if (mDatabase != null && mDatabase.isOpen()) {
            mDatabase.close();
            mDatabase = null;
        }
    }

    /**
     * Runs inside the transaction of getWritableDatabase, before the version is set.
     */
    public abstract void onCreate(SQLiteDatabase db);

    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

    /**
     * Default: a newer stored version than requested is an error.
     */
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        throw new SQLiteException("Can't downgrade database from version " + oldVersion + " to " + newVersion);
    }

    /**
     * Called after the version handling, outside its transaction, for both writable and read-only
     * opens.
     */
    public void onOpen(SQLiteDatabase db) {
    }
}
