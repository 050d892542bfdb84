package com.ixlefen.paylibraryunit.channel;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.ixlefen.paylibrary.utils.YWLog;

/**
 * 支付中间层返回结果通知器
 */

public class YWPayChannelReceiver extends ResultReceiver {
    public static final String RECEIVER_TAG = YWPayChannelReceiver.class.getSimpleName();

    public ResultListener listener;

    /**
     * Create a new ResultReceive to receive results.  Your
     * {@link #onReceiveResult} method will be called from the thread running
     * <var>handler</var> if given, or from an arbitrary thread if null.
     *
     * @param handler handler
     */
    public YWPayChannelReceiver(Handler handler) {
        super(handler);
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    public void setResultListener(ResultListener listener) {
        setListener(listener);
    }

    /**
     * Called when the Sender has sent you the results. You can override this
     * method to process the contents of the results you receive.
     *
     * @param resultCode The integer result code returned by the sender.
     * @param resultData The extra data returned by the sender.
     */
    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        super.onReceiveResult(resultCode, resultData);
        ResultListener listener = this.listener;
        if (listener != null) {
            listener.onResult(resultCode, resultData);
        } else {
            YWLog.d(RECEIVER_TAG, "Got result while mReceiver is null!");
        }
    }

    public interface ResultListener {

        void onResult(int resultCode, Bundle resultData);
    }
}
