/*
 * Defers statistics, xlog and APM setup until a broadcast guarded by the app's broadcast
 * permission arrives, and then runs them as one queued short task. A single lazily created
 * instance owns the receiver. registerDelayInitReceiver must run before sendDelayInitBroadcast, or
 * the broadcast finds no receiver and nothing is set up. The receiver queues a task on
 * ReaderTaskHandler that calls initStatistics, initXLog and initQAPM in that order. The static
 * timing logger records splits around the statistics step.
 */
package com.qq.reader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.util.TimingLogger;

import com.qq.reader.apm.APM;
import com.qq.reader.appconfig.AppDebug;
import com.qq.reader.common.login.LoginManager;
import com.qq.reader.common.monitor.StatisticsAgent;
import com.qq.reader.common.utils.CommonConstant;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.config.AppConstant;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderShortTask;
import com.qq.reader.core.utils.SysDeviceUtils;
import com.tencent.beacon.event.UserAction;

/**
 * 用于延迟进行的初始化
 * 主要是统计，xlog，QAPM等
 */

public class AppDelayInitManager {

    public static String TAG = "AppDelayInitLog";
    /**
     * 广播名称
     */
    public static final String BROADCAST_DELAY_INIT = "com.qq.reader.DelayInitBroadcast";

    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * reference to a half-built instance.
     */
    private volatile static AppDelayInitManager sInstance;

    /**
     * One logger shared by all instances and calls; the statistics step adds its start and end
     * splits to it.
     */
    public static  TimingLogger timeLog = new TimingLogger("timing","timelogger");

    private DelayInitReceiver mDelayInitReceiver;

    /**
     * The first null check skips locking once the instance exists. The second check, inside the
     * lock, stops two threads that both saw null from each creating an instance.
     */
    public static AppDelayInitManager getInstance() {
        if (sInstance == null) {
            synchronized (AppDelayInitManager.class) {
                if (sInstance == null) {
                    sInstance = new AppDelayInitManager();
                }
            }
        }

        return sInstance;
    }

    /**
     * 用来延迟执行初始化
     * 主要是统计/xlog/QAPM
     */
    class DelayInitReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i(TAG, "DelayInitializeReceiver " + SysDeviceUtils.getProcessName());
            // onReceive runs on the main thread for a receiver registered without a handler, so
            // the three init steps are handed to the task handler rather than run here; 20 is
            // passed as the second argument of addTask.
            ReaderTaskHandler.getInstance().addTask(new ReaderShortTask() {
                @Override
                public void run() {
                    super.run();
                    initStatistics();
                    initXLog();
                    initQAPM();
                }
            },20);
        }
    }


    /**
     * The receiver object is created once and reused, but each call registers it again with a
     * fresh filter for the delay-init action.
     */
    public void registerDelayInitReceiver(){
        if(null == mDelayInitReceiver){
            mDelayInitReceiver = new DelayInitReceiver();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(BROADCAST_DELAY_INIT);
        // Passing the permission means only senders holding CommonConstant.BROADCAST_PERMISSION
        // get their broadcast delivered to this receiver.
        BaseApplication.getInstance().registerReceiver(mDelayInitReceiver,filter, CommonConstant.BROADCAST_PERMISSION,null);
    }

    public void unregisterDelayInitReceiver(){
        // The null check skips unregistering when no receiver was ever created; the field is kept,
        // so a later register call reuses the same receiver.
        if(null != mDelayInitReceiver){
            BaseApplication.getInstance().unregisterReceiver(mDelayInitReceiver);
        }
    }

    public void sendDelayInitBroadcast() {
        Intent intent = new Intent();
        intent.setAction(BROADCAST_DELAY_INIT);
        // Only receivers holding the same permission get this broadcast, which matches the
        // permission the receiver was registered with.
        BaseApplication.getInstance().sendBroadcast(intent, CommonConstant.BROADCAST_PERMISSION);
    }

    /**
     * 初始化统计
     */
    public void initStatistics() {
        Log.i(TAG, "initStatistics " + SysDeviceUtils.getProcessName());
        timeLog.addSplit("initStatisticsAgent start");

        StatisticsAgent.getInstance().init(BaseApplication.getInstance());
        // The uin can be null or empty, for example when no user is logged in; in that case
        // UserAction is left without a QQ value.
        String login_uin = LoginManager.Companion.getLoginUser().getUin();
        if (login_uin != null && 0 < login_uin.length()) {
            UserAction.setQQ(login_uin);
        }

        timeLog.addSplit("initStatisticsAgent over");
    }

    public void initXLog() {
        Log.i(TAG, "initXLog " + SysDeviceUtils.getProcessName());
        // Only the HuaWei and OPPO flavors configure xlog; any other flavor returns without
        // touching it. In both branches a debug build calls debugLog(0) instead of init.
        if (FlavorUtils.isHuaWei()) {
            if (AppDebug.isShowLog) {
                com.tencent.mars.xlog.Log.debugLog(0);
            } else {
                com.tencent.mars.xlog.Log.init(AppConstant.INNER_ROOT_PATH + "Log/" , CommonUtility.getQIMEI(), AppConstant.ROOT_PATH + "Log/");
            }
        }else if(FlavorUtils.isOPPO()){
            if (AppDebug.isShowLog) {
                com.tencent.mars.xlog.Log.debugLog(0);
            } else {
                // Unlike the HuaWei branch, this one swaps the roles of ROOT_PATH and
                // INNER_ROOT_PATH. It also passes an encoded IMEI instead of the QIMEI.
                com.tencent.mars.xlog.Log.init(AppConstant.ROOT_PATH + "Log/" , CommonUtility.encryptTeaCoding(SysDeviceUtils.getIMEI()), AppConstant.INNER_ROOT_PATH + "Log/");
            }

        }
    }

    public void initQAPM() {
        Log.i(TAG, "initQAPM " + SysDeviceUtils.getProcessName());
        APM.init();
    }


}
