/*
 * Shows the cached pop-up advertisement for the hosting activity's class name as an alert dialog.
 * Each showing is recorded in the pop-up config: the day's first and last show time and the day's
 * show count. The cached entry is then updated through PopUpAdvCache.
 */
package com.qq.reader.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;

import app.adv.service.AdvInfo;
import app.adv.service.PopUpAdvCache;
import app.advertisement.config.AdvPopupConfig;
import app.jump.JumpUtils;

/**
 * The pop-up notice of the main screen at launch: the first eligible pop-up advertisement of the
 * screen (see {@link PopUpAdvCache}), shown at most as often as the pop-up rules allow. Its
 * button opens the advertisement's link.
 */
public class StartupDialog {

    public final Activity activity;

    public ReaderAlertDialog dialog;

    public StartupDialog(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        // Nothing is shown for a missing or finishing activity, or when pop-ups are disabled in
        // the config.
        if (activity == null || activity.isFinishing() || !AdvPopupConfig.getEnabled()) {
            return;
        }
        final AdvInfo advInfo = PopUpAdvCache.getInstance(activity.getApplicationContext())
                .getPopUpAdv(activity.getClass().getName());
        // A pop-up needs at least a title; the description and the link button are optional.
        if (advInfo == null || TextUtils.isEmpty(advInfo.getTitle())) {
            return;
        }
        ReaderAlertDialog.Builder builder = new ReaderAlertDialog.Builder(activity)
                .setTitle(advInfo.getTitle());
        if (!TextUtils.isEmpty(advInfo.getDescription())) {
            builder.setMessage(advInfo.getDescription());
        }
        // Without a link the dialog gets no positive button.
        if (!TextUtils.isEmpty(advInfo.getJumpUrl())) {
            builder.setPositiveButton(DialogUtils.getPositiveButtonText(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    JumpUtils.openUrl(activity, advInfo.getJumpUrl());
                    dialogInterface.dismiss();
                }
            });
        }
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        long now = System.currentTimeMillis();
        int count = AdvPopupConfig.getAdvPopupShowCountForDay(activity.getApplicationContext());
        // The first show time is written only while the day's count is still zero, so later
        // showings keep it; the count read here is stored incremented below.
        if (count == 0) {
            AdvPopupConfig.setAdvPopupFirstShowTimeForDay(activity.getApplicationContext(), now);
        }
        AdvPopupConfig.setAdvPopupLastShowTimeForDay(activity.getApplicationContext(), now);
        AdvPopupConfig.setAdvPopupShowCountForDay(activity.getApplicationContext(), count + 1);
        PopUpAdvCache.getInstance(activity.getApplicationContext()).updateAdv(advInfo);
        dialog.show();
    }
}
