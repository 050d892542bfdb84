/*
 * Splash screen that holds startup until the user has dealt with the terms agreement and the
 * storage permission request. routeByTermsState picks a route from the channel query flag, login
 * state and the TermsManager sign-record state: it opens the terms page, shows the re-sign dialog,
 * or goes on to the permission request. The terms page reports back through onActivityResult and
 * the permission request through onRequestPermissionsResult. Both flows change shared static state
 * (TermsManager flags, Constant.mShowUserAgreement, AbsReaderApplication.startTime) and end in the
 * inherited requestPermissionInList.
 */
package com.qq.reader.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;

import app.reader.dialog2.AppDialog;
import app.jump.JumpHelper;
import monitor.PerformanceMonitor;
import app.net.http.AppStateManager;
import app.terms.TermsManager;
import app.core.base.init.AppInitHelper;

import com.qq.reader.AbsReaderApplication;
import com.qq.reader.ReaderApplication;
import com.qq.reader.activity.securitysign.TermsHelper;
import com.qq.reader.common.define.Constant;
import com.qq.reader.common.inkscreen.InkScreenManager;
import com.qq.reader.common.inkscreen.InkScreenStatusSyncHelper;
import com.qq.reader.common.login.R;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.HardwareUtils;
import com.qq.reader.common.utils.HiAnalyticsManager;
import com.qq.reader.common.utils.ScreenModeUtils;
import com.qq.reader.common.utils.Utility;
import com.qq.reader.view.ReaderAlertDialog;
import com.tencent.mars.xlog.Log;

import java.util.Calendar;

