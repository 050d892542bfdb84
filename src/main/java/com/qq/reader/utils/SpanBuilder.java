/*
 * Builds styled text by appending pieces to a SpannableStringBuilder, each piece optionally
 * covered by its own CharacterStyle.
 */
package com.qq.reader.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.CharacterStyle;

public class SpanBuilder {
    private SpannableStringBuilder mSpan;
    public SpanBuilder(String defaultText) {
        mSpan = new SpannableStringBuilder(defaultText);
    }

    public SpanBuilder append(CharacterStyle characterStyle, String addText) {
        mSpan.append(addText);
        if (characterStyle != null) {
            // The span covers only the new text. Example: at length 5, appending "abc" gives
            // length 8 and range [5, 8). Text inserted at the span's start joins it; text inserted
            // at its end does not.
            int count = mSpan.length();
            mSpan.setSpan(characterStyle, count - addText.length(), count, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public SpannableStringBuilder builder() {
        return mSpan;
    }
}
