package format.epub.view;

/**
 * The style a run of text is drawn with; styles nest, each over its parent.
 */
public abstract class TextStyle {

    public final TextStyle parent;

    protected TextStyle(TextStyle parent) {
        this.parent = parent;
    }
}
