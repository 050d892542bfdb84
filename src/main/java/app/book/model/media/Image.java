package app.book.model.media;

/**
 * An image of a book: either its source (ImageSource) or decoded data (ImageData).
 */
public interface Image {
}
