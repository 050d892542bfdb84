package com.ixlefen.cooperate.adsdk.view;

import android.content.Context;

import com.ixlefen.cooperate.adsdk.huawei.MyButtonStyle;

/**
 * Download button look on the reading page; the same as the Huawei native ad button there.
 */
public class ReadingAdAppButtonStyle extends MyButtonStyle {

    public ReadingAdAppButtonStyle(Context context, boolean isNightMode) {
        super(context, isNightMode);
    }
}
