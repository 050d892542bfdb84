package app.epub.page;

/**
 * Text model of one chapter: its paragraphs ("pages" of elements).
 */
public interface PageSource {
    int getPageCount();

    AlignedUnit getPage(int index);

    default boolean isEmpty() {
        return getPageCount() == 0;
    }
}
