/*
 * Vertical scrolling for the reader page: finger moves and flings become offsets passed to the
 * scroll controller, and an auto-reader adds a fixed offset on each animation step. When the
 * scroll controller cannot scroll, or a slide drag or animation is running, drawing and page-turn
 * calls go to an inner SlideAnimationProvider instead. mState is a small state machine (idle,
 * finger moving, auto moving, flinging) that ties onTouchEvent to doStep. A separate position path
 * uses mStartPostion and inPageIndex: tryToScroll classifies an offset, and upDownScrollTo shifts
 * the page cache to match.
 */
package com.qq.reader.view.animation;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import com.qq.reader.module.readpage.AutoPageController;
import com.qq.reader.module.readpage.AutoReader;
import com.qq.reader.module.readpage.PageCache;
import com.qq.reader.module.readpage.ScorllPageController;
import com.qq.reader.talmero.kernel.PageIndex;
import com.qq.reader.talmero.kernel.QBookCore;
import com.tencent.mars.xlog.Log;

public class UpDownScrollingProvider extends AnimationProvider {

	/***
	 * 不翻页
	 */
	public final static int SCORLL_TO_CUR_PAGE = 0;
	/***
	 * 翻到下一页
	 */
	public final static int SCORLL_TO_NEXT_PAGE = 1;
	/***
	 * 翻到上一页
	 */
	public final static int SCORLL_TO_LAST_PAGE = -1;
	/***
	 * 直接翻到第二页，cell提前预取了
	 */
	public final static int SCORLL_TO_DOUBLE_NEXT_PAGE = 2;
	/***
	 * 直接翻到前两页，cell提前预取了
	 */
	public final static int SCORLL_TO_DOUBLE_LAST_PAGE = -2;

	/**
	 * Returned by tryToScroll while inPageIndex is still current, so the caller must fetch a
	 * neighbour page before scrolling onto it.
	 */
	public final static int START_TO_NEXT_PAGE = 10;

	public final static int START_TO_LAST_PAGE = -10;

	private final static int AUTO_SCROLL_PAGE = 12;

	private final static int AUTO_SCROLL_PAGE_MOVING = 13;

	private final static int AUTO_SCROLL_PAGE_AUTO_MOVING = 14;

	private final static int AUTO_SCROLL_PAGE_SCORLLING = 15;

	private float mDownY;

	private float mLastMoveY;

	/**
	 * Starts as AUTO_SCROLL_PAGE, the idle state.
	 */
	private int mState = 12;

	private PageCache mPageChache;

	private AutoReader mAutoReader;

	private ScorllPageController mScorllController;

	private boolean hasInit = false;

	private Scroller mScroller = null;

	/**
	 * Scroller Y read on the previous doStep, so each step scrolls only by the change since then.
	 */
	private int mAutoLastY = 0;

	SlideAnimationProvider mSlideAnimator;

	/***
	 * 当前cell起始点的位置
	 **/
	private float mStartPostion = 0.0f;

	/**
	 * Which cached neighbour the visible cell is joined with; stays current until upDownScrollTo
	 * first moves off it.
	 */
	PageIndex inPageIndex = PageIndex.current;

	private int mPageHeight = 0;

	private int mPageWidth = 0;

	private int mPageTopPadding = 0;

	private int mPageLeftPadding = 0;

	private float mTextLineHeight = 0.0f;

	/**
	 * Running sum of every finger move delta from onTouchEvent.
	 */
	public float displayY = 0.0f;

	/** 翻页控制器 */
	private AutoPageController mPageController;

    private int mViewSlop;

	public UpDownScrollingProvider(PageCache content, Context context,
			AutoPageController pageController,
			ScorllPageController scorllPageController,
			AutoReader autoReader, AnimationListener listener) {
		super(content, context);
		mSlideAnimator = new SlideAnimationProvider(content, context, listener);
		mPageChache = content;
		mScroller = new Scroller(context, new LinearInterpolator());
		mPageController = pageController;
        mViewSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		mAutoReader = autoReader;
		mScorllController = scorllPageController;
	}

	/**
	 * The first call resets the cache and reads sizes. Later calls reset the position only when
	 * neither neighbour page is cached. Returns true once the first call has run.
	 */
	public boolean init() {
		if (!hasInit) {
			mPageChache.reset();
			initSize();
			hasInit = true;
		}else if (!mPageChache.hasPage(PageIndex.next) && !mPageChache.hasPage(PageIndex.previous)) {
			inPageIndex = PageIndex.current;
			resetPostion();
		}
		return hasInit;
	}

	public void resetPostion() {
		mStartPostion = 0.0f;
	}

