/*
 * Builds a JSON request body from NoteInfo objects when constructed and reads the server's JSON
 * answer back into NoteInfo objects wrapped in a CloudNoteResult of type TYPE_SAVE. The
 * constructor sets the URL and the request body; the task asks for a login and is sent as a
 * gzipped POST.
 */
package com.qq.reader.cservice.cloud;

import com.qq.reader.common.note.NoteInfo;
import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;
import com.tencent.mars.xlog.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Uploads the notes state of books (version, time, count per book) to the cloud; the answer
 * holds an overall code and one code per book (see CloudNoteResult.CloudNoteResultDef).
 */
public class CloudNoteSynSaveTask extends ReaderProtocolJSONTask {

    private static final String TAG = "CloudNoteSynSaveTask";

    public CloudNoteSynSaveTask(ReaderJSONNetTaskListener listener, List<NoteInfo> infos) {
        super(listener);
        mUrl = ServerUrl.QQREADER_CLOUD_NOTE_SYN_SAVE;
        mRequest = buildRequest(infos);
    }

    /**
     * Produces an object whose infos array has one entry per NoteInfo; a null list gives an empty
     * infos array, and a JSONException is logged and leaves in the body whatever was built before
     * it.
     */
    private static String buildRequest(List<NoteInfo> infos) {
        JSONObject root = new JSONObject();
        JSONArray books = new JSONArray();
        try {
            if (infos != null) {
                for (NoteInfo info : infos) {
                    JSONObject book = new JSONObject();
                    book.put("bookId", info.getBookId());
                    book.put("bookname", info.getBookname());
                    book.put("version", info.getVersion());
                    book.put("timestamp", info.getTimestamp());
                    book.put("num", info.getNum());
                    books.put(book);
                }
            }
            root.put("infos", books);
        } catch (JSONException e) {
            Log.printErrStackTrace(TAG, e, null, null);
        }
        return root.toString();
    }

    /**
     * The server's answer, or null when it cannot be read.
     */
    public static CloudNoteResult parseNoteSaveReceiveData(String data) {
        try {
            JSONObject root = new JSONObject(data);
            // A missing overall code reads as -1; missing per-book fields read as empty strings or
            // 0 through the opt getters.
            int code = root.optInt("code", -1);
            List<NoteInfo> infos = new ArrayList<>();
            JSONArray books = root.optJSONArray("infos");
            if (books != null) {
                for (int i = 0; i < books.length(); i++) {
                    JSONObject book = books.optJSONObject(i);
                    // Entries that are not JSON objects are skipped rather than failing the whole
                    // answer.
                    if (book == null) {
                        continue;
                    }
                    NoteInfo info = new NoteInfo(book.optString("userid"), book.optLong("bookId"),
                            book.optLong("version"), book.optLong("timestamp"));
                    info.setBookname(book.optString("bookname"));
                    info.setNum(book.optInt("num"));
                    // Each book's own result code is kept on its NoteInfo so callers can check the
                    // books one by one.
                    info.setRetCode(book.optInt("code"));
                    infos.add(info);
                }
            }
            return new CloudNoteResult(CloudNoteResult.CloudNoteResultDef.TYPE_SAVE, code, infos);
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
            return null;
        }
    }

    @Override
    public boolean isNeedLogin() {
        return true;
    }

    @Override
    public String getRequestMethod() {
        return "POST";
    }

    @Override
    public boolean isRequestGzip() {
        return true;
    }
}
