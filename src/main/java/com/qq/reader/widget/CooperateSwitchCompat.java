/*
 * Adds no behavior to BaseCooperateSwitchCompat; the one-argument constructor passes a null
 * attribute set to the two-argument one, and the others call the superclass constructors with the
 * same arguments.
 */
package com.qq.reader.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.qq.reader.widget.switchCompat.BaseCooperateSwitchCompat;

public class CooperateSwitchCompat extends BaseCooperateSwitchCompat {

    public CooperateSwitchCompat(Context context) {
        this(context, null);
    }

    public CooperateSwitchCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CooperateSwitchCompat(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
