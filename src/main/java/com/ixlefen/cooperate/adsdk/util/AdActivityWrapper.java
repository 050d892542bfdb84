/*
 * Lets an ad plugin run as an activity-like context inside the host. The plugin's context becomes
 * the attached base, and resources, class loader, application info, system services, receivers,
 * services and activity launches are all handed to it. getBaseContext still returns the host
 * context that was given to the constructor. The wrapper always reports that it is neither
 * finishing nor destroyed, and the child-activity callbacks either do nothing or return false. Two
 * static helpers decide whether the activity behind a context has gone away.
 */
package com.ixlefen.cooperate.adsdk.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;

import com.qq.reader.shadow.host_lib.IPlugin;
import com.tencent.shadow.core.runtime.AdadapterShadowActivity;
import com.tencent.shadow.core.runtime.ShadowActivity;
import com.tencent.shadow.core.runtime.ShadowApplication;

@SuppressLint("NewApi")
public class AdActivityWrapper extends AdadapterShadowActivity {
    public LayoutInflater mInflater;
    public Context mBaseContext;
    public ContextWrapper mRes;

    public AdActivityWrapper(IPlugin plugin, Context context) {
        // The host context goes to the superclass, but the plugin context is attached as the base,
        // so inherited lookups resolve against the plugin.
        super(context);
        mRes = (ContextWrapper) plugin.getContext();
        attachBaseContext(mRes);
        mBaseContext = context;
        // 设置插件的
        setPluginClassLoader(plugin.getClassLoader());
        setPluginResources(plugin.getContext().getResources());
        // The cast through Object lets this compile. It succeeds at runtime only if the plugin's
        // application context is a ShadowApplication.
        setPluginApplication((ShadowApplication) (Object) plugin.getContext().getApplicationContext());
        setPluginPartKey(plugin.getPartKey());
    }

    public static boolean isActivityFinished(Context context) {
        // Null and any non-Activity context, including a wrapper around a live activity, count as
        // finished here.
        if (!(context instanceof Activity)) {
            return true;
        }
        Activity activity = (Activity) context;
        return activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * Unlike isActivityFinished, this unwraps ContextWrapper chains until it reaches an Activity.
     * For a wrapper around a running activity it returns false, where isActivityFinished returns
     * true. Null, or a chain that ends without an Activity, counts as finished.
     */
    public static boolean isFinished(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return activity.isFinishing() || activity.isDestroyed();
        } else if (context instanceof ContextWrapper) {
            return isFinished(((ContextWrapper) context).getBaseContext());
        }
        return true;
    }

    /**
     * Returns the host context, not the plugin context that attachBaseContext set, so callers that
     * walk base contexts end up in the host.
     */
    public Context getBaseContext() {
        return mBaseContext;
    }

    /**
     * Always false, so checks on this wrapper never treat it as closing, whatever state the host
     * activity is in.
     */
    public boolean isFinishing() {
        return false;
    }

    public boolean isDestroyed() {
        return false;
    }

    /**
     * 远程service的绑定
     */
    @Override
    public boolean bindService(Intent service, ServiceConnection conn, int flags) {
        // Binding goes through the plugin context, so the service is resolved from the plugin's
        // side.
        return mRes.bindService(service, conn, flags);
    }

    /**
     * 远程service的解绑定
     */
    @Override
    public void unbindService(ServiceConnection conn) {
        mRes.unbindService(conn);
    }

    /**
     * 返回插件的ClassLoader
     */
    public ClassLoader getClassLoader() {
        return mRes.getClassLoader();
    }

    /**
     * 获得插件的包名
     */
    public String getPackageName() {
        // The package name comes from the plugin's ApplicationInfo, not from the host.
        return getApplicationInfo().packageName;
    }

    @Override
    public ApplicationInfo getApplicationInfo() {
        return mRes.getApplicationInfo();
    }

    public Resources getResources() {
        return mRes.getResources();
    }

    public Object getSystemService(String name) {
        return mRes.getSystemService(name);
    }

    @Override
    public Context getApplicationContext() {
        return mRes.getApplicationContext();
    }

    public void finishFromChild(ShadowActivity child) {
    }

    public Intent registerReceiver(BroadcastReceiver receiver,
                                   IntentFilter filter) {
        return mRes.registerReceiver(receiver, filter);
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        mRes.unregisterReceiver(receiver);
    }

    public void startActivity(Intent intent) {
        // Passes null options to the two-argument form, which starts the activity from the plugin
        // context.
        startActivity(intent, null);
    }

    public void startActivityFromChild(ShadowActivity child, Intent intent, int requestCode) {
    }

    public void startActivityFromChild(ShadowActivity child, Intent intent, int requestCode, Bundle options) {
    }

    public void startIntentSenderFromChild(
            ShadowActivity child, IntentSender intent, int requestCode,
            Intent fillInIntent, int flagsMask, int flagsValues,
            int extraFlags) throws IntentSender.SendIntentException {
    }

    public void startIntentSenderFromChild(
            ShadowActivity child, IntentSender intent, int requestCode,
            Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options)
            throws IntentSender.SendIntentException {
    }


    public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter, String broadcastPermission, Handler scheduler) {
        return mRes.registerReceiver(receiver, filter, broadcastPermission, scheduler);
    }

    public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter, String broadcastPermission, Handler scheduler, int flags) {
        return mRes.registerReceiver(receiver, filter, broadcastPermission, scheduler, flags);
    }

    public ComponentName startService(Intent intent) {
        return mRes.startService(intent);
    }

    public boolean stopService(Intent intent) {
        return mRes.stopService(intent);
    }

    /**
     * Navigation-up requests from child activities are reported as not handled.
     */
    public boolean onNavigateUpFromChild(ShadowActivity child) {
        return false;
    }

    public void startActivity(Intent intent, Bundle options) {
        mRes.startActivity(intent, options);
    }

    public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter, int flags) {
        return mRes.registerReceiver(receiver, filter, flags);
    }

    public boolean navigateUpToFromChild(ShadowActivity child, Intent upIntent) {
        return false;
    }

    public void finishActivityFromChild(ShadowActivity child, int requestCode) {
    }

    public void onChildTitleChanged(ShadowActivity childActivity, CharSequence title) {
    }
}
