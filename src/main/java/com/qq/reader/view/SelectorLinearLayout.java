/*
 * Gives a LinearLayout pressed feedback from drawableStateChanged: alpha drops to PRESSED_ALPHA
 * while pressed and returns to 1 otherwise. Turning the selector off restores full opacity at
 * once.
 */
package com.qq.reader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout that dims itself while pressed, when the layout selector is on.
 */
public class SelectorLinearLayout extends LinearLayout {

    public static final float PRESSED_ALPHA = 0.6f;

    public boolean useLayoutSelector = true;

    public SelectorLinearLayout(Context context) {
        super(context);
    }

    public SelectorLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectorLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setUseLayoutSelector(boolean use) {
        useLayoutSelector = use;
        // Resets alpha so a layout switched off mid-press is not left dimmed.
        if (!use) {
            setAlpha(1f);
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (useLayoutSelector) {
            // This runs on every press-state change, including release, which brings alpha back to
            // 1. While the selector is on, it overwrites any alpha set elsewhere.
            setAlpha(isPressed() ? PRESSED_ALPHA : 1f);
        }
    }
}
