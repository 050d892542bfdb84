/*
 * Forwards a result sent through an Android ResultReceiver to a replaceable YWHwReceiver callback,
 * on the Handler given at construction. When no callback is set, the result is only logged and
 * dropped.
 */
package com.ixlefen.hw.paylibrary.channel;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.ixlefen.paylibrary.utils.YWLog;

public class YWPayChannelReceiver extends ResultReceiver{

    private static final String TAG = YWPayChannelReceiver.class.getSimpleName();
    private YWHwReceiver mReceiver;

    public YWPayChannelReceiver(Handler handler) {
        super(handler);
    }

    /**
     * Passing null detaches the callback, so later results are logged instead of delivered.
     */
    public void setReceiver(YWHwReceiver receiver) {
        this.mReceiver = receiver;
    }

    public interface YWHwReceiver {
        public void onReceiveResult(int resultCode, Bundle resultData);
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        super.onReceiveResult(resultCode, resultData);
        if (mReceiver != null){
            mReceiver.onReceiveResult(resultCode, resultData);
        }else {
            YWLog.d(TAG,"Got result while mReceiver is null!");
        }
    }
}
