/*
 * Wraps a rectangle as a tappable region and hit-tests points against it; a null rectangle never
 * matches.
 */
package com.qq.reader.module.readpage;

import android.graphics.Rect;

public class QRActiveElement {
    private Rect mRect;

    public QRActiveElement(Rect rect) {
        mRect = rect;
    }

    public boolean contains(int x, int y) {
        if (mRect != null) {
            return mRect.contains(x, y);
        } else {
            return false;
        }
    }
}
