/*
 * A page animation for read-aloud mode that moves nothing itself. Every operation is passed to a
 * NoneAnimationProvider built over the same page cache and context, and its result is returned
 * unchanged.
 */
package com.qq.reader.view.animation;

import android.content.Context;
import android.graphics.Canvas;

import com.qq.reader.module.readpage.PageCache;
import com.qq.reader.talmero.kernel.PageIndex;
import com.qq.reader.talmero.kernel.QBookCore;

public class TtsAnimationProvider extends AnimationProvider{

	private NoneAnimationProvider mProvider;
	
	public TtsAnimationProvider(PageCache pageCache, Context ctx,
			AnimationListener listener) {
		// The listener goes only to the wrapped provider, so any drag or animation callbacks come
		// from it, while the superclass is built without a listener.
		super(pageCache, ctx);
		mProvider = new NoneAnimationProvider(pageCache, ctx, listener);
	}

	@Override
	public void scrollTo(int x, int y) {
		mProvider.scrollTo(x, y);
	}

	@Override
	public void startAutoScrolling(int x, int y, int dx, int dy, Mode mode,
			int duration) {
		mProvider.startAutoScrolling(x, y, dx, dy, mode, duration);
	}

	@Override
	public PageIndex getPageToScrollTo(float x, float y) {
		return mProvider.getPageToScrollTo(x, y);
	}

	@Override
	public void setArea(float x, float y) {
		mProvider.setArea(x, y);
	}

	@Override
	public boolean inDraging() {
		return mProvider.inDraging();
	}

	@Override
	public boolean inAnimating() {
		return mProvider.inAnimating();
	}

	@Override
	public boolean doStep() {
		return mProvider.doStep();
	}

	@Override
	public boolean draw(Canvas canvas) {
		return mProvider.draw(canvas);
	}

	@Override
	public int lastPage(QBookCore mBookCore) {
		return mProvider.lastPage(mBookCore);
	}

	@Override
	public int nextPage(QBookCore mBookCore) {
		return mProvider.nextPage(mBookCore);
	}

}
