package app.epub.layout;

/**
 * Target of a link in the book: type (internal or external) and id (anchor or url).
 */
public class Hyperlink extends LayoutStyle {
    public static final byte INTERNAL = 15;
    public static final byte EXTERNAL = 37;

    public Hyperlink(byte type, String id) {
        super(type, id);
    }

    public boolean isExternal() {
        return type == EXTERNAL;
    }
}
