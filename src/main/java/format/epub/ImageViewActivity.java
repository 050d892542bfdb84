package format.epub;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;

import reader.core.imaging.ImageManager;
import reader.core.library.filesystem.FileEntry;
import reader.core.library.image.ImageDescriptor;
import reader.core.library.util.ColorConverter;
import reader.core.library.util.ColorValue;

public class ImageViewActivity extends Activity {
	public Bitmap bitmap;
	public ColorValue backgroundColor;

	public class ZoomImageView extends View {
		public final Paint paint = new Paint();
		public volatile int offsetX = 0;
		public volatile int offsetY = 0;
		public volatile float scale = 1.0f;

		public boolean dragging;
		public boolean moved = false;
		public int lastX, lastY;
		public int touchSlop;
		public float pinchDistance = -1;
		public float baseScale;

		public ZoomImageView() {
			super(ImageViewActivity.this);
			touchSlop = ViewConfiguration.get(getContext().getApplicationContext()).getScaledTouchSlop();
		}

		// Moves the visible part of the bitmap, keeping it inside the bitmap bounds.
		public final void panBy(int dX, int dY) {
			if ((bitmap == null) || bitmap.isRecycled()) {
				return;
			}
			final int screenWidth = (int)(getWidth() / scale);
			final int screenHeight = (int)(getHeight() / scale);
			final int bitmapWidth = bitmap.getWidth();
			final int bitmapHeight = bitmap.getHeight();
			int xx = offsetX;
			if (screenWidth < bitmapWidth) {
				final int xMax = (bitmapWidth - screenWidth) / 2;
				xx = Math.max(-xMax, Math.min(xMax, offsetX + dX));
			}
			int yy = offsetY;
			if (screenHeight < bitmapHeight) {
				final int yMax = (bitmapHeight - screenHeight) / 2;
				yy = Math.max(-yMax, Math.min(yMax, offsetY + dY));
			}
			if ((xx != offsetX) || (yy != offsetY)) {
				offsetX = xx;
				offsetY = yy;
				postInvalidate();
			}
		}

		public final boolean onPinch(MotionEvent event) {
			final int act = event.getAction();
			final int code = act & MotionEvent.ACTION_MASK;
			switch (code) {
				case MotionEvent.ACTION_POINTER_UP:
					pinchDistance = -1;
					break;
				case MotionEvent.ACTION_POINTER_DOWN:
					try {
						float dX = event.getX(0) - event.getX(1);
						float dY = event.getY(0) - event.getY(1);
						pinchDistance = Math.max(dX * dX + dY * dY, 10.0f);
						baseScale = scale;
					} catch (Exception e) {
						Log.e("ImageViewActivity", e.toString());
					}
					break;
				case MotionEvent.ACTION_MOVE:
					try {
						final float dX = event.getX(0) - event.getX(1);
						final float dY = event.getY(0) - event.getY(1);
						float newDisctance = Math.max(dX * dX + dY * dY, 10.0f);
						if (pinchDistance < 0) {
							pinchDistance = newDisctance;
							baseScale = scale;
						} else {
							float prevScale = scale;
							float kx = (float)Math.sqrt(newDisctance / pinchDistance);
							scale = Math.max(0.5f, Math.min(2.0f, baseScale * kx));
							// Keep the scale between 0.5 and 2.0.
							if (((prevScale <= 0.5f) && (scale <= prevScale)) ||
								((prevScale >= 2.0f) && (scale > prevScale))) {
								scale = prevScale;
								return true;
							}
							postInvalidate();
						}
					} catch (Exception e) {
						Log.e("ImageViewActivity", e.toString());
					}
					break;
			}
			return true;
		}

		public final boolean onSingleTouch(MotionEvent event) {
			final int x = (int)event.getX();
			final int y = (int)event.getY();
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					dragging = true;
					lastX = x; lastY = y;
					moved = false;
					break;
				case MotionEvent.ACTION_UP:
					dragging = false;
					if (!moved) {
						finish();
					}
					break;
				case MotionEvent.ACTION_MOVE:
					if (dragging) {
						panBy((int)((x - lastX) / scale), (int)((y - lastY) / scale));
					}
					if (!moved && ((Math.abs(x - lastX) >= touchSlop) || (Math.abs(y - lastY) >= touchSlop))) {
						moved = true;
					}
					dragging = true;
					lastX = x; lastY = y;
					break;
			}
			return true;
		}

		@Override
		public void onDraw(Canvas canvas) {
			paint.setColor(ColorConverter.toColor(backgroundColor));
			final int viewWidth = getWidth();
			final int viewHeight = getHeight();
			canvas.drawRect(0, 0, viewWidth, viewHeight, paint);
			if ((bitmap == null) || bitmap.isRecycled()) {
				return;
			}
			final int width = (int)(bitmap.getWidth() * scale);
			final int height = (int)(bitmap.getHeight() * scale);

			final Rect src = new Rect(0, 0, (int)(viewWidth / scale), (int)(viewHeight / scale));
			final Rect dst = new Rect(0, 0, viewWidth, viewHeight);
			if (width <= viewWidth) {
				src.left = 0;
				src.right = bitmap.getWidth();
				dst.left = (viewWidth - width) / 2;
				dst.right = dst.left + width;
			} else {
				final int xSpace = bitmap.getWidth() - (int)(viewWidth / scale);
				src.left = Math.min(xSpace, Math.max(xSpace / 2 - offsetX, 0));
				src.right += src.left;
			}
			if (height <= viewHeight) {
				src.top = 0;
				src.bottom = bitmap.getHeight();
				dst.top = (viewHeight - height) / 2;
				dst.bottom = dst.top + height;
			} else {
				final int ySpace = bitmap.getHeight() - (int)(viewHeight / scale);
				src.top = Math.min(ySpace, Math.max(ySpace / 2 - offsetY, 0));
				src.bottom += src.top;
			}
			canvas.drawBitmap(bitmap, src, dst, paint);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			switch (event.getPointerCount()) {
				case 1:
					return onSingleTouch(event);
				case 2:
					return onPinch(event);
				default:
					return false;
			}
		}
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
			WindowManager.LayoutParams.FLAG_FULLSCREEN,
			WindowManager.LayoutParams.FLAG_FULLSCREEN
		);

		setContentView(new ZoomImageView());

		final Intent intent = getIntent();
		backgroundColor = new ColorValue(
			intent.getIntExtra("bgColor", new ColorValue(0, 0, 0).getColor())
		);
		final Uri uri = intent.getData();
		if ("imagefile".equals(uri.getScheme())) {
			try {
				// The path holds the file path, offset and length separated by NUL characters.
				final String[] data = uri.getPath().split("\u0000");
				ImageDescriptor descriptor = new ImageDescriptor(
						"image/auto",
						FileEntry.fromPath(data[0]),
						Integer.parseInt(data[1]),
						Integer.parseInt(data[2])
				);
				bitmap = ImageManager.getInstance().loadBitmap(descriptor).clear();
			} catch (final Exception e) {
				e.printStackTrace();
				finish();
			}
		} else {
			finish();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (bitmap != null) {
			bitmap.recycle();
		}
		bitmap = null;
	}
}
