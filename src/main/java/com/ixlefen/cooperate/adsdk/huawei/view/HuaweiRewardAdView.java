/*
 * Loads and plays a Huawei reward video ad for a selected strategy, and reports request, response,
 * load time, show, click and play events through AdReportUtil. downloadRewardVideo must run first:
 * its load callback stores the first valid ad in mRewardAd and sets mVideoHasCached.
 * playRewardVideo refuses to show unless isVideoCached sees both. The show listener clears
 * mVideoHasCached on error, close and completion, so a loaded ad plays once before another
 * download is needed. getAdType and getRealAdId read mRewardAd and return empty strings while it
 * is null.
 */
package com.ixlefen.cooperate.adsdk.huawei.view;

import android.content.Context;

import com.huawei.openalliance.ad.inter.IRewardAdLoader;
import com.huawei.openalliance.ad.inter.RewardAdLoader;
import com.huawei.openalliance.ad.inter.data.IRewardAd;
import com.huawei.openalliance.ad.inter.listeners.IRewardAdStatusListener;
import com.huawei.openalliance.ad.inter.listeners.RewardAdListener;
import com.tencent.mars.xlog.Log;
import com.ixlefen.cooperate.adsdk.huawei.util.AdHuaweiReportUtils;
import com.ixlefen.cooperate.adsdk.interf.abs.IAbsRewardVideoDownloadListener;
import com.ixlefen.cooperate.adsdk.interf.abs.IAbsRewardVideoPlayListener;
import com.ixlefen.cooperate.adsdk.model.AdConfigDataResponse;
import com.ixlefen.cooperate.adsdk.model.AdRequestParam;
import com.ixlefen.cooperate.adsdk.model.AdSelectStrategyBean;
import com.ixlefen.cooperate.adsdk.util.AdReportUtil;
import com.ixlefen.cooperate.adsdk.util.AdStrategyUtil;

import java.util.List;
import java.util.Map;

public class HuaweiRewardAdView {

    /**
     * Replaced by a new loader for the selected position id on each downloadRewardVideo call that
     * passes validation.
     */
    public IRewardAdLoader adLoader;

    /**
     * Set by handleRewardResponse on each response that has a list for the position id. It is read
     * by playback and the report helpers and cleared by release.
     */
    public IRewardAd mRewardAd;

    /**
     * Set true only in onAdsLoaded after handleRewardResponse succeeds. isVideoCached also
     * requires mRewardAd to still be valid.
     */
    public boolean mVideoHasCached;

    /**
     * Both values are passed unchanged to loadAds. The constructor overwrites these defaults.
     */
    public int deviceType = 4;
    public boolean isTest = false;

    public HuaweiRewardAdView(int deviceType, boolean isTest) {
        this.deviceType = deviceType;
        this.isTest = isTest;
    }

