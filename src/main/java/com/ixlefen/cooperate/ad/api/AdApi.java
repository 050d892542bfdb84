/*
 * Single access point between the host app and the ad plugin. Until the plugin installs real
 * implementations, the manager and download proxy are null objects: their calls do nothing, return
 * null, 0 or false, or report failure to the given listener. onLoadSuccess records the plugin and
 * its context, then loads an init runner by name through the plugin's class loader, runs it and
 * notifies any registered callback. isLoading stays true until the first success or failure.
 * toAdContext wraps caller contexts so that plugin resources are used while the caller's own
 * context stays reachable.
 */
package com.ixlefen.cooperate.ad.api;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import app.net.http.HttpDebugConfig;

import com.qq.reader.core.BaseApplication;
import com.qq.reader.shadow.host_lib.IPlugin;
import com.tencent.mars.xlog.Log;
import com.ixlefen.cooperate.adsdk.interf.AdApiInitRunner;
import com.ixlefen.cooperate.adsdk.interf.AdvOnDownloadStatusChangedListener;
import com.ixlefen.cooperate.adsdk.interf.IAbsAdManager;
import com.ixlefen.cooperate.adsdk.interf.IAdBusinessConfig;
import com.ixlefen.cooperate.adsdk.interf.IAdConfigListener;
import com.ixlefen.cooperate.adsdk.interf.IAdDataBaseListener;
import com.ixlefen.cooperate.adsdk.interf.IAdDataLoadListener;
import com.ixlefen.cooperate.adsdk.interf.IAdHadPullConfigListener;
import com.ixlefen.cooperate.adsdk.interf.IAdManager;
import com.ixlefen.cooperate.adsdk.interf.IAdRequestConfigCallback;
import com.ixlefen.cooperate.adsdk.interf.IAdShowListenter;
import com.ixlefen.cooperate.adsdk.interf.IAdvAppDownloadButtonStyle;
import com.ixlefen.cooperate.adsdk.interf.IAdvAppDownloadListener;
import com.ixlefen.cooperate.adsdk.interf.IIntegralWallAdListener;
import com.ixlefen.cooperate.adsdk.interf.IInteractionadListener;
import com.ixlefen.cooperate.adsdk.interf.IRewardVideoDownloadListener;
import com.ixlefen.cooperate.adsdk.interf.IRewardVideoShowListener;
import com.ixlefen.cooperate.adsdk.interf.IZtAdReaderBackgroudListener;
import com.ixlefen.cooperate.adsdk.interf.appdownload.IAdAppDownloadProxy;
import com.ixlefen.cooperate.adsdk.interf.layoutfactory.IAdvHolderFactoryManager;
import com.ixlefen.cooperate.adsdk.interf.model.AdvAppStatus;
import com.ixlefen.cooperate.adsdk.interf.model.IAdConfigDataResponse;
import com.ixlefen.cooperate.adsdk.interf.model.IAdParamWrapper;
import com.ixlefen.cooperate.adsdk.interf.model.IAdShowReportWrapper;
import com.ixlefen.cooperate.adsdk.interf.model.IAdSizeWrapper;
import com.ixlefen.cooperate.adsdk.interf.model.IAdvBean;
import com.ixlefen.cooperate.adsdk.interf.view.IAdLayout;
import com.ixlefen.cooperate.adsdk.model.AdInitParam;
import com.ixlefen.cooperate.adsdk.model.AdRequestParam;
import com.ixlefen.cooperate.adsdk.model.AdSplashAdWrapper;

/**
 * 对interface的统一
 */
public class AdApi {

    /**
     * Prefix used by withTag, so withTag("Splash") returns "AdApi-Splash".
     */
    public static final String TAG = "AdApi";
    /**
     * Volatile so the double-checked locking in withClient publishes a fully built instance.
     */
    public volatile static AdApi client = null;
    public static final String AD_APPID_HUAWEI_TEST_ENV = "10420416";
    public static final String AD_APPID_HUAWEI_RELEASE_ENV = "10420416";

    /**
     * A null object, so calls made before setAdManager get failure or "not configured" answers
     * instead of a NullPointerException.
     */
    public IAdManager adManager = new NullIAdManager();
    public IAdAppDownloadProxy appDownloadProxy = new NullIAdAppDownloadProxy();

