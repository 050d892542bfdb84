/*
 * Carries out the terms-agreement flow behind HwModuleService, using TermsManager for sign state
 * and TermsHelper for the dialog. runWithCallback resets the local sign record and queries the
 * remote one. Callback2 posts each result to the UI thread, where LoginRunnable either syncs an
 * existing local sign, shows the terms dialog, or completes and saves the remote record. Agreeing
 * in the dialog, or result code 1 for request 10005, completes the caller's callback and pushes
 * the local record to the cloud. Cancelling, or RESULT_OK for that request, exits the app.
 */
package app.facade;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.terms.TermsManager;
import app.provider.service.ActionCallback;
import app.provider.service.HwModuleService;
import app.net.http.AppStateManager;

import com.qq.reader.activity.securitysign.TermsHelper;
import com.qq.reader.common.login.HwAccountManager;
import com.tencent.mars.xlog.Log;

/**
 * The HwModuleService side of the provider on /app/appMoudleServiceForHw (com.qq.reader.AppMoudleServiceForHw).
 */
public class HwTermsManager implements HwModuleService {

    @Override
    public void init(Context context) {

    }

    /**
     * Runs the same state sequence as acceptTerms but notifies no callback.
     */
    @Override
    public void prepareHw(Activity mActivity) {
        AppStateManager.ChannelResolver.setTermsFlag(mActivity, false);
        TermsManager.getInstance().setAgreedFlag(false);
        TermsManager.getInstance().recordLoginAccount();
        TermsManager.getInstance().resetLocalSignRecord();
        TermsManager.getInstance().syncLocalSignRecordToCloud();
    }

    /**
     * 条款更新，展示条款对话框
     */
    public final void showTermsDialog(final Activity mActivity, final ActionCallback mCallback) {
        TermsHelper.showTermsDialog(mActivity, new TermsHelper.TermsCallback() {
            @Override
            public void onCancel() {
                // Cancelling never calls the ActionCallback; the app is exited instead.
                TermsHelper.exitApp(mActivity);

            }

            @Override
            public void onAgree() {
                // The caller is notified first; the local record is reset and synced and the flags
                // are cleared afterwards.
                mCallback.onComplete();
                TermsManager.getInstance().resetLocalSignRecord();
                TermsManager.getInstance().syncLocalSignRecordToCloud();
                TermsManager.getInstance().setAgreedFlag(false);
                AppStateManager.ChannelResolver.setTermsFlag(mActivity, false);
            }
        }, AppStateManager.getTermsDialogMode());

    }



    /**
     * 拉取账号条款
     */
    @Override
    public void runWithCallback(Activity mActivity, ActionCallback mCallback, Runnable mRun) {
        TermsManager.getInstance().resetLocalSignRecord();
        // Callback2 posts every result of this query to the activity's UI thread before acting on
        // it.
        TermsManager.getInstance().queryRemoteSignRecord(new Callback2(this, mActivity, mCallback, mRun));
    }

    public void acceptTerms(final Activity mActivity, final ActionCallback mCallback) {
        AppStateManager.ChannelResolver.setTermsFlag(mActivity, false);
        TermsManager.getInstance().setAgreedFlag(false);
        TermsManager.getInstance().recordLoginAccount();
        TermsManager.getInstance().resetLocalSignRecord();
        TermsManager.getInstance().syncLocalSignRecordToCloud();
        // The callback runs only after all the state updates above have been made.
        mCallback.onComplete();
    }

    @Override
    public void showHwMessage(Activity activity, String openID) {
        // Acts only for a non-empty openID equal to the signed-in account's open ID; a null
        // account manager or account info skips it.
        if (!TextUtils.isEmpty(openID) &&
                HwAccountManager.getIntance() != null &&
                HwAccountManager.getIntance().getCurrentAccountInfo() != null &&
                openID.equals(HwAccountManager.getIntance().getCurrentAccountInfo().getOpenId())) {
            Log.i("TermsManager", "TermsManager clearLocalData");
            TermsManager.getInstance().clearSignCache();

            Intent intent = new Intent();
            intent.setAction("com.qq.reader.hwloginout");
            // LocalBroadcastManager delivers this intent only to receivers registered in this
            // process.
            LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        }
    }

    @Override
    public void setHwEnabled(Activity mActivity, boolean enable) {
        // The activity is not used; only the flag held by AppStateManager changes.
        AppStateManager.setHwEnabled(enable);
    }

    @Override
    public void initHwService() {
        TermsHelper.dismissDialog();
    }

    @Override
    public void releaseHwService() {
        TermsHelper.doNothing();
    }

    @Override
    public void showHwPage(Activity activity, int requestCode, int resultCode, ActionCallback callback) {
        // Only request code 10005 is handled, and for it only RESULT_OK and 1; any other result
        // code, such as RESULT_CANCELED, does nothing.
        if (requestCode == 10005) {
            if (resultCode == Activity.RESULT_OK) {
                // Finishes this activity before exiting the app.
                activity.finish();
                TermsHelper.exitApp(activity);
            } else if (resultCode == 1) {
                acceptTerms(activity, callback);
            }
        }
    }

    /**
     * Keeps the activity, callback and runnable of one runWithCallback call, so that activity must
     * still be usable when the query answers.
     */
    private class Callback2 implements TermsManager.SignCallback {

        private final HwTermsManager manager;
        private final Activity activity;
        private final ActionCallback callback;
        private final Runnable runnable;

        public Callback2(HwTermsManager manager, Activity activity,
                ActionCallback callback, Runnable runnable) {
            this.manager = manager;
            this.activity = activity;
            this.callback = callback;
            this.runnable = runnable;
        }

        @Override
        public void onRemoteSignRecord(final String signRecord) {
            activity.runOnUiThread(new LoginRunnable(this, signRecord));
        }

        @Override
        public void onRemoteNoRecord() {
            // With no remote record, the caller's runnable runs instead of the callback.
            activity.runOnUiThread(runnable);
        }

        @Override
        public void onError() {
            // A failed query still completes the caller's callback.
            activity.runOnUiThread(new DismissRunnable(this));
        }

        private class LoginRunnable implements Runnable {

            private final Callback2 owner;
            private final String signRecord;

            public LoginRunnable(Callback2 owner, String signRecord) {
                this.owner = owner;
                this.signRecord = signRecord;
            }

            @Override
            public void run() {
                // In the first branch, a local sign is synced and the flags are cleared without
                // calling the callback. The second branch shows the dialog, whose onAgree
                // completes the callback. The third completes the callback at once and saves the
                // remote record.
                if (TermsManager.getInstance().hasLocalSignFlag()) {
                    TermsManager.getInstance().syncLocalSignRecordToCloud();
                    TermsManager.getInstance().setAgreedFlag(false);
                    TermsManager.getInstance().setNeedSign(false);
                } else if (TermsManager.getInstance().checkRemoteSignNeeded(signRecord)) {
                    owner.manager.showTermsDialog(owner.activity, owner.callback);
                } else {
                    owner.callback.onComplete();
                    TermsManager.getInstance().saveSignRecord(signRecord);
                }
            }
        }

        private class DismissRunnable implements Runnable {

            private final Callback2 owner;

            public DismissRunnable(Callback2 owner) {
                this.owner = owner;
            }

            @Override
            public void run() {
                owner.callback.onComplete();
            }
        }
    }
}
