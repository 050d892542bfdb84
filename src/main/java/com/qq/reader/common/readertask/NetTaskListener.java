package com.qq.reader.common.readertask;

import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;

/**
 * Simplified listener of a protocol task: onSuccess with the response text or onError.
 */
public abstract class NetTaskListener implements ReaderJSONNetTaskListener {

    public abstract void onSuccess(String result);

    public abstract void onError(Exception e);

    @Override
    public void onConnectionRecieveData(ReaderProtocolTask task, String response, long time) {
        onSuccess(response);
    }

    @Override
    public void onConnectionError(ReaderProtocolTask task, Exception e) {
        onError(e);
    }
}
