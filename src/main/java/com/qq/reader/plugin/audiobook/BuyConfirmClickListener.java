/*
 * Handles the confirm button of a purchase dialog. Outside buy mode 1001 it first saves the
 * auto-buy checkbox choice. It then dismisses the dialog and takes one of three paths. When
 * chargeMode is 0 it puts the price into the pay bundle and starts a charge through charge2.
 * Otherwise mode 1001 buys buyCount chapters of the current book, and any other mode buys the
 * current chapter. Each path reports its own pay and analytics events.
 */
package com.qq.reader.plugin.audiobook;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.CheckBox;

import com.qq.reader.ReaderApplication;
import com.qq.reader.account.AccountUtils;
import com.qq.reader.common.monitor.EventMonitor;
import com.qq.reader.common.utils.StatisticsManager;

final class BuyConfirmClickListener implements android.content.DialogInterface.OnClickListener {
    final int buyMode;
    final CheckBox autoBuyBox;
    final AlertDialog dialog;
    final int chargeMode;
    final Bundle payBundle;
    final int finalPrice;
    final int buyCount;
    final PlayerActivity activity;

    BuyConfirmClickListener(PlayerActivity playeractivity, int i, CheckBox checkbox, AlertDialog alertdialog, int j, Bundle bundle,
            int k, int l) {
        activity = playeractivity;
        buyMode = i;
        autoBuyBox = checkbox;
        dialog = alertdialog;
        chargeMode = j;
        payBundle = bundle;
        finalPrice = k;
        buyCount = l;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        // The checkbox is read only outside mode 1001, so in that mode the stored auto-buy setting
        // is left as it was.
        if (buyMode != 1001) {
            activity.mOnlineTag.setAutoBuy(autoBuyBox.isChecked());
            AccountUtils.AccountHelper.setAutoBuyEnabled(activity, autoBuyBox.isChecked());
            if (autoBuyBox.isChecked()) {
                EventMonitor.report("event_F061", null, ReaderApplication.getInstance());
                StatisticsManager.getInstance().onEvent("event_F061", null);
            } else {
                EventMonitor.report("event_F062", null, ReaderApplication.getInstance());
                StatisticsManager.getInstance().onEvent("event_F062", null);
            }
        }
        dialog.dismiss();
        if (chargeMode == 0) {
            // The bundle gets finalPrice and is stored on the activity before charge2 is called,
            // so it already carries the price when the charge begins.
            payBundle.putInt("finalPrice", finalPrice);
            activity.mPayBundle = payBundle;
            if (buyMode == 1001) {
                PlayerActivity.reportPayEvent(activity, "event_F080");
            } else {
                PlayerActivity.reportPayEvent(activity, "event_F086");
            }
            activity.charge2();
            EventMonitor.report("event_F063", null, ReaderApplication.getInstance());
            StatisticsManager.getInstance().onEvent("event_F063", null);
        } else if (buyMode == 1001) {
            // A final price of 0 reports event_F082 instead of event_F079, so free and paid batch
            // purchases are counted apart; the single-chapter branch below makes the same split
            // with F088 and F085.
            if (finalPrice == 0) {
                PlayerActivity.reportPayEvent(activity, "event_F082");
            } else {
                PlayerActivity.reportPayEvent(activity, "event_F079");
            }
            PlayerActivity.buyBookChapters(activity, activity.mOnlineTag.getBookId(), buyCount);
            EventMonitor.report("event_F055", null, ReaderApplication.getInstance());
            StatisticsManager.getInstance().onEvent("event_F055", null);
        } else {
            if (finalPrice == 0) {
                PlayerActivity.reportPayEvent(activity, "event_F088");
            } else {
                PlayerActivity.reportPayEvent(activity, "event_F085");
            }
            activity.purchaseCurChapter();
            EventMonitor.report("event_F064", null, ReaderApplication.getInstance());
            StatisticsManager.getInstance().onEvent("event_F064", null);
        }
    }
}
