/*
 * Wraps a SpannableStringBuilder so that styled pieces can be appended in a chain.
 */
package app.util.text;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.CharacterStyle;

public class SpannableBuilder
{
    public SpannableStringBuilder text;

    public SpannableBuilder(String text)
    {
        this.text = new SpannableStringBuilder(text);
    }

    public SpannableBuilder append(CharacterStyle style, String text) {
        this.text.append(text);
        if (style != null) {
            int length = this.text.length();
            // The span covers exactly the newly appended text; with inclusive-exclusive, text
            // inserted at its start takes the style and text at its end does not.
            this.text.setSpan(style, length - text.length(), length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        return this;
    }

    public SpannableStringBuilder getText() {
        return text;
    }
}
