/*
 * Extends ListView with a drag-to-refresh header and a load-more footer, driven by shared state
 * flags. Touch moves at the top of the list resize the header. A release past refreshHeight sets
 * pullRefreshing and calls onRefresh, and a Scroller animates the header back through
 * computeScroll. Loading more starts from an idle scroll that shows the last row, or from a footer
 * click, and sets pullLoading until the owner clears it with stopLoadMore, setLoadMoreReady,
 * setLoadMoreFinished, showLoadMoreError or showEmpty. The view is its own scroll listener and
 * forwards events to the caller's listener.
 */
package com.qq.reader.view.pullupdownlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Scroller;

import com.tencent.mars.xlog.Log;

/**
 * ListView with pull-down refresh (header) and load-more (footer). Reaching the end of the list
 * while load-more is enabled starts loading; the owner ends it with stopLoadMore and sets the
 * footer to ready, finished, no-result or error.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * Footer states of {@link XListViewFooter}.
     */
    public static final int FOOTER_STATE_NORMAL = 0;
    public static final int FOOTER_STATE_LOADING = 2;
    public static final int FOOTER_STATE_NO_MORE = 3;
    public static final int FOOTER_STATE_ERROR = 4;
    public static final int FOOTER_STATE_HIDE = 5;

    public static final int HEADER_STATE_NORMAL = 0;
    public static final int HEADER_STATE_READY = 1;
    public static final int HEADER_STATE_REFRESHING = 2;

    /**
     * Finger travel is divided by this before resizing the header, so a 36 px drag grows it by 20
     * px.
     */
    public static final float OFFSET_RADIO = 1.8f;
    public static final int SCROLL_DURATION = 400;

    /**
     * Receives the refresh and load-more requests.
     */
    public interface XListViewListener {
        void onLoadMore();

        default void onRefresh() {
        }
    }

    public interface IXListViewListener extends XListViewListener {
    }

    public interface LoadMoreListener extends XListViewListener {
    }

    public interface OnLoadMoreListener extends XListViewListener {
    }

    /**
     * -1 means there is no previous touch position.
     */
    public float lastY = -1;
    public Scroller scroller;
    public OnScrollListener scrollListener;
    public XListViewListener listViewListener;

    public XListViewHeader headerView;
    /**
     * Header height in pixels beyond which a release starts refreshing: 60 dp, e.g. 120 px at
     * density 2.
     */
    public int refreshHeight;
    public boolean enablePullRefresh = false;
    public boolean pullRefreshing = false;

    public XListViewFooter footerView;
    public boolean enablePullLoad = false;
    public boolean pullLoading = false;
    /**
     * Set when the owner reports the last page or an empty list. It blocks startLoadMore until
     * setPullLoadEnable or setLoadMoreReady clears it.
     */
    public boolean loadMoreFinished = false;
    /**
     * The footer joins the list on the first setAdapter call only. This flag stops later calls
     * from adding it again and tells setXListFooter whether a swap in the list is needed.
     */
    public boolean footerAdded = false;
    public boolean showFooter = true;

    public String crashTag = "XListView";

    public String refreshTimeSaveKey;

    public XListView(Context context) {
        super(context);
        initWithContext(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWithContext(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initWithContext(context);
    }

    public void initWithContext(Context context) {
        scroller = new Scroller(context, new DecelerateInterpolator());
        // Uses super because this class overrides setOnScrollListener to only store the caller's
        // listener, while the view itself must stay the real listener for load-more detection.
        super.setOnScrollListener(this);
        headerView = new XListViewHeader(context);
        addHeaderView(headerView);
        footerView = new XListViewFooter(context);
        refreshHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (!footerAdded) {
            footerAdded = true;
            // Added before super.setAdapter so that ListView wraps the adapter together with the
            // header and footer rows.
            addFooterView(footerView);
        }
        super.setAdapter(adapter);
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        scrollListener = l;
    }

    public void setXListViewListener(XListViewListener listener) {
        listViewListener = listener;
    }

    public void setCrashTag(String tag) {
        crashTag = tag;
    }

    /**
     * Key under which the time of the last pull refresh is kept.
     */
    public void setPullRefreshTimeSaveKey(String key) {
        refreshTimeSaveKey = key;
    }

    @Override
    protected void layoutChildren() {
        try {
            // An IllegalStateException thrown during layout is logged under crashTag instead of
            // propagating.
            super.layoutChildren();
        } catch (IllegalStateException e) {
            Log.printErrStackTrace(crashTag, e, null, null);
        }
    }

    // ---- header ----

    public void setPullRefreshEnable(boolean enable) {
        enablePullRefresh = enable;
        if (!enable) {
            headerView.setVisiableHeight(0);
        }
    }

    public void stopRefresh() {
        if (pullRefreshing) {
            pullRefreshing = false;
            headerView.setState(HEADER_STATE_NORMAL);
            resetHeaderHeight();
        }
    }

    public void updateHeaderHeight(float delta) {
        // delta may be negative, which shrinks the header on an upward drag.
        headerView.setVisiableHeight((int) delta + headerView.getVisiableHeight());
        // While refreshing, the state stays REFRESHING. Otherwise it flips between READY and
        // NORMAL as the height crosses refreshHeight.
        if (enablePullRefresh && !pullRefreshing) {
            headerView.setState(headerView.getVisiableHeight() > refreshHeight
                    ? HEADER_STATE_READY : HEADER_STATE_NORMAL);
        }
        setSelection(0);
    }

    public void resetHeaderHeight() {
        int height = headerView.getVisiableHeight();
        if (height == 0) {
            return;
        }
        // A refreshing header at or below refreshHeight stays put. Above it, the header settles at
        // refreshHeight, and when not refreshing it collapses to 0. Example: height 150,
        // refreshHeight 120, refreshing, so the scroll runs from 150 by -30 over 400 ms.
        if (pullRefreshing && height <= refreshHeight) {
            return;
        }
        int finalHeight = pullRefreshing ? refreshHeight : 0;
        scroller.startScroll(0, height, 0, finalHeight - height, SCROLL_DURATION);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Each frame copies the Scroller's current Y into the header height and posts another
        // redraw until the animation ends.
        if (scroller.computeScrollOffset()) {
            headerView.setVisiableHeight(scroller.getCurrY());
            postInvalidate();
        }
        super.computeScroll();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Seeds lastY when it is unset, so a gesture whose first seen event is a move gives a
        // delta of 0.
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                // The header follows the finger only when the first row is in view and the header
                // is already open or the drag is downward. An upward drag on a closed header
                // scrolls the list normally.
                if (enablePullRefresh && getFirstVisiblePosition() == 0
                        && (headerView.getVisiableHeight() > 0 || deltaY > 0)) {
                    updateHeaderHeight(deltaY / OFFSET_RADIO);
                }
                break;
            // Up, cancel and every other action end the gesture and unset lastY.
            default:
                lastY = -1;
                if (getFirstVisiblePosition() == 0) {
                    // A release past refreshHeight starts a refresh only once. A repeat pull while
                    // refreshing just animates back to refreshHeight.
                    if (enablePullRefresh && !pullRefreshing && headerView.getVisiableHeight() > refreshHeight) {
                        pullRefreshing = true;
                        headerView.setState(HEADER_STATE_REFRESHING);
                        if (refreshTimeSaveKey != null) {
                            getContext().getSharedPreferences("pull_refresh_time", Context.MODE_PRIVATE).edit()
                                    .putLong(refreshTimeSaveKey, System.currentTimeMillis()).apply();
                        }
                        if (listViewListener != null) {
                            listViewListener.onRefresh();
                        }
                    }
                    // Runs after the state change, so pullRefreshing decides the target height:
                    // refreshHeight while refreshing, otherwise 0.
                    resetHeaderHeight();
                }
                break;
        }
        // The event always reaches ListView as well, so list scrolling and clicks keep working
        // during a pull.
        return super.onTouchEvent(ev);
    }

    // ---- footer ----

    public XListViewFooter getFooterView() {
        return footerView;
    }

    /**
     * Replaces the footer, e.g. with a footer of another look.
     */
    public void setXListFooter(XListViewFooter footer) {
        // The old footer is swapped out only if it is already in the list. Otherwise the first
        // setAdapter adds the new one.
        if (footerAdded) {
            removeFooterView(footerView);
        }
        footerView = footer;
        if (footerAdded) {
            addFooterView(footerView);
        }
        // The new footer takes the current enable and visibility state, plus a click listener that
        // starts loading only when pull load is enabled.
        footerView.setState(enablePullLoad && showFooter ? FOOTER_STATE_NORMAL : FOOTER_STATE_HIDE);
        footerView.setClick(enablePullLoad ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        } : null);
    }

    public void setPullLoadEnable(boolean enable) {
        enablePullLoad = enable;
        // Both enabling and disabling clear the finished flag, so a list re-enabled after its last
        // page can load again.
        loadMoreFinished = false;
        footerView.setState(enable && showFooter ? FOOTER_STATE_NORMAL : FOOTER_STATE_HIDE);
        footerView.setClick(enable ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        } : null);
    }

    public void setFootViewBgColor(int color) {
        footerView.setBackgroundColor(color);
    }

    /**
     * Empty space under the footer, in pixels.
     */
    public void setBottomFooterView(int height) {
        footerView.setPadding(footerView.getPaddingLeft(), footerView.getPaddingTop(),
                footerView.getPaddingRight(), height);
    }

    public void setShowFooter(boolean show) {
        showFooter = show;
        if (!show) {
            footerView.setState(FOOTER_STATE_HIDE);
        } else if (enablePullLoad) {
            footerView.setState(FOOTER_STATE_NORMAL);
        }
    }

    public void startLoadMore() {
        // Scroll events and footer clicks can reach here repeatedly, but onLoadMore fires only
        // once until pullLoading is cleared.
        if (!enablePullLoad || pullLoading || loadMoreFinished) {
            return;
        }
        pullLoading = true;
        if (showFooter) {
            footerView.setState(FOOTER_STATE_LOADING);
        }
        if (listViewListener != null) {
            listViewListener.onLoadMore();
        }
    }

    public void stopLoadMore() {
        if (pullLoading) {
            pullLoading = false;
            // A finished list keeps its no-more footer, and a hidden footer stays hidden.
            if (!loadMoreFinished && showFooter) {
                footerView.setState(FOOTER_STATE_NORMAL);
            }
        }
    }

    /**
     * More pages can be loaded.
     */
    public void setLoadMoreReady() {
        pullLoading = false;
        loadMoreFinished = false;
        // Unlike stopLoadMore, this also reopens loading after a finished state.
        footerView.setState(showFooter ? FOOTER_STATE_NORMAL : FOOTER_STATE_HIDE);
    }

    /**
     * The last page was loaded.
     */
    public void setLoadMoreFinished() {
        pullLoading = false;
        loadMoreFinished = true;
        footerView.setState(FOOTER_STATE_NO_MORE);
    }

    public void noMoreData() {
        setLoadMoreFinished();
    }

    public void showNoResult() {
        showEmpty();
    }

    public void showLoadMoreError() {
        // loadMoreFinished is left as it was, so a later idle scroll to the end can start loading
        // again.
        pullLoading = false;
        footerView.setState(FOOTER_STATE_ERROR);
    }

    public void errorData() {
        showLoadMoreError();
    }

    /**
     * The list is empty: the footer shows only its no-result body, where it has one.
     */
    public void showEmpty() {
        pullLoading = false;
        // Marked finished so that scrolling cannot start loading on an empty list.
        loadMoreFinished = true;
        footerView.setState(FOOTER_STATE_HIDE);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // getAdapter returns the wrapped adapter, so its count includes the header and footer
        // rows. Example: 10 items give a count of 12, and loading starts once the scroll stops
        // with position 11, the footer, visible.
        if (scrollState == SCROLL_STATE_IDLE && enablePullLoad && !pullLoading && !loadMoreFinished
                && getAdapter() != null && getLastVisiblePosition() >= getAdapter().getCount() - 1) {
            startLoadMore();
        }
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
