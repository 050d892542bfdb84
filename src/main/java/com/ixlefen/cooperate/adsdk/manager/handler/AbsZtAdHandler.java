/*
 * Handles self-served ads through a single manager that is built lazily, by reflection, from the
 * descriptor passed to `init`. Every request first obtains that manager through the synchronized
 * `getZtAdManager`. When it is null, the request fails through the caller's listener or is
 * silently skipped. Loading and showing are asynchronous: `requestAdShowData` fetches data, and
 * `getClickAdViewShow` then supplies the view. That view is placed into a splash wrapper or an
 * `AdLayout` container, and the outcome is reported through `onShow` or `onFail`.
 */
package com.ixlefen.cooperate.adsdk.manager.handler;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.mars.xlog.Log;
import com.ixlefen.cooperate.adsdk.R;
import com.ixlefen.cooperate.adsdk.interf.IAdBaseErrorListener;
import com.ixlefen.cooperate.adsdk.interf.IAdDataLoadListener;
import com.ixlefen.cooperate.adsdk.interf.IAdShowListenter;
import com.ixlefen.cooperate.adsdk.interf.IAdViewGetListener;
import com.ixlefen.cooperate.adsdk.interf.IZtAdLoadListener;
import com.ixlefen.cooperate.adsdk.interf.IZtAdManager;
import com.ixlefen.cooperate.adsdk.interf.IZtAdReaderBackgroudListener;
import com.ixlefen.cooperate.adsdk.manager.interf.IAbsZtAdHandler;
import com.ixlefen.cooperate.adsdk.model.AdConfigDataResponse;
import com.ixlefen.cooperate.adsdk.model.AdManagerClassBean;
import com.ixlefen.cooperate.adsdk.model.AdParamWrapper;
import com.ixlefen.cooperate.adsdk.model.AdRequestParam;
import com.ixlefen.cooperate.adsdk.model.AdSelectStrategyBean;
import com.ixlefen.cooperate.adsdk.model.AdShowReportWrapper;
import com.ixlefen.cooperate.adsdk.model.AdSizeWrapper;
import com.ixlefen.cooperate.adsdk.model.AdSplashAdWrapper;
import com.ixlefen.cooperate.adsdk.model.ZtAdResponseBean;
import com.ixlefen.cooperate.adsdk.util.AdLogUtils;
import com.ixlefen.cooperate.adsdk.util.AdStrategyUtil;
import com.ixlefen.cooperate.adsdk.view.AdConstraintLayout;
import com.ixlefen.cooperate.adsdk.view.AdLayout;

/**
 * 自投广告处理 类
 */
public class AbsZtAdHandler implements IAbsZtAdHandler {

  public static final String TAG = "AdApi_AbsZtAdHandler";
  /**
   * Instance field read by `getZtAdManager`. It only matters until the static manager has been
   * created.
   */
  public AdManagerClassBean mZtManagerClassBean;
  public static volatile IAbsZtAdHandler INSTANCE;
  //聚合sdk Manager  自投sdk的Manager
  public static volatile IZtAdManager mZtAdManager;

  public static IAbsZtAdHandler getInstance() {
    if (INSTANCE == null) {
      synchronized (AbsZtAdHandler.class) {
        if (INSTANCE == null) {
          INSTANCE = new AbsZtAdHandler();
        }
      }
    }
    return INSTANCE;
  }

  @Override
  public void init(AdManagerClassBean ztManagerClassBean) {
    mZtManagerClassBean = ztManagerClassBean;
  }

  @Override
  public void initAllManager(Context context) {
    getZtAdManager();
  }


  /**
   * Synchronized, so concurrent first calls create at most one manager. Unlike the game handler,
   * no `init` method is called on the new instance. A construction failure is logged and leaves
   * the field null, so the next call retries.
   */
  private synchronized IZtAdManager getZtAdManager() {
    if (mZtAdManager == null) {
      final AdManagerClassBean adManagerClassBean = mZtManagerClassBean;
      if (adManagerClassBean == null) {
        return null;
      }
      Class<? extends IZtAdManager> managerClass = (Class<? extends IZtAdManager>) adManagerClassBean
          .getManagerClass();
      if (managerClass == null) {
        return null;
      }
      if (IZtAdManager.class.isAssignableFrom(managerClass)) {
        try {
          mZtAdManager = managerClass.getConstructor().newInstance();
        } catch (IllegalAccessException e) {
          Log.i(TAG, "Cannot create an instance of " + managerClass + e.getLocalizedMessage());
        } catch (InstantiationException e) {
          Log.i(TAG, "Cannot create an instance of " + managerClass + e.getLocalizedMessage());
        } catch (Exception e) {
          Log.i(TAG, "Cannot create an instance of " + managerClass + e.getLocalizedMessage());
        }
      }
    }
    return mZtAdManager;
  }

