/*
 * Decodes an image from a fresh stream of its ImageSource and closes the stream either way. It
 * uses BitmapFactory for bounds-only decodes and the app's bitmap loader for pixel decodes. Each
 * non-null scaled bitmap also registers this image with the shared BitmapCache, which may clear an
 * older image.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import app.book.model.media.ImageSource;
import base.kit.core.runtime.AppRuntime;

import format.epub.paint.ZLPaintContext;

import java.io.IOException;
import java.io.InputStream;

public final class StreamImage extends ScaledImage {
    public StreamImage(ImageSource source) {
        this.source = source;
    }

    @Override
    public Bitmap decode(BitmapFactory.Options options) {
        // A source with no stream yields null, the same as a failed decode.
        final InputStream stream = source.getInputStream();
        if (stream == null) {
            return null;
        }
        final Bitmap bitmap;
        try {
            bitmap = options.inJustDecodeBounds
                    ? BitmapFactory.decodeStream(stream, new Rect(), options)
                    : AppRuntime.getInstance().getBitmapLoader().decode(stream, options);
        } finally {
            // A failed close is ignored because decoding has already ended.
            try {
                stream.close();
            } catch (IOException e) {
            }
        }
        return bitmap;
    }

    @Override
    public synchronized Bitmap getScaledBitmap(final int width, final int height, final ZLPaintContext.ScalingType scalingType) {
        final Bitmap bitmap = super.getScaledBitmap(width, height, scalingType);
        if ((bitmap != null) && (source != null)) {
            // This image is now last, and eviction takes index 0 only while more than one entry
            // remains, so this call never evicts the image itself.
            BitmapCache.getInstance().addBitmap(this);
        }
        return bitmap;
    }

    public final ImageSource source;
}
