/*
 * Central entry point for the ad SDK: it routes config lookups, ad loading, splash, interaction,
 * integral-wall and reward-video requests to three shared handlers (base, Zt and game). Ad
 * position config comes from the server through requestConfigData. It is stored in the database
 * only when its version is newer than the stored one, then served through a per-position in-memory
 * cache that is filled lazily from the database. Most show and request methods first resolve the
 * position's config through getAdConfigDataByAdPosition, which answers through a callback. Where a
 * Zt ad applies, they try the Zt handler first and fall back to the base handler if it fails.
 * Reward videos play in a separate activity, and their progress comes back as broadcasts to a
 * receiver registered just before launch; cache-video and mini-game requests from other processes
 * are forwarded to a receiver in the main process.
 */
package com.ixlefen.cooperate.adsdk.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.CommonConstant;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.core.utils.SysDeviceUtils;
import com.qq.reader.core.utils.ToastUtils;
import com.tencent.mars.xlog.Log;
import com.ixlefen.cooperate.ad.api.utils.ActivityUtils;
import com.ixlefen.cooperate.adsdk.R;
import com.ixlefen.cooperate.adsdk.config.AdShowConfig;
import com.ixlefen.cooperate.adsdk.db.AdAppIdHandler;
import com.ixlefen.cooperate.adsdk.db.AdDBHandler;
import com.ixlefen.cooperate.adsdk.interf.IAdBusinessConfig;
import com.ixlefen.cooperate.adsdk.interf.IAdConfigListener;
import com.ixlefen.cooperate.adsdk.interf.IAdDataBaseListener;
import com.ixlefen.cooperate.adsdk.interf.IAdDataLoadListener;
import com.ixlefen.cooperate.adsdk.interf.IAdHadPullConfigListener;
import com.ixlefen.cooperate.adsdk.interf.IAdManager;
import com.ixlefen.cooperate.adsdk.interf.IAdRequestConfigCallback;
import com.ixlefen.cooperate.adsdk.interf.IAdSaveConfigCallback;
import com.ixlefen.cooperate.adsdk.interf.IAdShowListenter;
import com.ixlefen.cooperate.adsdk.interf.IAdVersionListener;
import com.ixlefen.cooperate.adsdk.interf.IIntegralWallAdListener;
import com.ixlefen.cooperate.adsdk.interf.IInteractionadListener;
import com.ixlefen.cooperate.adsdk.interf.IRewardVideoDownloadListener;
import com.ixlefen.cooperate.adsdk.interf.IRewardVideoShowListener;
import com.ixlefen.cooperate.adsdk.interf.IZtAdReaderBackgroudListener;
import com.ixlefen.cooperate.adsdk.interf.layoutfactory.IAdvHolderFactoryManager;
import com.ixlefen.cooperate.adsdk.interf.model.IAdConfigDataResponse;
import com.ixlefen.cooperate.adsdk.interf.model.IAdParamWrapper;
import com.ixlefen.cooperate.adsdk.interf.model.IAdShowReportWrapper;
import com.ixlefen.cooperate.adsdk.interf.model.IAdSizeWrapper;
import com.ixlefen.cooperate.adsdk.interf.model.IAdvBean;
import com.ixlefen.cooperate.adsdk.interf.model.IZtAdResponseBean;
import com.ixlefen.cooperate.adsdk.interf.view.IAdLayout;
import com.ixlefen.cooperate.adsdk.layoutfactory.AdvHolderFactoryManager;
import com.ixlefen.cooperate.adsdk.manager.handler.AbsAdGameHandler;
import com.ixlefen.cooperate.adsdk.manager.handler.AbsAdHandler;
import com.ixlefen.cooperate.adsdk.manager.handler.AbsZtAdHandler;
import com.ixlefen.cooperate.adsdk.manager.interf.IAbsAdGameHandler;
import com.ixlefen.cooperate.adsdk.manager.interf.IAbsAdHandler;
import com.ixlefen.cooperate.adsdk.manager.interf.IAbsZtAdHandler;
import com.ixlefen.cooperate.adsdk.model.AdConfigDataRequest;
import com.ixlefen.cooperate.adsdk.model.AdConfigDataResponse;
import com.ixlefen.cooperate.adsdk.model.AdInitParam;
import com.ixlefen.cooperate.adsdk.model.AdManagerClassBean;
import com.ixlefen.cooperate.adsdk.model.AdParamWrapper;
import com.ixlefen.cooperate.adsdk.model.AdRequestParam;
import com.ixlefen.cooperate.adsdk.model.AdShowReportWrapper;
import com.ixlefen.cooperate.adsdk.model.AdSizeWrapper;
import com.ixlefen.cooperate.adsdk.model.AdSplashAdWrapper;
import com.ixlefen.cooperate.adsdk.model.ZtAdResponseBean;
import com.ixlefen.cooperate.adsdk.task.GetAdConfigDataTask;
import com.ixlefen.cooperate.adsdk.util.AdLogUtils;
import com.ixlefen.cooperate.adsdk.util.AdMainProcessUtils;
import com.ixlefen.cooperate.adsdk.util.AdReportUtil;
import com.ixlefen.cooperate.adsdk.util.AdRewardVideoUtils;
import com.ixlefen.cooperate.adsdk.util.AdStrategyUtil;
import com.ixlefen.cooperate.adsdk.util.ContextUtil;
import com.qq.reader.common.json.GsonUtil;
import com.ixlefen.cooperate.adsdk.util.NetWorkUtil;
import com.ixlefen.cooperate.adsdk.view.AdLayout;
import com.ixlefen.cooperate.adsdk.view.AdRewardVideoActivity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * Singleton obtained through getInstance; init must be called with a context before initAllManager
 * does any handler setup.
 */
public class AdManager implements IAdManager {

    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * partly built instance.
     */
    public static volatile AdManager adManager = null;
    public static final String TAG = "AdApi_AdManager";
    /**
     * Only read back through isDebug; nothing else in this class changes behaviour on it.
     */
    public boolean mIsDebug = false;
    /**
     * The handlers are static and shared by every caller; init and initAllManager configure these
     * same instances.
     */
    public static final IAbsAdHandler mAbsAdHandler = AbsAdHandler.getInstance();
    public static final IAbsZtAdHandler mAbsZtAdHandler = AbsZtAdHandler.getInstance();
    public static final IAbsAdGameHandler mAbsAdGameHandler = AbsAdGameHandler.getInstance();
    public static final IAdvHolderFactoryManager mAdvHolderFactoryManager = new AdvHolderFactoryManager();

