/*
 * Runs the network checks for audiobook purchases. checkAudioAuth asks whether a book is bought.
 * queryChapterBuyInfo fetches the bought chapter ids, saves them to BuyInfoStore, reads them back
 * and passes them to the callback. Both build a reader task with an anonymous JSON listener and
 * queue it on the shared ReaderTaskHandler, so results arrive later through AudioAuthCallback or
 * AudioBuyCallback, not as return values. parseChapterIds turns the server's comma list with
 * inclusive ranges into a sorted list of ints.
 */
package app.audiobook.pay.model;

import android.app.Activity;
import android.os.Handler;

import app.audiobook.pay.callback.AudioAuthCallback;
import app.audiobook.pay.callback.AudioBuyCallback;
import app.galdelix.BuyInfoStore;
import app.bookinfo.PlayerBookModel;
import audio.bookmark.jump.ChapterJumper;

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

public class AudioBookPayModel implements PlayerBookModel {

    public AudioBookPayModel(Activity activity, Handler handler) {
    }

    public void checkAudioAuth(long currentBookId, final AudioAuthCallback callback) {
        // If the id fails ChapterJumper.isPositiveId or the callback is null, no task is queued
        // and nothing is reported.
        if (ChapterJumper.isPositiveId(currentBookId) && callback != null) {
            AudioBookAuthCheckTask task = new AudioBookAuthCheckTask(currentBookId, new ReaderJSONNetTaskListener() {
                @Override
                public void onConnectionError(ReaderProtocolTask readerProtocolTask, Exception e) {
                    callback.onNetworkError();
                }

                @Override
                public void onConnectionRecieveData(ReaderProtocolTask readerProtocolTask, String s, long msgSeq) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        // optInt gives 0 when "code" is missing or not numeric, so a reply without
                        // a code takes the not-purchased branch.
                        int code = jsonObject.optInt("code");
                        if (code == 1) {
                            callback.onPurchased();
                        } else if (code == 0) {
                            List<Integer> dbSets = new ArrayList<>();
                            callback.onNotPurchased(dbSets);
                        } else {
                            callback.onAuthError();
                        }
                    } catch (JSONException e) {
                        // A body that is not valid JSON is reported as an auth error, not a
                        // network error.
                        callback.onAuthError();
                        Log.printErrStackTrace("AudioBookPayModel", e, null, null);
                    }
                }
            });
            ReaderTaskHandler.getInstance().addTask(task);
        }
    }

    public void queryChapterBuyInfo(final long bookId, final AudioBuyCallback callback) {
        // An invalid id returns without calling the callback, so the caller gets no onError
        // either.
        if (!ChapterJumper.isPositiveId(bookId)) {
            return;
        }
        QueryAudioChapterBuyInfoTask task = new QueryAudioChapterBuyInfoTask(bookId, new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionError(ReaderProtocolTask readerProtocolTask, Exception e) {
                Log.i("AudioBookPayModel", "QueryAudioChapterBuyInfoTask onConnectionError Exception = " + e.toString());
                // The callback may be null. The task still runs and still saves the parsed ids to
                // BuyInfoStore.
                if (callback != null) {
                    callback.onError();
                }
            }

            @Override
            public void onConnectionRecieveData(ReaderProtocolTask readerProtocolTask, String str, long msgSeq) {
                try {
                    Log.i("AudioBookPayModel", "QueryAudioChapterBuyInfoTask onConnectionRecieveData str = " + str);
                    JSONObject json = new JSONObject(str);

                    int ret = json.optInt("retCode");
                    // A nonzero retCode returns with no callback at all, so the caller hears
                    // neither onBuyInfo nor onError. A missing retCode reads as 0 and is treated
                    // as success.
                    if (ret != 0) {
                        return;
                    }

                    // optString gives "" when "cids" is missing. parseChapterIds turns that into
                    // an empty list, not null, so an empty list is saved and reported.
                    String cids = json.optString("cids");

                    List<Integer> buyCids = parseChapterIds(cids);

                    // buyCids is null only when some part failed to parse. In that case nothing is
                    // saved and no callback fires.
                    if (buyCids != null) {
                        /**
                         * 先设置到dbset里面
                         */
                        BuyInfoStore.getInstance(BaseApplication.getInstance()).saveBuyInfo(String.valueOf(bookId), buyCids);
                        /**
                         * 再从dbset里面拿出来用
                         */
                        List<Integer> dbSets = BuyInfoStore.getInstance(BaseApplication.getInstance()).getBuyInfo(String.valueOf(bookId));

                        if (callback != null) {
                            callback.onBuyInfo(dbSets);
                        }
                    }

                } catch (Exception e) {
                    /**
                     * 异常分支
                     */
                    Log.i("AudioBookPayModel", "QueryAudioChapterBuyInfoTask Exception E = " + e.toString());
                    // This catch also covers failures thrown from BuyInfoStore, and all of them
                    // are reported as onError.
                    Log.printErrStackTrace(e, null, null);
                    if (callback != null) {
                        callback.onError();
                    }
                }
            }
        });
        ReaderTaskHandler.getInstance().addTask(task);
    }

    /**
     * Example: "3,7-9,1" gives [1, 3, 7, 8, 9]. Null, empty or blank input gives an empty list.
     * Duplicates are kept. Any part that is not an int makes the whole call return null.
     */
    public List<Integer> parseChapterIds(String sets) {
        List<Integer> reqSeqSets = new ArrayList<>();
        try {
            if (sets != null && !sets.trim().equals("")) {
                String[] chapSets = sets.split(",");
                if (chapSets.length > 0) {
                    for (String chapId : chapSets) {
                        // indexOf > 0 means a leading minus is not a range marker, so "-5" is
                        // parsed as the single id -5.
                        if (chapId.indexOf("-") > 0) {
                            String[] subSets = chapId.split("\\-");
                            // Parts that do not split into exactly two pieces are skipped
                            // silently. "1-2-3" gives three pieces, and "5-" gives only one
                            // because trailing empty strings are dropped.
                            if (subSets.length == 2) {
                                // Range bounds parse as int, like single ids. An end below the
                                // start adds nothing.
                                int beginId = Integer.valueOf(subSets[0]);
                                int endId = Integer.valueOf(subSets[1]);
                                for (int i = beginId; i < endId + 1; i++) {
                                    reqSeqSets.add(i);
                                }
                            }
                        } else {
                            // Spaces are not trimmed, so "1, 2" throws on " 2" and the method
                            // returns null.
                            reqSeqSets.add(Integer.valueOf(chapId));
                        }
                    }
                }
            }
        } catch (NumberFormatException e) {
            Log.printErrStackTrace("AudioBookPayModel", e, null, null);
            return null;
        }
        // Sorting makes the result ascending whatever order the server listed parts in.
        Collections.sort(reqSeqSets);
        return reqSeqSets;
    }
}
