package app.epub.layout;

/**
 * Horizontal space of multiplier space widths.
 */
public class IndentElement extends Element {
    public final int multiplier;

    public IndentElement(int multiplier) {
        this.multiplier = multiplier;
    }
}
