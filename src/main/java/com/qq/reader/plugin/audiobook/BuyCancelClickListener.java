/*
 * Handles the cancel button of a purchase dialog: it reports one analytics event chosen by the buy
 * mode and then dismisses the dialog it was given.
 */
package com.qq.reader.plugin.audiobook;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.qq.reader.ReaderApplication;
import com.qq.reader.common.monitor.EventMonitor;
import com.qq.reader.common.utils.StatisticsManager;

final class BuyCancelClickListener implements android.content.DialogInterface.OnClickListener {
    final PlayerActivity activity;
    final int buyMode;
    final AlertDialog dialog;

    BuyCancelClickListener(PlayerActivity playeractivity, int i, AlertDialog alertdialog) {
        activity = playeractivity;
        buyMode = i;
        dialog = alertdialog;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        // Buy mode 1001 reports event_F056 and every other mode reports event_F065, the same 1001
        // split that BuyConfirmClickListener makes.
        if (buyMode == 1001) {
        	EventMonitor.report("event_F056", null, ReaderApplication.getInstance());
            StatisticsManager.getInstance().onEvent("event_F056", null);
        } else {
        	EventMonitor.report("event_F065", null, ReaderApplication.getInstance());
            StatisticsManager.getInstance().onEvent("event_F065", null);
        }
        dialog.dismiss();
    }
}
