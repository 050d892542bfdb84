package app.common.core.purchase.store;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A book's time-limited access period (for example from an activity push): book id, start and
 * end time (ms), a chapter id (-1 for the whole book) and whether the user was told.
 */
public class PurchasedChapterStore {

    public final String bookId;
    public long startTime;
    public long endTime;
    public int chapterId;
    public boolean notified;

    public PurchasedChapterStore(String bookId, long startTime, long endTime, int chapterId, boolean notified) {
        this.bookId = bookId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.chapterId = chapterId;
        this.notified = notified;
    }

    public boolean isValidAt(long time) {
        return time >= startTime && time <= endTime;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("bookId", bookId);
        json.put("startTime", startTime);
        json.put("endTime", endTime);
        json.put("chapterId", chapterId);
        json.put("notified", notified);
        return json;
    }

    public static PurchasedChapterStore fromJson(JSONObject json) {
        return new PurchasedChapterStore(json.optString("bookId"), json.optLong("startTime"),
                json.optLong("endTime"), json.optInt("chapterId", -1), json.optBoolean("notified"));
    }
}
