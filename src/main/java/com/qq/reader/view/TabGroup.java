package com.qq.reader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * A row of tabs: each direct child is one tab (index = child position). Tapping a tab or calling
 * setCurrentTab selects it (the child is set selected) and tells the listener which tab was left
 * and which one was chosen. It also keeps a history of tab indices for back navigation.
 */
public class TabGroup extends LinearLayout {

    public interface OnTabChangedListener {
        void onTabSelectionChanged(int tabIndex, int clickTabIndex);
    }

    private OnTabChangedListener mOnTabChangedListener;
    private int mCurrentTab = -1;
    private final ArrayList<Integer> mHistory = new ArrayList<Integer>();

    public TabGroup(Context context) {
        super(context);
    }

    public TabGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        child.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurrentTab(indexOfChild(v));
            }
        });
    }

    public void setOnTabChangedListener(OnTabChangedListener listener) {
        mOnTabChangedListener = listener;
    }

    /** Returns false when index is not a tab or already the current one. */
    public boolean setCurrentTab(int index) {
        if (index < 0 || index >= getChildCount() || index == mCurrentTab) {
            return false;
        }
        int previous = mCurrentTab;
        if (previous >= 0 && previous < getChildCount()) {
            getChildAt(previous).setSelected(false);
        }
        getChildAt(index).setSelected(true);
        mCurrentTab = index;
        if (mOnTabChangedListener != null) {
            mOnTabChangedListener.onTabSelectionChanged(previous, index);
        }
        return true;
    }

    public int getCurrentTabIndex() {
        return mCurrentTab;
    }

    public void addToHistory(int tabIndex) {
        mHistory.add(tabIndex);
    }

    /** Removes and returns the last history entry, or -1 when the history is empty. */
    public int popHistory() {
        if (mHistory.isEmpty()) {
            return -1;
        }
        return mHistory.remove(mHistory.size() - 1);
    }

    public void clearHistory() {
        mHistory.clear();
    }
}
