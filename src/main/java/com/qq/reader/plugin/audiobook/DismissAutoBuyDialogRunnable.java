/*
 * Posted by AutoBuyCheckedListener with a 500 ms delay; when run it dismisses that listener's
 * dialog if one was supplied.
 */
package com.qq.reader.plugin.audiobook;

final class DismissAutoBuyDialogRunnable implements Runnable {

    final AutoBuyCheckedListener listener;

    DismissAutoBuyDialogRunnable(AutoBuyCheckedListener autobuycheckedlistener) {
        super();
        listener = autobuycheckedlistener;
    }

    public final void run() {
        if (listener.dialog != null) {
            listener.dialog.dismiss();
        }
    }
}
