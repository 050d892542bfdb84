/*
 * Runs app upgrade checks through the Huawei update SDK. An automatic check first queues
 * CheckForceUpgradeTask, whose update_code decides whether checkUpgradeAutoNormal runs a forced or
 * a normal OTA check. When that check finds an update, it sets red-dot flags, broadcasts
 * BROADCAST_UPGRADE and shows the SDK dialog. A manual check calls the SDK directly, closes the
 * ink screen before the dialog and forwards each result to an optional CheckUpdateCallBack. Both
 * paths can kill the process when the SDK reports a cancelled compulsory update.
 */
package com.qq.reader.common.upgrade;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.content.Context;
import android.content.Intent;

import com.heytap.upgrade.R;
import com.huawei.updatesdk.UpdateSdkAPI;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.qq.reader.common.inkscreen.InkScreenConfig;
import com.qq.reader.common.inkscreen.InkScreenManager;
import com.qq.reader.common.upgrade.protocol.CheckForceUpgradeTask;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.core.utils.ToastUtils;
import com.tencent.mars.xlog.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 升级业务逻辑处理
 *
 */

public class UpgradeHelper implements IUpgradeManager {


    /**
     * Singleton held in a public static field and created lazily by getInstance.
     */
    public static UpgradeHelper instance;

    /**
     * Only read and written through isUpgradeDebug and setUpgradeDebug; no check in this class
     * reads it.
     */
    public boolean isDebug = false;


    public static UpgradeHelper getInstance() {
        // The lock is taken on every call, which keeps the null check and the creation atomic
        // across threads.
        synchronized (UpgradeHelper.class) {
            if (instance == null) {
                instance = new UpgradeHelper();
            }
            return instance;
        }
    }




