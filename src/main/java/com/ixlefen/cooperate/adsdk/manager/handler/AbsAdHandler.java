/*
 * Routes each ad request of the SDK to a per-platform AbsAdManager and walks the configured
 * strategy chain when a platform is missing or fails. init stores the platform class list, and
 * getAbsAdManager lazily builds and caches one manager per platform by reflection. Each show or
 * request method turns a PositionsBean into an AdSelectStrategyBean, then recurses through
 * AdStrategyUtil.retrySelectStrategy until a manager succeeds, the chain stops being valid, or a
 * 5-second budget measured from the first attempt runs out. Failure text from every attempt is
 * appended to one StringBuilder that is passed through the recursion. Splash ads add a main-thread
 * Handler timeout whose pending listener sits in a shared static map, so the caller gets either
 * the show or the timeout failure, not both.
 */
package com.ixlefen.cooperate.adsdk.manager.handler;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tencent.mars.xlog.Log;
import com.ixlefen.cooperate.ad.api.AdApi;
import com.ixlefen.cooperate.adsdk.R;
import com.ixlefen.cooperate.adsdk.db.AdAppIdHandler;
import com.ixlefen.cooperate.adsdk.db.AdDBHandler;
import com.ixlefen.cooperate.adsdk.interf.IAdBaseErrorListener;
import com.ixlefen.cooperate.adsdk.interf.IAdDataLoadListener;
import com.ixlefen.cooperate.adsdk.interf.IAdShowListenter;
import com.ixlefen.cooperate.adsdk.interf.IAdViewGetListener;
import com.ixlefen.cooperate.adsdk.interf.IIntegralWallAdListener;
import com.ixlefen.cooperate.adsdk.interf.IInteractionadListener;
import com.ixlefen.cooperate.adsdk.interf.IRewardVideoDownloadListener;
import com.ixlefen.cooperate.adsdk.interf.abs.IAbsDataLoadListener;
import com.ixlefen.cooperate.adsdk.interf.abs.IAbsRewardVideoDownloadListener;
import com.ixlefen.cooperate.adsdk.interf.model.IAdSelectStrategyBean;
import com.ixlefen.cooperate.adsdk.manager.AbsAdManager;
import com.ixlefen.cooperate.adsdk.manager.interf.IAbsAdHandler;
import com.ixlefen.cooperate.adsdk.model.AdConfigDataResponse;
import com.ixlefen.cooperate.adsdk.model.AdInitParam;
import com.ixlefen.cooperate.adsdk.model.AdManagerClassBean;
import com.ixlefen.cooperate.adsdk.model.AdParamWrapper;
import com.ixlefen.cooperate.adsdk.model.AdRequestParam;
import com.ixlefen.cooperate.adsdk.model.AdSelectStrategyBean;
import com.ixlefen.cooperate.adsdk.model.AdShowReportWrapper;
import com.ixlefen.cooperate.adsdk.model.AdSizeWrapper;
import com.ixlefen.cooperate.adsdk.model.AdSplashAdWrapper;
import com.ixlefen.cooperate.adsdk.util.AdLogUtils;
import com.ixlefen.cooperate.adsdk.util.AdReportUtil;
import com.ixlefen.cooperate.adsdk.util.AdStrategyUtil;
import com.ixlefen.cooperate.adsdk.view.AdConstraintLayout;
import com.ixlefen.cooperate.adsdk.view.AdLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All state lives in static fields, so any instance would share the same managers, listeners and
 * Handler.
 */
public class AbsAdHandler implements IAbsAdHandler {
    public static volatile IAbsAdHandler INSTANCE = null;
    public static final String TAG = "AbsAdHandler";
    /**
     * All four budgets are 5000 ms and are measured from the first attempt, not per platform; for
     * splash the same value also sets the delay of the Handler timeout.
     */
    public static final int REWARD_VIDEO_AD_TIME_OUT = 5 * 1000;
    public static final int NATIVE_AD_TIME_OUT = 5 * 1000;
    public static final int INTERACTION_AD_TIME_OUT = 5 * 1000;
    public static final int SPLASH_AD_TIME_OUT = 5 * 1000;

    //广告库初始化的参数
    public static AdInitParam mAdInitParam;

