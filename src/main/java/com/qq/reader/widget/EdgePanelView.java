/*
 * Centers one spinner in a frame that sits at the edge of a pulled list. setLoadingViewType swaps
 * the spinner for a small one (type 1) or a large one (any other type), and it does nothing when
 * the type does not change.
 */
package com.qq.reader.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Panel at the edge of a pulled list that shows a loading indicator. Type 0 is a large spinner,
 * type 1 a small one.
 */
public class EdgePanelView extends FrameLayout {

    public ProgressBar loadingView;

    /**
     * Starts at -1 so the constructors' first setLoadingViewType(0) gets past the same-type check
     * and builds the spinner.
     */
    public int loadingViewType = -1;

    public EdgePanelView(Context context) {
        super(context);
        setLoadingViewType(0);
    }

    public EdgePanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLoadingViewType(0);
    }

    public EdgePanelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLoadingViewType(0);
    }

    public void setLoadingViewType(int type) {
        if (type == loadingViewType) {
            return;
        }
        loadingViewType = type;
        if (loadingView != null) {
            // The old spinner is taken out first, so the frame never holds more than one.
            removeView(loadingView);
        }
        // Any value other than 1, 0 included, selects the large style.
        int style = type == 1 ? android.R.attr.progressBarStyleSmall : android.R.attr.progressBarStyleLarge;
        loadingView = new ProgressBar(getContext(), null, style);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
    }
}
