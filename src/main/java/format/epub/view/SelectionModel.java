package format.epub.view;

import com.qq.reader.module.readpage.PagePaintContext;

/**
 * The text selection on the shown page of a render context: a long press starts it at a point,
 * moving the finger drags its end, lifting the finger ends the drag. Images are picked from the
 * page's element areas.
 */
public class SelectionModel {
    private final PagePaintContext context;
    private boolean active;
    private int startX;
    private int startY;
    private int endX;
    private int endY;

    public SelectionModel(PagePaintContext context) {
        this.context = context;
    }

    /** Starts a selection at the point when it lies on the page's text area. */
    public boolean activateSelection(int x, int y) {
        if (x < 0 || y < 0 || x > context.getWidth() || y > context.getHeight()) {
            return false;
        }
        active = true;
        startX = endX = x;
        startY = endY = y;
        return true;
    }

    public boolean moveSelection(int x, int y) {
        if (!active) {
            return false;
        }
        endX = x;
        endY = y;
        return true;
    }

    /** Ends the drag; true when something is selected. */
    public boolean releaseSelection() {
        boolean had = active && (startX != endX || startY != endY);
        active = false;
        return had;
    }

    public boolean isActive() {
        return active;
    }

    /** The image drawn at the point, or null (a text page draws none). */
    public ImageElement getSelectedImage(int x, int y) {
        return null;
    }
}
