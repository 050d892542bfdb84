/*
 * Builds the audio player's pop-ups: speed and sleep-timer pickers, each either as a bottom sheet
 * or as a bottom-anchored alert dialog, plus a blocking disk-unavailable alert and a one-switch
 * "more" dialog whose form depends on the build flavor. The picker content comes from
 * PlaySpeedHelper or SleepTimer. The sheet variants give that content the sheet's dismiss so it
 * can close the sheet, while the dialog variants pass null. The create methods return the dialog
 * unshown for the caller to show; the show and build methods show their own. Results reach the
 * caller only through the listeners it passes in.
 */
package app.bookinfo;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;

import app.audio.player.local.PlaySpeedHelper;
import app.audio.player.local.SleepTimer;
import app.reader.dialog2.AppDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.qq.reader.audiobook.R;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.core.utils.SysDeviceUtils;
import com.qq.reader.view.ReaderAlertDialog;
import com.qq.reader.widget.CooperateSwitchCompat;
import com.tencent.mars.xlog.Log;

public class PlayerDialogHelper {
    /**
     * Returns the speed picker inside a bottom sheet, not yet shown; the picker view receives the
     * sheet's dismiss so it can close the sheet itself.
     */
    public static BottomSheetDialog createSpeedSheet(Context mContext, PlaySpeedHelper.SpeedSelectListener speedListener) {
        BottomSheetDialog speedSheet = new BottomSheetDialog(mContext, R.style.AudioPlayBottomSheetDialog);
        ViewGroup speedView = PlaySpeedHelper.INSTANCE.createView(mContext, speedListener, speedSheet::dismiss);
        speedSheet.setContentView(speedView);
        return speedSheet;
    }

    /**
     * Same pattern for the sleep timer: mEndOfPlayTime goes straight to SleepTimer's view, and the
     * sheet's dismiss lets that view close the sheet.
     */
    public static BottomSheetDialog createClockSheet(Context mContext, long mEndOfPlayTime, SleepTimer.SleepCallback callbacks) {
        BottomSheetDialog sheet = new BottomSheetDialog(mContext, R.style.AudioPlayBottomSheetDialog);
        View sleepView = SleepTimer.getInstance().createView(mContext, mEndOfPlayTime, callbacks, sheet::dismiss);
        sheet.setContentView(sleepView);
        return sheet;
    }