	public void initSize() {
		mPageTopPadding = mPageChache.getReaderPageContext().getPaddingTop();
		mPageLeftPadding = mPageChache.getReaderPageContext().getPaddingLeft();
		mPageHeight = mPageChache.getReaderPageContext().getTextRectHeight();
		mPageWidth = mPageChache.getReaderPageContext().getWidth();
		mTextLineHeight = mPageChache.getReaderPageContext()
				.getRenderLineHeight();
	}

	@Override
	public void setSize(int w, int h) {
		super.setSize(w, h);
		initSize();
		mSlideAnimator.setSize(w, h);
	}

	public void quitScrollMode(){
		mState = AUTO_SCROLL_PAGE;
	}
	
	/**
	 * temp is the start position after the move. Example with mPageHeight 1000: inPageIndex next,
	 * start -900, delY -200 gives temp -1100, which is at or below -1000, so the result is
	 * SCORLL_TO_NEXT_PAGE. With inPageIndex previous, start 100 and delY -200, temp is -100, so
	 * the result is SCORLL_TO_DOUBLE_NEXT_PAGE. A delY of 0 falls through to SCORLL_TO_CUR_PAGE.
	 */
	public int tryToScroll(float delY) {
		float temp = mStartPostion + delY;
		if (inPageIndex == PageIndex.current) {
			if (delY < 0)
				return START_TO_NEXT_PAGE;
			else
				return START_TO_LAST_PAGE;
		}
		if (delY < 0) {
			if (temp <= 0 && temp > -mPageHeight) {
				switch (inPageIndex) {
				case next:
					return SCORLL_TO_CUR_PAGE;
				case previous:
					return SCORLL_TO_DOUBLE_NEXT_PAGE;
				default:
					break;
				}

			} else if (temp <= -mPageHeight) {
				switch (inPageIndex) {
				case next:
					return SCORLL_TO_NEXT_PAGE;
				case previous:
					return SCORLL_TO_DOUBLE_NEXT_PAGE;
				default:
					break;
				}
			} else if (temp > 0 && temp <= mPageHeight) {
				return SCORLL_TO_CUR_PAGE;
			} else if (temp > mPageHeight)
				return SCORLL_TO_LAST_PAGE;
		} else if (delY > 0) {
			if (temp <= 0 && temp > -mPageHeight) {
				return SCORLL_TO_CUR_PAGE;
			} else if (temp <= -mPageHeight) {
				return SCORLL_TO_NEXT_PAGE;
			} else if (temp > 0 && temp <= mPageHeight) {
				switch (inPageIndex) {
				case next:
					return SCORLL_TO_DOUBLE_LAST_PAGE;
				case previous:
					return SCORLL_TO_CUR_PAGE;
				default:
					break;
				}

			} else if (temp > mPageHeight) {
				switch (inPageIndex) {
				case next:
					return SCORLL_TO_DOUBLE_LAST_PAGE;
				case previous:
					return SCORLL_TO_LAST_PAGE;
				default:
					break;
				}
			}
		}
		return SCORLL_TO_CUR_PAGE;
	}

	// 开始自动滚屏，传入初始的速度=速度*方向
	public void startAutoScroll(boolean direction, int speedY) {
		// The fling starts at Y 0 and is bounded from -2 page heights to +1 page height, so one
		// fling travels at most that far.
		mScroller.fling(0, 0, 0, speedY, 0, 0, -mPageHeight * 2, mPageHeight);
		mAutoLastY = 0;
	}

	@Override
	public boolean doStep() {
		// A running slide animation takes precedence; the Scroller is not advanced during it.
		if (mSlideAnimator.doStep()) {
			Log.i("doStep", "mScorllController doStep");
			return true;
		}
		if (mScroller.computeScrollOffset()) {
			// getCurrY is an absolute distance from the fling start, so the previous reading is
			// subtracted. Readings of 30 then 75 scroll by 30, then by 45.
			int scrollY = mScroller.getCurrY() - mAutoLastY;
			mAutoLastY = mScroller.getCurrY();
			boolean canTurnPage = scroll(scrollY);
			if (!canTurnPage) {
				// The controller refused the offset, so the fling is ended and no further steps
				// are taken from it.
				mScroller.forceFinished(true);
			}
		} else {
			// With no fling left, auto-reading keeps going by scrolling the negative auto speed on
			// each step.
			boolean goOn = isAutoScrolling() ? true : false;
			if (!goOn) {
				mState = AUTO_SCROLL_PAGE;
			} else {
				mState = AUTO_SCROLL_PAGE_AUTO_MOVING;
				if (!scroll(-mAutoReader.getAutoSpeed())) {
					// A refused auto step stops auto-reading, and doStep returns false.
					mPageController.stopAutoReading();
					return false;
				}
				mPageController.onPageFooterChanged();
			}
		}
		return true;
	}

