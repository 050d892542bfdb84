/*
 * A subclass of BaseCooprateLoading that adds nothing; every constructor forwards to it, the
 * one-argument form through this(context, null).
 */
package com.qq.reader.widget;

import android.content.Context;
import android.util.AttributeSet;

public class CooperateLoadingView extends BaseCooprateLoading {
    public CooperateLoadingView(Context context) {
        this(context, null);
    }

    public CooperateLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CooperateLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
