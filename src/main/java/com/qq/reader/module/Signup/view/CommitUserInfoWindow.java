/*
 * Dialog that asks for a QQ number and a phone number. When the confirm button is pressed with a
 * non-empty QQ, it passes both trimmed values to the presenter's commitInfo and dismisses itself.
 * Build it with the constructor, then call show.
 */
package com.qq.reader.module.Signup.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.qq.reader.R;
import com.qq.reader.core.utils.ToastUtils;
import com.qq.reader.module.Signup.SignupContract;
import com.qq.reader.view.IAlertDialog;
import com.qq.reader.view.ReaderAlertDialog;

/**
 * 填写并提交联系方式的dialog
 */

public class CommitUserInfoWindow {


    IAlertDialog mydialog;

    /**
     * Builds the whole dialog up front; the two EditTexts are captured by the click listener and
     * read only when the button is pressed.
     */
    public CommitUserInfoWindow(final Activity activity, final SignupContract.Presenter presenter) {
        View lotteryInputView = LayoutInflater.from(activity).inflate(R.layout.bookshelf_sign_commit_user_info_dialog, null);
        final EditText qqEdit = (EditText) lotteryInputView.findViewById(R.id.input_qq_edittext);
        final EditText phoneEdit = (EditText) lotteryInputView.findViewById(R.id.input_phone_edittext);
        mydialog = new ReaderAlertDialog.Builder(activity)
                .setTitle(R.string.sign_write_contact)
                .setView(lotteryInputView)
                .setPositiveButton(R.string.sign_lucky_draw_commit_info, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        String qq = qqEdit.getText().toString().trim();
                        String phone = phoneEdit.getText().toString().trim();
                        // QQ is required but phone may be empty; on an empty QQ it shows a toast
                        // and returns before commitInfo and the explicit dismiss.
                        if (TextUtils.isEmpty(qq)) {
                            ToastUtils.showToast_Short(activity, R.string.bookshelf_activity_qq_null);
                            return;
                        }
                        presenter.commitInfo(qq, phone);
                        dialog.dismiss();
                    }
                })
                .create();
        // ADJUST_RESIZE makes the dialog window resize when the soft keyboard opens, so the input
        // fields stay visible.
        mydialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public void show() {
        mydialog.show();
    }

}
