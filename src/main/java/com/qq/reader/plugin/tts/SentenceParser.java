/*
 * Base for format-specific parsers that turn a buffer into TTS inputs; subclasses implement
 * paraFindSentence and set mType. Two helpers are shared. One is a regex test for line or
 * paragraph breaks, and the other trims leading whitespace at the byte level in a given encoding.
 */
package com.qq.reader.plugin.tts;

import com.qq.reader.plugin.tts.model.BufferHolder;
import com.tencent.mars.xlog.Log;

import java.io.UnsupportedEncodingException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class SentenceParser {
    /**
     * Inside brackets a '|' is a literal character, not alternation. The tail set therefore
     * matches runs of CR, LF, U+2029, U+3000, U+00A0, space and '|', while the other set lacks the
     * three space characters.
     */
    private static final String puctuationTailExpressions = "([\\r|\\n|\u2029|\u3000|\u00A0| ]+)";
    private static final String regularExpressions = "([\\r|\\n|\u2029]+)";
    protected int mType;

    private Pattern mPattern = Pattern.compile(regularExpressions);
    private Pattern mTailPattern = Pattern.compile(puctuationTailExpressions);

    public int getType() {
        return mType;
    }

    /**
     * 查找
     */
    protected boolean isFindPunctuation(CharSequence filterStr, boolean isTail) {
        // Returns true if a matching run occurs anywhere in the text, not just at its end; isTail
        // only selects the wider character set.
        Matcher m;
        if (isTail) {
            m = mTailPattern.matcher(filterStr);
        } else {
            m = mPattern.matcher(filterStr);
        }
        if (m.find()) {
            return true;
        } else {
            return false;
        }
    }

    protected String trimStart(String string, String encode) {
        try {
            byte[] srcBytes = string.getBytes(encode);
            int leadingCount = 0;
            int end = string.length() - 1;

            // Counts leading chars at or below a space, or equal to U+2029; the bound check stops
            // an empty or all-whitespace string at its length.
            while (leadingCount <= end && (string.charAt(leadingCount) <= ' ' || string.charAt(leadingCount) == '\u2029')) {
                leadingCount++;
            }
            if (leadingCount == 0) {
                return string;
            }
            // The skipped prefix is measured in bytes of the same encoding so the slice of
            // srcBytes lines up; in UTF-8, for example, one U+2029 counts as 3 bytes.
            int start = string.substring(0, leadingCount).getBytes(encode).length;

            return new String(srcBytes, start, srcBytes.length - start, encode);
        } catch (UnsupportedEncodingException e) {
            Log.printErrStackTrace("SentenceParser",e,null,null);
            e.printStackTrace();
        }
        // If the encoding is unsupported, the input comes back unchanged.
        return string;
    }

    protected abstract void paraFindSentence(BufferHolder buffer,
            ITtsDataSource source);

}
