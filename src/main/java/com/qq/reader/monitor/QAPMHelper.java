/*
 * Offers static entry points for performance monitoring that forward to the QAPMMonitor singleton
 * and the QAPM SDK. Callers must call setEnable(true) before init, because the monitor ignores
 * init while disabled. Scene calls take effect only after init succeeds. Tracking works in
 * begin/end pairs keyed by scene name and a mode: resource use, dropped frames, or a launch scene
 * ended with an attribute. The monitor, start and end wrappers check isEnable and log before
 * forwarding.
 */
package com.qq.reader.monitor;

import android.content.Context;
import android.util.Log;

import com.qq.reader.monitor.internal.QAPMMonitor;
import com.tencent.qapmsdk.QAPM;
import com.tencent.qapmsdk.base.listener.IMemoryCellingListener;
import com.tencent.qapmsdk.battery.BatteryStatsImpl;

import java.util.List;

public class QAPMHelper {

    /**
     * Does nothing while monitoring is disabled or already initialised; otherwise a null context
     * or an empty appVersion throws IllegalArgumentException.
     */
    public static void init(Context context,
                            String appKey,
                            String appVersion,
                            String userId,
                            String symbolId,
                            int mode,
                            boolean isDebug) {
        QAPMMonitor.getInstance().initiate(context, appKey, appVersion, userId, symbolId, mode, isDebug);
    }

    public static void setEnable(boolean enable) {
        QAPMMonitor.getInstance().setIsEnable(enable);
    }

    public static boolean isEnable() {
        return QAPMMonitor.getInstance().isEnable();
    }

    /**
     * 启动耗时
     *
     * @param isColdLaunch
     */
    public static void appLaunchUseTime(boolean isColdLaunch, String sceneName) {
        // Only a cold launch with monitoring on ends the launch scene, using the attribute form of
        // endScene in resource mode; warm launches are ignored.
        if (isColdLaunch && isEnable()) {
            Log.i(QAPMMonitor.TAG, "appLaunchUseTime sceneName = " + sceneName);
            QAPMMonitor.getInstance().endScene(sceneName, "QAPM_APPLAUNCH", QAPM.ModeResource);
        }
    }

    /**
     * 实时监控ListView 掉帧
     *
     * @param sceneName
     * @param state
     */
    public static void monitorListViewDropFrame(String sceneName, int state) {
        if (isEnable()) {
            listViewDropFrame(sceneName, state);
        }
    }

    /**
     * Unlike monitorListViewDropFrame it does not check isEnable itself, but QAPMMonitor's scene
     * calls return false while disabled, so the only extra effect is the log line.
     */
    public static void listViewDropFrame(String sceneName, int state) {
        // state 为 0 表示停止滚动
        if (state == 0) {
            Log.d(QAPMMonitor.TAG, "endScene ListView DropFrame sceneName = " + sceneName);
            QAPMMonitor.getInstance().endScene(sceneName, QAPM.ModeDropFrame);
        } else {
            Log.d(QAPMMonitor.TAG, "beginScene ListView DropFrame sceneName = " + sceneName);
            QAPMMonitor.getInstance().beginScene(sceneName, QAPM.ModeDropFrame);
        }
    }

    /**
     * 实时监控RecyclerView 掉帧
     *
     * @param sceneName
     * @param state
     */
    public static void monitorRecyclerViewDropFrame(String sceneName, int state) {
        if (isEnable()) {
            recyclerViewDropFrame(sceneName, state);
        }
    }

    /**
     * 实时监控recycleView 掉帧
     *
     * @param sceneName
     * @param state
     */
    public static void recyclerViewDropFrame(String sceneName, int state) {
        // state 为 0 表示停止滚动
        if (state == 0) {
            Log.d(QAPMMonitor.TAG, "endScene RecyclerView DropFrame sceneName = " + sceneName);
            QAPMMonitor.getInstance().endScene(sceneName, QAPM.ModeDropFrame);
        } else {
            // Any nonzero state, for example 1 or 2, begins the scene, so repeated nonzero calls
            // each reach beginScene before the single end at state 0.
            Log.d(QAPMMonitor.TAG, "beginScene RecyclerView DropFrame sceneName = " + sceneName);
            QAPMMonitor.getInstance().beginScene(sceneName, QAPM.ModeDropFrame);
        }
    }

    /**
     * 监控资源消耗
     */
    public static void startMonitorResConsume(String sceneName) {
        if (isEnable()) {
            Log.d(QAPMMonitor.TAG, "startMonitorResConsume sceneName = " + sceneName);
            // Resource mode; close it with endMonitorResConsume and the same scene name.
            QAPMMonitor.getInstance().beginScene(sceneName, QAPM.ModeResource);
        }
    }

    public static void endMonitorResConsume(String sceneName) {
        if (isEnable()) {
            Log.d(QAPMMonitor.TAG, "endMonitorResConsume sceneName = " + sceneName);
            QAPMMonitor.getInstance().endScene(sceneName, QAPM.ModeResource);
        }
    }

    /**
     * 指定页面掉帧
     *
     * @param sceneName
     */
    public static void startMonitorFrameConsume(String sceneName) {
        if (isEnable()) {
            Log.d(QAPMMonitor.TAG, "startMonitorResConsume sceneName = " + sceneName);
            // Frame-drop mode; pair with endMonitorFrameConsume using the same scene name.
            QAPMMonitor.getInstance().beginScene(sceneName, QAPM.ModeDropFrame);
        }
    }

    public static void endMonitorFrameConsume(String sceneName) {
        if (isEnable()) {
            Log.d(QAPMMonitor.TAG, "endMonitorResConsume sceneName = " + sceneName);
            QAPMMonitor.getInstance().endScene(sceneName, QAPM.ModeDropFrame);
        }
    }

    /**
     * 去掉上传内存堆栈
     */
    public static void removeMemoryDumpUpload() {
        // Sets the listener straight on the SDK rather than through QAPMMonitor, and only while
        // enabled. onBeforeDump returns null, and the other two callbacks are empty.
        if (isEnable()) {
            // 108: 内存触顶监听
            QAPM.setProperty(108,
                    new IMemoryCellingListener() {
                        @Override
                        public List<String> onBeforeDump(String s) {
                            return null;
                        }

                        @Override
                        public void onAfterDump() {

                        }

                        @Override
                        public void onBeforeUploadJson() {

                        }
                    });
        }

    }


    /**
     * Unlike the rest this is an instance method, so it needs a QAPMHelper object. The text goes
     * to the battery stats log first, then to Logcat at debug level.
     */
    public void i(String tag, String content) {
        BatteryStatsImpl.getInstance().onWriteLog(tag, content);
        Log.d(tag, content);
    }
}
