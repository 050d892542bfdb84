/*
 * JsBridge handler that reports the package details of this app or any installed app as JSON. It
 * also answers whether a package is installed with "1" or "0", and launches an app by package
 * name. Each call goes through the stored activity's package manager. It gives an empty result
 * when the activity or the package name is null.
 */
package com.qq.reader.common.web.js.v1;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.qq.reader.web.js.core.JsBridge;
import com.tencent.mars.xlog.Log;

import org.json.JSONObject;

/**
 * "JSApp": tells the page about this app and other installed apps, and opens them.
 */
public class JSAPP extends JsBridge.JsHandler {
    public Activity mAct;

    public JSAPP(Activity act) {
        mAct = act;
    }

    /**
     * The no-argument form describes the hosting app itself, using the activity's package name.
     */
    public String getAppInfo() {
        return getAppInfo(mAct == null ? null : mAct.getPackageName());
    }

    /**
     * JSON with packageName, versionCode, versionName and appName, or "{}" when not installed.
     */
    public String getAppInfo(String packageName) {
        JSONObject appJson = new JSONObject();
        if (mAct == null || packageName == null) {
            return appJson.toString();
        }
        try {
            PackageManager pm = mAct.getPackageManager();
            PackageInfo info = pm.getPackageInfo(packageName, 0);
            appJson.put("packageName", info.packageName);
            appJson.put("versionCode", info.versionCode);
            appJson.put("versionName", info.versionName);
            appJson.put("appName", String.valueOf(info.applicationInfo.loadLabel(pm)));
        } catch (PackageManager.NameNotFoundException e) {
            return appJson.toString();
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }
        return appJson.toString();
    }

    public String isInstalled(String packageName) {
        if (mAct == null || packageName == null) {
            return "0";
        }
        try {
            mAct.getPackageManager().getPackageInfo(packageName, 0);
            return "1";
        } catch (Exception e) {
            return "0";
        }
    }

    public void openApp(String packageName) {
        if (mAct == null || packageName == null) {
            return;
        }
        Intent intent = mAct.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            // The new-task flag starts the other app in its own task rather than on top of this
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mAct.startActivity(intent);
        }
    }
}
