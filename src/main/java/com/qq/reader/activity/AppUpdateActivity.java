/*
 * Shows a cancellable progress dialog and an ongoing notification while an APK is downloaded.
 * onCreate picks the dialog text from CommonConfig.update_info and takes the download URL from the
 * intent extra or, failing that, from the domain config key "misc_wcd_qq". It then creates a
 * ReaderDownloadAppTask for a fixed file under the default cache path and posts a custom
 * notification under id 1000. updateDownloadProgress redraws that same notification for each
 * percentage and removes it at 100.
 */
package com.qq.reader.activity;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.widget.RemoteViews;

import app.reader.dialog2.NumberProgressDialog;

import com.huawei.hms.pay.R;
import com.qq.reader.common.define.Constant;
import com.qq.reader.common.define.DomainInitializerImpl;
import com.qq.reader.common.define.MsgType;
import com.qq.reader.common.inkscreen.InkScreenActivity;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.core.imageloader.cache.disc.DisCacheDispatch;
import com.qq.reader.core.utils.NotificationCoreUtil;
import com.qq.reader.cservice.download.app.ReaderDownloadAppTask;

public class AppUpdateActivity extends InkScreenActivity {
    public NumberProgressDialog progressDialog;
    public Notification notification;
    public NotificationManager notificationManager;
    public String apkPath;
    public String downloadUrl;

    /**
     * Takes a percentage from 0 to 100. Below 100 the bar is drawn against a maximum of 100 and
     * the text shows, for example, "42%"; notifying again under id 1000 replaces the earlier
     * notification. At 100 that notification is cancelled.
     */
    public final void updateDownloadProgress(int progress) {
        if (progress != 100) {
            this.notification.contentView.setProgressBar(2131297496, 100, progress, false);
            this.notification.contentView.setTextViewText(2131297495, progress + "%");
            this.notificationManager.notify(1000, this.notification);
            return;
        }
        this.notificationManager.cancel(1000);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(2131492932);
        Bundle extras = getIntent().getExtras();
        // Without this extra downloadUrl stays null, and the configured domain URL is used.
        if (extras != null && extras.containsKey(Constant.WEB_URL_DEFAULT)) {
            this.downloadUrl = extras.getString(Constant.WEB_URL_DEFAULT);
        }
        new Handler() {
            @Override
            public void handleMessage(Message message) {
                // The percentage arrives in arg1. The dialog is updated only while it is showing;
                // the notification is updated every time.
                if (message.what == MsgType.MESSAGE_APP_UPDATE_PROGRESS) {
                    int progress = message.arg1;
                    if (!(AppUpdateActivity.this.progressDialog == null || !AppUpdateActivity.this.progressDialog.isShowing())) {
                        AppUpdateActivity.this.progressDialog.setProgress(progress);
                    }
                    AppUpdateActivity.this.updateDownloadProgress(progress);
                }
            }
        };
        String defaultMessage = CommonUtility.getStringById(2131692511);
        String dialogMessage;
        // A null or empty update_info gives the default message; otherwise a prefix string is
        // joined to the update text.
        if (CommonConfig.update_info == null || CommonConfig.update_info.length() <= 0) {
            dialogMessage = defaultMessage;
        } else {
            dialogMessage = (CommonUtility.getStringById(2131692513) + CommonConfig.update_info);
        }
        this.progressDialog = new NumberProgressDialog(this, dialogMessage);
        // Cancelling, for example with back, closes the dialog and any panels and finishes the
        // activity. Touches outside the dialog do not cancel it.
        this.progressDialog.mDialog.setCancelable(true);
        this.progressDialog.mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (!(AppUpdateActivity.this.progressDialog == null || !AppUpdateActivity.this.progressDialog.isShowing())) {
                    AppUpdateActivity.this.progressDialog.cancel();
                }
                AppUpdateActivity.this.getWindow().closeAllPanels();
                AppUpdateActivity.this.finish();
            }
        });
        this.progressDialog.setCanceledOnTouchOutside(false);
        this.progressDialog.show();
        this.apkPath = DisCacheDispatch.UNLOGIN_PATH_OF_DEFAULT + "qqreader.apk";
        String url = DomainInitializerImpl.getDomainJson().optString("misc_wcd_qq");
        // A URL passed in the extras takes precedence over the configured one.
        if (this.downloadUrl != null) {
            url = this.downloadUrl;
        }
        new ReaderDownloadAppTask(getApplicationContext(), this.apkPath, url);
        this.notificationManager = (NotificationManager) getSystemService("notification");
        String tickerText = CommonUtility.getStringById(2131689804);
        Notification.Builder builder = NotificationCoreUtil.makeCommonNotificationBuilder(getApplicationContext(), this.notificationManager);
        builder.setTicker(tickerText);
        this.notification = builder.build();
        // The builder's layout is replaced by a custom view that starts at "0%". Id 1000 is the id
        // updateDownloadProgress updates and cancels.
        this.notification.contentView = new RemoteViews(getPackageName(), 2131493387);
        this.notification.contentView.setTextViewText(2131297499, getResources().getString(R.string.app_name) + CommonUtility.getStringById(2131692503));
        this.notification.contentView.setTextViewText(2131297495, "0%");
        this.notification.tickerText = tickerText;
        this.notificationManager.notify(1000, this.notification);
    }
}
