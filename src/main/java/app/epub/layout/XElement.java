package app.epub.layout;

/**
 * An image placed as a box: inline or as a block, aligned (1 left, 2 right, 3 both/centred),
 * optionally floating (float type 1 left, 2 right) or pinned to the top of the page.
 */
public class XElement extends ImageElement {
    public static final int ALIGN_NONE = 0;
    public static final int ALIGN_LEFT = 1;
    public static final int ALIGN_RIGHT = 2;
    public static final int ALIGN_CENTER = 3;

    public int align;
    public boolean inline;
    public boolean topAligned;
    public byte floatType;
    public int marginBottom;

    public XElement(String id, int width, int height, boolean inline) {
        super(id, width, height);
        this.inline = inline;
    }

    public boolean isAlignedLeft() {
        return align == ALIGN_LEFT || align == ALIGN_CENTER;
    }

    public boolean isAlignedRight() {
        return align == ALIGN_RIGHT || align == ALIGN_CENTER;
    }

    public boolean isTopAligned() {
        return topAligned;
    }

    public byte getFloatType() {
        return floatType;
    }

    public void setMarginBottom(int marginBottom) {
        this.marginBottom = marginBottom;
    }

    public int getMarginBottom() {
        return marginBottom;
    }
}
