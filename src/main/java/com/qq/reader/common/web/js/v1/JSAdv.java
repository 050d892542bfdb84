/*
 * Connects a web page to an integral-wall ad list and to app downloads through an ad SDK.
 * getAppsList requests the ads, caches them in nativeAdDataList and sends a JSON array to a page
 * callback. The download, status, open and report methods look up that cache by unique id, so they
 * find nothing until a request has succeeded. Every result goes back through refreshH5, which
 * evaluates the callback on the UI thread. The Handler constructor serves closeAdv and
 * closerefresh only, while the Activity constructor serves the rest.
 */
package com.qq.reader.common.web.js.v1;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;

import com.qq.reader.activity.WebBrowserForContents;
import com.qq.reader.common.define.MsgType;
import com.qq.reader.web.js.core.JsBridge;
import com.qq.reader.web.webview.WebView;
import com.tencent.mars.xlog.Log;
import com.ixlefen.cooperate.ad.api.AdApi;
import com.ixlefen.cooperate.adsdk.interf.IIntegralWallAdListener;
import com.ixlefen.cooperate.adsdk.interf.appdownload.IAdAppDownloadProxy;
import com.ixlefen.cooperate.adsdk.interf.model.IAdvBean;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSAdv extends JsBridge.JsHandler {
    public static final String LOG_TAG = "JSAdv";
    public WebView mWebView;
    public Activity mActivity;
    /**
     * Set only by the Handler constructor; the Activity constructor leaves it null.
     */
    public Handler mhandler = null;
    /**
     * Null until onAdSuccess assigns it. Each new successful request replaces the whole list.
     */
    public List<IAdvBean> nativeAdDataList = null;

    public JSAdv(Handler handler) {
        mhandler = handler;
    }

    public JSAdv(Activity activity, WebView webview) {
        mActivity = activity;
        mWebView = webview;
    }

    public void showAdv(String url) {
    }

    public void closeAdv() {
        mhandler.sendEmptyMessage(MsgType.CLOSE_CHANNEL_ADV_DIALOG);
    }

    public void closerefresh() {
        mhandler.sendEmptyMessage(MsgType.CLOSE_ADV_DIALOG_AND_REFRESH);
    }

    /**
     * The callback always receives an array: the built items on success, or "[]" on failure.
     */
    public void getAppsList(final String appListCallbackFun) {
        // Created outside the listener so onFail can send it; it is still empty at that point,
        // giving "[]".
        final JSONArray appsArr = new JSONArray();
        AdApi.withClient().getAdManager().getIntegralWallAdByType(mActivity, 29L, 9, new IIntegralWallAdListener() {

            @Override
            public void onReward(Object... rewardInfo) {

            }

            @Override
            public void onAdSuccess(Object result) {
                IAdAppDownloadProxy appDownloadProxy = AdApi.withClient().getAppDownloadProxy();
                try {
                    // The cast is unchecked. A result of another type throws inside the try and
                    // ends in the empty-array reply below.
                    nativeAdDataList = (List<IAdvBean>) result;
                    if (nativeAdDataList != null && nativeAdDataList.size() > 0) {
                        JSONObject appItem;
                        for (IAdvBean adv : nativeAdDataList) {
                            appItem = new JSONObject();
                            appItem.put("name", adv.getMaterial().getAppInfo().getAppName());
                            // Prefers the first material image and falls back to the app's icon
                            // URL when there are no images.
                            if (adv.getMaterial().getImageUrls() != null && adv.getMaterial().getImageUrls().length > 0) {
                                appItem.put("icon", adv.getMaterial().getImageUrls()[0]);
                            } else {
                                appItem.put("icon", adv.getMaterial().getAppInfo().getIconUrl());
                            }
                            appItem.put("des", adv.getMaterial().getAppInfo().getAppDesc());
                            appItem.put("status", appDownloadProxy.getAppStatus(mActivity, adv));
                            appItem.put("appID", adv.getMaterial().getAppInfo().getUniqueId());
                            appsArr.put(appItem);
                        }
                    }

                    refreshH5(appListCallbackFun, appsArr.toString());
                } catch (Exception e) {
                    // A fresh array is sent instead of appsArr, so items built before the
                    // exception are dropped.
                    JSONArray arr = new JSONArray();
                    refreshH5(appListCallbackFun, arr.toString());
                    Log.printErrStackTrace(e, null, null);
                }
            }

            @Override
            public void onInstallCompleted(String uniqueId) {

            }

            @Override
            public void onFail(String code) {
                refreshH5(appListCallbackFun, appsArr.toString());
            }

            @Override
            public void onRewardFail(Object... rewardInfo) {

            }
        });
    }

    public void downloadApp(String uniqueId, final String downloadCallbackFun) {
        final IAdAppDownloadProxy appDownloadProxy = AdApi.withClient().getAppDownloadProxy();
        // The page receives -4 when the list is empty or no entry matches. For example, calling
        // this before getAppsList returns "-4".
        int result = -4;
        if (nativeAdDataList != null && nativeAdDataList.size() > 0) {
            for (int i = 0; i < nativeAdDataList.size(); i++) {
                // The first entry whose unique id matches is used; later duplicates are ignored.
                if (nativeAdDataList.get(i).getMaterial().getUniqueId().equals(uniqueId)) {
                    IAdvBean adv = nativeAdDataList.get(i);
                    // 调起下载
                    result = appDownloadProxy.startDownload(mActivity, adv);

                    break;
                }
            }
        }
        refreshH5(downloadCallbackFun, result + "");
    }

    public void pauseDownloadApp(String uniqueId, final String downloadCallbackFun) {
        final IAdAppDownloadProxy appDownloadProxy = AdApi.withClient().getAppDownloadProxy();
        if (nativeAdDataList != null && nativeAdDataList.size() > 0) {
            for (int i = 0; i < nativeAdDataList.size(); i++) {
                if (nativeAdDataList.get(i).getMaterial().getUniqueId().equals(uniqueId)) {
                    IAdvBean adv = nativeAdDataList.get(i);
                    appDownloadProxy.pauseDownload(mActivity, adv);
                    break;
                }
            }
        }
        // 接口本身无返回值
        refreshH5(downloadCallbackFun, "");
    }

    public void resumeDownloadApp(String uniqueId, final String downloadCallbackFun) {
        final IAdAppDownloadProxy appDownloadProxy = AdApi.withClient().getAppDownloadProxy();
        int result = -4;
        if (nativeAdDataList != null && nativeAdDataList.size() > 0) {
            for (int i = 0; i < nativeAdDataList.size(); i++) {
                if (nativeAdDataList.get(i).getMaterial().getUniqueId().equals(uniqueId)) {
                    IAdvBean adv = nativeAdDataList.get(i);
                    // 调起下载
                    result = appDownloadProxy.resumeDownload(mActivity, adv);

                    break;
                }
            }
        }
        refreshH5(downloadCallbackFun, result + "");
    }

    /**
     * Replies with {"status":…,"downloadPercent":…} for a match or "{}" otherwise. If a put fails,
     * whatever was already added is sent.
     */
    public void getAppStatus(String uniqueId, final String statusCallbackFun) {
        final IAdAppDownloadProxy appDownloadProxy = AdApi.withClient().getAppDownloadProxy();
        JSONObject statusJson = new JSONObject();
        if (nativeAdDataList != null && nativeAdDataList.size() > 0) {
            for (int i = 0; i < nativeAdDataList.size(); i++) {
                if (nativeAdDataList.get(i).getMaterial().getUniqueId().equals(uniqueId)) {
                    IAdvBean adv = nativeAdDataList.get(i);
                    try {
                        statusJson.put("status", appDownloadProxy.getAppStatus(mActivity, adv));
                        statusJson.put("downloadPercent", appDownloadProxy.getDownloadProgress(mActivity, adv));

                        refreshH5(statusCallbackFun, statusJson.toString());
                        return;
                    } catch (JSONException e) {
                        refreshH5(statusCallbackFun, statusJson.toString());
                        Log.printErrStackTrace(e, null, null);
                        return;
                    }
                }
            }
        }
        refreshH5(statusCallbackFun, statusJson.toString());
    }

    /**
     * Does nothing when mActivity is null, as with the Handler constructor. The function name goes
     * into the script as given, so it must be a bare name. A callback "cb" with value it's runs
     * javascript:cb('it\'s').
     */
    private void refreshH5(final String callBackJSFunName, final String callbackString) {
        if (mActivity != null) {
            // escape so the value stays inside the single-quoted JS string literal
            final String escapedString = callbackString == null ? null
                    : callbackString.replace("\\", "\\\\").replace("'", "\\'");
            mActivity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    mWebView.loadUrl("javascript:" + callBackJSFunName + "('" + escapedString + "')");
                }
            });
        }
    }

    /**
     * Uses the same lookup and SDK call as downloadApp, with -4 when nothing matches.
     */
    public void openApp(String uniqueId, final String openAppCallbackFun) {
        final IAdAppDownloadProxy appDownloadProxy = AdApi.withClient().getAppDownloadProxy();
        int result = -4;
        if (nativeAdDataList != null && nativeAdDataList.size() > 0) {
            for (int i = 0; i < nativeAdDataList.size(); i++) {
                if (nativeAdDataList.get(i).getMaterial().getUniqueId().equals(uniqueId)) {
                    IAdvBean adv = nativeAdDataList.get(i);
                    // 调起下载
                    result = appDownloadProxy.startDownload(mActivity, adv);
                    break;
                }
            }
        }
        refreshH5(openAppCallbackFun, result + "");
    }

    /**
     * Replies "0" when the package is installed and "1" when it is not, which is the reverse of a
     * true/false flag.
     */
    public void isAppExist(String packageName, final String checkCallFun) {
        try {
            mActivity.getPackageManager()
                    .getPackageInfo(packageName, 0);
            refreshH5(checkCallFun, "0");
        } catch (PackageManager.NameNotFoundException e) {
            refreshH5(checkCallFun, "1");
        }
    }

    /**
     * Records the event for the first matching ad only. No callback is sent, so the page gets no
     * confirmation.
     */
    public void ppsAppShowReport(String appId) {
        if (nativeAdDataList != null && nativeAdDataList.size() > 0) {
            for (int i = 0; i < nativeAdDataList.size(); i++) {
                if (nativeAdDataList.get(i).getMaterial().getUniqueId().equals(appId)) {
                    IAdvBean adv = nativeAdDataList.get(i);
                    JSONObject extra = new JSONObject();
                    adv.recordEvent(mActivity);
                    break;
                }
            }
        }

    }

    /**
     * Returns the cached list itself, so callers see later replacements only if they call again.
     */
    public List<IAdvBean> getNativeAdDataList() {
        return nativeAdDataList;
    }

    /**
     * Only a WebBrowserForContents host is closed; any other activity is left open.
     */
    public void exit() {
        if (mActivity instanceof WebBrowserForContents) {
            WebBrowserForContents wbc = (WebBrowserForContents) mActivity;
            wbc.exitWebPage();
        }
    }

}
