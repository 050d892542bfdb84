/*
 * Draws a text line indented 16dp, over an optional tinted band for header lines. applyStyle
 * forces the painter to the class-3 text size and to the state's lineSpacing value at 60% alpha
 * before the inherited capture, so the text draws with those values.
 */
package app.reader.chapterend;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.text.TextPaint;

import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.talmero.R;
import com.qq.reader.talmero.model.QRBook;

import app.reader.color.ColorUtils;
import app.reader.hit.HitAreaList;
import app.reader.layer.widget.LayerManager;
import app.core.text.line.TextLine;
import app.umd.reader.page.PageLayout;
import format.epub.view.ZLTextElementAreaArrayList;
import reader.page.epub.PageTextStyle;

public class HighlightTextElement extends TextElement {

    public int backgroundColor;

    public HighlightTextElement(Context context, PageTextStyle source) {
        super(context, source);
        backgroundColor = context.getResources().getColor(R.color.chapter_end_view_background);

    }

    @Override
    public void applyStyle(Context context, TextPaint painter, PaintState paint) {
        // Set on the painter before the super call so that the captured textSize and color, which
        // TextElement applies at draw time, are these overrides.
        painter.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.text_size_class_3));
        painter.setColor(ColorUtils.withAlpha(paint.lineSpacing, 0.6f));
        backgroundColor = ColorUtils.withAlpha(paint.lineSpacing, .04f);
        super.applyStyle(context, painter, paint);
    }

    @Override
    public void draw(QRBook book, PageLayout layout, LayerManager layerManager, TextPaint painter, float left, float top, float bottom, int viewWidth, int viewHeight, ZLTextElementAreaArrayList areas, HitAreaList hits, Canvas canvas, boolean isHeader) {
        if (isHeader) {
            int temporaryColor = painter.getColor();
            painter.setColor(backgroundColor);
            TextLine line = layout.getLine();
            float startY = line.getTop() + top;
            float endY = line.getHeight();
            // When top equals bottom, the band grows upward by 12dp: startY drops 12dp and the
            // height gains 12dp, so the rect bottom (startY + endY) stays put.
            if (top == bottom) {
                float verticalPadding = CommonUtility.dip2px(12);
                startY -= verticalPadding;
                endY += verticalPadding;
            }
            canvas.drawRect(new RectF(left, startY, viewWidth + left, endY + startY), painter);
            painter.setColor(temporaryColor);
        }
        // The indent applies to the text, and to the hit areas built from it, whether or not a
        // band was drawn.
        left += CommonUtility.dip2px(16);
        super.draw(book, layout, layerManager, painter, left, top, bottom, viewWidth, viewHeight, areas, hits, canvas, isHeader);
    }
}
