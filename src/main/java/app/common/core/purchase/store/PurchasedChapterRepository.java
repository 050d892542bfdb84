/*
 * Persists PurchasedChapterStore entries in a private shared-preferences file as one JSON string
 * per book and chapter. get parses the stored string and returns null when it is absent or
 * unreadable. add first reads any existing entry for the same key and stretches the new entry to
 * the earliest start and latest end of the two, then writes it with apply. Every public method
 * locks the singleton, so no other call on it can run between add's read and its write.
 */
package app.common.core.purchase.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.qq.reader.core.BaseApplication;
import com.tencent.mars.xlog.Log;

import org.json.JSONObject;

/**
 * Keeps the access periods of books in shared preferences, one JSON entry per book and chapter.
 * Adding a period for a book that has one widens the stored period to cover both.
 */
public class PurchasedChapterRepository {

    public static final String TAG = "PurchasedChapterRepo";
    public static final String PREFS = "purchased_chapter_store";

    private static volatile PurchasedChapterRepository sInstance;

    public static PurchasedChapterRepository getInstance() {
        if (sInstance == null) {
            synchronized (PurchasedChapterRepository.class) {
                if (sInstance == null) {
                    sInstance = new PurchasedChapterRepository();
                }
            }
        }
        return sInstance;
    }

    private SharedPreferences prefs() {
        return BaseApplication.Companion.getINSTANCE().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static String keyOf(String bookId, int chapterId) {
        // Example: book "123" with chapter -1 gives the key "123_-1".
        return bookId + "_" + chapterId;
    }

    public synchronized PurchasedChapterStore get(String bookId, int chapterId) {
        String value = prefs().getString(keyOf(bookId, chapterId), null);
        if (value == null) {
            return null;
        }
        try {
            return PurchasedChapterStore.fromJson(new JSONObject(value));
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
            return null;
        }
    }

    public synchronized void add(PurchasedChapterStore store) {
        if (store == null || store.bookId == null) {
            return;
        }
        PurchasedChapterStore old = get(store.bookId, store.chapterId);
        if (old != null) {
            // This changes the caller's store object. For example, an old entry spanning 100..200
            // and a new one spanning 150..300 are saved, and left in store, as 100..300. notified
            // comes from the new store only.
            store.startTime = Math.min(store.startTime, old.startTime);
            store.endTime = Math.max(store.endTime, old.endTime);
        }
        try {
            prefs().edit().putString(keyOf(store.bookId, store.chapterId), store.toJson().toString()).apply();
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
        }
    }

    public synchronized void remove(String bookId, int chapterId) {
        prefs().edit().remove(keyOf(bookId, chapterId)).apply();
    }
}
