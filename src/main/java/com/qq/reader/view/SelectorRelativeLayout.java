/*
 * Dims the layout to 60% opacity while it is pressed and restores full opacity on release. It does
 * this by recomputing alpha each time the drawable state changes, unless the flag is off.
 */
package com.qq.reader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout that dims itself while pressed, when the layout selector is on.
 */
public class SelectorRelativeLayout extends RelativeLayout {

    public static final float PRESSED_ALPHA = 0.6f;

    public boolean useLayoutSelector = true;

    public SelectorRelativeLayout(Context context) {
        super(context);
    }

    public SelectorRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectorRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setUseLayoutSelector(boolean use) {
        useLayoutSelector = use;
        // Turning the flag off mid-press resets alpha here, since drawableStateChanged no longer
        // touches it and the layout would stay dimmed.
        if (!use) {
            setAlpha(1f);
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (useLayoutSelector) {
            setAlpha(isPressed() ? PRESSED_ALPHA : 1f);
        }
    }
}
