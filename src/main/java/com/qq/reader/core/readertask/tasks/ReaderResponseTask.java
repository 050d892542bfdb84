/*
 * Wraps a JSON protocol task so callers get a typed bean instead of raw text. The constructor
 * registers an internal net listener that parses the response through GsonUtil into the given
 * class. That listener then forwards either the bean or an error to the
 * ReaderResponseTaskListener, and every failure path reports ERROR_CODE_DATA_FAILED.
 */
package com.qq.reader.core.readertask.tasks;

import android.text.TextUtils;

import com.qq.reader.common.json.GsonUtil;
import com.tencent.mars.xlog.Log;

public class ReaderResponseTask<T> extends ReaderProtocolJSONTask {

    public ReaderResponseTaskListener mListener;

    public ReaderResponseTask(final Class<T> mResponseClass, final ReaderResponseTaskListener listener) {
        mListener = listener;
        registerNetTaskListener(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionError(ReaderProtocolTask task, Exception e) {
                // Connection errors pass the exception message as the failure text, and that
                // message may be null.
                mListener.onFailed(ReaderResponseTaskListener.ERROR_CODE_DATA_FAILED, e.getMessage());
            }

            @Override
            public void onConnectionRecieveData(ReaderProtocolTask readerProtocolTask, String response,
                                                long mDiffTime) {
                try {
                    // A null or empty response triggers neither onResponse nor onFailed.
                    if (!TextUtils.isEmpty(response)) {
                        T bean = GsonUtil.parseJsonWithGson(response, mResponseClass);
                        if (bean == null) {
                            mListener.onFailed(ReaderResponseTaskListener.ERROR_CODE_DATA_FAILED, ReaderResponseTaskListener.ERROR_CODE_DATA_MSG);
                        } else {
                            mListener.onResponse(bean);
                        }
                    }
                } catch (Exception e) {
                    // Both parse errors and exceptions thrown inside the caller's onResponse end
                    // up here, and both are reported as a data failure.
                    Log.printErrStackTrace(e, null, null);
                    mListener.onFailed(ReaderResponseTaskListener.ERROR_CODE_DATA_FAILED, e.getMessage());
                }
            }
        });
    }
}