    /**
     * Stays null until setAdSupport is called; getAdSupport does not fall back to anything.
     */
    public AdSupport mAdSupport;
    /**
     * Set only by onLoadSuccess; until then getContext falls back to the application instance.
     */
    public Context mContext;
    public InitConfigCallback mInitConfigCallback;
    public IPlugin mPlugin = null;
    /**
     * Cleared by onLoadFail, and by onLoadSuccess once the runner and callback complete without
     * throwing.
     */
    public boolean mIsLoading = true; //插件是否加载中
    public long mLoadingStartTime = -1L;

    public static AdApi withClient() {
        if (client == null) {
            synchronized (AdApi.class) {
                if (client == null) {
                    client = new AdApi();
                }
            }
        }
        return client;
    }

    public static String withTag(String tag) {
        return String.format("%s-%s", TAG, tag);
    }

    /**
     * Picks the app id by environment, with the dev check made on every call.
     */
    public static String getAppId() {
        if (HttpDebugConfig.isDevEnv()) {
            return AD_APPID_HUAWEI_TEST_ENV;

        }
        return AD_APPID_HUAWEI_RELEASE_ENV;
    }

    public IAdManager getAdManager() {
        return adManager;
    }

    public AdSupport getAdSupport() {
        return mAdSupport;
    }

    public IAdAppDownloadProxy getAppDownloadProxy() {
        return appDownloadProxy;
    }

    public Context getContext() {
        return mContext == null ? BaseApplication.getInstance() : mContext;
    }

    public IPlugin getPlugin() {
        return mPlugin;
    }

    public boolean isLoading() {
        return mIsLoading;
    }

    /**
     * Only logs and clears the loading flag; any manager or proxy already set is left in place.
     */
    public void onLoadFail(String reason) {
        Log.w(TAG, "onLoadFail: reasion = " + reason);
        mIsLoading = false;
    }

    /**
     * With a null plugin, the runner is looked up through AdApi's own class loader and started
     * with the application context instead of the plugin's.
     */
    public void onLoadSuccess(IPlugin plugin) {
        mPlugin = plugin;
        Context context = null;
        ClassLoader loader = null;

        if (mPlugin != null) {
            Log.i(TAG, "onLoadSuccess : uuid = " + mPlugin.getUUid());
            context = mPlugin.getContext();
            loader = mPlugin.getClassLoader();
        } else {
            context = BaseApplication.getInstance();
            loader = AdApi.class.getClassLoader();
        }
        // Assigned before the runner starts, so getContext returns this context during init.
        mContext = context;

        // Loads and initialises the runner class by name and creates it through its public no-arg
        // constructor. The catch is on Throwable, so a missing class, a failed cast, an error
        // inside runner.init or an exception thrown by the callback all end in onLoadFail.
        try {
            AdApiInitRunner runner = (AdApiInitRunner) Class
                    .forName("com.ixlefen.cooperate.adsdk.manager.AdPluginInitAdApiRunner", true, loader)
                    .newInstance();

            runner.init(context);
            // The callback fires only if it was registered before this point; registering it later
            // does not replay the notification.
            if (mInitConfigCallback != null) {
                mInitConfigCallback.onInited();
            }
            mIsLoading = false;
        } catch (Throwable t) {
            onLoadFail("load plugin fail!!");
            Log.printErrStackTrace(TAG, t, "初始化广告插件错误", null);
        }
    }

    public void setAdManager(IAdManager adManager) {
        Log.i(TAG, "setAdManager:" + adManager);
        this.adManager = adManager;
    }

    public void setAdSupport(AdSupport adSupport) {
        this.mAdSupport = adSupport;
    }

    public void setAppDownloadProxy(IAdAppDownloadProxy proxy) {
        Log.i(TAG, "setAppDownloadProxy:" + proxy);
        this.appDownloadProxy = proxy;
    }

    public void setInitConfigCallback(InitConfigCallback initConfigCallback) {
        this.mInitConfigCallback = initConfigCallback;
    }

