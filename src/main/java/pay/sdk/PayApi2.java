/*
 * Public entry point. Each call builds a new YWDataRequest with the caller's activity and
 * callback, the current environment and the channel settings, then passes it to the
 * AndroidPayManager singleton for payment or contract cancellation. ywEnv and channelId are
 * static, so a change affects every later request but none already built.
 */
package pay.sdk;

import android.app.Activity;

import com.ixlefen.paylibrary.YWDataRequest;
import com.ixlefen.paylibrary.YWPayCallback;
import com.ixlefen.paylibrary.utils.YWLog;
import com.ixlefen.paylibraryunit.YWPayRequest;

import pay.huawei.HuaweiPayChannel;

/**
 * 外部支付Api
 */
public class PayApi2 {

    public static final String TAG = "b";

    /**
     * Environment code copied into each new request. setYwEnv keeps it at 0 or 1.
     */
    public static int ywEnv;

    public static int channelId = 6;

    public static void setYwEnv(int env) {
        // Any value other than 0 or 1 falls back to 0; for example, 2 becomes 0.
        ywEnv = env == 0 || env == 1 ?
                env :
                0;
    }

    /**
     * 发起支付
     *
     * @param activity
     * @param payRequest
     * @param callback
     */
    public static synchronized void launchPay(Activity activity, YWPayRequest payRequest, YWPayCallback callback) {
        YWLog.d(TAG, "YWPayApi launchPay");

        YWDataRequest payDataRequest = new YWDataRequest();
        payDataRequest.setActivity(activity);
        payDataRequest.setCallback(callback);
        payDataRequest.setYwEnv(ywEnv);

        payDataRequest.setPayChannel(new HuaweiPayChannel());

        // Both entry points use the same settings: a 3000 ms product wait, product requests
        // enabled, channel type 2 and the static channelId.
        payDataRequest.setWaitProductTime(3000L);
        payDataRequest.setSendProductRequest(true);
        payDataRequest.setChannelType(2);
        payDataRequest.setChannelId(channelId);

        AndroidPayManager.getInstance().launchPay2(payRequest, payDataRequest);
    }


    public static void setLogEnabled(boolean logEnabled) {
        YWLog.showLog(logEnabled);
    }

    
    /**
     * 取消签约
     * @param activity
     * @param payRequest
     * @param callback
     */
    public static synchronized void cancelContract(Activity activity, YWPayRequest payRequest, YWPayCallback callback) {
        YWLog.d(TAG, "YWPayApi cancelContract");

        YWDataRequest payDataRequest = new YWDataRequest();
        payDataRequest.setActivity(activity);
        payDataRequest.setCallback(callback);
        payDataRequest.setYwEnv(ywEnv);

        payDataRequest.setPayChannel(new HuaweiPayChannel());
        payDataRequest.setWaitProductTime(3000L);
        payDataRequest.setSendProductRequest(true);
        payDataRequest.setChannelType(2);
        payDataRequest.setChannelId(channelId);

        AndroidPayManager.getInstance().cancelContract2(payRequest, payDataRequest);
    }

}
