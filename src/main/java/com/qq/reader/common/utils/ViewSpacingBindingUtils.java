/*
 * Both setters work only on views whose layout params carry margins. The dp value is turned into
 * pixels by CommonUtility.dip2px and stored as the start or end margin. The params are then set
 * back so the view is laid out again; other views stay unchanged.
 */
package com.qq.reader.common.utils;

import android.view.View;
import android.view.ViewGroup;

/**
 * Data-binding helpers setting the spacing before (start) and after (end) a view, given in dp.
 */
public class ViewSpacingBindingUtils {

    public static void applyLeadingSpacing(View view, int dp) {
        if (view != null && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            // Start follows the layout direction: it is the left margin in left-to-right layouts
            // and the right margin in right-to-left ones.
            lp.setMarginStart(CommonUtility.dip2px(dp));
            view.setLayoutParams(lp);
        }
    }

    public static void applyTrailingSpacing(View view, int dp) {
        if (view != null && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            lp.setMarginEnd(CommonUtility.dip2px(dp));
            view.setLayoutParams(lp);
        }
    }
}