    /**
     * Without a plugin, the context is returned unchanged. A context that is already an AdContext
     * is not wrapped again, which avoids nested wrappers.
     */
    public Context toAdContext(Context context) {
        if (mPlugin != null) {
            if (context instanceof AdContext) {
                return context;
            }
            return new AdContext(mPlugin.getContext(), context);
        }
        return context;
    }

    public interface InitConfigCallback {
        void onInited();
    }

    /**
     * Its private constructor still lets the enclosing AdApi create the default instance.
     */
    public static class NullIAdAppDownloadProxy implements IAdAppDownloadProxy {

        private NullIAdAppDownloadProxy() {
        }

        @Override
        public void setAppDownloadListener(IAdvAppDownloadListener listener) {

        }

        @Override
        public void setAppDownloadButtonStyle(View view, IAdvAppDownloadButtonStyle style) {

        }

        /**
         * Returns null rather than a status, so callers must handle a missing status while no
         * plugin proxy is set.
         */
        @Override
        public AdvAppStatus getAppStatus(Context context, IAdvBean adData) {
            return null;
        }

        @Override
        public int resumeDownload(Context context, IAdvBean adData) {
            return 0;
        }

        @Override
        public int startDownload(Context context, IAdvBean adData) {
            return 0;
        }

        @Override
        public void pauseDownload(Context context, IAdvBean tmpPlayGame) {

        }

        @Override
        public int getDownloadProgress(Context context, IAdvBean adData) {
            return 0;
        }

        @Override
        public boolean hackHuaWeiVideoAdNetworkTips(View view, MotionEvent motionEvent) {
            return false;
        }

        @Override
        public View getAdDownloadButton(View container) {
            return null;
        }

        @Override
        public void setOnDownloadStatusChangedListenerProxy(View button, AdvOnDownloadStatusChangedListener
                listenerProxy) {

        }
    }


    /**
     * Async requests call the listener's onFail at once with "ad plugin load fail!", on the
     * caller's thread. Configuration checks answer onSuccess(false), and sync getters return null.
     * getAdBusinessRuleAsync and getIntegralWallAdByType invoke no callback at all.
     */
    public static class NullIAdManager implements IAdManager {

        private NullIAdManager() {
        }

        @Override
        public void initAllManager(AdInitParam adInitParam) {

        }

        @Override
        public IAdvHolderFactoryManager getAdvHolderFactoryManager() {
            return null;
        }

        @Override
        public void unRegisterCacheVideoBroadcast(Context appContext) {

        }

        @Override
        public void registerCacheVideoBroadcast(Context appContext) {

        }

        @Override
        public void showSplashAd(AdRequestParam adRequestParam, AdSplashAdWrapper adSplashAdWrapper, IAdShowListenter iAdShowListenter) {
            // The listener is called directly, so passing null throws NullPointerException here,
            // as in the other failing methods.
            iAdShowListenter.onFail("ad plugin load fail!");
        }

        @Override
        public void releaseSplashAd() {

        }

        @Override
        public void releaseNativeAd() {

        }

        @Override
        public void hadPullConfigData(IAdHadPullConfigListener iAdHadPullConfigListener) {
            iAdHadPullConfigListener.onFail("ad plugin load fail!");
        }

        @Override
        public void requestConfigData(boolean bool, IAdRequestConfigCallback iAdRequestConfigCallback) {
            iAdRequestConfigCallback.onFail("ad plugin load fail!");
        }

        @Override
        public boolean getFreeAdvertising() {
            return false;
        }

        /**
         * Reports success with false instead of failing, so callers read the position as
         * unconfigured rather than as an error.
         */
        @Override
        public void isAdConfig(long adPosition, IAdConfigListener iAdConfigListener) {
            iAdConfigListener.onSuccess(false);
        }

        @Override
        public void isBusinessAdConfig(long businessId, IAdConfigListener iAdConfigListener) {
            iAdConfigListener.onSuccess(false);
        }

        @Override
        public void isZtAdConfig(long adPosition, IAdConfigListener iAdConfigListener) {
            iAdConfigListener.onSuccess(false);
        }

        @Override
        public void isAdPositionsConfig(long[] adPositions, IAdConfigListener iAdConfigListener) {
            iAdConfigListener.onSuccess(false);
        }

