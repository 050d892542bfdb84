package reader.core.library.util;

/**
 * An opaque RGB colour (0xRRGGBB) as the epub reader keeps it in its settings and intents.
 */
public final class ColorValue {

    public final short red;
    public final short green;
    public final short blue;

    public ColorValue(int red, int green, int blue) {
        this.red = (short) (red & 0xff);
        this.green = (short) (green & 0xff);
        this.blue = (short) (blue & 0xff);
    }

    public ColorValue(int rgb) {
        this((rgb >> 16) & 0xff, (rgb >> 8) & 0xff, rgb & 0xff);
    }

    /** The colour as 0xRRGGBB. */
    public int getColor() {
        return (red << 16) | (green << 8) | blue;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ColorValue && ((ColorValue) o).getColor() == getColor();
    }

    @Override
    public int hashCode() {
        return getColor();
    }
}
