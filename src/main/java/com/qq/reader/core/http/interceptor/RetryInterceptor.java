/*
 * Repeats a request while its response is not 2xx, up to maxRetry extra attempts, sleeping between
 * attempts with a linearly growing delay. A RetryWrapper carries the request, the latest response
 * and the attempt count between the loop in intercept and the proceed helpers. A SocketException
 * or SocketTimeoutException counts as a failed attempt. Any other IOException propagates
 * immediately.
 */
package com.qq.reader.core.http.interceptor;

import com.tencent.mars.xlog.Log;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RetryInterceptor implements Interceptor{

    public static final String TAG = "RetryInterceptor";

    /**
     * maxRetry counts attempts after the first one, so the default of 3 allows up to 4 calls.
     */
    public int maxRetry=3;//最大重试次数
    public long delay=3_000;//延迟3秒
    public long increaseDelay=5_000;//叠加延迟

    public RetryInterceptor() {
    }

    public RetryInterceptor(int maxRetry) {
        this.maxRetry = maxRetry;
    }

    public RetryInterceptor(int maxRetry, long delay) {
        this.maxRetry = maxRetry;
        this.delay = delay;
    }

    public RetryInterceptor(int maxRetry, long delay, long increaseDelay) {
        this.maxRetry = maxRetry;
        this.delay = delay;
        this.increaseDelay = increaseDelay;
    }



    @Override
    public Response intercept(Chain chain) throws IOException {
        RetryWrapper retryWrapper=proceed(chain);
        while (retryWrapper.isNeedReTry()){
            retryWrapper.retryNum++;
            try {
                // With the defaults, the first retry waits 3000 ms, the second 8000 ms and the
                // third 13000 ms. If interrupted, the error is logged and the retry runs at once.
                Thread.sleep(delay+(retryWrapper.retryNum-1)*increaseDelay);
            } catch (InterruptedException e) {
                Log.printErrStackTrace(e, null, null);
            }
            proceed(chain,retryWrapper.request,retryWrapper);
        }
        // If every attempt failed with a socket exception, the response is still null, so one
        // final call is made whose exceptions reach the caller.
        return retryWrapper.response==null?chain.proceed(chain.request()):retryWrapper.response;
    }

    private RetryWrapper proceed(Chain chain) throws IOException {
        Request request = chain.request();
        RetryWrapper retryWrapper = new RetryWrapper(request, maxRetry);
        proceed(chain,request,retryWrapper);
        return retryWrapper;
    }

    private void proceed(Chain chain,Request request,RetryWrapper retryWrapper) throws IOException {
        Response response=null;
        try {
            response = chain.proceed(request);
            // The previous response is closed before it is replaced, so only the latest one stays
            // open and is handed back.
            if (retryWrapper.response != null) {
                retryWrapper.response.close();
            }
            retryWrapper.setResponse(response);
        }catch (SocketException | SocketTimeoutException e){
            Log.printErrStackTrace(e, null, null);
        }
    }

    public static class RetryWrapper {

        public volatile int retryNum = 0;
        public int maxRetry;
        public Request request;
        public Response response;

        public RetryWrapper(Request request, int maxRetry) {
            this.request = request;
            this.maxRetry = maxRetry;
        }

        /**
         * True while no 2xx response has been stored and retries remain.
         */
        public boolean isNeedReTry(){
            return !isSuccessful() && retryNum < maxRetry;
        }

        public boolean isSuccessful() {
            return response != null && response.isSuccessful();
        }

        public void setResponse(Response response) {
            this.response = response;
        }


    }
}
