/*
 * Deletes downloaded limit-free books from the device and records their book ids in a
 * semicolon-separated string stored through AdSwitches. deleteAllLimitBooks and
 * recordAndDeleteBook do their work inside ReaderDBTask instances queued on ReaderTaskHandler, so
 * they return before any file is removed. deleteBookFiles is the shared step: it cancels a pending
 * download, deletes the book, cover, key and chapter files, and writes the reset Mark back to the
 * bookmark database. getExpiredLimitMarks finds marks whose limit-download end time is empty or
 * already past, and clear empties the recorded id string.
 */
package com.qq.reader;

import android.text.TextUtils;

import app.readtask.AdSwitches;
import app.base.module.book.file.chapter.ChapterFileMover;
import app.base.module.book.net.download.DownloadEvents;
import app.base.module.book.net.download.TaskBase;
import app.download.task.DownloadTaskManager;
import app.base.module.book.net.download.task.DownloadTaskCache;
import app.reader.epub.layout.SpecialPageData;

import com.qq.reader.bookhandle.db.handle.BookLimitTimeDownloadHandler;
import com.qq.reader.bookhandle.db.handle.BookmarkHandle;
import com.qq.reader.common.define.Constant;
import com.qq.reader.common.download.DownloadBookTask;
import com.qq.reader.common.drm.Drm;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.utils.DateTimeUtils;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderDBTask;
import com.qq.reader.core.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

public class DeleteLimitBookManager {
    /**
     * Public and not volatile; it is filled lazily by getInstance and never reset by the code
     * shown.
     */
    public static DeleteLimitBookManager instance;

    /**
     * Double-checked locking on the class object, so concurrent first callers create only one
     * instance.
     */
    public static DeleteLimitBookManager getInstance() {
        if (instance == null) {
            synchronized (DeleteLimitBookManager.class) {
                if (instance == null) {
                    instance = new DeleteLimitBookManager();
                }
            }
        }
        return instance;
    }

    public void deleteAllLimitBooks() {
        ReaderDBTask readerDBTask = new ReaderDBTask() {
            @Override
            public void run() {
                List<Mark> commonMarks = BookmarkHandle.getInstance().getLimitFreeMarks();
                // The stored string may already hold ids from earlier runs; new ids are appended
                // to it, not written in its place.
                String deleteBookDBIds = AdSwitches.getDeleteBookDBIds(AbsReaderApplication.getInstance());
                // Collects the book id of every limit-free mark handled in the first loop, so the
                // second loop can test which expired marks belong to the same books.
                HashSet arrayHashSet = new HashSet<>();
                for (Mark mark : commonMarks) {
                    DeleteLimitBookManager.this.deleteBookFiles(mark);
                    arrayHashSet.add(mark.getBookId());
                    // The first id is written without a separator; for example an empty string
                    // plus book 100 gives "100", and book 200 then gives "100;200".
                    if (TextUtils.isEmpty(deleteBookDBIds)) {
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append("");
                        stringBuilder.append(mark.getBookId());
                        deleteBookDBIds = stringBuilder.toString();
                    } else {
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append(deleteBookDBIds);
                        stringBuilder.append(";");
                        stringBuilder.append(mark.getBookId());
                        deleteBookDBIds = stringBuilder.toString();
                    }
                }
                // Only expired marks whose book id is already in the set are handled here, so
                // their files are deleted and their ids appended a second time.
                for (Mark mark2 : DeleteLimitBookManager.this.getExpiredLimitMarks()) {
                    if (arrayHashSet.contains(mark2.getBookId())) {
                        DeleteLimitBookManager.this.deleteBookFiles(mark2);
                        if (TextUtils.isEmpty(deleteBookDBIds)) {
                            StringBuilder stringBuilder2 = new StringBuilder();
                            stringBuilder2.append("");
                            stringBuilder2.append(mark2.getBookId());
                            deleteBookDBIds = stringBuilder2.toString();
                        } else {
                            StringBuilder stringBuilder2 = new StringBuilder();
                            stringBuilder2.append(deleteBookDBIds);
                            stringBuilder2.append(";");
                            stringBuilder2.append(mark2.getBookId());
                            deleteBookDBIds = stringBuilder2.toString();
                        }
                    }
                }
                // The combined string is saved once, after both loops have finished.
                AdSwitches.setDeleteBookDBIds(AbsReaderApplication.getInstance(), deleteBookDBIds);
            }
        };
        ReaderTaskHandler.getInstance().addTask(readerDBTask);
    }

    /**
     * Returns an empty list when there are no limit downloads; marks that can no longer be loaded
     * are left out.
     */
    public ArrayList<Mark> getExpiredLimitMarks() {
        ArrayList<Mark> arrayList = new ArrayList<>();
        List<BookLimitTimeDownloadHandler.BookLimitDownloadData> arrayList2 =
                BookLimitTimeDownloadHandler.getInstance().getAllLimitDownloads();
        if (!(arrayList2 == null || arrayList2.size() <= 0)) {
            for (BookLimitTimeDownloadHandler.BookLimitDownloadData bookLimitDownloadData : arrayList2) {
                // An entry with a blank end time counts as expired, as does one whose parsed end
                // time is at or before the current time in milliseconds.
                if (TextUtils.isEmpty(bookLimitDownloadData.bookLimitEndTime) || DateTimeUtils.getLongTime(bookLimitDownloadData.bookLimitEndTime) <= System.currentTimeMillis()) {
                    Mark mark = BookmarkHandle.getInstance().getMark(bookLimitDownloadData.bookMarkId, true);
                    if (mark != null) {
                        arrayList.add(mark);
                    }
                }
            }
        }
        return arrayList;
    }