  @Override
  public boolean hasZtAd(AdRequestParam adRequestParam, AdConfigDataResponse.PositionsBean positionsBean) {
    // 判断是否有自投广告
    if (adRequestParam != null && adRequestParam.getAdMold() == 1) {
      return AdStrategyUtil.hasZtAdConfig(positionsBean) && getZtAdManager() != null;
    }
    return false;
  }

  @Override
  public void setZtAdReaderBackgroundUnable(ZtAdResponseBean.ZtAdBean ztAdBean) {
    IZtAdManager ztAdManager = getZtAdManager();
    if (ztAdManager != null) {
      ztAdManager.setZtAdReaderBackgroundUnable(ztAdBean);
    }
  }


  @Override
  public void requestAdShowData(final Context context, final AdConfigDataResponse.PositionsBean positionBean, AdRequestParam adRequestParam,
      AdSizeWrapper adSizeWrapper, IAdDataLoadListener iAdDataLoadListener) {
    //请求自投广告，为后面展示广告做准备
    final IZtAdManager ztAdManager = getZtAdManager();
    if (ztAdManager == null) {
      if (iAdDataLoadListener != null) {
        iAdDataLoadListener.onFail("AbsZtAdHandler.requestAdShowData() -> ztAdManager == null");
      }
      return;
    }
    Log.i(TAG, "请求自投广告 -> start");
    // The manager is asked only to fetch data here. A successful load is handed back as a
    // parameter wrapper, and displaying is done later, for example through `addAdViewToContainer`.
    ztAdManager.requestAdShowData(context, adRequestParam, positionBean.getAd(), new IZtAdLoadListener() {
      @Override
      public void onSuccess() {
        Log.i(TAG, "请求自投广告 -> onSuccess()");
        if (iAdDataLoadListener != null) {
          AdSelectStrategyBean adSelectStrategyBean = (AdSelectStrategyBean) AdStrategyUtil.convertToAdStrategySelectBean(positionBean);
          // The strategy is built from the same position bean, and the wrapper is tagged with type
          // 1. Presumably this matches the self-served mold checked in `hasZtAd`.
          iAdDataLoadListener.onLoadSuccess(AdStrategyUtil.getParamWrapper(adSelectStrategyBean, adRequestParam, 1));
        }
      }

      @Override
      public void onFail(String error) {
        IAdBaseErrorListener listener = iAdDataLoadListener;
        if (listener != null) {
          listener.onFail(error);
        }
      }
    });
  }

  @Override
  public void reportAdShowData(final AdShowReportWrapper adShowReportWrapper) {
    // Reports without a request parameter are dropped silently, and so are reports made when the
    // manager cannot be created. No listener is told.
    if (adShowReportWrapper != null && adShowReportWrapper.getAdRequestParam() != null) {
      final IZtAdManager ztAdManager = getZtAdManager();
      if (ztAdManager != null) {
        ztAdManager.reportAdShow(adShowReportWrapper);
      }
    }
  }

  @Override
  public void getZtAdReaderBackgroud(AdConfigDataResponse.PositionsBean positionsBean, AdRequestParam adRequestParam, IZtAdReaderBackgroudListener iZtAdReaderBackgroudListener) {
    if (adRequestParam == null) {
      if (iZtAdReaderBackgroudListener != null) {
        iZtAdReaderBackgroudListener.onFail("AbsZtAdHandler.getZtAdReaderBackgroud() -> adRequestParam == null");
      }
      return;
    }
    IZtAdManager ztAdManager = getZtAdManager();
    // A background is requested only when the position carries a self-served config. Otherwise the
    // listener gets `onFail`, the same as when the manager is missing.
    if (ztAdManager != null && AdStrategyUtil.hasZtAdConfig(positionsBean)) {
      ztAdManager.requestReadPagerBackground(adRequestParam, positionsBean.getAd(), iZtAdReaderBackgroudListener);
    } else {
      if (iZtAdReaderBackgroudListener != null) {
        iZtAdReaderBackgroudListener.onFail("AbsZtAdHandler.getZtAdReaderBackgroud() -> ztAdManager==null||没有配置自投广告");
      }
    }
  }


