/*
 * Simple alert dialog shown once the lottery draws are used up: an icon, a title, a message and
 * one confirm button. The constructor builds it and show displays it.
 */
package com.qq.reader.module.Signup.view;

import android.app.Activity;
import android.content.DialogInterface;

import com.qq.reader.R;
import com.qq.reader.view.IAlertDialog;
import com.qq.reader.view.ReaderAlertDialog;

/**
 * 抽奖次数用完后的提示.
 */

public class LuckyDrawRedundantWindow {
    IAlertDialog mydialog;

    public LuckyDrawRedundantWindow(Activity activity) {
        mydialog = new ReaderAlertDialog.Builder(activity)
                .setIcon(R.drawable.alert_dialog_icon)
                .setTitle(R.string.bookshelf_activity_sign_success)
                .setMessage(R.string.bookshelf_activity_luck_once)
                .setPositiveButton(R.string.dialog_change_ok, new DialogInterface.OnClickListener() {
                    // The listener has no body, so tapping the button runs no extra logic.
                    public void onClick(DialogInterface dialog, int whichButton) {

                    }
                })
                .create();
    }

    public void show() {
        mydialog.show();
    }

}
