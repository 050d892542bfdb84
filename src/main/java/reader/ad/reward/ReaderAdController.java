/*
 * Coordinates reward ads on the reader page for ad positions 28, 25 and 23, which
 * currentAdPageType maps to 1, 2 and 3. The constructor prefetches a rule for each position. In
 * font mode, tryShowAd (types 1 and 2) and showAdDialog (type 3) record the host activity and
 * type, then requestAd refetches the rule and asks for an app list. onAdSuccess and onFail both
 * end in launchDownloadActivity, which opens AdAppDownloadActivity. Outside font mode,
 * showAdDialog plays a reward video through RewardVideoRequest instead. The page type, the allowed
 * flags and the instance are static, and init must run first because many methods return early
 * until it has.
 */
package reader.ad.reward;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;

import com.qq.reader.activity.AdAppDownloadActivity;
import com.qq.reader.activity.ReaderPageActivity;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.utils.NetUtils;
import com.qq.reader.module.readpage.view.ReaderPageAdv4VideoTipView;
import com.qq.reader.talmero.R;
import com.tencent.mars.xlog.Log;
import com.ixlefen.adsdk.businessconfig.bean.AdBusinessRule;
import com.ixlefen.cooperate.ad.api.AdApi;
import com.ixlefen.cooperate.adsdk.interf.IIntegralWallAdListener;
import com.ixlefen.cooperate.adsdk.interf.IRewardVideoShowListener;
import com.ixlefen.cooperate.adsdk.interf.model.IAdvBean;
import com.ixlefen.cooperate.adsdk.model.AdRequestParam;

import ad.config.AdConfigPrefs;
import ad.logic.AdRuleLogic;
import ad.logic.callback.AdRuleCallback;
import app.reader.util.ReaderUtility;

import java.util.List;

public class ReaderAdController implements IIntegralWallAdListener {
    // 1 = ad position 28, 2 = ad position 25, 3 = ad position 23
    public static int currentAdPageType = -1;
    /**
     * Set when a video reaches its reward point and read and cleared in onClose.
     */
    public boolean isShowingRewardVideo = false;
    /**
     * Each allowed flag is cleared by disableAdForType when loading the app list fails or returns
     * nothing, and only resetAllowedFlags sets it back.
     */
    public static boolean adAllowedType1 = true;
    public static boolean adAllowedType2 = true;
    public static boolean adAllowedType3 = true;
    /**
     * Assigned only in onAdSuccess. It is kept across requests, and requestAd checks it to decide
     * whether a disabled type may still open the download screen.
     */
    public List<IAdvBean> appList;
    public Activity activity;
    public long requestTime;
    public ReaderPageAdv4VideoTipView advTipView;
    public ReaderPageActivity readerActivity;
    public AdBusinessRule rule28;
    public AdBusinessRule rule25;
    public AdBusinessRule rule23;
    /**
     * A value of 0 means the theme is not resolved yet, so resolveDialogTheme looks it up again.
     */
    public int themeResId;

    public static boolean initialized;
    public static ReaderAdController instance;

    /**
     * Each rule arrives asynchronously and stays null until its callback delivers a non-null rule.
     * A null result leaves the previous value in place.
     */
    public ReaderAdController() {
        AdRuleLogic.fetchAdRule(28, new AdRuleCallback() {
            @Override
            public void onSuccess(AdBusinessRule adBusinessRule) {
                if (adBusinessRule != null) {
                    ReaderAdController.this.rule28 = adBusinessRule;
                }
            }
        });
        AdRuleLogic.fetchAdRule(25, new AdRuleCallback() {
            @Override
            public void onSuccess(AdBusinessRule adBusinessRule) {
                if (adBusinessRule != null) {
                    ReaderAdController.this.rule25 = adBusinessRule;
                }
            }
        });
        AdRuleLogic.fetchAdRule(23, new AdRuleCallback() {
            @Override
            public void onSuccess(AdBusinessRule adBusinessRule) {
                if (adBusinessRule != null) {
                    ReaderAdController.this.rule23 = adBusinessRule;
                }
            }
        });
    }

    public static ReaderAdController getCurrentInstance() {
        return instance;
    }

    /**
     * Repeated calls keep the same controller until releaseInstance clears the flag.
     */
    public static void init() {
        if (initialized) {
            return;
        }
        instance = new ReaderAdController();
        initialized = true;
    }

    public static void resetAllowedFlags() {
        adAllowedType1 = true;
        adAllowedType2 = true;
        adAllowedType3 = true;
    }

