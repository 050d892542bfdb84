/*
 * Wraps the Beacon reporting SDK and also fetches the device Qimei. startBeacon configures the
 * shared BeaconReport singleton with the app key from StatisticsConfig, starts it, then requests a
 * Qimei asynchronously. When the listener delivers it, the Qimei is stored and mBeaconInitState is
 * posted true, so observers learn that initialization finished. Until then getQimei16 and
 * getQimei36 return empty strings. Reports build a BeaconEvent with the stored app key and send it
 * on a ReaderTaskHandler IO task, so startBeacon must run first or events carry a null app key.
 */
package com.qq.reader.common.monitor;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.qq.reader.common.utils.AppUtils;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderIOTask;
import com.tencent.beacon.event.open.BeaconConfig;
import com.tencent.beacon.event.open.BeaconEvent;
import com.tencent.beacon.event.open.BeaconReport;
import com.tencent.beacon.event.open.EventResult;
import com.tencent.beacon.event.open.EventType;
import com.tencent.beacon.qimei.IAsyncQimeiListener;
import com.tencent.beacon.qimei.Qimei;
import com.tencent.mars.xlog.Log;

import java.util.Map;

/**
 * Beacon上报
 * 该类同时完成Qimei获取
 */
public class BeaconHelper {
    public static final String TAG = "BeaconHelper";

    public static String BEACON_OAID_COLUMN_NAME = "OAID";

    public static String BEACON_IMEI_MD5 = "imei_md5";
    public static String BEACON_QIMEI36_COLUMN_NAME = "qimei36";
    public static String BEACON_ACTIVITY_INFO = "activity_info";

    public static String BEACON_LAUNCH_ELAPSE = "elapse";//启动耗时

    public static String BEACON_LAUNCH_APP_TIME = "launch_app_time";//进程启动耗时
    public static String BEACON_LAUNCH_APP_VERSION = "launch_app_version";//进程启动进程的app版本
    public static String BEACON_LAUNCH_NETWORK_TYPE = "launch_network_type";//进程启动的网络

    public static String BEACON_STAT_PARAMS = "stat_params";//上报的stat_params


    public String mDefaultBeaconAppKey;
    public Qimei mQimei;

    public MutableLiveData<Boolean> mBeaconInitState = new MutableLiveData<>();

    public Context mApplicationCxt;

    public BeaconHelper(Context context) {
        mApplicationCxt = context;
        if (FlavorUtils.isHuaWei()) {
            // The column name is static, so changing it here for the Huawei flavor affects every
            // reader of BEACON_OAID_COLUMN_NAME, not just this instance.
            BEACON_OAID_COLUMN_NAME = "UDID";
        }
    }

    /**
     * 通知外部beacon初始化完成
     * @param qimei qimei结构化对象
     */
    private void notifyBeaconInitComplete(Qimei qimei) {
        mQimei = qimei;
        // postValue works from any thread, so this can run inside the SDK callback; observers then
        // receive true on the main thread.
        mBeaconInitState.postValue(true);
    }

    /**
     * 设置渠道号
     * @param channelId 渠道号
     */
    public static void setChannelId(String channelId) {
        // A null or empty channel id is ignored, which keeps the channel that startBeacon already
        // set from CommonUtility.
        if (!TextUtils.isEmpty(channelId)) {
            BeaconReport.getInstance().setChannelID(channelId);
        }
    }

    /**
     * 设置qq号
     * @param qq
     */
    public static void setQQ(String qq) {
        if (!TextUtils.isEmpty(qq)) {
            BeaconReport.getInstance().setQQ(qq);
        }
    }

    /**
     * 对外获取beacon初始化数据
     * @return  beacon初始化状态
     */
    public MutableLiveData<Boolean> getBeaconInitState() {
        return mBeaconInitState;
    }

