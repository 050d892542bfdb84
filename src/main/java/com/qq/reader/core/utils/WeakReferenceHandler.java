package com.qq.reader.core.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Handler that holds its Handler.Callback (usually an activity or fragment) weakly, so pending
 * messages do not keep it alive. Messages arriving after the callback is gone are dropped.
 */
public class WeakReferenceHandler extends Handler {

    private final WeakReference<Handler.Callback> mCallbackRef;

    /**
     * Uses the looper of the current thread, or the main looper when the thread has none.
     */
    public WeakReferenceHandler(Handler.Callback callback) {
        this(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper(), callback);
    }

    public WeakReferenceHandler(Looper looper, Handler.Callback callback) {
        super(looper);
        mCallbackRef = new WeakReference<Handler.Callback>(callback);
    }

    @Override
    public void handleMessage(Message msg) {
        Handler.Callback callback = mCallbackRef.get();
        if (callback != null) {
            callback.handleMessage(msg);
        }
    }

    public Handler.Callback getCallback() {
        return mCallbackRef.get();
    }
}