    /**
     * Gives the disable-ad time of the rule for the current page type, or 0 when the controller is
     * not initialised or that rule is missing.
     */
    public long getDisableAdTime2() {
        if (!initialized) {
            return 0;
        }
        if (getCurrentRule() != null) {
            return getCurrentRule().getDisableAdTime();
        }
        return 0;
    }

    public long getCurrentDisableAdTime() {
        if (!initialized) {
            return 0;
        }
        if (getCurrentRule() != null) {
            return getCurrentRule().getDisableAdTime();
        }
        return 0;
    }

    public List<IAdvBean> getAppList() {
        return appList;
    }

    /**
     * Does nothing once the reader activity is gone or destroyed.
     */
    public void refreshPage() {
        if (isActivityAlive()) {
            readerActivity.requestUnlockChapter();
        }
    }

    public boolean isActivityAlive() {
        return readerActivity != null && !readerActivity.isDestroyed();
    }

    @Override
    public void onAdSuccess(Object result) {
        try {
            // The cast fails only when the result is not a List at all; in that case the list is
            // set to null and handled as empty.
            appList = (List<IAdvBean>) result;
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
            appList = null;
        }
        Log.d("ReaderPageAdv4VideoTipView", "APP列表为空：" + (appList == null || appList.isEmpty()));
        if (appList == null || appList.isEmpty()) {
            disableAdForType();
        }
        // The download screen is attempted whether or not apps arrived. It still opens when the
        // current rule exists.
        launchDownloadActivity();
    }

    @Override
    public void onFail(String errMsg) {
        // The elapsed time since requestAd is logged before the current type is disabled.
        Log.d("ReaderPageAdv4VideoTipView", (System.currentTimeMillis() - requestTime) + "ms, APP列表获取失败" + errMsg);
        disableAdForType();
        launchDownloadActivity();
    }

    @Override
    public void onInstallCompleted(String uniqueId) {
    }

    @Override
    public void onReward(Object... args) {
    }

    @Override
    public void onRewardFail(Object... args) {
    }

    /**
     * A page type other than 1, 2 or 3 changes nothing.
     */
    public static void disableAdForType() {
        switch (currentAdPageType) {
            case 1:
                adAllowedType1 = false;
                break;
            case 2:
                adAllowedType2 = false;
                break;
            case 3:
                adAllowedType3 = false;
                break;
        }
    }

    public static ReaderAdController getInstance() {
        return instance;
    }

    /**
     * Any page type other than 1 or 3 falls back to the position-25 rule; for example, -1 gives
     * rule25.
     */
    public final AdBusinessRule getCurrentRule() {
        switch (currentAdPageType) {
            case 1:
                return rule28;
            case 2:
                return rule25;
            case 3:
                return rule23;
        }
        return rule25;
    }

    public long getCurrentAdPositionId() {
        switch (currentAdPageType) {
            case 1:
                return 28;
            case 2:
                return 25;
            case 3:
                return 23;
        }
        return 25;
    }

    /**
     * Type 2 and any unknown type store into rule25, which matches the fallback in getCurrentRule.
     */
    public final void setRule(AdBusinessRule rule) {
        switch (currentAdPageType) {
            case 1:
                rule28 = rule;
                break;
            case 3:
                rule23 = rule;
                break;
            default:
                rule25 = rule;
                break;
        }
    }

    /**
     * Unlike getCurrentRule, an unknown type counts as not allowed.
     */
    public static boolean isAdAllowedForType() {
        switch (currentAdPageType) {
            case 1:
                return adAllowedType1;
            case 2:
                return adAllowedType2;
            case 3:
                return adAllowedType3;
        }
        return false;
    }

    /**
     * Only the instance and the init flag are cleared. The static page type and allowed flags keep
     * their values.
     */
    public void releaseInstance() {
        instance = null;
        initialized = false;
    }

    /**
     * Type 3 requests leave the reader's pause state untouched.
     */
    public void refreshAdState() {
        if (currentAdPageType != 3) {
            readerActivity.setPausedForDialog();
        }
    }

    /**
     * In font mode the call needs rule23 from the constructor's prefetch and goes through the
     * app-list flow. Otherwise it plays a reward video for type 3. The reader activity is assigned
     * before the theme is resolved, because resolveDialogTheme reads its theme.
     */
    public void showAdDialog(final Activity activity) {
        if (!initialized) {
            return;
        }
        if (ReaderUtility.isFontModeOn()) {
            if (rule23 == null) {
                return;
            }
            this.activity = activity;
            readerActivity = (ReaderPageActivity) this.activity;
            resolveDialogTheme();
            currentAdPageType = 3;
            requestAd();
            return;
        }
        this.activity = activity;
        readerActivity = (ReaderPageActivity) this.activity;
        currentAdPageType = 3;
        requestRewardVideo(currentAdPageType);
    }

