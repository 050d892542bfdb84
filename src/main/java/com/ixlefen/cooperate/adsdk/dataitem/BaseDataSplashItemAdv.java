/*
 * Splash ad item that runs a skip countdown, reporting the remaining time to an
 * ISplashSkipCallback once a second and telling it when skipping ends.
 */
package com.ixlefen.cooperate.adsdk.dataitem;

import android.content.Context;
import android.os.Handler;

import com.qq.reader.common.gsonbean.BaseBean;
import com.ixlefen.cooperate.adsdk.interf.ISplashSkipCallback;

/**
 * 有数据源 &&屏幕闪屏页面展示
 */

public abstract class BaseDataSplashItemAdv<T extends BaseBean> extends AbsBaseDataItemAdv<T> {
    /**
     * Static, so all instances share one timer; each setAdSkip call replaces it, and
     * removeHandlerCallBack cancels only the latest.
     */
    public static Handler mSkipTimerHandler;
    public static Runnable mSkipTimerRunnable;
    public long SPLASH_AD_SHOW_TIME = 3000;
    public long mSkipRestTime = 0;

    public BaseDataSplashItemAdv(Context context, int platFormId, int styleId) {
        super(context, platFormId, styleId);
    }

    private long getDelayTime() {
        return SPLASH_AD_SHOW_TIME;
    }

    public static void removeHandlerCallBack() {
        if (mSkipTimerHandler != null && mSkipTimerRunnable != null) {
            mSkipTimerHandler.removeCallbacks(mSkipTimerRunnable);
        }
    }

    public void setAdSkip(final ISplashSkipCallback iSplashSkipCallback) {
        if (iSplashSkipCallback == null) {
            return;
        }
        mSkipRestTime = getDelayTime();
        iSplashSkipCallback.onSetAdSkip(mSkipRestTime);
        mSkipTimerHandler = new Handler();
        mSkipTimerRunnable = new Runnable() {
            @Override
            public void run() {
                iSplashSkipCallback.onTimeChanged(mSkipRestTime);
                // Trace from 3000: the callback reports 3000, 2000 and 1000, calls onSkipUnable
                // right after the 1000 report, then reports 0 one second later and stops.
                if (mSkipRestTime > 0) {
                    mSkipTimerHandler.postDelayed(this, 1000);
                    mSkipRestTime -= 1000;
                    if (mSkipRestTime <= 0) {
                        iSplashSkipCallback.onSkipUnable();
                    }
                }
            }
        };
        mSkipTimerHandler.post(mSkipTimerRunnable);
    }
}
