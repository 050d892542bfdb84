/*
 * BaseReaderButton with its three standard view constructors and no behavior of its own.
 */
package com.qq.reader.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's button.
 */
public class ReaderButton extends BaseReaderButton {

    public ReaderButton(Context context) {
        super(context);
    }

    public ReaderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReaderButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