    /**
     * Keyed by ad position id and filled lazily from the database. It is cleared when a forced
     * refresh response arrives and when newer config has been saved.
     */
    public static final HashMap<Long, AdConfigDataResponse.PositionsBean>
            mPositionDataCacheHashMap = new HashMap<>();
    /**
     * Set only by init; initAllManager returns early while it is still null.
     */
    public Context mContext = null;
    /**
     * Holds the receiver from the latest showRewardVideo call; a receiver clears this field when
     * it unregisters itself, but only if the field still points to it.
     */
    public AdRewardVideoBroadcastReceiver mVideoStateReceiver;
    /**
     * Set only when registerCacheVideoBroadcast runs in the main process;
     * unRegisterCacheVideoBroadcast clears it.
     */
    public AdMainProcessReceiver mMainProcessReceiver;

    /**
     * 获取单例
     *
     * @return
     */
    public static AdManager getInstance() {
        // The first check avoids locking once the instance exists; the second, under the class
        // lock, stops two threads that both saw null from each creating an instance.
        if (adManager == null) {
            synchronized (AdManager.class) {
                if (adManager == null) {
                    adManager = new AdManager();
                }
            }
        }
        return adManager;
    }

    /**
     * 初始化
     *
     * @param context
     * @param zfdInitParam
     * @param baseAdClassBeanList
     * @param miniGameInitParam
     */
    public IAdManager init(Context context, AdManagerClassBean zfdInitParam,
                    List<AdManagerClassBean> baseAdClassBeanList, List<AdManagerClassBean> miniGameInitParam) {
        Log.i(TAG, "IAdManager.init()");
        // The context is stored before the handlers are set up so that a later initAllManager call
        // can pass it on.
        mContext = context;
        mAbsAdHandler.init(baseAdClassBeanList);
        mAbsZtAdHandler.init(zfdInitParam);
        mAbsAdGameHandler.init(miniGameInitParam);
        return this;
    }

    @Override
    public void initAllManager(AdInitParam adInitParam) {
        Log.i(TAG, "IAdManager.initAllManager()");
        // The database version check runs even when init was never called, before the context
        // check below.
        AdDBHandler.getInstance().checkDbUpdate();
        // Without a context from init, no handler gets its initAllManager call.
        if (mContext == null) {
            return;
        }
        mAbsAdHandler.initAllManager(mContext, adInitParam);
        mAbsZtAdHandler.initAllManager(mContext);
        mAbsAdGameHandler.initAllManager(mContext);
    }

    /**
     * 显示小游戏view
     *
     * @param context
     */
    @Override
    public void showGameView(Context context) {
        if (context == null) {
            return;
        }
        // The context is converted first, so the main-process path and the broadcast path both get
        // the converted context.
        context = ContextUtil.toPluginContext(context);
        // Outside the main process the request goes out as a broadcast; AdMainProcessReceiver
        // shows the game view when it gets the mini-game action type.
        if (SysDeviceUtils.isMainProcess()) {
            mAbsAdGameHandler.showGameView(context);
        } else {
            AdMainProcessUtils.sendShowMiniGamesBroadCast(context);
        }
    }

    @Override
    public boolean isSupportMiniGame() {
        return mAbsAdGameHandler.isSupportMiniGame();
    }

    @Override
    public void setDebug(boolean isDebug) {
        mIsDebug = isDebug;
    }

    @Override
    public boolean isDebug() {
        return mIsDebug;
    }

    @Override
    public void isAdConfig(long adPosition, final IAdConfigListener listener) {
        // A null listener means no lookup is done at all, since the result would have nowhere to
        // go.
        if (listener == null) {
            return;
        }
        AdManager.getInstance().getAdConfigDataByAdPosition(adPosition, new IAdDataBaseListener() {
            @Override
            public void onSuccess(IAdConfigDataResponse.IPositionsBean iPositionBean) {
                // Decision order: no config gives false; a non-null ad gives true even with no
                // strategies; otherwise at least one strategy is needed. For example, a bean with
                // a null ad and an empty strategy list gives false.
                if (iPositionBean == null) {
                    listener.onSuccess(false);
                } else if (iPositionBean.getAd() != null) {
                    listener.onSuccess(true);
                } else if (iPositionBean.getStrategies() != null) {
                    if (iPositionBean.getStrategies().size() > 0) {
                        listener.onSuccess(true);
                    } else {
                        listener.onSuccess(false);
                    }
                } else {
                    listener.onSuccess(false);
                }
            }
        });
    }

    /**
     * 指定广告位是否存在配置
     *
     * @param adPositions
     * @param listener
     */
    @Override
    public void isAdPositionsConfig(long[] adPositions, IAdConfigListener listener) {
        // Goes straight to the database and skips the position cache; the listener is passed on as
        // given.
        AdDBHandler.getInstance().getAdConfigExistAsync(adPositions, listener);
    }

    @Override
    public void isZtAdConfig(long adPosition, final IAdConfigListener listener) {
        if (listener == null) {
            return;
        }
        AdManager.getInstance().getAdConfigDataByAdPosition(adPosition, new IAdDataBaseListener() {
            @Override
            public void onSuccess(IAdConfigDataResponse.IPositionsBean iPositionBean) {
                // The rule for what counts as a Zt config is left to AdStrategyUtil, which is also
                // handed a null bean when the position has no config.
                boolean isAd = AdStrategyUtil.hasZtAdConfig(iPositionBean);
                listener.onSuccess(isAd);
            }
        });
    }

    @Override
    public void isBusinessAdConfig(long adPosition, final IAdConfigListener listener) {
        if (listener == null) {
            return;
        }
        AdManager.getInstance().getAdConfigDataByAdPosition(adPosition, new IAdDataBaseListener() {
            @Override
            public void onSuccess(IAdConfigDataResponse.IPositionsBean iPositionBean) {
                // Only the strategy list counts here; a bean that has an ad but no strategies
                // gives false, unlike isAdConfig.
                if (iPositionBean != null && iPositionBean.getStrategies() != null &&
                        iPositionBean.getStrategies().size() > 0) {
                    listener.onSuccess(true);
                } else {
                    listener.onSuccess(false);
                }
            }
        });
    }

    @Override
    public IAdvHolderFactoryManager getAdvHolderFactoryManager() {
        return mAdvHolderFactoryManager;
    }

    @Override
    public synchronized AbsAdManager getAbsAdManager(int adPlatform) {
        // Synchronized on this instance, so concurrent lookups through this method run one at a
        // time.
        return mAbsAdHandler.getAbsAdManager(adPlatform);
    }

    @Override
    public void bindOriginAdData(ViewGroup container, IAdvBean gdtSdkAdvBean) {
        // The bean must be non-null, because its platform is read to pick the manager.
        getAbsAdManager(gdtSdkAdvBean.getPlatform());
    }

    @Override
    public boolean getFreeAdvertising() {
        // The free-advertising flag lives in AdShowConfig; requestAdShowData,
        // requestBannerAdShowData and showInteractionAd fail early while it is true.
        return AdShowConfig.getFreeAdvertising();
    }

