/*
 * Turns emoticon codes inside a text into inline pictures. Codes are kept in a static map that is
 * reached only through class-synchronized methods. getEmoDrawableString scans the text for
 * bracketed runs and looks each one up. Each registered match gets an image span sized from the
 * text size. VerticalCenterImageSpan then changes the line metrics and the drawing offset so the
 * picture sits centred in the line.
 */
package com.qq.reader.common.emotion;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Emoticons in comment texts: a code such as "[微笑]" is drawn as its picture, scaled to the
 * text size. Codes without a registered picture stay text.
 */
public class EmoUtils {
    /**
     * A "[", one to eight non-bracket characters, then "]"; a registered code with a longer inside
     * never matches.
     */
    private static final Pattern EMO_PATTERN = Pattern.compile("\\[[^\\[\\]]{1,8}\\]");
    /**
     * A plain HashMap, so registerEmoticon and lookup both synchronize on the class.
     */
    private static final Map<String, Integer> EMOTICONS = new HashMap<>();

    /**
     * Makes a code (with brackets, for example "[微笑]") show the drawable.
     */
    public static synchronized void registerEmoticon(String code, int drawableRes) {
        EMOTICONS.put(code, drawableRes);
    }

    private static synchronized Integer lookup(String code) {
        return EMOTICONS.get(code);
    }

    /**
     * Null or empty text comes back unchanged; otherwise spans go onto a SpannableStringBuilder
     * copy, and the input is left as it was.
     */
    public static CharSequence getEmoDrawableString(Context context, CharSequence text, float textSize) {
        if (text == null || text.length() == 0) {
            return text;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        Matcher matcher = EMO_PATTERN.matcher(text);
        // The picture is square and a little taller than the text, for example textSize 20 gives
        // 24 by 24 pixels.
        int size = Math.round(textSize * 1.2f);
        while (matcher.find()) {
            Integer res = lookup(matcher.group());
            if (res == null) {
                // Codes without a registered picture stay plain text.
                continue;
            }
            Drawable drawable = context.getResources().getDrawable(res);
            if (drawable == null) {
                continue;
            }
            // Bounds must be set before the span is made, because getSize and draw read them.
            drawable.setBounds(0, 0, size, size);
            builder.setSpan(new VerticalCenterImageSpan(drawable), matcher.start(), matcher.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * An image span centred on the text line instead of sitting on the baseline.
     */
    public static class VerticalCenterImageSpan extends ImageSpan {
        public VerticalCenterImageSpan(Drawable drawable) {
            super(drawable);
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            Drawable d = getDrawable();
            android.graphics.Rect rect = d.getBounds();
            if (fm != null) {
                Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
                int fontHeight = pfm.bottom - pfm.top;
                int drHeight = rect.bottom - rect.top;
                // Example: a font height of 40 and a drawable height of 24 give top 2 and bottom
                // 22, so the line asks for an ascent of -22 and a descent of 2.
                int top = drHeight / 2 - fontHeight / 4;
                int bottom = drHeight / 2 + fontHeight / 4;
                fm.ascent = -bottom;
                fm.top = -bottom;
                fm.bottom = top;
                fm.descent = top;
            }
            // Because setBounds started at 0, the right edge equals the picture's width.
            return rect.right;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                         Paint paint) {
            Drawable d = getDrawable();
            // Saving and restoring keeps the translation from shifting the text drawn after the
            // span.
            canvas.save();
            // Centres the drawable in the line box, for example with a line height of 40 and a
            // picture of 24 it is drawn 8 pixels below top.
            int transY = ((bottom - top) - d.getBounds().bottom) / 2 + top;
            canvas.translate(x, transY);
            d.draw(canvas);
            canvas.restore();
        }
    }
}
