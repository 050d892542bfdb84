/*
 * Hosts a reward video ad for one ad position and reports its progress to the rest of the app as
 * broadcasts. launch() starts it with a serialized AdRequestParam. onCreate reads that parameter,
 * loads the position's ad configuration and checks that the position is a reward video one. It
 * then uses a strategy whose platform already has a cached video, or else builds a fresh
 * selection, asking the user first in some network states. absShowRewardVideo plays through the
 * selected platform's manager and falls back to another strategy after each failure, collecting
 * the error text. Playback callbacks update mVideoState, and finish() turns the last state into a
 * closing broadcast and releases the position's video file.
 */
package com.ixlefen.cooperate.adsdk.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.core.utils.NetUtils;
import com.qq.reader.core.utils.ToastUtils;
import com.qq.reader.view.ReaderAlertDialog;
import com.tencent.mars.xlog.Log;
import com.ixlefen.cooperate.ad.api.utils.ActivityUtils;
import com.ixlefen.cooperate.adsdk.R;
import com.ixlefen.cooperate.adsdk.activity.AdBaseActivity;
import com.ixlefen.cooperate.adsdk.constant.AdStyleType;
import com.ixlefen.cooperate.adsdk.interf.IAdDataBaseListener;
import com.ixlefen.cooperate.adsdk.interf.abs.IAbsRewardVideoPlayListener;
import com.ixlefen.cooperate.adsdk.interf.model.IAdConfigDataResponse;
import com.ixlefen.cooperate.adsdk.manager.AbsAdManager;
import com.ixlefen.cooperate.adsdk.manager.AdManager;
import com.ixlefen.cooperate.adsdk.model.AdConfigDataResponse;
import com.ixlefen.cooperate.adsdk.model.AdRequestParam;
import com.ixlefen.cooperate.adsdk.model.AdSelectStrategyBean;
import com.ixlefen.cooperate.adsdk.util.AdLogUtils;
import com.ixlefen.cooperate.adsdk.util.AdRewardVideoUtils;
import com.ixlefen.cooperate.adsdk.util.AdStrategyUtil;
import com.ixlefen.cooperate.adsdk.util.NetWorkUtil;

public class AdRewardVideoActivity extends AdBaseActivity{

    /**
     * Intent extra key under which launch() stores the request parameter and initIntentData()
     * reads it back.
     */
    public final static String INTENT_AD_REWARD_VIDEO = "intent_ad_reward_video_param";
    public static final String TAG = "AdRewardVideoActivity";
    /**
     * Filled from the intent in onCreate; it is null when the extra is missing, and
     * checkRewardVideoData treats that as an error.
     */
    public AdRequestParam mAdRequestParam;
    // 1 shown, 2 rewarded, 3 completed, 4 error, 5 closed after reward, 6 closed without reward
    public int mVideoState = AdRewardVideoUtils.REWARD_VIDEO_ERROR;
    /**
     * Error text sent with the error broadcast in finish(). It stays null when the activity
     * finishes in the error state without going through finishActivityWithError, for example when
     * the close button is pressed before any ad has shown.
     */
    public String mVideoErrMsg;
    /**
     * Close button and loading indicator from the layout. Both are hidden once an ad is shown, so
     * this close button is only reachable before playback starts.
     */
    public View ivClose;
    public View progressView;

