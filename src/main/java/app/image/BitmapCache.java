/*
 * Keeps one shared, size-bounded list of decoded images in least-recently-used order and turns
 * media images into decodable ones. After a decode, callers register the image with addBitmap. The
 * image moves or is appended to the end, and its byte size is stored in a parallel list. The
 * oldest entry is cleared once the byte budget or a count of ten is exceeded. The byte budget is
 * fixed once, from the heap class that the activity manager reports.
 */
package app.image;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.os.Build;

import app.book.model.media.AppConfig;
import app.book.model.media.Image;
import app.book.model.media.ImageSource;
import base.kit.core.runtime.AppRuntime;

import java.util.ArrayList;
import java.util.List;

public final class BitmapCache extends AppConfig {
	public static BitmapCache instance;
	/**
	 * Computed once when the class loads; a 256 MB heap class gives 268435456 / 7 = 38347922
	 * bytes.
	 */
	public static final int cacheLimit = getMemoryClassLimit(AppRuntime.getContext());
	public static BitmapCache getInstance() {
		synchronized (BitmapCache.class) {
			if (instance == null) {
				instance = new BitmapCache();
			}
			return instance;
		}
	}

	/**
	 * Index 0 holds the least recently used image and the last index the most recent.
	 */
	public List<ScaledImage> bitmaps = new ArrayList<ScaledImage>();

	/**
	 * Bytes counted for each entry of {@link #bitmaps}, kept at the same positions.
	 */
	private final List<Integer> sizes = new ArrayList<Integer>();

	/**
	 * Sum of sizes, counting each image as measured when it was first added.
	 */
	public int currentSize;

	public void clear() {
		for (ScaledImage image : bitmaps) {
			if (image != null) {
				image.clearBitmap();
			}
		}
		currentSize = 0;
		bitmaps.clear();
		sizes.clear();
	}

	@Override
	public ScaledImage getImageData(Image source) {
		if (source instanceof ScaledImage) {
			return (ScaledImage)source;
		} else if (source instanceof ImageSource) {
			final ImageSource img = (ImageSource)source;
			// A source of this MIME type yields no decodable image.
			if ("image/palm".equals(img.getMimeType())) {
				return null;
			}
			return new StreamImage(img);
		}
		return null;
	}

	/**
	 * An image already in last place is left unchanged. An earlier one moves to the end with its
	 * recorded size, so a later size change is never counted.
	 */
	public void addBitmap(ScaledImage image) {
		if (bitmaps.contains(image) && bitmaps.indexOf(image) != (bitmaps.size() - 1)) {
			sizes.add(sizes.remove(bitmaps.indexOf(image)));
			bitmaps.remove(image);
			bitmaps.add(image);
		} else if (!bitmaps.contains(image)) {
			final int size = getBitmapSize(image.getBitmap());
			bitmaps.add(image);
			sizes.add(size);
			currentSize += size;
		}

		// Evict the least recently used entry once over the size or count limit
		if (bitmaps.size() > 1 && (currentSize > cacheLimit || bitmaps.size() > 10)) {
			ScaledImage bitmap0 = bitmaps.get(0);
			currentSize -= sizes.remove(0);
			if (bitmap0 != null) {
				bitmap0.clearBitmap();
			}
			bitmaps.remove(0);
		}
	}

	public static int getMemoryClassLimit(Context context) {
		final ActivityManager am = getSystemService(context, Context.ACTIVITY_SERVICE);
		final boolean hasLargeMemoryClassOption =
				(context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0;
		final int memoryClass =
				hasLargeMemoryClassOption ? am.getLargeMemoryClass() : am.getMemoryClass();
		// A seventh of the app's heap, in bytes
		return (int) (memoryClass * 1048576L / 7L);
	}


	@SuppressWarnings("TypeParameterUnusedInFormals")
	public static <T> T getSystemService(Context context, String serviceName) {
		return (T)context.getSystemService(serviceName);
	}

	public static int getBitmapSize(Bitmap data) {
		if (data == null) return 0;
		final int size = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
				? data.getAllocationByteCount() : data.getByteCount();
		if (size < 0) {
			throw new IllegalStateException("Negative size: " + data);
		}
		return size;
	}
}
