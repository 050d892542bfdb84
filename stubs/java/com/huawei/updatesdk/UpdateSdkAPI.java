package com.huawei.updatesdk;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;
import com.huawei.updatesdk.service.otaupdate.UpdateStatusCode;

/**
 * Stand-in for the Huawei AppGallery update SDK (UpdateSdkAPI), which no registry serves. There is no app market on
 * this host: every check answers "no update" (status NO_UPGRADE_INFO) on the main thread.
 * releaseCallBack drops the callbacks of checks not yet answered.
 */
public final class UpdateSdkAPI {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static volatile int generation;

    private UpdateSdkAPI() {
    }

    public static void checkClientOTAUpdate(Context context, CheckUpdateCallBack callBack, boolean isShowImmediate,
                                            int checkIntervalDays, boolean isMandatory) {
        answerNoUpdate(callBack);
    }

    public static void checkAppUpdate(Context context, CheckUpdateCallBack callBack, boolean isShowImmediate,
                                      boolean isMandatory) {
        answerNoUpdate(callBack);
    }

    /**
     * Without a market there is nothing to show or install.
     */
    public static void showUpdateDialog(Context context, ApkUpgradeInfo info, boolean isMandatory) {
    }

    public static void releaseCallBack() {
        generation++;
    }

    private static void answerNoUpdate(final CheckUpdateCallBack callBack) {
        if (callBack == null) {
            return;
        }
        final int gen = generation;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (gen != generation) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("status", UpdateStatusCode.NO_UPGRADE_INFO);
                intent.putExtra("failcause", 0);
                callBack.onUpdateInfo(intent);
            }
        });
    }
}
