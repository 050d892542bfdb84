/*
 * Protocol task that reads the whole response body as a string and hands it to a
 * ReaderJSONNetTaskListener, or as a UTF-8 stream to a plain ReaderNetTaskListener; errors follow
 * the same choice of listener.
 */
package com.qq.reader.core.readertask.tasks;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import okhttp3.Response;

/**
 * Protocol task whose listener receives the response body as text.
 */
public class ReaderProtocolJSONTask extends ReaderProtocolTask {

    public static final String TASKNAME = "ReaderProtocolJSONTask";

    public ReaderProtocolJSONTask() {
        super();
    }

    public ReaderProtocolJSONTask(ReaderJSONNetTaskListener listener) {
        super();
        mListener = listener;
    }

    public void registerNetTaskListener(ReaderJSONNetTaskListener listener) {
        mListener = listener;
    }

    @Override
    public String getTaskName() {
        return TASKNAME;
    }

    @Override
    public void onFinish(Response response) throws IOException {
        // The whole body is read into memory. An IOException here reaches run(), which passes it
        // to onError for retry or reporting.
        String body = response.body().string();
        doConnectionSuccessToRDM(true);
        // A plain ReaderNetTaskListener gets the same text re-encoded as UTF-8 bytes, so either
        // listener type receives the same content.
        if (mListener instanceof ReaderJSONNetTaskListener) {
            ((ReaderJSONNetTaskListener) mListener).onConnectionRecieveData(this, body, getTaskExecTime());
        } else if (mListener instanceof ReaderNetTaskListener) {
            ((ReaderNetTaskListener) mListener).onConnectionRecieveData(this,
                    new ByteArrayInputStream(body.getBytes("UTF-8")), getTaskExecTime());
        }
    }

    @Override
    protected void notifyError(Exception e) {
        // Only a JSON listener is handled here. Any other listener falls through to the base,
        // which notifies a ReaderNetTaskListener.
        if (mListener instanceof ReaderJSONNetTaskListener) {
            ((ReaderJSONNetTaskListener) mListener).onConnectionError(this, e);
        } else {
            super.notifyError(e);
        }
    }
}
