package format.epub.view;

/**
 * An image in a paragraph: the book resource it shows and the source it was read from.
 */
public class ImageElement extends TextElement {

    public final String id;
    public final String url;

    public ImageElement(String id, String url) {
        this.id = id;
        this.url = url;
    }
}
