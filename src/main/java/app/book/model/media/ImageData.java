package app.book.model.media;

/**
 * Decoded, displayable image data.
 */
public interface ImageData extends Image {
}
