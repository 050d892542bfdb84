/*
 * A HwTextView subclass with no added behavior; its one-argument constructor goes through the
 * two-argument one with a null attribute set.
 */
package com.qq.reader.widget;

import android.content.Context;
import android.util.AttributeSet;

import huawei.widget.HwTextView;

public class BaseReaderButton extends HwTextView {
    public BaseReaderButton(Context context) {
        this(context, null);
    }

    public BaseReaderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseReaderButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
