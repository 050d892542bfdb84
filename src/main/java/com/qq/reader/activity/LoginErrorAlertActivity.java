/*
 * Hosts a login-failure alert over a full-screen window and closes itself however the alert ends.
 * The positive button tries to open a chat link and then finishes. The negative button just
 * finishes. The back key cancels the dialog, and the cancel listener closes panels and finishes.
 * Tapping outside the dialog does nothing, because that is turned off.
 */
package com.qq.reader.activity;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;

import app.reader.dialog2.AppDialog;

import com.qq.reader.common.login.R;
import com.qq.reader.view.ReaderAlertDialog;

public class LoginErrorAlertActivity extends ReaderBaseActivity
{
    public AppDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(2131492932);
        // Hides the status bar while the alert is hosted.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog = new ReaderAlertDialog.Builder(this).setIcon(R.drawable.alert_dialog_icon).setMessage(R.string.login_fail_tip)
                .setPositiveButton(R.string.login_fail_toqq, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        // Opens the chat URI in whichever app handles that scheme. With no
                        // handler, nothing is opened and the activity just finishes.
                        Intent bookUpNet = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=123456789"));
                        try {
                            startActivity(bookUpNet);
                        } catch (ActivityNotFoundException e) {
                            // no app handles the chat scheme
                        }
                        finish();
                    }
                }).setNegativeButton(R.string.alert_dialog_cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        finish();
                    }
                }).create();
        dialog.setCancelable(true);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener()
        {
            public void onCancel(DialogInterface dialog)
            {
                // The dialog is normally already being canceled when this runs. cancel is repeated
                // only if it still reports showing.
                if (getDialog(LoginErrorAlertActivity.this) != null && getDialog(LoginErrorAlertActivity.this).isShowing()) {
                    getDialog(LoginErrorAlertActivity.this).cancel();
                }
                getWindow().closeAllPanels();
                finish();
            }
        });
        // With cancelable true but touch-outside off, only the back key reaches the cancel
        // listener.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Called after show, so the dialog is already on screen when the animation setting
        // changes.
        disableUseAnimation();
    }
    
    public static AppDialog getDialog(LoginErrorAlertActivity activity)
    {
        return activity.dialog;
    }
}
