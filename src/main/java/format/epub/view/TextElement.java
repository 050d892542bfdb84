package format.epub.view;

/**
 * One element of a laid-out paragraph: a word, an image, a space or a control mark.
 */
public abstract class TextElement {

    /** The single space between words. */
    public static final TextElement SPACE = new TextElement() {
        @Override
        public String toString() {
            return " ";
        }
    };
}
