/*
 * Asks the server what the user has paid for in an audiobook and answers through callback
 * interfaces. checkWholeBookBuy queues an auth check and maps its code to payed, need-buy or
 * failed. acquireChapterBuyInfo queues a chapter query, expands the returned cids text with
 * setReqChapterSeqs, records those chapters in ChapterPayDBHandle and hands back the book's whole
 * stored paid list. Both queue their task on ReaderTaskHandler and return at once, and both skip
 * non-positive book ids without any callback.
 */
package com.qq.reader.bookhandle.audiobook.buy;

import com.qq.reader.bookhandle.buy.handle.ChapterPayDBHandle;
import com.qq.reader.bookhandle.download.audio.AudioBookAuthCheckTask;
import com.qq.reader.bookhandle.download.audio.QueryAudioChapterBuyInfoTask;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AudioBookBuyHelper {

    public static final String TAG = "AudioBookBuyHelper";
    
    public static void checkWholeBookBuy(final long bookId, final IAudioBookCheckAuthCallback callback) {
        if (!isValidBookId(bookId)) {
            return;
        }
        // A null callback also stops the request, since nothing could receive the answer.
        if (callback == null) {
            return;
        }
        AudioBookAuthCheckTask task = new AudioBookAuthCheckTask(bookId, new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionRecieveData(ReaderProtocolTask readerProtocolTask, String str, long rTime) {
                try {
                    JSONObject data = new JSONObject(str);
                    int code = data.optInt("code");
                    // A missing code reads as 0 through optInt and so counts as need-buy; the
                    // chapter list passed there is always empty.
                    if (code == 1) {
                        callback.onAudioBookPayed();
                    } else if (code == 0) {
                        List<Integer> chapterIds = new ArrayList<>();
                        callback.onAudioBookNeedBuy(chapterIds);
                    } else {
                        // Any other code, a JSON parse error or a connection error reports
                        // failure.
                        callback.onAudioBookAuthFailed();
                    }
                } catch (JSONException e) {
                    // 数据解析出错
                    callback.onAudioBookAuthFailed();
                    Log.printErrStackTrace(TAG, e, null, null);
                    e.printStackTrace();
                }
            }

            @Override
            public void onConnectionError(ReaderProtocolTask readerProtocolTask, Exception exp) {
                callback.onAudioBookAuthFailed();
            }
        });
        ReaderTaskHandler.getInstance().addTask(task);
    }

    public static void acquireChapterBuyInfo(final long bookId, final IAcquireChapterBuyInfoCallback callback) {
        if (!isValidBookId(bookId)) {
            return;
        }
        // callback may be null here; the paid chapters are still written to the database.
        ReaderJSONNetTaskListener listener = new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionRecieveData(ReaderProtocolTask readerProtocolTask, String str, long rTime) {
                try {
                    Log.i(TAG, "QueryAudioChapterBuyInfoTask onConnectionRecieveData str = " + str);
                    JSONObject json = new JSONObject(str);
                    int status = json.optInt("retCode");
                    // A non-zero retCode reports failure. Cids that fail to parse end here without
                    // calling either callback method.
                    if (status != 0) {
                        if (callback != null) {
                            callback.onAcquireChapterBuyInfoFailed();
                        }
                        return;
                    }
                    String jsonStr = json.optString("cids");
                    // An empty or absent cids gives an empty list, so nothing new is stored but
                    // the success callback still fires.
                    List<Integer> chapterIndexList = setReqChapterSeqs(jsonStr);
                    if (chapterIndexList == null) {
                        return;
                    }
                    ChapterPayDBHandle.getInstance(BaseApplication.Companion.getINSTANCE()).addPayedChapter(String.valueOf(bookId), chapterIndexList);
                    // Read back after the insert, so the callback receives every chapter stored
                    // for this book, not only the ones in this response.
                    List<Integer> payedChapterList = ChapterPayDBHandle.getInstance(BaseApplication.Companion.getINSTANCE()).getPayedChapteres(String.valueOf(bookId));
                    if (callback != null) {
                        callback.onAcquireChapterBuyInfoSuccess(payedChapterList);
                    }
                } catch (Exception e) {
                    // Database errors land here too and report failure.
                    Log.i(TAG, "QueryAudioChapterBuyInfoTask Exception E = " + e.toString());
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onAcquireChapterBuyInfoFailed();
                    }
                }
            }

            @Override
            public void onConnectionError(ReaderProtocolTask readerProtocolTask, Exception exp) {
                Log.i(TAG, "QueryAudioChapterBuyInfoTask onConnectionError Exception = " + exp.toString());
                if (callback != null) {
                    callback.onAcquireChapterBuyInfoFailed();
                }
            }
        };
        QueryAudioChapterBuyInfoTask task = new QueryAudioChapterBuyInfoTask(bookId, listener);
        ReaderTaskHandler.getInstance().addTask(task);
    }

    public interface IAudioBookCheckAuthCallback {
        void onAudioBookPayed();

        void onAudioBookAuthFailed();

        void onAudioBookNeedBuy(List<Integer> chapterIds);
    }

    public interface IAcquireChapterBuyInfoCallback {
        void onAcquireChapterBuyInfoSuccess(List<Integer> chapterIndexes);

        void onAcquireChapterBuyInfoFailed();
    }

    /**
     * Expands a comma list of ids and inclusive ranges into a sorted list, e.g. 1,3-5,9 gives [1,
     * 3, 4, 5, 9]; duplicates stay, so 2,1-3 gives [1, 2, 2, 3]. Null or blank input gives an
     * empty list, and null is returned only when a piece fails to parse, such as one holding a
     * space or the empty piece before a leading comma.
     */
    public static List<Integer> setReqChapterSeqs(String cids) {
        List<Integer> list = new ArrayList<>();
        try {
            if (cids != null && !cids.trim().equals("")) {
                String[] cidsArr = cids.split(",");
                if (cidsArr.length > 0) {
                    for (String cidsStr : cidsArr) {
                        // A dash at index 0 is a minus sign, so -3 is parsed as the single id -3.
                        if (cidsStr.indexOf("-") > 0) {
                            String[] margeArr = cidsStr.split("\\-");
                            // Pieces with more than one dash are skipped silently, and a range
                            // whose left bound exceeds its right adds nothing.
                            if (margeArr.length == 2) {
                                // Range bounds are parsed as int, like single ids.
                                int left = Integer.valueOf(margeArr[0]);
                                int right = Integer.valueOf(margeArr[1]);
                                for (int i = left; i < right + 1; i++) {
                                    list.add(i);
                                }
                            }
                        } else {
                            list.add(Integer.valueOf(cidsStr));
                        }
                    }
                }
            }
        } catch (NumberFormatException e) {
            Log.printErrStackTrace(TAG, e, null, null);
            e.printStackTrace();
            return null;
        }
        Collections.sort(list);
        return list;
    }

    /**
     * Only positive ids are accepted.
     */
    private static boolean isValidBookId(long bookId) {
        if (bookId <= 0) {
            return false;
        }
        return true;
    }
}
