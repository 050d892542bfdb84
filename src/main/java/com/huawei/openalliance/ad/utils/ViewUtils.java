/*
 * Applies a visibility change to a View only when it differs from the current one, either at once
 * or with an alpha fade, and returns whether anything changed.
 */
package com.huawei.openalliance.ad.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

public class ViewUtils {

	public static boolean setVisibilityWithAnimation(View view,
			int visibility, final int duration, final int delay) {
		if (view != null && view.getVisibility() != visibility) {
			view.setVisibility(visibility);
			// Any non-VISIBLE value, such as INVISIBLE or GONE, fades from alpha 1 to 0.
			final boolean visible = (visibility == View.VISIBLE);
			float startAlpha = visible ? 0f : 1f;
			float endAlpha = visible ? 1f : 0f;

			Animation ani = view.getAnimation();
			if (ani != null) {
				ani.cancel();
			}

			AlphaAnimation aa = new AlphaAnimation(startAlpha, endAlpha);
			aa.setDuration(duration);
			aa.setInterpolator(new DecelerateInterpolator());
			// A zero or negative delay starts the fade immediately.
			if (delay > 0) {
				aa.setStartOffset(delay);
			}
			view.startAnimation(aa);
			return true;
		}
		return false;
	}

    /**
     * 设置View的显示方式
     * @param view 要设置的控件
     * @param visible 是否显示
     * @return false if state unchanged
     */
    public static boolean setVisibility(View view, boolean visible)
    {
        // Hiding uses GONE, so the view also releases its layout space.
        int visibility = visible ? View.VISIBLE : View.GONE;
        if (view != null && view.getVisibility() != visibility)
        {
            view.setVisibility(visibility);
            return true;
        }
        return false;
    }
}
