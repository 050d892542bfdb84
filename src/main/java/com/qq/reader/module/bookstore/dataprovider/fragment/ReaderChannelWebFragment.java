/*
 * Shows a channel tab as a web page inside the same parent tab fragment as the list tabs.
 * loadUrlFromArguments loads the tab's URL, applies top padding and, for immersive tabs, starts
 * the header fully transparent. Pull-to-refresh reloads the page after an error page and otherwise
 * calls the page's resetPage script. WebView scroll callbacks update immersionRatio and
 * scrollOffset the same way the list tab does. A downward drag near the top of the page triggers
 * the parent's top-view ceiling handling.
 */
package com.qq.reader.module.bookstore.dataprovider.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import app.channel.tab.state.TabScrollState;
import app.channel.tab.manager.ChannelTabManager;
import app.reader.base.widget.refresh.RefreshListener;

import com.qq.reader.module.bookstore.dataprovider.bean.ChannelTabInfo;
import com.qq.reader.module.bookstore.qweb.fragment.WebBrowserFragment;
import com.qq.reader.web.webview.WebView;
import com.qq.reader.widget.refreshlayout.RefreshLayout;
import com.tencent.mars.xlog.Log;

import java.util.HashMap;

public class ReaderChannelWebFragment extends WebBrowserFragment implements WebView.ScrollListener, TabScrollState {

    public ChannelTabInfo channelTabInfo;
    /**
     * Starts at 1.0, becomes 0 for immersive tabs, and is then recomputed from scrollY;
     * getTopState treats values below 0.2 as folded.
     */
    public float immersionRatio = 1.0f;
    /**
     * Y position of the last ACTION_DOWN, used to measure how far a drag has moved.
     */
    public float touchStartY;
    public boolean isUserVisible = false; //页面是否可见

    /**
     * 当前页面滑动的距离
     */
    public int scrollOffset = 0;
    /**
     * Latest vertical scroll position, saved even for zero-movement callbacks so onTouch can check
     * how near the top the page is.
     */
    public int lastScrollY = 0;
    /**
     * dy of the previous scroll callback, used to tell whether the direction continued.
     */
    public int lastScrollDelta = 0;

    @Override
    public void loadUrlFromArguments() {
        HashMap<String, Object> bundle = getHashArguments();
        if (bundle != null) {
            Object tabInfo = bundle.get("channel_tab_info");
            if (tabInfo instanceof ChannelTabInfo) {
                channelTabInfo = (ChannelTabInfo) tabInfo;
                String url = channelTabInfo.getUrl();

                Log.i("ReaderChannelWeb", "tmpUrl = " + url);
                // The URL is loaded only when the arguments carry a ChannelTabInfo.
                loadUrl2(url);
            }
        }
        // Padding is applied even without tab info, in which case isCollapsed is false.
        ChannelTabManager.applyTopPadding(rootView, refreshLayout, getParentFragment(), getContext(), isCollapsed());
        if (isCollapsed()) {
            immersionRatio = 0.0F;
            webView.post(()->{
                if (getParentFragment() instanceof ReaderDynamicTabFragment && isUserVisible) {
                    ((ReaderDynamicTabFragment) getParentFragment()).refreshSearchBarStyle(false);
                    ((ReaderDynamicTabFragment) getParentFragment()).setHeaderOffsetAlpha(immersionRatio);
                }
            });

        }
    }

