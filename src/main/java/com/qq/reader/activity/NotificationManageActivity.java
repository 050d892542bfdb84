/*
 * Lets the user turn three notification categories on or off and keeps them consistent with the
 * system-level notification permission. onResume reads that permission, then either forces every
 * switch off or shows the stored preferences, with syncingSwitches set so the listeners skip that
 * update. If the user flips a switch while notifications are blocked, the switch is reverted and a
 * dialog offers to open the app's system settings. Otherwise the new choice is saved, and the push
 * switch also changes whether the push client receives messages. Analytics events are sent for
 * switch changes and dialog choices.
 */
package com.qq.reader.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;

import app.net.http.AppStateManager;
import app.push.PushActivityConfig;
import platform.notification.NotificationStatusChecker;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qq.reader.common.login.R;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.push.HWPushManager;
import com.qq.reader.view.web.AlertDialogBuilder;
import com.tencent.mars.xlog.Log;

@Route(path = "/mine/notification/manage")
public class NotificationManageActivity extends ReaderBaseActivity {

    /**
     * Starts true but is replaced on every onResume with the system permission state; the
     * listeners read it to choose between saving and prompting.
     */
    public boolean notificationEnabled = true;

    // The first change of each switch comes from onResume and is not counted
    public boolean welfareSwitchTouched = false;

    /**
     * Same role as welfareSwitchTouched, for the expiry switch.
     */
    public boolean expirySwitchTouched = false;

    // Set while onResume shows the stored state, so the listeners take no action for it
    private boolean syncingSwitches = false;

