package com.qq.reader.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * The main screen's bottom tab bar: inflates itself into the root view, switches tabs, keeps a
 * history of visited tabs for back navigation and shows red dots on tabs.
 */
public interface IBottomNavigationView {

    interface OnTabChangedListener {
        /** tabIndex: the tab selected before, clickTabIndex: the tab selected now. */
        void onTabSelectionChanged(int tabIndex, int clickTabIndex);
    }

    void inflate(Context context, ViewGroup rootView);

    boolean setCurrentTab(int index);

    void setOnTabChangedListener(OnTabChangedListener listener);

    /** Takes the last entry off the tab history. */
    int getPreTabIndex();

    int getCurrentTabIndex();

    void addToHistory(int tabIndex);

    void clearHistory();

    void handleRedDot(int tabIndex, boolean show);

    /** Screen bounds {left, top, right, bottom} of the tab a guide points at. */
    int[] getArea();

    View getView();
}
