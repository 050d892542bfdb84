package com.qq.reader.view.animation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;

import app.reader.nightmode.PageBitmapCache;
import app.umd.reader.BaseReaderController;

import com.qq.reader.module.readpage.PageCache;
import com.qq.reader.talmero.kernel.PageIndex;
import com.qq.reader.talmero.kernel.QBookCore;

/**
 * Base of the page-turn animations. It holds the animation state (start point, current offset,
 * target page, size) and reports begin, drag and end to an {@link AnimationListener}.
 * <p>
 * Two families extend it: the reader-page providers in this package (PageCache, aniX/aniY,
 * startAutoScrolling, doStep, draw, terminate ...) and the page.animation flips (PageBitmapCache,
 * currentX/currentY, startAnimation, computeScrollOffset, drawFrame, stopAnimation ...), which
 * use the same model under other names.
 */
public abstract class AnimationProvider {

    /** How a page turn was started. */
    public enum Mode {
        ForceScrolling,
        AutoScrollingForward,
        AutoScrollingBackward
    }

    public enum AnimState {
        READY,
        DRAGING,
        ANIMATING
    }

    /**
     * Receives begin/drag/end of a page turn. Implementations override the names of their family;
     * the page.animation names fall back to the reader-page names.
     */
    public interface AnimationListener {
        default void autoAnimBegin() {
        }

        default void autoAnimEnd() {
        }

        default void dragBegin() {
        }

        default void onAnimationStart() {
            autoAnimBegin();
        }

        default void onAnimationEnd() {
            autoAnimEnd();
        }

        default void onDragging() {
            dragBegin();
        }
    }

    // reader-page family
    protected Context mContext;
    protected PageCache mPageCache;
    protected AnimationListener mListener;
    protected Point aniStartPos = new Point();
    protected float aniX;
    protected float aniY;
    protected int contentWidth;
    protected int contentHeight;
    protected PageIndex mToIndex;
    protected AnimState mState = AnimState.READY;
    protected Mode mMode;

    // page.animation family
    protected PageBitmapCache pageCache;
    protected AnimationListener listener;
    protected Point startPoint = new Point();
    protected float currentX;
    protected float currentY;
    protected int width;
    protected int height;
    protected PageIndex pageIndex;
    protected AnimState animState = AnimState.READY;
    protected Mode mode;

    public AnimationProvider(PageCache pageCache, Context context) {
        this(pageCache, context, null);
    }

    public AnimationProvider(PageCache pageCache, Context context, AnimationListener listener) {
        mPageCache = pageCache;
        mContext = context;
        mListener = listener;
    }

    public AnimationProvider(PageBitmapCache pageBitmapCache, Context context) {
        this(pageBitmapCache, context, null);
    }

    public AnimationProvider(PageBitmapCache pageBitmapCache, Context context, AnimationListener listener) {
        pageCache = pageBitmapCache;
        mContext = context;
        this.listener = listener;
    }

    public void setSize(int w, int h) {
        contentWidth = w;
        contentHeight = h;
        width = w;
        height = h;
    }

    public PageIndex getmToIndex() {
        return mToIndex;
    }

    public void setmToIndex(PageIndex index) {
        mToIndex = index;
    }

    public Mode getMode() {
        return mMode;
    }

    // ---- reader-page family ----

    public void setArea(float x, float y) {
        aniStartPos.set((int) x, (int) y);
    }

    public void scrollTo(int x, int y) {
        aniX = x;
        aniY = y;
    }

    public void startAutoScrolling(int x, int y, int dx, int dy, Mode mode, int duration) {
        mMode = mode;
    }

    public PageIndex getPageToScrollTo(float x, float y) {
        return mToIndex;
    }

    public boolean inDraging() {
        return mState == AnimState.DRAGING;
    }

    public boolean inAnimating() {
        return mState == AnimState.ANIMATING;
    }

    public boolean doStep() {
        return false;
    }

    public boolean draw(Canvas canvas) {
        return false;
    }

    public int lastPage(QBookCore core) {
        mToIndex = PageIndex.previous;
        return core.lastPage();
    }

    public int nextPage(QBookCore core) {
        mToIndex = PageIndex.next;
        return core.nextPage();
    }

    /** Ends the running turn at once. */
    public void terminate() {
        mState = AnimState.READY;
    }

    // ---- page.animation family ----

    public void onDown(float x, float y) {
        startPoint.set((int) x, (int) y);
    }

    public void onDrag(int x, int y) {
        currentX = x;
        currentY = y;
    }

    public void startAnimation(int startX, int startY, int dx, int dy, Mode mode, int bookFlipSpeed) {
        this.mode = mode;
    }

    public PageIndex computeDirection(float x, float y) {
        return pageIndex;
    }

    public boolean isAnimating() {
        return animState == AnimState.ANIMATING;
    }

    public boolean isDragging() {
        return animState == AnimState.DRAGING;
    }

    public boolean computeScrollOffset() {
        return false;
    }

    public boolean drawFrame(Canvas canvas) {
        return false;
    }

    public int moveToNextPage(BaseReaderController context) {
        pageIndex = PageIndex.next;
        return context.getLastPage();
    }

    public int moveToPreviousPage(BaseReaderController context) {
        pageIndex = PageIndex.previous;
        return context.getFirstPage();
    }

    /** Ends the running flip at once. */
    public void stopAnimation() {
        animState = AnimState.READY;
    }
}
