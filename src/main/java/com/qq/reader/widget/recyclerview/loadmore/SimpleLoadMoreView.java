/*
 * Holds the load-more row's status and texts and builds the row in code. BaseQuickAdapter sets the
 * status and calls convert each time it binds the row. createView tags the spinner and the text so
 * that convert can find them in whichever row view it is given.
 */
package com.qq.reader.widget.recyclerview.loadmore;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The row at the end of a list that loads more: a spinner while loading, a text when everything is
 * loaded or loading failed (tap to retry).
 */
public class SimpleLoadMoreView {

    /**
     * STATUS_DEFAULT is the idle state from which BaseQuickAdapter may request the next page.
     */
    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;

    public int loadMoreStatus = STATUS_DEFAULT;
    public boolean loadMoreEndGone = false;
    /**
     * 0 means the row keeps its own background, so a fully transparent colour cannot be set
     * through this field.
     */
    public int bgColor = 0;
    /**
     * Texts shown at the end and on failure; both start empty.
     */
    public String loadEndText = "";
    public String loadFailText = "";

    public void setLoadMoreStatus(int status) {
        loadMoreStatus = status;
    }

    public int getLoadMoreStatus() {
        return loadMoreStatus;
    }

    public void setLoadMoreEndGone(boolean gone) {
        loadMoreEndGone = gone;
    }

    public boolean isLoadEndGone() {
        return loadMoreEndGone;
    }

    public void setLoadMoreViewBgColor(int color) {
        bgColor = color;
    }

    public void setLoadEndText(String text) {
        loadEndText = text;
    }

    public void setLoadFailText(String text) {
        loadFailText = text;
    }

    /**
     * Builds the row: a container holding the spinner and the text.
     */
    public View createView(Context context, ViewGroup parent) {
        FrameLayout root = new FrameLayout(context);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (48 * context.getResources().getDisplayMetrics().density)));
        LinearLayout content = new LinearLayout(context);
        content.setGravity(Gravity.CENTER);
        ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progressBar.setTag("progress");
        TextView textView = new TextView(context);
        textView.setTag("text");
        content.addView(progressBar);
        content.addView(textView);
        root.addView(content, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        return root;
    }

    /**
     * Shows the row for the current status.
     */
    public void convert(View view) {
        if (bgColor != 0) {
            view.setBackgroundColor(bgColor);
        }
        View progress = view.findViewWithTag("progress");
        TextView text = view.findViewWithTag("text");
        // Every branch sets all three visibilities, because a reused row view may still carry the
        // settings of another status.
        switch (loadMoreStatus) {
            case STATUS_LOADING:
                view.setVisibility(View.VISIBLE);
                progress.setVisibility(View.VISIBLE);
                text.setVisibility(View.GONE);
                break;
            case STATUS_FAIL:
                view.setVisibility(View.VISIBLE);
                progress.setVisibility(View.GONE);
                text.setVisibility(View.VISIBLE);
                text.setText(loadFailText);
                break;
            case STATUS_END:
                // With loadMoreEndGone the whole row is hidden, though it still occupies its
                // adapter position.
                view.setVisibility(loadMoreEndGone ? View.GONE : View.VISIBLE);
                progress.setVisibility(View.GONE);
                text.setVisibility(View.VISIBLE);
                text.setText(loadEndText);
                break;
            default:
                // Idle, and any unknown status, shows a visible but empty row with neither spinner
                // nor text.
                view.setVisibility(View.VISIBLE);
                progress.setVisibility(View.GONE);
                text.setVisibility(View.GONE);
                break;
        }
    }
}
