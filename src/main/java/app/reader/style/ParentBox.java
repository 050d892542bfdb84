/*
 * Supplies the base layout node of the style chain, built with no parent node and the default
 * layout style. It answers style queries from its own fields (font family, alignment, weight,
 * slant, first-line indent), so nested nodes can start from the reader's settings. Size queries
 * pass the region's own width and height through, and its spacing, gaps and offsets are zero, so
 * this node adds no box around the text.
 */
package app.reader.style;

import android.graphics.Color;

import app.epub.core.format.text.SpanTypes;
import app.epub.layout.LayoutNode;
import app.epub.layout.LayoutStyle;
import app.epub.page.Region;
import app.reader.epub.tree.ColorSpec;

/**
 * Root of the style stack: the reader's own settings (font, size, line spacing, alignment).
 */
public class ParentBox extends LayoutNode {
    /**
     * Alignment code used as the default, so text is justified unless the field is changed.
     */
    public static final byte ALIGN_JUSTIFY = 4;

    public ColorSpec fontFamily;
    public int fontSize;
    public int lineSpacePercent;
    public byte alignment = ALIGN_JUSTIFY;
    public int firstLineIndent;
    public boolean bold;
    public boolean italic;
    /**
     * Starts as black; Settings2.reload copies the configured default colour into it after each
     * rebuild.
     */
    public final ColorOption fallbackColor = new ColorOption(Color.BLACK);

    public ParentBox(ColorSpec fontFamily, int fontSize, int lineSpacePercent) {
        super(null, LayoutStyle.DEFAULT);
        this.fontFamily = fontFamily;
        this.fontSize = fontSize;
        this.lineSpacePercent = lineSpacePercent;
    }

    @Override
    public ColorSpec getFontFamily() {
        return fontFamily;
    }

    @Override
    public byte getAlignment() {
        return alignment;
    }

    @Override
    public int getFontSize() {
        return lineSpacePercent;
    }

    public int getLineSpacing() {
        return lineSpacePercent;
    }

    @Override
    public boolean isBold() {
        return bold;
    }

    @Override
    public boolean isItalic() {
        return italic;
    }

    @Override
    public boolean isUnderlined() {
        return false;
    }

    @Override
    public boolean isStrikethrough() {
        return false;
    }

    @Override
    public String getText() {
        return null;
    }

    @Override
    public float getScale() {
        return 1.0f;
    }

    @Override
    public SpanTypes.Kind getSpanType() {
        return null;
    }

    @Override
    public boolean isClipped() {
        return false;
    }

    @Override
    public boolean isFixedWidth() {
        return false;
    }

    @Override
    public boolean isFixedHeight() {
        return false;
    }

    @Override
    public boolean isWrapping() {
        return true;
    }

    @Override
    public int getMeasuredWidth(Region region) {
        return region.width;
    }

    @Override
    public int getMeasuredHeight(Region region) {
        return region.height;
    }

    @Override
    public int getTotalWidth(Region region) {
        return region.width;
    }

    @Override
    public int getSpacing(Region region) {
        return 0;
    }

    @Override
    public int getLineGap(Region region) {
        return 0;
    }

    @Override
    public int getVariant(Region region) {
        // Reports the font size field, which Settings2 sets from the reader text size.
        return fontSize;
    }

    @Override
    public int getFixedOffset(Region region) {
        // The first-line indent is zero unless the field is set.
        return firstLineIndent;
    }

    @Override
    public int getTrailingOffset(Region region) {
        return 0;
    }

    @Override
    public int getLeadingOffset(Region region) {
        return 0;
    }

    @Override
    public int getBulletWidth(Region region) {
        return 0;
    }
}
