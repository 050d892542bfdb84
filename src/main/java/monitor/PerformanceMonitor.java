/*
 * Static facade over the QapmMonitor singleton. init passes configuration through, the enabled
 * flag lives in QapmMonitor, and most entry points check that flag before acting. Monitoring works
 * in named scenes, begun and ended in either resource or drop-frame mode, so each end call must
 * pass the same scene name and mode as its begin. The page hooks wrap the resource pair so that a
 * page's span from create to resume is one scene.
 */
package monitor;

import android.content.Context;
import android.util.Log;

import com.tencent.qapmsdk.QAPM;
import com.tencent.qapmsdk.base.listener.IMemoryCellingListener;
import qapm.monitor.QapmMonitor;

import java.util.List;

public class PerformanceMonitor {

    public static void init(Context context, String superId, String appId, String userId, String launchId, String version, int reportIntervalSec, boolean isDebug) {
        // Every argument is forwarded unchanged, and nothing here checks it.
        QapmMonitor.getInstance().init(context, superId, appId, userId, launchId, version, reportIntervalSec, isDebug);
    }

    /**
     * 记录业务场景掉帧数据
     *
     * @param sceneName 业务自定义场景名称
     * @param funcId    状态，0 结束，否则开始
     */
    public static void reportListViewDropFrame(String sceneName, int funcId) {
        if (isMonitorEnabled()) {
            // The enabled check happens here. The record method does not check the flag itself, so
            // calling it directly reaches QapmMonitor even while monitoring is off.
            recordListViewDropFrame(sceneName, funcId);
        }
    }

    /**
     * 记录业务场景掉帧数据
     *
     * @param sceneName 业务自定义场景名称
     * @param funcId    状态，0 结束，否则开始
     */
    public static void reportRecyclerViewDropFrame(String sceneName, int funcId) {
        if (isMonitorEnabled()) {
            // Uses the same gate as the list-view variant. Both end in drop-frame mode and differ
            // only in their log text.
            recordRecyclerViewDropFrame(sceneName, funcId);
        }
    }

    public static void setMonitorEnabled(boolean isAgree) {
        // The flag is stored in QapmMonitor, so each later isMonitorEnabled call, and with it
        // every gated method here, follows this value.
        QapmMonitor.getInstance().setEnabled(isAgree);
    }

    public static void setMemoryCellingListener() {
        // The listener is registered only if monitoring is enabled at the moment of this call.
        // Enabling monitoring later does not register it.
        if (isMonitorEnabled()) {
            QAPM.setProperty(111, new IMemoryCellingListener() {
                @Override
                public boolean onCanDump(long mem) {
                    // Returns false for every memory reading. onPrepareDump returns null, and the
                    // remaining callbacks do nothing.
                    return false;
                }

                @Override
                public List<String> onPrepareDump(String id) {
                    return null;
                }

                @Override
                public void onHprofDumped(String id) {

                }

                @Override
                public void onBeforeUpload() {

                }

                @Override
                public void onFinishDump(boolean succ, String zip, String msg) {

                }

                @Override
                public void onLowMemory(long mem) {

                }
            });
        }
    }

    public static boolean isMonitorEnabled() {
        return QapmMonitor.getInstance().isEnabled();
    }

    /**
     * 开始监测
     *
     * @param sceneName 业务自定义场景名称
     */
    public static void startResourceMonitor(String sceneName) {
        // When monitoring is off this is a no-op. If the flag changes between a start and its end,
        // one half of the pair can run without the other.
        if (isMonitorEnabled()) {
            Log.d(QapmMonitor.TAG, "startMonitorResConsume sceneName = " + sceneName);
            QapmMonitor.getInstance().beginScene(sceneName, QAPM.ModeResource);
        }
    }

    /**
     * 结束监测
     *
     * @param sceneName 开始监测传的场景名称
     */
    public static void endResourceMonitor(String sceneName) {
        if (isMonitorEnabled()) {
            Log.d(QapmMonitor.TAG, "endMonitorResConsume sceneName = " + sceneName);
            QapmMonitor.getInstance().endScene(sceneName, QAPM.ModeResource);
        }
    }

    /**
     * 记录业务场景掉帧数据
     *
     * @param sceneName 业务自定义场景名称
     */
    public static void startDropFrameMonitor(String sceneName) {
        if (isMonitorEnabled()) {
            Log.d(QapmMonitor.TAG, "startMonitorResConsume sceneName = " + sceneName);
            QapmMonitor.getInstance().beginScene(sceneName, QAPM.ModeDropFrame);
        }
    }

    /**
     * 结束监测
     *
     * @param sceneName 开始监测传的场景名称
     */
    public static void endDropFrameMonitor(String sceneName) {
        if (isMonitorEnabled()) {
            Log.d(QapmMonitor.TAG, "endMonitorResConsume sceneName = " + sceneName);
            QapmMonitor.getInstance().endScene(sceneName, QAPM.ModeDropFrame);
        }
    }

    /**
     * 记录业务场景掉帧数据
     *
     * @param sceneName 业务自定义场景名称
     * @param state     状态，0 结束，否则开始
     */
    public static void recordListViewDropFrame(String sceneName, int state) {
        // Any non-zero state begins the scene, so 1 and -1 both begin it; only 0 ends it.
        if (state == 0) {
            Log.d(QapmMonitor.TAG, "endScene ListView DropFrame sceneName = " + sceneName);
            QapmMonitor.getInstance().endScene(sceneName, QAPM.ModeDropFrame);
        } else {
            Log.d(QapmMonitor.TAG, "beginScene ListView DropFrame sceneName = " + sceneName);
            QapmMonitor.getInstance().beginScene(sceneName, QAPM.ModeDropFrame);
        }
    }

    /**
     * 记录业务场景掉帧数据
     *
     * @param sceneName 业务自定义场景名称
     * @param state     状态，0 结束，否则开始
     */
    public static void recordRecyclerViewDropFrame(String sceneName, int state) {
        if (state == 0) {
            Log.d(QapmMonitor.TAG, "endScene RecyclerView DropFrame sceneName = " + sceneName);
            QapmMonitor.getInstance().endScene(sceneName, QAPM.ModeDropFrame);
        } else {
            Log.d(QapmMonitor.TAG, "beginScene RecyclerView DropFrame sceneName = " + sceneName);
            QapmMonitor.getInstance().beginScene(sceneName, QAPM.ModeDropFrame);
        }
    }

    /**
     * A page is being created: its resource use is monitored from here until onPageResume, i.e.
     * over the page's start-up.
     *
     * @param pageName 页面名称
     */
    public static void onPageCreate(String pageName) {
        // Goes through the gated start. If monitoring turns on between create and resume,
        // onPageResume's end runs with no matching begin.
        startResourceMonitor(pageName);
    }

    /**
     * The page is shown: ends the scene begun in onPageCreate.
     *
     * @param pageName 页面名称
     */
    public static void onPageResume(String pageName) {
        endResourceMonitor(pageName);
    }
}
