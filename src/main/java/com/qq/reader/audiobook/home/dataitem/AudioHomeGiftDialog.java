/*
 * Shows a gift dialog and reports exposure events for it. The constructor builds the dialog and
 * wires its buttons only when mDialog is still null. The text views found there are the ones show
 * later fills. show puts the count into two string resources, displays the dialog and reports an
 * exposure. Each button reports its own event through statExposure.
 */
package com.qq.reader.audiobook.home.dataitem;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.qq.reader.audiobook.R;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.RouterHandler;
import com.qq.reader.view.BaseDialog;

public class AudioHomeGiftDialog extends BaseDialog {
    TextView tvContent;
    TextView tvCount;
    public AudioHomeGiftDialog(final Activity activity, final String qurl){
        if(mDialog == null){
            // Builds the dialog from the gift layout. The buttons are wired only after this, so
            // their views can be found in mDialog.
            initDialog(activity, null, R.layout.audio_home_gift_dialog, 0, false, false, true);
            tvContent = (TextView) mDialog.findViewById(R.id.tv_content);
            tvCount = (TextView) mDialog.findViewById(R.id.tv_count);
            mDialog.findViewById(R.id.bt_get).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The route runs only when the qurl matches and an Activity is present. The
                    // "jump" event is reported either way, even when nothing opens.
                    if(RouterHandler.isMatchQURL(qurl)){
                        if(activity !=null ){
                            RouterHandler.excuteURL(activity, qurl);
                        }
                    }
                    statExposure("jump","J_013");
                }
            });
            mDialog.findViewById(R.id.audio_home_gift_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismissing and the "close" report happen only while the dialog is showing,
                    // so a repeated tap reports nothing.
                    if(mDialog !=null && mDialog.isShowing()){
                        mDialog.dismiss();
                        statExposure("close","J_014");
                    }
                }
            });
        }
    }
    public void show(int allCount){
        // Both strings get the same allCount. Each resource must contain a format specifier that
        // accepts an int.
        String content = String.format(BaseApplication.getInstance().getString(R.string.audio_home_gift_content),allCount);
        String count = String.format(BaseApplication.getInstance().getString(R.string.audio_home_gift_count),allCount);
        tvContent.setText(content);
        tvCount.setText(count);
        mDialog.show();
        // The empty data type makes statExposure skip setDataType, so this event has only the
        // beacon id.
        statExposure("","J_012");
    }
    public void statExposure(String datatype,String beaconid){
        // Any exception during reporting is caught and printed, so a failed report never stops the
        // dialog from working.
        try {
            ExposureEvent.Builder builder = new ExposureEvent.Builder("Listen_zone_pop");
            if(!TextUtils.isEmpty(datatype)) {
                builder.setDataType(datatype);
            }
            builder.setBeaconId(beaconid);
            ExposureEvent event = builder.build();
            event.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
