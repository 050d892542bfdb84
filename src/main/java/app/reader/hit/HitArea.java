/*
 * Base for a tappable region on the reader page: a nullable bounding rectangle answers
 * containment, and subclasses supply tap handling and drawing.
 */
package app.reader.hit;

import android.graphics.Canvas;
import android.graphics.Rect;

import app.reader.text.BookPart;

import format.epub.view.ZLTextElementAreaArrayList;

/**
 * 阅读器画面上需要处理tap事件的对象
 */
public abstract class HitArea {

    public Rect bounds;

    public HitArea(Rect bounds) {
        this.bounds = bounds;
    }

    /**
     * A null bounds never matches; Rect.contains treats left and top as inclusive and right and
     * bottom as exclusive.
     */
    public boolean contains(int x, int y) {
        if (bounds != null){
            return bounds.contains(x, y);
        }
        return false;
    }

    public abstract boolean handleTap(int x, ZLTextElementAreaArrayList areas, BookPart book, float scale);

    public abstract void draw(Canvas canvas);
}
