/*
 * Relays download callbacks to the player activity. onStart shows the clock text, onUpdate writes
 * the given string into it, and onFinish refreshes the play button and hides the clock text. Both
 * start and finish post a runnable that dismisses the dialog 500 ms later.
 */
package com.qq.reader.plugin.audiobook;

import android.app.AlertDialog;
import android.view.View;

import com.qq.reader.cservice.download.audio.callback.DownloadCallback;

final class PlayerDownloadCallback implements DownloadCallback {

    final AlertDialog dialog;

    final PlayerActivity activity;

    PlayerDownloadCallback(PlayerActivity playeractivity, AlertDialog alertdialog) {
        activity = playeractivity;
        dialog = alertdialog;
    }

    @Override
    public final void onFinish() {
        activity.refreshPlayButtonState();
        activity.mClockText.setVisibility(View.GONE);
        activity.mHandler.postDelayed(new DismissDialogOnShowRunnable(this), 500L);
    }


    @Override
    public final void onStart() {
        activity.mClockText.setVisibility(View.VISIBLE);
        activity.mHandler.postDelayed(new DismissDialogOnHideRunnable(this), 500L);
    }

    @Override
    public final void onUpdate(String error) {
        activity.mClockText.setText(error);
    }
}
