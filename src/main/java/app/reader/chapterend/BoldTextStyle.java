/*
 * Renders a chapter-end text element in fake bold. When the paint state asks for a custom size, it
 * first sets the configured text size and the state colour, then applies the base styling, and it
 * wraps the base draw call between turning fake bold on and off.
 */
package app.reader.chapterend;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;

import app.readtask.AdSwitches;
import app.reader.hit.HitAreaList;
import app.reader.layer.widget.LayerManager;
import reader.page.epub.PageTextStyle;
import app.umd.reader.page.PageLayout;

import com.qq.reader.talmero.model.QRBook;

import format.epub.view.ZLTextElementAreaArrayList;

public class BoldTextStyle extends TextElement {
    public BoldTextStyle(Context context, PageTextStyle pageTextStyle) {
        super(context, pageTextStyle);
    }

    @Override
    public void applyStyle(Context context, TextPaint textPaint, PaintState paintState) {
        // Only when customSize is set does the paint take its size from AdSwitches and its colour
        // from the paint state; otherwise only the base styling applies.
        if (paintState.customSize) {
            textPaint.setTextSize(AdSwitches.getTextSize(context));
            textPaint.setColor(paintState.color);
        }
        super.applyStyle(context, textPaint, paintState);
    }

    @Override
    public void draw(QRBook book, PageLayout pageLayout, LayerManager layerManager, TextPaint textPaint, float x, float y, float width, int start, int end, ZLTextElementAreaArrayList elementAreas, HitAreaList hitAreas, Canvas canvas, boolean flag) {
        textPaint.setFakeBoldText(true);
        super.draw(book, pageLayout, layerManager, textPaint, x, y, width, start, end, elementAreas, hitAreas, canvas, flag);
        // Fake bold has to be switched off again because the same TextPaint is handed on to the
        // other renderers.
        textPaint.setFakeBoldText(false);
    }
}
