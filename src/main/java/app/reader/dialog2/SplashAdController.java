/*
 * Drives the splash-screen ad: attach caches the activity, its handler and three layouts, and a
 * true setAdEnabled starts fetchSplashAd. The first request of the process uses ad position 6.
 * Later requests use position 7, and a launch whose intent action passes Utility.fromShortcutJump
 * is first checked against a configured interval. Ad listener callbacks end the splash by posting
 * MSG_SPLASH_DONE through restartTimeout, so attach must run before setAdEnabled. release shows
 * the default splash layout while the activity is not finishing.
 */
package app.reader.dialog2;

import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import ad.logic.AdRuleLogic;
import ad.logic.callback.AdRuleCallback;
import app.net.http.AppStateManager;

import com.qq.reader.AbsReaderApplication;
import com.qq.reader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.activity.AbsSplashActivity;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.utils.HotStartShowSplashManager;
import com.qq.reader.common.utils.Utility;
import com.tencent.mars.xlog.Log;
import com.ixlefen.adsdk.businessconfig.bean.AdBusinessRule;
import com.ixlefen.cooperate.ad.api.AdApi;
import com.ixlefen.cooperate.adsdk.interf.IAdShowListenter;
import com.ixlefen.cooperate.adsdk.model.AdRequestParam;
import com.ixlefen.cooperate.adsdk.model.AdSplashAdWrapper;
import com.ixlefen.cooperate.adsdk.view.AdLayout;

import java.util.HashMap;

/**
 * 开屏广告 SDK控制器
 */
public class SplashAdController implements app.ui.SplashAdController {

    public AbsSplashActivity activity;
    public Handler handler;
    public RelativeLayout bottomLayout;
    //开屏广告视图
    public AdLayout adLayout;
    public RelativeLayout defaultLayout;

    @Override
    public void attach(final AbsSplashActivity activity, Handler handler) {
        Log.d("AbsSplashActivity", "initUI() called with: activity = [" + activity + "], handler = [" + handler + "]");
        this.handler = handler;
        this.activity = activity;
        bottomLayout = ((RelativeLayout) activity.findViewById(R.id.layout_bottom));
        adLayout = (AdLayout) activity.findViewById(R.id.ad_layout);
        defaultLayout = (RelativeLayout) activity.findViewById(R.id.default_splash_rl);
    }

    @Override
    public int getAdState() {
        return 2131493989;
    }

    @Override
    public void setAdEnabled(boolean isHasAd) {
        if (isHasAd) {
            fetchSplashAd();
        }
    }

    @Override
    public void showAd() {

    }

    @Override
    public void release() {
        if (activity != null && !activity.isFinishing()) {
            Log.d("AbsSplashActivity", "showDefaultSplash() called");
            AbsReaderApplication mReaderInstance = ReaderApplication.getInstance();
            mReaderInstance.timingLogger.addSplit("showDefaultSplash readBitMap");
            mReaderInstance.timingLogger.addSplit("showDefaultSplash createFixtScreenBitmap");
            defaultLayout.setVisibility(View.VISIBLE);
            mReaderInstance.timingLogger.addSplit("showDefaultSplash setImageBitmap");
        }
    }

