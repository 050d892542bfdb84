/*
 * Builds styled text by appending pieces to one SpannableStringBuilder. Each piece can carry its
 * own CharacterStyle, and builder returns the live builder itself.
 */
package com.qq.reader.bookhandle.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.CharacterStyle;

public class SpanBuilder {

    public SpanBuilder(String string) {
        mSpan = new SpannableStringBuilder(string);
    }

    public SpanBuilder append(CharacterStyle span, String string) {
        mSpan.append(string);
        if (span != null) {
            int spanEnd = mSpan.length();
            // The span covers only the new text. For example, "ab" followed by "cd" gets a span
            // from 2 to 4. Text inserted later at the span's start joins it, and text inserted at
            // its end does not.
            mSpan.setSpan(span, spanEnd - string.length(), spanEnd,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public SpannableStringBuilder builder() {
        return mSpan;
    }

    private SpannableStringBuilder mSpan;

}
