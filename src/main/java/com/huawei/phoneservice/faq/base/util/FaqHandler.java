package com.huawei.phoneservice.faq.base.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Main-thread handler that passes each message to its owner, held weakly so a finished screen is
 * not kept alive by pending messages.
 */
public class FaqHandler extends Handler {

    public interface CallBack {
        void handleMessage(int what, Message message);
    }

    private final WeakReference<CallBack> callBackRef;

    public FaqHandler(CallBack callBack) {
        super(Looper.getMainLooper());
        this.callBackRef = new WeakReference<>(callBack);
    }

    @Override
    public void handleMessage(Message msg) {
        CallBack callBack = callBackRef.get();
        if (callBack != null) {
            callBack.handleMessage(msg.what, msg);
        }
    }
}