	// 停止自动滚屏
	public void terminateAutoScroll() {
		if (!mScroller.isFinished()) {
			mScroller.forceFinished(true);
		}
	}

	@Override
	public boolean inAnimating() {
		// Stays true while a fling, an auto scroll or a slide animation is active, so callers keep
		// invoking doStep.
		return !mScroller.isFinished() || isAutoScrolling()
				|| mSlideAnimator.inAnimating();
	}

	public boolean isAutoScrolling() {
		return mAutoReader.isAutoScrolling()&&mAutoReader.isInUpDownScrollMode()&& 
				!mAutoReader.isInStop();
	}

	public boolean scroll(float dY) {
		return mScorllController.scrollBy(dY);
	}

	/**
	 * Returns false when the page controller cannot supply the pages the move needs; in that case
	 * mStartPostion is left unchanged.
	 */
	public boolean upDownScrollTo(float dY) {
		boolean canSllScroll = true;
		switch (tryToScroll(dY)) {
		case START_TO_NEXT_PAGE:
			canSllScroll = mPageController.autoNextPage();
			if (canSllScroll) {
				ScrollTo(dY);
				toNextPage(false);
			}
			break;
		case START_TO_LAST_PAGE:
			canSllScroll = mPageController.autoLastPage();
			if (canSllScroll) {
				ScrollTo(dY);
				toLastPage(false);
			}
			break;
		case SCORLL_TO_CUR_PAGE:
			ScrollTo(dY);
			break;
		case SCORLL_TO_NEXT_PAGE:

			canSllScroll = mPageController.autoNextPage();
			if (canSllScroll) {
				ScrollTo(dY);
				toNextPage(true);
			}
			break;
		case SCORLL_TO_LAST_PAGE:
			canSllScroll = mPageController.autoLastPage();
			if (canSllScroll) {
				ScrollTo(dY);
				toLastPage(true);
			}
			break;
		case SCORLL_TO_DOUBLE_NEXT_PAGE:
			boolean findNext = mPageController.autoNextPage();
			// Two steps forward are needed to land two pages ahead.
			boolean findNextNext = mPageController.autoNextPage();
			if (findNext && findNextNext) {
				canSllScroll = true;
				mPageChache.clear(PageIndex.next);
				ScrollTo(dY);
				inPageIndex = PageIndex.next;
			} else if (findNext) {
				canSllScroll = false;
				// Only one step succeeded, so stepping back once leaves the controller where it
				// started.
				mPageController.autoLastPage();
			} else
				canSllScroll = false;
			break;
		case SCORLL_TO_DOUBLE_LAST_PAGE:
			boolean findLast = mPageController.autoLastPage();
			boolean findLastLast = mPageController.autoLastPage();
			if (findLast && findLastLast) {
				canSllScroll = true;
				// Same rule as the double-next case, mirrored: the previous slot is cleared after
				// the controller moved back twice.
				mPageChache.clear(PageIndex.previous);
				ScrollTo(dY);
				inPageIndex = PageIndex.previous;
			} else if (findLast) {
				canSllScroll = false;
				// Undoes the single successful backward step.
				mPageController.autoNextPage();
			} else
				canSllScroll = false;
			break;
		default:
			break;
		}
		return canSllScroll;
	}

	public void ScrollTo(float dY) {
		mStartPostion += dY;
	}

	public void toNextPage(boolean shift) {
		inPageIndex = PageIndex.next;
		if (shift) {
			mPageChache.shift(true);
			// Adding one page height keeps the position relative to the new current page. -1100
			// becomes -100.
			mStartPostion += mPageHeight;
		}

	}

	public void toLastPage(boolean shift) {
		inPageIndex = PageIndex.previous;
		if (shift) {
			mPageChache.shift(false);
			mStartPostion -= mPageHeight;
		}

	}

	public boolean tryToNextPage() {
		return false;
	}

	@Override
	public boolean draw(Canvas canvas) {
		if (inPageMode()) {
			mSlideAnimator.draw(canvas);
		} else {
			drawScrollTextPage(canvas);
		}
		return true;
	}

	// 创建虚拟的滚动页面
	public void buildCurrentPageCacheWithScrollTextPage() {
		mPageChache.getBitmap(PageIndex.current, 2);
	}

	/**
	 * The background is drawn first. The clip limits page content to the text band from top
	 * padding down to top padding plus text height. save and restore drop the clip afterwards.
	 */
	private void drawScrollTextPage(Canvas canvas) {
		mPageChache.getReaderPageContext().drawBackGround(canvas, 0);
		canvas.save();
		canvas.clipRect(0, mPageTopPadding,mPageChache.getReaderPageContext().getWidth(), mPageHeight
						+ mPageTopPadding);
		mPageChache.directDraw(canvas, PageIndex.current);

		canvas.restore();
	}

