/*
 * PopupWindow whose drop-down display limits its height to the free space below the anchor. The
 * one- and three-argument showAsDropDown overloads pass on to the four-argument one, using offsets
 * 0,0 and gravity START|TOP by default. The platform behaviour is kept below Android N, for
 * WRAP_CONTENT height, and when the content view's context is not an Activity. In all other cases
 * the height is checked against the space between the anchor's bottom and the activity's content
 * height.
 */
package com.qq.reader.view;

import android.app.Activity;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.qq.reader.common.utils.ScreenLengthUtils;

public class FixedPopupWindow extends PopupWindow {
    public FixedPopupWindow() {
        super();
    }

    public FixedPopupWindow(View contentView) {
        super(contentView);
    }

    public FixedPopupWindow(int width, int height) {
        super(width, height);
    }

    public FixedPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    public FixedPopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    @Override
    public void showAsDropDown(View anchor) {
        this.showAsDropDown(anchor, 0, 0);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        this.showAsDropDown(anchor, xoff, yoff, Gravity.START | Gravity.TOP);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || getHeight() == ViewGroup.LayoutParams.WRAP_CONTENT) {
            super.showAsDropDown(anchor, xoff, yoff, gravity);
            return;
        }

        // Without an Activity context the platform behaviour is used.
        if (!(getContentView().getContext() instanceof Activity)) {
            super.showAsDropDown(anchor, xoff, yoff, gravity);
            return;
        }

        Activity activity = (Activity) getContentView().getContext();

        int screenHeight = ScreenLengthUtils.getContentHeight(activity);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);

        // For example, with content height 2000, anchor top 200 and anchor height 100, the free
        // space is 1700.
        int spaceUnderAnchor = screenHeight - location[1] - anchor.getHeight();
        // A fixed height that fits is kept. A height of zero or below, such as MATCH_PARENT (-1),
        // or one that does not fit is replaced by the free space; in the example above, 1800
        // becomes 1700.
        if (getHeight() > 0 && getHeight() < spaceUnderAnchor) {
            super.showAsDropDown(anchor, xoff, yoff, gravity);
        } else {
            // setHeight stays in effect, so later shows start from the reduced height.
            setHeight(spaceUnderAnchor);
            super.showAsDropDown(anchor, xoff, yoff, gravity);
        }
    }
}
