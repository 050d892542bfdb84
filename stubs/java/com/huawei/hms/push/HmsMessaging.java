package com.huawei.hms.push;

import android.content.Context;
import android.content.SharedPreferences;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;

/**
 * Stand-in for Huawei Mobile Services (HMS core), which no registry serves. HMS is never present on this host.
 * Push switches are kept locally (no push server delivers anything).
 */
public class HmsMessaging {
    private static final String PREFS = "hms_messaging_stub";
    private static volatile HmsMessaging instance;
    private final Context context;

    private HmsMessaging(Context context) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    public static HmsMessaging getInstance(Context context) {
        if (instance == null) {
            synchronized (HmsMessaging.class) {
                if (instance == null) {
                    instance = new HmsMessaging(context);
                }
            }
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public Task<Void> turnOnPush() {
        prefs().edit().putBoolean("push_on", true).apply();
        return Tasks.fromResult(null);
    }

    public Task<Void> turnOffPush() {
        prefs().edit().putBoolean("push_on", false).apply();
        return Tasks.fromResult(null);
    }

    public boolean isPushOn() {
        return prefs().getBoolean("push_on", true);
    }

    public boolean isAutoInitEnabled() {
        return prefs().getBoolean("auto_init", false);
    }

    public void setAutoInitEnabled(boolean enable) {
        prefs().edit().putBoolean("auto_init", enable).apply();
    }

    public Task<Void> subscribe(String topic) {
        return Tasks.fromResult(null);
    }

    public Task<Void> unsubscribe(String topic) {
        return Tasks.fromResult(null);
    }
}
