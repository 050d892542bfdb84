/*
 * Resolves mini-game ad managers for platform codes, building each one lazily from registered
 * class descriptors. `init` fills the static descriptor list. `getAbsGameManager` then matches a
 * descriptor by platform, instantiates its class through the public no-arg constructor, calls
 * `init(platformType)` and caches the result in `mAdGameManagerArray`. All shown public game calls
 * target platform code 2. Both collections are static, so every handler instance shares them.
 */
package com.ixlefen.cooperate.adsdk.manager.handler;

import android.content.Context;
import android.util.SparseArray;

import com.tencent.mars.xlog.Log;
import com.ixlefen.cooperate.adsdk.manager.AbsAdGameManager;
import com.ixlefen.cooperate.adsdk.manager.interf.IAbsAdGameHandler;
import com.ixlefen.cooperate.adsdk.model.AdManagerClassBean;

import java.util.ArrayList;
import java.util.List;

public class AbsAdGameHandler implements IAbsAdGameHandler {

  public static final String TAG = "AdApi_AbsAdGameHandler";

  /**
   * Descriptors registered through `init`. When two entries share a platform code, only the first
   * is ever used by `getGameClassBeanByType`.
   */
  public static final List<AdManagerClassBean> mGameManagerClassList = new ArrayList<>();

  /**
   * Lazily created by `getInstance` using double-checked locking. The field is volatile so other
   * threads see a fully constructed handler.
   */
  public static volatile IAbsAdGameHandler INSTANCE;

  //聚合sdk Manager集合   key = 平台出口标识
  public static volatile SparseArray<AbsAdGameManager> mAdGameManagerArray = new SparseArray<>();

  public static IAbsAdGameHandler getInstance() {
    if (INSTANCE == null) {
      synchronized (AbsAdGameHandler.class) {
        if (INSTANCE == null) {
          INSTANCE = new AbsAdGameHandler();
        }
      }
    }
    return INSTANCE;
  }

  /**
   * Any manager call here goes to the manager for platform code 2. If no descriptor for platform 2
   * is registered, nothing happens.
   */
  private void absShowGameView(Context context) {
    if (context == null) {
      return;
    }
    AbsAdGameManager absAdGameManager = getAbsGameManager(2);
    if (absAdGameManager != null) {
      absAdGameManager.showGameView(context);
    }
  }

  /**
   * A cache hit returns immediately. On a miss, the manager is built and cached only after its
   * `init` returns without throwing. If construction fails, the exception is logged and null is
   * returned, and nothing is cached, so the next call tries again. A class that is not an
   * `AbsAdGameManager` subtype also yields null.
   */
  private AbsAdGameManager getAbsGameManager(int platformType) {
    AbsAdGameManager absAdManager = null;
    //从集合中取
    absAdManager = mAdGameManagerArray.get(platformType);
    if (absAdManager == null) {
      // 先找到对应的platformType在哪个adSdkBean里面
      AdManagerClassBean adManagerClassBean = getGameClassBeanByType(platformType);
      if (adManagerClassBean == null) {
        return null;
      }
      final Class<? extends AbsAdGameManager> managerClass = (Class<? extends AbsAdGameManager>) adManagerClassBean.getManagerClass();
      if (managerClass == null) {
        return null;
      }
      if (AbsAdGameManager.class.isAssignableFrom(managerClass)) {
        try {
          AbsAdGameManager manager = managerClass.getConstructor().newInstance();
          manager.init(platformType);
          //管理Manager的集合  防止下次获取广告的时候 重新创建Manager管理类
          mAdGameManagerArray.put(platformType, manager);
          absAdManager = manager;
        } catch (IllegalAccessException e) {
          Log.e(TAG, "Cannot create an instance of " + managerClass + e.getLocalizedMessage());
        } catch (InstantiationException e) {
          Log.e(TAG, "Cannot create an instance of " + managerClass + e.getLocalizedMessage());
        } catch (Exception e) {
          Log.e(TAG, "Cannot create an instance of " + managerClass + e.getLocalizedMessage());
        }
      }
    }
    return absAdManager;
  }

  private AdManagerClassBean getGameClassBeanByType(final int platformType) {
    for (AdManagerClassBean adSdkManagerClassBean : mGameManagerClassList) {
      if (adSdkManagerClassBean != null && adSdkManagerClassBean.getPlatForm() == platformType) {
        return adSdkManagerClassBean;
      }
    }
    return null;
  }

  @Override
  public void init(List<AdManagerClassBean> list) {
    if (list != null) {
      //聚合功能所有AdManager统一管理
      mGameManagerClassList.clear();
      mGameManagerClassList.addAll(list);
    }
  }

  @Override
  public void initAllManager(Context context) {
    // 遍历类 通过构造方法实例化对象
    for (AdManagerClassBean adSdkManagerClassBean : mGameManagerClassList) {
      if (adSdkManagerClassBean == null) {
        continue;
      }
      // The return value is ignored. The call exists to create and cache each manager in advance,
      // so later lookups hit the cache.
      getAbsGameManager(adSdkManagerClassBean.getPlatForm());
    }
  }

  @Override
  public boolean isSupportMiniGame() {
    // The result is false when no manager for platform 2 can be produced, as well as when that
    // manager reports no support.
    AbsAdGameManager absAdGameManager = getAbsGameManager(2);
    return absAdGameManager != null && absAdGameManager.isSupportMiniGame();
  }

  @Override
  public void showGameView(Context context) {
    if (context == null) {
      return;
    }
    absShowGameView(context);
  }
}
