/*
 * An offline request that sends caller-supplied HTTP headers and a JSON content type. run stamps
 * the start time and passes the URL, method, params and mHeaders to an asynchronous Http call with
 * this task as the callback. onFinish reads the whole body as a string, applies toJsLiteral and
 * hands it, with the Cache-Control header, to the listener. Read failures are logged and passed to
 * onError.
 */
package com.qq.reader.web.offline.request;

import web.offline.task.OfflineTaskListener;

import com.qq.reader.core.http.Http;
import com.qq.reader.core.http.HttpNetUtil;
import com.tencent.mars.xlog.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import okhttp3.Response;

public class OfflineRequestTaskHeader extends OfflineRequestTask {
    /**
     * The map given to the constructor is stored as is and sent by run.
     */
    public HashMap<String, String> mHeaders;
    public OfflineRequestTaskHeader(String globalId, HashMap<String, String> header, String url, String params) {
        super(globalId, url, params);
        this.mHeaders = header;
    }
    @Override
    public void onFinish(Response response) throws IOException {
        InputStream inputStream = null;
        String cacheControl = response.header("Cache-Control");
        try {
            inputStream = response.body().byteStream();
            String body = HttpNetUtil.getString(inputStream);
            // Without a listener the body is still read and the stream closed, but the text is
            // dropped.
            if (this.mListener != null) {
                ((OfflineTaskListener) this.mListener).onTaskCallback(this, toJsLiteral(body), cacheControl);
            }
        } catch (IllegalStateException e) {
            Log.printErrStackTrace(e, null, null);
            onError(e);
        } catch (IOException e) {
            Log.printErrStackTrace(e, null, null);
            onError(e);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
        }
    }
    @Override
    public void run() {
        try {
            String requestMethod = getRequestMethod();
            this.mContentType = getContentType();
            // Set just before dispatch to mark when this attempt started.
            this.mRunTime = System.currentTimeMillis();
            Http.doRequestAsy(this.mUrl, getRequest(), false, requestMethod, getParamsMap(), this.mHeaders, this.mContentType, this, null, null);
        } catch (Exception e) {
            onError(e);
        }
    }
    @Override
    public String getContentType() {
        return "application/json";
    }
}
