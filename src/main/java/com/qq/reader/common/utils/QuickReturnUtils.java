/*
 * Estimates how far a list has scrolled from its first visible child. The ListView overload
 * assumes every row has the first child's height. The AbsListView overload sums heights recorded
 * in one static table shared by all lists, so reset clears heights that belong to another list or
 * to changed rows.
 */
package com.qq.reader.common.utils;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import java.util.Hashtable;

/**
 * 列表滚动距离计算工具
 */
public class QuickReturnUtils {
    public static Hashtable<Integer, Integer> sListViewItemHeights = new Hashtable<Integer, Integer>();


    public static int getScrollY(ListView scrollView) {
        View c = scrollView.getChildAt(0);
        if (c == null) {
            return 0;
        }
        int firstVisiblePosition = scrollView.getFirstVisiblePosition();
        int top = c.getTop();

        // For example, first visible position 3, child top -20 and height 100 give 20 + 300 = 320.
        return -top + firstVisiblePosition * c.getHeight();
    }

    /**
     * 获取 ListView 滚动的 y 坐标，按已记录的各项高度累加
     *
     * @param listView
     * @return
     */
    public static int getScrollY(AbsListView listView) {
        View c = listView.getChildAt(0);
        if (c == null) {
            return 0;
        }

        int firstVisiblePosition = listView.getFirstVisiblePosition();
        int top = c.getTop();
        if (-top < 0) {
            top = 0;
        }

        // Positions never seen as first visible add nothing, so the result undercounts until each
        // earlier row has been recorded.
        sListViewItemHeights.put(listView.getFirstVisiblePosition(), c.getHeight());
        int scrollY = -top;
        scrollY = scrollY < 0 ? 0 : scrollY;
        for (int i = 0; i < firstVisiblePosition; ++i) {
            if (sListViewItemHeights.get(i) != null) {
                scrollY += sListViewItemHeights.get(i);
            }
        }
        return scrollY;
    }

    public static void reset() {
        sListViewItemHeights.clear();
    }
}
