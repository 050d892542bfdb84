/*
 * Alert shown when a re-sign fails for lack of balance. The recharge button hands off to JSPay's
 * charge flow, and the cancel button does nothing extra. The constructor builds the dialog and
 * show displays it.
 */
package com.qq.reader.module.Signup.view;

import android.app.Activity;
import android.content.DialogInterface;

import com.qq.reader.R;
import com.qq.reader.common.web.js.v1.JSPay;
import com.qq.reader.view.IAlertDialog;
import com.qq.reader.view.ReaderAlertDialog;

public class PayNeedChargeWindow {
    IAlertDialog mydialog;

    public PayNeedChargeWindow(final Activity activity) {
        mydialog = new ReaderAlertDialog.Builder(activity)
                .setTitle(R.string.resign_fail)
                .setMessage(R.string.resign_not_enough_balance)
                .setPositiveButton(R.string.recharge, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                    //充值
                        JSPay jsPay = new JSPay(activity);
                        // Passes a fixed string to JSPay.charge, which carries out the recharge.
                        jsPay.charge("show me the money");
                    }
                })
                .setNegativeButton(R.string.alert_dialog_cancel, new DialogInterface.OnClickListener() {
                    // Empty listener; the cancel button runs no extra logic.
                    public void onClick(DialogInterface dialog, int whichButton) {

                    }
                })
                .create();
    }

    public void show(){
        mydialog.show();
    }
}
