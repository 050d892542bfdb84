/*
 * Adapts a BookInfoDrawer to the element interface, so a whole book info page can be drawn as one
 * element. The chapter-end flag hides the drawer's rights line.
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

public class BookInfoElement extends TextStyleElement {
    public BookInfoDrawer infoDrawer;

    public BookInfoElement(Context context, PageTextStyle source, boolean isChapterEnd) {
        super(context, source);
        infoDrawer = new BookInfoDrawer(context, 3);
        infoDrawer.setHideCopyright(isChapterEnd);
    }

    @Override
    public void applyStyle(Context context, TextPaint painter, PaintState paint) {
        // Copies the painter's color and typeface and the state's color into the drawer before the
        // super call captures the inherited metrics.
        infoDrawer.setPaintColor(painter.getColor());
        infoDrawer.setTypeface(painter.getTypeface());
        infoDrawer.setTextColor(paint.color);
        super.applyStyle(context, painter, paint);
    }

    @Override
    public void draw(QRBook book, PageLayout layout, LayerManager layerManager, TextPaint painter, float left, float top, float bottom, int viewWidth, int viewHeight, ZLTextElementAreaArrayList areas, HitAreaList hits, Canvas canvas, boolean isHeader) {
        // Ignores the line position and offsets and draws the full page at the given view size.
        infoDrawer.drawPage(viewHeight, viewWidth, canvas, book);
    }
}