        @Override
        public void getAdConfigDataByAdPosition(long adPosition, IAdDataBaseListener iAdDataBaseListener) {
            // Calls onSuccess with a null result, so the listener must handle null data.
            iAdDataBaseListener.onSuccess(null);
        }

        @Override
        public IAdConfigDataResponse.IPositionsBean getAdConfigDataFromDB(long adPosition) {
            return null;
        }

        @Override
        public IAdConfigDataResponse.IPositionsBean getAdConfigDataByAdPositionFromCache(long adPosition) {
            return null;
        }

        @Override
        public void requestAdShowData(Context context, AdRequestParam adRequestParam, IAdSizeWrapper displaySize, IAdDataLoadListener iAdDataLoadListener) {
            iAdDataLoadListener.onFail("ad plugin load fail!");
        }

        @Override
        public void requestBannerAdShowData(Context context, AdRequestParam adRequestParam, IAdSizeWrapper displaySize, IAdDataLoadListener iAdDataLoadListener) {
            iAdDataLoadListener.onFail("ad plugin load fail!");
        }

        @Override
        public void getAdBusinessRuleAsync(long adPositionId, IAdBusinessConfig businessConfig) {

        }

        @Override
        public String getAdBusinessRuleSync(long adPositionId) {
            return null;
        }

        @Override
        public void releaseBannerAd(IAdLayout iAdLayout) {

        }

        @Override
        public void bindOriginAdData(ViewGroup adContainer, IAdvBean originAdData) {

        }

        @Override
        public void addAdViewToContainer(IAdLayout iAdContainer, IAdParamWrapper adParamWrapper, IAdShowListenter iAdShowListenter, boolean isFromFeed) {
            iAdShowListenter.onFail("ad plugin load fail!");
        }

        @Override
        public void restoreQuantityLimit(long adPosition) {

        }

        @Override
        public void reportAdShowData(IAdShowReportWrapper adShowReportWrapper) {

        }

        @Override
        public void showInteractionAd(Context context, long adPosition, String params, IInteractionadListener interactionAdListener) {
            interactionAdListener.onFail("ad plugin load fail!");
        }

        @Override
        public void showRewardVideo(Context context, AdRequestParam adRequestParam, IRewardVideoShowListener iRewardVideoLoadListener) {
            iRewardVideoLoadListener.onFail("ad plugin load fail!");
        }

        @Override
        public void downloadRewardVideo(Context context, AdRequestParam adRequestParam, IRewardVideoDownloadListener iRewardVideoLoadListener) {
            iRewardVideoLoadListener.onFail("ad plugin load fail!");

        }

        @Override
        public void setFreeAdvertising(boolean bool) {

        }

        @Override
        public boolean isDebug() {
            return false;
        }

        @Override
        public void setDebug(boolean bool) {

        }

        @Override
        public boolean isSupportMiniGame() {
            return false;
        }

        @Override
        public void showGameView(Context context) {

        }

        @Override
        public void releaseIntegralWallAd() {

        }

        @Override
        public void releaseVideoFile(long bookId) {

        }

        @Override
        public void getIntegralWallAd(Context context, long aRewardADId, IIntegralWallAdListener iIntegralWallAdListener) {
            iIntegralWallAdListener.onFail("ad plugin load fail!");
        }

        @Override
        public void getIntegralWallAdByType(Context context, long aRewardADId, int dotparam, IIntegralWallAdListener iIntegralWallAdListener) {

        }

        @Override
        public void getZtAdReaderBackgroud(AdRequestParam adRequestParam, IZtAdReaderBackgroudListener iZtAdReaderBackgroudListener) {
            iZtAdReaderBackgroudListener.onFail("ad plugin load fail!");
        }

        @Override
        public IAbsAdManager getAbsAdManager(int adType) {
            return null;
        }
    }

    /**
     * Every Context call goes to the plugin context passed as base, except getBaseContext, which
     * returns the caller's original context.
     */
    public static class AdContext extends ContextWrapper {
        public Context mBaseContext = null;

        public AdContext(Context base, Context baseContext) {
            super(base);
            mBaseContext = baseContext;
        }

        @Override
        public Context getBaseContext() {
            return mBaseContext;
        }
    }
}