    @Override
    public void setFreeAdvertising(boolean freeAdvertising) {
        AdShowConfig.setFreeAdvertising(freeAdvertising);
    }

    @Override
    public void hadPullConfigData(final IAdHadPullConfigListener listener) {
        Log.d(TAG, "IAdManager.hadPullConfigData()");
        if (listener == null) {
            return;
        }
        AdDBHandler.getInstance().getAdVersionAsync(new IAdVersionListener() {
            @Override
            public void onSuccess(long version) {
                // The stored version counts as pulled only when it is positive; after a forced
                // refresh writes 0, this reports false until a newer version is saved.
                boolean hadPullConfig = version > 0;
                listener.onSuccess(hadPullConfig);
            }
        });
    }

    @Override
    public void requestConfigData(boolean setUpdatedFlag, IAdRequestConfigCallback listener) {
        Log.d(TAG, "IAdManager.requestConfigData()");
        // A forced refresh first writes version 0, so the server request carries 0. The response
        // handler then clears the cache, and any positive version in the response passes the
        // newer-version check in saveAdConfigData.
        if (setUpdatedFlag) {// 设置为必须要更新版本
            AdDBHandler.getInstance().setAdVersionAsync(0, new IAdVersionListener() {
                @Override
                public void onSuccess(long version) {
                    // The request uses the version that the database callback reports.
                    requestConfigData(version, listener);
                }
            });
        } else {
            // Without forcing, the stored version is sent, so saveAdConfigData writes rows only
            // when the server's version is higher.
            AdDBHandler.getInstance().getAdVersionAsync(new IAdVersionListener() {
                @Override
                public void onSuccess(long version) {
                    requestConfigData(version, listener);
                }
            });
        }
    }

    @Override
    public void addAdViewToContainer(IAdLayout layout, IAdParamWrapper adParamWrapper,
                                     IAdShowListenter listener, boolean bResetWidthHeight) {
        // The network check comes before the parameter check, so a null wrapper with no network
        // still fails with the network message.
        if (!NetWorkUtil.isNetAvailable()) {
            String msg = "AdManager.addAdViewToContainer() -> 网络不可用";
            AdLogUtils.logError(msg);
            // A failure report with code 401 is sent only when the wrapper carries a
            // selected-strategy bean with its positions bean; the selected strategy is cast to
            // StrategiesBean.
            if (adParamWrapper != null && adParamWrapper.getAdSelectStrategyBean() != null
                    && adParamWrapper.getAdSelectStrategyBean().getPositionsBean() != null) {
                AdReportUtil.doADFailReport(adParamWrapper.getAdSelectStrategyBean().getPositionsBean().getId(),
                        (AdConfigDataResponse.PositionsBean.StrategiesBean) adParamWrapper.getAdSelectStrategyBean()
                                .getSelectedStrategy(),
                        401, "网络不可用");
            }
            if (listener != null) {
                listener.onFail(msg);
            }
            return;
        }

        // layout.ofView() must not return null, since its context is read here.
        if (layout == null || layout.ofView().getContext() == null
                || adParamWrapper == null || adParamWrapper.getAdRequestParam() == null) {
            // With a null listener, bad parameters return silently: nothing is logged or reported.
            if (listener != null) {
                String msg = "AdManager.addAdViewToContainer() -> 参数异常";
                AdLogUtils.logError(msg);
                AdReportUtil.doADFailReportErrorInfo(1001, "参数异常");
                listener.onFail(msg);
            }
            return;
        }

        // 设置容器隐藏
        layout.ofView().setVisibility(View.INVISIBLE);
        // 清空view
        layout.ofView().removeAllViews();
        // 根据广告类型 ad_mold
        AdRequestParam requestParam = adParamWrapper.getAdRequestParam();
        int adMold = requestParam.getAdMold();
        // An ad mold of 1 goes to the Zt handler and 2 to the base handler. Any other value leaves
        // the container hidden and empty with no callback.
        if (adMold == 1) {
            // The casts need the concrete AdLayout and AdParamWrapper classes; other
            // implementations of the interfaces would throw ClassCastException.
            mAbsZtAdHandler.addAdViewToContainer((AdLayout) layout, (AdParamWrapper) adParamWrapper, listener, bResetWidthHeight);
        } else if (adMold == 2) {
            mAbsAdHandler.addAdViewToContainer((AdLayout) layout, (AdParamWrapper) adParamWrapper, listener, bResetWidthHeight);
        }
    }

    @Override
    public void releaseSplashAd() {
        // Each release method forwards to the base handler only; the Zt and game handlers are not
        // involved.
        mAbsAdHandler.releaseSplashAd();
    }

    @Override
    public void releaseIntegralWallAd() {
        mAbsAdHandler.releaseIntegralWallAd();
    }

    @Override
    public void releaseNativeAd() {
        mAbsAdHandler.releaseNativeAd();
    }

    @Override
    public void releaseBannerAd(IAdLayout layout) {
        mAbsAdHandler.releaseBannerAd((AdLayout) layout);
    }

