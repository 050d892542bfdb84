/*
 * Shows a load tip in a toast with a custom layout, placed at the bottom of the screen and lifted
 * above the main tab bar.
 */
package com.qq.reader.module.discovery.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.qq.reader.R;

public class LoadTipToast {
    private Toast mToast;
    private TextView mText;
    public LoadTipToast(Context context, CharSequence textStr, int duration) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.discovery_feed_load_toast, null);
        mText = view.findViewById(R.id.tv_discovery_feed_load_tip);
        mText.setText(textStr);
        mToast = new Toast(context);
        mToast.setDuration(duration);
        mToast.setView(view);
        // The vertical offset is the tab bar height plus an extra bottom margin, both read from
        // dimension resources, so the tip clears the tab bar.
        setGravity(Gravity.BOTTOM, 0, context.getResources().getDimensionPixelOffset(R.dimen.main_tab_background_height) + context.getResources().getDimensionPixelOffset(R.dimen.discovery_feed_load_tip_margin_bottom));
    }

    public void setText(CharSequence newText) {
        if (mText != null) mText.setText(newText);
    }

    public void show() {
        if (mToast != null) mToast.show();
    }

    private void setGravity(int gravity, int xOffset, int yOffset) {
        if (mToast != null) mToast.setGravity(gravity, xOffset, yOffset);
    }

}
