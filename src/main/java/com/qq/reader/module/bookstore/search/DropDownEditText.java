package com.qq.reader.module.bookstore.search;

import android.content.Context;
import android.util.AttributeSet;

import com.qq.reader.view.XAutoCompleteTextView;

/**
 * The search input with its suggestion drop-down.
 */
public class DropDownEditText extends XAutoCompleteTextView {

    public DropDownEditText(Context context) {
        super(context);
    }

    public DropDownEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
