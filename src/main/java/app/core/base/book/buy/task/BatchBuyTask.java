/*
 * Buys several chapters of one book with a single request. The book id, chapter ids, client price
 * and flags are built into a query URL, and the task is queued on ReaderTaskHandler. The reply is
 * turned into a ChapterPayResult and handed to the BuyCallback on the main thread. Setters must be
 * called before start, because buildUrl reads the flags when start runs.
 */
package app.core.base.book.buy.task;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.shared.lib.book.buy.chapter.BuyCallback;
import app.shared.lib.book.buy.pay.PayCallback;

import com.qq.reader.bookhandle.buy.chapter.ChapterPayResult;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.tencent.mars.xlog.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 批量购买章节：请求购买接口，结果在主线程回调
 */
public class BatchBuyTask {

    public static final String TAG = "BatchBuyTask";

    public final Mark mark;
    public final List<Integer> chapterIds;
    /** 客户端计算的本次价格，服务器据此校验 */
    public final int price;
    public final Activity activity;
    public boolean vipBook;
    public boolean trackBook;
    public boolean useNewUserGift;
    public BuyCallback buyCallback;

    public BatchBuyTask(Mark mark, List<Integer> chapterIds, int price, Activity activity) {
        this.mark = mark;
        this.chapterIds = chapterIds;
        this.price = price;
        this.activity = activity;
    }

    public void setVipBook(boolean vipBook) {
        this.vipBook = vipBook;
    }

    public void setTrackBook(boolean trackBook) {
        this.trackBook = trackBook;
    }

    public void setUseNewUserGift(boolean useNewUserGift) {
        this.useNewUserGift = useNewUserGift;
    }

    public void setBuyCallback(BuyCallback buyCallback) {
        this.buyCallback = buyCallback;
    }

    public String buildUrl() {
        StringBuilder url = new StringBuilder(ServerUrl.BUY_CHAPTERS_URL);
        url.append(ServerUrl.PARA_OPEN_BOOK_ID).append(mark.getBookId());
        // Ids are joined with commas: [3, 4, 7] gives cids=3,4,7. An empty list sends an empty
        // value.
        url.append("&cids=").append(TextUtils.join(",", chapterIds));
        url.append("&clientCost=").append(price);
        url.append("&vip=").append(vipBook ? 1 : 0);
        url.append("&track=").append(trackBook ? 1 : 0);
        url.append("&useNewUserGift=").append(useNewUserGift ? 1 : 0);
        return url.toString();
    }

    public void start() {
        // Bound to the main looper, so results reach the callback on the main thread whichever
        // thread the network reply arrives on.
        final Handler main = new Handler(Looper.getMainLooper());
        // a buyer that also hears whole-book pays (the audio player) is told the buy started, as BuyTask tells it
        if (buyCallback instanceof PayCallback) {
            ((PayCallback) buyCallback).onPayStart();
        }
        ReaderProtocolJSONTask task = new ReaderProtocolJSONTask(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionRecieveData(ReaderProtocolTask t, String json, long length) {
                final ChapterPayResult result = new ChapterPayResult();
                try {
                    JSONObject object = new JSONObject(json);
                    // A reply without a code gets -1, so it is reported as a failure.
                    result.setCode(object.optInt("code", -1));
                    result.setResultStr(object.optString("msg"));
                    // Falls back to the client price when the server sends no realCost.
                    result.setRealCost(object.optInt("realCost", price));
                    List<Integer> payed = new ArrayList<>();
                    JSONArray cids = object.optJSONArray("cids");
                    if (cids != null) {
                        for (int i = 0; i < cids.length(); i++) {
                            payed.add(cids.optInt(i));
                        }
                    } else if (result.getCode() == 0) {
                        payed.addAll(chapterIds);
                    }
                    result.setPayedChapters(payed);
                } catch (Exception e) {
                    Log.printErrStackTrace(TAG, e, null, null);
                    // Forces -1 even if code 0 was already set, so a half-read reply goes to
                    // onChapterPayFailed.
                    result.setCode(-1);
                }
                main.post(() -> notifyResult(result));
            }

            @Override
            public void onConnectionError(ReaderProtocolTask t, Exception e) {
                final ChapterPayResult result = new ChapterPayResult();
                // Connection errors are reported with code -1000. resultStr may be null when the
                // exception has no message.
                result.setCode(-1000);
                result.setResultStr(e == null ? "" : e.getMessage());
                main.post(() -> notifyResult(result));
            }
        });
        task.setUrl(buildUrl());
        ReaderTaskHandler.getInstance().addTask(task);
    }

    public void notifyResult(ChapterPayResult result) {
        // With no callback set, the result is dropped.
        if (buyCallback == null) {
            return;
        }
        buyCallback.onChapterPayResult(result);
        // onChapterPayResult runs for every result. Then exactly one of onChapterPaySuccess or
        // onChapterPayFailed runs, chosen by whether the code is 0.
        if (result.getCode() == 0) {
            buyCallback.onChapterPaySuccess(result);
        } else {
            buyCallback.onChapterPayFailed(result);
        }
    }
}
