/*
 * Process-wide holder that forwards to an optional IStethoManager. Without a manager,
 * addStethoNetWork returns the builder untouched, so initStetho must run before clients are built
 * for the hook to take effect.
 */
package com.qq.reader.core.http.stetho;

import android.app.Application;

import okhttp3.OkHttpClient;

public class StethoUtils {
    public IStethoManager mStethoManager;
    public static volatile StethoUtils mStethoUtils;

    /**
     * Double-checked locking on the volatile field creates a single instance.
     */
    public static StethoUtils getInstance() {
        if (mStethoUtils == null) {
            synchronized (StethoUtils.class) {
                if (mStethoUtils == null) {
                    mStethoUtils = new StethoUtils();
                }
            }
        }
        return mStethoUtils;
    }

    public OkHttpClient.Builder addStethoNetWork(OkHttpClient.Builder builder) {
        if (mStethoManager != null) {
            return mStethoManager.addStethoNetWork(builder);
        } else {
            return builder;
        }
    }

    /**
     * Passing null clears a manager that was set earlier.
     */
    public void initStetho(Application app, IStethoManager manager) {
        this.mStethoManager = manager;
        if (manager != null) {
            mStethoManager.initStetho(app);
        }
    }


}
