/*
 * Static helpers for the player screen's dialogs and a storage check. checkDiskAvailable reports
 * false when there is no SD card or the disk check fails, and showDiskErrorDialog then offers only
 * an OK button that closes the activity. createCountDownDialog wraps the countdown view built by
 * the PlayerCountDownManager singleton. showAutoBuyDialog builds a flavor-specific dialog around
 * an auto-buy switch that reports its new state through IAutoBuyCallback and closes itself half a
 * second later.
 */
package com.qq.reader.audiobook.player;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Switch;

import com.qq.reader.audiobook.R;
import com.qq.reader.audiobook.player.core.PlayerCountDownManager;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.core.utils.SysDeviceUtils;
import com.qq.reader.view.IAlertDialog;
import com.qq.reader.view.ReaderAlertDialog;
import com.qq.reader.widget.CooperateSwitchCompat;
import com.tencent.mars.xlog.Log;

/**
 * 播放器页面对话框创建及服务判断
 */

public class PlayerDialogHelper {

    /**
     * An exception from either device check is swallowed and leaves result at its initial true, so
     * a failing check counts as available.
     */
    public static boolean checkDiskAvailable() {

        boolean result = true;
        try {
            // size is never changed, so isDiskAvailable is always called with 0.
            long size = 0;
            // 存储卡或磁盘已满的提示
            if (!SysDeviceUtils.hasSDcard()) {
                result = false;
            } else if (!SysDeviceUtils.isDiskAvailable(size)) {
                result = false;
            } else {
                result = true;
            }

        } catch (Exception e) {
        }
        return result;
    }

    public static void showDiskErrorDialog(final Activity activity) {
        // Not cancelable, so the only way out is OK, which finishes the activity passed in.
        IAlertDialog warnDlg = new ReaderAlertDialog.Builder(activity)
                .setIcon(R.drawable.alert_dialog_icon)
                .setTitle(R.string.dialog_shortcut_title)
                .setMessage(R.string.alarm_disk_not_available)
                .setCancelable(false)
                .setNegativeButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                }).create();
        warnDlg.show();
    }

    /**
     * allDuration and clockCallback go straight to PlayerCountDownManager.initView; the caller
     * must show the returned dialog itself.
     */
    public static IAlertDialog createCountDownDialog(Context context, long allDuration,
                                                     PlayerCountDownManager.ClockCallback clockCallback) {
        Log.d("Player", "createClockDialog");
        IAlertDialog dlg = new ReaderAlertDialog.Builder(context)
                .setDeleteDialogOption(3).setNegativeButton(
                context.getString(R.string.cancel), (dialog, which) -> {
                }).create();

        View view = PlayerCountDownManager.getInstance().initView(context, allDuration, clockCallback);

        dlg.setTitle(context.getResources().getString(R.string.player_dialog_time_title));
        dlg.setView(view);


        // Lets a touch outside the dialog close it, in addition to the Cancel button.
        dlg.setCanceledOnTouchOutside(true);
        return dlg;
    }

    /**
     * Only the Huawei branch and the OPPO or Vivo branch show a dialog; on other flavors the
     * layout is inflated and nothing is shown. The handler runs the delayed dismiss, so it should
     * post to the main looper.
     */
    public static void showAutoBuyDialog(Context context, Handler handler, boolean isAutoBuy, final IAutoBuyCallback callback) {
        Log.d("Player", "createMoreDialog");
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_player_more, null);
        if (FlavorUtils.isHuaWei()) {
            // The same view id is cast to a platform Switch here and to CooperateSwitchCompat
            // below, so each flavor's inflated layout must supply the matching widget type or the
            // cast throws.
            final Switch s = (Switch) view.findViewById(R.id.player_more_switch);
            // Set before the listener is attached, so the initial state does not fire
            // onStatusChanged.
            s.setChecked(isAutoBuy);

            final IAlertDialog dlg = new ReaderAlertDialog.Builder(context)
                    .create();
            dlg.setTitle(R.string.audio_player_dialog_more_title);
            dlg.setView(view);
            dlg.setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.cancel),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
            s.setOnCheckedChangeListener((buttonView, isChecked) -> {
                s.setChecked(isChecked);
                // Stops further taps from flipping the switch during the 500 ms before the dialog
                // closes; the callback fires at once, not after dismissal.
                s.setClickable(false);
                handler.postDelayed(() -> {
                    if (null != dlg) {
                        dlg.dismiss();
                    }
                }, 500);
                if (null != callback) {
                    callback.onStatusChanged(isChecked);
                }

            });
            dlg.show();
        } else if (FlavorUtils.isOPPO() || FlavorUtils.isVivo()) {
            final CooperateSwitchCompat s = (CooperateSwitchCompat) view.findViewById(R.id.player_more_switch);
            s.setChecked(isAutoBuy);
            final IAlertDialog dlg = new ReaderAlertDialog.Builder(context)
                    .setDeleteDialogOption(3).setNegativeButton(
                    context.getString(R.string.cancel), (dialog, which) -> {
                    }).create();
            dlg.setTitle(R.string.audio_player_dialog_more_title);
            // Made clickable and enabled here, which the Huawei branch does not do.
            s.setClickable(true);
            s.setEnabled(true);
            s.setOnCheckedChangeListener((buttonView, isChecked) -> {
                s.setChecked(isChecked);
                s.setClickable(false);
                handler.postDelayed(() -> {
                    if (null != dlg) {
                        dlg.dismiss();
                    }
                }, 500);
                if (null != callback) {
                    callback.onStatusChanged(isChecked);
                }

            });
            dlg.setView(view);
            dlg.show();

        }
    }

    /**
     * Receives the switch's new checked state once per user toggle, before the dialog closes.
     */
    public interface IAutoBuyCallback {
        void onStatusChanged(boolean isChecked);
    }
}
