/*
 * Builds styled text in one SpannableStringBuilder. Each append() first flushes the previous
 * piece: applyPiece() appends it, adds one span for each style set since then, and clears those
 * styles. So set* calls style only the latest appended piece. create() flushes the last piece,
 * puts the builder into the bound TextView when there is one, and returns that same builder.
 */
package com.qq.reader.common.utils;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.widget.TextView;

/**
 * Builds styled text piece by piece: append a piece, then style it with the set* calls; create()
 * gives the text (and puts it into the TextView given to {@link #with(TextView)}).
 */
public class SpanUtils {
    private final TextView textView;
    private final SpannableStringBuilder builder = new SpannableStringBuilder();

    private CharSequence piece;
    private int foregroundColor;
    private boolean hasForegroundColor;
    private String fontFamily;
    private ClickableSpan clickSpan;
    /**
     * -1 means no size was set. applyPiece adds a size span only for a value above zero, so 0 adds
     * none either.
     */
    private int fontSize = -1;
    private boolean fontSizeIsDp;
    private boolean bold;
    private boolean strikethrough;

    public SpanUtils() {
        this(null);
    }

    private SpanUtils(TextView textView) {
        this.textView = textView;
    }

    public static SpanUtils with(TextView textView) {
        return new SpanUtils(textView);
    }

    /**
     * A null text becomes an empty piece, so it still flushes the previous piece and takes over
     * the current styles.
     */
    public SpanUtils append(CharSequence text) {
        applyPiece();
        piece = text == null ? "" : text;
        return this;
    }

    public SpanUtils setForegroundColor(int color) {
        foregroundColor = color;
        hasForegroundColor = true;
        return this;
    }

    public SpanUtils setFontFamily(String family) {
        fontFamily = family;
        return this;
    }

    public SpanUtils setClickSpan(ClickableSpan span) {
        clickSpan = span;
        return this;
    }

    public SpanUtils setFontSize(int size, boolean isDp) {
        fontSize = size;
        fontSizeIsDp = isDp;
        return this;
    }

    public SpanUtils setBold() {
        bold = true;
        return this;
    }

    public SpanUtils setStrikethrough() {
        strikethrough = true;
        return this;
    }

    /**
     * With nothing pending (no append yet, or already flushed) the styles are left alone, so set*
     * calls made before the first append apply to the first piece.
     */
    private void applyPiece() {
        if (piece == null) {
            return;
        }
        // start and end bracket exactly the text just appended. For example, with "ab" already
        // built and piece "cd", the spans cover 2 to 4.
        int start = builder.length();
        builder.append(piece);
        int end = builder.length();
        // Exclusive on both edges: text inserted later right before or after this piece does not
        // take on its spans.
        int flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
        if (clickSpan != null) {
            builder.setSpan(clickSpan, start, end, flag);
        }
        if (hasForegroundColor) {
            builder.setSpan(new ForegroundColorSpan(foregroundColor), start, end, flag);
        }
        if (fontFamily != null) {
            builder.setSpan(new TypefaceSpan(fontFamily), start, end, flag);
        }
        if (fontSize > 0) {
            builder.setSpan(new AbsoluteSizeSpan(fontSize, fontSizeIsDp), start, end, flag);
        }
        if (bold) {
            builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, flag);
        }
        if (strikethrough) {
            builder.setSpan(new StrikethroughSpan(), start, end, flag);
        }
        // Clearing the styles here limits each set* call to one piece. fontSizeIsDp is not
        // cleared, but it is read only with a size above zero, and setFontSize always sets both.
        piece = null;
        strikethrough = false;
        hasForegroundColor = false;
        fontFamily = null;
        clickSpan = null;
        fontSize = -1;
        bold = false;
    }

    /**
     * Flushing first adds the last appended piece, which would otherwise be missing. The live
     * builder is returned, so later append and create calls on this instance extend the same text.
     */
    public SpannableStringBuilder create() {
        applyPiece();
        if (textView != null) {
            textView.setText(builder);
        }
        return builder;
    }
}
