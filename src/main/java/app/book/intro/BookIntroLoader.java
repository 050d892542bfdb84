/*
 * Fetches a book's intro as JSON from the server by book id, then builds a Mark from it and a
 * HardCoverChecker for its download info, both kept in public fields. The constructor queues the
 * query at once, so the callback given to setListener is only invoked if it is set before the
 * response is handled. Connection errors are ignored and JSON errors are only logged.
 */
package app.book.intro;

import com.qq.reader.bookhandle.common.readertask.QueryBookIntroTask;
import com.qq.reader.common.mark.HardCoverChecker;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.tencent.mars.xlog.Log;

import app.mark.factory.MarkFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class BookIntroLoader {
    public Mark mark;
    public HardCoverChecker checker;
    public IntroCallback listener;

    public BookIntroLoader(String bookId) {
        loadBookIntro(bookId);
    }

    public void setListener(IntroCallback listener) {
        this.listener = listener;
    }

    public void loadBookIntro(String bookId) {
        // A null or blank id queues nothing, so mark and checker stay null.
        if (bookId != null && bookId.trim().length() > 0) {
            QueryBookIntroTask task = new QueryBookIntroTask(new ReaderJSONNetTaskListener() {
                @Override
                public void onConnectionRecieveData(ReaderProtocolTask readerProtocolTask, String response, long rspHeader) {
                    try {
                        JSONObject object = new JSONObject(response);
                        // Parsed before the listener is told, so getMark already returns the new
                        // Mark inside onQuerySuccess; if the response is not valid JSON, neither
                        // step runs.
                        parseResult(object);
                        if (listener != null) {
                            listener.onQuerySuccess(object);
                        }
                    } catch (JSONException e) {
                        Log.printErrStackTrace(e, null, null);
                    }
                }

                @Override
                public void onConnectionError(ReaderProtocolTask readerProtocolTask, Exception e) {

                }
            }, bookId);
            ReaderTaskHandler.getInstance().addTask(task);
        }
    }

    public final void parseResult(JSONObject object) {
        mark = MarkFactory.fromServerJson(object);
        checker = new HardCoverChecker();
        // optInt yields 0 when the key is absent, so a response without downloadType is treated as
        // type 0 and its downloadinfo is parsed.
        int downloadType = object.optInt("downloadType");
        // only download types 0 and 1 carry hard-cover download info
        if (downloadType == 0 || downloadType == 1) {
            checker.parseData(object.optJSONObject("downloadinfo"));
        }
    }

    public Mark getMark() {
        return mark;
    }

    public interface IntroCallback {
        void onQuerySuccess(JSONObject object);
    }
}
