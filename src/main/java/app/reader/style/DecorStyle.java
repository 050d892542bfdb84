package app.reader.style;

import app.epub.core.format.text.SpanTypes;
import app.epub.layout.LayoutNode;
import app.epub.layout.LayoutStyle;
import app.epub.page.Region;
import app.reader.epub.tree.ColorSpec;

import format.epub.options.ZLBoolean3;

/**
 * Style pushed by a text-kind control (link, emphasis, ...): everything as the enclosing style,
 * with the font changes of the kind's ColorPack.
 */
public class DecorStyle extends ContentBox {
    public final LayoutNode base;
    public final ColorPack pack;

    public DecorStyle(LayoutNode base, ColorPack pack, LayoutStyle link) {
        super(base, link);
        this.base = base;
        this.pack = pack;
    }

    @Override
    public ColorSpec getFontFamily() {
        return base.getFontFamily();
    }

    @Override
    public byte getAlignment() {
        return base.getAlignment();
    }

    @Override
    public boolean isBold() {
        return pack.bold == ZLBoolean3.B3_UNDEFINED ? base.isBold() : pack.bold == ZLBoolean3.B3_TRUE;
    }

    @Override
    public boolean isItalic() {
        return pack.italic == ZLBoolean3.B3_UNDEFINED ? base.isItalic() : pack.italic == ZLBoolean3.B3_TRUE;
    }

    @Override
    public boolean isUnderlined() {
        return pack.underline == ZLBoolean3.B3_UNDEFINED ? base.isUnderlined() : pack.underline == ZLBoolean3.B3_TRUE;
    }

    @Override
    public boolean isStrikethrough() {
        return pack.strikeThrough == ZLBoolean3.B3_UNDEFINED ? base.isStrikethrough()
                : pack.strikeThrough == ZLBoolean3.B3_TRUE;
    }

    @Override
    public int getFontSize() {
        return base.getFontSize();
    }

    @Override
    public float computeScale() {
        return base.getScale();
    }

    @Override
    public boolean computeClipped() {
        return base.isClipped();
    }

    @Override
    public boolean computeFixedHeight() {
        return base.isFixedHeight();
    }

    @Override
    public boolean computeFixedWidth() {
        return base.isFixedWidth();
    }

    @Override
    public String computeText() {
        return base.getText();
    }

    @Override
    public boolean computeWrapping() {
        return base.isWrapping();
    }

    @Override
    public int computeWidth(Region region, int variant) {
        return base.getMeasuredWidth(region);
    }

    @Override
    public int computeBulletWidth(Region region, int variant) {
        return base.getBulletWidth(region);
    }

    @Override
    public int computeTrailingOffset(Region region, int variant) {
        return base.getTrailingOffset(region);
    }

    @Override
    public int computeLeadingOffset(Region region, int variant) {
        return base.getLeadingOffset(region);
    }

    @Override
    public int computeHeight(Region region, int variant) {
        return base.getMeasuredHeight(region);
    }

    @Override
    public int computeSpacing(Region region, int variant) {
        return base.getSpacing(region);
    }

    @Override
    public int computeLineGap(Region region, int variant) {
        return base.getLineGap(region);
    }

    @Override
    public int computeFixedOffset(Region region, int variant) {
        return base.getFixedOffset(region);
    }

    @Override
    public int computeBaseline(Region region, int variant) {
        return base.getBaseline();
    }

    @Override
    public int computeVariant(Region region) {
        return base.getVariant(region);
    }

    @Override
    public SpanTypes.Kind computeSpanType(Region region, int variant) {
        return base.getSpanType();
    }
}
