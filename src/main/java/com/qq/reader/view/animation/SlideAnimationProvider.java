/*
 * Turns pages by sliding a whole page sideways over a still page. Going to the next page slides
 * the current page off to the left, and going to the previous page slides that page in from the
 * left. scrollTo sets aniX from the finger, and startAutoScrolling hands the remaining distance to
 * a linear Scroller. doStep copies the Scroller's position into aniX until it finishes and then
 * calls terminate. draw paints both bitmaps and a shadow at the moving page's right edge. setArea
 * should begin each gesture, because it clears the drag flag that lets the first scrollTo fix the
 * start x.
 */
package com.qq.reader.view.animation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.module.readpage.PageCache;
import com.qq.reader.talmero.R;
import com.qq.reader.talmero.kernel.PageIndex;
import com.qq.reader.talmero.kernel.QBookCore;

public class SlideAnimationProvider extends AnimationProvider
{
	final private Drawable mShadow;
	private Scroller mScroller = null;
	private Paint mPaint = null;
	private boolean isDraged = false;
	private int mOffset;

	public SlideAnimationProvider(PageCache pageCache, Context ctx,
			AnimationListener listener)
	{
		super(pageCache, ctx, listener);
		mScroller = new Scroller(ctx, new LinearInterpolator());
		mShadow = ctx.getResources().getDrawable(R.drawable.pageshadow);
		mPaint = new Paint();

		pageCache.getReaderPageContext().setmContextType(0);

		// Eight dp in pixels, subtracted from aniX while the previous page is dragged in.
		mOffset = CommonUtility.dip2px(8);
	}

	@Override
	public void setArea(float x, float y)
	{
		aniStartPos.set((int) x, (int) y);
		aniY = -1;
		aniX = -1;
		isDraged = false;
	}

	@Override
	public int lastPage(QBookCore core)
	{
		mToIndex = PageIndex.previous;
		return core.lastPage();
	}

	@Override
	public int nextPage(QBookCore core)
	{
		mToIndex = PageIndex.next;
		return core.nextPage();
	}

	@Override
	public void scrollTo(int x, int y)
	{
		// The first scrollTo after setArea or terminate replaces the start x with the current x.
		// The page then moves from where dragging was first reported, not from where the touch
		// began.
		if (!isDraged)
			aniStartPos.x = x;
		int dX = 0;
		dX = (int) contentWidth;
		if (mToIndex == PageIndex.previous)
		{

			// The previous page starts one page width to the left, plus mOffset. With width 1080,
			// start 100, x 400 and mOffset 24, aniX is -804.
			dX = - dX + (x - aniStartPos.x) - mOffset;
			aniX = dX;
		} else if (mToIndex == PageIndex.next)
		{
			// The current page follows the finger: start 300 and x 40 give -260, sliding it left.
			dX = x - aniStartPos.x;
			aniX = dX;
		}
		aniY = 0;
		mState = AnimState.DRAGING;
		isDraged = true;
		if (mListener != null)
			mListener.dragBegin();
	}

	@Override
	public void startAutoScrolling(int x, int y, int dx, int dy, Mode mode,
			int duration)
	{
		// Example: 500 ms becomes 200 and is then raised to 300, while 800 ms becomes 500.
		duration -= 300;
		//保证动画时间不少于300毫秒
		duration = Math.max(duration, 300);
		
		if (mState == AnimState.ANIMATING)
			terminate();
		mState = AnimState.ANIMATING;
		this.mMode = mode;
		int dX = (int) contentWidth;
		int xToDest;
		if (mToIndex == PageIndex.previous)
		{
			// Starts from the dragged aniX or, without a drag, fully off screen at -width. A
			// backward release after a drag returns to -width; anything else ends at 0.
			xToDest = isDraged ? (int) aniX : -dX;
			if (isDraged && mode == Mode.AutoScrollingBackward)
				dX = -dX - xToDest;
			else
				dX = isDraged ? (int) (0 - aniX) : dX;
			// Scroller time scales with the distance left: width 1000, duration 600 and aniX -400
			// going forward travel 400 px in 240 ms.
			mScroller.startScroll(xToDest, 0, dX, 0,
					(int) Math.abs(((float)duration / contentWidth) * dX));
		} else if (mToIndex == PageIndex.next)
		{
			// Starts from aniX or 0. A backward release after a drag returns to 0; anything else
			// ends at -width, fully off the left.
			xToDest = isDraged ? (int) aniX : 0;
			if (isDraged && mode == Mode.AutoScrollingBackward)
				dX = -xToDest;
			else
				dX = isDraged ? (int) (-dX - aniX) : -dX;
			mScroller.startScroll(xToDest, 0, dX, 0,
					(int) Math.abs(((float)duration / contentWidth) * dX));
		}
		if (mListener != null)
			mListener.autoAnimBegin();
	}

	@Override
	public PageIndex getPageToScrollTo(float dx, float dy)
	{
		// A point right of the start means previous and a point left of it means next. An equal x
		// leaves mToIndex as it was.
		if (dx > aniStartPos.x)
			setmToIndex(PageIndex.previous);
		else if (dx < aniStartPos.x)
			setmToIndex(PageIndex.next);
		return mToIndex;
	}

	@Override
	public boolean doStep()
	{
		if (mState == AnimState.ANIMATING)
		{
			if (mScroller.computeScrollOffset())
			{
				aniX = mScroller.getCurrX();
				aniY = mScroller.getCurrY();
				return true;
			}
			// Once the Scroller has finished, terminate resets the state to READY and the method
			// reports false.
			terminate();
		}
		return false;
	}

	@Override
	public void terminate()
	{
		super.terminate();
		mState = AnimState.READY;
		aniY = -1;
		aniX = -1;
		mScroller.abortAnimation();
		if (!mScroller.isFinished())
		{
			mScroller.forceFinished(true);
		}
		isDraged = false;
		if (mListener != null)
			mListener.autoAnimEnd();
	}

	@Override
	public boolean draw(Canvas canvas)
	{
		if (!(inAnimating() || inDraging()))
		{
			canvas.drawBitmap(mPageCache.getBitmap(PageIndex.current), 0, 0,
					mPaint);
		} else
		{
			// The page being revealed stays at the origin, and the moving page is drawn on top at
			// aniX.
			if (mToIndex == PageIndex.previous)
			{
				canvas.drawBitmap(mPageCache.getBitmap(PageIndex.current,1), 0, 0, mPaint);
				canvas.drawBitmap(mPageCache.getBitmap(PageIndex.previous), aniX,
						aniY, mPaint);

			} else if (mToIndex == PageIndex.next)
			{
				canvas.drawBitmap(mPageCache.getBitmap(PageIndex.next), 0, 0,
						mPaint);
				canvas.drawBitmap(mPageCache.getBitmap(PageIndex.current,1), aniX,
						aniY, mPaint);
			}
			// 在移动页面的右边缘绘制阴影
			mShadow.setBounds((int) aniX+contentWidth, (int) aniY, (int) aniX
					+ contentWidth + 40,  contentHeight);
			mShadow.draw(canvas);
		}
		return true;
	}

	@Override
	public boolean inDraging()
	{
		return mState == AnimState.DRAGING;
	}

	@Override
	public boolean inAnimating()
	{
		return mState == AnimState.ANIMATING;
	}
}
