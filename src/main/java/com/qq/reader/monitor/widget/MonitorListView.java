/*
 * A ListView that registers itself as its own scroll listener in all three constructors. On each
 * scroll-state change it reports that state under its scene name to PerformanceMonitor's
 * drop-frame report.
 */
package com.qq.reader.monitor.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

import monitor.PerformanceMonitor;

public class MonitorListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * If an outside caller later sets a different scroll listener, it replaces this one and the
     * reports stop.
     */
    public MonitorListView(Context context) {
        super(context);
        setOnScrollListener(this);
    }

    public String sceneName;

    /**
     * Position updates are ignored, so only state transitions are reported.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // With a null or empty scene name nothing is reported, so reporting stays off until
        // setSceneNameForQAPM is called.
        if (!TextUtils.isEmpty(sceneName)) {
            PerformanceMonitor.reportListViewDropFrame(sceneName, scrollState);
        }
    }

    public void setSceneNameForQAPM(String sceneName) {
        this.sceneName = sceneName;
    }

    public MonitorListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    public MonitorListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnScrollListener(this);
    }
}
