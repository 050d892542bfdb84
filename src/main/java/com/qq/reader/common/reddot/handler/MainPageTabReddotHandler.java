/*
 * Connects the bottom tab bar to the red-dot store. Tab 3 reads and writes the discovery node;
 * other tab indexes go straight to a static MainTabReddotCallback on the UI thread. Tab 4 also has
 * a one-time flag in CommonConfig. Notifications do nothing until setMainTabReddotCallback has
 * been called.
 */
package com.qq.reader.common.reddot.handler;

import static com.qq.reader.common.reddot.bean.DiscoveryReddotDataKey.REDDOT_KEY_DISCOVERY;

import app.statistics.MenuPanel;

import com.qq.reader.common.reddot.ThreadUtil;
import com.qq.reader.common.reddot.bean.ReddotNode;
import com.qq.reader.common.reddot.callback.MainTabReddotCallback;
import com.qq.reader.common.utils.CommonConfig;

public class MainPageTabReddotHandler {
    public static MainTabReddotCallback callback;

    public static void checkReddot(MenuPanel menuFragmentMenuPanel) {
        // Reading a missing discovery node creates and persists it as hidden, so afterwards the
        // node exists.
        ReddotNode reddotNode = DiscoveryPageReddotHandler.getInstance().getReddotData(REDDOT_KEY_DISCOVERY, false);
        if (reddotNode != null) {
            menuFragmentMenuPanel.setItemChecked(3, reddotNode.isShouldShow());
        }
    }

    public static void initMainTabReddot() {
        // Shows the tab 4 dot once, then clears the flag so later runs skip it.
        if (CommonConfig.getShowMyTabReddot()) {
            notifyMainTabReddot(4, true);
            CommonConfig.setShowMyTabReddot(false);
        }
    }

    public static void onTabSelectionChanged(MenuPanel menuPanel, int position, boolean isReddot) {
        if (position == 3) {
            DiscoveryPageReddotHandler.getInstance().setReddotDisplay(REDDOT_KEY_DISCOVERY, null, isReddot);
            // 用于UI显示层
            menuPanel.setItemChecked(position, isReddot);
        } else {
            notifyMainTabReddot(position, isReddot);
        }
    }

    public static synchronized void notifyMainTabReddot(final int pos, final boolean isShowReddot) {
        ThreadUtil.runOnUiThread(new ThreadUtil.RunOnUiThread() {
            @Override
            public void runOnUiThread() {
                // With no callback set, the clearing of the tab 4 flag below is skipped too.
                if (callback == null) {
                    return;
                }
                callback.setReddotVisible(pos, isShowReddot);
                if (pos == 4 && !isShowReddot) {
                    CommonConfig.setShowMyTabReddot(false);
                }
            }
        });
    }

    public static final void setMainTabReddotCallback(MainTabReddotCallback reddotCallback) {
        callback = reddotCallback;
    }
}
