/*
 * Builds styled text piece by piece, each appended string carrying its own optional style.
 */
package com.qq.reader.audiobook.utility;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.CharacterStyle;

public class SpanBuilder {
    private SpannableStringBuilder mSpan;

    public SpanBuilder(String s) {
        mSpan = new SpannableStringBuilder(s);
    }

    public SpanBuilder append(CharacterStyle style, String s) {
        mSpan.append(s);
        if (style != null) {
            int length = mSpan.length();
            // Spans exactly the appended range; INCLUSIVE_EXCLUSIVE lets text inserted at its
            // start take the style but not text inserted at its end.
            mSpan.setSpan(style, length - s.length(), length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    /**
     * Returns the same builder instance, so later append calls still change it.
     */
    public SpannableStringBuilder builder() {
        return mSpan;
    }
}