    //SDK广告平台列表
    public static final List<AdManagerClassBean> mManagerClassList = new ArrayList<>();
    /**
     * Managers already created, keyed by platform id. Only getAbsAdManager fills it, and a failed
     * creation is not stored, so it is retried on the next lookup. The release methods iterate it
     * without holding the lock.
     */
    public static volatile SparseArray<AbsAdManager> mAdManagerArray = new SparseArray<>();
    /**
     * Splash listeners waiting for a timeout, keyed by the listener's hashCode. The same key is
     * used as the Handler message what, so removing both the entry and the message cancels the
     * timeout.
     */
    public static final Map<Integer, IAdBaseErrorListener> mOutTimeListenrCached = Collections.synchronizedMap(new HashMap<>());
    /**
     * Runs on the main thread. A message whose key is still cached delivers one onFail and removes
     * the entry, so each key fires at most once. Returning false lets Handler.handleMessage run
     * afterwards, which does nothing for a plain Handler.
     */
    public static final Handler mHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            Log.d(TAG, "handleMessage, msg.what = " + msg.what);
            IAdBaseErrorListener listener = mOutTimeListenrCached.remove(msg.what);
            Log.d(TAG, "handleMessage, remove = " + listener);
            if (listener != null) {
                Log.d(TAG, "回调开屏广告失败");
                // obj carries the accumulated failure text from sendErrorCallback; any other
                // payload falls back to an empty message.
                if (msg.obj instanceof String) {
                    listener.onFail((String) msg.obj);
                } else {
                    listener.onFail("");
                }
            }
            return false;
        }
    });

    /**
     * Double-checked lazy creation; the volatile field makes the built instance visible to other
     * threads once it is assigned.
     */
    public static IAbsAdHandler getInstance() {
        if (INSTANCE == null) {
            synchronized (AbsAdHandler.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AbsAdHandler();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Cancels a splash timeout: drops the cached listener so a late message finds nothing, and
     * removes any queued message with the same what.
     */
    private void removeErrorCallback(int key) {
        Log.d("AdApi_AdManager", "删除监听了，key = " + key);
        mOutTimeListenrCached.remove(key);
        if (mHandler == null) {
            return;
        }
        mHandler.removeMessages(key);
    }

    /**
     * Removes any queued message for the key first, so only the newest one survives. A delay of
     * 5000 arms the timeout, while 0 or less delivers on the next main-loop pass. Delivery still
     * needs the listener to be in the cache, so key -1 or an already cancelled key reaches no
     * caller.
     */
    private void sendErrorCallback(int key, String msg, long delayMillis) {
        if (mHandler == null) {
            return;
        }
        mHandler.removeMessages(key);
        Message msgCompat = mHandler.obtainMessage();
        msgCompat.what = key;
        msgCompat.obj = msg;
        if (delayMillis <= 0) {
            mHandler.sendMessage(msgCompat);
        } else {
            mHandler.sendMessageDelayed(msgCompat, delayMillis);
        }
    }

    /**
     * Returns -1 for a null listener, and -1 is never a cached key. A listener object reused for a
     * second request maps to the same key and replaces its entry, and sendErrorCallback then
     * replaces the earlier pending message.
     */
    private int setAdErrorCallback(IAdBaseErrorListener errorListener) {
        int key = -1;
        if (errorListener != null) {
            key = errorListener.hashCode();
            //缓存
            Log.d("AdApi_AdManager", "缓存开屏广告的回调： key = " + key);
            mOutTimeListenrCached.put(key, errorListener);
        }
        return key;
    }

    @Override
    public void init(List<AdManagerClassBean> managerList) {
        // A null list keeps the current platform list; otherwise its contents are replaced.
        // Managers already created stay cached either way.
        if (managerList != null) {
            mManagerClassList.clear();
            mManagerClassList.addAll(managerList);
        }
    }

    @Override
    public void initAllManager(Context app, AdInitParam initParam) {
        // Runs even when app is null.
        AdDBHandler.getInstance().checkDbUpdate();
        if (app == null) {
            return;
        }
        // Stored before managers are built because getAbsAdManager hands it to each new manager. A
        // manager created earlier keeps the value it got and is skipped below.
        mAdInitParam = initParam;
        for (AdManagerClassBean managerClassBean : mManagerClassList) {
            if (managerClassBean == null || mAdManagerArray.get(managerClassBean.getPlatForm()) != null) {
                continue;
            }
            // Called only to create and cache the manager; the result is ignored.
            getAbsAdManager(managerClassBean.getPlatForm());
        }
    }

    @Override
    public synchronized AbsAdManager getAbsAdManager(int platform) {
        AbsAdManager absAdManager = mAdManagerArray.get(platform);
        if (absAdManager == null) {
            AdManagerClassBean managerClassBean = getClassBeanByType(platform);
            if (managerClassBean == null) {
                return null;
            }
            // An app id from AdAppIdHandler takes precedence; the bean's own id is used only when
            // that is empty.
            String appId = AdAppIdHandler.getAppId(platform);
            if (TextUtils.isEmpty(appId)) {
                appId = managerClassBean.getAppId();
            }
            Class managerClass = managerClassBean.getManagerClass();
            if (managerClass != null && !TextUtils.isEmpty(appId)) {
                // A class that is not an AbsAdManager subtype creates nothing, and the method
                // returns the null it started with.
                if (AbsAdManager.class.isAssignableFrom(managerClass)) {
                    try {
                        absAdManager = (AbsAdManager) managerClass.getConstructor().newInstance();
                        // The init param is applied before init, using the static value set by
                        // initAllManager; it is still null if initAllManager has not run.
                        absAdManager.updateInitParam(mAdInitParam);
                        absAdManager.init(AdApi.withClient().getContext(), platform, appId);
                        mAdManagerArray.put(platform, absAdManager);
                    } catch (Exception e) {
                        AdLogUtils.logError("AbsAdHandler.getAbsAdManager() -> Exception:" + e.getLocalizedMessage());
                        return null;
                    }
                }
            } else {
                return null;
            }
        }
        return absAdManager;
    }

    /**
     * The first match by platform wins; later beans with the same platform are never used.
     */
    private AdManagerClassBean getClassBeanByType(int platform) {
        for (AdManagerClassBean adManagerClassBean : mManagerClassList) {
            if (adManagerClassBean != null && adManagerClassBean.getPlatForm() == platform) {
                return adManagerClassBean;
            }
        }
        return null;
    }

    @Override
    public void releaseSplashAd() {
        // Only managers already created are released. The array is not cleared, so they remain
        // cached for later requests.
        for (int i = 0; i < mAdManagerArray.size(); i++) {
            AbsAdManager adManager = mAdManagerArray.valueAt(i);
            if (adManager != null) {
                adManager.releaseSplashAd();
            }
        }
    }

    @Override
    public void releaseBannerAd(AdLayout adLayout) {
        // The layout is emptied before the per-platform release, even when no manager exists.
        if (adLayout != null) {
            adLayout.removeAllViews();
        }
        if (mAdManagerArray == null) {
            return;
        }
        for (int i = 0; i < mAdManagerArray.size(); i++) {
            AbsAdManager adManager = mAdManagerArray.valueAt(i);
            if (adManager != null) {
                adManager.releaseBannerAd();
            }
        }
    }

    @Override
    public void releaseNativeAd() {
        if (mAdManagerArray == null) {
            return;
        }
        for (int i = 0; i < mAdManagerArray.size(); i++) {
            AbsAdManager adManager = mAdManagerArray.valueAt(i);
            if (adManager != null) {
                adManager.releaseNativeAd();
            }
        }
    }

    @Override
    public void releaseIntegralWallAd() {
        if (mAdManagerArray == null) {
            return;
        }
        for (int i = 0; i < mAdManagerArray.size(); i++) {
            AbsAdManager adManager = mAdManagerArray.valueAt(i);
            if (adManager != null) {
                adManager.releaseIntegralWallAd();
            }
        }
    }

    @Override
    public void releaseVideoFile(long data) {
        if (mAdManagerArray == null) {
            return;
        }
        for (int i = 0; i < mAdManagerArray.size(); i++) {
            AbsAdManager adManager = mAdManagerArray.valueAt(i);
            if (adManager != null) {
                // The value is passed unchanged to every created manager.
                adManager.releaseVideoFile(data);
            }
        }
    }

    @Override
    public void showSplashAd(AdConfigDataResponse.PositionsBean positionsBean, AdRequestParam adRequestParam, final AdSplashAdWrapper adSplashAdWrapper, final IAdShowListenter listenter) {
        AdSelectStrategyBean selectStrategyBean = (AdSelectStrategyBean) AdStrategyUtil.convertToAdStrategySelectBean(positionsBean);
        AdLogUtils.logPriority("AbsAdHandler.showSplashAd() -> 开屏广告配置", selectStrategyBean);
        // With a null listener the key is -1, so neither the timeout nor later failures reach
        // anyone.
        int errorKey = setAdErrorCallback(listenter);
        // The timeout is armed before the first attempt so that it covers the whole strategy
        // chain. The start time is taken just after this, so the retry budget and the Handler
        // delay end at nearly the same moment.
        sendErrorCallback(errorKey, "AbsAdHandler.showSplashAd() -> 请求开屏广告超时", SPLASH_AD_TIME_OUT);
        absShowSplashAd(new StringBuilder(), errorKey, System.currentTimeMillis(), selectStrategyBean, adSplashAdWrapper, listenter);
    }

    @Override
    public void requestAdShowData(Context context, AdConfigDataResponse.PositionsBean positionsBean, AdRequestParam adRequestParam, AdSizeWrapper adSizeWrapper, IAdDataLoadListener loadListener) {
        AdSelectStrategyBean selectStrategyBean = (AdSelectStrategyBean) AdStrategyUtil.convertToAdStrategySelectBean(positionsBean);
        AdLogUtils.logPriority("AbsAdHandler.requestAdShowData() -> 没有自投广告，当前商业广告配置", selectStrategyBean);
        if (selectStrategyBean != null) {
            // The size wrapper is attached to the strategy bean before the param wrapper is built
            // from it.
            selectStrategyBean.setAdSizeWrapper(adSizeWrapper);
        }
        // adRequestParam goes into the wrapper, and absAdRequestShowData rejects a wrapper that
        // lacks it.
        absAdRequestShowData(context, new StringBuilder(), System.currentTimeMillis(), (AdParamWrapper) AdStrategyUtil.getParamWrapper(selectStrategyBean, adRequestParam, 2), loadListener);
    }

    @Override
    public void requestBannerAdShowData(Context context, AdConfigDataResponse.PositionsBean positionsBean, AdRequestParam adRequestParam, AdSizeWrapper adSizeWrapper, IAdDataLoadListener loadListener) {
        // Same steps as requestAdShowData, but routed through the banner loop, which does not
        // check the per-strategy quota.
        IAdSelectStrategyBean selectStrategyBean = AdStrategyUtil.convertToAdStrategySelectBean(positionsBean);
        AdLogUtils.logPriority("AbsAdHandler.requestBannerAdShowData() -> 没有自投广告，当前商业广告配置", (AdSelectStrategyBean) selectStrategyBean);
        if (selectStrategyBean != null) {
            selectStrategyBean.setAdSizeWrapper(adSizeWrapper);
        }
        absBannerAdRequestShowData(context, new StringBuilder(), System.currentTimeMillis(), (AdParamWrapper) AdStrategyUtil.getParamWrapper(selectStrategyBean, adRequestParam, 2), loadListener);
    }

    @Override
    public void addAdViewToContainer(AdLayout container, AdParamWrapper adParamWrapper, IAdShowListenter iAdShowListenter, boolean isOnlyPreLoad) {
        // Uses the strategy already chosen in the wrapper, such as the one handed to onLoadSuccess
        // by the request methods. An invalid strategy fails at once with report code 1002.
        AdSelectStrategyBean adSelectStrategyBean = (AdSelectStrategyBean) adParamWrapper.getAdSelectStrategyBean();
        if (!AdStrategyUtil.isAdSelectStrategyValid(adSelectStrategyBean)) {
            final String strInfo = "AbsAdHandler.addAdViewToContainer() -> 没有可用的策略";
            AdLogUtils.logError(strInfo);
            AdReportUtil.doADFailReportErrorInfo(1002, "没有可用的策略");
            if (iAdShowListenter != null) {
                iAdShowListenter.onFail(strInfo);
            }
            return;
        }
        // There is no retry here. A missing manager fails, and report code 1003 is sent only when
        // a listener is given.
        AbsAdManager absAdManager = getAbsAdManager(adSelectStrategyBean.getSelectedStrategy().getPlatform());
        if (absAdManager == null) {
            final String strInfo = "AbsAdHandler.addAdViewToContainer() -> absAdManager == null";
            AdLogUtils.logError(strInfo);
            if (iAdShowListenter != null) {
                AdReportUtil.doADFailReportErrorInfo(1003, "absAdManager == null");
                iAdShowListenter.onFail(strInfo);
            }
            return;
        }
        // The label is used only in log and failure text; isOnlyPreLoad itself is passed on to the
        // manager.
        final String showOrCache = isOnlyPreLoad ? "缓存" : "展示";
        AdLogUtils.logStrategy("AbsAdHandler.addAdViewToContainer() -> " + showOrCache + "商业广告 —> start", adSelectStrategyBean);

        try {
            // The listener may be called after this method returns; container is captured and
            // changed inside it.
            absAdManager.getClickAdViewShow(container.getContext(), adParamWrapper, new IAdViewGetListener() {
                @Override
                public void onSuccess(View adView) {
                    if (adView == null) {
                        final String strInfo = "AbsAdHandler.addAdViewToContainer() -> " + showOrCache + "广告失败：view == null";
                        AdLogUtils.logError(strInfo);
                        if (iAdShowListenter != null) {
                            iAdShowListenter.onFail(strInfo);
                        }
                        return;
                    }

                    AdLogUtils.logStrategy("AbsAdHandler.addAdViewToContainer() -> " + showOrCache + "商业广告 —> success", adSelectStrategyBean);
                    try {
                        // A view kept from an earlier show may still sit in another parent, and
                        // addView throws for a view that already has one. So that parent is
                        // emptied first, which also removes its other children.
                        ViewGroup oldParent = (ViewGroup) adView.getParent();
                        if (oldParent != null) {
                            oldParent.removeAllViews();
                        }
                    } catch (Exception e) {
                        Log.printErrStackTrace(e, null, null);
                    }
                    container.removeAllViews();
                    container.addView(adView);

                    //设置触发的view容器
                    try {
                        // Hands the view with this id inside the ad view to the container, or null
                        // if it is missing. An exception such as a failed cast is logged and the
                        // show continues.
                        AdConstraintLayout adContainerLayout = adView.findViewById(R.id.external_ad_sdk_item_container);
                        container.setmIAdContainerLayout(adContainerLayout);
                    } catch (Exception e) {
                        Log.printErrStackTrace(e, null, null);
                    }
                    container.setVisibility(View.VISIBLE);

                    //根据广告样式，对容器进行部分设置
                    if (container.getAdContainer() != null && container.getAdContainer().getAdStyleType() == 1) {
                        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        linearLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                        container.setLayoutParams(linearLayoutParams);
                    }
                    // onShow is reported only after the view is attached and visible.
                    if (iAdShowListenter != null) {
                        iAdShowListenter.onShow();
                    }
                }

                @Override
                public void onFail(String msg) {
                    AdLogUtils.logError(msg);
                    if (iAdShowListenter != null) {
                        iAdShowListenter.onFail(msg);
                    }

                }
            }, iAdShowListenter, isOnlyPreLoad);
        } catch (Throwable e) {
            Log.printErrStackTrace("AdApi_AdManager", e, "", null);
            if (iAdShowListenter != null) {
                iAdShowListenter.onFail("AbsAdHandler.addAdViewToContainer() -> " + showOrCache + "广告失败：" + e.getLocalizedMessage());
            }
        }
    }

    @Override
    public void reportAdShowData(AdShowReportWrapper reportWrapper) {
        // Reports only for a valid strategy whose platform has a manager; otherwise nothing
        // happens and the caller gets no signal.
        if (AdStrategyUtil.isAdSelectStrategyValid(reportWrapper.getAdSelectStrategyBean())) {
            AdLogUtils.logStrategy("展示View广告 -> success", (AdSelectStrategyBean) reportWrapper.getAdSelectStrategyBean());
            AbsAdManager manager = getAbsAdManager(reportWrapper.getAdSelectStrategyBean().getSelectedStrategy().getPlatform());
            if (manager != null) {
                manager.reportAdShowData(reportWrapper);
            }
        }
    }

    /**
     * Recursive load loop. Each call either hands the wrapper's current strategy to its platform
     * manager, or advances the wrapper to the next strategy and calls itself. Example: start at
     * t=0, platform A fails at 1200 ms, so the next strategy is tried; it fails at 5300 ms, 5300 >
     * 5000, and the listener gets every collected message joined by newlines.
     */
    private void absAdRequestShowData(Context context, StringBuilder requestResultSb, long startTimeMillis, AdParamWrapper adParamWrapper, IAdDataLoadListener loadListener) {
        // One builder is shared by all recursive calls and collects every failure reason.
        if (requestResultSb == null) {
            throw new RuntimeException("AbsAdHandler.absAdRequestShowData() -> errStrBuilder==null");
        } else if (adParamWrapper != null && adParamWrapper.getAdRequestParam() != null && AdStrategyUtil.isAdSelectStrategyValid(adParamWrapper.getAdSelectStrategyBean())) {
            AdSelectStrategyBean adSelectStrategyBean = (AdSelectStrategyBean) adParamWrapper.getAdSelectStrategyBean();
            AdConfigDataResponse.PositionsBean.StrategiesBean selectStrategyBean = (AdConfigDataResponse.PositionsBean.StrategiesBean) adSelectStrategyBean.getSelectedStrategy();
            // A strategy whose quota is used up is skipped without calling its manager and without
            // checking the time budget.
            if (selectStrategyBean.quantityDepleted()) {
                //请求次数用完，请求下一条策略
                AdSelectStrategyBean nextStrategyBean = (AdSelectStrategyBean) AdStrategyUtil.retrySelectStrategy(adSelectStrategyBean);
                adParamWrapper.setAdSelectStrategyBean(nextStrategyBean);
                AdLogUtils.logStrategy("AbsAdHandler.absAdRequestShowData() ->  请求次数已用完，请求下一条策略", nextStrategyBean);
                absAdRequestShowData(context, requestResultSb, startTimeMillis, adParamWrapper, loadListener);
                return;
            }
            // With no manager, the platform id is recorded and the next strategy is tried at once,
            // again without checking elapsed time.
            final AbsAdManager absAdManager = getAbsAdManager(adSelectStrategyBean.getSelectedStrategy().getPlatform());
            if (absAdManager == null) {
                requestResultSb.append("\n");
                requestResultSb.append("platform = ");
                requestResultSb.append(adSelectStrategyBean.getSelectedStrategy().getPlatform());
                adParamWrapper.setAdSelectStrategyBean((AdSelectStrategyBean) AdStrategyUtil.retrySelectStrategy(adSelectStrategyBean));
                absAdRequestShowData(context, requestResultSb, startTimeMillis, adParamWrapper, loadListener);
                return;
            }

            AdLogUtils.logStrategy("AbsAdHandler.absAdRequestShowData() " + "-> start", adSelectStrategyBean);
            // The callbacks may arrive later. They capture adParamWrapper, whose selected strategy
            // at that point is the one that succeeded or failed.
            absAdManager.requestAdShowData(context, adParamWrapper, new IAbsDataLoadListener() {
                public void onLoadSuccess(IAdSelectStrategyBean bean) {
                    AdLogUtils.logStrategy("AbsAdHandler.absAdRequestShowData() " + "-> success", (AdSelectStrategyBean) bean);
                    if (loadListener != null) {
                        // On success the wrapper, holding the winning strategy, is handed back
                        // rather than the bean.
                        loadListener.onLoadSuccess(adParamWrapper);
                    }
                }

                public void onFail(String strInfo) {
                    AdLogUtils.logError(strInfo);
                    requestResultSb.append("\n").append(strInfo);
                    // Within the budget the next strategy is tried; after it, the accumulated text
                    // is reported once.
                    if (System.currentTimeMillis() - startTimeMillis <= NATIVE_AD_TIME_OUT) {
                        adParamWrapper.setAdSelectStrategyBean((AdSelectStrategyBean) AdStrategyUtil.retrySelectStrategy(adSelectStrategyBean));
                        absAdRequestShowData(context, requestResultSb, startTimeMillis, adParamWrapper, loadListener);
                    } else {
                        if (loadListener != null) {
                            loadListener.onFail(requestResultSb.toString());
                        }
                    }
                }
            });
            // The quota is charged after the manager call returns. If the manager called back
            // synchronously, any retries have already run by then.
            selectStrategyBean.quantityUsed();
        } else {
            // With a null listener, invalid input is dropped silently.
            if (loadListener != null) {
                requestResultSb.append("\n");
                requestResultSb.append("AbsAdHandler.absAdRequestShowData() -> 请求参数异常");
                loadListener.onFail(requestResultSb.toString());
            }
        }
    }

    /**
     * Banner variant of absAdRequestShowData, with the same recursion, missing-manager skip and
     * 5000 ms budget. It has no quota check and no quantityUsed call, and its messages reuse the
     * absAdRequestShowData prefix.
     */
    private void absBannerAdRequestShowData(Context context, StringBuilder requestResultSb, long startTimeMillis, AdParamWrapper adParamWrapper, IAdDataLoadListener loadListener) {
        if (requestResultSb == null) {
            throw new RuntimeException("AbsAdHandler.absAdRequestShowData() -> errStrBuilder==null");
        } else if (adParamWrapper != null && adParamWrapper.getAdRequestParam() != null && AdStrategyUtil.isAdSelectStrategyValid(adParamWrapper.getAdSelectStrategyBean())) {
            AdSelectStrategyBean adSelectStrategyBean = (AdSelectStrategyBean) adParamWrapper.getAdSelectStrategyBean();
            final AbsAdManager absAdManager = getAbsAdManager(adSelectStrategyBean.getSelectedStrategy().getPlatform());
            if (absAdManager == null) {
                requestResultSb.append("\n");
                requestResultSb.append("platform = ");
                requestResultSb.append(adSelectStrategyBean.getSelectedStrategy().getPlatform());
                adParamWrapper.setAdSelectStrategyBean((AdSelectStrategyBean) AdStrategyUtil.retrySelectStrategy(adSelectStrategyBean));
                absBannerAdRequestShowData(context, requestResultSb, startTimeMillis, adParamWrapper, loadListener);
                return;
            }

            AdLogUtils.logStrategy("AbsAdHandler.absAdRequestShowData() -> start", adSelectStrategyBean);
            absAdManager.requestAdShowData(context, adParamWrapper, new IAbsDataLoadListener() {
                public void onLoadSuccess(IAdSelectStrategyBean bean) {
                    AdLogUtils.logStrategy("AbsAdHandler.absAdRequestShowData() -> success", (AdSelectStrategyBean) bean);
                    if (loadListener != null) {
                        loadListener.onLoadSuccess(adParamWrapper);
                    }
                }

                public void onFail(String strInfo) {
                    AdLogUtils.logError(strInfo);
                    requestResultSb.append("\n").append(strInfo);
                    // 5000 here is the same value as NATIVE_AD_TIME_OUT.
                    if (System.currentTimeMillis() - startTimeMillis <= 5000) {
                        adParamWrapper.setAdSelectStrategyBean((AdSelectStrategyBean) AdStrategyUtil.retrySelectStrategy(adSelectStrategyBean));
                        absBannerAdRequestShowData(context, requestResultSb, startTimeMillis, adParamWrapper, loadListener);
                    } else {
                        if (loadListener != null) {
                            loadListener.onFail(requestResultSb.toString());
                        }
                    }
                }
            });
        } else {
            if (loadListener != null) {
                requestResultSb.append("\n");
                requestResultSb.append("AbsAdHandler.absAdRequestShowData() -> 请求参数异常");
                loadListener.onFail(requestResultSb.toString());
            }
        }
    }

    /**
     * Splash loop. Unlike the load loops, it never calls the caller's onFail directly. Every
     * terminal failure goes through sendErrorCallback, so it reaches the listener only while the
     * timeout entry is still cached.
     */
    private void absShowSplashAd(final StringBuilder showResultSb, final int errorKey, final long startTimeMillis, AdSelectStrategyBean selectStrategyBean, final AdSplashAdWrapper adSplashAdWrapper, final IAdShowListenter iAdShowListenter) {
        if (showResultSb == null) {
            throw new RuntimeException("AbsAdHandler.absShowSplashAd() -> errStrBuilder==null");
        } else if (adSplashAdWrapper != null && AdStrategyUtil.isAdSelectStrategyValid(selectStrategyBean)) {
            final int platForm = selectStrategyBean.getSelectedStrategy().getPlatform();
            // Effectively final copy for the callbacks, needed because selectStrategyBean is
            // reassigned in the missing-manager branch.
            final AdSelectStrategyBean currentStrategyBean = selectStrategyBean;
            AbsAdManager absAdManager = getAbsAdManager(platForm);
            if (absAdManager == null) {
                showResultSb.append("\n");
                showResultSb.append("platform = ");
                showResultSb.append(platForm);
                showResultSb.append(" adManager is null");
                // There is no time check here; a missing manager moves straight to the next
                // strategy.
                selectStrategyBean = (AdSelectStrategyBean) AdStrategyUtil.retrySelectStrategy(selectStrategyBean);
                absShowSplashAd(showResultSb, errorKey, startTimeMillis, selectStrategyBean, adSplashAdWrapper, iAdShowListenter);
                return;
            }

            AdLogUtils.logStrategy("请求开屏广告 —> start， " + absAdManager.getClass().getName(), selectStrategyBean);
            absAdManager.showSplashViewAd(selectStrategyBean, adSplashAdWrapper, new IAdShowListenter() {
                public void onShow() {
                    AdLogUtils.logStrategy("AbsAdHandler.absShowSplashAd() -> 开屏广告show" + absAdManager.getClass().getName(), currentStrategyBean);
                    // Cancels both the cached listener and the pending timeout, so a success is
                    // never followed by a timeout failure. If the timeout has already fired, the
                    // show is not relayed.
                    IAdBaseErrorListener pendingListener = mOutTimeListenrCached.remove(errorKey);
                    removeErrorCallback(errorKey);
                    // Example: request at t=0 with the timeout message due at about 5000 ms. If
                    // the manager shows at 4000 ms, the entry is still cached, so the timeout is
                    // cancelled and onShow is relayed. If it shows at 6000 ms, the timeout has
                    // already removed the entry and delivered onFail, so this show is dropped.
                    if (iAdShowListenter != null && pendingListener != null) {
                        iAdShowListenter.onShow();
                    }
                }

                public void onClick(int viewType) {
                    AdLogUtils.logStrategy("AbsAdHandler.absShowSplashAd() -> 开屏广告click", currentStrategyBean);
                    // Clicks, like completion below, are forwarded without checking the timeout
                    // state.
                    if (iAdShowListenter != null) {
                        iAdShowListenter.onClick(viewType);
                    }
                }

                public void onComplete() {
                    AdLogUtils.logStrategy("AbsAdHandler.absShowSplashAd() -> 开屏广告complete", currentStrategyBean);
                    if (iAdShowListenter != null) {
                        iAdShowListenter.onComplete();
                    }
                }

                public void onFail(String strInfo) {
                    AdLogUtils.logError(strInfo);
                    showResultSb.append("\n").append(strInfo);
                    long subMillis = System.currentTimeMillis() - startTimeMillis;
                    // Within the budget the next strategy is tried with the same key and start
                    // time, so the single armed timeout keeps covering the chain.
                    if (subMillis <= SPLASH_AD_TIME_OUT) {
                        AdSelectStrategyBean nextStrategyBean = (AdSelectStrategyBean) AdStrategyUtil.retrySelectStrategy(currentStrategyBean);
                        AdLogUtils.logStrategy("AbsAdHandler.absShowSplashAd() ->  请求失败，请求下一条策略", nextStrategyBean);
                        absShowSplashAd(showResultSb, errorKey, startTimeMillis, nextStrategyBean, adSplashAdWrapper, iAdShowListenter);
                        return;
                    }
                    showResultSb.append("\n").append("AbsAdHandler.absShowSplashAd() -> 请求开屏广告超时了");
                    // Delay 0 replaces the pending timeout message with an immediate one carrying
                    // the collected text. It is ignored if the entry was already consumed.
                    sendErrorCallback(errorKey, showResultSb.toString(), 0L);
                }
            });
        } else {
            // Also reached when the chain runs out after retries.
            showResultSb.append("\n");
            showResultSb.append("AbsAdHandler.absShowSplashAd() -> 没有可用的策略");
            sendErrorCallback(errorKey, showResultSb.toString(), 0);
        }
    }

    @Override
    public void downloadRewardVideo(final Context activity, AdConfigDataResponse.PositionsBean selectStrategyBean, final AdRequestParam adParam, final IRewardVideoDownloadListener iAdVideoDownloadListener) {
        // No timeout Handler is used here; only the elapsed-time check in absDownloadVideo bounds
        // the retries.
        AdSelectStrategyBean adSelectStrategyBean = (AdSelectStrategyBean) AdStrategyUtil.convertToAdStrategySelectBean(selectStrategyBean);
        AdLogUtils.logPriority("AbsAdHandler.downloadRewardVideo() -> 下载激励视频广告配置", adSelectStrategyBean);
        absDownloadVideo(activity, new StringBuilder(), adParam, adSelectStrategyBean, System.currentTimeMillis(), iAdVideoDownloadListener);
    }

    private void absDownloadVideo(final Context activity, final StringBuilder sb, final AdRequestParam adParam, AdSelectStrategyBean adSelectStrategyBean, final long startTime, final IRewardVideoDownloadListener iAdVideoDownloadListener) {
        if (sb == null) {
            throw new RuntimeException("AbsAdHandler.absDownloadVideo() -> errStrBuilder==null");
        } else if (adParam == null || !AdStrategyUtil.isAdSelectStrategyValid(adSelectStrategyBean)) {
            if (iAdVideoDownloadListener != null) {
                sb.append("\n");
                sb.append("AbsAdHandler.downloadRewardVideo() -> 请求参数异常||没有可用的策略");
                iAdVideoDownloadListener.onFail(sb.toString());
            }
        } else {
            final AdSelectStrategyBean selectStrategyBean = adSelectStrategyBean;
            AbsAdManager absAdManager = getAbsAdManager(adSelectStrategyBean.getSelectedStrategy().getPlatform());
            if (absAdManager == null) {
                sb.append("\n");
                sb.append("platform = ");
                sb.append(selectStrategyBean.getSelectedStrategy().getPlatform());
                sb.append(",adManager is null");
                // A missing manager skips to the next strategy without a time check.
                absDownloadVideo(activity, sb, adParam, (AdSelectStrategyBean) AdStrategyUtil.retrySelectStrategy(selectStrategyBean), startTime, iAdVideoDownloadListener);
                return;
            }

            AdLogUtils.logStrategy("AbsAdHandler.downloadRewardVideo() —> start", selectStrategyBean);
            absAdManager.downloadRewardVideo(activity, adParam, selectStrategyBean, new IAbsRewardVideoDownloadListener() {
                public void onSuccess() {
                    AdLogUtils.logStrategy("AbsAdHandler.downloadRewardVideo() -> success", selectStrategyBean);
                    if (iAdVideoDownloadListener != null) {
                        iAdVideoDownloadListener.onSuccess();
                    }
                }

                public void onFail(String strInfo) {
                    AdLogUtils.logError(strInfo);
                    sb.append("\n").append(strInfo);
                    // After the budget only this last failure message is passed on, while the
                    // other failure path passes the whole builder.
                    if (System.currentTimeMillis() - startTime <= REWARD_VIDEO_AD_TIME_OUT) {
                        absDownloadVideo(activity, sb, adParam, (AdSelectStrategyBean) AdStrategyUtil.retrySelectStrategy(selectStrategyBean), startTime, iAdVideoDownloadListener);
                    } else if (iAdVideoDownloadListener != null) {
                        iAdVideoDownloadListener.onFail(strInfo);
                    }
                }
            });
        }
    }

    @Override
    public void getIntegralWallAd(Context context, AdConfigDataResponse.PositionsBean positionsBean, IIntegralWallAdListener integralWallAdListener) {
        // Only the first selected strategy is used; there is no retry to other platforms.
        AdSelectStrategyBean adSelectStrategyBean = (AdSelectStrategyBean) AdStrategyUtil.convertToAdStrategySelectBean(positionsBean);
        if (!AdStrategyUtil.isAdSelectStrategyValid(adSelectStrategyBean)) {
            final String errorLog = "AbsAdHandler.getIntegralWallAd() -> 没有可使用的策略";
            AdLogUtils.logError(errorLog);
            if (integralWallAdListener != null) {
                integralWallAdListener.onFail(errorLog);
            }
            return;
        }

        AdLogUtils.logPriority("AbsAdHandler.getIntegralWallAd() -> 积分墙广告配置", adSelectStrategyBean);
        int platForm = adSelectStrategyBean.getSelectedStrategy().getPlatform();
        AbsAdManager absAdManager = getAbsAdManager(platForm);
        if (absAdManager == null) {
            final String errorLog = "AbsAdHandler.getIntegralWallAd() -> platform = " + platForm + ", absAdManager == null";
            AdLogUtils.logError(errorLog);
            if (integralWallAdListener != null) {
                integralWallAdListener.onFail(errorLog);
            }
            return;
        }

        // The caller's listener goes straight to the manager, so success and failure reach it
        // unwrapped.
        absAdManager.getIntegralWallAd(context, adSelectStrategyBean, integralWallAdListener);
    }

    @Override
    public void showInteractionAd(Context context, AdConfigDataResponse.PositionsBean positionsBean, String scenes, IInteractionadListener interactionAdListener) {
        AdSelectStrategyBean adSelectStrategyBean = (AdSelectStrategyBean) AdStrategyUtil.convertToAdStrategySelectBean(positionsBean);
        AdLogUtils.logPriority("AbsAdHandler.showInteractionAd() -> 弹窗广告配置", adSelectStrategyBean);
        // The start time taken once here bounds all retries of the loop.
        absShowInteractionAd(context, new StringBuilder(), System.currentTimeMillis(), scenes, adSelectStrategyBean, interactionAdListener);

    }

    /**
     * Same shape as the reward-video loop. A null context or an invalid chain fails with the
     * collected text, a missing manager skips to the next strategy, and a manager failure retries
     * only within INTERACTION_AD_TIME_OUT.
     */
    private void absShowInteractionAd(final Context activity, final StringBuilder sb, final long startTime, final String scenes, AdSelectStrategyBean adSelectStrategyBean, final IInteractionadListener iInteractionadListener) {
        if (sb == null) {
            throw new RuntimeException("AbsAdHandler.absShowInteractionAd() -> errStrBuilder==null");
        } else if (activity == null || !AdStrategyUtil.isAdSelectStrategyValid(adSelectStrategyBean)) {
            if (iInteractionadListener != null) {
                sb.append("\n");
                sb.append("AbsAdHandler.absShowInteractionAd() -> activity==null||没有可用的策略");
                iInteractionadListener.onFail(sb.toString());
            }

        } else {
            AdLogUtils.logStrategy("请求弹窗广告 —> start", adSelectStrategyBean);
            final AdSelectStrategyBean selectStrategyBean = adSelectStrategyBean;
            AbsAdManager absAdManager = getAbsAdManager(adSelectStrategyBean.getSelectedStrategy().getPlatform());
            if (absAdManager == null) {
                sb.append("\n");
                sb.append("platform = ");
                sb.append(adSelectStrategyBean.getSelectedStrategy().getPlatform());
                sb.append(" adManager is null");
                absShowInteractionAd(activity, sb, startTime, scenes, (AdSelectStrategyBean) AdStrategyUtil.retrySelectStrategy(adSelectStrategyBean), iInteractionadListener);
                return;
            }

            // The local adSelectStrategyBean passed here is the same object as the
            // selectStrategyBean captured by the callback.
            absAdManager.showInteractionAd(activity, scenes, adSelectStrategyBean, new IInteractionadListener() {
                public void onCallBack(int type) {
                    // Types 1, 2 and 3 are logged and relayed with the same value; any other type
                    // is dropped without logging.
                    switch (type) {
                        case 1:
                            AdLogUtils.logStrategy("AbsAdHandler.absShowInteractionAd() —> show", selectStrategyBean);
                            if (iInteractionadListener != null) {
                                iInteractionadListener.onCallBack(1);
                            }
                            break;
                        case 2:
                            AdLogUtils.logStrategy("AbsAdHandler.absShowInteractionAd() -> click", selectStrategyBean);
                            if (iInteractionadListener != null) {
                                iInteractionadListener.onCallBack(2);
                            }
                            break;
                        case 3:
                            AdLogUtils.logStrategy("AbsAdHandler.absShowInteractionAd() -> dismiss", selectStrategyBean);
                            if (iInteractionadListener != null) {
                                iInteractionadListener.onCallBack(3);
                            }
                            break;
                    }
                }

                public void onFail(String strInfo) {
                    AdLogUtils.logError(strInfo);
                    sb.append("\n").append(strInfo);
                    // Retries continue only while the time since the first attempt is within
                    // INTERACTION_AD_TIME_OUT; after that, the caller gets the whole collected
                    // text.
                    if (System.currentTimeMillis() - startTime <= INTERACTION_AD_TIME_OUT) {
                        absShowInteractionAd(activity, sb, startTime, scenes, (AdSelectStrategyBean) AdStrategyUtil.retrySelectStrategy(selectStrategyBean), iInteractionadListener);
                    } else if (iInteractionadListener != null) {
                        iInteractionadListener.onFail(sb.toString());
                    }
                }
            });
        }

    }
}
