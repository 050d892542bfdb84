package format.epub.engine;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

/**
 * The text paint that the epub pages are measured and drawn with; the page's render sets its size
 * and colour, release() drops it with the book.
 */
public final class EngineResources {
    private static final float DEFAULT_TEXT_SIZE = 48f;
    private static TextPaint sTextPaint;

    private EngineResources() {
    }

    public static synchronized TextPaint getTextPaint() {
        if (sTextPaint == null) {
            sTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            sTextPaint.setTypeface(Typeface.SANS_SERIF);
            sTextPaint.setTextSize(DEFAULT_TEXT_SIZE);
        }
        return sTextPaint;
    }

    public static synchronized void release() {
        sTextPaint = null;
    }
}
