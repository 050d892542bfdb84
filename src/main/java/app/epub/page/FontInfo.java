package app.epub.page;

import app.epub.core.format.text.SpanTypes;

import format.epub.options.ZLBoolean3;

/**
 * Style entry of a styled block or text span, as read from the book's markup and CSS. Length
 * features are numbered: 0 left indent, 1 right indent, 2 inline start padding, 3 bullet/min
 * height, 4 first-line indent, 5 space before, 6 fixed width, 7 space after, 8 fixed height,
 * 9 font size, 10 vertical align, 11 baseline, 12 alignment, 13 text, 14 relative size flags,
 * 15 font family, 16 sub/superscript, 18-21 top/right/bottom/left border, 22 background colour,
 * 24 background image, 25 gradient. has(feature) tells whether the entry sets it.
 */
public class FontInfo {
    public static final byte UNIT_PIXEL = 0;
    public static final byte UNIT_POINT = 1;
    public static final byte UNIT_EM_100 = 2;
    public static final byte UNIT_EX_100 = 3;
    public static final byte UNIT_PERCENT = 4;

    public static final int FEATURE_COUNT = 32;

    /**
     * Box paddings an inline style adds at its start and end.
     */
    public interface BorderSource {
        int getVerticalPadding();

        int getHorizontalPadding();
    }

    /**
     * Lets a box tell which features its entry sets.
     */
    public interface LayoutSource {
        boolean hasProperty(int property);
    }

    /**
     * A length: value in unit.
     */
    public static class Spec {
        public final short value;
        public final byte unit;

        public Spec(short value, byte unit) {
            this.value = value;
            this.unit = unit;
        }
    }

    public long featureMask;
    public final Spec[] lengths = new Spec[FEATURE_COUNT];
    /** Border widths by edge (top, right, bottom, left). */
    public final Spec[] edgeWidths = new Spec[4];
    /** Corner radii by edge feature (18..21). */
    public final Spec[] radii = new Spec[4];
    /** Border kinds (ElementKind) by edge. */
    public final byte[] edgeKinds = new byte[4];
    /** Border colours by edge. */
    public final SpanTypes.Span[] spans = {new SpanTypes.Span(), new SpanTypes.Span(),
            new SpanTypes.Span(), new SpanTypes.Span()};

    public byte supportedFlags;
    public byte flagValues;
    public short depth;
    public byte alignment;
    public byte floatType;
    public int displayKind;
    public int displayType;
    public int breakIndex;
    public int direction;
    public int mode;
    public int position;
    public int textKind;
    public int variantIndex;
    public int fixedParagraphFlag;
    public String styleName;
    public String fontFamily;
    public String colorName;
    public String textValue;
    public Object image;
    public SpanTypes.Kind kindSpec;

    public FontInfo() {
    }

    public FontInfo(short depth) {
        this.depth = depth;
    }

    public boolean has(int feature) {
        return feature >= 0 && feature < 64 && (featureMask & (1L << feature)) != 0;
    }

    public void set(int feature) {
        featureMask |= 1L << feature;
    }

    public void setLength(int feature, short value, byte unit) {
        lengths[feature] = new Spec(value, unit);
        set(feature);
    }

    public void setEdge(int feature, short width, byte unit, byte kind, String colorName) {
        int edge = feature - 18;
        edgeWidths[edge] = new Spec(width, unit);
        edgeKinds[edge] = kind;
        spans[edge].colorName = colorName;
        set(feature);
    }

    public int resolve(int feature, Region region, int fontSize) {
        Spec spec = feature >= 0 && feature < FEATURE_COUNT ? lengths[feature] : null;
        return spec == null ? 0 : computeSpan(spec, region, fontSize, feature);
    }

    /**
     * Border width of an edge feature (18..21).
     */
    public int resolveEdge(int feature, Region region, int fontSize) {
        int edge = feature - 18;
        if (edge < 0 || edge > 3 || edgeWidths[edge] == null) {
            return 0;
        }
        return computeSpan(edgeWidths[edge], region, fontSize, feature);
    }

    /**
     * Corner radius that starts at an edge feature (18..21).
     */
    public int borderWidth(int feature, Region region, int fontSize) {
        int edge = feature - 18;
        if (edge < 0 || edge > 3 || radii[edge] == null || region == null) {
            return 0;
        }
        return computeSpan(radii[edge], region, fontSize, feature);
    }

    public byte kindOf(int feature) {
        int edge = feature - 18;
        return edge < 0 || edge > 3 ? ElementKind.UNSET : edgeKinds[edge];
    }

    /**
     * Tri-state font modifier: B3_UNDEFINED unless the entry sets the modifier bit.
     */
    public ZLBoolean3 flag(byte modifier) {
        if ((supportedFlags & modifier) == 0) {
            return ZLBoolean3.B3_UNDEFINED;
        }
        return (flagValues & modifier) != 0 ? ZLBoolean3.B3_TRUE : ZLBoolean3.B3_FALSE;
    }

    public void setFlag(byte modifier, boolean value) {
        supportedFlags |= modifier;
        if (value) {
            flagValues |= modifier;
        } else {
            flagValues &= ~modifier;
        }
    }

    public short depth() {
        return depth;
    }

    public short getDepth() {
        return depth;
    }

    public byte alignment() {
        return alignment;
    }

    public String colorName() {
        return colorName;
    }

    public int direction() {
        return direction;
    }

    public String fontFamily() {
        return fontFamily;
    }

    public int getBreakIndex() {
        return breakIndex;
    }

    public byte getFloatType() {
        return floatType;
    }

    public int getDisplayType() {
        return displayType;
    }

    public String getStyle() {
        return styleName;
    }

    public Object image() {
        return image;
    }

    public SpanTypes.Kind kindSpec() {
        return kindSpec;
    }

    public int mode() {
        return mode;
    }

    public int position() {
        return position;
    }

    public int textKind() {
        return textKind;
    }

    public String textValue() {
        return textValue;
    }

    public int variantIndex() {
        return variantIndex;
    }

    public int getFixedParagraphFlag() {
        return fixedParagraphFlag;
    }

    /**
     * Resolves a length in pixels. Percentages are of the text width for horizontal features, of
     * the text height for vertical ones, and of fontSize for font size and vertical align.
     */
    public static int computeSpan(Spec spec, Region region, int fontSize, int feature) {
        if (spec == null) {
            return 0;
        }
        switch (spec.unit) {
            case UNIT_POINT:
                return (int) (spec.value * (region == null ? 1.0f : region.density) * 160.0f / 72.0f);
            case UNIT_EM_100:
                return (spec.value * fontSize + 50) / 100;
            case UNIT_EX_100:
                return (spec.value * fontSize + 100) / 200;
            case UNIT_PERCENT:
                if (region == null) {
                    return 0;
                }
                switch (feature) {
                    case 0:
                    case 1:
                    case 2:
                    case 4:
                    case 6:
                    case 19:
                    case 21:
                        return (spec.value * region.width + 50) / 100;
                    case 3:
                    case 5:
                    case 7:
                    case 8:
                    case 11:
                    case 18:
                    case 20:
                        return (spec.value * region.height + 50) / 100;
                    default:
                        return (spec.value * fontSize + 50) / 100;
                }
            case UNIT_PIXEL:
            default:
                return spec.value;
        }
    }
}
