/*
 * Rows of a rank book list whose pinned header shows the year of the topmost visible row. The map
 * given to the constructor holds each year's first row position. getYearAt scans it for the latest
 * start at or before a position. getViewKind uses that year and the next row to tell the header to
 * hide, stay, or be pushed up, and configureHeader writes the year into the header's first
 * TextView. onScroll asks a PinnedHeaderListView to update its header for each new first visible
 * row.
 */
package com.qq.reader.module.bookstore.qnative.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.qq.reader.module.bookstore.qnative.card.impl.ListCardCommon;
import com.qq.reader.widget.PinnedHeaderListView;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Rows of a rank book list. Lists grouped by year get a pinned header: alphaIndexer maps each
 * year to the position of its first row, and the header shows the year of the first visible row.
 */
public class RankBookListAdapter extends RankListAdapter
        implements PinnedHeaderListView.SectionHeaderListener, AbsListView.OnScrollListener {

    private final LinkedHashMap<Integer, Integer> mAlphaIndexer;

    public RankBookListAdapter(Context context, ListCardCommon card, String pageName,
                               LinkedHashMap<Integer, Integer> alphaIndexer) {
        super(context, card, pageName);
        // A null map becomes an empty one, so every row reports KIND_GONE and no header is drawn.
        mAlphaIndexer = alphaIndexer == null ? new LinkedHashMap<Integer, Integer>() : alphaIndexer;
    }

    /**
     * The year whose rows contain position, or -1 before the first year.
     */
    public int getYearAt(int position) {
        int year = -1;
        int start = -1;
        // Keeps the entry with the largest first position not beyond position. With {10→0, 9→5},
        // position 7 gives 9 (start 5 beats 0) and position 3 gives 10; with no start at or before
        // the position, -1 stays.
        for (Map.Entry<Integer, Integer> entry : mAlphaIndexer.entrySet()) {
            int first = entry.getValue();
            if (first <= position && first > start) {
                start = first;
                year = entry.getKey();
            }
        }
        return year;
    }

    @Override
    public int getViewKind(int position) {
        // No header for lists without year groups or for rows above the first year's start.
        if (mAlphaIndexer.isEmpty() || getYearAt(position) == -1) {
            return PinnedHeaderListView.KIND_GONE;
        }
        // If the next row starts a year, the current header is pushed up by the coming one; e.g.
        // with a year starting at 5, row 4 returns KIND_PUSHED_UP.
        if (mAlphaIndexer.containsValue(position + 1)) {
            return PinnedHeaderListView.KIND_PUSHED_UP;
        }
        return PinnedHeaderListView.KIND_VISIBLE;
    }

    @Override
    public void configureHeader(View header, int position, int alpha) {
        int year = getYearAt(position);
        TextView text = findText(header);
        if (text != null && year != -1) {
            text.setText(String.valueOf(year));
        }
        // The list passes alpha on a 0–255 scale; dividing by 255 maps it to the view's 0–1 alpha,
        // so 255 is opaque.
        header.setAlpha(alpha / 255f);
    }

    /**
     * Depth-first search that returns the first TextView in child order, or the view itself if it
     * is one; null when the header holds none, which configureHeader skips.
     */
    private static TextView findText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView text = findText(group.getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Only a PinnedHeaderListView has a header to move; other lists ignore the scroll.
        if (view instanceof PinnedHeaderListView) {
            ((PinnedHeaderListView) view).updatePinnedHeader(firstVisibleItem);
        }
    }
}
