/*
 * Measures the width of a single character. Characters accepted by CommonUtils.isZangChar are
 * measured through StaticLayout on every call. Other characters above 255, except curly quotes and
 * the ellipsis, share one cached width, and all remaining characters are measured directly.
 */
package com.qq.reader.talmero.layout;

import android.text.StaticLayout;
import android.text.TextPaint;

import com.qq.reader.talmero.utils.CommonUtils;

public class LayoutValueCache {

    private float chineseCharWidth;

    public float getWidthChar(char text, TextPaint paint) {
        if (CommonUtils.isZangChar(text)) {
            return StaticLayout.getDesiredWidth(String.valueOf(text), 0, 1,
                    paint);
        }
        // wide characters (except curly quotes and ellipsis) share one cached width
        if (text > 255 && text != '“' && text != '”' && text != '‘'
                && text != '’' && text != '…') {
            // Both 0 (never measured) and -1 (after resetCharWidth) cause a fresh measurement with
            // the current paint; once set, the cached width ignores later paint changes until
            // reset.
            if (chineseCharWidth <= 0) {
                chineseCharWidth = paint.measureText("中");
            }
            return chineseCharWidth;
        } else {
            return paint.measureText(new char[] { text }, 0, 1);
        }
    }

    public void resetCharWidth() {
        chineseCharWidth = -1;
    }
}
