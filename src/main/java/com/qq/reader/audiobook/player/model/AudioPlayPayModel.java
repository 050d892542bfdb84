/*
 * Asks the server what has been paid for in an audiobook and reports the answer through callbacks.
 * Both queries build a network task whose ReaderJSONNetTaskListener parses the JSON reply, then
 * queue it on the ReaderTaskHandler singleton, so results arrive later through the callback rather
 * than as return values. The whole-book check reports paid, needs buying, or failed. The
 * per-chapter query turns the reply's id list into integers with convertChapterToArray, stores
 * them through ChapterPayDBHandle and reports the book's stored chapter list.
 */
package com.qq.reader.audiobook.player.model;

import android.app.Activity;
import android.os.Handler;

import com.qq.reader.audiobook.player.AudioBookPlayContract;
import com.qq.reader.audiobook.player.listener.IAcquireChapterBuyInfoCallback;
import com.qq.reader.audiobook.player.listener.IAudioBookCheckAuthCallback;
import com.qq.reader.audiobook.player.utils.AudioPlayerUtils;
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

public class AudioPlayPayModel implements AudioBookPlayContract.PayModel {

    public static final String TAG = "AudioBookPayModel";

    private Activity mActivity;
    private Handler mHandler;

    public AudioPlayPayModel(Activity activity, Handler handler) {
        this.mActivity = activity;
        this.mHandler = handler;
    }

    /**
     * 查询整本数据是否购买过
     *
     * @param bid      book id
     * @param callback 回调
     */
    @Override
    public void checkWholeBookBuy(long bid, IAudioBookCheckAuthCallback callback) {
        // An invalid bid or a null callback returns at once without calling back, so a caller
        // waiting for an answer gets none.
        if (!AudioPlayerUtils.isValidBid(bid) || callback == null) {
            return;
        }
        // Nothing is sent until the task is handed to ReaderTaskHandler below.
        AudioBookAuthCheckTask authCheckTask = new AudioBookAuthCheckTask(bid,
                new ReaderJSONNetTaskListener() {

                    @Override
                    public void onConnectionError(ReaderProtocolTask readerTask, Exception e) {
                        callback.onAudioBookAuthFailed();
                    }

                    @Override
                    public void onConnectionRecieveData(ReaderProtocolTask readerTask, String result, long transferedBytes) {
                        try {
                            JSONObject o = new JSONObject(result);
                            // optInt gives 0 when code is missing, so a reply without it takes the
                            // needs-buying branch. A code of 1 means paid, and any value other
                            // than 0 or 1 fails.
                            int resultCode = o.optInt("code");
                            if (resultCode == 1) {
                                callback.onAudioBookPayed();
                            } else if (resultCode == 0) {
                                // The list passed to onAudioBookNeedBuy is always empty, since no
                                // chapter ids are read from this reply.
                                List<Integer> coloudChapterList = new ArrayList<>();
                                callback.onAudioBookNeedBuy(coloudChapterList);
                            } else {
                                callback.onAudioBookAuthFailed();
                            }
                        } catch (JSONException e) {
                            // A reply that is not valid JSON is reported as an auth failure, the
                            // same as a connection error.
                            callback.onAudioBookAuthFailed();
                            Log.printErrStackTrace(TAG, e, null, null);
                            e.printStackTrace();
                        }
                    }
                });
        ReaderTaskHandler.getInstance().addTask(authCheckTask);
    }

