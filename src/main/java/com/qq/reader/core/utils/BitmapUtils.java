/*
 * Static bitmap helpers: decoding a file into a thumbnail sized to a box, reading a single colour
 * from a drawable, estimating decoded memory, blurring a reduced copy, and drawing a round image
 * with a coloured ring. Decoding helpers catch OutOfMemoryError and return null instead of
 * throwing.
 */
package com.qq.reader.core.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.tencent.mars.xlog.Log;

/**
 * Bitmap helpers: thumbnails, dominant colours, blur and round shadowed covers.
 */
public class BitmapUtils {

    private static final String TAG = "BitmapUtils";

    /**
     * Decodes path scaled down to about width x height. crop: fill the box and cut the overflow;
     * otherwise fit inside the box.
     */
    public static Bitmap extractThumbNail(String path, int width, int height, boolean crop) {
        if (path == null || width <= 0 || height <= 0) {
            return null;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // First pass reads only the image size; no pixels are allocated.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                return null;
            }
            double beY = options.outHeight * 1.0 / height;
            double beX = options.outWidth * 1.0 / width;
            // Example: a 1000x500 image in a 200x200 box gives beX 5 and beY 2.5. Crop uses min,
            // giving sample 2; fit uses max, giving 5. The decoder may round the sample down to a
            // power of two.
            options.inSampleSize = (int) (crop ? Math.min(beX, beY) : Math.max(beX, beY));
            if (options.inSampleSize <= 1) {
                options.inSampleSize = 1;
            }
            int newHeight;
            int newWidth;
            // Crop scales so the smaller ratio side matches the box. In the 1000x500 example beY
            // is below beX, so height becomes 200 and width 200*1000/500 = 400. Fit instead gives
            // 200x100.
            if (crop) {
                if (beY > beX) {
                    newWidth = width;
                    newHeight = (int) (newWidth * 1.0 * options.outHeight / options.outWidth);
                } else {
                    newHeight = height;
                    newWidth = (int) (newHeight * 1.0 * options.outWidth / options.outHeight);
                }
            } else {
                if (beY < beX) {
                    newWidth = width;
                    newHeight = (int) (newWidth * 1.0 * options.outHeight / options.outWidth);
                } else {
                    newHeight = height;
                    newWidth = (int) (newHeight * 1.0 * options.outWidth / options.outHeight);
                }
            }
            options.inJustDecodeBounds = false;
            Bitmap bm = BitmapFactory.decodeFile(path, options);
            if (bm == null) {
                return null;
            }
            // Scales to the exact target after the coarse sampled decode. The source is recycled
            // only when a new bitmap was returned.
            Bitmap scale = Bitmap.createScaledBitmap(bm, Math.max(1, newWidth), Math.max(1, newHeight), true);
            if (scale != bm) {
                bm.recycle();
                bm = scale;
            }
            if (crop) {
                // Centres the crop. For the 400x200 example x = (400-200)>>1 = 100 and y = 0,
                // giving 200x200.
                int x = Math.max(0, (bm.getWidth() - width) >> 1);
                int y = Math.max(0, (bm.getHeight() - height) >> 1);
                Bitmap cropped = Bitmap.createBitmap(bm, x, y, Math.min(width, bm.getWidth()), Math.min(height, bm.getHeight()));
                if (cropped != bm) {
                    bm.recycle();
                    bm = cropped;
                }
            }
            return bm;
        } catch (OutOfMemoryError e) {
            Log.e(TAG, "extractThumbNail OOM " + e);
            return null;
        }
    }

    public static Bitmap getBitmapWithPath(String path) {
        if (path == null) {
            return null;
        }
        try {
            return BitmapFactory.decodeFile(path);
        } catch (OutOfMemoryError e) {
            Log.e(TAG, "getBitmapWithPath OOM " + e);
            return null;
        }
    }

    /**
     * Colour of a drawable: the colour of a ColorDrawable, otherwise the colour of the middle pixel
     * of its bitmap. White when nothing can be read.
     */
    public static int getColorFromDrawable(Drawable drawable) {
        if (drawable == null) {
            return Color.WHITE;
        }
        if (drawable instanceof ColorDrawable) {
            return ((ColorDrawable) drawable).getColor();
        }
        Bitmap bitmap = null;
        // Marks a bitmap created here, so only it is recycled, never the one owned by a
        // BitmapDrawable.
        boolean own = false;
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        }
        if (bitmap == null) {
            // Drawables without an intrinsic size report -1. Max with 1 makes a 1x1 bitmap, whose
            // single pixel is then read.
            int w = Math.max(1, drawable.getIntrinsicWidth());
            int h = Math.max(1, drawable.getIntrinsicHeight());
            try {
                bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                own = true;
                Canvas canvas = new Canvas(bitmap);
                drawable.setBounds(0, 0, w, h);
                drawable.draw(canvas);
            } catch (OutOfMemoryError e) {
                return Color.WHITE;
            }
        }
        int color = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        if (own) {
            bitmap.recycle();
        }
        return color;
    }

    /**
     * Bytes a bitmap decoded with these options would take (ARGB_8888 unless another config is
     * set).
     */
    public static long calculateMemorySizeOfBitmapOptions(BitmapFactory.Options options) {
        int bytesPerPixel;
        Bitmap.Config config = options.inPreferredConfig;
        if (config == Bitmap.Config.RGB_565 || config == Bitmap.Config.ARGB_4444) {
            bytesPerPixel = 2;
        } else if (config == Bitmap.Config.ALPHA_8) {
            bytesPerPixel = 1;
        } else {
            bytesPerPixel = 4;
        }
        // Uses the sample as set, with integer division. Example: 1000x800 at sample 2 in
        // ARGB_8888 gives 500*400*4 = 800000 bytes. A null config counts as 4 bytes per pixel.
        int sample = Math.max(1, options.inSampleSize);
        long w = options.outWidth / sample;
        long h = options.outHeight / sample;
        return w * h * bytesPerPixel;
    }

    /**
     * Blurred copy of src (stack blur). radius &lt;= 0 uses a default radius of 20.
     */
    public static Bitmap convertGaussianBlur(Bitmap src, int radius) {
        if (src == null) {
            return null;
        }
        if (radius <= 0) {
            radius = 20;
        }
        // Blur a reduced copy: faster and the result is smooth anyway.
        int scale = 4;
        // The result is this reduced size, not the source size. Example: a 400x300 source with
        // radius 20 is blurred at 100x75 with r = 5.
        int w = Math.max(1, src.getWidth() / scale);
        int h = Math.max(1, src.getHeight() / scale);
        // copy makes a mutable ARGB_8888 bitmap, so setPixels can write into it.
        Bitmap bitmap = Bitmap.createScaledBitmap(src, w, h, true).copy(Bitmap.Config.ARGB_8888, true);
        int r = Math.max(1, radius / scale);
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        // Two rounds of horizontal then vertical box blur. Repeating the box average smooths it
        // toward a Gaussian-like falloff.
        boxBlurHorizontal(pix, w, h, r);
        boxBlurVertical(pix, w, h, r);
        boxBlurHorizontal(pix, w, h, r);
        boxBlurVertical(pix, w, h, r);
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    private static void boxBlurHorizontal(int[] pix, int w, int h, int r) {
        int[] out = new int[w];
        for (int y = 0; y < h; y++) {
            int row = y * w;
            for (int x = 0; x < w; x++) {
                int a = 0, rr = 0, g = 0, b = 0, n = 0;
                // The window is clipped to the row. n counts the pixels actually summed, so edge
                // pixels average fewer neighbours instead of darkening.
                for (int k = Math.max(0, x - r); k <= Math.min(w - 1, x + r); k++) {
                    int c = pix[row + k];
                    // >>> keeps alpha unsigned. Each channel sum is at most 255*(2r+1), which fits
                    // in an int.
                    a += (c >>> 24);
                    rr += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                out[x] = ((a / n) << 24) | ((rr / n) << 16) | ((g / n) << 8) | (b / n);
            }
            // Results go to a separate row buffer and are copied back after the row, so later
            // pixels average unblurred values.
            System.arraycopy(out, 0, pix, row, w);
        }
    }

    private static void boxBlurVertical(int[] pix, int w, int h, int r) {
        int[] out = new int[h];
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                int a = 0, rr = 0, g = 0, b = 0, n = 0;
                // Same clipped window as the horizontal pass, but down the column, with stride w.
                for (int k = Math.max(0, y - r); k <= Math.min(h - 1, y + r); k++) {
                    int c = pix[k * w + x];
                    a += (c >>> 24);
                    rr += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                out[y] = ((a / n) << 24) | ((rr / n) << 16) | ((g / n) << 8) | (b / n);
            }
            // The column is written back only after all its averages are computed, for the same
            // reason as the row buffer.
            for (int y = 0; y < h; y++) {
                pix[y * w + x] = out[y];
            }
        }
    }

    /**
     * Round crop of src (centre square) scaled to outWidth x outHeight, with a ring of the given
     * colour and border width around it.
     */
    public static Bitmap getShadowCircleBitmap(Bitmap src, int color, int borderWidth, int outWidth, int outHeight) {
        if (src == null) {
            return null;
        }
        // The output is a square of the smaller requested side, so a 100x80 request gives 80x80.
        int size = Math.max(1, Math.min(outWidth, outHeight));
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        float radius = size / 2f;

        Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
        ring.setColor(color);
        // A full disc in the ring colour. The image disc drawn on top leaves only a border of it
        // visible.
        canvas.drawCircle(radius, radius, radius, ring);

        int srcSize = Math.min(src.getWidth(), src.getHeight());
        // Takes the centred square of the source. For 300x200 that is 200x200 starting at x 50.
        Bitmap square = Bitmap.createBitmap(src, (src.getWidth() - srcSize) / 2, (src.getHeight() - srcSize) / 2, srcSize, srcSize);
        // Example: size 100 with border 5 gives inner 90. A border of half the size or more gives
        // inner 1.
        int inner = Math.max(1, size - 2 * borderWidth);
        Bitmap scaled = Bitmap.createScaledBitmap(square, inner, inner, true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(scaled, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        android.graphics.Matrix m = new android.graphics.Matrix();
        // Shifts the shader so image pixel 0,0 lands at border,border. The inner circle of radius
        // inner/2 around the centre then spans exactly the scaled image; with size 100 that is 5
        // to 95.
        m.setTranslate(borderWidth, borderWidth);
        shader.setLocalMatrix(m);
        paint.setShader(shader);
        canvas.drawCircle(radius, radius, inner / 2f, paint);
        return out;
    }
}
