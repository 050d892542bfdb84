/*
 * Reports the outcome of each request to a statistics listener registered per URL in
 * ReaderNetStatisticeManager. The listener is looked up by the full URL string, and onTaskStart
 * returns a task number. After the chain returns, the elapsed time and that number go to
 * onTaskSuccess or onTaskFail, and the listener is then unregistered. A registration therefore
 * receives at most one outcome. Images, push-event/log URLs and redirects report nothing and leave
 * the listener registered. An IOException thrown by chain.proceed is outside the try block, so it
 * propagates with no fail report.
 */
package com.qq.reader.core.http.interceptor;

import com.qq.reader.core.http.HttpErrorException;
import com.qq.reader.core.http.ReaderNetStatisticeManager;
import com.qq.reader.core.readertask.tasks.ReaderNetTaskStatisticsListener;
import com.tencent.mars.xlog.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络请求收集错误信息
 */
public class ReaderNetStatisticeInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        final Request request = chain.request();
        String url = request.url().toString();

        ReaderNetTaskStatisticsListener readerNetTaskStatisticsListener = ReaderNetStatisticeManager.getInstance().getReaderNetTaskStatisticsListener(url);
        boolean isImage = false;
        if(url.endsWith(".png") || url.endsWith(".jpg") || url.endsWith(".jpeg")){
            isImage = true;
        }
        int readerTaskNo = 0;
        // readerTaskNo stays 0 when there is no listener or the URL is an image.
        if(readerNetTaskStatisticsListener != null && !isImage){
            readerTaskNo = readerNetTaskStatisticsListener.onTaskStart(url);
        }

        // Only the time spent inside chain.proceed is measured, so listener and lookup work is
        // excluded.
        long lastTime = System.currentTimeMillis();
        Response response = chain.proceed(request);
        long costTime = 0;
        try {
            costTime = System.currentTimeMillis() - lastTime;
            if(isImage){
                return response;
            }
            // push-event/log responses are skipped after the call, but onTaskStart was already
            // called for them if a listener exists.
            if(url.endsWith("push-event/log")){
                return response;
            }
            // A redirect is only logged, and its listener is kept for a later call.
            if (response.isRedirect()){
                Log.d("ReaderNetStatisticeInterceptor", "response.isRedirect " + url);
            } else {
                if(response.isSuccessful()){
                    doConnectionSuccessToRDM(false, url, readerNetTaskStatisticsListener, readerTaskNo, costTime);
                } else {
                    // Any code outside 200..299 becomes an HttpErrorException, for example 404
                    // gives the message "HTTP Response Code: 404".
                    int code = response.code();
                    HttpErrorException httpErrorException = new HttpErrorException(code,"HTTP Response Code: " + code);
                    doConnectionErrorToRDM(true, url, httpErrorException, readerNetTaskStatisticsListener, readerTaskNo, costTime);
                }
            }

        }catch (Exception e){
            // This also catches exceptions thrown by the success callback, which are then reported
            // as a failure with the already measured costTime.
            if(isImage){
                return response;
            }
            doConnectionErrorToRDM(true, url, e, readerNetTaskStatisticsListener, readerTaskNo, costTime);
        }
        return response;
    }

    /**
     * Success is always reported with inCritical false, while both error paths pass true. With a
     * null listener nothing happens.
     */
    private void doConnectionSuccessToRDM(boolean inCritical,
                                                 String url, ReaderNetTaskStatisticsListener readerNetTaskStatisticsListener, int readerTaskNo, long costTime) {
        if(readerNetTaskStatisticsListener != null){
            readerNetTaskStatisticsListener.onTaskSuccess(inCritical, readerTaskNo, costTime);
            ReaderNetStatisticeManager.getInstance().removeReaderNetTaskStatisticsListener(url);
        }

    }

    /**
     * 上传网络请求监控错误
     */
    public final void doConnectionErrorToRDM(boolean inCritical, String url, Exception e, ReaderNetTaskStatisticsListener mReaderNetTaskStatisticsListener, int readerTaskNo, long costTime) {
        if(mReaderNetTaskStatisticsListener != null){
            mReaderNetTaskStatisticsListener.onTaskFail(inCritical, e,readerTaskNo, costTime);
            ReaderNetStatisticeManager.getInstance().removeReaderNetTaskStatisticsListener(url);
        }
    }
}