    /**
     * Forgets the recorded ids of deleted limit-free books.
     */
    public void clear() {
        AdSwitches.setDeleteBookDBIds(AbsReaderApplication.getInstance(), "");
    }

    /**
     * A null mark is ignored and queues nothing.
     */
    public void recordAndDeleteBook(final Mark mark) {
        if (mark != null) {
            ReaderDBTask readerDBTask = new ReaderDBTask() {
                @Override
                public void run() {
                    String deleteBookDBIds = AdSwitches.getDeleteBookDBIds(AbsReaderApplication.getInstance());
                    // The check tests whether the id's text occurs anywhere in the stored string;
                    // for example with "100;200" stored, book 200 is skipped and nothing is
                    // deleted or saved.
                    if (!deleteBookDBIds.contains(new StringBuilder(String.valueOf(mark.getBookId())).toString())) {
                        DeleteLimitBookManager.this.deleteBookFiles(mark);
                        if (TextUtils.isEmpty(deleteBookDBIds)) {
                            StringBuilder stringBuilder = new StringBuilder();
                            stringBuilder.append("");
                            stringBuilder.append(mark.getBookId());
                            deleteBookDBIds = stringBuilder.toString();
                        } else {
                            StringBuilder stringBuilder = new StringBuilder();
                            stringBuilder.append(deleteBookDBIds);
                            stringBuilder.append(";");
                            stringBuilder.append(mark.getBookId());
                            deleteBookDBIds = stringBuilder.toString();
                        }
                        // The string is saved only when a new id was appended.
                        AdSwitches.setDeleteBookDBIds(AbsReaderApplication.getInstance(), deleteBookDBIds);
                    }
                }
            };
            ReaderTaskHandler.getInstance().addTask(readerDBTask);
        }
    }

    /**
     * Runs on the caller's thread and does nothing for a null mark; the order matters because the
     * download is cancelled before its target file is deleted.
     */
    public void deleteBookFiles(Mark mark) {
        if (mark != null) {
            if (mark.getBookPath() != null) {
                // A download task still registered for this path is removed from the download
                // manager, which is initialized first if it has not been yet.
                DownloadBookTask task = DownloadTaskCache.getInstance().getTask(mark.getBookPath());
                TaskBase downloadTaskManager = (DownloadTaskManager) DownloadEvents.getManager(1001);
                if (task != null) {
                    if (!downloadTaskManager.isInitialized()) {
                        downloadTaskManager.init(AbsReaderApplication.getInstance().getApplicationContext());
                    }
                    downloadTaskManager.removeTask(task);
                }
            }
            // An empty path skips the file deletions, but the chapter files and records below are
            // still removed.
            if (!TextUtils.isEmpty(mark.getBookPath())) {
                FileUtils.forceDeleteFile(new File(mark.getImagePath()));
                FileUtils.forceDeleteFile(new File(mark.getBookPath()));
                FileUtils.forceDeleteFile(new File(Drm.getKeyFilePath(mark.getBookPath())));
                FileUtils.forceDeleteFile(new File(Drm.getOldKeyFilePath(mark.getBookPath())));
                SpecialPageData.deleteByBookPath(mark.getBookPath());
            }
            ChapterFileMover.deleteChapterFiles(ReaderApplication.getInstance().getApplicationContext(), mark);
            ChapterFileMover.deleteChapterRecords(ReaderApplication.getInstance().getApplicationContext(), mark);
            // A .chm book also has a temporary folder named after the book under
            // BOOKS_CHM_TEMP_PATH, which is cleared when it exists; the extension is compared in
            // lower case.
            if (mark.getBookPath().toLowerCase(Locale.CHINA).endsWith(".chm")) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(Constant.BOOKS_CHM_TEMP_PATH);
                stringBuilder.append(mark.getBookName());
                stringBuilder.append("/");
                File file = new File(stringBuilder.toString());
                if (file.exists()) {
                    FileUtils.clear(file);
                }
            }
            // A missing non-qteb .teb book of type 3 falls back to type 2 and restarts from the beginning
            if (!(new File(mark.getBookPath()).exists() || !mark.getBookPath().endsWith(".teb") || mark.getDownloadInfo() == null || mark.getDownloadInfo().contains("qteb") || mark.getType() != 3)) {
                mark.setType(2);
                mark.setEncoding(-1);
                mark.setStartPoint(0L);
                mark.setCurChapterId(1);
            }
            // Any mark still of type 3, whether or not it was converted above, has its start point
            // reset to 0.
            if (mark.getType() == 3) {
                mark.setStartPoint(0L);
            }
            // The limit-free end time is cleared before updateMark writes the changed type,
            // encoding, position and chapter to the database.
            mark.setLimitFreeEndTime("");
            BookmarkHandle.getInstance().updateMark(mark);
        }
    }
}
