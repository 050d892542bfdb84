/*
 * Subclass of SwitchCompat whose three constructors pass their arguments straight to the
 * superclass and add no behavior.
 */
package com.qq.reader.widget.switchCompat;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * Switch of the cooperation flavors.
 */
public class BaseCooperateSwitchCompat extends SwitchCompat {

    public BaseCooperateSwitchCompat(Context context) {
        super(context);
    }

    public BaseCooperateSwitchCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseCooperateSwitchCompat(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