public class SplashActivity extends AbsSplashActivity implements ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Called once the authority dialog closes, whether by either button or by cancelling, so the
     * caller can go on.
     */
    public interface AuthorityCallback {
        void onComplete();
    }

    static {
        if (Build.VERSION.SDK_INT > 28) {
            String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        } else {
            String[] permissions = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        }
    }

    /**
     * On agree, resets the start time and the local sign record, clears the agreed flag, reports
     * the app start, pushes the record to the cloud and moves on to permissions.
     */
    public final void showTermsDialog() {
        TermsHelper.showSignDialog(this, new TermsHelper.TermsCallback() {
            public void onAgree() {
                //用户同意后
                ReaderApplication.getInstance();
                // Startup time is measured from the moment of agreement, not from process start.
                AbsReaderApplication.startTime = Calendar.getInstance().getTimeInMillis();
                TermsManager.getInstance().resetLocalSignRecord();
                TermsManager.getInstance().setAgreedFlag(false);
                HiAnalyticsManager.reportAPPStart(ReaderApplication.getInstance());
                Constant.mShowUserAgreement = false;
                TermsManager.getInstance().syncLocalSignRecordToCloud();
                proceedToNext();
            }

            public void onCancel() {
                // Declining kills the process at once, without finishing the activity.
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        }, AppStateManager.getState());
    }

    public final void openTermsPage() {
        JumpHelper.jumpToTerms(this);
    }

    public final String getTagName() {
        return "SplashActivity";
    }

    /**
     * Runs the agreement bookkeeping only and does not move on; the caller in onActivityResult
     * follows it with routeByTermsState.
     */
    public final void onTermsAgreed() {
        ReaderApplication.getInstance();
        AbsReaderApplication.startTime = Calendar.getInstance().getTimeInMillis();
        // Clearing this flag makes the routeByTermsState call that follows skip the terms-page
        // branch, so it does not reopen the page it just came back from.
        AppStateManager.ChannelResolver.setShowQueryDialog(this, false);
        TermsManager.getInstance().setNeedSign(true);
        TermsManager.getInstance().resetLocalSignRecord();
        TermsManager.getInstance().setAgreedFlag(false);
        TermsManager.getInstance().requestAgreementVersionIfNeeded();
        HiAnalyticsManager.reportAPPStart(ReaderApplication.getInstance());
        Constant.mShowUserAgreement = false;
    }

    /**
     * An empty array, as from an interrupted request, counts as not granted; 0 is
     * PERMISSION_GRANTED, so {0, -1} gives false and {0, 0} gives true.
     */
    public boolean allPermissionsGranted(int[] grantResults) {
        if (grantResults.length < 1) {
            return false;
        }
        for (int result : grantResults) {
            if (result != 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public Dialog createDialog(int id, Bundle bundle) {
        final AppDialog appDialog;
        if (id != 801) {
            appDialog = null;
        } else {
            appDialog = new ReaderAlertDialog.Builder(this).setIcon(R.drawable.alert_dialog_icon).setTitle(CommonUtility.getStringById(R.string.permission_access_faild)).setMessage(CommonUtility.getStringById(R.string.need_get_necessary_permission)).setPositiveButton(CommonUtility.getStringById(R.string.granting_permission), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int which) {
                    // The positive button jumps with a null target, then closes the splash.
                    JumpHelper.jumpTo(SplashActivity.this, null);
                    SplashActivity.this.finish();
                }
            }).create();
            // -2 is DialogInterface.BUTTON_NEGATIVE; "exit" only finishes this activity.
            appDialog.setButton(-2, CommonUtility.getStringById(R.string.exit_app), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int which) {
                    SplashActivity.this.finish();
                }
            });
            // With outside touch, cancel and the keys below all blocked, the user can only leave
            // through one of the two buttons.
            appDialog.setCanceledOnTouchOutside(false);
            appDialog.setCancelable(false);
            appDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                    // swallow search and back keys
                    return keyCode == 84 || keyCode == 4;
                }
            });
        }
        if (appDialog != null) {
            // The framework needs the wrapped platform Dialog, not the AppDialog wrapper.
            return appDialog.getDialog();
        }
        return super.createDialog(id, bundle);
    }

    @Override
    public boolean needChangeSkin() {
        return false;
    }

    @Override
    public void onInitApp() {
        super.onInitApp();
        AppInitHelper.init(getApplication());
    }

    @Override // com.qq.reader.activity.AbsSplashActivity
    public int getImmerseMode() {
        return 1;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only request code 10005 is handled here; every other result goes to the superclass.
        if (requestCode == 10005) {
            // TermsActivity answers -1 (RESULT_OK) for agree and back, 1 for disagree: -1 runs the
            // agree path, 1 closes the splash and runs the decline path. Any other code does nothing.
            if (resultCode != 1) {
                if (resultCode == -1) {
                    onTermsAgreed();
                    routeByTermsState();
                }
            } else {
                // Finishes first, then lets TermsHelper handle the decline.
                finish();
                TermsHelper.onTermsDeclined(this);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        PerformanceMonitor.onPageCreate(getTagName());
        if (!HardwareUtils.shouldNonImmersiveAdjust()) {
            // Adds SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN (1024) and SYSTEM_UI_FLAG_FULLSCREEN (4) to
            // the current flags; the 0 changes nothing.
            getWindow().getDecorView().setSystemUiVisibility(ScreenModeUtils.getSystemUiVisibility(this) | 0 | 1024 | 4);
            if (Build.VERSION.SDK_INT >= 28) {
                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                // 1 is LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES, so on API 28 and up content also
                // fills the cutout area.
                attributes.layoutInDisplayCutoutMode = 1;
                getWindow().setAttributes(attributes);
            }
        }
        // Ink-screen status is synced only on that build flavor and only when the device supports
        // it.
        if (FlavorUtils.isHuaWei() && InkScreenManager.getInstance().isSupported()) {
            InkScreenStatusSyncHelper.getInstance().syncStatus();
        }
    }

    public void onDestroy() {
        super.onDestroy();
        // TermsHelper sets this static flag; when it is set, leaving the splash also ends the app
        // process.
        if (TermsHelper.killProcessOnExit) {
            Utility.killAppProcess();
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // On API 30 and up, any denial first shows the storage authority dialog, and each of its
        // exits asks again. On older APIs, or when everything was granted, it asks again at once.
        if (requestCode == 100) {
            if (Build.VERSION.SDK_INT >= 30 && !allPermissionsGranted(grantResults)) {
                showAuthorityDialog(this, getResources().getString(R.string.authority_storage), new AuthorityCallback() {
                    @Override
                    public void onComplete() {
                        SplashActivity.this.requestPermissionInList();
                    }
                });
                return;
            }
            requestPermissionInList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        PerformanceMonitor.onPageResume(getTagName());
        TermsHelper.checkOnResume();
    }

    /**
     * All forward moves from the splash go through this single call.
     */
    public void proceedToNext() {
        requestPermissionInList();
    }

    @Override
    public void routeByTermsState() {
        // The order of checks matters: the channel query flag wins over everything, then login
        // state, and within login re-sign comes before sync state.
        if (AppStateManager.ChannelResolver.isShowQueryDialog(this)) {
            Log.i("TermsManager", "SplashActivity getisShowQueryDialog ");
            jumpedToTerms = true;
            // The splash timer is cancelled before the terms page opens, and jumpedToTerms records
            // that the jump happened.
            splashTimer.cancel();
            Log.i("TermsManager", "SplashActivity toTermsActivity 1");
            openTermsPage();
            Constant.mShowUserAgreement = false;
        } else if (BaseLoginManager.Companion.isLogin()) {
            // A logged-in user who must re-sign gets the dialog, and its agree path goes on to
            // permissions.
            if (TermsManager.getInstance().checkNeedReSign()) {
                Log.i("TermsManager", "SplashActivity needReSign ");
                showTermsDialog();
            } else if (!TermsManager.getInstance().isSignSyncPending()) {
                TermsManager.getInstance().syncLocalSignRecordToCloud();
                proceedToNext();
                Log.i("TermsManager", "SplashActivity requestPermissionInList ");
            } else if (TermsManager.getInstance().hasSignRecord()) {
                Log.i("TermsManager", "SplashActivity hasSignRecord");
                // The remote query is asynchronous. proceedToNext below runs without waiting, so
                // the callbacks only update TermsManager state, and an error is ignored.
                TermsManager.getInstance().queryRemoteSignRecord(new TermsManager.SignCallback() {
                    public void onRemoteSignRecord(String str) {
                        if (TermsManager.getInstance().checkRemoteSignNeeded(str)) {
                            Log.i("TermsManager", "SplashActivity hasSignRecord onExistSignRecord isNeedReSign");
                            // A remote record that needs re-signing only sets the agreed flag
                            // here; the record is saved only when no re-sign is needed.
                            TermsManager.getInstance().setAgreedFlag(true);
                        } else {
                            TermsManager.getInstance().saveSignRecord(str);
                        }
                    }

                    public void onRemoteNoRecord() {
                        Log.i("TermsManager", "SplashActivity hasSignRecord onExistSignRecord onNoneSignRecord");
                        TermsManager.getInstance().syncLocalSignRecordToCloud();
                    }

                    public void onError() {
                    }
                });
                proceedToNext();
            } else {
                // A sync is pending but there is no local record, so the user has to agree again
                // on the terms page.
                Log.i("TermsManager", "SplashActivity toTermsActivity");
                openTermsPage();
            }
        } else {
            // Logged-out users skip every sign check and go straight to the permission request.
            proceedToNext();
        }

    }

    public final void showAuthorityDialog(final Activity activity, final String permissionName, final AuthorityCallback authorityCallback) {
        // The permission name fills the format arguments of both the title and the message
        // strings.
        ReaderAlertDialog.Builder builder = new ReaderAlertDialog.Builder(activity).setTitle(String.format(activity.getString(R.string.authority_title), new Object[]{permissionName}));
        Object[] formatArgs = {permissionName};
        ReaderAlertDialog dialog = builder.setMessage(String.format(activity.getString(R.string.authority_content), formatArgs)).setPositiveButton(R.string.authority_agree, (dialogInterface, which) -> {
            // Agree jumps with a null target first, then runs the callback, so the permission
            // request is made again after the jump.
            JumpHelper.jumpTo(activity, null);
            // The callback may be null; each exit path checks it before calling.
            if (authorityCallback != null) {
                authorityCallback.onComplete();
            }
            dialogInterface.dismiss();
        }).setNegativeButton(R.string.authority_cancel, (dialogInterface, which) -> {
            if (authorityCallback != null) {
                authorityCallback.onComplete();
            }
            dialogInterface.dismiss();
        }).create();
        dialog.setOnCancelListener(dialogInterface -> {
            if (authorityCallback != null) {
                authorityCallback.onComplete();
            }
            dialogInterface.dismiss();
        });
        dialog.show();
    }
}
