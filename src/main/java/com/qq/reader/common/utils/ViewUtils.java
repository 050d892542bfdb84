package com.qq.reader.common.utils;

import android.view.View;

/**
 * Data-binding helpers for plain views.
 */
public class ViewUtils {

    /**
     * Shows the view for a non-zero flag, removes it from the layout for 0.
     */
    public static void setVisibilityFlag(View view, int flag) {
        if (view != null) {
            view.setVisibility(flag != 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Opaque for a non-zero flag, transparent for 0.
     */
    public static void setAlphaFlag(View view, int flag) {
        if (view != null) {
            view.setAlpha(flag != 0 ? 1f : 0f);
        }
    }

    /**
     * Top padding of the view, given in dp; the other paddings are kept.
     */
    public static void setPaddingTop(View view, int dp) {
        if (view != null) {
            view.setPadding(view.getPaddingLeft(), CommonUtility.dip2px(dp), view.getPaddingRight(), view.getPaddingBottom());
        }
    }
}
