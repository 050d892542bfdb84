package format.epub.common.text.model;

/**
 * The book model cannot answer (the epub could not be read); passed on to the reading page.
 */
public class EpubException extends RuntimeException {
    public EpubException(String message) {
        super(message);
    }
}
