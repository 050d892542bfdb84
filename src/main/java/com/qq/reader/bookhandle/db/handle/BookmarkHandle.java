/*
 * Keeps the shelf database and an in-memory cache of shelf marks in step. The constructor opens
 * the helper and loads every bookmark row into mAutoMarkMap, keyed by Mark.getId(). Lookups, lists
 * and counts read that cache; writes go to the database first and then change the cache, some only
 * when the write succeeded and some regardless. queryMarks is the only reader of the bookmark
 * table, and a full-table read also starts a backup on success or a restore on failure. The
 * reader's bookmarks, chapter marks and categories go straight to the database with no cache, and
 * many public methods just forward to a few core ones.
 */
package com.qq.reader.bookhandle.db.handle;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.qq.reader.bookhandle.exception.DBErrorHandler;
import com.qq.reader.bookhandle.mark.MarkBuilder;
import com.qq.reader.common.account.AccountConstant;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.mark.MetroItem;
import com.qq.reader.common.mark.UserMark;
import com.qq.reader.core.db.SDSQLiteOpenHelper;
import com.qq.reader.core.utils.SysDeviceUtils;
import com.tencent.mars.xlog.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The bookshelf database (bkd/default.db): one row per shelf book ("bookmark"), the reader's own
 * bookmarks ("usermark"), the chapter marks of local books ("chaptermark") and the shelf groups
 * ("category"). Shelf books are also kept in an in-memory map keyed by Mark.getId().
 */
public class BookmarkHandle {

    private static final String TAG = "BookmarkHandle";

    public static final String DB_NAME = "default.db";
    /**
     * onUpgrade only runs createTables, so a higher version would add missing tables but leave
     * existing ones unchanged.
     */
    private static final int DB_VERSION = 1;

    public static final String TABLE_BOOKMARK = "bookmark";
    public static final String TABLE_USER_MARK = "usermark";
    public static final String TABLE_CHAPTER_MARK = "chaptermark";
    public static final String TABLE_CATEGORY = "category";

    public static final String ID = "_id";
    public static final String MARK_ID = "markid";
    public static final String TYPE = "type";
    public static final String BOOK_ID = "bookid";
    public static final String BOOK_PATH = "bookpath";
    public static final String AUTHOR = "author";
    public static final String BOOK_NAME = "bookname";
    public static final String ENCODING = "encoding";
    public static final String START_POINT = "startpoint";
    public static final String IS_READ = "isread";
    public static final String OPERATE_TIME = "operatetime";
    public static final String PERCENT = "percent";
    public static final String SORT_INDEX = "sortindex";
    public static final String CATEGORY_ID = "categoryid";
    public static final String PRIVATE_PROPERTY = "privateproperty";
    public static final String DESCRIPTION = "description";
    public static final String FILE_LENGTH = "filelength";
    public static final String HAS_NEW_CONTENT = "newcontent";
    public static final String TOTAL_CHAPTER = "totalchapter";
    public static final String LAST_UPDATE_TIME = "lastupdatetime";
    public static final String LAST_UPDATE_CHAPTER = "lastupdatechapter";
    public static final String FINISHED = "finished";
    public static final String NET_CHANNEL = "netchannel";
    public static final String DOWNLOAD_INFO = "downloadinfo";
    public static final String CUR_CHAPTER_ID = "curchapterid";
    public static final String CHAPTER_NAME = "chaptername";
    public static final String DRM_FLAG = "drmflag";
    public static final String AUTO_PAY = "autopay";
    public static final String AUTO_COUPON = "autocoupon";
    public static final String CLOUD_SYN_TIME = "cloudsyntime";
    /**
     * Stored as text; getLimitFreeMarks turns it into a time with DateTimeUtils.getLongTime before
     * comparing it with now.
     */
    public static final String LIMIT_FREE_END_TIME = "LimitFreeEndTime";
    public static final String DISCOUNT = "discount";
    public static final String VIP_FREE_END_TIME = "vipFreeEndTime";
    public static final String LAST_READ_CHAPTER = "lastreadchapter";
    public static final String CHAPTER_OFFSET = "chapteroffset";
    public static final String CATEGORY_NAME = "category_name";

    /**
     * Read by MarkBuilder.parseDataBaseMark: the first 28 names by position, the last three by
     * name, so the order must not change.
     */
    private static final String[] MARK_COLUMNS = new String[]{
            TYPE, BOOK_ID, BOOK_PATH, AUTHOR, BOOK_NAME, ENCODING, START_POINT, IS_READ,
            OPERATE_TIME, PERCENT, SORT_INDEX, CATEGORY_ID, PRIVATE_PROPERTY, DESCRIPTION,
            FILE_LENGTH, HAS_NEW_CONTENT, TOTAL_CHAPTER, LAST_UPDATE_TIME, LAST_UPDATE_CHAPTER,
            FINISHED, NET_CHANNEL, DOWNLOAD_INFO, CUR_CHAPTER_ID, CHAPTER_NAME, DRM_FLAG, AUTO_PAY,
            AUTO_COUPON, CLOUD_SYN_TIME, LIMIT_FREE_END_TIME, DISCOUNT, VIP_FREE_END_TIME,
            LAST_READ_CHAPTER};

    /**
     * Plain static field, read and written only inside the synchronized getInstance and
     * releaseInstance.
     */
    private static BookmarkHandle instance;

    private final BookmarkDbHelper mDbHelper;
    /**
     * The synchronized wrapper guards single calls, but iterating over its views needs the map's
     * own lock, which is why every loop below runs inside synchronized (mAutoMarkMap).
     */
    private final Map<String, Mark> mAutoMarkMap = Collections.synchronizedMap(new LinkedHashMap<String, Mark>());

    public static class BookmarkDbHelper extends SDSQLiteOpenHelper {

