/*
 * Decides whether to show the splash screen again when the app comes back from the background.
 * handleShowSplashWhenActivityStop records the static isRunningInBg flag.
 * handleShowSplashWhenActivityResume later reads that flag together with three background-service
 * flags held by LoginConfig, BgServiceState and HotStartConfig. When no service flag is set and
 * enough time has passed since the stored hot-start begin time, it starts SplashActivity with an
 * extra. handleHotStartShowSplashDispatch reads that extra back to tell the splash page to finish
 * directly. The required interval arrives asynchronously from an ad rule.
 */
package com.qq.reader.common.utils;

import android.app.Activity;
import android.content.Intent;

import app.net.http.AppStateManager;
import ad.logic.AdRuleLogic;
import ad.logic.callback.AdRuleCallback;

import pay.hotstart.HotStartConfig;
import app.reader.common.share.state.BgServiceState;

import com.qq.reader.activity.SplashActivity;
import com.qq.reader.common.login.define.LoginConfig;
import com.tencent.mars.xlog.Log;
import com.ixlefen.adsdk.businessconfig.bean.AdBusinessRule;
import com.ixlefen.paylibraryunit.channel.YWPayChannelActivity;

public class HotStartShowSplashManager {

    public static final String IS_HOT_START_SHOW_SPLASH_DIRECT_FINISH = "direct_splash_finish";
    public static final String TAG = "HotStartShowSplashManag";
    public static boolean isRunningInBg = false;
    public static boolean isFirstShowAdv = true;

    /**
     * 返回是否需要finish当前页面
     */
    public static boolean handleHotStartShowSplashDispatch(Activity activity, Intent intent) {
        if (intent == null || activity == null) {
            return false;
        }
        // A missing extra or a null argument gives false, so ordinary launches keep the splash
        // page open.
        return intent.getBooleanExtra(IS_HOT_START_SHOW_SPLASH_DIRECT_FINISH, false);
    }

    /**
     * 唤醒开屏页：
     * App从后台回到前台且没有后台服务在运行时，
     * 比较离开前台的时长与唤醒间隔，达到间隔就显示唤醒开屏
     */
    public static void handleShowSplashWhenActivityResume(Activity activity) {
        Log.d(TAG, "handleShowSplashWhenActivityResume: isRunningInBg: " + isRunningInBg + " activity:" + activity);
        Log.d(TAG, "handleShowSplashWhenActivityResume: isRunningBgService: " + isRunningBgService());

        // When any service flag is set, the splash is skipped and all three flags are cleared, so
        // the next resume is judged without them.
        if (isRunningInBg && isRunningBgService()) {
            //从后台返回前台，并且有后台服务（登录、支付等）在运行，恢复保存的状态
            isRunningInBg = false;
            LoginConfig.setIsRunningBgService(false);
            BgServiceState.setIsRunningBgService(false);
            HotStartConfig.setIsRunningBgService(false);

        } else if (!isRunningInBg && isRunningBgService()) {
            //本来就在前台，有后台服务在运行，不显示，恢复后台服务状态
            LoginConfig.setIsRunningBgService(false);
            BgServiceState.setIsRunningBgService(false);
            HotStartConfig.setIsRunningBgService(false);
        } else {
            //没有后台服务在运行
            if (isRunningInBg && !(activity instanceof SplashActivity)) {
                //App从后台回到前台，且不是开屏页，判断是否显示唤醒开屏
                final long beginTime = AppStateManager.getHotStartBeginTime();
                // Measured before the asynchronous rule fetch, so the wait for the callback is not
                // counted. Example: a begin time 90 s ago with an interval of 60 gives 90000 >=
                // 60000, so the splash starts; with an interval of 120 it does not.
                final long intervalTime = System.currentTimeMillis() - beginTime;
                getHotStartTime(new CallBack() {
                    @Override
                    public void onGetHotStartTime(long hotStartInterval) {
                        Log.d(TAG, "handleShowSplashWhenActivityResume: intervalTime: " + (intervalTime / 1000L) + "s");
                        if (intervalTime >= hotStartInterval * 1000L) {
                            Log.d(TAG, "handleShowSplashWhenActivityResume: start SplashActivity ready to show: ");
                            Intent splashIntent = new Intent();
                            splashIntent.setClass(activity, SplashActivity.class);
                            // NEW_TASK allows the launch from an activity context in any state,
                            // and CLEAR_TOP closes activities above an existing SplashActivity in
                            // its task.
                            splashIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            splashIntent.putExtra(
                                    IS_HOT_START_SHOW_SPLASH_DIRECT_FINISH,
                                    true);
                            activity.startActivity(splashIntent);
                        }
                    }
                });
                // Cleared at once, before the callback runs, so another resume while the rule is
                // loading does not start a second check.
                isRunningInBg = false;
            } else {
                isRunningInBg = false;
            }
        }
    }

    /**
     * A stop of YWPayChannelActivity never marks the app as in the background; any other stop
     * copies isBgService into isRunningInBg.
     */
    public static void handleShowSplashWhenActivityStop(Activity activity,boolean isBgService) {
        if (activity instanceof YWPayChannelActivity){
            isRunningInBg = false;
        }else {
            isRunningInBg = isBgService;
            Log.d(TAG, "-------------------------------------------------------");
            Log.d(TAG, "handleShowSplashWhenActivityStop: isRunningInBg: " + isBgService);
            Log.d(TAG, "handleShowSplashWhenActivityStop: LoginManager.isLoggingIn: " + isRunningBgService());
        }
    }

    public interface CallBack {
        void onGetHotStartTime(long hotStartTime);
    }

    public static void getHotStartTime(final CallBack callBack) {
        AdRuleLogic.fetchAdRule(7L, new AdRuleCallback() {
            @Override
            public void onSuccess(AdBusinessRule adBusinessRule) {
                // A null rule or a zero interval stops here without calling back, so no splash is
                // shown. Only onSuccess is handled.
                if (adBusinessRule == null || adBusinessRule.getIntervalTime() == 0) {
                    Log.i(TAG, "没拉到唤醒开屏配置，不显示唤醒开屏广告。");
                    return;
                }
                callBack.onGetHotStartTime(adBusinessRule.getIntervalTime());
            }
        });
    }

    public static void saveHotStartShowSplashBeginTime(long time) {
        AppStateManager.setHotStartBeginTime(time);
    }
    /**
     * True when any one of the three service flags is set.
     */
    public static boolean isRunningBgService(){
        if (LoginConfig.isRunningBgService() || BgServiceState.isRunningBgService() || HotStartConfig.isRunningBgService()){
            return true;
        }
        return false;
    }
}
