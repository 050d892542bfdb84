package format.epub.paint;

import app.epub.layout.ImageElement;
import app.epub.layout.LayoutNode;
import app.epub.page.Region;
import app.reader.epub.tree.ColorSpec;

/**
 * Measuring (and drawing) surface of the book layout. Several members keep the short names the
 * layout code calls them by:
 * <ul>
 * <li>a(family, size, bold, italic, underline, strikeThrough, alignment) sets the current font,</li>
 * <li>a(chars, offset, length) is the width of a text run,</li>
 * <li>a(image, region, scaling) / a(image, region, scaling, style) an image's height / width,</li>
 * <li>d() descent, f() leading, p() and r() the height of a text line, n() the width of a space,
 * m() the extra space after a paragraph,</li>
 * <li>i() and h() the width and height of the text area, k() and l() its left and right margin.</li>
 * </ul>
 * getAreaHeight() is the room a line has across the page and getAreaWidth() the room a page has
 * down it (the layout measures lines and pages in these terms).
 */
public abstract class ZLPaintContext {

    public enum ScalingType {
        OriginalSize,
        IntegerCoefficient,
        FitMaximum,
        FILLSCREEN,
        FULLSCREEN,
        SCALEWIDTH,
        SCALEHEIGHT,
        SCALEWH
    }

    public ColorSpec fontFamily;
    public int fontSize;
    public boolean bold;
    public boolean italic;
    public boolean underline;
    public boolean strikeThrough;
    public byte alignment;

    /**
     * Sets the current font; does nothing when nothing changed.
     */
    public final void a(ColorSpec family, int size, boolean bold, boolean italic, boolean underline,
                        boolean strikeThrough, byte alignment) {
        this.alignment = alignment;
        if (size == this.fontSize && bold == this.bold && italic == this.italic
                && underline == this.underline && strikeThrough == this.strikeThrough
                && (family == null ? this.fontFamily == null : family.equals(this.fontFamily))) {
            return;
        }
        this.fontFamily = family;
        this.fontSize = size;
        this.bold = bold;
        this.italic = italic;
        this.underline = underline;
        this.strikeThrough = strikeThrough;
        setFontInternal(family, size, bold, italic, underline, strikeThrough);
    }

    public abstract void setFontInternal(ColorSpec family, int size, boolean bold, boolean italic,
                                         boolean underline, boolean strikeThrough);

    /**
     * Width of chars[offset, offset + length) in the current font.
     */
    public abstract float a(char[] chars, int offset, int length);

    /**
     * Height the image takes on the page.
     */
    public final float a(ImageElement image, Region region, ScalingType scalingType) {
        return imageSize(image, scalingType)[1];
    }

    /**
     * Width the image takes on the page.
     */
    public final float a(ImageElement image, Region region, ScalingType scalingType, LayoutNode style) {
        return imageSize(image, scalingType)[0];
    }

    /**
     * {width, height} of the image scaled into the text area.
     */
    public int[] imageSize(ImageElement image, ScalingType scalingType) {
        int w = image.getWidth();
        int h = image.getHeight();
        int maxW = i() - k() - l();
        int maxH = h();
        if (w <= 0 || h <= 0 || maxW <= 0 || maxH <= 0) {
            return new int[]{Math.max(w, 0), Math.max(h, 0)};
        }
        float scale;
        switch (scalingType) {
            case OriginalSize:
                scale = 1.0f;
                break;
            case FULLSCREEN:
            case FILLSCREEN:
                scale = Math.max((float) maxW / w, (float) maxH / h);
                break;
            case SCALEWIDTH:
                scale = (float) maxW / w;
                break;
            case IntegerCoefficient:
                scale = Math.min((float) maxW / w, (float) maxH / h);
                if (scale >= 1.0f) {
                    scale = (float) Math.floor(scale);
                }
                break;
            case FitMaximum:
            default:
                scale = Math.min((float) maxW / w, (float) maxH / h);
                break;
        }
        return new int[]{Math.round(w * scale), Math.round(h * scale)};
    }

    /** Descent of the current font (positive). */
    public abstract int d();

    /** Leading of the current font. */
    public abstract int f();

    /** Height of the text area. */
    public abstract int h();

    /** Width of the paint area. */
    public abstract int i();

    /** Left margin. */
    public abstract int k();

    /** Right margin. */
    public abstract int l();

    /** Extra space after a paragraph. */
    public abstract int m();

    /** Width of a space in the current font. */
    public abstract int n();

    /** Height of a line of text in the current font. */
    public abstract int p();

    /** Height of a line of text in the current font (same as p()). */
    public int r() {
        return p();
    }

    /** Ascent of the current font (negative, as android reports it). */
    public abstract float getAscent();

    public int getWidth() {
        return i();
    }

    public abstract int getHeight();

    public int getLeftMargin() {
        return k();
    }

    public int getRightMargin() {
        return l();
    }

    /**
     * The room above the text area: the page height not taken by the text area is split evenly
     * between the top and the bottom.
     */
    public int getTopMargin() {
        return Math.max(0, getHeight() - h()) / 2;
    }

    public int getBottomMargin() {
        return Math.max(0, getHeight() - h()) - getTopMargin();
    }

    public float getSpaceWidth() {
        return n();
    }

    /** Room a line has across the page. */
    public int getAreaHeight() {
        return i() - k() - l();
    }

    /** Room a page has down the screen. */
    public int getAreaWidth() {
        return h();
    }
}
