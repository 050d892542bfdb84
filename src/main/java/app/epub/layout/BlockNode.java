package app.epub.layout;

import app.epub.page.FontInfo;
import app.talmero.kernel.position.TextPosition;

/**
 * A styled block laid out on a page: its box, style entry and [start, end) range. Blocks at the
 * same depth are chained with previous/next; parent is the enclosing block.
 */
public class BlockNode {
    public LayoutNode box;
    public FontInfo fontInfo;
    public final ElementBuffer start = new ElementBuffer();
    public final ElementBuffer end = new ElementBuffer();
    public BlockNode next;
    public BlockNode previous;
    public BlockNode parent;
    public boolean closed;

    public void close() {
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }

    public FontInfo getFontInfo() {
        return fontInfo;
    }

    public TextPosition getStartPosition() {
        return new TextPosition(start.getAbsoluteOffset());
    }

    public TextPosition getEndPosition() {
        return new TextPosition(end.getAbsoluteOffset());
    }

    /**
     * Whether position lies in this block (an open block reaches to the end).
     */
    public boolean contains(ElementBuffer position) {
        if (start.compareTo(position) > 0) {
            return false;
        }
        return !closed || end.compareTo(position) > 0;
    }
}
