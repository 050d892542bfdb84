package reader.core.imaging;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;

import reader.core.library.image.ImageDescriptor;

/**
 * Decodes the images of a book from their ImageDescriptor.
 */
public final class ImageManager {

    private static final ImageManager INSTANCE = new ImageManager();

    public static ImageManager getInstance() {
        return INSTANCE;
    }

    private ImageManager() {
    }

    /** A decoded image; clear hands the bitmap over and drops this holder's reference. */
    public static final class LoadedImage {
        private Bitmap bitmap;

        LoadedImage(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public Bitmap clear() {
            Bitmap result = bitmap;
            bitmap = null;
            return result;
        }
    }

    /** Reads and decodes the image; the holder's bitmap is null when the bytes are not an image. */
    public LoadedImage loadBitmap(ImageDescriptor descriptor) throws IOException {
        byte[] data = descriptor.readBytes();
        return new LoadedImage(BitmapFactory.decodeByteArray(data, 0, data.length));
    }
}
