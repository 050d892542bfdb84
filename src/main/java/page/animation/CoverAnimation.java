/*
 * Turns pages with no motion: drags and scroll steps keep the offset at zero, and drawFrame paints
 * only the current page bitmap at the origin. A direction comes from computeDirection, from the
 * finger's horizontal move relative to the point stored by onDown, or from moveToNextPage or
 * moveToPreviousPage. If none was set, startAnimation takes it from the tap zone of that point.
 * startAnimation asks the cache for the target page and then ends at once through stopAnimation.
 * The listener therefore hears onAnimationStart and onAnimationEnd inside the same call.
 */
package page.animation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import app.reader.hit.TapZone;
import app.reader.nightmode.PageBitmapCache;
import app.umd.reader.BaseReaderController;

import com.qq.reader.talmero.kernel.PageIndex;
import com.qq.reader.view.animation.AnimationProvider;

/**
 * 无动画翻页，直接绘制当前页
 */
public class CoverAnimation extends AnimationProvider {

	/**
	 * Shared by every drawFrame call; created once in the constructor.
	 */
	public Paint	paint		= null;

	public CoverAnimation(PageBitmapCache pageBitmapCache, Context context, AnimationListener callback) {
		super(pageBitmapCache, context, callback);

		paint = new Paint();
		// With the renderer offset and both coordinates at zero, the first frame already sits
		// flush at the origin.
		pageBitmapCache.getRenderer().setOffset(0);
		currentY = 0;
		currentX = 0;
	}

	@Override
	public boolean isAnimating() {
		// Always false, because this provider has no running or dragging state.
		return false;
	}

	@Override
	public boolean isDragging() {
		return false;
	}
	
	@Override
	public void onDrag(int x, int y) {
		// Finger movement is ignored, so the page stays at (0, 0).
		currentX = 0;
		currentY = 0;
	}

	@Override
	public void onDown(float x, float y) {
		startPoint.set((int) x, (int) y);
		currentY = 0;
		currentX = 0;
		// Clearing the direction lets startAnimation fall back to the tap zone when nothing sets a
		// direction in between.
		pageIndex = null;
	}

	@Override
	public void stopAnimation() {
		super.stopAnimation();

		if (null != listener) {
			listener.onAnimationEnd();
		}
	}

	@Override
	public void startAnimation(int startX, int startY, int dx, int dy, Mode mode, int bookFlipSpeed) {
		if (null != listener) {
			listener.onAnimationStart();
		}
		
		// Reached only when nothing set a direction after onDown; zones other than 0 and 1 leave
		// it null.
		if (pageIndex == null) {
			// 0: 下一页, 1: 上一页
			int zone = TapZone.computeZone(startPoint.x, startPoint.y, width, height);
			switch (zone) {
			case 0:
				pageIndex = PageIndex.next;
				break;
			case 1:
				pageIndex = PageIndex.previous;
				break;
			}
		}

        // The bitmap returned for the previous or next page is not kept, and current needs no
        // request.
        switch(pageIndex) {
        case current:
                break;
        case previous:
                pageCache.getPageBitmap(PageIndex.previous);
                break;
        case next:
                pageCache.getPageBitmap(PageIndex.next);
                break;
        }
		// Ends the turn inside the call, so onAnimationEnd follows onAnimationStart straight away.
		stopAnimation();

		// In forced scrolling the neighbouring cached pages are cleared once the turn has ended.
		if (mode == Mode.ForceScrolling) {
			pageCache.clearPage(PageIndex.previous);
			pageCache.clearPage(PageIndex.next);
		}
	}

	@Override
	public int moveToNextPage(BaseReaderController context) {
		pageIndex = PageIndex.next;
		// Records next as the direction for the following startAnimation and returns the
		// controller's last page.
		return context.getLastPage();
	}

	@Override
	public PageIndex computeDirection(float x, float y) {
		// Starting from current means equal x values keep the page. For example, with startPoint.x
		// 300, x 300 gives current, 420 gives previous and 150 gives next.
		pageIndex = PageIndex.current;
		if (x > startPoint.x)
			pageIndex = PageIndex.previous;
		else if (x < startPoint.x)
			pageIndex = PageIndex.next;

		return pageIndex;
	}

	@Override
	public boolean computeScrollOffset() {
		currentY = 0;
		currentX = 0;
		// Always true with the offsets reset, so there is never a position to advance.
		return true;
	}

	@Override
	public boolean drawFrame(android.graphics.Canvas canvas) {
		// Only the current page is drawn; neighbours never appear on screen.
		canvas.drawBitmap(pageCache.getPageBitmap(PageIndex.current), currentX, currentY, paint);
		return true;
	}

	@Override
	public int moveToPreviousPage(BaseReaderController context) {
		// Records previous for the following startAnimation and returns the controller's first
		// page.
		pageIndex = PageIndex.previous;
		return context.getFirstPage();
	}

}