  @Override
  public void showSplashAd(final AdConfigDataResponse.PositionsBean positionsBean, final AdRequestParam adRequestParam, final AdSplashAdWrapper adSplashAdWrapper, final IAdShowListenter iAdShowListenter) {
    final IZtAdManager ztAdManager = getZtAdManager();
    if (ztAdManager == null) {
      if (iAdShowListenter != null) {
        iAdShowListenter.onFail("AbsZtAdHandler.showSplashAd() -> ztAdManager == null");
      }
      return;
    }
    Log.i(TAG, "请求开屏自投广告 -> start");
    // This runs in two steps: load the ad data, then, from inside the success callback, ask for
    // the clickable view. A failure in either step is logged and forwarded to the same show
    // listener.
    ztAdManager.requestAdShowData(adSplashAdWrapper.getContext(), adRequestParam, positionsBean.getAd(), new IZtAdLoadListener() {
      @Override
      public void onSuccess() {
        ztAdManager.getClickAdViewShow(adSplashAdWrapper.getContext(), adRequestParam, new IAdViewGetListener() {
          @Override
          public void onSuccess(View view) {
            Log.i(TAG, "请求自投开屏广告 -> onSuccess()");
            // The view is attached only while the wrapper reports itself valid. `onShow` is still
            // called when it is not, so callers cannot tell from the callback alone that nothing
            // was attached.
            if (adSplashAdWrapper.isAvalid()) {
              adSplashAdWrapper.getAdLayout().ofView().removeAllViews();
              adSplashAdWrapper.getAdLayout().ofView().addView(view);
            }
            if (iAdShowListenter != null) {
              iAdShowListenter.onShow();
            }
          }
          @Override
          public void onFail(String error) {
            AdLogUtils.logError(error);
            if (iAdShowListenter != null) {
              iAdShowListenter.onFail(error);
            }
          }

        }, iAdShowListenter, false);

      }

      @Override
      public void onFail(String error) {
        AdLogUtils.logError(error);
        if (iAdShowListenter != null) {
          iAdShowListenter.onFail(error);
        }
      }
    });
  }

  @Override
  public void addAdViewToContainer(final AdLayout adContainer, final AdParamWrapper adParamWrapper, final IAdShowListenter iAdShowListenter, boolean isNeedShow) {
    AdRequestParam adRequestParam = adParamWrapper.getAdRequestParam();
    IZtAdManager ztAdManager = getZtAdManager();
    if (ztAdManager == null) {
      if (iAdShowListenter != null) {
        iAdShowListenter.onFail("AbsZtAdHandler.addAdViewToContainer() -> ztAdManager == null");
      }
      return;
    }
    // `isNeedShow` only chooses the log label here ("展示" = show, "缓存" = cache). Its actual effect
    // depends on how the manager uses it in `getClickAdViewShow`.
    final String showOrCache = isNeedShow ? "展示" : "缓存";
    ztAdManager.getClickAdViewShow(adContainer.getContext(), adRequestParam, new IAdViewGetListener() {
      @Override
      public void onSuccess(View view) {
        if (view == null) {
          Log.i(TAG, showOrCache + "自投广告 —> fail");
          if (iAdShowListenter != null) {
            iAdShowListenter.onFail("AbsZtAdHandler.addAdViewToContainer() -> view == null");
          }
          return;
        } else {
          Log.i(TAG, showOrCache + "自投广告 —> success");
        }
        // A view can have only one parent, and `addView` throws if the view is still attached
        // elsewhere. So the old parent is cleared first. Note that this removes every child of
        // that parent, not just this view.
        ViewGroup parent;
        try {
          parent = (ViewGroup) view.getParent();
          if (parent != null) {
            parent.removeAllViews();
          }
        } catch (Exception e) {
          Log.printErrStackTrace(e, null, null);
        }
        // Clearing the container first ensures it holds exactly one ad view, even when it is
        // reused for a new ad.
        adContainer.removeAllViews();
        adContainer.addView(view);
        try {
          //获取广告条view
          AdConstraintLayout parentLayout = view
              .findViewById(R.id.external_ad_sdk_item_container);
          adContainer.setmIAdContainerLayout(parentLayout);
        } catch (Exception e) {
          Log.printErrStackTrace(e, null, null);
        }
        // The container is made visible and `onShow` is fired on every non-null view, whether this
        // call was for showing or for caching.
        adContainer.setVisibility(View.VISIBLE);
        if (iAdShowListenter != null) {
          iAdShowListenter.onShow();
        }
      }

      @Override
      public void onFail(String error) {
        if (iAdShowListenter != null) {
          iAdShowListenter.onFail(error);
        }
      }
    }, iAdShowListenter, isNeedShow);
  }
}
