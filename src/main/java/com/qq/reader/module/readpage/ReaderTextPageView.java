package com.qq.reader.module.readpage;

import android.content.Context;
import android.view.View;

import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.talmero.appconfig.ReadConfig;
import com.qq.reader.view.animation.AnimationProvider;
import com.qq.reader.view.animation.CurlAnimationProvider;
import com.qq.reader.view.animation.NoneAnimationProvider;
import com.qq.reader.view.animation.SlideAnimationProvider;
import com.qq.reader.view.animation.TtsAnimationProvider;

/**
 * One page view of the reading page's switcher: it shows the page that its page render draws into
 * the page cache, turning pages with its animation provider (none while reading aloud).
 */
public class ReaderTextPageView extends View {

    public AnimationProvider mAnimationProvider;
    protected PagePaintContext mPagePaint;
    protected PageCache mPageCache;

    /** At a turn's end the pages it drew are dropped, so the page turned to is drawn anew. */
    private final AnimationProvider.AnimationListener mTurnEnd = new AnimationProvider.AnimationListener() {
        @Override
        public void autoAnimEnd() {
            mPageCache.reset();
            invalidate();
        }
    };

    public ReaderTextPageView(Context context) {
        super(context);
    }

    public PagePaintContext getPagePaint() {
        return mPagePaint;
    }

    /** The page render and page cache of the book shown. */
    public void setPageContext(PagePaintContext pagePaint, PageCache pageCache) {
        boolean newCache = mPageCache != pageCache;
        mPagePaint = pagePaint;
        mPageCache = pageCache;
        if (newCache && mAnimationProvider != null) {
            // the turn animation draws from the page cache: it is made anew for this one
            mAnimationProvider = null;
            setSize(getWidth(), getHeight());
        }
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

    /** Lays the page render out for the view's size again; a page without a turn animation takes the settings' one. */
    public void setSize(int width, int height) {
        if (mPagePaint != null && width > 0 && height > 0) {
            mPagePaint.setSize(width, height);
        }
        if (mAnimationProvider == null && mPageCache != null) {
            mAnimationProvider = CommonConfig.getAnimMode() == ReadConfig.AimaMode_SLIDE
                    ? new SlideAnimationProvider(mPageCache, getContext(), mTurnEnd)
                    : CommonConfig.getAnimMode() == ReadConfig.AimaMode_TURNPAGE
                    ? new CurlAnimationProvider(mPageCache, getContext(), mTurnEnd)
                    : new NoneAnimationProvider(mPageCache, getContext(), mTurnEnd);
        }
        if (mAnimationProvider != null) {
            mAnimationProvider.setSize(width, height);
        }
    }
}
