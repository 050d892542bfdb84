/*
 * Hook for optional Stetho debugging: it initializes with the application and decorates an OkHttp
 * builder.
 */
package com.qq.reader.core.http.stetho;

import android.app.Application;

import okhttp3.OkHttpClient;

public interface IStethoManager {
    void initStetho(Application app);

    OkHttpClient.Builder addStethoNetWork(OkHttpClient.Builder builder);
}
