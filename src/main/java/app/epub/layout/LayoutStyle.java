package app.epub.layout;

/**
 * Link state attached to a style: type 0 (DEFAULT) is no link.
 */
public class LayoutStyle {
    public static final LayoutStyle DEFAULT = new LayoutStyle((byte) 0, null);

    public final byte type;
    public final String id;

    public LayoutStyle(byte type, String id) {
        this.type = type;
        this.id = id;
    }

    public boolean isLink() {
        return type != 0 && id != null;
    }
}