        public BookmarkDbHelper(String name, SQLiteDatabase.CursorFactory factory, int version) {
            super(name, factory, version);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Same as onUpgrade: createTables only adds what is missing, so running it twice is
            // harmless.
            createTables(db);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            createTables(db);
        }
    }

    private BookmarkHandle() {
        // The cache is filled here, so the first getInstance call reads the whole bookmark table
        // on the calling thread.
        mDbHelper = new BookmarkDbHelper(AccountConstant.AUTO_BOOKMARK_ROOT + DB_NAME, null, DB_VERSION);
        loadAutoMarks();
    }

    public static synchronized BookmarkHandle getInstance() {
        if (instance == null) {
            instance = new BookmarkHandle();
        }
        return instance;
    }

    /**
     * Drops the instance, so the next getInstance reopens the database file (after a restore).
     */
    public static synchronized void releaseInstance() {
        if (instance != null) {
            // The old instance's cache goes with it; the next getInstance builds a new one from
            // the file.
            instance.mDbHelper.close();
            instance = null;
        }
    }

    private static void createTables(SQLiteDatabase db) {
        StringBuilder markColumns = new StringBuilder();
        // The unique markid is what CONFLICT_REPLACE in addAutoBookMark keys on: a second row with
        // the same Mark.getId() replaces the first.
        markColumns.append(MARK_ID).append(" text not null unique,")
                .append(TYPE).append(" integer default 0,")
                .append(BOOK_ID).append(" integer default 0,")
                .append(BOOK_PATH).append(" text,")
                .append(AUTHOR).append(" text,")
                .append(BOOK_NAME).append(" text,")
                .append(ENCODING).append(" integer default -1,")
                .append(START_POINT).append(" integer default 0,")
                .append(IS_READ).append(" integer default 0,")
                .append(OPERATE_TIME).append(" integer default 0,")
                .append(PERCENT).append(" text,")
                .append(SORT_INDEX).append(" integer default 0,")
                .append(CATEGORY_ID).append(" integer default ").append(Mark.CATEGORY_UNKNOWN_VALUE_ID).append(",")
                .append(PRIVATE_PROPERTY).append(" integer default 0,")
                .append(DESCRIPTION).append(" text,")
                .append(FILE_LENGTH).append(" integer default 0,")
                .append(HAS_NEW_CONTENT).append(" integer default 0,")
                .append(TOTAL_CHAPTER).append(" integer default 0,")
                .append(LAST_UPDATE_TIME).append(" integer default 0,")
                .append(LAST_UPDATE_CHAPTER).append(" text,")
                .append(FINISHED).append(" integer default 0,")
                .append(NET_CHANNEL).append(" text,")
                .append(DOWNLOAD_INFO).append(" text,")
                .append(CUR_CHAPTER_ID).append(" integer default 0,")
                .append(CHAPTER_NAME).append(" text,")
                .append(DRM_FLAG).append(" integer default 0,")
                .append(AUTO_PAY).append(" integer default 0,")
                .append(AUTO_COUPON).append(" integer default 0,")
                .append(CLOUD_SYN_TIME).append(" integer default 0,")
                .append(LIMIT_FREE_END_TIME).append(" text,")
                .append(DISCOUNT).append(" integer default 100,")
                .append(VIP_FREE_END_TIME).append(" integer default 0,")
                .append(LAST_READ_CHAPTER).append(" text");
        // A failing statement skips the ones after it; the error is only logged, so onCreate and
        // onUpgrade still return normally.
        try {
            db.execSQL("create table if not exists " + TABLE_BOOKMARK + " (" + ID
                    + " integer primary key autoincrement," + markColumns + ");");
            db.execSQL("create table if not exists " + TABLE_USER_MARK + " (" + ID
                    + " integer primary key autoincrement," + TYPE + " integer default 0," + BOOK_ID
                    + " integer default 0," + BOOK_PATH + " text," + BOOK_NAME + " text," + START_POINT
                    + " integer default 0," + CUR_CHAPTER_ID + " integer default 0," + CHAPTER_OFFSET
                    + " integer default 0," + CHAPTER_NAME + " text," + DESCRIPTION + " text," + PERCENT
                    + " text," + OPERATE_TIME + " integer default 0);");
            db.execSQL("create table if not exists " + TABLE_CHAPTER_MARK + " (" + ID
                    + " integer primary key autoincrement," + BOOK_PATH + " text not null," + BOOK_NAME
                    + " text," + START_POINT + " integer default 0," + FILE_LENGTH + " integer default 0," + DESCRIPTION
                    + " text);");
            db.execSQL("create table if not exists " + TABLE_CATEGORY + " (" + ID
                    + " integer primary key autoincrement," + CATEGORY_NAME + " text not null unique);");
            // Explicit _id values tie the fixed groups to the Mark constants; CONFLICT_IGNORE
            // keeps existing rows and names when this runs again.
            insertDefaultCategory(db, Mark.CATEGORY_ALL_VALUE_ID, OldBookMarkHandle.CATEGORY_ALL_VALUE);
            insertDefaultCategory(db, Mark.CATEGORY_ONLINE_VALUE_ID, OldBookMarkHandle.CATEGORY_ONLINE_VALUE);
            insertDefaultCategory(db, Mark.CATEGORY_UNKNOWN_VALUE_ID, OldBookMarkHandle.CATEGORY_UNKNOWN_VALUE);
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
            Log.e(TAG, "createTables with exception: " + e.toString());
        }
    }

