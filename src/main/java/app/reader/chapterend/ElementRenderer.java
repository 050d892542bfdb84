/*
 * A contract for the elements that draw one layout line. applyStyle captures paint settings, and
 * draw renders with them, so implementations that depend on the captured values need applyStyle to
 * run first.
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

public interface ElementRenderer {
    void draw(QRBook book, PageLayout layout, LayerManager layerManager,
              TextPaint painter, float left, float top, float bottom,
              int viewWidth, int viewHeight,
              ZLTextElementAreaArrayList areas, HitAreaList hits,
              Canvas canvas, boolean isHeader);

    void applyStyle(Context context, TextPaint painter, PaintState paint);
}
