/*
 * Wait dialog created by YWDialogUtil. It sets no custom layout, so setCustomMessage also passes
 * the text to ProgressDialog.setMessage, where it is displayed.
 */
package com.ixlefen.hw.paylibrary.view;

import android.content.Context;

public class YWProgressDialogForHw extends YWBaseDialog {


    public YWProgressDialogForHw(Context context) {
        super(context);
    }

    public YWProgressDialogForHw(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void setCustomTitle(CharSequence title) {
        super.setCustomTitle(title);
    }

    @Override
    public void setCustomMessage(CharSequence message) {
        super.setCustomMessage(message);
        setMessage(message);
    }
}