    /**
     * The wrapper is built once and handed to whichever request path runs, so both paths render
     * into the same adLayout and bottomLayout.
     */
    public final void fetchSplashAd() {
        final AdSplashAdWrapper adSplashAdWrapper = new AdSplashAdWrapper();
        adSplashAdWrapper.setAdLayout(adLayout);
        adSplashAdWrapper.setBottomLayout(bottomLayout);
        try {
            // The flag is static state shared with HotStartShowSplashManager; clearing it before
            // the request means only the first call per process takes the position-6 path.
            if (HotStartShowSplashManager.isFirstShowAdv) {
                Log.d("AdApi_SplashNativeUI", "fetchSplashAd isFirstShowAdv");
                HotStartShowSplashManager.isFirstShowAdv = false;
                // A one-element array lets the anonymous listener change the click flag, because a
                // captured local must be effectively final.
                final boolean[] hasClick = new boolean[]{false};
                AdRequestParam adRequestParam = new AdRequestParam();
                adRequestParam.setAdPosition(6L);
                adRequestParam.setAdMold(2);
                AdApi.withClient().getAdManager().showSplashAd(adRequestParam, adSplashAdWrapper, new IAdShowListenter() {
                    @Override
                    public void onShow() {
                        Log.d("AdApi_SplashNativeUI", "isFirstShowAdv onShow");
                        if (adLayout != null) {
                            adLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        if (adLayout != null) {
                            adLayout.setVisibility(View.GONE);
                        }
                        Log.d("AdApi_SplashNativeUI", "isFirstShowAdv onFail : " + msg);
                        // After a type-1 click the flag suppresses the done message, so a later
                        // failure does not close the splash.
                        if (!hasClick[0]) {
                            restartTimeout();
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.d("AdApi_SplashNativeUI", "isFirstShowAdv onComplete");
                        if (!hasClick[0]) {
                            restartTimeout();
                        }
                    }

                    @Override
                    public void onClick(int clickType) {
                        Log.d("AdApi_SplashNativeUI", "isFirstShowAdv onClick type:" + clickType);
                        // Type 1 only marks the click; any other click type ends the splash at
                        // once.
                        if (clickType == 1) {
                            hasClick[0] = true;
                        } else {
                            restartTimeout();
                        }
                    }
                });
            } else {
                Log.d("AdApi_SplashNativeUI", "fetchSplashAd isFirstShowAdv false");
                // Only shortcut launches are gated by the interval. For example, closed 90 s ago
                // (intervalTime 90000 ms) with a configured interval of 60 s gives 90000 >= 60000,
                // so the ad is shown; 30 s ago would end the splash instead.
                if (Utility.fromShortcutJump(activity.getIntent().getAction())) {
                    final long closeTime = AppStateManager.getAppCloseTime();
                    final long intervalTime = System.currentTimeMillis() - closeTime;
                    fetchHotStartInterval(new HotStartShowSplashManager.CallBack() {
                        @Override
                        public void onGetHotStartTime(long startTime) {
                            Log.d("AdApi_SplashNativeUI", "handleShowSplashWhenActivityResume: intervalTime: " + intervalTime / 1000 + "s");
                            if (intervalTime >= startTime * 1000) {
                                showSplashAd2(adSplashAdWrapper);
                            } else {
                                restartTimeout();
                            }
                        }
                    });
                } else {
                    showSplashAd2(adSplashAdWrapper);
                }
            }
            // Reached after either path is started without throwing, and before any listener
            // callback fires, so it counts requests rather than displayed ads.
            RDM.stat("ad_shown_102712", new HashMap<String, String>());
        } catch (Exception ex) {
            Log.e("AdApi_SplashNativeUI", " ", ex);
            // Any exception still sends MSG_SPLASH_DONE, so the splash does not stall waiting for an
            // ad.
            handler.sendEmptyMessage(AbsSplashActivity.MSG_SPLASH_DONE);
        }
    }

    /**
     * Same listener rules as the first-show path, but for ad position 7 and without logging.
     */
    public final void showSplashAd2(final AdSplashAdWrapper adSplashAdWrapper) {
        // Fresh per call, so a click on an earlier request's ad does not affect this one.
        final boolean[] hasClick = new boolean[]{false};
        AdRequestParam adRequestParam = new AdRequestParam();
        adRequestParam.setAdPosition(7L);
        adRequestParam.setAdMold(2);
        AdApi.withClient().getAdManager().showSplashAd(adRequestParam, adSplashAdWrapper, new IAdShowListenter() {
            @Override
            public void onShow() {
                if (adLayout != null) {
                    adLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(String msg) {
                if (adLayout != null) {
                    adLayout.setVisibility(View.GONE);
                }
                if (!hasClick[0]) {
                    restartTimeout();
                }
            }

            @Override
            public void onComplete() {
                if (!hasClick[0]) {
                    restartTimeout();
                }
            }

            @Override
            public void onClick(int clickType) {
                if (clickType == 1) {
                    hasClick[0] = true;
                } else {
                    restartTimeout();
                }
            }
        });
    }

    /**
     * Drops any pending done message, then posts one for immediate handling, so the splash
     * finishes now and a previously queued message cannot be delivered a second time.
     */
    public final void restartTimeout() {
        if (handler.hasMessages(AbsSplashActivity.MSG_SPLASH_DONE)) {
            handler.removeMessages(AbsSplashActivity.MSG_SPLASH_DONE);
        }
        handler.sendEmptyMessage(AbsSplashActivity.MSG_SPLASH_DONE);
    }

    /**
     * Requests the rule for ad position 7 and reports its interval in seconds, which the caller
     * multiplies by 1000.
     */
    public static void fetchHotStartInterval(final HotStartShowSplashManager.CallBack callBack) {
        //唤醒开屏广告配置
        AdRuleCallback callback = new AdRuleCallback() {
            @Override
            public void onSuccess(AdBusinessRule rule) {
                // A null rule or an interval of 0 never reaches the callback, so the caller
                // neither shows the ad nor posts MSG_SPLASH_DONE from this path.
                if (rule != null && rule.getIntervalTime() != 0) {
                    callBack.onGetHotStartTime(rule.getIntervalTime());
                } else {
                    Log.i("AdApi_SplashNativeUI", "没拉到唤醒开屏配置，不显示唤醒开屏广告。");
                }
            }
        };
        AdRuleLogic.fetchAdRule(7L, callback);
    }
}
