/*
 * Page-turn provider with no visible motion: every drawing offset is kept at zero, so draw always
 * paints the current page bitmap in place and each scroll finishes at once. A turn is resolved
 * from the touch start recorded by setArea, either by drag direction or by touch area. The
 * listener receives its begin and end callbacks back to back.
 */
package com.qq.reader.view.animation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.qq.reader.module.readpage.PageCache;
import com.qq.reader.module.readpage.TouchArea;
import com.qq.reader.talmero.kernel.PageIndex;
import com.qq.reader.talmero.kernel.QBookCore;

public class NoneAnimationProvider extends AnimationProvider {

    private Paint mPaint = null;
    public NoneAnimationProvider(PageCache cache, Context context, AnimationListener listener) {
        super(cache,context,listener);
        mPaint = new Paint();
        cache.getReaderPageContext().setmContextType(0);
        aniY = 0f;
        aniX = 0f;
    }

    public void scrollTo(int scrollX, int scrollY) {
        aniX = 0f;
        aniY = 0f;
    }

    public void startAutoScrolling(int dstX, int dstY, int scrollX, int scrollY, Mode mode, int duration) {
        if (mListener != null) {
            mListener.autoAnimBegin();
        }
        // When no direction was chosen by a drag, the touch area of the start point decides: area
        // 0 turns forward, area 1 turns back, and any other area leaves the target unset.
        if (null == mToIndex) {
            switch (TouchArea.inWhichArea(aniStartPos.x,aniStartPos.y,contentWidth,contentHeight)) {
                case 0:
                    mToIndex = PageIndex.next;
                    break;
                case 1:
                    mToIndex = PageIndex.previous;
                    break;
                default:
                    break;
            }
        }
        
        // The bitmap returned for the target page is not kept; only the call on the cache matters
        // here.
        switch (mToIndex) {
            case next:
                mPageCache.getBitmap(PageIndex.next);
                break;
            case previous:
                mPageCache.getBitmap(PageIndex.previous);
                break;
            default:
                break;
        } 
        // Ends the turn immediately, which also sends autoAnimEnd right after the autoAnimBegin
        // above.
        terminate();
        if (mode == Mode.ForceScrolling) {
            mPageCache.clear(PageIndex.previous);
            mPageCache.clear(PageIndex.next);
        }
    }

    public void terminate() {
        super.terminate();
        if (mListener != null) {
            mListener.autoAnimEnd();
        }
    }

    public PageIndex getPageToScrollTo(float dstX, float dstY) {
        mToIndex = PageIndex.current;
        // Dragging right turns back, dragging left turns forward, and no horizontal movement stays
        // on the current page; for example, start x 300 and dstX 120 give next.
        if (dstX > aniStartPos.x) {
            mToIndex = PageIndex.previous;
        } else if (dstX < aniStartPos.x) {
            mToIndex = PageIndex.next;
        }
        return mToIndex;
    }

    public void setArea(float x, float y) {
        // Coordinates are truncated to int, and the target is cleared so the next scroll must
        // choose a direction again.
        aniStartPos.set((int) x, (int) y);
        aniY = 0f;
        aniX = 0f;
        mToIndex = null;
    }

    /**
     * Each step reports completion with zero offsets, since there is nothing to animate.
     */
    @Override
    public boolean doStep() {
        aniY = 0f;
        aniX = 0f;
        return true;
    }

    @Override
    public boolean draw(Canvas canvas) {
        canvas.drawBitmap(mPageCache.getBitmap(PageIndex.current), aniX,
                aniY, mPaint);
        return true;
    }

    @Override
    public int lastPage(QBookCore mEngine) {
        // Records the direction before handing the actual page move to the engine.
        mToIndex = PageIndex.previous;
        return mEngine.lastPage();
    }

    @Override
    public int nextPage(QBookCore mEngine) {
        mToIndex = PageIndex.next;
        return mEngine.nextPage();
    }

    public boolean inAnimating(){
        return false;
    }
    public boolean inDraging(){
        return false;
    }
}
