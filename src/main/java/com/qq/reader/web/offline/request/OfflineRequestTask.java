/*
 * Sends one request from a page over HTTP and turns its answer into a JavaScript string literal
 * for the page. The request is a GET when there is no post content and a POST of that content
 * otherwise. run starts the asynchronous call and passes this task as its callback. onFinish reads
 * the whole body, quotes it with toJsLiteral and hands it, with the Cache-Control header, to the
 * listener when that listener is an OfflineTaskListener. shouldCallBack and shouldCache are only
 * stored and read back here; failures while starting or reading go to onError.
 */
package com.qq.reader.web.offline.request;

import web.offline.task.OfflineTaskListener;

import com.qq.reader.core.http.Http;
import com.qq.reader.core.http.HttpNetUtil;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.tencent.mars.xlog.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import okhttp3.Response;

/**
 * A request a page makes through the "mclient" bridge. The response body is handed, quoted, to
 * the page's callback function named by the page (see OfflineRequestManager), and can also be
 * kept in the page key/value store.
 */
public class OfflineRequestTask extends ReaderProtocolTask {
    /**
     * Extra request headers; null means none are added beyond what the base task sends.
     */
    public HashMap<String, String> mHeaders;
    public String mCallback;
    public String mPostContent;
    /**
     * Defaults to true, so a task answers the page unless a caller turns this off.
     */
    public boolean shouldCallBack = true;
    /**
     * Defaults to false: an answer is not kept in the page store unless asked.
     */
    public boolean shouldCache = false;

    public OfflineRequestTask(String url, String callback) {
        this(url, (HashMap<String, String>) null, callback, null);
    }

    public OfflineRequestTask(String url, HashMap<String, String> headers, String callback) {
        this(url, headers, callback, null);
    }

    public OfflineRequestTask(String url, HashMap<String, String> headers, String callback, String postContent) {
        super();
        mUrl = url;
        mHeaders = headers;
        mCallback = callback;
        mPostContent = postContent;
    }

    /**
     * POST of postContent; callback names the page function that gets the answer.
     */
    public OfflineRequestTask(String url, String postContent, String callback) {
        this(url, (HashMap<String, String>) null, callback, postContent);
    }

    /**
     * The listener gets the quoted answer through onTaskCallback.
     */
    public void registerNetTaskListener(OfflineTaskListener listener) {
        // Stored in the inherited mListener; onFinish calls back only when it is an
        // OfflineTaskListener, so any other listener type gets nothing.
        this.mListener = listener;
    }

    public String getRequestUrl() {
        return mUrl;
    }

    public String getCallback() {
        return mCallback;
    }

    public void setShouldCallBack(boolean shouldCallBack) {
        this.shouldCallBack = shouldCallBack;
    }

    public boolean isShouldCallBack() {
        return shouldCallBack;
    }

    public void setShouldCache(boolean shouldCache) {
        this.shouldCache = shouldCache;
    }

    public boolean isShouldCache() {
        return shouldCache;
    }

    @Override
    public String getRequestMethod() {
        // Only a null body means GET; an empty string still gives a POST with an empty body.
        return mPostContent != null ? "POST" : "GET";
    }

    @Override
    public String getRequestContent() {
        return mPostContent;
    }

    @Override
    public void run() {
        try {
            String requestMethod = getRequestMethod();
            // Content type and start time are set before the call is made, so they hold for the
            // whole request.
            this.mContentType = getContentType();
            this.mRunTime = System.currentTimeMillis();
            Http.doRequestAsy(this.mUrl, getRequest(), false, requestMethod, getParamsMap(), this.mHeaders, this.mContentType, this, null, null);
        } catch (Exception e) {
            // A failure while building or starting the request is reported through onError instead
            // of being thrown from run.
            onError(e);
        }
    }

    @Override
    public void onFinish(Response response) throws IOException {
        InputStream inputStream = null;
        // Read before the body is consumed; it is null when the server sends no Cache-Control
        // header, and the listener gets that null.
        String cacheControl = response.header("Cache-Control");
        try {
            inputStream = response.body().byteStream();
            String body = HttpNetUtil.getString(inputStream);
            // Also false when no listener is set, so the body is read and then dropped.
            if (this.mListener instanceof OfflineTaskListener) {
                ((OfflineTaskListener) this.mListener).onTaskCallback(this, toJsLiteral(body), cacheControl);
            }
        } catch (IllegalStateException | IOException e) {
            Log.printErrStackTrace(e, null, null);
            // A failed read reaches onError, so the caller can tell a failure apart from an empty
            // answer.
            onError(e);
        } finally {
            if (inputStream != null) {
                try {
                    // The stream is closed even after an error; a failure to close it is ignored.
                    inputStream.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Wraps s in single quotes and escapes backslash, quote, CR, LF and U+2028/U+2029, which also
     * end lines inside a JavaScript string. For example, it's becomes 'it\'s' and a null body
     * becomes 'null', because String.valueOf gives "null".
     */
    static String toJsLiteral(String s) {
        String v = String.valueOf(s);
        // Sized for the text plus its two quotes; escapes make the builder grow past this.
        StringBuilder sb = new StringBuilder(v.length() + 2).append('\'');
        for (int i = 0; i < v.length(); i++) {
            char c = v.charAt(i);
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("\\'"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\u2028': sb.append("\\u2028"); break;
                case '\u2029': sb.append("\\u2029"); break;
                default: sb.append(c);
            }
        }
        return sb.append('\'').toString();
    }
}
