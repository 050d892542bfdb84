/*
 * Bridges login, logout and activity lifecycle events to a terms-signing flow that is exposed as a
 * routed service. termsLoginForHw saves the local sign record and then asks the cloud for the
 * user's last record. An existing record either triggers a re-sign dialog or ends in
 * callback.success, no record runs the caller's runnable, and a query error ends in success. Both
 * the dialog's agree path and the continue result for request 10005 save the record locally, sync
 * it to the cloud and clear the re-sign and query-dialog flags. termsLogoutForHw clears local
 * terms data and sends an in-app logout broadcast.
 */
package com.qq.reader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qq.reader.activity.securitysign.TermsHelper;
import com.qq.reader.activity.securitysign.TermsManager;
import com.qq.reader.appconfig.Config;
import com.qq.reader.common.login.HwAccountManager;
import com.qq.reader.service.app.IAppRouterServiceForHw;
import com.qq.reader.service.app.IBaseCallBack;
import com.tencent.mars.xlog.Log;

import app.facade.HwTermsManager;

@Route(path = "/app/appMoudleServiceForHw")
public class AppMoudleServiceForHw extends HwTermsManager implements IAppRouterServiceForHw {
    @Override
    public void termsLoginForHw(final Activity activity, final IBaseCallBack callback, final Runnable runnable) {
        // The local record is written before the cloud query starts, so it exists locally
        // whichever query callback fires.
        TermsManager.getInstance().saveSignRecordToLocal();
        //从云端查询该用户协议签署记录
        TermsManager.getInstance().querySignRecordFromCloud(new TermsManager.IQuerySignCallback() {
            @Override
            public void onExistSignRecord(String lastSign) {
                //存在协议签署记录时判断是否需要重签,如果需要重签,则弹窗提示签署;否则直接回调成功
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // When a re-sign is needed, success is deferred to the dialog: agreeing
                        // calls it, and cancelling exits the app without calling it.
                        if (TermsManager.getInstance().isNeedReSign(lastSign)) {
                            gotoSecuritySign(activity, callback);
                        } else {
                            callback.success();
                            //更新本地协议签署记录
                            TermsManager.getInstance().updateSignRecordToLocal(lastSign);
                        }
                    }
                });
            }

            @Override
            public void onNoneSignRecord() {
                // With no record, only the caller's runnable runs, and callback is not invoked on
                // this path.
                activity.runOnUiThread(runnable);
            }

            @Override
            public void onError() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failed query is handled like a valid record: success is reported and
                        // no re-sign check is made.
                        callback.success();
                    }
                });
            }
        });
    }

    @Override
    public void termsLogoutForHw(Activity activity, String openId) {
        TermsManager.getInstance().clearLocalData();
        // 发出退出登录广播
        Intent intent = new Intent();
        intent.setAction("com.qq.reader.hwloginout");
        // The package limits the intent to this app, and LocalBroadcastManager delivers it only
        // inside the process. It is sent before the openId comparison, so it goes out whether or
        // not the ids match.
        intent.setPackage(activity.getPackageName());
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        // 比较传入的openId与当前账号的openId
        String openIdCloud = HwAccountManager.getIntance().getCurrentAccountInfo().getOpenId();
        // True when openId is null or empty or differs from the current account's id, for example
        // "a" against "b". Its only effect is the log line below.
        boolean accountChange = !(!TextUtils.isEmpty(openId) && openId.equals(openIdCloud));
        if (accountChange) {
            Log.i("account", "退出广播攻击");
        }
    }

    @Override
    public void termsOnResumeForHw() {
        TermsHelper.checkOnResume();
    }

    @Override
    public void termsOnDestroyForHw() {
        TermsHelper.dismissDialog();
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public void termsInfoContinueClicked(Activity activity, int requestCode, int resultCode, IBaseCallBack back) {
        // Only request 10005 is handled: result -1 finishes the activity and exits the app, 1
        // continues, and any other code such as 0 does nothing.
        if (requestCode == 10005) {
            if (resultCode == -1) {
                activity.finish();
                TermsHelper.exitApp(activity);
            } else if (resultCode == 1) {
                onTermsInfoContinueClicked(activity, back);
            }
        }
    }

    private void onTermsInfoContinueClicked(Activity activity, IBaseCallBack back) {
        Config.UserConfig.setisShowQueryDialog(activity, false);
        TermsManager.getInstance().setReSign(false);
        //点击继续时更新上一次登录账号
        TermsManager.getInstance().updateLastLoginAccount();
        //保存协议签署记录
        TermsManager.getInstance().saveSignRecordToLocal();
        //同步协议签署记录到云端
        TermsManager.getInstance().syncLocalSignRecordToCloud();
        // Success comes last, after the save and the cloud sync have been started.
        back.success();
    }

    /**
     * 弹出协议变更弹框,用户同意后保存并同步协议签署记录,取消则退出应用
     */
    private void gotoSecuritySign(final Activity activity, final IBaseCallBack callback) {
        TermsHelper.showTermsDialog(activity, new TermsHelper.TermsCallback() {
            @Override
            public void onAgree() {
                // Unlike the continue path, success is reported before the record is saved and
                // synced.
                callback.success();
                //保存协议签署记录
                TermsManager.getInstance().saveSignRecordToLocal();
                //同步协议签署记录
                TermsManager.getInstance().syncLocalSignRecordToCloud();
                //重签成功设置为否
                TermsManager.getInstance().setReSign(false);
                //设置为不弹窗
                Config.UserConfig.setisShowQueryDialog(activity, false);
            }

            @Override
            public void onCancel() {
                // Declining the changed terms exits the app, and callback is never called.
                TermsHelper.exitApp(activity);
            }
        }, Config.getResignType());
    }

    @Override
    public void setHeadPicChange(Activity activity, boolean isImage) {
        // The activity argument is unused. Only the flag is stored in Config.
        Config.setHeadPicChange(isImage);
    }
}