    public Switch welfareSwitch;
    public Switch expirySwitch;
    public android.widget.Switch pushSwitch;
    public AlertDialog settingsDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_manage);
        Log.d("Notification", "onCreate isNotificationEnabled" + notificationEnabled);
        initUI();
        RDM.stat("event_XE061", null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on each resume so a permission granted in system settings, reached through
        // settingsDialog, takes effect when the user comes back.
        notificationEnabled = NotificationStatusChecker.from(this).isEnabled();
        Log.d("Notification", "onResume isNotificationEnabled" + notificationEnabled);

        // setChecked calls a listener only when the checked state actually changes, so a switch
        // already showing the target value leaves its touched flag unchanged.
        syncingSwitches = true;
        if(!notificationEnabled) {
            welfareSwitch.setChecked(false);
            expirySwitch.setChecked(false);
            // The push switch view may be absent from the layout, so every use of it is
            // null-checked.
            if (pushSwitch != null) pushSwitch.setChecked(false);
        }else{
            welfareSwitch.setChecked(AppStateManager.ChannelResolver.readWelfareSwitch(getApplicationContext(),"welfare_switch"));
            expirySwitch.setChecked(AppStateManager.ChannelResolver.readExpirySwitch(getApplicationContext(),"expiry_switch"));
            if (pushSwitch != null) pushSwitch.setChecked(PushActivityConfig.getAllowPushActivityMessage());
        }
        syncingSwitches = false;
        getReaderActionBar().setTitle(getString(R.string.notification_manage));
    }

    public void initUI() {
        welfareSwitch = (Switch) findViewById(R.id.welfare_settings_switch);
        expirySwitch = (Switch) findViewById(R.id.expiry_settings_switch);
        pushSwitch = (android.widget.Switch) findViewById(R.id.activity_event_settings_switch);
        welfareSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
                // A change from onResume only marks the switch as touched. A user change is
                // reported as XE062 or XE206 only once an earlier change has been seen; otherwise
                // it just sets the flag and sends nothing.
                if (syncingSwitches) { welfareSwitchTouched = true; return; }
                if(welfareSwitchTouched){
                    String key = checked ? "event_XE062" : "event_XE206";
                    RDM.stat(key, null);
                }else{
                    welfareSwitchTouched = true;
                }
                Log.d("Notification", "mWelfareSwitch onCheckedChanged checked:"+checked);
                if(!notificationEnabled){
                    // While notifications are blocked the switch is kept off and the stored
                    // preference is left as it was.
                    welfareSwitch.setChecked(false);
                    showSettingsDialog();
                }else{
                    // The preference is saved only while system notifications are enabled.
                    AppStateManager.ChannelResolver.saveWelfareSwitch(getApplicationContext(),"welfare_switch",checked);
                }
            }
        });
        expirySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
                if (syncingSwitches) { expirySwitchTouched = true; return; }
                if(expirySwitchTouched){
                    String key = checked ? "event_XE063" : "event_XE205";
                    RDM.stat(key, null);
                }else{
                    expirySwitchTouched = true;
                }
                // Same blocked-notification handling as the welfare switch.
                if(!notificationEnabled){
                    expirySwitch.setChecked(false);
                    showSettingsDialog();
                }else{
                    AppStateManager.ChannelResolver.saveExpirySwitch(getApplicationContext(),"expiry_switch",checked);
                }
            }
        });
        if (pushSwitch != null) {
            pushSwitch.setOnCheckedChangeListener((buttonView, checked) -> {
                // This listener keeps no touched flag, so every user change of the push switch is
                // reported.
                if (syncingSwitches) return;
                if(!notificationEnabled){
                    pushSwitch.setChecked(false);
                    showSettingsDialog();
                }else{
                    String key = checked ? "event_XE207" : "event_XE208";
                    RDM.stat(key, null);
                    // Turning push off is not applied here; showDisablePushDialog asks for
                    // confirmation first. Turning it on is applied at once, both to the stored
                    // setting and to the push client.
                    if (!checked) {
                        showDisablePushDialog();
                    } else {
                        PushActivityConfig.setAllowPushActivityMessage(true);
                        // Inside the lambda, this is the activity, not the listener.
                        HWPushManager.getInstance(this).enableReceiveNotifyMsg(true);
                    }
                }
            });
        }

        // Built once in initUI and reused, so each prompt shows the same dialog instance.
        settingsDialog = new AlertDialogBuilder(this).setMessage(getString(R.string.app_notification_open_tip))
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        RDM.stat("event_XG009",null);
                        settingsDialog.dismiss();
                    }
                }).setPositiveButton(R.string.go_to_board, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        // Opens the system details page for this package, where the user can allow
                        // notifications.
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        Uri uri = Uri.parse("package:" + getPackageName());
                        intent.setData(uri);
                        startActivity(intent);
                        RDM.stat("event_XG008",null);
                        // Both preferences are stored as on, so when the user returns with
                        // notifications allowed, onResume shows these two switches checked. The
                        // push setting is not changed here.
                        AppStateManager.ChannelResolver.saveWelfareSwitch(getApplicationContext(),"welfare_switch",true);
                        AppStateManager.ChannelResolver.saveExpirySwitch(getApplicationContext(),"expiry_switch",true);
                        settingsDialog.dismiss();
                    }
                }).create();
    }

    public void showSettingsDialog(){
        settingsDialog.show();
        RDM.stat("event_XG007",null);
    }

    /**
     * A new dialog is built on each call.
     */
    public void showDisablePushDialog() {
        new AlertDialogBuilder(this).setMessage(getString(R.string.activity_push_tip))
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                    dialog.dismiss();
                    // Re-checking the switch calls the push listener with checked true, which
                    // reports XE207 and turns push messages back on.
                    pushSwitch.setChecked(true);
                }).setPositiveButton(R.string.ok, (dialog, which) -> {
                    // The switch is already off from the user's tap, so this setChecked does not
                    // call the listener; the stored setting and the push client are switched off
                    // directly.
                    pushSwitch.setChecked(false);
                    PushActivityConfig.setAllowPushActivityMessage(false);
                    HWPushManager.getInstance(this).enableReceiveNotifyMsg(false);
                }).create().show();
    }
}
