package com.huawei.android.app;

import android.app.ActionBar;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

/**
 * Stand-in for the vendor ROM's action bar extension (com.huawei.android.app.ActionBarEx, part of the vendor phone's
 * framework, which the app looks up by reflection and no registry serves). Only the member the app calls: setEndIcon,
 * an icon at the end of the action bar that takes taps. Here the icon is the bar's custom view, laid out at its end
 * beside the title; a bar that shows another custom view keeps it and gets no end icon.
 */
public final class ActionBarEx {
    private static final String END_ICON = "ActionBarEx.endIcon";

    private ActionBarEx() {
    }

    /** Shows (or hides, when not visible) the end icon of the bar; a tap on it goes to the listener. */
    public static void setEndIcon(ActionBar actionBar, boolean visible, Drawable icon, View.OnClickListener listener) {
        if (actionBar == null) {
            return;
        }
        View custom = actionBar.getCustomView();
        if (custom != null && !END_ICON.equals(custom.getTag())) {
            return;
        }
        ImageView view = (ImageView) custom;
        if (view == null) {
            view = new ImageView(actionBar.getThemedContext());
            view.setTag(END_ICON);
            view.setScaleType(ImageView.ScaleType.FIT_CENTER);
            int size = (int) (48 * view.getResources().getDisplayMetrics().density);
            view.setPadding(size / 4, size / 4, size / 4, size / 4);
            actionBar.setCustomView(view, new ActionBar.LayoutParams(size, size, Gravity.END | Gravity.CENTER_VERTICAL));
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM, ActionBar.DISPLAY_SHOW_CUSTOM);
        }
        view.setImageDrawable(icon);
        view.setOnClickListener(listener);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
