package com.qq.reader.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's text view (Huawei text view base with auto-size support).
 */
public class ReaderTextView extends BaseReaderTextView {

    public ReaderTextView(Context context) {
        super(context);
    }

    public ReaderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReaderTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
