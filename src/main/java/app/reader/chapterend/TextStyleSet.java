/*
 * Maps integer line style indices to ElementRenderer instances and dispatches calls to them. The
 * constructor registers a renderer for each known index, and one DecorationElement is shared
 * across many indices. applyStyles lets each registered renderer adjust a shared TextPaint.
 * drawElement looks up the renderer by the style index of the PageLayout's line and delegates the
 * draw to it.
 */
package app.reader.chapterend;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.text.TextPaint;

import app.reader.hit.HitAreaList;
import app.reader.layer.widget.LayerManager;
import reader.page.epub.PageTextStyle;
import app.umd.reader.page.PageLayout;

import com.qq.reader.talmero.model.QRBook;

import format.epub.view.ZLTextElementAreaArrayList;

import java.util.HashMap;
import java.util.Map;

public final class TextStyleSet {
    /**
     * Keyed by style index, so a later addStyle with the same key replaces the earlier renderer.
     * HashMap iteration order is unspecified, so applyStyles visits renderers in no fixed order.
     */
    public Map<Integer, ElementRenderer> styles = new HashMap<>();


    public TextStyleSet(Context context, PageTextStyle pageTextStyle, boolean enabled) {
        AuthorCardDrawer authorCardDrawer = new AuthorCardDrawer(context, pageTextStyle);
        HighlightTextElement highlightTextElement = new HighlightTextElement(context, pageTextStyle);
        TextElement textElement = new TextElement(context, pageTextStyle);
        BoldTextStyle boldTextStyle = new BoldTextStyle(context, pageTextStyle);
        DecorationElement decorationElement = new DecorationElement(context, pageTextStyle);
        // enabled is passed only to the book-info renderer, which is registered under 112.
        BookInfoElement bookInfoElement = new BookInfoElement(context, pageTextStyle, enabled);
        addStyle(1000, authorCardDrawer);
        addStyle(10, highlightTextElement);
        addStyle(0, textElement);
        addStyle(1, boldTextStyle);
        // The same DecorationElement instance serves indices 100, 101, 103, 104, 105 and 107
        // through 111, so any state it keeps is shared by all of them.
        addStyle(105, decorationElement);
        addStyle(108, decorationElement);
        addStyle(104, decorationElement);
        addStyle(109, decorationElement);
        addStyle(107, decorationElement);
        addStyle(110, decorationElement);
        addStyle(111, decorationElement);
        addStyle(112, bookInfoElement);
        addStyle(103, decorationElement);
        addStyle(101, decorationElement);
        addStyle(100, decorationElement);
    }


    public final void addStyle(int type, ElementRenderer elementRenderer) {
        this.styles.put(type, elementRenderer);
    }


    // Lets every renderer adjust the paint, restoring typeface, size and colour after each one.
    public void applyStyles(Context context, TextPaint textPaint, PaintState paintState) {
        // Iteration is per key, so the shared decoration renderer has its applyStyle called ten
        // times in each pass.
        for (int intValue : this.styles.keySet()) {
            ElementRenderer elementRenderer = this.styles.get(intValue);
            if (elementRenderer != null) {
                Typeface typeface = textPaint.getTypeface();
                float textSize = textPaint.getTextSize();
                int color = textPaint.getColor();
                elementRenderer.applyStyle(context, textPaint, paintState);
                // Paint settings other than these three, such as fake bold, stay as the renderer
                // left them.
                textPaint.setTypeface(typeface);
                textPaint.setTextSize(textSize);
                textPaint.setColor(color);
            }
        }
    }


    public void drawElement(QRBook book, PageLayout pageLayout, LayerManager layerManager, TextPaint textPaint, float x, float y, float width, int start, int end, ZLTextElementAreaArrayList elementAreas, HitAreaList hitAreas, Canvas canvas, boolean flag) {
        // A style index with no registered renderer, for example 2, draws nothing instead of
        // failing.
        ElementRenderer elementRenderer = this.styles.get(pageLayout.getLine().getStyleIndex());
        if (elementRenderer != null) {
            elementRenderer.draw(book, pageLayout, layerManager, textPaint, x, y, width, start, end, elementAreas, hitAreas, canvas, flag);
        }
    }
}