    /**
     * 下载激励视频
     *
     * @param adRequestParam                激励参数
     * @param adSelectStrategyBean          广告资源
     * @param iAbsDownloadRewardVideoListener 下载监听
     */
    public void downloadRewardVideo(final Context context,
            final AdRequestParam adRequestParam, final AdSelectStrategyBean adSelectStrategyBean,
            final IAbsRewardVideoDownloadListener iAbsDownloadRewardVideoListener) {

        // Cleared before validation, so a pending or failed download never leaves an earlier load
        // reported as cached.
        mVideoHasCached = false;
        // A null context or an invalid strategy fails at once through the listener, with no
        // request report and no load.
        if (context == null || !AdStrategyUtil.isAdSelectStrategyValid(adSelectStrategyBean)) {
            if (iAbsDownloadRewardVideoListener != null) {
                iAbsDownloadRewardVideoListener.onFail("HuaweiRewardAdView.playRewardVideo() -> activity被销毁||没有可用的策略");
            }
            return;
        }
        Log.i("AdApi_HuaweiAdManager", "RewardVideoAd loadRewardVideo(), startTime = " + System.currentTimeMillis());
        // Start time for the load-duration report sent from onAdsLoaded.
        final long start = System.currentTimeMillis();
        // Sent before the loader is built, so every attempt that passes validation is reported,
        // including ones that later fail.
        AdReportUtil.doRequestReport(adSelectStrategyBean.getPositionsBean().getId(),
                (AdConfigDataResponse.PositionsBean.StrategiesBean) adSelectStrategyBean.getSelectedStrategy(), null);
        final String posid = adSelectStrategyBean.getSelectedStrategy().getPosid();
        Log.d("AdApi_HuaweiAdManager", "广告位id = " + posid);

        // Requests only the selected strategy's position id. handleRewardResponse later looks up
        // the result map by this same id.
        adLoader = new RewardAdLoader(context, new String[] { posid });
        adLoader.setListener(new RewardAdListener() {
            @Override
            public void onAdFailed(int errorCode) {
                // On load failure only the listener's onFail runs. No response or load-time report
                // is sent.
                Log.i("AdApi_HuaweiAdManager", "RewardVideoAd onAdFailed(), result:" + errorCode + " time = " + System.currentTimeMillis());

                mVideoHasCached = false;
                if (iAbsDownloadRewardVideoListener != null) {
                    iAbsDownloadRewardVideoListener
                            .onFail("HuaweiRewardAdView.playRewardVideo() -> onAdFailed() : errorCode = " + errorCode);
                }
            }

            @Override
            public void onAdsLoaded(Map<String, List<IRewardAd>> adDataList) {

                Log.i("AdApi_HuaweiAdManager", "RewardVideoAd onAdSuccess(), time = " + System.currentTimeMillis());
                // onSuccess fires only when a valid ad was extracted. On each failure path
                // handleRewardResponse has already called onFail.
                if (handleRewardResponse(adDataList, iAbsDownloadRewardVideoListener, posid)) {
                    mVideoHasCached = true;
                    if (iAbsDownloadRewardVideoListener != null) {
                        iAbsDownloadRewardVideoListener.onSuccess();
                    }
                }

                // The response and load-time reports are sent even when extraction failed. Their
                // ad type and real ad id come from whatever mRewardAd holds at that point.
                String realAdId = HuaweiRewardAdView.this.getRealAdId();
                AdReportUtil.doResponseReport(adSelectStrategyBean.getPositionsBean().getId(),
                        (AdConfigDataResponse.PositionsBean.StrategiesBean) adSelectStrategyBean.getSelectedStrategy(), null,
                        HuaweiRewardAdView.this.getAdType(),realAdId);
                // Load time is the elapsed milliseconds since start. For example, a start of 1000
                // and a callback at 3400 reports 2400.
                AdReportUtil.doVideoLoadReport(adSelectStrategyBean.getPositionsBean().getId(),
                        (AdConfigDataResponse.PositionsBean.StrategiesBean) adSelectStrategyBean.getSelectedStrategy(),
                        HuaweiRewardAdView.this.getAdType(),
                        System.currentTimeMillis() - start);
            }
        });
        // Results reach the listener set above.
        adLoader.loadAds(deviceType, isTest);

    }

