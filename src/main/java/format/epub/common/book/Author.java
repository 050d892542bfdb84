package format.epub.common.book;

/**
 * An author of an epub book: display name and sort name.
 */
public class Author {
    public final String name;
    public final String sortKey;

    public Author(String name, String sortKey) {
        this.name = name;
        this.sortKey = sortKey;
    }
}
