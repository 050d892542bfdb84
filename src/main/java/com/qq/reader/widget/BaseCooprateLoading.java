/*
 * A ProgressBar subclass with no behavior of its own; the one-argument constructor hands a null
 * attribute set to the two-argument one.
 */
package com.qq.reader.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class BaseCooprateLoading extends ProgressBar {
    public BaseCooprateLoading(Context context) {
        this(context, null);
    }

    public BaseCooprateLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseCooprateLoading(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
