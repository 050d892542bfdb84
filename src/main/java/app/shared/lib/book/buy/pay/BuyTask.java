package app.shared.lib.book.buy.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.tencent.mars.xlog.Log;

import org.json.JSONObject;

/**
 * 整本购买听书：请求购买接口，结果在主线程回调
 */
public class BuyTask {

    public static final String TAG = "BuyTask";

    /** 网络错误 */
    public static final int CODE_NET_ERROR = -1000;

    public final Activity activity;
    public final String bookId;
    public String sourceTag;
    public boolean vipBook;
    public boolean autoBuy;
    public boolean useNewUserGift;
    public int buyType;
    public PayCallback callback;

    public BuyTask(Activity activity, String bookId) {
        this.activity = activity;
        this.bookId = bookId;
    }

    public void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }

    public void setVipBook(boolean vipBook) {
        this.vipBook = vipBook;
    }

    public void setAutoBuy(boolean autoBuy) {
        this.autoBuy = autoBuy;
    }

    public void setUseNewUserGift(boolean useNewUserGift) {
        this.useNewUserGift = useNewUserGift;
    }

    public void setBuyType(int buyType) {
        this.buyType = buyType;
    }

    public void setCallback(PayCallback callback) {
        this.callback = callback;
    }

    public String buildUrl() {
        StringBuilder url = new StringBuilder(ServerUrl.BUY_AUDIOBOOK_URL);
        url.append(ServerUrl.PARA_OPEN_BOOK_ID).append(bookId);
        url.append("&autoPay=").append(autoBuy ? 1 : 0);
        url.append("&buyType=").append(buyType);
        url.append("&vip=").append(vipBook ? 1 : 0);
        url.append("&useNewUserGift=").append(useNewUserGift ? 1 : 0);
        if (sourceTag != null) {
            url.append("&from=").append(sourceTag);
        }
        return url.toString();
    }

    public void start() {
        final Handler main = new Handler(Looper.getMainLooper());
        if (callback != null) {
            callback.onPayStart();
        }
        ReaderProtocolJSONTask task = new ReaderProtocolJSONTask(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionRecieveData(ReaderProtocolTask t, String json, long length) {
                final PayEvent event = new PayEvent(bookId);
                event.setType(buyType);
                try {
                    JSONObject object = new JSONObject(json);
                    event.setCode(object.optInt("code", -1));
                    event.setErrorMsg(object.optString("msg"));
                    event.setDownloadUrl(object.optString("downloadUrl"));
                } catch (Exception e) {
                    Log.printErrStackTrace(TAG, e, null, null);
                    event.setCode(-1);
                }
                main.post(() -> notifyResult(event));
            }

            @Override
            public void onConnectionError(ReaderProtocolTask t, Exception e) {
                final PayEvent event = new PayEvent(bookId);
                event.setType(buyType);
                event.setCode(CODE_NET_ERROR);
                event.setErrorMsg(e == null ? null : e.getMessage());
                main.post(() -> notifyResult(event));
            }
        });
        task.setUrl(buildUrl());
        ReaderTaskHandler.getInstance().addTask(task);
    }

    public void notifyResult(PayEvent event) {
        if (callback == null) {
            return;
        }
        if (event.getCode() == 0) {
            callback.onPaySuccess(event);
        } else {
            callback.onPayFailed(event);
        }
    }
}
