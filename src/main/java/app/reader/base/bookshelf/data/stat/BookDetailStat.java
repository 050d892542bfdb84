/*
 * Sends one analytics event per shelf book action through RDM.stat, with the book name and the
 * numeric action type as string arguments. getInstance builds one process-wide instance lazily.
 */
package app.reader.base.bookshelf.data.stat;

import android.content.Context;

import com.qq.reader.common.monitor.RDM;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports what the user did with a book from the shelf (event "event_bookshelf_book_action",
 * with the book name and the action type).
 */
public class BookDetailStat {
    public static final String EVENT = "event_bookshelf_book_action";
    private static volatile BookDetailStat sInstance;
    public final Context context;

    private BookDetailStat(Context context) {
        // The application context is kept so that the singleton does not hold on to an Activity
        // passed in by the first caller.
        this.context = context.getApplicationContext();
    }

    public static BookDetailStat getInstance(Context context) {
        // Double-checked locking on the volatile field lets later calls skip the lock. The context
        // passed to any call after the first is ignored.
        if (sInstance == null) {
            synchronized (BookDetailStat.class) {
                if (sInstance == null) {
                    sInstance = new BookDetailStat(context);
                }
            }
        }
        return sInstance;
    }

    public void report(String bookName, int type) {
        Map<String, String> args = new HashMap<>();
        // A null name is sent as an empty string.
        args.put("bookname", bookName == null ? "" : bookName);
        args.put("type", String.valueOf(type));
        RDM.stat(EVENT, args);
    }
}
