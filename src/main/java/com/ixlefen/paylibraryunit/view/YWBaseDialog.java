/*
 * Wraps the hw-package dialog so callers can use other method names: setTitleText and
 * setMessageText forward to setCustomTitle and setCustomMessage, and setCallback forwards to
 * setCancelListener. Callback and CancelListener form a chain, so either type is accepted.
 */
package com.ixlefen.paylibraryunit.view;

import android.content.Context;

/**
 * Dialog基类（支付等待框），在 hw 版本的基础上增加 Callback / setTitleText / setMessageText 的写法
 */
public class YWBaseDialog extends com.ixlefen.hw.paylibrary.view.YWBaseDialog {

    public YWBaseDialog(Context context) {
        super(context);
    }

    public YWBaseDialog(Context context, int theme) {
        super(context, theme);
    }

    public void setTitleText(CharSequence title) {
        setCustomTitle(title);
    }

    public void setMessageText(CharSequence message) {
        // A subclass override of setCustomMessage takes effect here too, through normal virtual
        // dispatch.
        setCustomMessage(message);
    }

    /**
     * 返回键取消时回调
     */
    public void setCallback(Callback callback) {
        setCancelListener(callback);
    }

    public interface Callback extends com.ixlefen.hw.paylibrary.view.YWBaseDialog.CancelListener {
    }

    public interface CancelListener extends Callback {
    }
}
