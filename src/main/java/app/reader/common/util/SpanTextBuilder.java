/*
 * Fluent wrapper over SpannableStringBuilder that appends text segments, each with an optional
 * style.
 */
package app.reader.common.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.CharacterStyle;

public class SpanTextBuilder {
    public SpannableStringBuilder builder;

    public SpanTextBuilder(String origin){
        builder = new SpannableStringBuilder(origin);
    }

    /**
     * The span covers only the text just appended, from length minus text.length() up to the end.
     * For example, "ab" followed by "cde" gets a span over 2..5. With a null span the text is
     * appended plain.
     */
    public SpanTextBuilder appendStyled(CharacterStyle span,String text){
        builder.append(text);
        if(span!=null){
            int len = builder.length();
            builder.setSpan(span,len-text.length(),len,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public SpannableStringBuilder getText(){
        return builder;
    }

}
