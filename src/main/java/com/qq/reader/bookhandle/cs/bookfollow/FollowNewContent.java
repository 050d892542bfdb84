/*
 * Finds shelf books that have new chapters. queryNewContent filters the candidate marks and sends
 * their ids, chapter counts and update times as one JSON body through a QueryNewTask on the shared
 * task handler. When the reply arrives, parseResult matches it against the same filtered list,
 * updates and stores each changed mark, and notifyResult gives the outcome to both registered
 * listeners. When no book qualifies, no request is sent and an empty success is reported at once,
 * on the calling thread.
 */
package com.qq.reader.bookhandle.cs.bookfollow;

import android.content.Context;

import com.qq.reader.bookhandle.common.readertask.QueryNewTask;
import com.qq.reader.bookhandle.db.handle.BookmarkHandle;
import com.qq.reader.bookhandle.mark.MarkBuilder;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.tencent.mars.xlog.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks the server which shelf books got new chapters. The listeners receive 8007 with the updated
 * marks (Mark[], possibly empty) or 8008 when the query failed.
 */
public class FollowNewContent {

    private static final String TAG = "FollowNewContent";

    /**
     * Passed as the first argument to both listener types; the second argument is a Mark[] with
     * success and null with failure.
     */
    public static final int MSG_QUERY_NEW_SUCCESS = 8007;
    public static final int MSG_QUERY_NEW_FAILED = 8008;

    private final Context mContext;
    /**
     * Both listeners are optional and independent; notifyResult calls the one set through
     * setCallback first.
     */
    private FollowCallback mCallback;
    private OnQueryNewResultListener mOnQueryNewResultListener;

    public FollowNewContent(Context context) {
        mContext = context;
    }

    public void setCallback(FollowCallback callback) {
        mCallback = callback;
    }

    public void setOnQueryNewResultListener(OnQueryNewResultListener listener) {
        mOnQueryNewResultListener = listener;
    }

    /**
     * Checks every online shelf book that is not finished.
     */
    public void query() {
        // No push data and no list: no bids filter, and every cached shelf book is a candidate.
        queryNewContent(null, null);
    }

    /**
     * Checks the given marks, or the whole shelf when marks is null. A push payload that names
     * books ("bids", comma separated) narrows the check to those books.
     */
    public void queryNewContent(JSONObject pushData, List<Mark> marks) {
        // A null list falls back to the cached shelf, which getAllMarks returns newest operation
        // first.
        List<Mark> candidates = marks != null ? marks : BookmarkHandle.getInstance().getAllMarks();
        // optString with a null default gives null when the key is missing, so a push without
        // "bids" checks every candidate.
        String bids = pushData == null ? null : pushData.optString("bids", null);
        final List<Mark> follow = new ArrayList<Mark>();
        JSONArray books = new JSONArray();
        // Each mark is added to follow only after its JSON entry went into books, so if a put
        // throws, the two lists still hold the same books.
        try {
            for (Mark mark : candidates) {
                // Null entries, local books and books already finished are never sent.
                if (mark == null || mark.getType() == Mark.TYPE_LOCAL || mark.isFinished()) {
                    continue;
                }
                // Both sides are wrapped in commas so only whole ids match: with bids "12,345",
                // book 34 looks for ",34," in ",12,345," and is skipped, while book 345 matches.
                // Ids written with spaces after the commas would not match.
                if (bids != null && !("," + bids + ",").contains("," + mark.getBookId() + ",")) {
                    continue;
                }
                JSONObject book = new JSONObject();
                book.put("bid", mark.getBookId());
                book.put("totalChapters", mark.getTotalChapterCount());
                book.put("updateDate", mark.getLastUpdateTime());
                books.put(book);
                follow.add(mark);
            }
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
        }
        // Nothing to ask about: success with an empty array, delivered before this method returns
        // and without any network call.
        if (follow.isEmpty()) {
            notifyResult(MSG_QUERY_NEW_SUCCESS, new Mark[0]);
            return;
        }
        JSONObject body = new JSONObject();
        try {
            // If this put fails, the body is sent as "{}" and the server is asked about no books.
            body.put("books", books);
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
        }
        QueryNewTask task = new QueryNewTask(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionError(ReaderProtocolTask protocolTask, Exception e) {
                Log.e(TAG, "query new content failed: " + e);
                notifyResult(MSG_QUERY_NEW_FAILED, null);
            }

            @Override
            public void onConnectionRecieveData(ReaderProtocolTask protocolTask, String json, long time) {
                try {
                    // Any parse failure, including a reply that is not a JSON object, turns into
                    // MSG_QUERY_NEW_FAILED with a null object.
                    notifyResult(MSG_QUERY_NEW_SUCCESS, parseResult(json, follow));
                } catch (Exception e) {
                    Log.printErrStackTrace(TAG, e, null, null);
                    notifyResult(MSG_QUERY_NEW_FAILED, null);
                }
            }
        }, body.toString());
        ReaderTaskHandler.getInstance().addTask(task);
    }

    /**
     * A book counts as updated when the server reports more chapters or a later update time than
     * the shelf holds; such marks get the new values, are flagged and stored again.
     */
    private Mark[] parseResult(String json, List<Mark> follow) throws Exception {
        // A reply without a "books" array yields an empty array, which is still reported as
        // success.
        JSONArray books = new JSONObject(json).optJSONArray("books");
        List<Mark> updated = new ArrayList<Mark>();
        if (books != null) {
            for (int i = 0; i < books.length(); i++) {
                JSONObject item = books.optJSONObject(i);
                if (item == null) {
                    continue;
                }
                Mark info = MarkBuilder.parseBookInfo(item);
                // Linear search of the sent list for each reply entry; the first mark with the
                // same book id is the one compared.
                for (Mark mark : follow) {
                    if (mark.getBookId() != info.getBookId()) {
                        continue;
                    }
                    // Either test marks the book as updated: shelf 100 chapters and server 102
                    // qualifies, and so do 100 and 100 when the server's update time is later.
                    if (info.getTotalChapterCount() > mark.getTotalChapterCount()
                            || info.getLastUpdateTime() > mark.getLastUpdateTime()) {
                        // Math.max keeps the chapter count from going down when the server reports
                        // a later time but fewer chapters.
                        mark.setTotalChapterCount(Math.max(info.getTotalChapterCount(), mark.getTotalChapterCount()))
                                .setLastUpdateTime(info.getLastUpdateTime())
                                .setLastUpdateChapter(info.getLastUpdateChapter())
                                .setFinished(info.isFinished())
                                .setHasNewContent(true);
                        // The mark object itself was changed above, so when it came from the cache
                        // the cached copy already shows the new values before this write.
                        BookmarkHandle.getInstance().addAutoBookMark(mark, true);
                        updated.add(mark);
                    }
                    // One reply entry updates at most one mark, even if the sent list held two
                    // marks with the same book id.
                    break;
                }
            }
        }
        return updated.toArray(new Mark[updated.size()]);
    }

    /**
     * Both listeners get the same code and object, the callback first.
     */
    private void notifyResult(int what, Object obj) {
        if (mCallback != null) {
            mCallback.onQueryNewResult(what, obj);
        }
        if (mOnQueryNewResultListener != null) {
            mOnQueryNewResultListener.onQueryNewResult(what, obj);
        }
    }

    public interface FollowCallback {
        void onQueryNewResult(int msgWhat, Object msgObj);
    }

    public interface OnQueryNewResultListener {
        void onQueryNewResult(int tag, Object obj);
    }
}
