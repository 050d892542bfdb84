/*
 * Exposes a renderer's text paint, text area size and line height.
 */
package com.qq.reader.module.readpage;

import android.text.TextPaint;

public interface IReaderPageRender {
    TextPaint getRenderPaint();

    int getTextRectWidth();

    int getTextRectHeight();

    float getRenderLineHeight();
}