    @Override
    public void checkUpgradeAuto(Context context) {
        // The force check runs first because its reply selects isForce. If this request fails or
        // its reply is not valid JSON, no SDK check happens.
        ReaderProtocolJSONTask checkForceUpgradeTask = new CheckForceUpgradeTask();
        checkForceUpgradeTask.registerNetTaskListener(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionError(ReaderProtocolTask readerTask, Exception exp) {
                Log.d("CheckForceUpgradeTask", "onConnectionError");

            }

            @Override
            public void onConnectionRecieveData(ReaderProtocolTask readerTask, String response, long taskExecTime) {
                Log.d("CheckForceUpgradeTask", "onConnectionRecieveData" + response);
                try {
                    JSONObject json = new JSONObject(response);
                    int updateCode = json.optInt("update_code");
                    // Example: {"update_code":1} runs a forced check, while 0, a missing key or
                    // any other value runs a normal one.
                    if (updateCode == 1) {
                        checkUpgradeAutoNormal(context, true);
                    } else {
                        checkUpgradeAutoNormal(context, false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        ReaderTaskHandler.getInstance().addTask(checkForceUpgradeTask);


    }

    /**
     * A normal check returns at once once an earlier normal check has found an update. A forced
     * check always proceeds, and manual checks never read this flag.
     */
    private void checkUpgradeAutoNormal(final Context context, final boolean isForce) {
        //非强制更新，检测过后不再检测（手动检测更新可以随时检测）
        if (!isForce && CommonConfig.getCheckedUpgrade()) {
            return;
        }
        try {
            // A null or empty package name stops the check without calling the SDK.
            if (CommonUtility.isNullString(BaseApplication.Companion.getINSTANCE().getPackageName())) {
                return;
            }
            UpdateSdkAPI.checkClientOTAUpdate(BaseApplication.Companion.getINSTANCE(), new com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack() {
                @Override
                public void onUpdateInfo(Intent intent) {
                    if (intent != null) {
                        // -99 marks a missing extra in the log line below.
                        int status = intent.getIntExtra("status",
                                -99);
                        int failcause = intent.getIntExtra("failcause",
                                -99);
                        final ApkUpgradeInfo info = (ApkUpgradeInfo) intent.getSerializableExtra("updatesdk_update_info");
                        // Without an ApkUpgradeInfo, nothing is shown or recorded; only the status
                        // is logged.
                        if (info != null) {
                            CommonConfig.setShowMyTabReddot(true);
                            CommonConfig.setShowAppUpdateReddot(true);
                            // 发送广播，提示有新版本
                            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(BROADCAST_UPGRADE));
                            UpdateSdkAPI.showUpdateDialog(BaseApplication.Companion.getINSTANCE(), info, isForce);
                            //执行强制更新的逻辑，这里用强杀处理
                            if (isForce && intent.getBooleanExtra("compulsoryUpdateCancel", false)) {
                                // Only in forced mode does a cancelled compulsory update end the
                                // process; in normal mode that extra is ignored.
                                int pid = android.os.Process.myPid();
                                android.os.Process.killProcess(pid);
                            }
                            // The check is recorded only for normal updates, so a forced update is
                            // checked again on every automatic run.
                            if (!isForce) {
                                //检测到版本更新，设置已检测过
                                CommonConfig.setCheckedUpgrade(true);
                            }
                        }

                        Log.e("ReddotManager", "onUpdateInfo status: " + status
                                + ",failcause: " + failcause + ",isExit: " + isForce + ",updateInfo: "
                        );
                    }
                }

                @Override
                public void onMarketInstallInfo(Intent intent) {
                    if (intent != null) {
                        int status = intent.getIntExtra("downloadStatus",
                                -99);
                        int failcause = intent.getIntExtra("installState",
                                -99);
                        int userOption = intent.getIntExtra("installType",
                                -99);
                        // Install results are only logged; the automatic path takes no action on
                        // them.
                        Log.e("VersionUpdate", "onMarketInstallInfo installState: " + failcause
                                + ",installType: " + userOption + ",downloadCode: " + status);
                    }
                }

                @Override
                public void onUpdateStoreError(int responseCode) {
                    Log.e("VersionUpdate", "onUpdateStoreError responseCode: " + responseCode);

                }

                @Override
                public void onMarketStoreError(int responseCode) {
                    Log.e("VersionUpdate", "onMarketStoreError responseCode: " + responseCode);

                }
            }, false, 0, false);

        } catch (Exception e) {
            // SDK exceptions are logged and swallowed, leaving the red-dot and checked flags
            // unchanged.
            Log.i("reddot", "e=" + e.toString());
            e.printStackTrace();
        }
    }

    @Override
    public void checkUpgradeManual(Context context) {
        // Same manual check with no callback, so only the built-in handling reacts to the result.
        checkUpgradeManual(context, null);
    }

    public boolean isUpgradeDebug() {
        return isDebug;
    }

    public void setUpgradeDebug(boolean isDebug) {
        this.isDebug = isDebug;
    }

    @Override
    public void checkUpgradeManual(final Context context, final CheckUpdateCallBack checkUpdateCallBack) {
        try {
            // Unlike the automatic path, an invalid package name here tells the user with a short
            // toast.
            if (CommonUtility.isNullString(BaseApplication.Companion.getINSTANCE().getPackageName())) {
                ToastUtils.showToast_Short(context, R.string.update_name_invalid);
                return;
            }
            UpdateSdkAPI.checkAppUpdate(BaseApplication.Companion.getINSTANCE(), new com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack() {
                @Override
                public void onUpdateInfo(Intent intent) {
                    if (intent != null) {
                        int status = intent.getIntExtra("status",
                                -99);
                        int failcause = intent.getIntExtra("failcause",
                                -99);
                        boolean isExit = intent.getBooleanExtra("compulsoryUpdateCancel", false);

                        ApkUpgradeInfo info = (ApkUpgradeInfo) intent.getSerializableExtra("updatesdk_update_info");
                        if (info != null) {
                            // Closes the ink screen before the SDK dialog and records the ink
                            // screen as temporarily closed in InkScreenConfig.
                            InkScreenManager.getInstance().onlyClose();
                            UpdateSdkAPI.showUpdateDialog(BaseApplication.Companion.getINSTANCE(), info, false);
                            InkScreenConfig.setTemporaryCloseInkScreen(true);
                            Log.e("VersionUpdate", "onUpdateInfo status: " + status
                                    + ",failcause: " + failcause + ",isExit: " + isExit + ",updateInfo: " + info.toString());
                        }

                        Log.e("VersionUpdate", "onUpdateInfo status: " + status
                                + ",failcause: " + failcause + ",isExit: " + isExit + ",updateInfo: ");
                        // Here a cancelled compulsory update kills the process whether or not
                        // update info was returned.
                        if (isExit) {
                            int pid = android.os.Process.myPid();
                            android.os.Process.killProcess(pid);
                        }
                    }
                    // The caller's callback receives the raw Intent, including null, after the
                    // built-in handling.
                    if (checkUpdateCallBack != null) {
                        checkUpdateCallBack.onUpdateInfo(intent);
                    }
                }


                @Override
                public void onMarketInstallInfo(Intent intent) {
                    if (intent != null) {
                        int status = intent.getIntExtra("downloadStatus",
                                -99);
                        int failcause = intent.getIntExtra("installState",
                                -99);
                        int userOption = intent.getIntExtra("installType",
                                -99);
                        Log.e("VersionUpdate", "onMarketInstallInfo installState: " + failcause
                                + ",installType: " + userOption + ",downloadCode: " + status);

                    }
                    if (checkUpdateCallBack != null) {
                        checkUpdateCallBack.onMarketInstallInfo(intent);
                    }
                }

                @Override
                public void onUpdateStoreError(int responseCode) {
                    // Store errors reach the caller's callback first and are then logged.
                    if (checkUpdateCallBack != null) {
                        checkUpdateCallBack.onUpdateStoreError(responseCode);
                    }
                    Log.e("VersionUpdate", "onUpdateStoreError responseCode: " + responseCode);
                }

                @Override
                public void onMarketStoreError(int responseCode) {
                    if (checkUpdateCallBack != null) {
                        checkUpdateCallBack.onMarketStoreError(responseCode);
                    }
                    Log.e("VersionUpdate", "onMarketStoreError responseCode: " + responseCode);
                }
            }, false, false);
        } catch (Exception e) {
            Log.i("reddot", "e=" + e.toString());
            e.printStackTrace();
        }
    }

    @Override
    public boolean isNeedUpdate() {
        return false;
    }

    @Override
    public void upgradeForSomeAction(Context context, int nextAction) {

    }

}
