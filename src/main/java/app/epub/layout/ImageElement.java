package app.epub.layout;

import android.graphics.Bitmap;

/**
 * An image of a paragraph. width/height are its intrinsic size; bitmap is the decoded image and
 * backup a smaller copy kept when memory is short.
 */
public class ImageElement extends Element {
    public final String id;
    public int width;
    public int height;
    public Bitmap bitmap;
    public Bitmap backup;
    public boolean fullScreen;
    public boolean fitToPage;

    public ImageElement(String id, int width, int height) {
        this.id = id;
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        if (bitmap != null) {
            return bitmap.getWidth();
        }
        return backup != null ? backup.getWidth() : width;
    }

    public int getHeight() {
        if (bitmap != null) {
            return bitmap.getHeight();
        }
        return backup != null ? backup.getHeight() : height;
    }

    /**
     * Wider than it is tall.
     */
    public boolean isWide() {
        return getWidth() > getHeight();
    }

    /**
     * At least twice as tall as it is wide.
     */
    public boolean isTall() {
        return getHeight() >= getWidth() * 2;
    }
}
