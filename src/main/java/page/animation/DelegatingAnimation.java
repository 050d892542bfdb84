/*
 * Passes every animation call, unchanged, to one CoverAnimation built in the constructor, so it
 * turns pages exactly like that no-motion provider. The delegate holds the touch point, the
 * direction and the offsets.
 */
package page.animation;

import android.content.Context;
import android.graphics.Canvas;

import app.reader.nightmode.PageBitmapCache;
import app.umd.reader.BaseReaderController;

import com.qq.reader.talmero.kernel.PageIndex;
import com.qq.reader.view.animation.AnimationProvider;

public class DelegatingAnimation extends AnimationProvider {
	/**
	 * Owns all turn state; this wrapper's inherited fields are not read by the methods below.
	 */
	public CoverAnimation delegate;


	public DelegatingAnimation(PageBitmapCache pageBitmapCache, Context context, AnimationListener callback) {
		// The superclass gets no listener; the callback goes only to the delegate, which fires the
		// start and end events.
		super(pageBitmapCache, context);

        delegate = new CoverAnimation(pageBitmapCache, context, callback);
	}

	@Override
	public boolean isAnimating() {
		return delegate.isAnimating();
	}

	@Override
	public boolean isDragging() {
		return delegate.isDragging();
	}

	@Override
	public void onDrag(int x, int y) {
		delegate.onDrag(x, y);
	}

	@Override
	public void onDown(float x, float y) {
		delegate.onDown(x, y);
	}

	@Override
	public void startAnimation(int startX, int startY, int dx, int dy, Mode mode, int bookFlipSpeed) {
		delegate.startAnimation(startX, startY, dx, dy, mode, bookFlipSpeed);
	}

	@Override
	public int moveToNextPage(BaseReaderController context) {
		return delegate.moveToNextPage(context);
	}

	@Override
	public PageIndex computeDirection(float x, float y) {
		return delegate.computeDirection(x, y);
	}

	@Override
	public boolean computeScrollOffset() {
		return delegate.computeScrollOffset();
	}

	@Override
	public boolean drawFrame(Canvas canvas) {
		return delegate.drawFrame(canvas);
	}

	@Override
	public int moveToPreviousPage(BaseReaderController context) {
		return delegate.moveToPreviousPage(context);
	}
}
