/*
 * Gives a web page app and device details through the JS bridge: app metadata as Gson JSON, device
 * model, EMUI SDK level and a Base64-encoded QIMEI. Simple getters return their value straight to
 * the page. checkUpdate and gotoNetSetting act through the Context given to the constructor.
 * getNetworkStatus replies by running a JavaScript callback whose name the page passes in a JSON
 * message.
 */
package com.qq.reader.common.web.js.v2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.qq.reader.ReaderApplication;
import com.qq.reader.common.upgrade.UpgradeHelper;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.Version;
import com.qq.reader.common.web.js.bean.AppInfo;
import com.qq.reader.core.utils.NetUtils;
import com.qq.reader.core.utils.SystemUIUtils;
import com.qq.reader.core.utils.crypto.BASE64Coding;
import com.qq.reader.web.js.core.JsBridge;
import com.qq.reader.web.webview.WebView;
import com.tencent.mars.xlog.Log;

import org.json.JSONObject;

public class JSUtils extends JsBridge.JsHandler {

    public static final String NAME = "JSUtils";
    public static final String TAG = JSUtils.NAME;
    public Context mContext;
    public WebView mWebView;

    public JSUtils(Context context, WebView webView) {
        this.mContext = context;
        this.mWebView = webView;
    }

    // 接口定义
    /**
     *
     * @param force 0：自动检测，非0:手动检测
     */
    public void checkUpdate(String force) {
        try {
            // "0" selects the automatic check and any other integer the manual one. A null or
            // non-numeric string throws, is logged, and no check runs.
            int iVersion = Integer.valueOf(force).intValue();
            if (iVersion == 0) {
                UpgradeHelper.getInstance().checkUpgradeAuto(mContext);
            } else {
                UpgradeHelper.getInstance().checkUpgradeManual(mContext);
            }
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
        }
    }

    /**
     * Collects label, package name, version name and code, and Version.cur_version into an AppInfo
     * and serializes it with Gson. If the package lookup fails, the method returns null.
     */
    public String getAppInfo() {
        try {
            PackageManager pm = ReaderApplication.getInstance().getPackageManager();
            String packName = ReaderApplication.getInstance().getPackageName();
            PackageInfo packInfo = pm.getPackageInfo(packName, 0);
            String appName = String.valueOf(pm.getApplicationLabel(ReaderApplication.getInstance().getApplicationInfo()));
            String versionName = packInfo.versionName;
            int versionCode = packInfo.versionCode;
            String curVersion = Version.cur_version;
            Gson gson = new Gson();
            AppInfo info = new AppInfo();
            info.appName = appName;
            info.packageName = packName;
            info.versionName = versionName;
            info.versionCode = versionCode;
            info.cur_version = curVersion;
            Log.d(TAG, gson.toJson(info));
            return gson.toJson(info);
        } catch (PackageManager.NameNotFoundException e) {
            Log.printErrStackTrace(e, null, null);
        }
        return null;
    }

    public String getDeviceModel() {
        return Build.MODEL;
    }

    public int getEmuiSdkInt() {
        return SystemUIUtils.getEmuiSdkInt();
    }

    /**
     * A message {"callback":"cb"} leads to cb('{"status":true,"type":...}'). Without a callback
     * key, optString yields "" and the script has no function name. Unlike JSUser, the load is not
     * posted but runs on the calling thread.
     */
    public void getNetworkStatus(String message) {
        try {
            if (mWebView != null && !TextUtils.isEmpty(message)) {
                JSONObject json = new JSONObject(message);
                String callback = json.optString("callback");
                JSONObject status = new JSONObject();
                status.put("status", NetUtils.isNetworkConnected());
                status.put("type", NetUtils.getAPNType());
                mWebView.loadUrl("javascript:" + callback + "('" + status.toString() + "')");
                Log.d(TAG, "getNetworkStatus callback=" + status.toString());
            }
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }
    }

    public String getQIMEI() {
        // The identifier is Base64-encoded before the page receives it.
        return BASE64Coding.encode(CommonUtility.getQIMEI());
    }

    public void gotoNetSetting() {
        SystemUIUtils.gotoNetSetting(mContext);
    }
}
