package format.epub.paint;

/**
 * The size of the page an epub is laid out on: the screen size, the scroll bar's width and the
 * margins around the text.
 */
public class PaintParams {
    public final int width;
    public final int height;
    public final int scrollbarWidth;
    public final int leftMargin;
    public final int rightMargin;
    public final int topMargin;
    public final int bottomMargin;

    public PaintParams(int width, int height, int scrollbarWidth, int leftMargin, int rightMargin, int topMargin,
                       int bottomMargin) {
        this.width = width;
        this.height = height;
        this.scrollbarWidth = scrollbarWidth;
        this.leftMargin = leftMargin;
        this.rightMargin = rightMargin;
        this.topMargin = topMargin;
        this.bottomMargin = bottomMargin;
    }
}
