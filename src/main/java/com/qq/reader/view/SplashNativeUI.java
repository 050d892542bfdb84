/*
 * Drives a native splash screen backed by an ad SDK. initUI stores the activity's handler and
 * looks up the ad container, bottom logo and splash page views that later calls use, so it must
 * run first. setSplashImage requests a splash ad, choosing one request for the first ad (tracked
 * by a static flag in HotStartShowSplashManager) and another afterwards. The ad listener callbacks
 * switch the ad view's visibility and, unless the user clicked the ad, post message 200 to the
 * handler through goNext. getDelayTime and getLayoutID give the activity a fixed delay of 10000
 * and the splash layout.
 */
package com.qq.reader.view;

import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import com.huawei.openalliance.ad.inter.HiAd;
import com.qq.reader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.activity.AbsSplashActivity;
import com.qq.reader.activity.ISplashUI;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.utils.HotStartShowSplashManager;
import com.tencent.mars.xlog.Log;
import com.ixlefen.cooperate.adsdk.interf.IAdShowListenter;
import com.ixlefen.cooperate.adsdk.manager.AdManager;
import com.ixlefen.cooperate.adsdk.model.AdRequestParam;
import com.ixlefen.cooperate.adsdk.model.AdSplashAdWrapper;
import com.ixlefen.cooperate.adsdk.view.AdLayout;

import java.util.HashMap;

public class SplashNativeUI implements ISplashUI {

    private Handler mHandler;
    private AbsSplashActivity bindActivity;
    private RelativeLayout splashPage;
    public final static long AD_POSITION_SPLASH = 73;

    private AdLayout mAdLayout;
    private RelativeLayout mBottomLogo;

    private static final String TAG = "SplashNativeUI";

    /**
     * Returned unchanged by getDelayTime, so this is the only delay value the activity receives
     * from this UI.
     */
    private static final long ADV_TIME_OUT = 10000;


    public SplashNativeUI() {

    }


    @Override
    public void initUI(AbsSplashActivity activity, Handler handler) {
        Log.d("AbsSplashActivity",
                "initUI() called with: activity = [" + activity + "], handler = [" + handler + "]");
        mHandler = handler;
        bindActivity = activity;
        mBottomLogo = bindActivity.findViewById(R.id.bottomRl);
        mAdLayout = bindActivity.findViewById(R.id.splash_ad_view);
        splashPage = bindActivity.findViewById(R.id.splash_page);
    }

    @Override
    public void showDefaultSplash() {
        // Skips all work when initUI has not run or the activity is already finishing, so no view
        // of a dying activity is touched.
        if (bindActivity != null && !bindActivity.isFinishing()) {
            Log.d("AbsSplashActivity", "showDefaultSplash() called");
            ReaderApplication application = ReaderApplication.getInstance();

            // Splits are recorded before and after the visibility change so the timing log
            // brackets this step.
            application.timeLog.addSplit("showDefaultSplash readBitMap");
            application.timeLog.addSplit("showDefaultSplash createFixtScreenBitmap");
            splashPage.setVisibility(View.VISIBLE);
            application.timeLog.addSplit("showDefaultSplash setImageBitmap");
        }
    }

    @Override
    public void setSplashImage() {
        // Here setting the splash image means requesting an ad, not redrawing the default splash
        // page.
        fetchSplashAd();
    }


    @Override
    public void destroySplash() {
    }

    @Override
    public long getDelayTime() {
        return ADV_TIME_OUT;
    }

    @Override
    public int getLayoutID() {
        return R.layout.splash;
    }

    private void fetchSplashAd() {
        // The wrapper passes both the ad container and the bottom logo to the SDK and is shared by
        // both request branches below.
        AdSplashAdWrapper splashAdWrapper = new AdSplashAdWrapper(mAdLayout, mBottomLogo);
        try {
            // The static flag is cleared right after it is read, so later calls take the second
            // branch unless the flag is set to true again.
            if (HotStartShowSplashManager.isFirstShowAdv) {
                HiAd.getInstance(bindActivity).enableUserInfo(true);
                Log.d(TAG, "fetchSplashAd isFirstShowAdv");
                HotStartShowSplashManager.isFirstShowAdv = false;

                // A one-element array lets the anonymous listener change the click state; once
                // set, later onFail and onComplete callbacks no longer call goNext.
                final boolean[] clicked = {false};
                AdRequestParam adRequestParam = new AdRequestParam(6L,
                        2,
                        null,
                        null);
                AdManager.getInstance().showSplashAd(adRequestParam, splashAdWrapper, new IAdShowListenter() {
                    @Override
                    public void onFail(String errMsg) {
                        if (mAdLayout != null) {
                            mAdLayout.setVisibility(View.GONE);
                        }
                        Log.d(TAG, "isFirstShowAdv onFail");
                        if (!clicked[0]) goNext();

                    }

                    @Override
                    public void onShow() {
                        Log.d(TAG, "isFirstShowAdv onShow");
                        if (mAdLayout != null) {
                            mAdLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onClick(int behavior) {
                        Log.d(TAG, "isFirstShowAdv onClick type:" + behavior);
                        // Behavior 1 only records the click, and any other value advances at once.
                        // For example, onClick(1) followed by onComplete posts nothing, while
                        // onClick(2) posts message 200 immediately.
                        if (behavior == 1) {
                            clicked[0] = true;
                        } else {
                            goNext();
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.d(TAG, "isFirstShowAdv onComplete");
                        if (!clicked[0]) {
                            goNext();
                        }
                    }

                });
            } else {
                Log.d(TAG, "fetchSplashAd isFirstShowAdv false");
                final boolean[] clicked = {false};
                // Same listener logic as the first branch without the logging, but the request
                // carries a different first argument.
                AdRequestParam adRequestParam = new AdRequestParam(7L,
                        2,
                        null,
                        null);
                com.ixlefen.cooperate.adsdk.manager.AdManager.getInstance().showSplashAd(adRequestParam, splashAdWrapper, new IAdShowListenter() {
                    @Override
                    public void onFail(String s) {
                        if (mAdLayout != null) {
                            mAdLayout.setVisibility(View.GONE);
                        }
                        if (!clicked[0]) goNext();
                    }

                    @Override
                    public void onShow() {
                        if (mAdLayout != null) {
                            mAdLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onClick(int i) {
                        if (i == 1) {
                            clicked[0] = true;
                        } else {
                            goNext();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (!clicked[0]) goNext();
                    }
                });
            }

            // Recorded as soon as showSplashAd returns, whatever the listener reports later.
            RDM.stat("ad_shown_102712", new HashMap<String, String>());
        } catch (Exception e) {
            Log.e(TAG, " ", e);
            // On any exception the handler still receives message 200 even though no ad was
            // requested; unlike goNext, queued copies are not removed first.
            mHandler.sendEmptyMessage(200);
        }
    }

    /**
     * Removing queued 200 messages before sending leaves exactly one pending. For example, a
     * delayed 200 already in the queue is replaced by an immediate one.
     */
    private void goNext() {
        if (mHandler.hasMessages(200)) {
            mHandler.removeMessages(200);
        }
        mHandler.sendEmptyMessage(200);
    }
}
