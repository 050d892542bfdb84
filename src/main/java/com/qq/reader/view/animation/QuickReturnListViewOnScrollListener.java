/*
 * Moves quick-return bars as a list scrolls. Each onScroll turns the change in scroll offset into
 * a clamped running total per bar and applies it as translationY, so the header slides up and the
 * footer slides down as the offset grows, and both come back as it shrinks. When scrolling goes
 * idle with snapping on, onScrollStateChanged animates a half-hidden bar fully in or fully out,
 * depending on which side of its midpoint it sits. Both callbacks first forward the event to the
 * extra listeners, then report it to the search tab handle. Instances come from the Builder, and
 * the setters and reset() adjust them later.
 */
package com.qq.reader.view.animation;

import android.view.View;
import android.widget.AbsListView;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.qq.reader.common.utils.QuickReturnUtils;
import com.qq.reader.module.bookstore.search.ISearchTabViewHandle;

import java.util.ArrayList;
import java.util.List;

/**
 * 实现 QuickReturn 效果的 ListView OnScrollListener：滚动时平移顶部和/或底部视图，
 * 并把滚动事件转发给额外注册的 OnScrollListener 和搜索页签处理器。
 */
public class QuickReturnListViewOnScrollListener implements
        AbsListView.OnScrollListener
{
    private static final String TAG = "QuickReturnListViewOnSc";
    /**
     * Values for the Builder's quickReturnViewType. Both switch statements have no default case,
     * so any other value moves and snaps nothing.
     */
    public static final int HEADER = 0;
    public static final int FOOTER = 1;
    public static final int BOTH = 2;

    private final int mQuickReturnViewType;
    /**
     * Scroll offset seen by the previous onScroll. The next call subtracts the new offset from it,
     * so the step is positive when the offset went down.
     */
    private int mPrevScrollY = 0;
    /**
     * Header translationY built up from scroll steps. onScroll holds it in [mMinHeaderTranslation,
     * 0], and a snap sets it to exactly 0 or the limit.
     */
    private int mHeaderDiffTotal = 0;
    /**
     * Footer displacement stored negated. It stays in [-mMinFooterTranslation, 0] and is applied
     * as -mFooterDiffTotal, so the footer moves down by a positive amount.
     */
    private int mFooterDiffTotal = 0;
    private View mHeader, mFooter;
    // 下面两个变量表示顶部和底部的最小平移量
    private int mMinHeaderTranslation, mMinFooterTranslation;
    private final boolean mIsSnappable;
    /**
     * Listeners that receive each scroll and state callback before this class handles it, in
     * registration order.
     */
    private List<AbsListView.OnScrollListener> mExtraOnScrollListenerList = new ArrayList<AbsListView.OnScrollListener>();
    /**
     * Last state given to onScrollStateChanged. It is passed to the search tab handle with every
     * onScroll.
     */
    private int mScrollState = SCROLL_STATE_IDLE;

    /**
     * Called on every scroll and state event without a null check, so the Builder must be given
     * one.
     */
    private final ISearchTabViewHandle mSearchTabViewHandle;

    /**
     * Only the Builder creates instances, and each setting is copied once, so later changes to the
     * Builder do not reach this listener.
     */
    private QuickReturnListViewOnScrollListener(Builder builder) {
        mQuickReturnViewType = builder.mQuickReturnViewType;
        mHeader = builder.mHeader;
        mMinHeaderTranslation = builder.mMinHeaderTranslation;
        mFooter = builder.mFooter;
        mMinFooterTranslation = builder.mMinFooterTranslation;
        mIsSnappable = builder.mIsSnappable;
        mSearchTabViewHandle = builder.mSearchTabViewHandle;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        for (AbsListView.OnScrollListener listener : mExtraOnScrollListenerList) {
            listener.onScrollStateChanged(view, scrollState);
        }
        mScrollState = scrollState;
        mSearchTabViewHandle.onListViewScrollStateChanged(view, scrollState);
        // 当停止滚动时，让顶部和底部一次性滑出或弹回
        if (scrollState == SCROLL_STATE_IDLE && mIsSnappable) {
            // Snap midpoints are half of each range, measured as hidden distance. For example,
            // mMinHeaderTranslation -120 gives headerTranslation 60, and mMinFooterTranslation 100
            // gives footerTranslation 50.
            int headerTranslation = -mMinHeaderTranslation / 2;
            int footerTranslation = mMinFooterTranslation / 2;
            switch (mQuickReturnViewType) {
                case HEADER:
                    // Returns rather than breaks, but the extra listeners and the search tab
                    // handle have already been told of the new state.
                    if (mHeader == null) {
                        return;
                    }
                    // A header hidden by less than the midpoint, such as a total of -40 against
                    // 60, animates back to 0 over 100 ms. The total is cleared so the next scroll
                    // starts from fully shown.
                    if (-mHeaderDiffTotal > 0
                            && -mHeaderDiffTotal < headerTranslation) {
                        ObjectAnimator anim = ObjectAnimator.ofFloat(mHeader,
                                "translationY",
                                new float[] { ViewHelper
                                        .getTranslationY(mHeader), 0 });
                        anim.setDuration(100);
                        anim.start();
                        mHeaderDiffTotal = 0;
                    } else if (-mHeaderDiffTotal < -mMinHeaderTranslation
                            && -mHeaderDiffTotal >= headerTranslation) {
                        // Reached when the header is hidden by at least the midpoint but not
                        // fully, such as -80 of -120. It animates to mMinHeaderTranslation and the
                        // total is pinned there. A total of exactly 0 or exactly the limit matches
                        // neither branch and stays put.
                        ObjectAnimator anim = ObjectAnimator.ofFloat(mHeader,
                                "translationY",
                                new float[] {
                                        ViewHelper.getTranslationY(mHeader),
                                        mMinHeaderTranslation });
                        anim.setDuration(100);
                        anim.start();
                        mHeaderDiffTotal = mMinHeaderTranslation;
                    }
                    break;
                case FOOTER:
                    if (mFooter == null) {
                        return;
                    }
                    // The footer tests mirror the header's on the negated total, where
                    // -mFooterDiffTotal is how far the footer sits below its rest place. With a
                    // limit of 100, a value of 30 snaps back to 0.
                    if (-mFooterDiffTotal > 0
                            && -mFooterDiffTotal < footerTranslation) {
                        ObjectAnimator anim = ObjectAnimator.ofFloat(mFooter,
                                "translationY",
                                new float[] { ViewHelper
                                        .getTranslationY(mFooter), 0 });
                        anim.setDuration(100);
                        anim.start();
                        mFooterDiffTotal = 0;
                    } else if (-mFooterDiffTotal < mMinFooterTranslation
                            && -mFooterDiffTotal >= footerTranslation) {
                        // When the footer is hidden at least half way, such as 70 of 100, it
                        // animates down to mMinFooterTranslation. The total becomes its negation,
                        // matching the range that onScroll keeps.
                        ObjectAnimator anim = ObjectAnimator.ofFloat(mFooter,
                                "translationY",
                                new float[] {
                                        ViewHelper.getTranslationY(mFooter),
                                        mMinFooterTranslation });
                        anim.setDuration(100);
                        anim.start();
                        mFooterDiffTotal = -mMinFooterTranslation;
                    }
                    break;
                case BOTH:
                    // BOTH needs both views; if either is missing, neither bar snaps.
                    if (mHeader == null || mFooter == null) {
                        return;
                    }
                    // The header and footer decisions below are made independently, so one bar may
                    // snap in while the other snaps out.
                    if (-mHeaderDiffTotal > 0
                            && -mHeaderDiffTotal < headerTranslation) {
                        ObjectAnimator anim = ObjectAnimator.ofFloat(mHeader,
                                "translationY",
                                new float[] { ViewHelper
                                        .getTranslationY(mHeader), 0 });
                        anim.setDuration(100);
                        anim.start();
                        mHeaderDiffTotal = 0;
                    } else if (-mHeaderDiffTotal < -mMinHeaderTranslation
                            && -mHeaderDiffTotal >= headerTranslation) {
                        ObjectAnimator anim = ObjectAnimator.ofFloat(mHeader,
                                "translationY",
                                new float[] {
                                        ViewHelper.getTranslationY(mHeader),
                                        mMinHeaderTranslation });
                        anim.setDuration(100);
                        anim.start();
                        mHeaderDiffTotal = mMinHeaderTranslation;
                    }

                    if (-mFooterDiffTotal > 0
                            && -mFooterDiffTotal < footerTranslation) {
                        ObjectAnimator anim = ObjectAnimator.ofFloat(mFooter,
                                "translationY",
                                new float[] { ViewHelper
                                        .getTranslationY(mFooter), 0 });
                        anim.setDuration(100);
                        anim.start();
                        mFooterDiffTotal = 0;
                    } else if (-mFooterDiffTotal < mMinFooterTranslation
                            && -mFooterDiffTotal >= footerTranslation) {
                        ObjectAnimator anim = ObjectAnimator.ofFloat(mFooter,
                                "translationY",
                                new float[] {
                                        ViewHelper.getTranslationY(mFooter),
                                        mMinFooterTranslation });
                        anim.setDuration(100);
                        anim.start();
                        mFooterDiffTotal = -mMinFooterTranslation;
                    }
                    break;
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        for (AbsListView.OnScrollListener listener : mExtraOnScrollListenerList) {
            listener.onScroll(view, firstVisibleItem, visibleItemCount,
                    totalItemCount);
        }
        // QuickReturnUtils.getScrollY supplies the list's offset, and the step is previous minus
        // current. Moving from 200 to 250 gives a step of -50.
        int scrollY = QuickReturnUtils.getScrollY(view);
        int diffY = mPrevScrollY - scrollY;
        // A zero step moves nothing, but mPrevScrollY and the search tab callback below still run.
        if (diffY != 0) {
            switch (mQuickReturnViewType) {
                case HEADER:
                    if (mHeader == null) {
                        // Leaving the switch here still updates mPrevScrollY and the search-tab
                        // callback for this event.
                        break;
                    }
                    // A negative step hides more and is floored at the limit: total -100 plus step
                    // -50 with limit -120 gives -120. A positive step shows more and is capped at
                    // 0: total -30 plus 50 gives 0.
                    if (diffY < 0) {
                        mHeaderDiffTotal = Math.max(mHeaderDiffTotal + diffY,
                                mMinHeaderTranslation);
                    } else {
                        mHeaderDiffTotal = Math.min(Math.max(mHeaderDiffTotal
                                + diffY, mMinHeaderTranslation), 0);
                    }
                    ViewHelper.setTranslationY(mHeader, mHeaderDiffTotal);
                    break;
                case FOOTER:
                    if (mFooter == null) {
                        break;
                    }
                    // mMinFooterTranslation 应为正数，mFooterDiffTotal 取值在 [-mMinFooterTranslation, 0] 之间
                    if (diffY < 0) {
                        // Same clamping on the negated scale: with limit 100, total -90 and step
                        // -30 give -100, which is applied as translationY 100.
                        mFooterDiffTotal = Math.max(mFooterDiffTotal + diffY,
                                -mMinFooterTranslation);
                    } else {
                        mFooterDiffTotal = Math.min(Math.max(mFooterDiffTotal
                                + diffY, -mMinFooterTranslation), 0);
                    }
                    ViewHelper.setTranslationY(mFooter, -mFooterDiffTotal);
                    break;
                case BOTH:
                    if (mHeader == null || mFooter == null) {
                        break;
                    }
                    // Header and footer take the same step, each clamped to its own range. They
                    // hide and return together until one of them reaches its limit.
                    if (diffY < 0) {
                        mHeaderDiffTotal = Math.max(mHeaderDiffTotal + diffY,
                                mMinHeaderTranslation);
                        mFooterDiffTotal = Math.max(mFooterDiffTotal + diffY,
                                -mMinFooterTranslation);
                    } else {
                        mHeaderDiffTotal = Math.min(Math.max(mHeaderDiffTotal
                                + diffY, mMinHeaderTranslation), 0);
                        mFooterDiffTotal = Math.min(Math.max(mFooterDiffTotal
                                + diffY, -mMinFooterTranslation), 0);
                    }
                    ViewHelper.setTranslationY(mHeader, mHeaderDiffTotal);
                    ViewHelper.setTranslationY(mFooter, -mFooterDiffTotal);
                    break;
            }
        }
        // Stored even when no bar moved or a view was missing, so the next step is measured from
        // this event and the skipped distance is not carried over.
        mPrevScrollY = scrollY;
        mSearchTabViewHandle.onListViewScroll(view, firstVisibleItem,
                visibleItemCount, totalItemCount, mScrollState);
    }

    /**
     * 注册额外的 OnScrollListener，本类收到的滚动事件会先转发给它们。
     * 
     * @param listener
     *            额外的 OnScrollListener
     */
    public void registerExtraOnScrollListener(AbsListView.OnScrollListener listener) {
        // An ArrayList keeps duplicates, so a listener registered twice is called twice per event.
        mExtraOnScrollListenerList.add(listener);
    }

    /**
     * Replacing a view does not move it. Its translationY is set on the next nonzero scroll step
     * or by reset().
     */
    public void setHeader(View header) {
        mHeader = header;
    }

    public void setFooter(View footer) {
        mFooter = footer;
    }

    /**
     * Expected to be positive, as the range note in onScroll says. The total is re-clamped to the
     * new limit on the next nonzero scroll step.
     */
    public void setMinFooterTranslation(int min) {
        mMinFooterTranslation = min;
    }

    /**
     * Expected to be zero or negative, since the header range is [min, 0] and the snap midpoint is
     * -min/2.
     */
    public void setMinHeaderTranslation(int min) {
        mMinHeaderTranslation = min;
    }

    /**
     * Puts both views back at translationY 0, clears mHeaderDiffTotal and mFooterDiffTotal, and
     * resets QuickReturnUtils. mPrevScrollY keeps its value.
     */
    public void reset() {
        mHeaderDiffTotal = 0;
        mFooterDiffTotal = 0;
        if (mFooter != null) {
            ViewHelper.setTranslationY(mFooter, 0);
        }
        if (mHeader != null) {
            ViewHelper.setTranslationY(mHeader, 0);
        }
        QuickReturnUtils.reset();
    }

    /**
     * Collects settings for the listener. Anything not set stays null, 0 or false, so by default
     * no view moves and nothing snaps.
     */
    public static class Builder {
        private final int mQuickReturnViewType;
        private View mHeader = null;
        private int mMinHeaderTranslation = 0;
        private View mFooter = null;
        private int mMinFooterTranslation = 0;
        private boolean mIsSnappable = false;
        private ISearchTabViewHandle mSearchTabViewHandle;

        /**
         * @param quickReturnViewType
         *            - QuickReturnListViewOnScrollListener.HEADER,
         *              QuickReturnListViewOnScrollListener.FOOTER, or
         *              QuickReturnListViewOnScrollListener.BOTH
         */
        public Builder(int quickReturnViewType) {
            mQuickReturnViewType = quickReturnViewType;
        }

        public Builder header(View header) {
            mHeader = header;
            return this;
        }

        public Builder minHeaderTranslation(int minHeaderTranslation) {
            mMinHeaderTranslation = minHeaderTranslation;
            return this;
        }

        public Builder footer(View footer) {
            mFooter = footer;
            return this;
        }

        public Builder minFooterTranslation(int minFooterTranslation) {
            mMinFooterTranslation = minFooterTranslation;
            return this;
        }

        public Builder isSnappable(boolean isSnappable) {
            mIsSnappable = isSnappable;
            return this;
        }

        public Builder searchTabViewHandle(
                ISearchTabViewHandle searchTabViewHandle) {
            this.mSearchTabViewHandle = searchTabViewHandle;
            return this;
        }

        public QuickReturnListViewOnScrollListener build() {
            return new QuickReturnListViewOnScrollListener(this);
        }
    }
}
