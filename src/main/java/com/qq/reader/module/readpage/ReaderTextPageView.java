package com.qq.reader.module.readpage;

import android.content.Context;
import android.view.View;

import com.qq.reader.view.animation.AnimationProvider;
import com.qq.reader.view.animation.TtsAnimationProvider;

/**
 * One page view of the reading page's switcher: it shows the page that its page render draws into
 * the page cache, turning pages with its animation provider (none while reading aloud).
 */
public class ReaderTextPageView extends View {

    public AnimationProvider mAnimationProvider;
    protected PagePaintContext mPagePaint;
    protected PageCache mPageCache;

    public ReaderTextPageView(Context context) {
        super(context);
    }

    public PagePaintContext getPagePaint() {
        return mPagePaint;
    }

    /** The page render and page cache of the book shown. */
    public void setPageContext(PagePaintContext pagePaint, PageCache pageCache) {
        mPagePaint = pagePaint;
        mPageCache = pageCache;
    }

    /** While reading aloud the pages turn without an animation. */
    public void changeToTtsAnimator() {
        mAnimationProvider = new TtsAnimationProvider(mPageCache, getContext(), null);
        mAnimationProvider.setSize(getWidth(), getHeight());
    }

    /** This view shows one page at a time. */
    public boolean isDoublePageAnimator() {
        return false;
    }

    /** Lays the page render out for the view's size again. */
    public void setSize(int width, int height) {
        if (mPagePaint != null && width > 0 && height > 0) {
            mPagePaint.setSize(width, height);
        }
        if (mAnimationProvider != null) {
            mAnimationProvider.setSize(width, height);
        }
    }
}