    /**
     * Returns true only when a request was started. A parameter other than 28 or 25 skips the rule
     * checks and runs as type 2; for example, 23 gives type 2.
     */
    public boolean tryShowAd(final ReaderPageAdv4VideoTipView advTipView, long adTypeParam) {
        if (!initialized) {
            return false;
        }

        if (!ReaderUtility.isFontModeOn()) {
            return false;
        }
        this.advTipView = advTipView;
        if (adTypeParam == 28L && rule28 == null) {
            return false;
        }
        if (adTypeParam == 25L && rule25 == null) {
            return false;
        }
        Activity host = advTipView == null ? null : findActivity(advTipView.getContext());
        if (!(host instanceof ReaderPageActivity)) {
            return false;
        }
        if (advTipView != null) {
            advTipView.setLoadingVisible(true);
        }
        // The view's context is unwrapped to its Activity. Nothing starts unless the view is hosted
        // in a ReaderPageActivity.
        this.activity = host;
        readerActivity = (ReaderPageActivity) this.activity;
        resolveDialogTheme();
        currentAdPageType = (adTypeParam == 28L) ? 1 : 2;
        requestAd();
        return true;
    }

    public void requestAd() {
        if (!initialized) {
            return;
        }
        // Without a network it hides the loading indicator and shows a toast, but only while the
        // reader activity is still usable.
        if (!NetUtils.isNetworkAvaiable()) {
            if (readerActivity != null && !readerActivity.isDestroyed() && !readerActivity.isFinishing()) {
                if (advTipView != null) {
                    advTipView.setLoadingVisible(false);
                }
                readerActivity.showToast(BaseApplication.getInstance().getString(R.string.net_error_wait_retry));
            }
            return;
        }
        // If this type was disabled and no list was ever loaded, the request is skipped and the
        // code goes straight to the download screen, which opens only if the current rule exists.
        if (appList == null && !isAdAllowedForType()) {
            launchDownloadActivity();
            return;
        }
        // Recorded so onFail can log how long the request took.
        requestTime = System.currentTimeMillis();
        readerActivity.showLoadingDialog();
        // The rule is fetched again for the current position. A non-null rule is stored for this
        // type and then the app list is requested, with the shared instance as the listener.
        AdRuleLogic.fetchAdRule(getCurrentAdPositionId(), new AdRuleCallback() {
            @Override
            public void onSuccess(AdBusinessRule adBusinessRule) {
                if (adBusinessRule != null) {
                    ReaderAdController.this.setRule(adBusinessRule);
                    AdRequestParam adRequestParam = new AdRequestParam();
                    adRequestParam.setAdPosition(ReaderAdController.this.getCurrentAdPositionId());
                    adRequestParam.setAdMold(2);
                    AdApi.withClient().getAdManager().getIntegralWallAdByType(activity,
                            ReaderAdController.this.getCurrentAdPositionId(), 9,
                            ReaderAdController.getInstance());
                    return;
                }
                // Posted to the main looper so the view and dialog changes run on the UI thread
                // whichever thread delivers the callback.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (advTipView != null) {
                            advTipView.setLoadingVisible(false);
                        }
                        if (readerActivity != null) {
                            readerActivity.cancelLoadingDialog();
                        }
                    }
                });
            }
        });
    }

    public final void launchDownloadActivity() {
        // The loading dialog and indicator are always dismissed first, even when nothing opens
        // afterwards.
        readerActivity.cancelLoadingDialog();
        if (advTipView != null) {
            advTipView.setLoadingVisible(false);
        }
        // Stops only when both the rule and the app list are missing. Either one alone is enough
        // to open the screen.
        if (getCurrentRule() == null && (appList == null || appList.isEmpty())) {
            return;
        }
        Intent intent = new Intent(activity, AdAppDownloadActivity.class);
        // The download screen reads this extra to learn which of the three page types started it.
        intent.putExtra("adPageType", currentAdPageType);
        startActivityWithTransition(intent, R.anim.slide_in_bottom, R.anim.slide_out_top);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void requestRewardVideo(final int adPageType) {
        if (!initialized) {
            return;
        }

        // The position id comes from the current static page type, not from the argument;
        // adPageType is only passed on to the video listener.
        AdRuleLogic.fetchAdRule(getCurrentAdPositionId(), new RewardVideoRequest(this, adPageType));
    }

    public void startActivityWithTransition(Intent intent, int enterAnim, int exitAnim) {
        if (!initialized) {
            return;
        }
        activity.startActivity(intent);
        try {
            // The SDK string is parsed as an integer. Any parsing error is caught and logged, and
            // by then the activity has already been started.
            if (Build.VERSION.SDK != null && Integer.valueOf(Build.VERSION.SDK).intValue() >= Build.VERSION_CODES.ECLAIR) {
                activity.overridePendingTransition(enterAnim, exitAnim);
            }
        } catch (Exception e) {
            Log.printErrStackTrace("ReaderBaseActivity", e, null, null);
        }
    }

    /**
     * Walks down through ContextWrapper base contexts until it reaches an Activity. It returns
     * null for a null context or for a context that is neither an Activity nor a wrapper.
     */
    public static Activity findActivity(Context ctx) {
        Context current = ctx;
        while (current != null) {
            if (current instanceof Activity) {
                return (Activity) current;
            }
            if (current instanceof ContextWrapper) {
                current = ((ContextWrapper) current).getBaseContext();
            } else {
                return null;
            }
        }
        return null;
    }

    /**
     * Looks up the platform attribute alertDialogTheme and resolves it in the reader activity's
     * theme, so readerActivity must be set. A result of 0 is not cached and is looked up again on
     * the next call.
     */
    public int resolveDialogTheme() {
        if (themeResId != 0) {
            return themeResId;
        }

        TypedValue tv = new TypedValue();
        int attrId = Resources.getSystem()
                .getIdentifier("alertDialogTheme", "attr", "android");
        readerActivity.getTheme().resolveAttribute(attrId, tv, true);
        themeResId = tv.resourceId;
        return themeResId;
    }

    /**
     * Handles the rule fetched for a reward video. A non-null rule is stored for the current type
     * and a video is shown with that rule's disable-ad time. A null rule shows nothing.
     */
    public static class RewardVideoRequest implements AdRuleCallback {
        private final ReaderAdController controller;
        private final int adPageType;

        public RewardVideoRequest(ReaderAdController ctrl, int type) {
            this.controller = ctrl;
            this.adPageType = type;
        }

        @Override
        public void onSuccess(AdBusinessRule adBusinessRule) {
            if (adBusinessRule != null) {
                controller.setRule(adBusinessRule);
                long disableAdTime = adBusinessRule.getDisableAdTime();
                AdRequestParam adRequestParam = new AdRequestParam(controller.getCurrentAdPositionId(), 2,
                        null, null);
                AdApi.withClient().getAdManager().showRewardVideo(controller.activity, adRequestParam,
                        new RewardVideoShowListener(this, disableAdTime));
            }
        }

        /**
         * Holds the disable-ad time taken from the rule at request time, so later rule changes do
         * not affect this video's reward.
         */
        public static class RewardVideoShowListener implements IRewardVideoShowListener {
            private final RewardVideoRequest reqHolder;
            private final long disableAdTime;

            private RewardVideoShowListener(RewardVideoRequest holder, long disableAdTime) {
                this.reqHolder = holder;
                this.disableAdTime = disableAdTime;
            }

            @Override
            public void onShow() {
                Log.d("ReaderPageAdv4VideoTipView", "onShow: ");
            }

            /**
             * Type 3 unlocks the chapter on the reader page. Other types store the disable-ad time
             * only when it is positive.
             */
            @Override
            public void onPlayToReward() {
                Log.d("ReaderPageAdv4VideoTipView", "onPlayToReward: ");
                reqHolder.controller.isShowingRewardVideo = true;
                if (reqHolder.adPageType == 3) {
                    reqHolder.controller.refreshPage();
                } else if (disableAdTime > 0) {
                    AdConfigPrefs.setDisableAdTime(disableAdTime);
                }
            }

            @Override
            public void onPlayComplete() {
                Log.d("ReaderPageAdv4VideoTipView", "onPlayToReward: ");
            }

            /**
             * After a rewarded play the reader is paused for a dialog, except for type 3. The
             * activity is finished when it is not the reader page itself. The reward flag is then
             * cleared for the next video.
             */
            @Override
            public void onClose(boolean hadShowReward) {
                Log.d("ReaderPageAdv4VideoTipView", "onClose:");
                if (reqHolder.controller.isShowingRewardVideo) {
                    if (reqHolder.adPageType != 3) {
                        reqHolder.controller.readerActivity.setPausedForDialog();
                    }
                }
                if (reqHolder.controller.activity != reqHolder.controller.readerActivity) {
                    reqHolder.controller.activity.finish();
                }
                reqHolder.controller.isShowingRewardVideo = false;
            }

            @Override
            public void onFail(String errMsg) {
                Log.d("ReaderPageAdv4VideoTipView", "onFail errMsg = " + errMsg);
            }
        }
    }

}
