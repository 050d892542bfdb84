/*
 * Queues background tasks that copy the bookmark database file between two fixed locations.
 * backupBookmarks copies the auto-bookmark file to the backup path at most once per day of the
 * year. restoreBookmarks copies the backup back over the auto-bookmark file. The two share an
 * interruption counter in BackUpStoreConfig: a backup request resets it, and a restore request
 * advances it. Once the counter reaches 3, a restore deletes the bookmark database instead of
 * copying. getInstance lazily creates one shared handler.
 */
package com.qq.reader.bookhandle.exception;

import app.reporting.backup.BackUpStoreConfig;

import com.qq.reader.bookhandle.db.handle.BookmarkHandle;
import com.qq.reader.common.account.AccountConstant;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderDBTask;
import com.qq.reader.core.readertask.tasks.ReaderShortTask;
import com.qq.reader.core.utils.FileUtils;
import com.tencent.mars.xlog.Log;

import java.io.File;
import java.util.Calendar;

public class DBErrorHandler {

    public static DBErrorHandler instance;

    public DBErrorHandler() {
        BaseApplication.Companion.getINSTANCE().getApplicationContext();
    }

    /**
     * The method is synchronized on the class, so concurrent first calls still create a single
     * instance.
     */
    public static synchronized DBErrorHandler getInstance() {
        if(instance == null) {
            instance = new DBErrorHandler();
        }
        return instance;
    }

    /**
     * errorCode is not read here or in getAutoBookmarkPath, so every error code maps to the same
     * pair of files.
     */
    public final String getBkdBackupPath(int errorCode) {
        return AccountConstant.BKD_BACKUP;
    }

    public final String getAutoBookmarkPath(int errorCode) {
        return AccountConstant.AUTO_BOOKMARK;
    }


    public void restoreBookmarks(final int errorCode)  {
        try {
            // With 3 or more counted interruptions the database is dropped instead of restored.
            // For example, a counter of 2 takes the copy branch and is advanced, and a later call
            // that sees 3 deletes the database and resets the counter.
            if(BackUpStoreConfig.getBackUpStoreInterRupedTime() >= 3) {
                ReaderTaskHandler.getInstance().addTask(new ReaderDBTask() {
                    @Override
                    public void run() {
                        BookmarkHandle.getInstance().deleteDatabase();
                        // Releases the handle that was opened over the deleted database file.
                        BookmarkHandle.releaseInstance();
                        BackUpStoreConfig.resetBackUpStoreInterRupedTime();
                    }
                });
            } else {
                // The counter is advanced on the calling thread before the copy task is even
                // queued. So it counts this attempt even if the task later returns early because
                // the backup file is missing.
                BackUpStoreConfig.autoaddBackUpStoreInterRupedTime();
                ReaderTaskHandler.getInstance().addTask(new ReaderShortTask() {
                    @Override
                    public void run() {
                        super.run();
                        String autoPath = getAutoBookmarkPath(errorCode);
                        String path = getBkdBackupPath(errorCode);
                        if(autoPath == null || path == null) {
                            return;
                        }
                        // In a restore the backup is the source and the auto-bookmark file is the
                        // target, the reverse of backupBookmarks.
                        File src = new File(path);
                        if(!src.exists()) {
                            return;
                        }
                        File dst = new File(autoPath);
                        // The old target is removed before copying, and the result of delete is
                        // not checked.
                        if(dst.exists()) {
                            dst.delete();
                        }
                        FileUtils.copyFileWithMsg(src, dst);
                        // Releases the handle after the file is replaced, so the old handle is not
                        // kept over the copied file.
                        BookmarkHandle.releaseInstance();

                    }
                });
            }
        } catch (Exception e) {
            Log.printErrStackTrace("DBErrorHandler", e, null, null);
        }
    }

    public void backupBookmarks(int errorCode)  {
        try {
            // A backup request clears the interruption counter before the task runs, whether or
            // not a copy actually happens.
            BackUpStoreConfig.resetBackUpStoreInterRupedTime();
            ReaderTaskHandler.getInstance().addTask(new ReaderShortTask() {
                @Override
                public void run() {
                    super.run();
                    // The stored backup time is a day of the year, so a backup already made today
                    // returns without copying.
                    if(Calendar.getInstance().get(Calendar.DAY_OF_YEAR) == BackUpStoreConfig.getBackUpStore()) {   //距离上次备份时长过程
                        return;
                    }
                    String autoPath = getAutoBookmarkPath(errorCode);
                    String path = getBkdBackupPath(errorCode);
                    if(autoPath == null || path == null) {
                        return;
                    }
                    File src = new File(autoPath);
                    if(!src.exists()) {
                        return;
                    }
                    File dst = new File(path);
                    if(dst.exists()) {
                        dst.delete();
                    }
                    // The day is recorded only when the copy succeeds. A failed copy leaves the
                    // old day in place, so a later call on the same day tries again.
                    if(FileUtils.copyFile(src, dst)) {
                        BackUpStoreConfig.setBackUpStore();
                    }
                }
            });
        } catch (Exception e) {
            Log.printErrStackTrace("DBErrorHandler", e, null, null);
        }

    }



}
