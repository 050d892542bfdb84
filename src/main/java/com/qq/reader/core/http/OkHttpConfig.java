/*
 * Lazily creates one process-wide OkHttpClient and lets callers cancel its calls. getInstance and
 * getOkHttpClient both use double-checked locking on a volatile field, so the first caller builds
 * the client exactly once. It uses whatever interceptors and SSL listener are registered at that
 * moment, and later registrations do not reach the built client. cancelAll and cancelTag do
 * nothing until the client exists.
 */
package com.qq.reader.core.http;

import com.qq.reader.core.http.interceptor.HttpLog;
import com.qq.reader.core.http.interceptor.ReaderNetStatisticeInterceptor;
import com.qq.reader.core.http.stetho.StethoUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Owns the shared OkHttpClient. It is built on first use with the interceptors registered in
 * HeadInterceptorManager, the statistics and log interceptors, and the SSL setup of the
 * SSLFactoryListener (set by the application before any request).
 */
public class OkHttpConfig {

    public static final int CONNECT_TIMEOUT_SECONDS = 30;
    public static final int READ_TIMEOUT_SECONDS = 30;
    public static final int WRITE_TIMEOUT_SECONDS = 30;

    private static volatile OkHttpConfig sInstance;
    /**
     * Read only inside buildClient, so it must be set before the first getOkHttpClient call.
     */
    private static SSLFactoryListener sSSLFactoryListener;

    /**
     * volatile so other threads see a fully built client through the unsynchronized first check.
     */
    private volatile OkHttpClient mOkHttpClient;

    public interface SSLFactoryListener {
        void setSSLFactory(OkHttpClient.Builder oKHttpClientBuilder);
    }

    public static void setSSLFactoryListener(SSLFactoryListener listener) {
        sSSLFactoryListener = listener;
    }

    public static OkHttpConfig getInstance() {
        if (sInstance == null) {
            synchronized (OkHttpConfig.class) {
                if (sInstance == null) {
                    sInstance = new OkHttpConfig();
                }
            }
        }
        return sInstance;
    }

    public OkHttpClient getOkHttpClient() {
        if (mOkHttpClient == null) {
            synchronized (this) {
                if (mOkHttpClient == null) {
                    mOkHttpClient = buildClient();
                }
            }
        }
        return mOkHttpClient;
    }

    private OkHttpClient buildClient() {
        // retryOnConnectionFailure lets OkHttp retry a request silently after a connection-level
        // failure.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true);
        // Application interceptors run in the order added, so the statistics and log interceptors
        // see requests already changed by the head interceptors.
        for (Interceptor interceptor : HeadInterceptorManager.getInstance().getInterceptors()) {
            builder.addInterceptor(interceptor);
        }
        builder.addInterceptor(new ReaderNetStatisticeInterceptor());
        builder.addInterceptor(new HttpLog());
        if (sSSLFactoryListener != null) {
            sSSLFactoryListener.setSSLFactory(builder);
        }
        // The returned builder replaces the current one, so the client is built from whatever
        // addStethoNetWork gives back.
        builder = StethoUtils.getInstance().addStethoNetWork(builder);
        return builder.build();
    }

    /**
     * Cancels every queued and running call of the shared client.
     */
    public void cancelAll() {
        // Without a client there can be no calls, so nothing needs cancelling.
        if (mOkHttpClient != null) {
            mOkHttpClient.dispatcher().cancelAll();
        }
    }

    /**
     * Cancels the calls whose request was tagged with tag.
     */
    public void cancelTag(Object tag) {
        if (mOkHttpClient == null || tag == null) {
            return;
        }
        for (okhttp3.Call call : mOkHttpClient.dispatcher().queuedCalls()) {
            // Queued calls are checked first, then running ones, with equals against the request
            // tag set by Http.buildRequest.
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (okhttp3.Call call : mOkHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
