/*
 * Represents one image that a subclass can decode, holding the last decoded bitmap with the size
 * and scaling it was made for. While the same width, height and scaling are asked for again,
 * scaleBitmap returns that bitmap. Otherwise it recycles the bitmap and decodes anew; if memory
 * runs out, it clears the shared BitmapCache and retries once. computeScaledSize works out a
 * display size for a box without keeping a bitmap. It reads the natural dimensions once by a
 * bounds-only decode and tries ImageGeometry first; otherwise it applies the rule for the scaling
 * type.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.Log;

import app.book.layout.ImageGeometry;
import app.book.model.media.ImageData;
import base.kit.core.runtime.AppRuntime;
import base.kit.core.text.CharClass;

import format.epub.paint.ZLPaintContext;

public abstract class ScaledImage implements ImageData {

	/**
	 * Together with scalingType, these form the key of the cached bitmap; -1 means nothing has
	 * been decoded yet.
	 */
	public int requestedWidth = -1;
	public int requestedHeight = -1;
	public ZLPaintContext.ScalingType scalingType = ZLPaintContext.ScalingType.OriginalSize;

	public Bitmap bitmap;

	/**
	 * Natural dimensions, filled by the first computeScaledSize call; a value of 0 or less makes
	 * that call read them again.
	 */
	public int width;
	public int height;

	public abstract Bitmap decode(BitmapFactory.Options options);

	public Bitmap getBitmap() {
		return bitmap;
	}
	public synchronized Bitmap getScaledBitmap(int width, int height, ZLPaintContext.ScalingType scalingType) {
		return scaleBitmap(width, height, scalingType, false);
	}

	public Bitmap getOriginalBitmap() {
		return getScaledBitmap(0, 0, ZLPaintContext.ScalingType.OriginalSize);
	}

	/**
	 * Drops the reference without recycling it and resets the key, so the next request decodes
	 * again.
	 */
	public void clearBitmap() {
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap = null;
			requestedWidth = -1;
			requestedHeight = -1;
			scalingType = ZLPaintContext.ScalingType.OriginalSize;
		}
	}

	public final Bitmap scaleBitmap(int width, int height, ZLPaintContext.ScalingType scalingType, boolean saveMemoryMode) {
		// Only OriginalSize may be asked for with a zero box; any other type gets null before the
		// cached bitmap is touched.
		if ((scalingType != ZLPaintContext.ScalingType.OriginalSize) && ((width == 0) || (height == 0))) {
			return null;
		}
		if ((width != requestedWidth) ||
			(height != requestedHeight) ||
			(scalingType != this.scalingType)) {
			if (bitmap != null) {
				bitmap.recycle();
				bitmap = null;
			}
			try {
				final BitmapFactory.Options options = new BitmapFactory.Options();
				options.outWidth = width;
				options.outHeight = height;
				options.inInputShareable = true;
				options.inPurgeable = true;
				bitmap = decode(options);
				if (bitmap != null) {
					// The key is stored only on success, so after a null result the same request
					// decodes again.
					this.requestedWidth = width;
					this.requestedHeight = height;
					this.scalingType = scalingType;
				}
			} catch (OutOfMemoryError e) {
				if (!saveMemoryMode) {
					BitmapCache.getInstance().clear();
					System.gc();
					// The retry sets the bitmap field, which is returned below, so its return
					// value is not needed; saveMemoryMode prevents a second retry.
					scaleBitmap(width, height, scalingType, true);
				} else {
					AppRuntime.getInstance().getBitmapLoader().trimMemory();
					Log.e("OutOfMemoryError", "", e);
				}
			}
		}
		return bitmap;
	}
	public synchronized int[] computeScaledSize(int boxWidth, int boxHeight, ZLPaintContext.ScalingType scalingType) {
		if ((scalingType != ZLPaintContext.ScalingType.OriginalSize) && ((boxWidth == 0) || (boxHeight == 0))) {
			return null;
		}
		int[] result = new int[2];
		try {
			final BitmapFactory.Options options = new BitmapFactory.Options();
			if (width <= 0) {
				options.inJustDecodeBounds = true;
				decode(options);
				width = options.outWidth;
				height = options.outHeight;
			}
			options.inJustDecodeBounds = false;

			Rect rect = ImageGeometry.computeRect(width, height, boxWidth, boxHeight, 0, 0, scalingType);
			if (rect != null) {
				result[0] = rect.right - rect.left;
				result[1] = rect.bottom - rect.top;
				return result;
			}
			// Largest integer coefficient at which the image still exceeds the box
			int sampleSize = 1;
			// A 1000x600 image in a 300x300 box meets the condition at 1, 2 and 3 and fails at 4,
			// so the coefficient is 3 and the decoded size is 333x200.
			if (scalingType == ZLPaintContext.ScalingType.IntegerCoefficient) {
				for ( ; (height > sampleSize * boxHeight) || (width > sampleSize * boxWidth); ++sampleSize) {
					;
				}
				sampleSize--;
			}

			options.inSampleSize = sampleSize;
			// An image that already fits leaves the loop at 1 and ends at 0, so the division uses
			// 1 instead.
			if (sampleSize <= 0) {
				sampleSize = 1;
			}
			int realWidth = width / sampleSize;
			int realHeight = height / sampleSize;
			int targetWidth = boxWidth;
			int targetHeight = boxHeight;
			switch (scalingType) {
				case IntegerCoefficient:
				{
					if ((realWidth > 0) && (realHeight > 0) &&
							((realWidth > boxWidth) || (realHeight > boxHeight))) {
						// In the example, 333*300 > 200*300, so the width stays 300 and the height
						// becomes 200*300/333 = 180.
						if (realWidth * boxHeight > realHeight * boxWidth) {
							targetHeight = Math.max(1, realHeight * boxWidth / realWidth);
						} else {
							targetWidth = Math.max(1, realWidth * boxHeight / realHeight);
						}
					} else {
						targetWidth = realWidth;
						targetHeight = realHeight;
					}
					// Never narrower than one CJK character at the current text size
					final TextPaint paint = new TextPaint();
					paint.setTextSize(AppRuntime.getInstance().getSettings().getTextSize());
					final int w = (int) CharClass.getCharWidth('\u4e2d', paint);
					// A 10x20 target with a 30-pixel character becomes 30x60, keeping the aspect
					// ratio.
					if (targetWidth < w) {
						targetHeight = (int)(targetHeight * ((float)w / targetWidth));
						targetWidth = w;
					}
					break;
				}
				// Shrinks an overflowing image to fit the box, keeping its aspect ratio, and never
				// enlarges one; 800x400 in a 400x400 box gives 400x200.
				case FitMaximum:
					if ((realWidth > 0) && (realHeight > 0) &&
							((realWidth != boxWidth) || (realHeight != boxHeight)) &&
							((realWidth > boxWidth) || (realHeight > boxHeight))) {
						if (realWidth * boxHeight > realHeight * boxWidth) {
							targetHeight = Math.max(1, realHeight * boxWidth / realWidth);
						} else {
							targetWidth = Math.max(1, realWidth * boxHeight / realHeight);
						}
					} else {
						targetWidth = realWidth;
						targetHeight = realHeight;
					}
					break;
				// Fits the box width unless the resulting height overflows. For 500x1000 in a
				// 400x600 box, full width would make it 800 tall, so the result is 300x600.
				case SCALEWIDTH:
					if ((realWidth <= 0) || (realHeight <= 0)) {
						targetWidth = realWidth;
						targetHeight = realHeight;
					} else {
						final int heightForBoxWidth = heightForWidth(boxWidth, realWidth, realHeight);
						if (heightForBoxWidth > boxHeight) {
							targetWidth = widthForHeight(boxHeight, realWidth, realHeight);
							targetHeight = boxHeight;
							break;
						} else {
							targetHeight = heightForBoxWidth;
						}
					}
					break;
				// Mirror of SCALEWIDTH: fits the box height first and falls back to the box width.
				case SCALEHEIGHT:
					if ((realWidth <= 0) || (realHeight <= 0)) {
						targetWidth = realWidth;
						targetHeight = realHeight;
					} else {
						final int widthForBoxHeight = widthForHeight(boxHeight, realWidth, realHeight);
						if (widthForBoxHeight > boxWidth) {
							targetHeight = heightForWidth(boxWidth, realWidth, realHeight);
							targetWidth = boxWidth;
							break;
						} else {
							targetWidth = widthForBoxHeight;
						}
					}
					break;
				case FULLSCREEN:
					if ((realWidth <= 0) || (realHeight <= 0)) {
						targetWidth = realWidth;
						targetHeight = realHeight;
					} else {
						// The text setting picks which of the two rules above applies.
						if(AppRuntime.getInstance().getSettings().isFitToWidth()) {
							final int heightForBoxWidth = heightForWidth(boxWidth, realWidth, realHeight);
							if (heightForBoxWidth > boxHeight) {
								targetHeight = boxHeight;
								targetWidth = widthForHeight(boxHeight, realWidth, realHeight);
								break;
							} else {
								targetHeight = heightForBoxWidth;
							}
						}else {
							final int widthForBoxHeight = widthForHeight(boxHeight, realWidth, realHeight);
							if (widthForBoxHeight > boxWidth) {
								targetHeight = heightForWidth(boxWidth, realWidth, realHeight);
								targetWidth = boxWidth;
								break;
							} else {
								targetWidth = widthForBoxHeight;
							}
						}
					}
					break;
				// Stretches to exactly the box size, ignoring the aspect ratio.
				case SCALEWH:
					if ((realWidth <= 0) || (realHeight <= 0)) {
						targetWidth = realWidth;
						targetHeight = realHeight;
					}
					break;
				// Reached by OriginalSize: the natural size after sampling.
				default:
					targetWidth = realWidth;
					targetHeight = realHeight;
					break;
			};
			result[0] = targetWidth;
			result[1] = targetHeight;
		} catch (OutOfMemoryError e) {
			// In this case the result stays {0, 0}.
			System.gc();
			Log.e("OutOfMemoryError", "", e);
		}
		return result;
	}

	/**
	 * Float division keeps the ratio before truncation; a box width of 400 for a 500x1000 image
	 * gives 800.
	 */
	public static int heightForWidth(int boxWidth, float width, float height) {
		return (int)(height * (boxWidth / width));
	}

	public static int widthForHeight(int boxHeight, float width, float height) {
		return (int)(width * (boxHeight / height));
	}

	public static void warmUp() {}
}
