package app.lib.book.model;

/**
 * A book as the reading engine sees it (path, net id, name...): the data model of
 * {@link base.kit.data.model.Book}; format-specific books extend it.
 */
public class Book extends base.kit.data.model.Book {
    public static final long serialVersionUID = 1L;
}
