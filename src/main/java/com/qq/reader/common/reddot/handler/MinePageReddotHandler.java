/*
 * Keeps the red-dot state for the personal tab and its list items in flags on CommonConfig and
 * ReddotConfig. The deal* methods raise these flags when a plugin or message push arrives, the
 * isShow* queries read them, and the clear* methods and the delayed hide lower them. Changes reach
 * the screen through MainPageTabReddotHandler.notifyMainTabReddot, through the item and
 * setting-item callbacks a page registers, and through setTabReddotVisible and showCallback from
 * BaseReddotHandler. Until a page registers its callbacks, the posted item updates do nothing.
 */
package com.qq.reader.common.reddot.handler;

import android.app.Activity;
import android.os.Handler;

import app.provider.service.AppModuleRouter;

import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.reddot.ReddotConfig;
import com.qq.reader.common.reddot.ThreadUtil;
import com.qq.reader.common.reddot.callback.MineItemReddotCallback;
import com.qq.reader.common.reddot.callback.MineSettingItemReddotCallback;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.core.BaseApplication;
import com.tencent.mars.xlog.Log;

/**
 * 个人tab页上的红点实现类
 */
public class MinePageReddotHandler extends BaseReddotHandler {

    /**
     * Created lazily by getInstance under the class lock; volatile so a thread reading the public
     * field directly sees a fully built instance.
     */
    public volatile static MinePageReddotHandler instance = null;
    /**
     * Set through setMineItemeddotCallback and read when the UI-thread task in
     * setMyItemReddotVisible runs; while it is null, item dot changes go nowhere.
     */
    public MineItemReddotCallback itemCallback;
    public MineSettingItemReddotCallback settingItemCallback;


    public synchronized static MinePageReddotHandler getInstance() {
        if (instance == null) {
            instance = new MinePageReddotHandler();
        }
        return instance;
    }

    @Override
    public void refreshTabReddotOnPageSelected(final String pageId, int pos) {
        // Only position 0 with the notification flag on, or position 1 with the interaction flag
        // on, asks the page to redraw; any other case does nothing.
        if (pos == 0 && CommonConfig.isShowNotificationMessageRedDot()) {
            if (showCallback != null) {
                showCallback.refreshFragment(pageId, pos);
            }
        }else if (pos == 1 && CommonConfig.isShowInteractionMessageRedDot()) {
            if (showCallback != null) {
                showCallback.refreshFragment(pageId, pos);
            }
        }
    }

    public void clearAppUpdateItemReddotSet() {
        CommonConfig.setShowAppUpdateReddot(false);
    }

    public void clearSettingItemReddotSet() {
        // Lowers the CommonConfig plugin tip, not the separate one on ReddotConfig, and the
        // setting dot flag.
        CommonConfig.isShowNewPluginTip = false;
        //读书设置小红点
        CommonConfig.setSettingReddot(false);
    }

    public void clearAccountItemReddot() {
        CommonConfig.setShowAccountReddot(false);
    }

    /**
     * Reads the ReddotConfig flag that dealPluginReddotSrc raises; a logged-out user never sees
     * this dot.
     */
    public boolean isShowPluginReddot(final Activity activity) {
        if (AppModuleRouter.isUserLoggedIn(activity) && ReddotConfig.isShowNewPluginTip) {
            return true;
        }
        return false;
    }

    /**
     * Uses the CommonConfig plugin flag, which dealPluginReddotSrc lowers; the setting flag alone
     * shows the dot even when the user is logged out.
     */
    public boolean isShowSettingItemReddot(final Activity activity) {
        if (AppModuleRouter.isUserLoggedIn(activity) && CommonConfig.isShowNewPluginTip) {
            return true;
        }
        if (CommonConfig.getSettingReddot()) {
            return true;
        }
        return false;
    }

    public void clearPluginReddotSet() {
        ReddotConfig.isShowNewPluginTip = false;
    }

    /**
     * The lock covers only the posting of the task. The callback field is read when the task runs,
     * so a callback registered in between is the one used, and the local copy guards against a
     * null being set between the check and the call.
     */
    public synchronized void setSettingItemReddotVisible(final String pageId, final boolean isVisible) {
        ThreadUtil.runOnUiThread(new ThreadUtil.RunOnUiThread() {
            @Override
            public void runOnUiThread() {
                MineSettingItemReddotCallback callback = settingItemCallback;
                if (callback != null) {
                    callback.setReddotVisible(pageId, isVisible);
                }
            }
        });
    }

    public synchronized void setMyItemReddotVisible(final String pageId, final boolean isVisible) {
        ThreadUtil.runOnUiThread(new ThreadUtil.RunOnUiThread() {
            @Override
            public void runOnUiThread() {
                MineItemReddotCallback callback = itemCallback;
                if (callback != null) {
                    callback.setReddotVisible(pageId, isVisible);
                }
            }
        });
    }

