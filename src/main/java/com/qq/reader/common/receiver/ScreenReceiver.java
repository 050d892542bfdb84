/*
 * Tracks whether the device screen is on or off from system broadcasts. It keeps the result in a
 * static field and passes each change to NetworkUtil.
 */
package com.qq.reader.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.qq.reader.account.AccountUtils;
import com.qq.reader.common.config.AppConfig;
import com.qq.reader.common.monitor.MonitorLog;
import com.qq.reader.common.utils.NetworkUtil;

/**
 * This class is used for screen on/off monitoring.
 */
public class ScreenReceiver extends BroadcastReceiver {
    /**
     * Starts as on, before any broadcast arrives, and stays unchanged for actions other than
     * screen on or off.
     */
    public static int screenState = 1; /*1:on 2:off*/

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // Screen changes are ignored while both flags are set
            if (intent == null || (((AccountUtils.Settings) null).isEnabled(context) && AppConfig.featureEnabled)) {
                return;
            }
            if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
                MonitorLog.log("ScreenReceiver", "screen off");
                // The state is written before NetworkUtil is notified, so anything reading
                // screenState during that call sees the new value.
                screenState = 2;
                NetworkUtil.onScreenOff();
            } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
                MonitorLog.log("ScreenReceiver", "screen on");
                screenState = 1;
                NetworkUtil.onScreenOn();
            }

        } catch (Exception e) {
            // Any failure, such as an intent with no action, is only printed, and screenState
            // keeps its previous value.
            e.printStackTrace();
        }
    }

}
