package com.qq.reader.core.readertask.tasks;

import android.content.Context;

import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.http.Http;
import com.qq.reader.core.utils.NetUtils;
import com.tencent.mars.xlog.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Response;

/**
 * Protocol request to the server. Subclasses set mUrl and override getRequestMethod,
 * getRequestContent, getContentType, getParamsMap or getBasicHeader; run() sends the request through
 * Http and hands the response stream to the registered ReaderNetTaskListener. Failures are retried
 * as configured by setFailedType and then reported with onConnectionError.
 */
public class ReaderProtocolTask extends ReaderNetTask {

    public static final String TASKNAME = "ReaderProtocolTask";

    public static final String METHOD_GET = "GET";
    public static final String METHOD_POST = "POST";
    public static final String CONTENT_TYPE_FORM = "application/x-www-form-urlencoded";

    /** Failures are reported at once. */
    public static final int FAILED_TYPE_NONE = 0;
    /** Failures are retried up to the count given to setFailedType before they are reported. */
    public static final int FAILED_TYPE_RETRY = 1;

    /**
     * ReaderNetTaskListener here; ReaderJSONNetTaskListener for ReaderProtocolJSONTask.
     */
    public Object mListener;

    /** Request body; getRequestContent returns it unless overridden. */
    public String mRequest;

    public String mContentType;

    public HashMap<String, String> mHeaders = new HashMap<String, String>();

    /** Caller's tag of the request, read back in the listener. */
    protected int mTid = 0;

    protected int mFailedType = FAILED_TYPE_NONE;
    protected int mMaxRetryCount = 0;
    protected int mRetryCount = 0;

    public ReaderProtocolTask() {
        super();
    }

    public ReaderProtocolTask(ReaderNetTaskListener listener) {
        super();
        mListener = listener;
    }

    public void registerNetTaskListener(ReaderNetTaskListener listener) {
        mListener = listener;
    }

    /**
     * Drops the listener; a task still running then reports to nobody.
     */
    public void unregisterNetTaskListener() {
        mListener = null;
    }

    /**
     * JSON body {"content": data} for tasks that post a text (comments, replies).
     */
    protected String wrapJsonData(String data) {
        try {
            return new JSONObject().put("content", data == null ? "" : data).toString();
        } catch (JSONException e) {
            Log.printErrStackTrace(getTaskName(), e, null, null);
            return null;
        }
    }

    @Override
    public String getTaskName() {
        return TASKNAME;
    }

    public String getRequestMethod() {
        return METHOD_GET;
    }

    protected String getRequestContent() {
        return mRequest;
    }

    public String getContentType() {
        return CONTENT_TYPE_FORM;
    }

    /**
     * Body actually sent: the request content.
     */
    public String getRequest() {
        return getRequestContent();
    }

    /**
     * Extra form/query parameters; null when the task has none.
     */
    public HashMap<String, String> getParamsMap() {
        return null;
    }

    /**
     * Headers sent with the request; subclasses add their own to mHeaders.
     */
    public HashMap<String, String> getBasicHeader() {
        return mHeaders;
    }

    public void addHeader(String name, String value) {
        mHeaders.put(name, value);
    }

    /**
     * Gzip the request body (sent with Content-Encoding: gzip).
     */
    public boolean isRequestGzip() {
        return false;
    }

    /**
     * Whether the server answers this task gzipped.
     */
    public boolean isResponseGzip() {
        return false;
    }

    /**
     * A task that needs login is not sent while no user is logged in.
     */
    public boolean isNeedLogin() {
        return false;
    }

    /**
     * True: without a network connection the task fails at once instead of trying to connect.
     */
    protected boolean interuptNoConn() {
        return false;
    }

    public boolean isUseQQReaderThreadPool() {
        return false;
    }

    /**
     * failedType FAILED_TYPE_RETRY retries a failed request up to retryCount more times.
     */
    public void setFailedType(int failedType, int retryCount) {
        mFailedType = failedType;
        mMaxRetryCount = retryCount;
    }

    public int getFailedType() {
        return mFailedType;
    }

    public int getTid() {
        return mTid;
    }

    public void setTid(int tid) {
        mTid = tid;
    }

    public Context getContext() {
        return BaseApplication.getInstance();
    }

    @Override
    public void run() {
        super.run();
        if (isCanceled()) {
            return;
        }
        if (isNeedLogin() && !BaseLoginManager.Companion.isLogin()) {
            onError(new IllegalStateException("task " + getTaskName() + " needs login"));
            return;
        }
        if (interuptNoConn() && !NetUtils.isNetworkConnected()) {
            onError(new IOException("no network connection"));
            return;
        }
        Response response;
        try {
            response = Http.doRequest(mUrl, getRequest(), isRequestGzip(), getRequestMethod(), getParamsMap(),
                    getBasicHeader(), getContentType(), null);
        } catch (Exception e) {
            onError(e);
            return;
        }
        try {
            onFinish(response);
        } catch (IOException e) {
            // Reading the body failed: a network error.
            onError(e);
        } catch (Exception e) {
            // Thrown by the listener itself; not a connection failure.
            Log.printErrStackTrace(getTaskName(), e, null, null);
        } finally {
            response.close();
        }
    }

    /**
     * Called with a successful response; passes the body stream to the listener.
     */
    public void onFinish(Response response) throws IOException {
        InputStream is = response.body().byteStream();
        try {
            doConnectionSuccessToRDM(true);
            if (mListener instanceof ReaderNetTaskListener) {
                ((ReaderNetTaskListener) mListener).onConnectionRecieveData(this, is, getTaskExecTime());
            }
        } finally {
            is.close();
        }
    }

    /**
     * Retries when configured, otherwise reports the failure to the listener.
     */
    public void onError(Exception e) {
        Log.e(getTaskName(), "request failed " + mUrl + " : " + e);
        if (mFailedType == FAILED_TYPE_RETRY && mRetryCount < mMaxRetryCount && !isCanceled()) {
            mRetryCount++;
            doConnectionErrorToRDM(false, e);
            run();
            return;
        }
        doConnectionErrorToRDM(true, e);
        notifyError(e);
    }

    protected void notifyError(Exception e) {
        if (mListener instanceof ReaderNetTaskListener) {
            ((ReaderNetTaskListener) mListener).onConnectionError(this, e);
        }
    }

    /**
     * Hook for success reporting; inCritical is true for the final result of the task.
     */
    protected void doConnectionSuccessToRDM(boolean inCritical) {
    }

    /**
     * Hook for failure reporting; inCritical is false for a failure that will be retried.
     */
    protected void doConnectionErrorToRDM(boolean inCritical, Exception e) {
    }
}