    /**
     * 查询逐章购买信息
     *
     * @param bid      book id
     * @param callback 回调
     */
    @Override
    public void acquireChapterBuyInfo(long bid, IAcquireChapterBuyInfoCallback callback) {
        // An invalid bid returns with no callback. Unlike checkWholeBookBuy, a null callback is
        // allowed: the request still runs and its ids are still stored, and every callback call is
        // guarded.
        if (!AudioPlayerUtils.isValidBid(bid)) {
            return;
        }
        QueryAudioChapterBuyInfoTask task =
                new QueryAudioChapterBuyInfoTask(bid, new ReaderJSONNetTaskListener() {
                    @Override
                    public void onConnectionError(ReaderProtocolTask readerTask, Exception e) {
                        Log.i(TAG, "QueryAudioChapterBuyInfoTask onConnectionError " + "Exception = " + e.toString());
                        if (callback != null) {
                            callback.onAcquireChapterBuyInfoFailed();
                        }
                    }

                    @Override
                    public void onConnectionRecieveData(ReaderProtocolTask readerTask, String result, long transferedBytes) {
                        try {
                            Log.i(TAG, "QueryAudioChapterBuyInfoTask onConnectionRecieveData str = " + result);
                            JSONObject o = new JSONObject(result);
                            int retCode = o.optInt("retCode");
                            // A non-zero retCode reports failure. A missing retCode reads as 0
                            // and continues.
                            if (retCode != 0) {
                                if (callback != null) {
                                    callback.onAcquireChapterBuyInfoFailed();
                                }
                                return;
                            }
                            // A missing cids field gives an empty string from optString, which
                            // convertChapterToArray turns into an empty list, so the stored list
                            // is still reported.
                            String cids = o.optString("cids");
                            List<Integer> chapterArray = convertChapterToArray(cids);
                            // A null list means an id that is not a number. In that case nothing
                            // is stored and no callback of either kind fires.
                            if (chapterArray != null) {
                                // The parsed ids go into the local paid-chapter store first. The
                                // success callback then gets the list read back from that store
                                // for this book, not the raw parsed ids.
                                ChapterPayDBHandle.getInstance(BaseApplication.getInstance()).
                                        addPayedChapter(String.valueOf(bid), chapterArray);
                                List<Integer> chapters =
                                        ChapterPayDBHandle.getInstance(BaseApplication.getInstance()).
                                                getPayedChapteres(String.valueOf(bid));
                                if (callback != null) {
                                    callback.onAcquireChapterBuyInfoSuccess(chapters);
                                }
                            }
                        } catch (Exception e) {
                            // Any exception from parsing, from the store calls or from the success
                            // callback itself is reported as a failure.
                            Log.i(TAG, "QueryAudioChapterBuyInfoTask Exception E = " + e.toString());
                            e.printStackTrace();
                            if (callback != null) {
                                callback.onAcquireChapterBuyInfoFailed();
                            }
                        }
                    }
                });
        ReaderTaskHandler.getInstance().addTask(task);
    }

    /**
     * Parses a comma-separated list of chapter ids, where an item like 7-9 expands to every id
     * from 7 to 9 inclusive, and returns them sorted ascending with duplicates kept. Example:
     * "3,7-9,1" gives 3, 7, 8, 9, 1, which sorts to [1, 3, 7, 8, 9]. Null or blank input gives an
     * empty list. Any item that is not an integer, such as the empty item in "1,,2" or one with
     * spaces, makes the whole call return null.
     */
    @Override
    public List<Integer> convertChapterToArray(String buyCidArr) {
        List<Integer> integerList = new ArrayList<Integer>();
        String[] strs = null;
        String[] tempStrArr = null;
        int beginCid;
        int endCid;
        try {
            if (buyCidArr != null && !buyCidArr.trim().equals("")) {
                strs = buyCidArr.split(",");
                // split drops trailing empty strings, so input such as "," gives a zero-length
                // array and therefore an empty list.
                if (strs.length > 0) {
                    for (int k = 0; k < strs.length; k++) {
                        // indexOf > 0 counts a dash as a range only after the first character;
                        // "-5" has its dash at index 0 and is parsed as the single id -5.
                        if (strs[k].indexOf("-") > 0) {
                            tempStrArr = strs[k].split("\\-");
                            // Items that do not split into exactly two parts, such as "7-" or
                            // "7-9-11", are skipped without error.
                            if (tempStrArr.length == 2) {
                                // Range ends are parsed as int, like single ids. If begin is
                                // greater than end, nothing is added.
                                beginCid = Integer.valueOf(tempStrArr[0]);
                                endCid = Integer.valueOf(tempStrArr[1]);
                                for (int i = beginCid; i < endCid + 1; i++) {
                                    integerList.add(Integer.valueOf(i));
                                }
                            }
                        } else {
                            integerList.add(Integer.valueOf(strs[k]));
                        }
                    }
                }
            }
        } catch (NumberFormatException e) {
            Log.printErrStackTrace(TAG, e, null, null);
            e.printStackTrace();
            // Returning null rather than a partial list lets acquireChapterBuyInfo skip storing
            // anything from this reply.
            return null;
        }
        Collections.sort(integerList);
        return integerList;
    }
}
