/*
 * Abstract piece of a book tied to its source Book; subclasses report readiness, emptiness, size
 * and compression, and nextPart yields the following piece and may throw.
 */
package app.reader.text;

import base.kit.data.model.Book;

public abstract class BookPart {

    public Book source;

    public Book getSource(){
        return source;
    }

    public abstract boolean isReady();

    public abstract boolean isEmpty();

    public abstract BookPart nextPart() throws Exception;

    public abstract long getSize();

    public abstract boolean isCompressed();
}
