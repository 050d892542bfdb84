/*
 * A HwTextView subclass with no added behavior; unlike the button class, each constructor calls
 * the matching superclass constructor directly.
 */
package com.qq.reader.widget;

import android.content.Context;
import android.util.AttributeSet;

import huawei.widget.HwTextView;

public class BaseReaderTextView extends HwTextView {
    public BaseReaderTextView(Context context) {
        super(context);
    }

    public BaseReaderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseReaderTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