    /**
     * 获取qimei16
     * @return qimeiOld, 未获取到时为空串
     */
    public String getQimei16() {
        // Falls back to an empty string while the Qimei callback has not yet fired, so callers
        // never see null from this guard.
        return mQimei != null ? mQimei.getQimeiOld() : "";

    }

    /**
     * 获取qimei36
     * @return qimeiNew, 未获取到时为空串
     */
    public String getQimei36() {
        return mQimei != null ? mQimei.getQimeiNew() : "";
    }

    /**
     * 真正的上报
     * @param eventName 上报的事件名
     * @param isSucceed 事件是否成功
     * @param extraMap 事件中的extra字段
     * @param isRealtime 是否需要做实时上报
     */
    public void reportBeaconInited(String eventName, boolean isSucceed, Map<String, String> extraMap, boolean isRealtime) {
        //event code对应的是上报事件的eventName, type对应的是是否需要走实时上报
        EventType eventType = isRealtime ? EventType.REALTIME : EventType.NORMAL;
        // The event takes whatever mDefaultBeaconAppKey holds now, which stays null until
        // startBeacon assigns it.
        BeaconEvent event = BeaconEvent.builder()
                .withCode(eventName)
                .withType(eventType)
                .withAppKey(mDefaultBeaconAppKey)
                .withIsSucceed(isSucceed)
                .withParams(extraMap)
                .build();
        // Sending is moved onto a ReaderIOTask so the report call never blocks the caller's
        // thread.
        ReaderTaskHandler.getInstance().addTask(new ReaderIOTask() {
            @Override
            public void run() {
                EventResult result = BeaconReport.getInstance().report(event);
                // A null result counts as a failure like an unsuccessful one; either way the event
                // is only logged and not retried.
                if (result == null || !result.isSuccess()) {
                    Log.e(TAG, "reportBeaconInited() report fail"
                            + " eventName = " + eventName
                            + ", extra = " + (extraMap == null ? "null" : extraMap.toString()));
                }
            }
        });
    }

    /**
     * 直接转发到reportBeaconInited上报
     * @param eventName 事件名
     * @param isSucceed 此事件是否成功
     * @param extraMap  extra字段
     * @param isRealtime 实时还是不实时
     */
    public void reportIfNeed(String eventName, boolean isSucceed, Map<String, String> extraMap, boolean isRealtime) {
        reportBeaconInited(eventName, isSucceed, extraMap, isRealtime);
    }

    /**
     * 启动beacon初始化方法
     * @param context 全局context
     * @param statisticsConfig 方便获取key
     */
    public void startBeacon(final Context context, StatisticsConfig statisticsConfig) {
        mDefaultBeaconAppKey = statisticsConfig.getBeaconAppKey();
        Log.i(TAG, "initBeacon()... key = " + mDefaultBeaconAppKey);
        BeaconReport beaconReport = BeaconReport.getInstance();
        beaconReport.setCollectImei(false);
        beaconReport.setCollectMac(false);
        beaconReport.setCollectAndroidID(true);
        beaconReport.setCollectProcessInfo(true);
        // Sets the initial channel; a later setChannelId call with a non-empty value replaces it.
        beaconReport.setChannelID(CommonUtility.getChannelId());

        BeaconConfig config = BeaconConfig
                .builder()
                .build();
        // SDK logging is turned on only when the APK is debuggable.
        beaconReport.setLogAble(AppUtils.isApkDebugable(context));
        beaconReport.start(context, mDefaultBeaconAppKey, config);

        // The Qimei is requested only after start, and this callback is the only caller of
        // notifyBeaconInitComplete, so mBeaconInitState stays unset until the SDK dispatches a
        // Qimei.
        BeaconReport
                .getInstance()
                .getQimei(
                        new IAsyncQimeiListener() {
                            @Override
                            public void onQimeiDispatch(Qimei qimei) {
                                notifyBeaconInitComplete(qimei);
                                Log.i(TAG, "onQimeiDispatch()... qimei16 = " + getQimei16()+", qimei36 = "+getQimei36());
                            }
                        });
    }
}
