/*
 * Turns a list view's scroll-state changes into pause and resume calls on a shared ImageLoader. It
 * then passes every scroll event on to an optional wrapped listener, so the list keeps its own
 * scroll handling.
 */
package com.qq.reader.common.imageloader.core.listener;

import android.widget.AbsListView;

import com.qq.reader.common.imageloader.core.ImageLoader;

/**
 * Pauses image loading while a list flings (and, if asked, while it is dragged) and resumes when
 * it stops.
 */
public class ScrollListener implements AbsListView.OnScrollListener {
    private final ImageLoader imageLoader;
    private final boolean pauseOnScroll;
    private final boolean pauseOnFling;
    private final AbsListView.OnScrollListener externalListener;

    public ScrollListener(ImageLoader imageLoader, boolean pauseOnScroll) {
        // This short form always pauses on fling and wraps no other listener.
        this(imageLoader, pauseOnScroll, true, null);
    }

    public ScrollListener(ImageLoader imageLoader, boolean pauseOnScroll, boolean pauseOnFling,
                          AbsListView.OnScrollListener externalListener) {
        this.imageLoader = imageLoader;
        this.pauseOnScroll = pauseOnScroll;
        this.pauseOnFling = pauseOnFling;
        this.externalListener = externalListener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case SCROLL_STATE_IDLE:
                // Idle resumes whatever the flags are, so a pause from either a touch scroll or a
                // fling is lifted once the list settles.
                imageLoader.resume();
                break;
            case SCROLL_STATE_TOUCH_SCROLL:
                if (pauseOnScroll) {
                    imageLoader.pause();
                }
                break;
            case SCROLL_STATE_FLING:
                if (pauseOnFling) {
                    imageLoader.pause();
                }
                break;
            default:
                break;
        }
        // Forwarding comes after the pause or resume, so the wrapped listener sees the loader
        // already in its new state.
        if (externalListener != null) {
            externalListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (externalListener != null) {
            externalListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
