package app.book.model.media;

/**
 * Turns image sources into displayable data (implemented by the image cache).
 */
public abstract class AppConfig {
    public abstract ImageData getImageData(Image image);
}
