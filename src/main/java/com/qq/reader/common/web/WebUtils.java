/*
 * Opens the monthly-package purchase dialog for web pages and sets the statistics channel from ad
 * data. The JSON and id entry points both end in showOpenPackageVipDialog(int, ...), which keeps
 * one static ImageAdDialog across calls, rebuilds it when its activity is finishing, and loads
 * buyPack.html for the package id. If no user is logged in, openBuyPackageDialog starts login and
 * returns a task; when that task runs with action 1, it fetches the profile and then shows the
 * dialog on the main thread. parseDataAndStat builds a Channel from the stat_params field of a
 * JSON string.
 */
package com.qq.reader.common.web;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.pay.BuyPackageListener;
import app.login.service.LoginHelper;
import app.webutil.ImageSaver;
import app.web.dialog.ImageAdDialog;

import com.qq.reader.common.login.ILoginNextTask;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.monitor.channel.Channel;
import com.qq.reader.common.monitor.channel.ChannelConfig;
import com.qq.reader.common.readertask.protocol.ProfileInfoManager;
import com.tencent.mars.xlog.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网页相关的工具类
 */
public class WebUtils {

    public static final int WEB_OTHERS = 2;
    /**
     * Static, so one dialog is reused by every call until it is closed or its activity is
     * finishing.
     */
    public static ImageAdDialog monthlyDialogForQQ;

    /**
     * 打开购买包月界面
     *
     * @param packageid
     * @param activity
     * @param listner
     * @return
     */
    public static ILoginNextTask openBuyPackageDialog(
            final int packageid, final Activity activity, final BuyPackageListener listner) {
        // This stays null when a user is already logged in, so callers get a task back only when a
        // login has been started.
        ILoginNextTask task = null;
        if (!BaseLoginManager.Companion.isLogin()) {
            task = new ILoginNextTask() {
                @Override
                public void doTask(int acton) {
                    // Only action 1 starts the profile fetch; any other action value does nothing.
                    if (acton == 1) {
                        ProfileInfoManager mProfileInfoManager = new ProfileInfoManager();
                        mProfileInfoManager.setOnGetProfileNetDataListener(new ProfileInfoManager.OnGetProfileNetDataListener() {
                            @Override
                            public void onGetProfileNetDataSuccess(int type, boolean fromNet) {
                                // The profile callback may arrive off the main thread, so the
                                // dialog is opened on the main looper.
                                Handler mHandler = new Handler(Looper.getMainLooper());
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The dialog is skipped if no user is logged in by the time
                                        // this runs.
                                        if (BaseLoginManager.Companion.getLoginUser() == null) {
                                            return;
                                        }
                                        showOpenPackageVipDialog(packageid, activity, listner);
                                    }
                                });
                            }

                            // On a profile error nothing is shown.
                            @Override
                            public void onGetProfileNetDataError() {

                            }
                        });
                        // The listener is set first so the result of this fetch reaches it.
                        mProfileInfoManager.getProfileNetData();
                    }
                }
            };
            // The task is only returned and not run here; the dialog waits until something calls
            // its doTask.
            LoginHelper.startLogin(activity);
        } else {
            showOpenPackageVipDialog(packageid, activity, listner);
        }
        return task;
    }

    /**
     * 解析统计参数并设置当前渠道
     *
     * @param adName
     * @param jsonStr
     */
    public static void parseDataAndStat(String adName, String jsonStr) {
        try {
            // Empty input is skipped and leaves the current channel unchanged.
            if (!ImageSaver.isEmptyString(jsonStr)) {

                JSONObject data = new JSONObject(jsonStr);
                // optString gives an empty string for a missing key, so a channel is still set in
                // that case.
                String mStat_params = data.optString("stat_params");
                Channel channel = new Channel(adName, mStat_params);
                ChannelConfig.setCurChannel(channel);
            }
        } catch (JSONException e) {
            // Malformed JSON is only logged, and the current channel stays as it was.
            Log.e("WebUtils", "parseDataAndStat");
        }
    }

    /**
     * 打开包月dialog
     *
     * @param jsonStr
     * @param activity
     * @param listener
     */
    public static void showOpenPackageVipDialog(String jsonStr, Activity activity, BuyPackageListener listener) {
        int packageid = 0;
        // An empty string opens nothing.
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                JSONObject data = new JSONObject(jsonStr);
                // A missing or non-numeric packageid makes Integer.valueOf throw, and the catch
                // below logs it, so no dialog opens; for example {"packageid":"12"} opens package
                // 12.
                packageid = Integer.valueOf(data.optString("packageid"));

                showOpenPackageVipDialog(packageid, activity, listener);
            } catch (Exception e) {
                Log.printErrStackTrace(e, null, null);
            }
        }
    }

    /**
     * 打开包月dialog
     *
     * @param packageid
     * @param activity
     * @param obj
     */
    public static void showOpenPackageVipDialog(
            int packageid, Activity activity, final BuyPackageListener obj) {
        // For example, packageid 12 gives "buyPack.html?pid=12".
        final String pageName = "buyPack.html?pid=" + packageid;

        // A dialog whose activity is finishing is dismissed if visible and then dropped, so a new
        // one is built on the given activity.
        if ((monthlyDialogForQQ != null) && (monthlyDialogForQQ.getActivity() != null)
                && (monthlyDialogForQQ.getActivity().isFinishing())) {
            if (monthlyDialogForQQ.isShowing()) {
                monthlyDialogForQQ.dismiss();
            }
            monthlyDialogForQQ = null;
        }
        // A live dialog is reused as it is, even if it was built on a different activity than the
        // one passed in.
        if (monthlyDialogForQQ == null) {
            monthlyDialogForQQ = new ImageAdDialog(activity);
            monthlyDialogForQQ.setCloseListener((data, buyResult) -> {
                try {
                    Log.d("readerpage", "OnDialogClose " + data);
                    monthlyDialogForQQ.dismiss();
                    // Clearing the field on close makes the next call build a new dialog.
                    monthlyDialogForQQ = null;
                    // The listener is told only when the close reports a successful purchase and a
                    // listener was given.
                    if (buyResult && obj != null) {
                        obj.onBuyPackageSuccess();
                    }
                } catch (Exception e) {
                    Log.printErrStackTrace("WebViewUtils", e, null, null);
                }
            });
        }
        // The page is loaded on every call, including when the dialog is reused.
        monthlyDialogForQQ.loadPage(pageName);
        monthlyDialogForQQ.show();
    }
}
