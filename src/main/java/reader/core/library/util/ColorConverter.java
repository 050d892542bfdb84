package reader.core.library.util;

/**
 * Turns the reader's ColorValue into an Android colour int.
 */
public final class ColorConverter {

    private ColorConverter() {
    }

    /** Opaque ARGB colour; null gives transparent. */
    public static int toColor(ColorValue value) {
        return value == null ? 0 : (0xff000000 | value.getColor());
    }
}
