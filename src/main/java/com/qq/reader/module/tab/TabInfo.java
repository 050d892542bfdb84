package com.qq.reader.module.tab;

import android.widget.ImageView;
import android.widget.TextView;

import com.qq.reader.view.ColumnNavigator;

/**
 * One tab of the {@link ColumnNavigator}: what it shows, its views and its scroll/immersive state.
 */
public class TabInfo {
    /**
     * Position of the tab in the navigator.
     */
    public int index;

    public String tag;

    public String title;

    public int iconResId;

    public TextView titleView;

    public ImageView iconView;

    public ColumnNavigator.StyleTyle styleType = ColumnNavigator.StyleTyle.DEFAULT;

    /**
     * True for the tab whose page draws under the status bar.
     */
    public boolean immersive;

    /**
     * Style recorded while the tab's content was scrolled; null for the type's default.
     */
    public ColumnNavigator.Style style;

    /**
     * Alpha of the bar while the page is scrolled, 0 to 1.
     */
    public float scrollPercent = 1f;

    public int scrollOffset;
}