    @Override
    public void scrollToTopAndRefresh() {
        if (refreshLayout != null) {
            // The page is scrolled to the top only when the WebView has a positive vertical scale;
            // the spinner is shown whenever the refresh layout exists.
            if (webView != null && webView.getScaleY() > 0.0f) {
                webView.scrollTo(0, 0);
            }
            refreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void setupRefreshLayout() {
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(new RefreshListener() {
                @Override
                public void onLoadStateChanged(int state) {
                }

                @Override
                public void onRefresh() {
                    if (webView == null) {
                        return;
                    }
                    // After an error page the whole page is reloaded and the flag cleared;
                    // otherwise the page is asked to reset itself through script.
                    if (showingErrorPage) {
                        reloadPage();
                        showingErrorPage = false;
                    } else {
                        refreshFromJs();
                    }
                }

                @Override
                public void onLoadComplete() {
                }
            });
        }
    }

    @Override
    public boolean isCollapsed() {
        // Unlike the list tab, there is no flavor check here; the tab info alone decides.
        if (channelTabInfo == null) {
            return false;
        }
        return channelTabInfo.isImmersion();
    }

    @Override
    public float getScrollProgress() {
        return immersionRatio;
    }

    public int getTopState() {
        if (immersionRatio < 0.2f) return 1; //折叠
        return 0; //展开
    }

    public final void setupScrollAndRefresh() {
        if (refreshLayout != null) {
            // Same header handling as the list tab, but without the error-view condition.
            refreshLayout.setOnHeaderOffsetListener(() -> {
                if (getParentFragment() == null) return;
                if (isCollapsed()) {
                    ChannelTabManager.onHeaderOffsetChanged(getTopState(), refreshLayout, getParentFragment());
                }
                ChannelTabManager.handleRefreshTopViewCeiling(getParentFragment(), refreshLayout);
            });
        }
    }

    public void refreshFromJs() {
        if (webView != null) {
            Log.i("ReaderChannelWeb", "refreshTab from JS");
            // The effect depends on the loaded page defining a resetPage function.
            webView.loadUrl("javascript:resetPage()");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // setupScrollAndRefresh runs after super.onCreateView because it needs the refresh layout
        // that call produces.
        webView.addScrollListener(this);
        webView.setOnTouchListener(this);
        setupScrollAndRefresh();
        return view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Log.d("ReaderChannelWeb", "onTouch: v.getTop()" + v.getTop());
        Log.d("ReaderChannelWeb", "onTouch: event.getY()" + event.getY());

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A drag counts when the finger is more than 50 px below its touch-down point and
                // the page scroll is under the manager's threshold. For example, a press at y=100
                // followed by a move to y=160 gives 60, which qualifies.
                if (event.getY() - touchStartY > 50 && lastScrollY < ChannelTabManager.upScrollThreshold) {
                    ChannelTabManager.handleRefreshTopViewCeiling(getParentFragment(), (RefreshLayout) null);
                }
                break;

        }
        // The base handling still runs and decides the return value.
        return super.onTouch(v, event);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // super is not called; each time the tab becomes visible the page is reset through script.
        isUserVisible = isVisibleToUser;
        if (isVisibleToUser) {
            refreshFromJs();
        }
    }

    @Override
    public void onScrolled(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        Log.d("ReaderChannelWeb", "onScroll() called with: x = [" + scrollX + "], y = [" + scrollY + "], oldX = [" + oldScrollX + "], oldY = [" + oldScrollY + "]");
        lastScrollY = scrollY;
        int dx = scrollX - oldScrollX;
        int dy = scrollY - oldScrollY;
        if (dx == 0 && dy == 0) return;
        if (channelTabInfo == null || getParentFragment() == null) {
            return;
        }

        if (isCollapsed()) {
            immersionRatio = ChannelTabManager.setTopBackgroundAlpha(getParentFragment(), scrollY, immersionRatio);
            if (getParentFragment() instanceof ReaderDynamicTabFragment) {
                ((ReaderDynamicTabFragment) getParentFragment()).refreshSearchBarStyle(false);
            }
        }
        // The offset accumulates while the direction repeats and resets to 0 when it reverses,
        // exactly as in the list tab.
        if ((dy > 0 && lastScrollDelta > 0) || (dy < 0 && lastScrollDelta < 0)) {
            scrollOffset = scrollOffset + dy;
            scrollOffset = ChannelTabManager.handleTopViewCeiling(getParentFragment(), scrollOffset);
        } else {
            scrollOffset = 0;
        }
        lastScrollDelta = dy;
    }
}
