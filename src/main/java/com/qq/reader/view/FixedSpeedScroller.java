/*
 * Re-exposes the audiobook package's FixedSpeedScroller under this package. Both constructors only
 * pass their arguments to the parent and add no behaviour.
 */
package com.qq.reader.view;

import android.content.Context;
import android.view.animation.Interpolator;

/**
 * {@link com.qq.reader.audiobook.view.FixedSpeedScroller} for the pagers of this package.
 */
public class FixedSpeedScroller extends com.qq.reader.audiobook.view.FixedSpeedScroller {

    public FixedSpeedScroller(Context context) {
        super(context);
    }

    public FixedSpeedScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }
}
