/*
 * Static entry points that start monitoring (QAPM), statistics and xlog logging, chosen by process
 * and build flavor. initCore starts QAPM only; the caller starts statistics and logging through
 * initForFlavor and scheduleXLogInit. initForSubProcess runs all three, but only in the H5,
 * plugin, image and QS processes. Statistics and xlog set-up may run on the task handler instead
 * of the calling thread, and every step shares one static TimingLogger.
 */
package com.qq.reader;

import android.text.TextUtils;
import android.util.TimingLogger;

import com.qq.reader.appconfig.DebugConfig;
import app.peldanix.QapmInitializer;

import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.monitor.BeaconHelper;
import com.qq.reader.common.monitor.StatisticsAgent;
import com.qq.reader.common.monitor.StatisticsConfig;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.config.AppConstant;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderShortTask;
import com.qq.reader.core.utils.SysDeviceUtils;
import com.tencent.mars.xlog.Log;

public class SDKInitManager {
    public static String logTag = "AppDelayInitLog";
    /**
     * Shared by all callers; initStatistics adds its start and end splits to it.
     */
    public static TimingLogger timingLogger = new TimingLogger("timing", "timelogger");

    /**
     * Core SDK set-up of the main process; statistics and xlog are started by the caller
     * (initForFlavor, scheduleXLogInit).
     */
    public static void initCore() {
        initQapm();
    }

    public static void startStatistics() {
        initStatistics();
    }

    public static void startXLog() {
        initXLog();
    }

    public static void initQapm() {
        Log.i(logTag, "initQAPM " + SysDeviceUtils.getProcessName());
        QapmInitializer.init();
    }

    public static void initForSubProcess() {
        Log.i(logTag, "initSDKForSubProcess " + SysDeviceUtils.getProcessName());
        // Any other subprocess gets none of these SDKs.
        if (SysDeviceUtils.isH5Process() || SysDeviceUtils.isPluginProcess() || SysDeviceUtils.isImgProcess() || SysDeviceUtils.isQSProcess()) {
            initForFlavor();
            scheduleXLogInit();
            initQapm();
        }
    }

    public static void initForFlavor() {
        // OPPO builds start statistics on the calling thread, Huawei builds queue it as a short
        // task with zero delay, and other flavors skip it.
        if (FlavorUtils.isOPPO()) {
            initStatistics();
        } else if (FlavorUtils.isHuaWei()) {
            ReaderTaskHandler.getInstance().addTask(new ReaderShortTask() {
                @Override
                public void run() {
                    super.run();
                    startStatistics();
                }
            },0L);
        }
    }

    public static void scheduleXLogInit() {
        ReaderTaskHandler.getInstance().addTask(new ReaderShortTask() {
            @Override
            public void run() {
                super.run();
                startXLog();
            }
        },0L);
    }

    /**
     * 初始化统计
     */
    public static void initStatistics() {
        Log.i(logTag, "initStatistics " + SysDeviceUtils.getProcessName());
        timingLogger.addSplit("initStatisticsAgent start");
        StatisticsConfig config = new StatisticsConfig.Builder().setBeaconAppKey("YOUR_BEACON_APP_KEY").build();
        StatisticsAgent.getInstance().init(BaseApplication.getInstance(), config);
        // The logged-in user's uin is passed to the beacon helper only when it is non-empty, so
        // signed-out users keep the default identity.
        String uin = BaseLoginManager.Companion.getLoginUser().getUin();
        if (!TextUtils.isEmpty(uin)) {
            BeaconHelper.setQQ(uin);
        }
        timingLogger.addSplit("initStatisticsAgent over");
    }

    public static void initXLog() {
        Log.i(logTag, "initXLog " + SysDeviceUtils.getProcessName());
        String logTempRootPath;
        String logRootPath;
        String deviceId;
        // The two flavors swap the roles of the inner and outer roots: Huawei writes temporary
        // logs under the inner path and final logs under the outer one, the others do the reverse.
        // The device ID also differs: Huawei uses QIMEI, the others use the encoded IMEI.
        if (FlavorUtils.isHuaWei()) {
            logTempRootPath = AppConstant.INNER_ROOT_PATH + "Log/";
            logRootPath = AppConstant.ROOT_PATH + "Log/";
            deviceId = CommonUtility.getQIMEI();
        } else {
            logTempRootPath = AppConstant.ROOT_PATH + "Log/";
            logRootPath = AppConstant.INNER_ROOT_PATH + "Log/";
            deviceId = CommonUtility.encryptTeaCoding(SysDeviceUtils.getIMEI());
            if (!TextUtils.isEmpty(deviceId)) {
                // Removes every "/" from the encoded device ID before it is passed to the logger.
                deviceId = deviceId.replaceAll("/", "");
            }
        }
        // Debug builds call debugLog instead of init, so the log paths and device ID are not given
        // to the logger.
        if (DebugConfig.isDebug) {
            Log.debugLog(0);
        } else {
            Log.init(logTempRootPath, deviceId, logRootPath);
        }
    }

}
