/*
 * Each setter acts only when the view's layout params carry margins. It converts dp to pixels with
 * CommonUtility.dip2px, writes one side, and sets the params back so the view is laid out again.
 * Other views are left unchanged.
 */
package com.qq.reader.common.utils;

import android.view.View;
import android.view.ViewGroup;

/**
 * Data-binding helpers setting a view's left / right margin, given in dp.
 */
public class ViewBindingAdapters {

    public static void setMarginLeft(View view, int dp) {
        if (view != null && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            // Left and right are fixed sides; they do not swap with the layout direction.
            lp.leftMargin = CommonUtility.dip2px(dp);
            view.setLayoutParams(lp);
        }
    }

    public static void setMarginRight(View view, int dp) {
        if (view != null && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            lp.rightMargin = CommonUtility.dip2px(dp);
            view.setLayoutParams(lp);
        }
    }
}
