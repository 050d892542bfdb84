package com.qq.reader.common.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Red dots of the main tabs, of the tabs inside tabbed pages (by page key and tab position) and
 * of the rows of the "me" page (by row title). State changes are delivered on the main thread to
 * the one listener of each kind that is registered.
 */
public class RedDotManager {
    /** Tab of the main screen that holds the "me" page. */
    public static final int TAB_MINE = 4;

    /**
     * Listener of a tabbed page.
     */
    public interface RedDotListener {
        void onRedDotChanged(String pageKey, int actionId, boolean isShow);

        void onSelectTab(String pageKey, int position);

        void onRefreshTab(String pageKey, int position);
    }

    /**
     * Listener of the "me" page rows, by row title.
     */
    public interface RedDotListener2 extends RedDotListener {
        void onRedDotChanged(String title, boolean isShowReddot);

        @Override
        default void onRedDotChanged(String pageKey, int actionId, boolean isShow) {
        }

        @Override
        default void onSelectTab(String pageKey, int position) {
        }

        @Override
        default void onRefreshTab(String pageKey, int position) {
        }
    }

    /**
     * Listener of the main screen's tab bar.
     */
    public interface TabRedDotListener {
        void showTabRedDot(int pos, boolean isShowReddot);
    }

    /**
     * Told when red dot state was reloaded as a whole (sync, clearAll).
     */
    public interface StatusListener {
        void onRedDotStatusChanged();
    }

    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());
    private static RedDotListener sPageListener;
    private static RedDotListener2 sRowListener;
    private static TabRedDotListener sTabListener;
    private static StatusListener sStatusListener;

    private static final Map<Integer, Boolean> sTabDots = new HashMap<>();
    private static final Map<String, Set<Integer>> sPageTabDots = new HashMap<>();
    private static String sSignText = "";

    private static void post(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            sMainHandler.post(runnable);
        }
    }

    public static synchronized void setRedDotListener(RedDotListener listener) {
        sPageListener = listener;
    }

    public static synchronized void setRedDotListener(RedDotListener2 listener) {
        sRowListener = listener;
    }

    public static synchronized void setTabRedDotListener(TabRedDotListener listener) {
        sTabListener = listener;
    }

    public static synchronized void setStatusListener(StatusListener listener) {
        sStatusListener = listener;
    }

    // ---------------------------------------------------------------- main tabs

    public static void setTabRedDot(final int pos, final boolean show) {
        final TabRedDotListener listener;
        synchronized (RedDotManager.class) {
            sTabDots.put(pos, show);
            listener = sTabListener;
        }
        if (listener != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.showTabRedDot(pos, show);
                }
            });
        }
    }

    public static void setRedDot(int pos, boolean show) {
        setTabRedDot(pos, show);
    }

    public static synchronized boolean isTabRedDotShown(int pos) {
        Boolean show = sTabDots.get(pos);
        return show != null && show;
    }

    /**
     * Sends the known state of every main tab to the tab bar again.
     */
    public static void refreshTabRedDots() {
        Map<Integer, Boolean> copy;
        synchronized (RedDotManager.class) {
            copy = new HashMap<>(sTabDots);
        }
        for (Map.Entry<Integer, Boolean> entry : copy.entrySet()) {
            setTabRedDot(entry.getKey(), entry.getValue());
        }
    }

    /**
     * A main tab came on screen; its dot has been seen.
     */
    public static void onTabShown(int pos) {
        if (pos == TAB_MINE) {
            CommonConfig.setShowMyTabReddot(false);
        }
    }

    /**
     * Recomputes the dots kept in the settings (the "me" tab) and shows them.
     */
    public static void checkRedDots() {
        boolean mine = CommonConfig.getShowMyTabReddot() || CommonConfig.getShowAppUpdateReddot()
                || CommonConfig.getShowAccountReddot() || hasMessageRedDot();
        setTabRedDot(TAB_MINE, mine);
    }

    /**
     * Reloads the dots from the settings and tells the status listener.
     */
    public static void sync() {
        checkRedDots();
        notifyStatus();
    }

    public static void clearAll() {
        synchronized (RedDotManager.class) {
            for (Map.Entry<Integer, Boolean> entry : sTabDots.entrySet()) {
                entry.setValue(false);
            }
            sPageTabDots.clear();
        }
        CommonConfig.setShowMyTabReddot(false);
        refreshTabRedDots();
        notifyStatus();
    }

    private static void notifyStatus() {
        final StatusListener listener;
        synchronized (RedDotManager.class) {
            listener = sStatusListener;
        }
        if (listener != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onRedDotStatusChanged();
                }
            });
        }
    }

    // ---------------------------------------------------------------- tabs inside pages

    public static void setPageTabRedDot(final String pageKey, final int position, final boolean show) {
        final RedDotListener listener;
        synchronized (RedDotManager.class) {
            Set<Integer> dots = sPageTabDots.get(pageKey);
            if (dots == null) {
                dots = new HashSet<>();
                sPageTabDots.put(pageKey, dots);
            }
            if (show) {
                dots.add(position);
            } else {
                dots.remove(position);
            }
            listener = sPageListener;
        }
        if (listener != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onRedDotChanged(pageKey, position, show);
                }
            });
        }
    }

    /**
     * A tabbed page came on screen: its known dots are shown again.
     */
    public static void onPageShown(String pageKey) {
        Set<Integer> dots;
        synchronized (RedDotManager.class) {
            Set<Integer> known = sPageTabDots.get(pageKey);
            dots = known == null ? new HashSet<Integer>() : new HashSet<>(known);
        }
        for (Integer position : dots) {
            setPageTabRedDot(pageKey, position, true);
        }
    }

    /**
     * The user picked a tab: its dot has been seen.
     */
    public static void onTabSelected(String pageKey, int position) {
        boolean had;
        synchronized (RedDotManager.class) {
            Set<Integer> dots = sPageTabDots.get(pageKey);
            had = dots != null && dots.contains(position);
        }
        if (had) {
            setPageTabRedDot(pageKey, position, false);
        }
    }

    public static void onTabRefreshed(String pageKey, int position) {
        onTabSelected(pageKey, position);
    }

    /**
     * Asks the page with that key to switch to a tab.
     */
    public static void selectTab(final String pageKey, final int position) {
        final RedDotListener listener;
        synchronized (RedDotManager.class) {
            listener = sPageListener;
        }
        if (listener != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onSelectTab(pageKey, position);
                }
            });
        }
    }

    /**
     * Asks the page with that key to reload a tab (only the selected one reloads).
     */
    public static void refreshTab(final String pageKey, final int position) {
        final RedDotListener listener;
        synchronized (RedDotManager.class) {
            listener = sPageListener;
        }
        if (listener != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onRefreshTab(pageKey, position);
                }
            });
        }
    }

    // ---------------------------------------------------------------- rows of the "me" page

    public static void notifyRedDot(final String title, final boolean show) {
        final RedDotListener2 listener;
        synchronized (RedDotManager.class) {
            listener = sRowListener;
        }
        if (listener != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onRedDotChanged(title, show);
                }
            });
        }
    }

    public static boolean hasMessageRedDot() {
        return CommonConfig.isShowMessageIconRedDot
                || CommonConfig.isShowNotificationMessageRedDot()
                || CommonConfig.isShowInteractionMessageRedDot();
    }

    public static boolean hasActivityAreaRedDot() {
        return (CommonConfig.getNewFeatures() & (0x1 << 4)) != 0;
    }

    public static boolean hasSettingRedDot() {
        return CommonConfig.getSettingReddot() || CommonConfig.isShowNewPluginTip;
    }

    public static boolean hasAppUpdateRedDot() {
        return CommonConfig.getShowAppUpdateReddot();
    }

    public static synchronized String getSignText() {
        return sSignText;
    }

    public static synchronized void setSignText(String signText) {
        sSignText = signText == null ? "" : signText;
    }
}
