/*
 * An element that draws nothing of its own and hands the layout's current line to the layer
 * manager, which draws its layers.
 */
package app.reader.chapterend;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;

import com.qq.reader.talmero.model.QRBook;

import app.reader.hit.HitAreaList;
import app.reader.layer.widget.LayerManager;
import app.umd.reader.page.PageLayout;
import format.epub.view.ZLTextElementAreaArrayList;
import reader.page.epub.PageTextStyle;

public class DecorationElement extends TextStyleElement {

    public DecorationElement(Context context, PageTextStyle source) {
        super(context, source);
    }

    @Override
    public void draw(QRBook book, PageLayout layout, LayerManager layerManager, TextPaint painter, float left, float top, float bottom, int viewWidth, int viewHeight, ZLTextElementAreaArrayList areas, HitAreaList hits, Canvas canvas, boolean isHeader) {
        // No offsets are passed, so the placement depends on the line and the layer manager alone.
        layerManager.drawLayers(canvas, layout.getLine());
    }

}
