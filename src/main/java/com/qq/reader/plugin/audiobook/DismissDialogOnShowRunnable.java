/*
 * Posted by PlayerDownloadCallback.onFinish; when run it dismisses the callback's dialog unless
 * that dialog is null.
 */
package com.qq.reader.plugin.audiobook;

final class DismissDialogOnShowRunnable implements Runnable {

    final PlayerDownloadCallback callback;

    DismissDialogOnShowRunnable(PlayerDownloadCallback downloadCallback) {
        callback = downloadCallback;
    }

    public final void run() {
        if (callback.dialog != null)
            callback.dialog.dismiss();
    }
}