    /**
     * Builds the request from the version and CommonConfig.getWebUserLike() as sex. It queues it
     * as an asynchronous network task whose listener parses, saves and reports the result.
     */
    private void requestConfigData(long version, final IAdRequestConfigCallback listener) {
        // 数据拉取
        AdConfigDataRequest configRequest = getAdConfigRequestContent(version, CommonConfig.getWebUserLike());
        GetAdConfigDataTask configTask = new GetAdConfigDataTask(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionRecieveData(ReaderProtocolTask task, String body, long serverTime) {
                Log.i(TAG, "AdManager.requestConfigData() --> onConnectionRecieveData():str=" + body);
                // The cache is cleared for version 0 as soon as the body arrives, before parsing.
                // A body that fails to parse still leaves the cache empty.
                if (version == 0) {// 清除缓存
                    mPositionDataCacheHashMap.clear();
                }
                // A parse failure gives null here; saveAdConfigData treats null as success with
                // nothing saved.
                AdConfigDataResponse response = GsonUtil.parseJsonWithGson(body, AdConfigDataResponse.class);
                if (response != null) {
                    // Platform app ids are saved from every parsed response, whether or not its
                    // version turns out to be newer.
                    AdAppIdHandler.savePlatforms(response.getPlatforms());
                }
                saveAdConfigData(response, new IAdSaveConfigCallback() {
                    @Override
                    public void onFail(String errorMsg) {
                        AdLogUtils.logError(errorMsg);
                        if (listener != null) {
                            listener.onFail(errorMsg);
                        }
                    }

                    @Override
                    public void onSuccess() {
                        if (listener != null) {
                            listener.onSuccess();
                        }
                    }
                });
            }

            @Override
            public void onConnectionError(ReaderProtocolTask task, Exception exception) {
                // The error text comes from the exception's localized message and is logged before
                // the listener gets it.
                String msg = "AdManager.requestConfigData() -> onConnectionError():error=" +
                        exception.getLocalizedMessage();
                AdLogUtils.logError(msg);
                if (listener != null) {
                    listener.onFail(msg);
                }
            }
        }, configRequest);
        // The task runs on ReaderTaskHandler, so the caller's callback fires later from the task
        // listener, not inside this call.
        ReaderTaskHandler.getInstance().addTask(configTask);
    }

    private AdConfigDataRequest getAdConfigRequestContent(long version, int sex) {
        // Only version and sex are filled; the server compares version against its own to decide
        // what to return.
        AdConfigDataRequest adConfigDataRequest = new AdConfigDataRequest();
        adConfigDataRequest.version = version;
        adConfigDataRequest.sex = sex;
        return adConfigDataRequest;
    }

    private void saveAdConfigData(final AdConfigDataResponse adConfigDataResponse,
                                  final IAdSaveConfigCallback iAdSaveConfigCallback) {
        // A null response counts as success, so a caller cannot tell it apart from a response
        // whose version was not newer.
        if (adConfigDataResponse == null) {
            if (iAdSaveConfigCallback != null) {
                iAdSaveConfigCallback.onSuccess();
            }
            return;
        }
        // The stored version is read again here rather than reusing the request version, so a
        // newer version saved in the meantime is respected.
        AdDBHandler.getInstance().getAdVersionAsync(new IAdVersionListener() {
            @Override
            public void onSuccess(long adVersion) {
                Log.i(TAG, "AdManager.saveAdConfigData() -> adConfigDataResponse=" +
                        adConfigDataResponse.toString());
                long newVersion = adConfigDataResponse.getVersion();
                // Example: with stored version 5, a response of version 7 is written and then 7 is
                // stored. A response of version 5 or lower reports success without writing
                // anything.
                if (newVersion > adVersion) {
                    // The new version is stored only after the config rows were saved, with no
                    // callback. Only the result of saving the rows is reported to the caller.
                    AdDBHandler.getInstance().saveAdConfigDataAsync(
                            adConfigDataResponse, new IAdSaveConfigCallback() {
                                @Override
                                public void onFail(String errorMsg) {
                                    if (iAdSaveConfigCallback != null) {
                                        iAdSaveConfigCallback.onFail(errorMsg);
                                    }
                                }

                                @Override
                                public void onSuccess() {
                                    // The cache is cleared only after the rows are written, so the
                                    // next lookup rereads every position from the database with
                                    // the new data.
                                    mPositionDataCacheHashMap.clear();
                                    AdDBHandler.getInstance().setAdVersionAsync(newVersion, null);
                                    if (iAdSaveConfigCallback != null) {
                                        iAdSaveConfigCallback.onSuccess();
                                    }
                                }
                            });
                } else {
                    if (iAdSaveConfigCallback != null) {
                        iAdSaveConfigCallback.onSuccess();
                    }
                }
            }
        });
    }

    @Override
    public void getAdConfigDataByAdPosition(final long adPosition, final IAdDataBaseListener listener) {
        Log.d(TAG, "IAdManager.getAdConfigDataByAdPosition()");
        if (listener == null) {
            return;
        }
        if (mPositionDataCacheHashMap == null) {
            listener.onSuccess(null);
            return;
        }
        // Only non-null beans are ever put in the cache, so a position without config misses the
        // cache and goes to the database on every lookup.
        if (mPositionDataCacheHashMap.containsKey(adPosition) &&
                mPositionDataCacheHashMap.get(adPosition) != null) {
            listener.onSuccess(mPositionDataCacheHashMap.get(adPosition));
        } else {
            AdDBHandler.getInstance().getAdConfigDataAsync(adPosition, new IAdDataBaseListener() {
                @Override
                public void onSuccess(IAdConfigDataResponse.IPositionsBean iPositionBean) {
                    if (iPositionBean != null) {
                        // The database bean must be a PositionsBean for this cast; the same object
                        // is cached and handed to the listener, so later changes to it show up on
                        // cache hits.
                        mPositionDataCacheHashMap.put(adPosition,
                                (AdConfigDataResponse.PositionsBean) iPositionBean);
                    }
                    listener.onSuccess(iPositionBean);
                }
            });
        }
    }

    @Override
    public AdConfigDataResponse.PositionsBean getAdConfigDataByAdPositionFromCache(long adPosition) {
        // Reads the cache only and never the database; it returns null until an async lookup or a
        // save has filled the entry.
        if (mPositionDataCacheHashMap == null || mPositionDataCacheHashMap.isEmpty()) {
            return null;
        }
        return mPositionDataCacheHashMap.get(adPosition);
    }

    @Override
    public IAdConfigDataResponse.IPositionsBean getAdConfigDataFromDB(long adPosition) {
        // Reads the database synchronously; the result is neither taken from nor put into the
        // cache.
        return AdDBHandler.getInstance().getAdConfigDataFromDB(adPosition);
    }

    @Override
    public void restoreQuantityLimit(long adPosition) {
        // Restores the limit on each strategy of the position. The bean is the cached object, so
        // later cache hits see the restored limits.
        getAdConfigDataByAdPosition(adPosition, new IAdDataBaseListener() {
            @Override
            public void onSuccess(IAdConfigDataResponse.IPositionsBean iPositionBean) {
                if (iPositionBean == null) {
                    AdLogUtils.logError("AdManager.restoreQuantityLimit() -> 当前广告位没有配置信息");
                    return;
                }
                // getStrategies is read as a raw List and cast, so every element must implement
                // IStrategiesBean or the loop throws ClassCastException.
                List strategiesBeanList = iPositionBean.getStrategies();
                if (strategiesBeanList != null) {
                    for (IAdConfigDataResponse.IPositionsBean.IStrategiesBean iStrategiesBean
                            : (List<IAdConfigDataResponse.IPositionsBean.IStrategiesBean>) strategiesBeanList) {
                        iStrategiesBean.restoreQuantityLimit();
                    }
                }
            }
        });
    }

    @Override
    public void requestAdShowData(final Context context, final AdRequestParam adRequestParam,
                                  final IAdSizeWrapper adSizeWrapper, final IAdDataLoadListener listener) {
        Log.d(TAG, "IAdManager.requestAdShowData()");
        // Checks run in a fixed order (network, free-advertising flag, null parameter), and each
        // failure goes to the listener only if it is non-null.
        if (!NetWorkUtil.isNetAvailable()) {
            String msg = "AdManager.requestAdShowData() -> 网络不可用";
            AdLogUtils.logError(msg);
            if (listener != null) {
                listener.onFail(msg);
            }
            return;
        }
        boolean freeAdvertising = getFreeAdvertising();
        if (freeAdvertising) {
            String msg = "AdManager.requestAdShowData() -> 非激励视频 && 当前免广告状态";
            AdLogUtils.logError(msg);
            if (listener != null) {
                listener.onFail(msg);
            }
            return;
        }
        if (adRequestParam == null) {
            String msg = "AdManager.requestAdShowData() -> 请求参数为空";
            AdLogUtils.logError(msg);
            if (listener != null) {
                listener.onFail(msg);
            }
            return;
        }
        getAdConfigDataByAdPosition(adRequestParam.getAdPosition(), new IAdDataBaseListener() {
            @Override
            public void onSuccess(final IAdConfigDataResponse.IPositionsBean iPositionBean) {
                // A position with no config fails here, before any handler sees a null bean.
                if (iPositionBean == null) {
                    String msg = "AdManager.requestAdShowData() -> 当前广告位没有配置信息";
                    AdLogUtils.logError(msg);
                    if (listener != null) {
                        listener.onFail(msg);
                    }
                    return;
                }
                // When the Zt handler has an ad for this position, it is tried first with a
                // wrapping listener. A Zt failure falls back to the base handler with the caller's
                // listener, and a Zt success is passed straight through.
                if (mAbsZtAdHandler.hasZtAd(adRequestParam, (AdConfigDataResponse.PositionsBean) iPositionBean)) {
                    mAbsZtAdHandler.requestAdShowData(context,
                            (AdConfigDataResponse.PositionsBean) iPositionBean,
                            adRequestParam,
                            (AdSizeWrapper) adSizeWrapper,
                            new IAdDataLoadListener() {
                                @Override
                                public void onFail(String msg) {
                                    // The Zt failure message is dropped; the caller only hears the
                                    // base handler's result.
                                    mAbsAdHandler.requestAdShowData(context,
                                            (AdConfigDataResponse.PositionsBean) iPositionBean,
                                            adRequestParam,
                                            (AdSizeWrapper) adSizeWrapper, listener);
                                }

                                @Override
                                public void onLoadSuccess(IAdParamWrapper adParamWrapper) {
                                    if (listener != null) {
                                        listener.onLoadSuccess(adParamWrapper);
                                    }
                                }
                            });
                } else {
                    mAbsAdHandler.requestAdShowData(context,
                            (AdConfigDataResponse.PositionsBean) iPositionBean,
                            adRequestParam,
                            (AdSizeWrapper) adSizeWrapper, listener);
                }
            }
        });
    }

    /**
     * Same flow as requestAdShowData, except that the base handler's banner method is used both
     * for the fallback and when no Zt ad applies; the Zt attempt still uses its plain
     * requestAdShowData.
     */
    @Override
    public void requestBannerAdShowData(final Context context, final AdRequestParam adRequestParam,
                                        final IAdSizeWrapper adSizeWrapper, final IAdDataLoadListener listener) {
        Log.d(TAG, "IAdManager.requestBannerAdShowData()");
        if (!NetWorkUtil.isNetAvailable()) {
            String msg = "AdManager.requestBannerAdShowData() -> 网络不可用";
            AdLogUtils.logError(msg);
            if (listener != null) {
                listener.onFail(msg);
            }
            return;
        }
        boolean freeAdvertising = getFreeAdvertising();
        if (freeAdvertising) {
            String msg = "AdManager.requestAdShowData() -> 非激励视频 && 当前免广告状态";
            AdLogUtils.logError(msg);
            if (listener != null) {
                listener.onFail(msg);
            }
            return;
        }
        if (adRequestParam == null) {
            String msg = "AdManager.requestAdShowData() -> 请求参数为空";
            AdLogUtils.logError(msg);
            if (listener != null) {
                listener.onFail(msg);
            }
            return;
        }
        getAdConfigDataByAdPosition(adRequestParam.getAdPosition(), new IAdDataBaseListener() {
            @Override
            public void onSuccess(final IAdConfigDataResponse.IPositionsBean iPositionBean) {
                if (iPositionBean == null) {
                    String msg = "AdManager.requestBannerAdShowData() -> 当前广告位没有配置信息";
                    AdLogUtils.logError(msg);
                    if (listener != null) {
                        listener.onFail(msg);
                    }
                    return;
                }
                if (mAbsZtAdHandler.hasZtAd(adRequestParam, (AdConfigDataResponse.PositionsBean) iPositionBean)) {
                    mAbsZtAdHandler.requestAdShowData(context,
                            (AdConfigDataResponse.PositionsBean) iPositionBean,
                            adRequestParam,
                            (AdSizeWrapper) adSizeWrapper,
                            new IAdDataLoadListener() {
                                @Override
                                public void onFail(String msg) {
                                    mAbsAdHandler.requestBannerAdShowData(context,
                                            (AdConfigDataResponse.PositionsBean) iPositionBean,
                                            adRequestParam,
                                            (AdSizeWrapper) adSizeWrapper, listener);
                                }

                                @Override
                                public void onLoadSuccess(IAdParamWrapper adParamWrapper) {
                                    if (listener != null) {
                                        listener.onLoadSuccess(adParamWrapper);
                                    }
                                }
                            });
                } else {
                    mAbsAdHandler.requestBannerAdShowData(context,
                            (AdConfigDataResponse.PositionsBean) iPositionBean,
                            adRequestParam,
                            (AdSizeWrapper) adSizeWrapper, listener);
                }
            }
        });
    }

    @Override
    public void showSplashAd(final AdRequestParam adRequestParam, final AdSplashAdWrapper splashAdWrapper,
                             final IAdShowListenter listener) {
        Log.d(TAG, "IAdManager.showSplashAd()");
        // Unlike the request methods, splash has no network or free-advertising check; only null
        // parameters are rejected.
        if (adRequestParam == null || splashAdWrapper == null) {
            String msg = "AdManager.showSplashAd() -> 参数异常";
            AdLogUtils.logError(msg);
            if (listener != null) {
                listener.onFail(msg);
            }
            return;
        }
        getAdConfigDataByAdPosition(adRequestParam.getAdPosition(), new IAdDataBaseListener() {
            @Override
            public void onSuccess(final IAdConfigDataResponse.IPositionsBean iPositionBean) {
                Log.d(TAG, "showSplashAd adposition = " + adRequestParam.getAdPosition() + ",positionsBean=" + iPositionBean);
                // The bean may be null here, since there is no missing-config check; hasZtAd and
                // the base handler both receive it as is.
                if (mAbsZtAdHandler.hasZtAd(adRequestParam, (AdConfigDataResponse.PositionsBean) iPositionBean)) {
                    // The wrapping listener forwards click, complete and show events as they
                    // arrive; only a failure is intercepted to retry with the base handler.
                    mAbsZtAdHandler.showSplashAd((AdConfigDataResponse.PositionsBean) iPositionBean, adRequestParam, splashAdWrapper, new
                            IAdShowListenter() {
                                @Override
                                public void onClick(int clickId) {
                                    if (listener != null) {
                                        listener.onClick(clickId);
                                    }
                                }

                                @Override
                                public void onComplete() {
                                    if (listener != null) {
                                        listener.onComplete();
                                    }
                                }

                                @Override
                                public void onFail(String msg) {
                                    // The Zt failure is logged and not passed on; the base handler
                                    // then reports its own outcome to the caller's listener.
                                    AdLogUtils.logError(msg);
                                    mAbsAdHandler.showSplashAd((AdConfigDataResponse.PositionsBean) iPositionBean, adRequestParam, splashAdWrapper, listener);
                                }

                                @Override
                                public void onShow() {
                                    if (listener != null) {
                                        listener.onShow();
                                    }
                                }
                            });
                } else {
                    mAbsAdHandler.showSplashAd((AdConfigDataResponse.PositionsBean) iPositionBean, adRequestParam, splashAdWrapper, listener);
                }
            }
        });
    }

    @Override
    public void getAdBusinessRuleAsync(final long adPosition, final IAdBusinessConfig listener) {
        if (listener == null) {
            return;
        }
        AdManager.getInstance().getAdConfigDataByAdPosition(adPosition, new IAdDataBaseListener() {
            @Override
            public void onSuccess(IAdConfigDataResponse.IPositionsBean iPositionBean) {
                // Only the first strategy's rule is used; any others are ignored.
                if (iPositionBean != null && iPositionBean.getStrategies() != null &&
                        iPositionBean.getStrategies().size() > 0) {
                    AdConfigDataResponse.PositionsBean.StrategiesBean strategiesBean =
                            (AdConfigDataResponse.PositionsBean.StrategiesBean) iPositionBean.getStrategies().get(0);
                    // Here an empty rule is reported as null, while getAdBusinessRuleSync returns
                    // the rule as stored, so an empty string can come back from it.
                    if (strategiesBean != null && !TextUtils.isEmpty(strategiesBean.getRule())) {
                        listener.onSuccess(strategiesBean.getRule());
                        return;
                    }
                    listener.onSuccess(null);
                } else {
                    listener.onSuccess(null);
                }
            }
        });
    }

    @Override
    public String getAdBusinessRuleSync(long adPosition) {
        // Reads the database directly on the calling thread and does not touch the position cache.
        AdConfigDataResponse.PositionsBean localAdConfig = AdDBHandler.getInstance().getAdConfigDataFromDB(adPosition);
        if (localAdConfig != null && localAdConfig.getStrategies() != null && !localAdConfig.getStrategies().isEmpty()) {
            IAdConfigDataResponse.IPositionsBean.IStrategiesBean strategiesBean =
                    (IAdConfigDataResponse.IPositionsBean.IStrategiesBean) localAdConfig.getStrategies().get(0);
            if (strategiesBean != null) {
                return strategiesBean.getRule();
            }
        }
        return null;
    }

    @Override
    public void downloadRewardVideo(final Context context, final AdRequestParam adRequestParam, final IRewardVideoDownloadListener listener) {
        // Only the main process downloads; elsewhere the parameter is broadcast and the listener
        // is never called.
        if (SysDeviceUtils.isMainProcess()) {
            cacheRewardVideo(context, adRequestParam, listener);
        } else {
            AdMainProcessUtils.sendCacheVideoBroadCast(context, adRequestParam);
        }
    }

    private void cacheRewardVideo(final Context context, final AdRequestParam adRequestParam, final IRewardVideoDownloadListener listener) {
        // Downloading needs Wi-Fi, not just any network; a null converted context or null
        // parameter fails the same way.
        final Context activity = ContextUtil.toPluginContext(context);
        if (activity == null || adRequestParam == null || !NetWorkUtil.isWifiAvailable()) {
            String msg = "AdManager.cacheRewardVideo() -> 请求参数异常||网络不可用";
            AdLogUtils.logError(msg);
            if (listener != null) {
                listener.onFail(msg);
            }
            return;
        }
        getAdConfigDataByAdPosition(adRequestParam.getAdPosition(), new IAdDataBaseListener() {
            @Override
            public void onSuccess(final IAdConfigDataResponse.IPositionsBean iPositionBean) {
                // The bean is passed on even when null, so the base handler receives positions
                // without config as well.
                mAbsAdHandler.downloadRewardVideo(activity, (AdConfigDataResponse.PositionsBean) iPositionBean, adRequestParam, listener);
            }
        });
    }

    @Override
    @Deprecated
    public void getIntegralWallAd(final Context context, final long adPosition, final IIntegralWallAdListener listener) {
        // Delegates with a fixed ad type of 9, which getIntegralWallAdByType writes onto the
        // position bean.
        getIntegralWallAdByType(context, adPosition, 9, listener);
    }

    @Override
    public void reportAdShowData(IAdShowReportWrapper adShowReportWrapper) {
        Log.d(TAG, "IAdManager.requestBannerAdShowData()");
        // Nothing is reported without a request parameter, since its ad mold picks the handler.
        if (adShowReportWrapper == null || adShowReportWrapper.getAdRequestParam() == null) {
            return;
        }
        AdRequestParam adRequestParam = adShowReportWrapper.getAdRequestParam();
        // Same routing as addAdViewToContainer: mold 1 to the Zt handler, mold 2 to the base
        // handler, any other value ignored.
        if (adRequestParam.getAdMold() == 1) {
            mAbsZtAdHandler.reportAdShowData((AdShowReportWrapper) adShowReportWrapper);
        } else if (adRequestParam.getAdMold() == 2) {
            mAbsAdHandler.reportAdShowData((AdShowReportWrapper) adShowReportWrapper);
        }
    }

    @Override
    public void showInteractionAd(Context context, long adPosition, final String bid, final IInteractionadListener listener) {
        // The context is converted before the checks but is not null-checked here; the base
        // handler receives it as converted.
        final Context activity = ContextUtil.toPluginContext(context);
        if (!NetWorkUtil.isNetAvailable()) {
            String msg = "AdManager.showInteractionAd() -> 网络不可用";
            AdLogUtils.logError(msg);
            if (listener != null) {
                listener.onFail(msg);
            }
            return;
        }
        boolean freeAdvertising = getFreeAdvertising();
        if (freeAdvertising) {
            String msg = "AdManager.showInteractionAd() -> 当前是免广告状态";
            AdLogUtils.logError(msg);
            if (listener != null) {
                listener.onFail(msg);
            }
            return;
        }
        getAdConfigDataByAdPosition(adPosition, new IAdDataBaseListener() {
            @Override
            public void onSuccess(final IAdConfigDataResponse.IPositionsBean iPositionBean) {
                // A position without config reaches the base handler as a null bean.
                mAbsAdHandler.showInteractionAd(activity, (AdConfigDataResponse.PositionsBean) iPositionBean, bid, listener);
            }
        });
    }

    @Override
    public void getZtAdReaderBackgroud(AdRequestParam adRequestParam, final IZtAdReaderBackgroudListener listener) {
        // Only a null parameter is rejected; no network or free-advertising checks apply.
        if (adRequestParam == null) {
            String msg = "AdManager.getZtAdReaderBackgroud() -> 请求参数异常";
            AdLogUtils.logError(msg);
            if (listener != null) {
                listener.onFail(msg);
            }
            return;
        }
        getAdConfigDataByAdPosition(adRequestParam.getAdPosition(), new IAdDataBaseListener() {
            @Override
            public void onSuccess(IAdConfigDataResponse.IPositionsBean iPositionBean) {
                // The Zt handler receives the bean even when the position has no config.
                mAbsZtAdHandler.getZtAdReaderBackgroud((AdConfigDataResponse.PositionsBean) iPositionBean, adRequestParam, listener);
            }
        });
    }

    public void setZtAdReaderBackgroundUnable(IZtAdResponseBean.IZtAdBean ztAdBean) {
        // The cast needs the concrete ZtAdResponseBean.ZtAdBean class.
        mAbsZtAdHandler.setZtAdReaderBackgroundUnable((ZtAdResponseBean.ZtAdBean) ztAdBean);
    }

    @Override
    public void showRewardVideo(Context context, final AdRequestParam adRequestParam,
                                final IRewardVideoShowListener listener) {
        // The converted context must be live; a destroyed one fails before the network check, so
        // the toast is never shown on it.
        context = ContextUtil.toPluginContext(context);
        if (context == null || ActivityUtils.isDestroyed(context)) {
            String msg = "AdManager.showRewardVideo() -> activity==null||activity.isDestroyed()";
            AdLogUtils.logError(msg);
            if (listener != null) {
                listener.onFail(msg);
            }
            return;
        }
        if (!NetWorkUtil.isNetAvailable()) {
            String msg = "AdManager.showRewardVideo() -> 网络不可用";
            // A short toast is shown only for the network failure; the other failure paths just
            // log and call the listener.
            ToastUtils.showToast_Short(context, R.string.ad_reward_video_net_error);
            AdLogUtils.logError(msg);
            if (listener != null) {
                listener.onFail(msg);
            }
            return;
        }
        // Logging is wrapped so that an exception from the process check cannot stop the video
        // from launching.
        try {
            Log.i(TAG, "AdManager.showRewardVideo() -> 调用播放激励视频方法，是否是主进程：" + SysDeviceUtils.isMainProcess());
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }
        // The receiver is registered before the activity starts so that state broadcasts from the
        // player are caught. Each call replaces mVideoStateReceiver, and an earlier receiver stays
        // registered until it sees a closing state.
        registerRewardVideoCallbackBroadcast(context, listener);
        AdRewardVideoActivity.launch(context, adRequestParam);
    }

    @Override
    public void releaseVideoFile(long adPosition) {
        // The file is released first and only then logged; a logging exception is caught and does
        // not affect the release.
        mAbsAdHandler.releaseVideoFile(adPosition);
        try {
            Log.i(TAG, "AdManager.releaseVideoFile() -> 是否是主进程：" + SysDeviceUtils.isMainProcess()
                    + "，adPosition=" + adPosition);
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }
    }

    @Override
    public void getIntegralWallAdByType(Context activity, final long adPosition, int adType,
                                        final IIntegralWallAdListener listener) {
        // Only a null context is rejected; the lookup and handler call go ahead without network or
        // free-advertising checks.
        if (activity == null) {
            String msg = "AdManager.getIntegralWallAd() -> activity == null";
            AdLogUtils.logError(msg);
            if (listener != null) {
                listener.onFail(msg);
            }
            return;
        }
        getAdConfigDataByAdPosition(adPosition, new IAdDataBaseListener() {
            @Override
            public void onSuccess(final IAdConfigDataResponse.IPositionsBean iPositionBean) {
                AdConfigDataResponse.PositionsBean bean = (AdConfigDataResponse.PositionsBean) iPositionBean;
                // 0 keeps the configured ad type; a position without config has no bean
                if (adType != 0 && bean != null) {
                    bean.setAdType(adType);
                }
                // A position without config reaches the handler as a null bean.
                mAbsAdHandler.getIntegralWallAd(activity, bean, listener);
            }
        });
    }

    @Override
    public void registerCacheVideoBroadcast(Context context) {
        // Registration happens only in the main process, where cacheRewardVideo and showGameView
        // actually run. Each call makes a new receiver and overwrites the field.
        if (context != null && SysDeviceUtils.isMainProcess()) {
            mMainProcessReceiver = new AdMainProcessReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("ad_main_process_action");
            // The permission argument limits which senders can deliver the action to this
            // receiver.
            context.registerReceiver(mMainProcessReceiver, intentFilter,
                    CommonConstant.BROADCAST_PERMISSION, null);
        }
    }

    @Override
    public void unRegisterCacheVideoBroadcast(Context context) {
        // The field is cleared even when no context was given, so a later register call starts
        // fresh.
        if (context != null && mMainProcessReceiver != null) {
            unRegisterBroadcastReceiver(context, mMainProcessReceiver);
        }
        mMainProcessReceiver = null;
    }

    /**
     * 注册激励视频播放器状态的广播
     *
     * @param activity
     * @param listener
     */
    private void registerRewardVideoCallbackBroadcast(Context activity, IRewardVideoShowListener listener) {
        if (activity != null && !ActivityUtils.isDestroyed(activity)) {
            mVideoStateReceiver = new AdRewardVideoBroadcastReceiver(listener);
            IntentFilter intentFilter = AdRewardVideoUtils.getRewardVideoBroadcastIntentFilter();
            activity.registerReceiver(mVideoStateReceiver,
                    intentFilter, CommonConstant.BROADCAST_PERMISSION, null);
        }
    }

    /**
     * 取消注册激励视频播放器状态的广播
     *
     * @param activity
     */
    private void unRegisterRewardVideoCallbackBroadcast(Context activity) {
        // The field is cleared whether or not unregistering succeeded; unRegisterBroadcastReceiver
        // logs any failure.
        if (mVideoStateReceiver != null) {
            unRegisterBroadcastReceiver(activity, mVideoStateReceiver);
        }
        mVideoStateReceiver = null;
    }

    private void unRegisterBroadcastReceiver(Context context, BroadcastReceiver broadcastReceiver) {
        // Unregistering a receiver that is not registered throws IllegalArgumentException on
        // Android; it is logged here so that callers never see it.
        try {
            if (context != null && broadcastReceiver != null) {
                context.unregisterReceiver(broadcastReceiver);
            }
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }
    }

    /**
     * 自定义广播，收到激励视频播放器状态的广播，通知界面更新
     */
    public class AdRewardVideoBroadcastReceiver extends BroadcastReceiver {

        /**
         * Set to null after each closing or error state, so a later broadcast cannot call the
         * caller's listener a second time.
         */
        public IRewardVideoShowListener mIRewardVideoShowListener;

        public AdRewardVideoBroadcastReceiver(IRewardVideoShowListener listener) {
            mIRewardVideoShowListener = listener;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // The class loader is set first so that the serializable extra can be rebuilt as
            // AdRequestParam before it is read.
            intent.setExtrasClassLoader(AdRequestParam.class.getClassLoader());
            int state = intent.getIntExtra("ad_reward_video_state", 0);
            AdRequestParam adRequestParam;
            Serializable serializable = intent.getSerializableExtra("ad_reward_video_param");
            // Stays -1 when the extra is missing or of another type; the closing cases still pass
            // it to releaseVideoFile.
            long adPosition = -1;
            if (serializable instanceof AdRequestParam) {
                adRequestParam = (AdRequestParam) serializable;
                adPosition = adRequestParam.getAdPosition();
            }
            // Show, reward and complete only notify the listener. The two close states, release
            // and error all end the session: they release the video file and unregister this
            // receiver.
            switch (state) {
                case AdRewardVideoUtils.REWARD_VIDEO_SHOW:
                    Log.i(TAG, "AdManager.AdRewardVideoBroadcastReceiver 收到广播，开始播放！");
                    if (mIRewardVideoShowListener != null) {
                        mIRewardVideoShowListener.onShow();
                    }
                    break;
                case AdRewardVideoUtils.REWARD_VIDEO_REWARD:
                    Log.i(TAG, "AdManager.AdRewardVideoBroadcastReceiver 收到广播，播放到领取奖励！");
                    if (mIRewardVideoShowListener != null) {
                        mIRewardVideoShowListener.onPlayToReward();
                    }
                    break;
                case AdRewardVideoUtils.REWARD_VIDEO_COMPLETE:
                    Log.i(TAG, "AdManager.AdRewardVideoBroadcastReceiver 收到广播，播放完成！");
                    if (mIRewardVideoShowListener != null) {
                        mIRewardVideoShowListener.onPlayComplete();
                    }
                    break;
                case AdRewardVideoUtils.REWARD_VIDEO_REWARD_CLOSE:
                    Log.i(TAG, "AdManager.AdRewardVideoBroadcastReceiver 收到广播，激励视频播放到结束关闭！"
                            + "mIRewardVideoShowListener = " + mIRewardVideoShowListener);
                    if (mIRewardVideoShowListener != null) {
                        // True means the video played to the reward point before closing; the
                        // not-reward close below passes false.
                        mIRewardVideoShowListener.onClose(true);
                        mIRewardVideoShowListener = null;
                    }
                    releaseVideoFile(adPosition);
                    unRegisterSelf(context);
                    break;
                case AdRewardVideoUtils.REWARD_VIDEO_NOT_REWARD_CLOSE:
                    Log.i(TAG, "AdManager.AdRewardVideoBroadcastReceiver 收到广播，激励视频播放没结束就关闭了！"
                            + "mIRewardVideoShowListener = " + mIRewardVideoShowListener);
                    if (mIRewardVideoShowListener != null) {
                        mIRewardVideoShowListener.onClose(false);
                        mIRewardVideoShowListener = null;
                    }
                    releaseVideoFile(adPosition);
                    unRegisterSelf(context);
                    break;
                case AdRewardVideoUtils.REWARD_VIDEO_RELEASE:
                    Log.i(TAG, "AdManager.AdRewardVideoBroadcastReceiver 收到广播，释放激励视频资源！"
                            + "mIRewardVideoShowListener = " + mIRewardVideoShowListener);
                    // A release drops the listener without calling it, so the caller gets no close
                    // or fail callback for this state.
                    mIRewardVideoShowListener = null;
                    releaseVideoFile(adPosition);
                    unRegisterSelf(context);
                    break;
                case AdRewardVideoUtils.REWARD_VIDEO_ERROR:
                    // The toast is shown even when no listener is attached; a missing error string
                    // is passed to the listener as an empty string.
                    ToastUtils.showToast_Short(context, R.string.ad_reward_video_data_error);
                    String error = intent.getStringExtra("ad_reward_video_error");
                    AdLogUtils.logError(error);
                    if (mIRewardVideoShowListener != null) {
                        mIRewardVideoShowListener.onFail(error == null ? "" : error);
                        mIRewardVideoShowListener = null;
                    }
                    releaseVideoFile(adPosition);
                    unRegisterSelf(context);
                    break;
                default:
                    break;
            }
        }

        private void unRegisterSelf(Context context) {
            // Unregisters through the outer helper, which logs failures rather than throwing,
            // using the context that delivered the broadcast.
            unRegisterBroadcastReceiver(context, this);
            // The shared field is cleared only when it still points to this receiver, so a
            // receiver from a newer showRewardVideo call keeps its reference.
            if (mVideoStateReceiver == this) {
                mVideoStateReceiver = null;
            }
        }

        public void setIRewardVideoShowListener(IRewardVideoShowListener listener) {
            // Lets a caller swap the listener that the next state broadcasts go to.
            this.mIRewardVideoShowListener = listener;
        }
    }

    /**
     * Carries work from other processes into the main process, picking the job by the action type
     * that AdMainProcessUtils reads from the intent.
     */
    public class AdMainProcessReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "Context = " + context);
            // Broadcasts reaching a non-main process are ignored, matching the check in
            // registerCacheVideoBroadcast.
            if (!SysDeviceUtils.isMainProcess()) {
                return;
            }
            switch (AdMainProcessUtils.getActionType(intent)) {
                case AdMainProcessUtils.BROADCAST_TYPE_CACHE_VIDEO:
                    Log.d(TAG, "收到广播，开始缓存视频了。");
                    // The parameter is read as a Parcelable and caching runs with a null listener,
                    // so the sending process gets no result back.
                    AdRequestParam param = intent.getParcelableExtra("ad_cache_video_param");
                    cacheRewardVideo(ContextUtil.getActivity(context), param, null);
                    break;
                case AdMainProcessUtils.BROADCAST_TYPE_SHOW_MINI_GAMES:
                    // The receiving context is turned into an activity with ContextUtil before the
                    // game handler shows the view.
                    mAbsAdGameHandler.showGameView(ContextUtil.getActivity(context));
                    break;
                default:
                    break;
            }
        }
    }
}