    private static void insertDefaultCategory(SQLiteDatabase db, int id, String name) {
        ContentValues values = new ContentValues();
        values.put(ID, id);
        values.put(CATEGORY_NAME, name);
        db.insertWithOnConflict(TABLE_CATEGORY, null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    /**
     * A new helper with this schema for any path; it is not cached, so the caller owns it and must
     * close it.
     */
    public SDSQLiteOpenHelper getCustomDBHelper(String dbPath) {
        return new BookmarkDbHelper(dbPath, null, DB_VERSION);
    }

    // ------------------------------------------------------------------ shelf marks: cache

    private synchronized void loadAutoMarks() {
        // A null selection reads every row, which also triggers the backup or restore step in
        // queryMarks.
        List<Mark> marks = queryMarks(null, null);
        // Clear and refill under the map lock, so a lookup on another thread waits for the full
        // reload instead of seeing a half-filled map.
        synchronized (mAutoMarkMap) {
            mAutoMarkMap.clear();
            for (Mark mark : marks) {
                mAutoMarkMap.put(mark.getId(), mark);
            }
        }
    }

    /**
     * Reloads the cache from the database (after the stored paths were rewritten).
     */
    public void updateMarkList() {
        loadAutoMarks();
    }

    /**
     * Cache only; the database row is untouched and must be written separately.
     */
    public void addAutoBookMarkOnlyInCacheMap(Mark mark) {
        if (mark != null) {
            mAutoMarkMap.put(mark.getId(), mark);
        }
    }

    public void delAutoBookMarkOnlyInCacheMap(String id) {
        if (id != null) {
            mAutoMarkMap.remove(id);
        }
    }

    /**
     * Despite its name, this leaves the database row in place; only the cached entry goes.
     */
    public void removeMark(String id) {
        delAutoBookMarkOnlyInCacheMap(id);
    }

    /**
     * Looks a shelf book up in the cache: by book id when isNetId, otherwise by Mark.getId()
     * (the path of a local book).
     */
    public Mark getAutoBookMark(String id, boolean isNetId) {
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        // The key lookup is tried first for both kinds. When it misses and isNetId is set, the
        // cached values are scanned for a non-local mark whose book id, as decimal text, equals
        // id; "10086" finds book 10086 even when its key is something else.
        Mark mark = mAutoMarkMap.get(id);
        if (mark != null || !isNetId) {
            return mark;
        }
        synchronized (mAutoMarkMap) {
            for (Mark m : mAutoMarkMap.values()) {
                // Local books are skipped, so a local file can never be found by a book id.
                if (m.getType() != Mark.TYPE_LOCAL && id.equals(String.valueOf(m.getBookId()))) {
                    return m;
                }
            }
        }
        return null;
    }

    public Mark getMark(String id) {
        return getAutoBookMark(id, true);
    }

    public Mark getMark(String id, boolean isNetId) {
        return getAutoBookMark(id, isNetId);
    }

    public Mark getBookmark(String id) {
        return getAutoBookMark(id, true);
    }

    public Mark getBookmark(String id, boolean isNetId) {
        return getAutoBookMark(id, isNetId);
    }

    public Mark getBookMark(String id) {
        return getAutoBookMark(id, true);
    }

    public Mark queryMark(String id) {
        return getAutoBookMark(id, true);
    }

    public Mark queryMark(String id, boolean isNetId) {
        return getAutoBookMark(id, isNetId);
    }

    public Mark findMark(String id) {
        return getAutoBookMark(id, true);
    }

    public Mark findBook(String id) {
        return getAutoBookMark(id, true);
    }

    public Mark getBookById(String id) {
        return getAutoBookMark(id, true);
    }

    public Mark getMarkById(String id) {
        return getAutoBookMark(id, true);
    }

    public Mark getMarkById(String id, boolean isNetId) {
        return getAutoBookMark(id, isNetId);
    }

    public Mark getMarkByBookId(String bookId) {
        return getAutoBookMark(bookId, true);
    }

    public Mark getMarkByBookId(String bookId, boolean isNetId) {
        return getAutoBookMark(bookId, isNetId);
    }

    /**
     * The cached shelf book with this id, or a new Mark carrying only the id when the book is not
     * on the shelf and create is set.
     */
    public Mark createMark(String bookId, boolean create) {
        // Searched by book id; the new Mark is built from the id parsed to a long and is neither
        // stored nor cached.
        Mark mark = getAutoBookMark(bookId, true);
        if (mark == null && create) {
            mark = MarkBuilder.buildMark(MarkBuilder.getLongIdFromString(bookId));
        }
        return mark;
    }

    /**
     * Reads the shelf book with this book id straight from the database.
     */
    public Mark getMarkByNetIdDB(String bookId) {
        if (TextUtils.isEmpty(bookId)) {
            return null;
        }
        // Bypasses the cache and skips local rows; with the descending order from queryMarks, the
        // first row is the most recently operated one.
        List<Mark> marks = queryMarks(BOOK_ID + " = ? and " + TYPE + " != ?",
                new String[]{bookId, String.valueOf(Mark.TYPE_LOCAL)});
        return marks.isEmpty() ? null : marks.get(0);
    }

    public Mark queryMarkByBookId(String bookId) {
        return getMarkByNetIdDB(bookId);
    }

    /**
     * Every shelf book, newest operation first.
     */
    public List<Mark> getAllMarks() {
        // The copy is taken under the lock and sorted outside it, so callers may reorder or trim
        // the list; the Mark objects are still the cached ones.
        List<Mark> list;
        synchronized (mAutoMarkMap) {
            list = new ArrayList<Mark>(mAutoMarkMap.values());
        }
        // Newest first; Collections.sort is stable, so marks with equal times keep their map
        // order.
        Collections.sort(list, (a, b) -> Long.compare(b.getOperateTime(), a.getOperateTime()));
        return list;
    }

    /** The shelf books whose place is synced with the cloud (a cloud sync time is kept). */
    public ArrayList<Mark> getAllCloudSynAutoMarkDB() {
        ArrayList<Mark> marks = new ArrayList<>();
        for (Mark mark : getAllMarks()) {
            // A cloud sync time above 0 counts as synced; 0, the column default, does not.
            if (mark.getCloudSynTime() > 0) {
                marks.add(mark);
            }
        }
        return marks;
    }

    public List<Mark> getDefaultBookmarks() {
        return getAllMarks();
    }

    public List<Mark> getBookShelfBookmarks() {
        List<Mark> list = new ArrayList<Mark>();
        for (Mark mark : getAllMarks()) {
            if (mark.getType() != Mark.TYPE_LOCAL) {
                list.add(mark);
            }
        }
        return list;
    }

    public List<Mark> getLocalBookmarks() {
        List<Mark> list = new ArrayList<Mark>();
        for (Mark mark : getAllMarks()) {
            if (mark.getType() == Mark.TYPE_LOCAL) {
                list.add(mark);
            }
        }
        return list;
    }

    /**
     * Shelf books obtained through a limited-time free download (discount 0 with an end time) whose time is up.
     */
    public List<Mark> getLimitFreeMarks() {
        // Each of the four conditions must hold: discount 0, a non-empty end time, a stored book
        // path, and an end time no later than now.
        List<Mark> list = new ArrayList<Mark>();
        for (Mark mark : getAllMarks()) {
            // a limited-free book downloaded (its file's path, which the sweep deletes) whose free time has run out
            if (mark.getDiscount() == 0 && !TextUtils.isEmpty(mark.getLimitFreeEndTime()) && !TextUtils.isEmpty(mark.getBookPath())
                    && com.qq.reader.common.utils.DateTimeUtils.getLongTime(mark.getLimitFreeEndTime()) <= System.currentTimeMillis()) {
                list.add(mark);
            }
        }
        return list;
    }

    public int getMarkCount() {
        // Counts every cached mark, local books included.
        return mAutoMarkMap.size();
    }

    /**
     * Number of shelf books whose sort index equals sortIndex (1 = pinned to the top).
     */
    public int getTopMarkCount(int sortIndex) {
        // Counts cached marks only, so it reflects rows written with updateCache false only after
        // a reload.
        int count = 0;
        synchronized (mAutoMarkMap) {
            for (Mark mark : mAutoMarkMap.values()) {
                if (mark.getSortIndex() == sortIndex) {
                    count++;
                }
            }
        }
        return count;
    }

    public int getCount(int sortIndex) {
        return getTopMarkCount(sortIndex);
    }

    // ------------------------------------------------------------------ shelf marks: database

    private List<Mark> queryMarks(String selection, String[] args) {
        List<Mark> list = new ArrayList<Mark>();
        Cursor cursor = null;
        boolean isSuccess = false;
        // Locks on this, the same lock as the synchronized methods, so a read never overlaps a
        // write of this object.
        synchronized (this) {
            try {
                SQLiteDatabase db = mDbHelper.getWritableDatabase();
                cursor = db.query(TABLE_BOOKMARK, MARK_COLUMNS, selection, args, null, null,
                        OPERATE_TIME + " DESC");
                // The last read chapter name is set here from its column, found by name, after
                // parseDataBaseMark has built the mark.
                int lastReadIndex = cursor.getColumnIndex(LAST_READ_CHAPTER);
                while (cursor.moveToNext()) {
                    Mark mark = MarkBuilder.parseDataBaseMark(cursor);
                    mark.setLastReadChapterName(cursor.getString(lastReadIndex));
                    list.add(mark);
                }
                isSuccess = true;
            } catch (Exception e) {
                Log.printErrStackTrace(TAG, e, null, null);
                Log.e(TAG, "queryMarks with exception: " + e.toString());
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        // Only full reads, as done by the cache load, back up or restore; a filtered read such as
        // getMarkByNetIdDB does neither. Both run after the lock is released.
        if (selection == null) {
            // 读取成功则备份数据库，失败则尝试恢复
            if (isSuccess) {
                DBErrorHandler.getInstance().backupBookmarks(0);
            } else {
                // On failure the list returned here stays partial or empty; a restore does not
                // refill it, and the cache only changes on a later loadAutoMarks.
                DBErrorHandler.getInstance().restoreBookmarks(0);
            }
        }
        return list;
    }

    /**
     * Writes every column including markid, so a CONFLICT_REPLACE insert rewrites the whole row,
     * and the replaced row gets a new _id.
     */
    private static ContentValues toValues(Mark mark) {
        ContentValues values = new ContentValues();
        values.put(MARK_ID, mark.getId());
        values.put(TYPE, mark.getType());
        values.put(BOOK_ID, mark.getBookId());
        values.put(BOOK_PATH, mark.getBookPath());
        values.put(AUTHOR, mark.getAuthor());
        values.put(BOOK_NAME, mark.getBookName());
        values.put(ENCODING, mark.getEncoding());
        values.put(START_POINT, mark.getStartPoint());
        values.put(IS_READ, mark.isRead ? 1 : 0);
        values.put(OPERATE_TIME, mark.getOperateTime());
        values.put(PERCENT, mark.mPercentStr);
        values.put(SORT_INDEX, mark.getSortIndex());
        values.put(CATEGORY_ID, mark.getCategoryID());
        values.put(PRIVATE_PROPERTY, mark.isPrivateProperty() ? 1 : 0);
        values.put(DESCRIPTION, mark.getDescriptionStr());
        values.put(FILE_LENGTH, mark.getFileLength());
        values.put(HAS_NEW_CONTENT, mark.hasNewContent() ? 1 : 0);
        values.put(TOTAL_CHAPTER, mark.getTotalChapterCount());
        values.put(LAST_UPDATE_TIME, mark.getLastUpdateTime());
        values.put(LAST_UPDATE_CHAPTER, mark.getLastUpdateChapter());
        values.put(FINISHED, mark.isFinished() ? 1 : 0);
        values.put(NET_CHANNEL, mark.getNetChannelId());
        values.put(DOWNLOAD_INFO, mark.getDownloadInfo());
        values.put(CUR_CHAPTER_ID, mark.getCurChapterId());
        values.put(CHAPTER_NAME, mark.getChapterName());
        values.put(DRM_FLAG, mark.getDrmflag());
        values.put(AUTO_PAY, mark.isAutoPay() ? 1 : 0);
        values.put(AUTO_COUPON, mark.isAutoCoupon() ? 1 : 0);
        values.put(CLOUD_SYN_TIME, mark.getCloudSynTime());
        values.put(LIMIT_FREE_END_TIME, mark.getLimitFreeEndTime());
        values.put(DISCOUNT, mark.getDiscount());
        values.put(VIP_FREE_END_TIME, mark.getVipFreeEndTime());
        values.put(LAST_READ_CHAPTER, mark.getLastReadChapterName());
        return values;
    }

    /**
     * Writes the mark to the database (insert or replace by Mark.getId()) and, when updateCache
     * is set, into the cache.
     */
    public synchronized boolean addAutoBookMark(Mark mark, boolean updateCache) {
        if (mark == null) {
            return false;
        }
        boolean ok = false;
        try {
            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            // insertWithOnConflict returns -1 on failure, so ok is false for a rejected row or a
            // thrown exception.
            ok = db.insertWithOnConflict(TABLE_BOOKMARK, null, toValues(mark),
                    SQLiteDatabase.CONFLICT_REPLACE) != -1;
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
            Log.e(TAG, "addAutoBookMark with exception: " + e.toString());
        }
        // The cache is updated even when the database write failed, so the two can differ until
        // the next reload.
        if (updateCache) {
            addAutoBookMarkOnlyInCacheMap(mark);
        }
        return ok;
    }

    public boolean addBookMark(Mark mark) {
        return addAutoBookMark(mark, true);
    }

    public boolean addBook(Mark mark) {
        return addAutoBookMark(mark, true);
    }

    public boolean addMark(Mark mark) {
        return addAutoBookMark(mark, true);
    }

    public boolean addMark(Mark mark, boolean updateCache) {
        return addAutoBookMark(mark, updateCache);
    }

    public boolean saveMark(Mark mark) {
        return addAutoBookMark(mark, true);
    }

    public boolean saveMark(Mark mark, boolean updateCache) {
        return addAutoBookMark(mark, updateCache);
    }

    public boolean updateMark(Mark mark) {
        return addAutoBookMark(mark, true);
    }

    public boolean updateMark(Mark mark, boolean updateCache) {
        return addAutoBookMark(mark, updateCache);
    }

    /**
     * A downloaded book now lives at filePath: the mark is re-keyed and stored again.
     */
    public boolean updateMarkFilePath(Mark mark, String filePath) {
        if (mark == null) {
            return false;
        }
        // The row and cache entry are removed under the old id first; Mark.getId() of a local book
        // is its path, so setBookPath can change the key and leave the old row behind.
        delAutoBookmark(mark.getId());
        mark.setBookPath(filePath);
        return addAutoBookMark(mark, true);
    }

    public boolean updateMarkPath(Mark mark, String filePath) {
        return updateMarkFilePath(mark, filePath);
    }

    public boolean changeToLocal(Mark mark, String filePath) {
        return updateMarkFilePath(mark, filePath);
    }

    /**
     * Sets the stored path of the shelf book with this book id.
     */
    public synchronized boolean updateBookPath(long bookId, String filePath) {
        boolean ok = false;
        try {
            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(BOOK_PATH, filePath);
            // Only non-local rows with this book id change; the row's markid stays the same.
            ok = db.update(TABLE_BOOKMARK, values, BOOK_ID + " = ? and " + TYPE + " != ?",
                    new String[]{String.valueOf(bookId), String.valueOf(Mark.TYPE_LOCAL)}) > 0;
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
        }
        // The cached mark is changed whether or not the update succeeded.
        Mark mark = getAutoBookMark(String.valueOf(bookId), true);
        if (mark != null) {
            mark.setBookPath(filePath);
        }
        return ok;
    }

    public boolean changBookPath(long bookId, String filePath) {
        return updateBookPath(bookId, filePath);
    }

    public synchronized boolean updateCategory(String markId, int categoryId) {
        boolean ok = false;
        try {
            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(CATEGORY_ID, categoryId);
            ok = db.update(TABLE_BOOKMARK, values, MARK_ID + " = ?", new String[]{markId}) > 0;
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
        }
        // The cache changes only when a row was updated, unlike updateSortIndex and setPrivate,
        // which change it regardless.
        if (ok) {
            Mark mark = mAutoMarkMap.get(markId);
            if (mark != null) {
                mark.setCategoryID(categoryId);
            }
        }
        return ok;
    }

    /**
     * Sets the sort index of the shelf book (1 pinned to the top, 0 not).
     */
    public synchronized boolean updateSortIndex(String markId, int sortIndex) {
        boolean ok = false;
        try {
            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(SORT_INDEX, sortIndex);
            ok = db.update(TABLE_BOOKMARK, values, MARK_ID + " = ?", new String[]{markId}) > 0;
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
        }
        // Applied to the cache even when no row matched or the update threw.
        Mark mark = mAutoMarkMap.get(markId);
        if (mark != null) {
            mark.setSortIndex(sortIndex);
        }
        return ok;
    }

    /**
     * Private state as the cloud gives it: 1 private, 0 not.
     */
    public void setPrivate(long bookId, int privateState) {
        // Any value other than 1 counts as not private.
        setPrivate(String.valueOf(bookId), privateState == 1);
    }

    public synchronized void setPrivate(String bookId, boolean isPrivate) {
        try {
            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            // The result of the update is ignored; the method returns nothing either way.
            values.put(PRIVATE_PROPERTY, isPrivate ? 1 : 0);
            db.update(TABLE_BOOKMARK, values, BOOK_ID + " = ? and " + TYPE + " != ?",
                    new String[]{bookId, String.valueOf(Mark.TYPE_LOCAL)});
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
        }
        Mark mark = getAutoBookMark(bookId, true);
        if (mark != null) {
            mark.setPrivateProperty(isPrivate);
        }
    }

    /**
     * Moves the shelf row (and the reader's bookmarks) of an audio book from its old id to the
     * new one. The cache is left to the caller.
     */
    public synchronized boolean updateAudioMarkIdToDB(long oldId, long newId) {
        boolean ok = false;
        try {
            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(BOOK_ID, newId);
            values.put(MARK_ID, String.valueOf(newId));
            // Any row that already uses the new id is deleted first, so renaming the old row does
            // not break the unique markid. Example: old 5, new 9; row "9" is deleted, then row "5"
            // becomes markid "9", bookid 9.
            db.delete(TABLE_BOOKMARK, MARK_ID + " = ?", new String[]{String.valueOf(newId)});
            // The old row is found by markid equal to the old id as text; a row keyed otherwise is
            // not moved and ok stays false.
            ok = db.update(TABLE_BOOKMARK, values, MARK_ID + " = ?", new String[]{String.valueOf(oldId)}) > 0;
            ContentValues userValues = new ContentValues();
            userValues.put(BOOK_ID, newId);
            // The reader's bookmarks move even when no shelf row was renamed; the steps are not in
            // a transaction.
            db.update(TABLE_USER_MARK, userValues, BOOK_ID + " = ?", new String[]{String.valueOf(oldId)});
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
        }
        return ok;
    }

    /**
     * After the app data moved from the old OppoBook folder to the app's external files folder,
     * rewrites the stored book paths of the database behind helper.
     */
    public void updateUserMarkPathToDB(Context context, SDSQLiteOpenHelper helper) {
        if (context == null || helper == null || context.getExternalFilesDir(null) == null) {
            return;
        }
        // Every row whose path starts with oldRoot gets newRoot instead; SQL replace() swaps each
        // occurrence in the value, not only the leading one.
        String oldRoot = SysDeviceUtils.getSDcardPath() + "/OppoBook/";
        String newRoot = context.getExternalFilesDir(null).getPath() + "/";
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            String[] tables = new String[]{TABLE_BOOKMARK, TABLE_USER_MARK, TABLE_CHAPTER_MARK};
            for (String table : tables) {
                db.execSQL("update " + table + " set " + BOOK_PATH + " = replace(" + BOOK_PATH
                        + ", ?, ?) where " + BOOK_PATH + " like ?", new Object[]{oldRoot, newRoot, oldRoot + "%"});
            }
            // Local rows are keyed by their path, so their markid is reset to the rewritten path
            // to keep that rule.
            db.execSQL("update " + TABLE_BOOKMARK + " set " + MARK_ID + " = " + BOOK_PATH + " where "
                    + TYPE + " = ?", new Object[]{Mark.TYPE_LOCAL});
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
        } finally {
            // The helper is closed here even when the caller passed this object's own helper; the
            // cache is not touched, and updateMarkList reloads it.
            helper.close();
        }
    }

    /**
     * Removes the shelf book with this id (Mark.getId()) from the database and the cache.
     */
    public synchronized boolean delAutoBookmark(String id) {
        if (id == null) {
            return false;
        }
        boolean ok = false;
        try {
            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            ok = db.delete(TABLE_BOOKMARK, MARK_ID + " = ?", new String[]{id}) > 0;
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
        }
        // The cache entry is removed even when the delete failed or found no row.
        delAutoBookMarkOnlyInCacheMap(id);
        return ok;
    }

    public boolean clearBook(String id) {
        return delAutoBookmark(id);
    }

    /**
     * Removes the shelf book stored for this path; deleteFile also removes the book file.
     */
    public synchronized boolean deleteMarkByPath(String path, boolean deleteFile) {
        if (path == null) {
            return false;
        }
        boolean ok = false;
        try {
            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            ok = db.delete(TABLE_BOOKMARK, BOOK_PATH + " = ?", new String[]{path}) > 0;
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
        }
        // Keys are collected first and removed afterwards, because removing during the entry loop
        // would break the iteration.
        synchronized (mAutoMarkMap) {
            List<String> keys = new ArrayList<String>();
            for (Map.Entry<String, Mark> entry : mAutoMarkMap.entrySet()) {
                if (path.equals(entry.getValue().getBookPath())) {
                    keys.add(entry.getKey());
                }
            }
            for (String key : keys) {
                mAutoMarkMap.remove(key);
            }
        }
        if (deleteFile) {
            // The result of File.delete is ignored; ok reports only the database delete.
            new File(path).delete();
        }
        return ok;
    }

    public boolean delCover(String imagePath) {
        if (TextUtils.isEmpty(imagePath)) {
            return false;
        }
        File file = new File(imagePath);
        // false for a missing file and for a failed delete alike.
        return file.exists() && file.delete();
    }

    public boolean deleteImage(String imagePath) {
        return delCover(imagePath);
    }

    // ------------------------------------------------------------------ reader's bookmarks

    /**
     * The reader's own bookmarks of a book: by book id for an online book, by path otherwise.
     */
    public synchronized List<Mark> getUserMarks(long bookId, String bookPath) {
        List<Mark> list = new ArrayList<Mark>();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            String selection;
            String[] args;
            // A positive book id selects by id; otherwise the path is used, and a null path
            // becomes "" so it matches only rows with an empty path.
            if (bookId > 0) {
                selection = BOOK_ID + " = ?";
                args = new String[]{String.valueOf(bookId)};
            } else {
                selection = BOOK_PATH + " = ?";
                args = new String[]{bookPath == null ? "" : bookPath};
            }
            cursor = db.query(TABLE_USER_MARK, new String[]{TYPE, BOOK_ID, BOOK_PATH, BOOK_NAME,
                    START_POINT, CUR_CHAPTER_ID, CHAPTER_OFFSET, CHAPTER_NAME, DESCRIPTION, PERCENT,
                    OPERATE_TIME}, selection, args, null, null, START_POINT + " ASC");
            while (cursor.moveToNext()) {
                UserMark mark = new UserMark();
                mark.setType(cursor.getInt(0));
                mark.setBookId(cursor.getLong(1));
                mark.setBookPath(cursor.getString(2));
                mark.setBookName(cursor.getString(3));
                mark.setStartPoint(cursor.getLong(4));
                mark.setCurChapterId(cursor.getInt(5));
                mark.setChapterOffset(cursor.getLong(6));
                mark.setChapterName(cursor.getString(7));
                mark.setDescriptionStr(cursor.getString(8));
                mark.setPercentStr(cursor.getString(9));
                mark.setOperateTime(cursor.getLong(10));
                list.add(mark);
            }
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
            Log.e(TAG, "getUserMarks with exception: " + e.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    public synchronized boolean addUserMark(UserMark mark) {
        if (mark == null) {
            return false;
        }
        try {
            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(TYPE, mark.getType());
            values.put(BOOK_ID, mark.getBookId());
            values.put(BOOK_PATH, mark.getBookPath());
            values.put(BOOK_NAME, mark.getBookName());
            values.put(START_POINT, mark.getStartPoint());
            values.put(CUR_CHAPTER_ID, mark.getCurChapterId());
            values.put(CHAPTER_OFFSET, mark.getChapterOffset());
            values.put(CHAPTER_NAME, mark.getChapterName());
            values.put(DESCRIPTION, mark.getDescriptionStr());
            values.put(PERCENT, mark.mPercentStr);
            values.put(OPERATE_TIME, mark.getOperateTime());
            // No duplicate check: saving the same position twice gives two rows, and
            // deleteUserMark later removes both.
            return db.insert(TABLE_USER_MARK, null, values) != -1;
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
            return false;
        }
    }

    /**
     * Deletes the reader's bookmark at the same book and position.
     */
    public synchronized boolean deleteUserMark(Mark mark) {
        if (mark == null) {
            return false;
        }
        try {
            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            // Picks the column the same way as getUserMarks, so a mark is deleted under the key it
            // was listed by.
            String bookKey = mark.getBookId() > 0 ? BOOK_ID : BOOK_PATH;
            String bookValue = mark.getBookId() > 0 ? String.valueOf(mark.getBookId()) : mark.getBookPath();
            // All three columns must match; if no row matches, false is returned.
            return db.delete(TABLE_USER_MARK, bookKey + " = ? and " + START_POINT + " = ? and "
                    + CUR_CHAPTER_ID + " = ?", new String[]{bookValue == null ? "" : bookValue,
                    String.valueOf(mark.getStartPoint()), String.valueOf(mark.getCurChapterId())}) > 0;
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
            return false;
        }
    }

    public synchronized boolean deleteUserMarks(long bookId, String bookPath) {
        try {
            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            if (bookId > 0) {
                db.delete(TABLE_USER_MARK, BOOK_ID + " = ?", new String[]{String.valueOf(bookId)});
            } else {
                db.delete(TABLE_USER_MARK, BOOK_PATH + " = ?", new String[]{bookPath == null ? "" : bookPath});
            }
            // true even when no row matched; only an exception gives false.
            return true;
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
            return false;
        }
    }

    /**
     * Download restarted: the reader's bookmarks of the book are dropped.
     */
    public boolean clearUserMark(long bookId, String pathHash) {
        // The second argument is used as the book path when bookId is not positive.
        return deleteUserMarks(bookId, pathHash);
    }

    public boolean updateBookHash(long bookId, String pathHash) {
        return clearUserMark(bookId, pathHash);
    }

    // ------------------------------------------------------------------ chapter marks

    public synchronized Mark[] getChapterMarks(String bookPath) {
        List<Mark> list = new ArrayList<Mark>();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            cursor = db.query(TABLE_CHAPTER_MARK, new String[]{BOOK_NAME, START_POINT, FILE_LENGTH, DESCRIPTION},
                    BOOK_PATH + " = ?", new String[]{bookPath == null ? "" : bookPath}, null, null,
                    START_POINT + " ASC");
            while (cursor.moveToNext()) {
                Mark mark = MarkBuilder.buildChapterMark(cursor.getString(0), bookPath, cursor.getLong(2));
                mark.setStartPoint(cursor.getLong(1));
                mark.setDescriptionStr(cursor.getString(3));
                list.add(mark);
            }
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // null, not an empty array, when the book has no stored chapters or the query failed.
        if (list.isEmpty()) {
            return null;
        }
        return list.toArray(new Mark[list.size()]);
    }

    /**
     * Stores the parsed chapter list of a local book; replace drops the old list first.
     */
    public synchronized boolean addBookmark(String bookPath, Mark[] chapters, boolean replace) {
        if (bookPath == null || chapters == null) {
            return false;
        }
        SQLiteDatabase db = null;
        try {
            db = mDbHelper.getWritableDatabase();
            // One transaction for the delete and all inserts: an exception rolls everything back,
            // and the old list stays. An insert that returns -1 does not throw, so it is skipped
            // without notice.
            db.beginTransaction();
            if (replace) {
                db.delete(TABLE_CHAPTER_MARK, BOOK_PATH + " = ?", new String[]{bookPath});
            }
            for (Mark chapter : chapters) {
                if (chapter == null) {
                    continue;
                }
                ContentValues values = new ContentValues();
                values.put(BOOK_PATH, bookPath);
                values.put(BOOK_NAME, chapter.getBookName());
                values.put(START_POINT, chapter.getStartPoint());
                values.put(FILE_LENGTH, chapter.getFileLength());
                values.put(DESCRIPTION, chapter.getDescriptionStr());
                db.insert(TABLE_CHAPTER_MARK, null, values);
            }
            db.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
            return false;
        } finally {
            // The inTransaction check stops endTransaction from running when getWritableDatabase
            // or beginTransaction threw before the transaction began.
            if (db != null && db.inTransaction()) {
                db.endTransaction();
            }
        }
    }

    /**
     * Drops the chapter list of a local book; withUserMarks also drops the reader's bookmarks.
     */
    public synchronized boolean deleteChapterMarks(String bookPath, boolean withUserMarks) {
        try {
            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            String[] args = new String[]{bookPath == null ? "" : bookPath};
            db.delete(TABLE_CHAPTER_MARK, BOOK_PATH + " = ?", args);
            if (withUserMarks) {
                db.delete(TABLE_USER_MARK, BOOK_PATH + " = ?", args);
            }
            return true;
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
            return false;
        }
    }

    /**
     * Drops the reader's bookmarks and the chapter list of a book; withShelfMark also removes it
     * from the shelf.
     */
    public boolean deleteMarks(String bookPath, boolean withShelfMark) {
        // The result reflects only the chapter and bookmark deletion; whether the shelf row went
        // is not reported.
        boolean ok = deleteChapterMarks(bookPath, true);
        if (withShelfMark) {
            deleteMarkByPath(bookPath, false);
        }
        return ok;
    }

    public boolean clear(String bookPath, boolean withShelfMark) {
        return deleteMarks(bookPath, withShelfMark);
    }

    public boolean updateBookFlag(String bookPath, boolean withShelfMark) {
        return deleteMarks(bookPath, withShelfMark);
    }

    // ------------------------------------------------------------------ categories

    public synchronized ArrayList<MetroItem> getAllCategoryDBNew() {
        ArrayList<MetroItem> list = new ArrayList<MetroItem>();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            cursor = db.query(TABLE_CATEGORY, new String[]{ID, CATEGORY_NAME}, null, null, null, null, ID + " ASC");
            while (cursor.moveToNext()) {
                int id = cursor.getInt(0);
                // The fixed all-books group counts every cached mark; the others count cached
                // marks with that category id. This reads the cache while holding the database
                // lock, the same lock order as loadAutoMarks.
                int count = id == Mark.CATEGORY_ALL_VALUE_ID ? getMarkCount() : getCategoryCountByID(id);
                list.add(new MetroItem(id, cursor.getString(1), count));
            }
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    public int getCategoryCountByID(int categoryId) {
        int count = 0;
        synchronized (mAutoMarkMap) {
            for (Mark mark : mAutoMarkMap.values()) {
                if (mark.getCategoryID() == categoryId) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * The id of the group with this name, or -1.
     */
    public synchronized int getCategoryIDByName(String name) {
        Cursor cursor = null;
        try {
            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            cursor = db.query(TABLE_CATEGORY, new String[]{ID}, CATEGORY_NAME + " = ?",
                    new String[]{name == null ? "" : name}, null, null, null);
            if (cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return -1;
    }

    public synchronized boolean addCategory(String name) {
        try {
            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(CATEGORY_NAME, name);
            // The unique name makes a duplicate insert return -1, so adding an existing group
            // gives false.
            return db.insert(TABLE_CATEGORY, null, values) != -1;
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
            return false;
        }
    }

    public synchronized boolean updateCategory(String oldName, String newName) {
        try {
            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(CATEGORY_NAME, newName);
            // Renaming to a name already in use breaks the unique constraint; the exception is
            // caught and false is returned.
            return db.update(TABLE_CATEGORY, values, CATEGORY_NAME + " = ?", new String[]{oldName}) > 0;
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
            return false;
        }
    }

    /**
     * Deletes the group; its books go back to the ungrouped category.
     */
    public synchronized boolean deleteCategory(String name) {
        // This nested synchronized call is allowed because the lock is re-entrant.
        int id = getCategoryIDByName(name);
        if (id < 0) {
            return false;
        }
        try {
            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(CATEGORY_ID, Mark.CATEGORY_UNKNOWN_VALUE_ID);
            // Books are moved to the ungrouped category before the group row goes. The two
            // statements are not one transaction, so a failed delete leaves the books moved and
            // the group still there.
            db.update(TABLE_BOOKMARK, values, CATEGORY_ID + " = ?", new String[]{String.valueOf(id)});
            boolean ok = db.delete(TABLE_CATEGORY, ID + " = ?", new String[]{String.valueOf(id)}) > 0;
            synchronized (mAutoMarkMap) {
                for (Mark mark : mAutoMarkMap.values()) {
                    if (mark.getCategoryID() == id) {
                        mark.setCategoryID(Mark.CATEGORY_UNKNOWN_VALUE_ID);
                    }
                }
            }
            return ok;
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
            return false;
        }
    }

    /**
     * Restores gave up: the damaged database file is removed so that it is created again.
     */
    public synchronized void deleteDatabase() {
        // The helper is closed before the file is deleted, and the cache is emptied to match; the
        // instance itself stays in place.
        mDbHelper.close();
        new File(AccountConstant.AUTO_BOOKMARK_ROOT + DB_NAME).delete();
        mAutoMarkMap.clear();
    }
}
