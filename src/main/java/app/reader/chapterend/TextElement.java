/*
 * Draws one layout line glyph by glyph at the positions computed by the line, and records each
 * glyph's box as a tappable area. draw reapplies the typeface, size and color captured by
 * applyStyle, resets TextUtil and then runs drawText, which fills an interleaved x,y array for
 * Canvas.drawPosText.
 */
package app.reader.chapterend;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;

import com.qq.reader.talmero.model.QRBook;

import app.epub.layout.PageItem;
import app.epub.layout.StyleItem;
import app.reader.hit.HitAreaList;
import app.reader.layer.widget.LayerManager;
import app.reader.page.TextUtil;
import app.core.text.line.TextLine;
import app.umd.reader.page.PageLayout;
import format.epub.view.ZLTextElementAreaArrayList;
import reader.page.epub.PageTextStyle;

import java.util.List;

public class TextElement extends TextStyleElement {

    public TextElement(Context context, PageTextStyle source) {
        super(context, source);
    }

    @Override
    public void draw(QRBook book, PageLayout layout, LayerManager layerManager, TextPaint painter, float left, float top, float bottom, int viewWidth, int viewHeight, ZLTextElementAreaArrayList areas, HitAreaList hits, Canvas canvas, boolean isHeader) {
        // Reapplies the captured style because the painter is shared and another element may have
        // changed it since applyStyle ran.
        applyPaint(painter);
        TextUtil.reset();
        drawText(book, layout, layerManager, painter, left, top, bottom, viewWidth, viewHeight, areas, hits, canvas, isHeader);
    }

    public void applyPaint(TextPaint painter) {
        painter.setTypeface(typeface);
        painter.setTextSize(textSize);
        painter.setColor(color);
    }

    public void drawText(QRBook book, PageLayout layout, LayerManager layerManager, TextPaint painter,
                         float left, float top, float bottom,
                         int viewWidth, int viewHeight,
                         ZLTextElementAreaArrayList areas, HitAreaList hits,
                         Canvas canvas, boolean isHeader) {
        List<PageItem> items = layout.getItems();

        TextLine line = layout.getLine();
        float[] points = line.getCharPositions();
        float[] positions = new float[points.length];
        String text = layout.getText();
        float right = left + viewWidth;

        // once a hidden element is met, no later item of the line is added to the areas
        boolean add = true;
        // The char positions hold x,y pairs, so i advances two slots per glyph while k advances
        // one item. The items list must hold at least half as many entries as the points array,
        // and the text length must match the pair count for drawPosText.
        for (int i = 0, k = 0; i < points.length; i++, k++) {
            PageItem item = items.get(k);

            positions[i] = left + points[i];
            float y = isHeader ? top + line.getTop() : bottom;
            // Each glyph's y comes from the line top when it is a header, or from bottom
            // otherwise. The baseline is y minus ascent, and ascent is negative, so the baseline
            // lies below y.
            positions[++i] = y - ascent;

            float charWidth;
            // Despite its name, charWidth ends up as the glyph's right edge. For a glyph with a
            // successor, it is that glyph's x: with left 5 and xs 0, 10 and 22, the first glyph
            // spans 5 to 15.
            if ((i + 1) < positions.length) {
                charWidth = left + points[i + 1];
            } else {
                char c = item.getElement() instanceof StyleItem ? ((StyleItem) item.getElement()).toString().charAt(0) : ' ';
                charWidth = TextUtil.measureChar(c, painter);
                // The last glyph's width is measured from the first character of its StyleItem
                // text, or from a space otherwise, and its right edge is clamped to left +
                // viewWidth.
                if (positions[i - 1] + charWidth >= right) {
                    charWidth = right;
                } else {
                    charWidth += positions[i - 1];
                }
            }

            item.setLeft(positions[i - 1]);
            item.setRight(charWidth);
            item.setTop(y);
            // The area's bottom is y + 2*descent - ascent, which extends one descent past the
            // glyph's own text box.
            item.setBottom(y + (descent * 2 - ascent));

            if (item.getElement() instanceof StyleItem) {
                StyleItem element = (StyleItem) item.getElement();
                // Once a hidden StyleItem is met, add stays false, so that item and every later
                // one on the line are left out of the areas.
                if (element.isHidden()) {
                    add = false;
                }
            }

            if (add) {
                item.setStartPosition(line.getStartPosition());
                item.setEndPosition(line.getEndPosition());
                areas.add(item);
            }

        }
        // Draws the whole line in one call using the interleaved positions.
        canvas.drawPosText(text, positions, painter);
    }
}
