package app.epub.page;

/**
 * Border line kinds: UNSET draws nothing, FIRST solid, SECOND dashed by width, THIRD dotted,
 * FOURTH double.
 */
public final class ElementKind {
    public static final byte UNSET = 0;
    public static final byte FIRST = 1;
    public static final byte SECOND = 2;
    public static final byte THIRD = 3;
    public static final byte FOURTH = 4;

    private ElementKind() {
    }
}
