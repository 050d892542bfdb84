/*
 * Reacts to the auto-buy switch in a dialog owned by the player activity. It stores the new choice
 * on the activity's online tag and in the account settings, then locks the switch. It schedules
 * the dialog to close after half a second through the activity's handler, and reports one of two
 * analytics events depending on the new state.
 */
package com.qq.reader.plugin.audiobook;

import android.app.AlertDialog;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.qq.reader.ReaderApplication;
import com.qq.reader.account.AccountUtils;
import com.qq.reader.common.monitor.EventMonitor;
import com.qq.reader.common.utils.StatisticsManager;

final class AutoBuyCheckedListener implements android.widget.CompoundButton.OnCheckedChangeListener {

    final AlertDialog dialog;

    final Switch toggle;

    final PlayerActivity activity;

    AutoBuyCheckedListener(PlayerActivity playeractivity, Switch switch1, AlertDialog alertdialog) {
        super();
        activity = playeractivity;
        toggle = switch1;
        dialog = alertdialog;
    }

    public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        activity.mOnlineTag.setAutoBuy(flag);
        AccountUtils.AccountHelper
                .setAutoBuyEnabled(activity, flag);
        toggle.setChecked(flag);
        // Making the switch unclickable blocks further toggles during the 500 ms before
        // DismissAutoBuyDialogRunnable closes the dialog.
        toggle.setClickable(false);
        activity.mHandler.postDelayed(new DismissAutoBuyDialogRunnable(this), 500L);
        if (flag) {
            EventMonitor.report("event_F034", null, ReaderApplication.getInstance());
            StatisticsManager.getInstance().onEvent("event_F034", null);
        } else {
        	EventMonitor.report("event_F035", null, ReaderApplication.getInstance());
            StatisticsManager.getInstance().onEvent("event_F035", null);
        }
    }
}