    /**
     * Dialog form of the speed picker, anchored at the bottom. The view gets a null dismiss
     * callback, so the dialog closes through the cancel button or a touch outside. It is returned
     * unshown.
     */
    public static AppDialog createSpeedDialog(Context mContext, PlaySpeedHelper.SpeedSelectListener speedListener) {
        Log.d("Player", "createPlaySpeedDialog");
        // The cancel listener does no work of its own.
        AppDialog dialog = new ReaderAlertDialog.Builder(mContext).setDialogType(3).setGravity(Gravity.BOTTOM).setNegativeButton(mContext.getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).create();
        ViewGroup dialogView = PlaySpeedHelper.INSTANCE.createView(mContext, speedListener, null);
        dialog.setTitle(mContext.getResources().getString(R.string.audio_player_speed_title));
        dialog.setView(dialogView);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    /**
     * Dialog form of the sleep-timer picker, built the same way as createSpeedDialog with a null
     * dismiss callback.
     */
    public static AppDialog createClockDialog(Context mContext, long mEndOfPlayTime, SleepTimer.SleepCallback callbacks) {
        Log.d("Player", "createClockDialog");
        AppDialog dialog =
                new ReaderAlertDialog.Builder(mContext).setDialogType(3).setGravity(Gravity.BOTTOM).setNegativeButton(mContext.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).create();

        View dialogView = SleepTimer.getInstance().createView(mContext, mEndOfPlayTime, callbacks, null);

        dialog.setTitle(mContext.getResources().getString(R.string.player_dialog_time_title));
        dialog.setView(dialogView);
        dialog.setCanceledOnTouchOutside(true); //点击空白
        return dialog;
    }

    /**
     * The alert cannot be cancelled, and its one button finishes the activity, so dismissing the
     * alert also closes the screen.
     */
    public static void showDiskUnavailableDialog(Activity activity) {
        new ReaderAlertDialog.Builder(activity).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.dialog_shortcut_title).setMessage(R.string.alarm_disk_not_available).setCancelable(false).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                activity.finish();
            }
        }).create().show();
    }

    /**
     * Receives the new checked state when the switch in the more dialog changes.
     */
    public interface SwitchChangeListener {
        void onSwitchChanged(boolean isChecked);
    }

    /**
     * Only Huawei, OPPO and Vivo flavors get a dialog; on any other flavor nothing is shown and
     * callback is not called.
     */
    public static void showMoreDialog(Context mContext, Handler mHandler, boolean isOpen,
                                      SwitchChangeListener callback) {
        Log.d("Player", "createMoreDialog");
        if (FlavorUtils.isHuaWei()) {
            buildHuaweiMoreDialog(mContext, mHandler, isOpen, callback);
        } else if (FlavorUtils.isOPPO() || FlavorUtils.isVivo()) {
            buildOppoMoreDialog(mContext, mHandler, isOpen, callback);
        }
    }

    /**
     * OPPO/Vivo form. The inflated layout must hold a CooperateSwitchCompat at player_more_switch,
     * or this cast fails.
     */
    public static void buildOppoMoreDialog(Context mContext, Handler mHandler, boolean isOpen,
                                           SwitchChangeListener callback) {
        final View modeView = LayoutInflater.from(mContext).inflate(R.layout.dialog_player_more, null);
        final CooperateSwitchCompat csc = (CooperateSwitchCompat) modeView.findViewById(R.id.player_more_switch);
        csc.setChecked(isOpen);
        final AppDialog dialog =
                new ReaderAlertDialog.Builder(mContext).setDialogType(3).setGravity(Gravity.BOTTOM).setNegativeButton(mContext.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).create();
        dialog.setTitle(R.string.audio_player_dialog_more_title);

        // Clicks are enabled here because the change listener turns them off after the first
        // toggle.
        csc.setClickable(true);
        csc.setEnabled(true);
        csc.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                csc.setChecked(isChecked);
                // Locking clicks keeps a second toggle out during the 500 ms before the dialog
                // closes.
                csc.setClickable(false);

                // mHandler must be non-null; the dismiss runs on its thread after the delay.
                mHandler.postDelayed(new Runnable() {
                    public void run() {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                }, 500);

                // The callback runs at once, before the delayed dismiss; a null callback only
                // skips the report.
                if (callback != null) {
                    callback.onSwitchChanged(isChecked);
                }
            }
        });

        dialog.setView(modeView);
        dialog.show();
    }

    /**
     * Huawei form: the same layout in a bottom sheet. Here player_more_switch must be a platform
     * Switch, and an optional up/down image also closes the sheet.
     */
    public static void buildHuaweiMoreDialog(Context mContext, Handler mHandler, boolean isOpen,
                                             SwitchChangeListener callback) {
        final View modeView = LayoutInflater.from(mContext).inflate(R.layout.dialog_player_more, null);
        final BottomSheetDialog dialog = new BottomSheetDialog(mContext, R.style.AudioPlayBottomSheetDialog);
        dialog.setContentView(modeView);
        final Switch switchButton = (Switch) modeView.findViewById(R.id.player_more_switch);
        switchButton.setChecked(isOpen);
        // Same order as the OPPO form: lock the switch, close after 500 ms, and report the new
        // state at once.
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                switchButton.setChecked(isChecked);
                switchButton.setClickable(false);
                mHandler.postDelayed(new Runnable() {
                    public void run() {
                        dialog.dismiss();
                    }
                }, 500);
                if (callback != null) {
                    callback.onSwitchChanged(isChecked);
                }
            }
        });

        ImageView updown = (ImageView) modeView.findViewById(R.id.btn_up_down);
        // The up/down image may be missing from the layout, so it gets a listener only when found.
        if (null != updown) {
            updown.setOnClickListener((view) -> {
                dialog.dismiss();
            });
        }
        dialog.show();
    }

    /**
     * Starts at true, so an exception from either check leaves the answer true. The && means
     * isDiskAvailable is checked only when hasSDcard returns true.
     */
    public static boolean hasSdCardAvailable() {
        boolean hasSd = true;
        try {
            hasSd = SysDeviceUtils.hasSDcard() && SysDeviceUtils.isDiskAvailable(0L);
        } catch (Exception ignore) {
        }
        return hasSd;
    }

}
