/*
 * Subclasses its parent text view without adding any behaviour; each of the three constructors
 * passes its arguments straight to the matching parent constructor.
 */
package com.ixlefen.cooperate.adsdk.view;

import android.content.Context;
import android.util.AttributeSet;

import huawei.widget.HwTextView;

public class AdReaderTextView extends HwTextView {

    public AdReaderTextView(Context context) {
        super(context);
    }

    public AdReaderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdReaderTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
