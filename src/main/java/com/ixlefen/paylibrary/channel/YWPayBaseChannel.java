/*
 * Abstract base for a payment channel. toPay stores the calling Activity and passes the order
 * string to the subclass's platformPay. The subclass reports its outcome through
 * platformPayFinish, which clears the Activity and forwards the result to the PayChannelListener.
 * That listener must be set before platformPayFinish runs.
 */
package com.ixlefen.paylibrary.channel;

import android.app.Activity;

import com.ixlefen.paylibrary.utils.YWDataUtil;
import com.ixlefen.paylibrary.utils.YWLog;

import java.util.Map;

public abstract class YWPayBaseChannel {
    public static final String TAG = "YWPayBaseChannel";
    public Activity activity;
    public PayChannelListener payChannelListener;

    public PayChannelListener getPayChannelListener() {
        return this.payChannelListener;
    }

    public abstract void platformPay(String str) throws Exception;

    public void setPayChannelListener(PayChannelListener listener) {
        this.payChannelListener = listener;
    }

    public void toPay(Activity activity, String orderData) throws Exception {
        YWLog.d(TAG, "YWPayBaseChannel toPay");
        // The Activity is stored before platformPay runs, so the subclass can read it during the
        // call.
        this.activity = activity;
        platformPay(orderData);
    }

    public Map<String, String> parseData(String data) {
        return YWDataUtil.parseMapData(data);
    }

    public void platformPayFinish(YWPayChannelResult result) {
        // The Activity reference is dropped before the listener is told, so it is null from then
        // on.
        this.activity = null;
        this.payChannelListener.onPlatformPayFinish(result);
    }

    public interface PayChannelListener {
        void onPlatformPayFinish(YWPayChannelResult yWPayChannelResult);
    }
}