    /**
     * Colours the navigation bar on API 21 and later and does nothing on older releases; the
     * draws-system-bar-backgrounds flag must be set for the colour to take effect.
     */
    public static void setNavigationBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setNavigationBarColor(color);
        }
    }

    /**
     * Plays the video for the currently selected strategy. It calls itself again with another
     * strategy when the platform has no manager or reports onFail, so one call can walk through
     * all strategies of a position. Each failure message is appended to errStrBuilder. The
     * caller's listener gets onFail with the whole collected text only when the network is down,
     * no valid strategy remains, or the activity is going away. A null listener simply loses all
     * events.
     */
    private void absShowRewardVideo(StringBuilder errStrBuilder, AdRequestParam adRequestParam,
            AdSelectStrategyBean adSelectStrategyBean, IAbsRewardVideoPlayListener iAbsRewardVideoPlayListener,
            boolean isNeedCreatePositionStrategy) {
        // This is checked again on every retry, so a connection lost between attempts stops the
        // chain with a toast instead of trying further platforms.
        if (NetUtils.isNetworkAvaiable()) {
            if (AdStrategyUtil.isAdSelectStrategyValid(adSelectStrategyBean)) {
                // A retry can arrive from an asynchronous platform callback after the user has
                // left, so playback is not started on a finishing or destroyed activity.
                if (!isFinishing() && !isDestroyed()) {
                    AbsAdManager absAdManager = AdManager.getInstance()
                            .getAbsAdManager(adSelectStrategyBean.getSelectedStrategy().getPlatform());
                    if (absAdManager != null) {
                        AdLogUtils.logStrategy("AdRewardVideoActivity.absShowRewardVideo() -> start",
                                adSelectStrategyBean);
                        // The wrapper logs each event with this attempt's strategy before
                        // forwarding it. The exception is onFail, which does not forward but
                        // starts the next attempt.
                        absAdManager.playRewardVideo(AdRewardVideoActivity.this, adRequestParam, adSelectStrategyBean,
                                new IAbsRewardVideoPlayListener() {
                                    @Override
                                    public void onReward() {
                                        AdLogUtils.logStrategy(
                                                "AdRewardVideoActivity.absShowRewardVideo() -> onReward",
                                                adSelectStrategyBean);
                                        if (iAbsRewardVideoPlayListener != null) {
                                            iAbsRewardVideoPlayListener.onReward();
                                        }
                                    }

                                    @Override
                                    public void onAdShow() {
                                        AdLogUtils.logStrategy(
                                                "AdRewardVideoActivity.absShowRewardVideo() -> show",
                                                adSelectStrategyBean);
                                        if (iAbsRewardVideoPlayListener != null) {
                                            iAbsRewardVideoPlayListener.onAdShow();
                                        }
                                    }

                                    @Override
                                    public void onVideoComplete() {
                                        AdLogUtils.logStrategy(
                                                "AdRewardVideoActivity.absShowRewardVideo() -> onPlayComplete",
                                                adSelectStrategyBean);
                                        if (iAbsRewardVideoPlayListener != null) {
                                            iAbsRewardVideoPlayListener.onVideoComplete();
                                        }
                                    }

                                    @Override
                                    public void onADExpose() {
                                        AdLogUtils.logStrategy(
                                                "AdRewardVideoActivity.absShowRewardVideo() -> onADExpose",
                                                adSelectStrategyBean);
                                        if (iAbsRewardVideoPlayListener != null) {
                                            iAbsRewardVideoPlayListener.onADExpose();
                                        }
                                    }

                                    @Override
                                    public void onADClick() {
                                        AdLogUtils.logStrategy(
                                                "AdRewardVideoActivity.absShowRewardVideo() -> onADClick",
                                                adSelectStrategyBean);
                                        if (iAbsRewardVideoPlayListener != null) {
                                            iAbsRewardVideoPlayListener.onADClick();
                                        }
                                    }

                                    @Override
                                    public void onFail(String errMsg) {
                                        AdLogUtils.logError(errMsg);
                                        errStrBuilder.append("\n").append(errMsg);
                                        // The caller's isNeedCreatePositionStrategy is used only
                                        // to pick the next bean; the retry itself always passes
                                        // false. A bean built from one cached strategy is
                                        // therefore rebuilt at most once, and later failures go
                                        // through retrySelectStrategy.
                                        absShowRewardVideo(errStrBuilder, adRequestParam,
                                                getNewSelectStrategyBean(adSelectStrategyBean,
                                                        isNeedCreatePositionStrategy),
                                                iAbsRewardVideoPlayListener, false);
                                    }

                                    @Override
                                    public void onADClose(boolean isReward) {
                                        AdLogUtils.logStrategy(
                                                "AdRewardVideoActivity.absShowRewardVideo() -> onADClose",
                                                adSelectStrategyBean);
                                        if (iAbsRewardVideoPlayListener != null) {
                                            iAbsRewardVideoPlayListener.onADClose(isReward);
                                        }
                                    }
                                });
                    } else {
                        // A platform without a manager counts as a failure of this strategy. Its
                        // platform name is recorded, and another strategy is tried the same way as
                        // after onFail.
                        Log.i(TAG, "AdRewardVideoActivity--goVideoAd--manager为空，请求其他策略");
                        errStrBuilder.append("platform = ");
                        errStrBuilder.append(adSelectStrategyBean.getSelectedStrategy().getPlatform());
                        errStrBuilder.append(", adManager is null");
                        absShowRewardVideo(errStrBuilder, adRequestParam,
                                getNewSelectStrategyBean(adSelectStrategyBean, isNeedCreatePositionStrategy),
                                iAbsRewardVideoPlayListener, false);
                    }
                } else {
                    Log.i(TAG, "AdRewardVideoActivity--goVideoAd--dataerror---AdRewardVideoActivity页面已经销毁");
                    if (iAbsRewardVideoPlayListener != null) {
                        errStrBuilder.append("\n");
                        errStrBuilder.append("AdRewardVideoActivity.checkRewardVideoData() -> Activity已经销毁");
                        iAbsRewardVideoPlayListener.onFail(errStrBuilder.toString());
                    }
                }
            } else {
                // This is reached when retries have used up the valid strategies or the starting
                // bean was already invalid; the listener receives everything collected so far.
                Log.i(TAG, "AdRewardVideoActivity--goVideoAd--dataerror---广告配置数据错误11");
                if (iAbsRewardVideoPlayListener != null) {
                    errStrBuilder.append("\n");
                    errStrBuilder.append("AdRewardVideoActivity.checkRewardVideoData() -> 没有可用策略");
                    iAbsRewardVideoPlayListener.onFail(errStrBuilder.toString());
                }
            }
        } else {
            Log.i(TAG, "AdRewardVideoActivity--goVideoAd--neterror---网络错误");
            // The toast is shown even when there is no listener to receive the failure.
            ToastUtils.showToast_Short(this, R.string.ad_reward_video_net_error);
            if (iAbsRewardVideoPlayListener != null) {
                errStrBuilder.append("\n");
                errStrBuilder.append("AdRewardVideoActivity.checkRewardVideoData() -> 网络不可用");
                iAbsRewardVideoPlayListener.onFail(errStrBuilder.toString());
            }
        }
    }

    /**
     * The state and message are set before finish() so that finish() sends the error broadcast
     * carrying this text.
     */
    private void finishActivityWithError(String errorDesc) {
        mVideoState = AdRewardVideoUtils.REWARD_VIDEO_ERROR;
        mVideoErrMsg = errorDesc;
        finish();
    }

    /**
     * Chooses the strategy to try after a failure. With the flag true, the current bean was built
     * around one cached strategy, so a full selection is built anew from its position via
     * convertToAdStrategySelectBean. Otherwise retrySelectStrategy derives the next choice from
     * the current bean. Example: a cached video on the second strategy fails, so the first retry
     * builds a fresh selection over the whole position, and any later failure is retried from that
     * selection.
     */
    private AdSelectStrategyBean getNewSelectStrategyBean(
            AdSelectStrategyBean adSelectStrategyBean,
            boolean isNeedCreatePositionStrategy) {
        if (isNeedCreatePositionStrategy) {
            return (AdSelectStrategyBean) AdStrategyUtil.convertToAdStrategySelectBean(adSelectStrategyBean.getPositionsBean());
        }
        return (AdSelectStrategyBean) AdStrategyUtil.retrySelectStrategy(adSelectStrategyBean);
    }

    /**
     * This must run before checkRewardVideoData, which reads mAdRequestParam.
     */
    private void initIntentData() {
        mAdRequestParam = (AdRequestParam) getIntent().getSerializableExtra(INTENT_AD_REWARD_VIDEO);
    }

    /**
     * The layout set by setContentView must already be in place. Pressing close calls finish(); if
     * no ad has shown yet, mVideoState still holds the error value, so an error broadcast goes
     * out.
     */
    private void initView() {
        ivClose = findViewById(R.id.iv_close);
        progressView = findViewById(R.id.progress);
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Decides from the first strategy that has a non-null first style. The answer for that
     * strategy's platform and style id is returned, and later strategies are not checked. Example:
     * [no styles, reward-video style, other style] gives true, but [other style, reward-video
     * style] gives false. A null bean, a null strategy list or no usable strategy gives false.
     */
    private boolean isRewardVideoPositionBean(AdConfigDataResponse.PositionsBean positionsBean) {
        if (positionsBean != null && positionsBean.getStrategies() != null) {
            for (IAdConfigDataResponse.IPositionsBean.IStrategiesBean strategy : positionsBean
                    .getStrategies()) {
                if (strategy != null && strategy.getStyles() != null && !strategy.getStyles()
                        .isEmpty() && strategy.getStyles().get(0) != null) {
                    return AdStyleType.getInstance()
                            .isRewardVideo(strategy.getPlatform(),
                                    ((IAdConfigDataResponse.IPositionsBean.IStrategiesBean.IStyleBean) strategy
                                            .getStyles().get(0)).getId());
                }
            }
        }

        return false;
    }

    @SuppressLint("WrongConstant")
    public static void launch(Context context, AdRequestParam adRequestParam) {
        // Nothing happens when either argument is null. The new-task flag lets a non-activity
        // context start the activity, and both transition animations are passed as 0.
        if (context == null || adRequestParam == null) {
            return;
        }

        Intent intent = new Intent(context, AdRewardVideoActivity.class);
        intent.putExtra(INTENT_AD_REWARD_VIDEO, adRequestParam);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        ActivityUtils.overridePendingTransition(context, 0, 0);
    }

    /**
     * Validates the request, then loads the position's configuration asynchronously and chooses
     * how to play. A position of -1 is treated as unset and finishes with an error.
     */
    public void checkRewardVideoData() {
        if (mAdRequestParam == null || mAdRequestParam.getAdPosition() == -1L) {
            finishActivityWithError("AdRewardVideoActivity.checkRewardVideoData() -> 请求参数异常");
            return;
        }
        AdManager adManager = AdManager.getInstance();
        // This test is false only when getInstance() returns null, and in that case no
        // configuration request is made.
        if (adManager instanceof AdManager) {
            adManager.getAdConfigDataByAdPosition(mAdRequestParam.getAdPosition(),
                    new IAdDataBaseListener() {
                        @Override
                        public void onSuccess(IAdConfigDataResponse.IPositionsBean iPositionsBean) {
                            // The result may arrive after the activity was closed, so nothing is
                            // done then.
                            if (isFinishing() || isDestroyed()) {
                                return;
                            }
                            if (iPositionsBean == null) {
                                finishActivityWithError("AdRewardVideoActivity.checkRewardVideoData() -> 该广告位没有配置信息");
                                return;
                            }
                            if (!isRewardVideoPositionBean((AdConfigDataResponse.PositionsBean) iPositionsBean)) {
                                finishActivityWithError("AdRewardVideoActivity.checkRewardVideoData() -> 该广告位不是激励视频");
                                return;
                            }

                            // One bean is reused across the loop, and setSelectedStrategy
                            // overwrites its choice each round. Strategies are checked in list
                            // order, and the first platform reporting a cached video wins. That
                            // video is played with the flag true, so a failure rebuilds a full
                            // selection for the position.
                            AdSelectStrategyBean adSelectStrategyBean = new AdSelectStrategyBean();
                            adSelectStrategyBean.setPositionsBean(iPositionsBean);
                            for (IAdConfigDataResponse.IPositionsBean.IStrategiesBean strategiesBean : iPositionsBean.getStrategies()) {
                                if (strategiesBean == null) {
                                    continue;
                                }
                                AbsAdManager absAdManager = AdManager.getInstance()
                                        .getAbsAdManager(strategiesBean.getPlatform());
                                adSelectStrategyBean.setSelectedStrategy(strategiesBean);
                                if (absAdManager != null && absAdManager.isVideoAdCached(adSelectStrategyBean)) {
                                    AdLogUtils.logPriority("当前有激励视频缓存", adSelectStrategyBean);
                                    showRewardVideo(mAdRequestParam, adSelectStrategyBean, true);
                                    return;
                                }
                            }
                            // When no cache is found, a selection over the whole position is built
                            // and played with the flag false.
                            adSelectStrategyBean = (AdSelectStrategyBean) AdStrategyUtil
                                    .convertToAdStrategySelectBean(iPositionsBean);

                            // Plays at once on that flavor or when isMobileAvailable() reports
                            // false; otherwise the warning dialog asks the user first. A cached
                            // video skips this check.
                            if (FlavorUtils.isHuaWei() || !NetWorkUtil.isMobileAvailable()) {
                                AdLogUtils.logPriority("当前没有激励视频缓存", adSelectStrategyBean);
                                showRewardVideo(mAdRequestParam, adSelectStrategyBean, false);
                                return;
                            }

                            showNetWarnDialog(mAdRequestParam, adSelectStrategyBean);
                        }
                    });
        }
    }

    /**
     * Confirming plays the prepared selection. Cancelling dismisses the dialog and finishes in the
     * error state, so the caller gets an error broadcast.
     */
    private void showNetWarnDialog(AdRequestParam requestParam, final AdSelectStrategyBean adSelectStrategyBean) {
        new ReaderAlertDialog.Builder(this)
                .setTitle(getString(R.string.ad_warn))
                .setMessage(getString(R.string.ad_is_using_flow))
                .setPositiveButton(getString(R.string.ad_continue_play), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showRewardVideo(requestParam, adSelectStrategyBean, false);
                    }
                })
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finishActivityWithError("AdRewardVideoActivity.showNetWarnDialog() -> 不同意使用流量播放激励视频");
                    }
                }).create().show();
    }

    /**
     * Starts the fallback chain with an empty error buffer and maps each playback event to
     * mVideoState plus a broadcast. Reward, show and complete broadcast at once. Close only
     * records the state, and finish() then sends the close broadcast. Expose and click events are
     * received but ignored here.
     */
    private void showRewardVideo(AdRequestParam requestParam, final AdSelectStrategyBean adSelectStrategyBean, boolean isNeedCreatePositionStrategy) {
        AdLogUtils.logStrategy("开始播放激励视频", adSelectStrategyBean);
        absShowRewardVideo(new StringBuilder(), requestParam, adSelectStrategyBean, new IAbsRewardVideoPlayListener() {
            @Override
            public void onReward() {
                mVideoState = AdRewardVideoUtils.REWARD_VIDEO_REWARD;
                AdRewardVideoUtils.sendRewardVideoBroadCast(AdRewardVideoActivity.this,
                        AdRewardVideoUtils.REWARD_VIDEO_REWARD, mAdRequestParam);
            }

            @Override
            public void onAdShow() {
                mVideoState = AdRewardVideoUtils.REWARD_VIDEO_SHOW;
                AdRewardVideoUtils.sendRewardVideoBroadCast(AdRewardVideoActivity.this,
                        AdRewardVideoUtils.REWARD_VIDEO_SHOW, mAdRequestParam);
                // Once the ad is on screen, the activity's own close button and loading indicator
                // are removed from view.
                if (ivClose != null) {
                    ivClose.setVisibility(View.GONE);
                }
                if (progressView != null) {
                    progressView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onVideoComplete() {
                mVideoState = AdRewardVideoUtils.REWARD_VIDEO_COMPLETE;
                AdRewardVideoUtils.sendRewardVideoBroadCast(AdRewardVideoActivity.this,
                        AdRewardVideoUtils.REWARD_VIDEO_COMPLETE, mAdRequestParam);
            }

            @Override
            public void onADExpose() {

            }

            @Override
            public void onADClick() {

            }

            @Override
            public void onFail(String errMsg) {
                // This runs only after the whole fallback chain has given up, with all the
                // collected messages.
                finishActivityWithError(errMsg);
            }

            @Override
            public void onADClose(boolean rewarded) {
                // The close result decides which of the two close broadcasts finish() sends.
                if (rewarded) {
                    mVideoState = AdRewardVideoUtils.REWARD_VIDEO_REWARD_CLOSE;
                } else {
                    mVideoState = AdRewardVideoUtils.REWARD_VIDEO_NOT_REWARD_CLOSE;
                }
                finish();
            }
        }, isNeedCreatePositionStrategy);
    }

    @Override
    public void finish() {
        if (mAdRequestParam != null) {
            AdManager.getInstance().releaseVideoFile(mAdRequestParam.getAdPosition());
        }
        switch (mVideoState) {
            case AdRewardVideoUtils.REWARD_VIDEO_SHOW:
            case AdRewardVideoUtils.REWARD_VIDEO_REWARD:
            case AdRewardVideoUtils.REWARD_VIDEO_COMPLETE:
                AdRewardVideoUtils.sendRewardVideoBroadCast(AdRewardVideoActivity.this,
                        AdRewardVideoUtils.REWARD_VIDEO_RELEASE, mAdRequestParam);
                break;
            case AdRewardVideoUtils.REWARD_VIDEO_ERROR:
                AdRewardVideoUtils
                        .sendRewardVideoBroadCast(AdRewardVideoActivity.this,
                                AdRewardVideoUtils.REWARD_VIDEO_ERROR, mAdRequestParam,
                                mVideoErrMsg);
                break;
            case AdRewardVideoUtils.REWARD_VIDEO_REWARD_CLOSE:
                AdRewardVideoUtils.sendRewardVideoBroadCast(AdRewardVideoActivity.this,
                        AdRewardVideoUtils.REWARD_VIDEO_REWARD_CLOSE, mAdRequestParam);
                break;
            case AdRewardVideoUtils.REWARD_VIDEO_NOT_REWARD_CLOSE:
                AdRewardVideoUtils.sendRewardVideoBroadCast(AdRewardVideoActivity.this,
                        AdRewardVideoUtils.REWARD_VIDEO_NOT_REWARD_CLOSE, mAdRequestParam);
                break;
            default:
                break;
        }
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here: the layout must be set before initView looks up views, and the
        // intent data must be read before checkRewardVideoData uses it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_reward_video);
        initIntentData();
        initView();
        checkRewardVideoData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This is reapplied on every resume, so the bar is black whenever the activity is in
        // front.
        setNavigationBarColor(this, Color.BLACK);
    }
}