    /**
     * 激励视频是否缓存成功
     */
    public boolean isVideoCached() {
        // True only when a load succeeded since the last reset and the stored ad still reports
        // isValid. An ad whose isValid has turned false fails playback even with the flag set.
        if (mVideoHasCached) {
            if (mRewardAd != null && mRewardAd.isValid()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 播放激励视频
     *
     * @param adRequestParam                激励参数
     * @param adSelectStrategyBean          广告资源
     * @param iAbsPlayRewardVideoListener 播放监听
     */
    public void playRewardVideo(final Context context, final AdRequestParam adRequestParam,
            final AdSelectStrategyBean adSelectStrategyBean,
            final IAbsRewardVideoPlayListener iAbsPlayRewardVideoListener) {

        // Same validation as downloadRewardVideo, reported through the play listener instead.
        if (context == null || !AdStrategyUtil.isAdSelectStrategyValid(adSelectStrategyBean)) {
            if (iAbsPlayRewardVideoListener != null) {
                iAbsPlayRewardVideoListener.onFail("HuaweiRewardAdView.playRewardVideo() -> activity被销毁||没有可用的策略");
            }
            return;
        }

        // Playback requires a prior successful download. Without one, onFail is called and nothing
        // is shown.
        if (!isVideoCached()) {
            if (iAbsPlayRewardVideoListener != null) {
                iAbsPlayRewardVideoListener.onFail("HuaweiRewardAdView.playRewardVideo() -> 没有提前下载激励视频");
            }
            return;
        }
        // A new status listener is created for each show, so its reward and close flags start
        // false for every playback.
        mRewardAd.show(context, new IRewardAdStatusListener() {

            // Becomes true on reward or completion, and is the value passed to onADClose.
            boolean isVideoPlayToReward;
            // Keeps onADClose to at most one delivery per playback, whether onRewarded or
            // onAdClosed comes first.
            boolean isHadClose;

            @Override
            public void onAdShown() {
                Log.i("AdApi_HuaweiAdManager", "RewardVideoAd onVideoPlayStart(), time = " + System.currentTimeMillis());
                // Builds the show report map from position id, strategy, ad type and book id, and
                // adds the real ad id. That one map is then sent through both the show report and
                // the show-callback report.
                Map clickReportDataMap = AdReportUtil.getShowReportDataMap(adSelectStrategyBean.getPositionsBean().getId(),
                        (AdConfigDataResponse.PositionsBean.StrategiesBean) adSelectStrategyBean.getSelectedStrategy(),
                        HuaweiRewardAdView.this.getAdType(),adRequestParam.getBookId());
                String realAdId = HuaweiRewardAdView.this.getRealAdId();
                clickReportDataMap.put("realadid",realAdId);
                AdReportUtil.doShowReport(adSelectStrategyBean.getPositionsBean().getId() + "",
                        clickReportDataMap);
                AdReportUtil.doShowCallbackReport(adSelectStrategyBean.getPositionsBean().getId() + "",
                        clickReportDataMap);
                if (iAbsPlayRewardVideoListener != null) {
                    iAbsPlayRewardVideoListener.onAdShow();
                }

            }

            @Override
            public void onAdClicked() {
                Log.i("AdApi_HuaweiAdManager", "RewardVideoAd onAdClick(), time = " + System.currentTimeMillis());
                // Same pattern as onAdShown, but with the click report map and the two click
                // reports.
                Map clickReportDataMap = AdReportUtil.getClickReportDataMap(adSelectStrategyBean.getPositionsBean().getId(),
                        (AdConfigDataResponse.PositionsBean.StrategiesBean) adSelectStrategyBean.getSelectedStrategy(),
                        HuaweiRewardAdView.this.getAdType(),adRequestParam.getBookId());
                String realAdId = HuaweiRewardAdView.this.getRealAdId();
                clickReportDataMap.put("realadid",realAdId);
                AdReportUtil.doClickReport(adSelectStrategyBean.getPositionsBean().getId() + "",
                        clickReportDataMap);
                AdReportUtil.doClickCallbackReport(adSelectStrategyBean.getPositionsBean().getId() + "",
                        clickReportDataMap);
                if (iAbsPlayRewardVideoListener != null) {
                    iAbsPlayRewardVideoListener.onADClick();
                }
            }

            @Override
            public void onRewarded() {
                Log.i("AdApi_HuaweiAdManager", "RewardVideoAd onReward(), time = " + System.currentTimeMillis());
                // A reward calls onReward and then closes right away: onADClose(true) runs here
                // unless a close was already delivered. A later onAdClosed then only reports
                // playback and clears the cache flag.
                isVideoPlayToReward = true;
                if (iAbsPlayRewardVideoListener != null) {
                    iAbsPlayRewardVideoListener.onReward();
                }
                if(isHadClose){
                    return;
                }
                if (iAbsPlayRewardVideoListener != null) {
                    isHadClose = true;
                    iAbsPlayRewardVideoListener.onADClose(isVideoPlayToReward);
                }

            }

            @Override
            public void onAdError(int result, int errorCode) {
                Log.i("AdApi_HuaweiAdManager", "RewardVideoAd onVideoPlayError(), result:" + result + "time = " + System.currentTimeMillis());
                // Clearing the flag means this ad cannot be replayed without another download. No
                // close callback is sent on error.
                mVideoHasCached = false;
                if (iAbsPlayRewardVideoListener != null) {
                    iAbsPlayRewardVideoListener.onFail("HuaweiRewardAdView.playRewardVideo() -> onAdError(), error : " + result);
                }
            }

            @Override
            public void onAdClosed() {
                Log.i("AdApi_HuaweiAdManager", "RewardVideoAd onVideoPlayClose(), time = " + System.currentTimeMillis());
                // Reports play status 2 on close, against 1 in onAdCompleted. This report is sent
                // even if onRewarded already delivered onADClose.
                AdReportUtil.doVideoPlayReport(adSelectStrategyBean.getPositionsBean().getId(),
                        (AdConfigDataResponse.PositionsBean.StrategiesBean) adSelectStrategyBean.getSelectedStrategy(),
                        HuaweiRewardAdView.this.getAdType(), 2);
                mVideoHasCached = false;

                // 避免重复回调 onADClose
                if(isHadClose){
                    return;
                }
                if (iAbsPlayRewardVideoListener != null) {
                    isHadClose = true;
                    iAbsPlayRewardVideoListener.onADClose(isVideoPlayToReward);
                }
            }

            @Override
            public void onAdCompleted() {
                Log.i("AdApi_HuaweiAdManager", "RewardVideoAd onVideoPlayComplete(), time = "
                        + System.currentTimeMillis());
                AdReportUtil.getClickReportDataMap(adSelectStrategyBean.getPositionsBean().getId(),
                        (AdConfigDataResponse.PositionsBean.StrategiesBean) adSelectStrategyBean.getSelectedStrategy(),
                        HuaweiRewardAdView.this.getAdType(),adRequestParam.getBookId());
                // Completion reports play status 1 and sets the reward flag, so a later close
                // passes true. It does not call onReward itself.
                AdReportUtil.doVideoPlayReport(adSelectStrategyBean.getPositionsBean().getId(),
                        (AdConfigDataResponse.PositionsBean.StrategiesBean) adSelectStrategyBean.getSelectedStrategy(),
                        HuaweiRewardAdView.this.getAdType(), 1);
                isVideoPlayToReward = true;
                mVideoHasCached = false;
                if (iAbsPlayRewardVideoListener != null) {
                    iAbsPlayRewardVideoListener.onVideoComplete();
                }
            }
        });
    }

    /**
     * 处理广告的响应
     *
     * @return true：缓存成功，false：缓存未成功
     */
    private boolean handleRewardResponse(Map<String, List<IRewardAd>> adDataList,
            final IAbsRewardVideoDownloadListener iAbsPlayRewardVideoListener, String posId) {
        // Succeeds only when the map has a non-empty list under posId and that list holds a valid
        // ad. Each failure path calls onFail with its own reason and returns false. An empty map
        // leaves mRewardAd unchanged.
        if (adDataList != null && adDataList.size() > 0) {

            // Only the entry for the requested position id is used. Lists under other keys are
            // ignored.
            List<IRewardAd> iRewardAdDataList = adDataList.get(posId);

            if (iRewardAdDataList != null && iRewardAdDataList.size() > 0) {

                // Overwrites any earlier ad, with null when no entry is valid. The search removes
                // entries from this list as it goes.
                mRewardAd = getAdValidNativeData(iRewardAdDataList);
                if (mRewardAd == null) {
                    if (iAbsPlayRewardVideoListener != null) {
                        iAbsPlayRewardVideoListener
                                .onFail("HuaweiRewardAdView.downloadRewardVideo() -> 请求到的广告数据为空：mRewardAd == null");
                    }
                    return false;
                }

            } else {

                if (iAbsPlayRewardVideoListener != null) {
                    iAbsPlayRewardVideoListener
                            .onFail("HuaweiRewardAdView.downloadRewardVideo() -> 请求到的广告数据为空：iRewardAdDataList == null");
                }
                return false;
            }

        } else {
            if (iAbsPlayRewardVideoListener != null) {
                iAbsPlayRewardVideoListener.onFail("HuaweiRewardAdView.downloadRewardVideo() -> 请求到的广告数据为：ads == null");
            }
            return false;
        }
        return true;
    }


    /**
     * Dropping the reference makes isVideoCached false and makes both report helpers return empty
     * strings. mVideoHasCached and adLoader are left as they are.
     */
    public void release() {
        mRewardAd = null;
    }

    /**
     * Removes entries from the front of the list until one is non-null and valid, discarding each
     * skipped entry. For example, [invalid, null, A, B] returns A and leaves [B] in the list.
     * Recursion depth grows with the number of skipped entries. The method is synchronized on this
     * instance.
     */
    private synchronized IRewardAd getAdValidNativeData(List<IRewardAd> list) {
        if (list != null && list.size() > 0) {
            IRewardAd adDataTemp = list.remove(0);
            if (adDataTemp != null && adDataTemp.isValid()) {
                return adDataTemp;
            }
            return getAdValidNativeData(list);
        } else {
            return null;
        }
    }

    /**
     * 获取广告类型
     */
    private String getAdType() {
        // Empty string while no ad is stored. Otherwise the stored ad's creative type is mapped to
        // "1" or "2".
        if (mRewardAd == null) {
            return "";
        }

        return AdHuaweiReportUtils.getHuaweiAdType(mRewardAd.getCreativeType());
    }

    /**
     * 获取真实广告id
     */
    private String getRealAdId(){
        // The SDK unique id of the stored ad, or an empty string when none is stored.
        if(mRewardAd != null){
            return mRewardAd.getUniqueId();
        }
        return "";
    }
}
