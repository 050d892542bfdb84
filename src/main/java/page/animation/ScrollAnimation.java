/*
 * Turns pages by sliding: for next, the current page slides left off the next one; for previous,
 * the previous page slides in from the left over the current one, and a shadow strip follows the
 * moving page's right edge. onDown stores the touch point and computeDirection picks the
 * direction. onDrag moves the page with the finger. startAnimation runs a Scroller from that spot
 * to the final position. computeScrollOffset copies the scroller's position into currentX until it
 * finishes, then calls stopAnimation, which returns to READY and tells the listener.
 */
package page.animation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import app.reader.nightmode.PageBitmapCache;
import app.umd.reader.BaseReaderController;

import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.talmero.R;
import com.qq.reader.talmero.kernel.PageIndex;
import com.qq.reader.view.animation.AnimationProvider;

/**
 * 翻页左右滚动
 */
public class ScrollAnimation extends AnimationProvider {

	public Paint		paint		= null;
	public Scroller	scroller	= null;
	/**
	 * 8 dp in pixels; sets the previous page this much further left while dragging.
	 */
	public int			shadowWidth;
	// 标记当前是否为拖动状态
	public boolean		dragging	= false;
	public Drawable	shadow;

	public ScrollAnimation(PageBitmapCache pageBitmapCache, Context context, AnimationListener callback) {
		super(pageBitmapCache, context, callback);
		scroller = new Scroller(context, new LinearInterpolator());
		shadow = context.getResources().getDrawable(R.drawable.pageshadow);
		paint = new Paint();
		pageBitmapCache.getRenderer().setOffset(0);

		shadowWidth = CommonUtility.dip2px(8);
	}

	@Override
	public boolean isAnimating() {
		return animState == AnimState.ANIMATING;
	}

	@Override
	public boolean isDragging() {
		return animState == AnimState.DRAGING;
	}

	/**
	 * 翻到下一页
	 */
	@Override
	public int moveToNextPage(BaseReaderController context) {
		pageIndex = PageIndex.next;
		return context.getLastPage();
	}

	@Override
	public void onDrag(int x, int y) {
		// 拖动开始时记录起点
		if (!dragging) {
			// Only the first drag event resets startPoint.x, so finger travel is measured from
			// where the drag began.
			startPoint.x = x;
		}

		int totalWidth = width;

		if (pageIndex == PageIndex.previous) {
			// The previous page starts off-screen at -width: width 1080, finger travel 200 and
			// shadowWidth 24 give -904.
			currentX = -totalWidth + (x - startPoint.x) - shadowWidth;
		} else if (pageIndex == PageIndex.next) {
			// For next, the current page follows the finger, so moving left gives a negative X.
			currentX = x - startPoint.x;
		}
		currentY = 0;
		animState = AnimState.DRAGING;
		dragging = true;

		if (null != listener) {
			listener.onDragging();
		}
	}

	@Override
	public void onDown(float x, float y) {
		startPoint.set((int) x, (int) y);
		// -1 marks that no drag position exists yet.
		currentY = -1;
		currentX = -1;
		dragging = false;
	}

	@Override
	public void stopAnimation() {
		super.stopAnimation();

		animState = AnimState.READY;
		currentY = -1;
		currentX = -1;
		scroller.abortAnimation();

		if (!scroller.isFinished()) {
			scroller.forceFinished(true);
		}
		dragging = false;

		if (null != listener) {
			listener.onAnimationEnd();
		}
	}

	@Override
	public void startAnimation(int startX, int startY, int dx, int dy, Mode mode, int bookFlipSpeed) {
		// 动画时长不少于300毫秒
		int duration = Math.max(bookFlipSpeed - 300, 300);

		// Restarting mid-run calls stopAnimation, so the listener hears onAnimationEnd before the
		// new onAnimationStart.
		if (animState == AnimState.ANIMATING) {
			stopAnimation();
		}
		animState = AnimState.ANIMATING;
		this.mode = mode;
		int totalWidth = width;
		int dis = 0;
		if (pageIndex == PageIndex.previous) {
			int orignX = -totalWidth;
			if (dragging) {
				orignX = (int) currentX;
				// From a drag the page finishes the slide to 0; in AutoScrollingBackward it
				// returns to -width instead, cancelling the turn.
				dis = (int) (0 - currentX);

				if (mode == Mode.AutoScrollingBackward) {
					dis = -totalWidth - orignX;
				}
			} else {
				// Without a drag the previous page slides the full width, from -width to 0.
				dis = totalWidth;
			}

			scroller.startScroll(orignX, 0, dis, 0,
					(int) Math.abs(duration / (float) totalWidth * dis));
		} else if (pageIndex == PageIndex.next) {
			int orignX = 0;

			if (dragging) {
				orignX = (int) currentX;
			}
			if (dragging) {
				// From a drag the current page continues to -width; in AutoScrollingBackward it
				// returns to 0.
				dis = (int) (-totalWidth - currentX);
				if (mode == Mode.AutoScrollingBackward) {
					dis = -orignX;
				}
			} else {
				// Without a drag the current page slides the full width, from 0 to -width.
				dis = -totalWidth;
			}

			scroller.startScroll(orignX, 0, dis, 0,
					(int) Math.abs(duration / (float) totalWidth * dis));
		}

		if (null != listener) {
			listener.onAnimationStart();
		}
	}

	@Override
	public PageIndex computeDirection(float x, float y) {
		// Equal x values leave the earlier direction in place.
		if (x > startPoint.x)
			setPageIndex(PageIndex.previous);
		else if (x < startPoint.x)
			setPageIndex(PageIndex.next);

		return pageIndex;
	}

	@Override
	public boolean computeScrollOffset() {

		if (animState == AnimState.ANIMATING) {
			// While the scroller runs its position is copied; once it finishes, stopAnimation
			// resets the offsets and the method returns false.
			if (scroller.computeScrollOffset()) {
				currentX = scroller.getCurrX();
				currentY = scroller.getCurrY();
				return true;
			} else {
				stopAnimation();
			}
		}

		return false;
	}

	@Override
	public boolean drawFrame(Canvas canvas) {
		if (isAnimating() || isDragging()) {
            if(pageIndex == PageIndex.previous) {
                // The current page stays fixed underneath while the previous page slides over it.
                canvas.drawBitmap(pageCache.loadPage(PageIndex.current, 1), 0, 0, paint);
                Bitmap previous = pageCache.getPageBitmap(PageIndex.previous);
                canvas.drawBitmap(previous, currentX, currentY, paint);
            } else if(pageIndex == PageIndex.next) {
                // The next page lies still underneath while the current page slides off above it.
                Bitmap next = pageCache.getPageBitmap(PageIndex.next);
                canvas.drawBitmap(next, 0, 0, paint);
                canvas.drawBitmap((pageCache.loadPage(PageIndex.current, 1)), currentX, currentY, paint);
            }
            // A 40-pixel shadow starts at the moving page's right edge, currentX plus width.
            shadow.setBounds((int) currentX + width, (int) currentY, (int) currentX + width
					+ 40, height);
			shadow.draw(canvas);
		} else {
			// At rest only the current page is drawn, with no offset.
			canvas.drawBitmap(pageCache.getPageBitmap(PageIndex.current), 0, 0, paint);
		}
		return true;
	}

	@Override
	public int moveToPreviousPage(BaseReaderController context) {
		pageIndex = PageIndex.previous;
		return context.getFirstPage();
	}
}