	public boolean inPageMode() {
		// Page mode means the slide animator handles drawing and page turns.
		return (!mScorllController.canScroll()) || mSlideAnimator.inAnimating()||mSlideAnimator.inDraging();
	}

	public boolean onTouchEvent(MotionEvent event, VelocityTracker mVelocityTracker) {
        // Auto-reading in a mode other than up-down does not use these touches.
        if (mAutoReader.isAutoScrolling()&&!mAutoReader.isInUpDownScrollMode()) {
            return false;
        }
		if(!mScorllController.canScroll()||mSlideAnimator.inDraging())
			return false;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mDownY = event.getY();
			mLastMoveY = mDownY;
			// A finger down stops a running fling and returns to idle. During auto moving it
			// pauses the auto-reader instead.
			if (mState == AUTO_SCROLL_PAGE_SCORLLING) {
				terminateAutoScroll();
			}
			switch (mState) {
			case AUTO_SCROLL_PAGE_AUTO_MOVING:
				mAutoReader.setInStop(true);
				break;
			case AUTO_SCROLL_PAGE_SCORLLING:
				mState = AUTO_SCROLL_PAGE;
				break;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			float moveY = event.getY() - mLastMoveY;
			mLastMoveY = event.getY();
			displayY += moveY;
			switch (mState) {
			case AUTO_SCROLL_PAGE:
                // Scrolling starts only once the finger has moved past the system touch slop from
                // the down point.
                if (Math.abs(event.getY() - mDownY) >= mViewSlop)
                    mState = AUTO_SCROLL_PAGE_MOVING;
				break;
			case AUTO_SCROLL_PAGE_AUTO_MOVING:
			case AUTO_SCROLL_PAGE_MOVING:
				scroll(moveY);
				break;
			}
			break;
		case MotionEvent.ACTION_UP:
			if (mState == AUTO_SCROLL_PAGE_AUTO_MOVING) {
				// Lifting the finger after an auto-moving drag resumes auto-reading; no fling
				// starts.
				mAutoReader.setInStop(false);
				return false;
			}
			if (mVelocityTracker == null)
				return false;
			// With 1000 the velocity is in pixels per second. Flings start only above 400 in
			// either direction.
			mVelocityTracker.computeCurrentVelocity(1000);
			int initialVelocity = (int) mVelocityTracker.getYVelocity();
			if (Math.abs(initialVelocity) > 400) {
				startAutoScroll(true, initialVelocity);
				mState = AUTO_SCROLL_PAGE_SCORLLING;
			} else {
				mState = AUTO_SCROLL_PAGE;
			}
			break;
		default:
			return false;
		}
		return true;
	}

	/**
	 * Converts the cell offset into whole text lines. With height 1000 and line height 50: next at
	 * start -1200 gives 200 / 50 = 4, and previous at start 300 gives 700 / 50 = 14.
	 */
	public int getLineNum() {
		int curLineNum = 0;
		float dStartPostion = mStartPostion;
		switch (inPageIndex) {
		case current:
			break;
		case next:
			float h = -(mPageHeight + dStartPostion);
			curLineNum = Math.round(h / mTextLineHeight);
			break;
		case previous:
			curLineNum = Math.round((mPageHeight - dStartPostion) / mTextLineHeight);
			break;
		default:
			break;
		}
		return curLineNum;
	}

	@Override
	public void scrollTo(int x, int y) {
		mSlideAnimator.scrollTo(x, y);
	}

	@Override
	public void startAutoScrolling(int startX, int startY, int endX, int endY,
			Mode mode, int speed) {
		mSlideAnimator.startAutoScrolling(startX, startY, endX, endY, mode, speed);
	}

	@Override
	public PageIndex getPageToScrollTo(float x, float y) {
		return mSlideAnimator.getPageToScrollTo(x, y);
	}

	@Override
	public void setArea(float x, float y) {
		mSlideAnimator.setArea(x, y);
	}

	@Override
	public boolean inDraging() {
		return mSlideAnimator.inDraging();
	}

	@Override
	public int lastPage(QBookCore core) {
		// While the scroll controller can scroll, 2 is returned and the slide animator is not
		// consulted.
		if (mScorllController.canScroll()) {
			return 2;
		}
		return mSlideAnimator.lastPage(core);
	}

	@Override
	public int nextPage(QBookCore core) {
		if (mScorllController.canScroll()) {
			return 2;
		}
		return mSlideAnimator.nextPage(core);
	}
}
