package format.epub.view.style;

import android.graphics.RectF;

import format.epub.view.TextStyle;

/**
 * A block style of the page with the area its block covers; a block's area takes in the areas of
 * the blocks inside it.
 */
public class CssStyle extends TextStyle {
    private final RectF rect = new RectF();

    public CssStyle(TextStyle parent) {
        super(parent);
    }

    public RectF getRect() {
        return rect;
    }

    public void unionRect(RectF other) {
        rect.union(other);
    }
}