    /**
     * The ReddotConfig tip is cleared first, so a null or empty series, or one equal to the stored
     * client series, leaves the plugin dot off.
     */
    public void dealPluginReddotSrc(String pluginSeries, String pageId) {
        ReddotConfig.isShowNewPluginTip = false;
        if (pluginSeries != null && pluginSeries.length() > 0) {
            Log.i("reddot", "dealPluginReddotSrc pluginseries=" + pluginSeries);
            String clientSeries = CommonConfig.getPluginListClientSeries();
            Log.i("reddot", "dealPluginReddotSrc clientSeries=" + clientSeries);
            Log.i("reddot", "dealPluginReddotSrc ReddotConfig.PLUGIN_DEFAULT_SERIES=PLUGIN_DEFAULT_SERIES");
            if (!clientSeries.equals("PLUGIN_DEFAULT_SERIES") && !clientSeries.equals(pluginSeries)) {
                CommonConfig.setPluginListServerSeries(pluginSeries);
                // Clears bit 4 of the feature mask and keeps the other bits, e.g. 31 (binary
                // 11111) becomes 15 (01111).
                CommonConfig.setNewFeatures((CommonConfig.getNewFeatures()) & (~(0x1 << 4)));
                ReddotConfig.isShowNewPluginTip = true;
                Log.i("reddot", "dealPluginReddotSrc ReddotConfig.isShowNewPluginTip=" + ReddotConfig
                        .isShowNewPluginTip);
                // Lowering the CommonConfig copy keeps this series from counting in
                // isShowSettingItemReddot, while isShowPluginReddot still reports it.
                CommonConfig.isShowNewPluginTip = false;
                MainPageTabReddotHandler.notifyMainTabReddot(4, true);
                setMyItemReddotVisible(pageId, true);
            }
        }
    }

    public void dealMessageReddotSrc(int reddotType, String pageId) {
        ReddotConfig.addPushMessageTag(BaseApplication.getInstance(), reddotType);
        ReddotConfig.setShowMessageReddotItem(BaseApplication.getInstance(), true);

        // The my-tab flag, message icon flag, main-tab dot and item dot are raised for every push
        // type; only the per-tab flag below depends on the type.
        CommonConfig.setShowMyTabReddot(true);
        CommonConfig.isShowMessageIconRedDot = true;
        MainPageTabReddotHandler.notifyMainTabReddot(4, true);
        setMyItemReddotVisible(pageId, true);

        // Type 1 marks the notification tab (position 0); any other value marks the interaction
        // tab (position 1).
        if (reddotType == 1) {
            CommonConfig.setShowNotificationMessageRedDot(true);
        } else {
            CommonConfig.setShowInteractionMessageRedDot(true);
        }

        Log.i("reddot", "dealMessageReddotSrc type=" + reddotType);
    }

    public void setSnsMessageReddotDisplay(boolean isVisible) {
        Log.d("testtest", "setSnsMessageReddotDisplay " + isVisible);
        // Showing raises the my-tab flag and main-tab dot before the PROFILE_SNS dot. Hiding only
        // lowers the PROFILE_SNS dot and leaves the my-tab flag and main-tab dot unchanged.
        if (isVisible) {
            CommonConfig.setShowMyTabReddot(true);
            MainPageTabReddotHandler.notifyMainTabReddot(4, true);
            DiscoveryPageReddotHandler.getInstance().setReddotDisplay("PROFILE_SNS", null, true);
        } else {
            DiscoveryPageReddotHandler.getInstance().setReddotDisplay("PROFILE_SNS", null, false);
        }
        Log.i("reddot", "setSnsMessageReddotSrc type=");
    }

    // 更新PageTab上的红点状态
    @Override
    public void initPageTabReddot(String pageId) {
        // Turns stored flags into tab dots; a lowered flag leaves that tab's dot as it is rather
        // than hiding it.
        if (CommonConfig.isShowNotificationMessageRedDot()) {
            setTabReddotVisible(pageId, 0, true);
        }
        if (CommonConfig.isShowInteractionMessageRedDot()) {
            setTabReddotVisible(pageId, 1, true);
        }
    }

    @Override
    public void hideReddotByTabPosition(final String pageId, final int pos) {
        long time = 1000;
        if (FlavorUtils.isHuaWei()) {
            time = 500;
        }
        // new Handler() binds to the calling thread's Looper, so this method must run on a thread
        // that has one, normally the UI thread. The delay is 1000 ms, or 500 ms when the
        // FlavorUtils check passes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setTabReddotVisible(pageId, pos, false);
                MainPageTabReddotHandler.notifyMainTabReddot(4, false);
                // The message icon flag is lowered whichever tab was opened. Positions other than
                // 0 and 1 still hide the tab and main-tab dots but clear no stored flag.
                CommonConfig.isShowMessageIconRedDot = false;
                if (pos == 0) {
                    CommonConfig.setShowNotificationMessageRedDot(false);
                } else if (pos == 1) {
                    CommonConfig.setShowInteractionMessageRedDot(false);
                }
            }
        }, time);

    }

    public boolean isShowAccountItemReddot() {
        return CommonConfig.getShowAccountReddot();
    }

    public boolean isShowAppUpdateItemReddot() {
        return CommonConfig.getShowAppUpdateReddot();
    }

    public void setMineItemeddotCallback(MineItemReddotCallback callback) {
        this.itemCallback = callback;
    }

    public void setMineSettingItemReddotCallback(MineSettingItemReddotCallback callback) {
        this.settingItemCallback = callback;
    }

    public void checkProfileSnsReddot(Activity activity) {
        AppModuleRouter.loadAds(activity);
    }

    /**
     * True only when the user is logged in, the icon flag is set and at least one of the two
     * message tabs still has its flag on.
     */
    public boolean isShowMessageIconRedDot() {
        boolean isShowNotificationReddot = CommonConfig.isShowNotificationMessageRedDot();
        boolean isShowInteractionReddot = CommonConfig.isShowInteractionMessageRedDot();
        boolean result = BaseLoginManager.Companion.isLogin() && CommonConfig.isShowMessageIconRedDot
                && (isShowNotificationReddot || isShowInteractionReddot);
        return result;
    }

    //清除消息图标的小红点
    public void clearMessageIconRedDot() {
        CommonConfig.isShowMessageIconRedDot = false;
    }
}
