package com.qq.reader.common.readertask;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.qq.reader.core.config.CloudConfigManager;
import com.qq.reader.core.utils.NetUtils;
import com.tencent.mars.xlog.Log;

/**
 * Connectivity receiver of the main screen: when the network comes back and the cloud config has
 * not been fetched in this run yet, fetches it.
 */
public class NetworkStateForConfig extends BroadcastReceiver {

    private static final String TAG = "NetworkStateForConfig";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        if (!NetUtils.isNetworkConnected()) {
            return;
        }
        try {
            CloudConfigManager manager = CloudConfigManager.getInst();
            if (!manager.isUpdated()) {
                Log.d(TAG, "network connected, update cloud config");
                manager.update();
            }
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
        }
    }
}
