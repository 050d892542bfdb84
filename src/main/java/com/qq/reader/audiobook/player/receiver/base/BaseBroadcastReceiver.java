/*
 * Registers and unregisters a receiver on the in-process LocalBroadcastManager using the filter
 * each subclass supplies; register and unregister need the same receiver instance, and only
 * actions in that filter are delivered.
 */
package com.qq.reader.audiobook.player.receiver.base;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

public abstract class BaseBroadcastReceiver extends BroadcastReceiver {
    public void register(Context context) {
        LocalBroadcastManager.getInstance(context).registerReceiver(this, getIntentFilter());
    }

    public void unregister(Context context) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
    }

    public abstract IntentFilter getIntentFilter();
}
