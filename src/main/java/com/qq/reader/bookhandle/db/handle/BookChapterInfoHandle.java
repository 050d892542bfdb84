package com.qq.reader.bookhandle.db.handle;

import com.qq.reader.common.mark.OnlineChapter;

import java.util.HashMap;
import java.util.Map;

/**
 * Extra information of the chapters of online books (comment count, hot comments...) as last fetched,
 * kept for the reading session and looked up by book id and chapter index when a page is laid out.
 */
public class BookChapterInfoHandle {

    private static volatile BookChapterInfoHandle sInstance;

    private final Map<String, OnlineChapter> mChapters = new HashMap<>();

    private BookChapterInfoHandle() {
    }

    public static BookChapterInfoHandle getInstance() {
        if (sInstance == null) {
            synchronized (BookChapterInfoHandle.class) {
                if (sInstance == null) {
                    sInstance = new BookChapterInfoHandle();
                }
            }
        }
        return sInstance;
    }

    private static String key(String bookId, int chapterIndex) {
        return bookId + "_" + chapterIndex;
    }

    public synchronized void saveChapterMoreInfo(String bookId, int chapterIndex, OnlineChapter chapter) {
        if (chapter == null) {
            mChapters.remove(key(bookId, chapterIndex));
        } else {
            mChapters.put(key(bookId, chapterIndex), chapter);
        }
    }

    /** The chapter's extra information, or null when none was fetched. */
    public synchronized OnlineChapter getChapterMoreInfo(String bookId, int chapterIndex) {
        return mChapters.get(key(bookId, chapterIndex));
    }

    public OnlineChapter getOnlineChapter(String bookId, int chapterIndex) {
        return getChapterMoreInfo(bookId, chapterIndex);
    }
}
