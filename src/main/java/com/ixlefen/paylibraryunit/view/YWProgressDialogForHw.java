/*
 * Waiting dialog that shows each custom message in two places.
 */
package com.ixlefen.paylibraryunit.view;

import android.content.Context;

/**
 * 华为版本的支付等待框：消息同时显示在系统 ProgressDialog 的消息区
 */
public class YWProgressDialogForHw extends YWBaseDialog {

    public YWProgressDialogForHw(Context context) {
        super(context);
    }

    public YWProgressDialogForHw(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void setCustomMessage(CharSequence message) {
        // Base handling runs first, then setMessage. Calls to setMessageText also land here.
        super.setCustomMessage(message);
        setMessage(message);
    }
}
