package app.epub.layout;

/**
 * Start of a link; hyperlink (also layoutStyle) is the link target carried by the pushed style.
 */
public class HyperlinkElement extends ControlElement {
    public final Hyperlink hyperlink;
    public final LayoutStyle layoutStyle;

    public HyperlinkElement(byte kind, Hyperlink hyperlink) {
        super(kind, true);
        this.hyperlink = hyperlink;
        this.layoutStyle = hyperlink;
    }
}
