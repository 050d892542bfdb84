package com.qq.reader.view.animation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.module.readpage.PageCache;
import com.qq.reader.talmero.kernel.PageIndex;

/**
 * Curl page turn: the turning page folds over from its right corner. The fold point T runs from the
 * corner C (bottom for a tap in the lower half, else top) to (-width, C.y), rising from the edge on
 * its way; a backward turn runs the other way. The fold line is the perpendicular bisector of T-C:
 * beyond it the page under shows, and the part cut away is drawn mirrored across it as the page's
 * back, with a shadow along the fold.
 */
public class CurlAnimationProvider extends AnimationProvider {

    /** A translucent light tint over the mirrored page, so it reads as the page's back. */
    private static final int BACK_TINT = 0xC8F4F2EC;
    private static final int SHADOW = 0x60000000;

    private final Scroller mScroller;
    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint mShadowPaint = new Paint();
    private final Matrix mMirror = new Matrix();
    private final Path mKeep = new Path();
    private final Path mCut = new Path();
    private final float[] mPoints = new float[10];
    private final int mShadowWidth;
    private int mCornerY;

    public CurlAnimationProvider(PageCache pageCache, Context ctx, AnimationListener listener) {
        super(pageCache, ctx, listener);
        mScroller = new Scroller(ctx, new LinearInterpolator());
        pageCache.getReaderPageContext().setmContextType(0);
        mShadowWidth = CommonUtility.dip2px(12);
    }

    @Override
    public void setArea(float x, float y) {
        aniStartPos.set((int) x, (int) y);
        aniY = -1;
        aniX = -1;
    }

    @Override
    public void startAutoScrolling(int x, int y, int dx, int dy, Mode mode, int duration) {
        // the same time as the slide: 600 ms becomes 300 ms, never less than 300 ms
        duration = Math.max(duration - 300, 300);
        if (mState == AnimState.ANIMATING)
            terminate();
        mState = AnimState.ANIMATING;
        this.mMode = mode;
        mCornerY = y > contentHeight / 2 ? contentHeight : 0;
        // forward: T runs from the corner to -width; the page coming back runs from -width to the corner
        int from = mToIndex == PageIndex.previous ? -contentWidth : contentWidth;
        mScroller.startScroll(from, mCornerY, -2 * from, 0, duration);
        if (mListener != null)
            mListener.autoAnimBegin();
    }

    @Override
    public boolean doStep() {
        if (mState == AnimState.ANIMATING) {
            if (mScroller.computeScrollOffset()) {
                aniX = mScroller.getCurrX();
                // T rises a quarter of the height at mid-turn, so the fold runs slanted across the corner
                float lift = contentHeight / 4f * (float) Math.sin(Math.PI * (contentWidth - aniX) / (2 * contentWidth));
                aniY = mCornerY == 0 ? lift : contentHeight - lift;
                return true;
            }
            terminate();
        }
        return false;
    }

    @Override
    public void terminate() {
        super.terminate();
        aniY = -1;
        aniX = -1;
        mScroller.forceFinished(true);
        if (mListener != null)
            mListener.autoAnimEnd();
    }

    @Override
    public boolean draw(Canvas canvas) {
        if (!inAnimating()) {
            canvas.drawBitmap(mPageCache.getBitmap(PageIndex.current), 0, 0, mPaint);
            return true;
        }
        // forward: the page read folds away over the next one; backward: the previous one unfolds over the page read
        Bitmap under;
        Bitmap turning;
        if (mToIndex == PageIndex.previous) {
            under = mPageCache.getBitmap(PageIndex.current, 1);
            turning = mPageCache.getBitmap(PageIndex.previous);
        } else {
            under = mPageCache.getBitmap(PageIndex.next);
            turning = mPageCache.getBitmap(PageIndex.current, 1);
        }
        canvas.drawBitmap(under, 0, 0, mPaint);
        // the fold line: the points P with P.n = d, n the unit vector from T to C, d at the midpoint of T and C
        float nx = contentWidth - aniX;
        float ny = mCornerY - aniY;
        float len = (float) Math.hypot(nx, ny);
        if (len < 1) {
            canvas.drawBitmap(turning, 0, 0, mPaint);
            return true;
        }
        nx /= len;
        ny /= len;
        float mx = (contentWidth + aniX) / 2;
        float my = (mCornerY + aniY) / 2;
        float d = mx * nx + my * ny;
        clipPage(mKeep, -nx, -ny, -d);
        clipPage(mCut, nx, ny, d);
        canvas.save();
        canvas.clipPath(mKeep);
        canvas.drawBitmap(turning, 0, 0, mPaint);
        canvas.restore();
        // the back: the part cut away, reflected across the fold line (P' = P - 2 (P.n - d) n)
        mMirror.setValues(new float[] {1 - 2 * nx * nx, -2 * nx * ny, 2 * d * nx,
                -2 * nx * ny, 1 - 2 * ny * ny, 2 * d * ny, 0, 0, 1});
        canvas.save();
        canvas.concat(mMirror);
        canvas.clipPath(mCut);
        canvas.drawBitmap(turning, 0, 0, mPaint);
        canvas.drawColor(BACK_TINT);
        canvas.restore();
        // the fold's shadow on the page under, fading away from the fold line
        canvas.save();
        canvas.clipPath(mCut);
        mShadowPaint.setShader(new LinearGradient(mx, my, mx + nx * mShadowWidth, my + ny * mShadowWidth,
                SHADOW, 0, Shader.TileMode.CLAMP));
        canvas.drawPaint(mShadowPaint);
        canvas.restore();
        return true;
    }

    /** Sets path to the part of the page rectangle where P.n >= d (the rectangle clipped against that half-plane). */
    private void clipPage(Path path, float nx, float ny, float d) {
        float[] xs = {0, contentWidth, contentWidth, 0};
        float[] ys = {0, 0, contentHeight, contentHeight};
        int n = 0;
        for (int i = 0; i < 4; i++) {
            float da = xs[i] * nx + ys[i] * ny - d;
            float db = xs[(i + 1) % 4] * nx + ys[(i + 1) % 4] * ny - d;
            if (da >= 0) {
                mPoints[n++] = xs[i];
                mPoints[n++] = ys[i];
            }
            if ((da >= 0) != (db >= 0)) {
                // the edge crosses the fold line
                float t = da / (da - db);
                mPoints[n++] = xs[i] + t * (xs[(i + 1) % 4] - xs[i]);
                mPoints[n++] = ys[i] + t * (ys[(i + 1) % 4] - ys[i]);
            }
        }
        path.reset();
        for (int i = 0; i < n; i += 2) {
            if (i == 0)
                path.moveTo(mPoints[i], mPoints[i + 1]);
            else
                path.lineTo(mPoints[i], mPoints[i + 1]);
        }
        path.close();
    }
}
