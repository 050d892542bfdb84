/*
 * Stores each book's OnlineTag as the marshalled bytes of a Parcel, in a file named after the book
 * id inside an onlinetag folder of the app's files directory. getTag serves from a per-process map
 * filled on first read. saveTag writes both the map and the file, delTag clears both, and
 * getLocalTag reads the file past the map. Every public instance method locks the instance, so map
 * and files change under that one lock.
 */
package com.qq.reader.common.db.handle;

import android.os.Parcel;

import com.qq.reader.common.utils.OnlineTagUtils;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.cservice.onlineread.OnlineTag;
import com.tencent.mars.xlog.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Reading position of online books and audio books (their OnlineTag), one file per book, with
 * the tags read in this process cached in memory.
 */
public class OnlineTagHandle {
    private static final String TAG = "OnlineTagHandle";
    private static final String DIR = "onlinetag";
    private static OnlineTagHandle sInstance;

    /**
     * Keyed by book id; filled by getTag reads and saveTag writes and emptied per book only by
     * delTag, so it grows with each book touched in the process.
     */
    private final Map<String, OnlineTag> cache = new HashMap<>();

    /**
     * Protected so subclasses can exist; getInstance still builds only this base class, so every
     * name reaches one shared object.
     */
    protected OnlineTagHandle() {
    }

    public static synchronized OnlineTagHandle getInstance() {
        if (sInstance == null) {
            sInstance = new OnlineTagHandle();
        }
        return sInstance;
    }

    /**
     * Local file of a downloaded chapter of the book.
     */
    public static String getChapterFilePath(String bookId, int chapterId) {
        // Static and takes no lock; it only passes the arguments on to OnlineTagUtils.
        return OnlineTagUtils.getChapterFileAccess(bookId, chapterId);
    }

    /**
     * The book id is used unchanged as the file name; mkdirs is attempted on each call until the
     * folder exists.
     */
    private static File file(String bookId) {
        File dir = new File(BaseApplication.Companion.getINSTANCE().getFilesDir(), DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, bookId);
    }

    /**
     * The saved tag of the book, or null.
     */
    public synchronized OnlineTag getTag(String bookId) {
        if (bookId == null) {
            return null;
        }
        // Cache first. On a miss the file is read, but a missing or unreadable file is not cached,
        // so the next call tries the file again.
        OnlineTag tag = cache.get(bookId);
        if (tag == null) {
            tag = read(bookId);
            if (tag != null) {
                cache.put(bookId, tag);
            }
        }
        // Callers receive the result of copy() rather than the cached object itself.
        return tag == null ? null : tag.copy();
    }

    /**
     * The tag as stored on the device, ignoring the memory cache.
     */
    public synchronized OnlineTag getLocalTag(String bookId) {
        // Useful when the cache and the file may differ, as after a saveTag whose write failed.
        return bookId == null ? null : read(bookId);
    }

    public synchronized boolean saveTag(OnlineTag tag) {
        if (tag == null || tag.getBookId() == null) {
            return false;
        }
        // The cache is set before the file is written. After a failed write that returns false,
        // getTag still answers the new tag in this process, while getLocalTag reads the previous
        // file or null.
        cache.put(tag.getBookId(), tag.copy());
        Parcel parcel = Parcel.obtain();
        FileOutputStream out = null;
        try {
            tag.writeToParcel(parcel, 0);
            // Opening the stream truncates any earlier file for the book, so the file holds only
            // this tag.
            out = new FileOutputStream(file(tag.getBookId()));
            out.write(parcel.marshall());
            return true;
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
            return false;
        } finally {
            parcel.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    public synchronized void delTag(String bookId) {
        if (bookId == null) {
            return;
        }
        cache.remove(bookId);
        File f = file(bookId);
        if (f.exists()) {
            // A failed delete is ignored; with the cache entry gone, the next getTag would read
            // the surviving file back in.
            f.delete();
        }
    }

    private OnlineTag read(String bookId) {
        File f = file(bookId);
        if (!f.exists()) {
            return null;
        }
        FileInputStream in = null;
        Parcel parcel = Parcel.obtain();
        try {
            in = new FileInputStream(f);
            // The file length sizes the buffer. The loop stops early at end of file, and only the
            // offset bytes actually read are unmarshalled.
            byte[] data = new byte[(int) f.length()];
            int offset = 0;
            int n;
            while (offset < data.length && (n = in.read(data, offset, data.length - offset)) > 0) {
                offset += n;
            }
            parcel.unmarshall(data, 0, offset);
            // unmarshall leaves the read position at the end of the data; rewinding to 0 lets
            // CREATOR read from the start.
            parcel.setDataPosition(0);
            return OnlineTag.CREATOR.createFromParcel(parcel);
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
            return null;
        } finally {
            parcel.recycle();
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
