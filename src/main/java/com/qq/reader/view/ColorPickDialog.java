/*
 * Dialog that holds a ColorPickerView connected to a ReaderPageSwither. The page switcher receives
 * live colour changes and commits. When the dialog is cancelled, the view commits the current
 * colour and then releases itself.
 */
package com.qq.reader.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ImageView;

import com.qq.reader.module.readpage.ReaderPageSwither;
import com.qq.reader.talmero.R;
import com.qq.reader.talmero.view.ColorPickerView;

public class ColorPickDialog extends BaseDialog {

    ColorPickerView mColorView;
    Context mContext;
    ImageView textImage;
    ImageView textBackground;

    public ColorPickDialog(Activity activity, ReaderPageSwither pageSwitch) {
        mContext = activity;
        if (mDialog == null) {
            initDialog(activity, null, R.layout.colorpick,true, false, true);
            mColorView = (ColorPickerView)mDialog.findViewById(R.id.colorview);
            // The same page switcher is registered both as the change listener and as the commit
            // listener.
            mColorView.setOnColorChangeListener(pageSwitch);
            mColorView.OnColorCommitListener(pageSwitch);

            mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface dialog) {
                    // The commit comes before the release, so closing the dialog keeps the chosen
                    // colour instead of dropping it.
                    mColorView.commit();
                    mColorView.release();
                }
            });
        }
    }
}
