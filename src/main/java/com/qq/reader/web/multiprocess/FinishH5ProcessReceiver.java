package com.qq.reader.web.multiprocess;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import com.qq.reader.core.utils.SysDeviceUtils;
import com.tencent.mars.xlog.Log;

/**
 * Registered in the H5 (web) process; on ACTION it ends that process, so the next web page
 * starts a fresh one (e.g. after logout or a switch of account).
 */
public class FinishH5ProcessReceiver extends BroadcastReceiver {
    public static final String ACTION = "com.qq.reader.web.finish_h5_process";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ACTION.equals(intent.getAction())) {
            return;
        }
        if (SysDeviceUtils.isH5Process()) {
            Log.i("FinishH5ProcessReceiver", "finish h5 process");
            Process.killProcess(Process.myPid());
        }
    }
}
