/*
 * Arranges children left to right in rows that wrap, like a flow layout. onMeasure measures every
 * child, groups the children into rows against the padded width, records each row's height,
 * reports the row count to an optional listener, and then fixes its own height to the summed row
 * heights, or to only the first row when folded. onLayout places each row's children from the left
 * padding downward, using the groups built by the latest measure pass. It positions children only
 * while mNeedsLayout is true, which the constructors, a change in child count and a size change
 * all set.
 */
package com.qq.reader.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class SearchSwitcherLayout extends ViewGroup
{

    public SearchSwitcherLayout(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        mLineViews = new SparseArray<>();
        mLineHeights = new SparseArray<>();
        mFold = false;
        mNeedsLayout = true;
    }

    public SparseArray<List<View>> mLineViews;
    public SparseArray<Integer> mLineHeights;
    public boolean mFold;
    public boolean mNeedsLayout;
    public LinesListener linesCounted;
    public int mLastChildCount;

    public SearchSwitcherLayout(Context context)
    {
        super(context);
        mLineViews = new SparseArray<>();
        mLineHeights = new SparseArray<>();
        mFold = false;
        mNeedsLayout = true;
    }

    public SearchSwitcherLayout(Context context, AttributeSet attributeset, int defStyle)
    {
        super(context, attributeset, defStyle);
        mLineViews = new SparseArray<>();
        mLineHeights = new SparseArray<>();
        mFold = false;
        mNeedsLayout = true;
    }

    // When folded, only the first line's height counts.
    private int getTotalHeight()
    {
        int total = 0;
        // The row count is the highest key plus one, so keys 0, 1 and 2 give 3; the null check
        // skips any key that has no entry.
        int lineCount = mLineHeights.size() == 0 ? 0 : mLineHeights.keyAt(mLineHeights.size() - 1) + 1;
        for (int line = 0; line < lineCount; line++)
        {
            if (mLineHeights.get(line) != null)
                total += mLineHeights.get(line).intValue();
            // When folded, the loop stops after row 0, so the height covers the first row only.
            if (mFold)
                break;
        }
        return total;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        if (mNeedsLayout)
        {
            int lineCount = mLineViews.size() == 0 ? 0 : mLineViews.keyAt(mLineViews.size() - 1) + 1;
            int x = getPaddingLeft();
            // Rows start at y 0 with no top padding, and x returns to the left padding for each
            // new row.
            int y = 0;
            int line = 0;
            while (line < lineCount) 
            {
                List<View> list = mLineViews.get(line);
                if (list != null)
                {
                    for (int index = 0; index < list.size(); index++)
                    {
                        View view = list.get(index);
                        int childRight = x + view.getMeasuredWidth();
                        view.layout(x, y, childRight, y + view.getMeasuredHeight());
                        x = childRight;
                    }

                }
                y += mLineHeights.get(line) != null ? mLineHeights.get(line).intValue() : 0;
                x = getPaddingLeft();
                line++;
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        mLineViews.clear();
        mLineHeights.clear();
        // A different child count forces the next layout to place children again.
        if (mLastChildCount != getChildCount())
            mNeedsLayout = true;
        mLastChildCount = getChildCount();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = android.view.View.MeasureSpec.getSize(widthMeasureSpec);
        int line = 0;
        int availableWidth = width - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int maxHeight = 0;
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        for (int index = 0; index < getChildCount(); index++)
        {
            View view = getChildAt(index);
            int childWidth = view.getMeasuredWidth();
            maxHeight = Math.max(maxHeight, view.getMeasuredHeight());
            lineWidth += childWidth;
            // Wraps only when the row would overflow and already holds an earlier child. With an
            // available width of 100 and widths 60 and 50, the total of 110 exceeds 100 and also
            // exceeds 50, so the second child starts row 1. A first child of width 120 gives 120,
            // which is not more than 120, so it stays alone on row 0.
            if (lineWidth > availableWidth && lineWidth > childWidth)
            {
                lineWidth = childWidth;
                maxHeight = view.getMeasuredHeight();
                line++;
            }
            // maxHeight restarts on each new line, so each recorded line height is the tallest
            // child on that line.
            mLineHeights.put(line, Integer.valueOf(maxHeight));
            List<View> list = mLineViews.get(line);
            if (list == null)
            {
                list = new ArrayList<>();
                mLineViews.put(line, list);
            }
            list.add(view);
        }

        // The listener receives the full row count even when folded, and it receives 1 when there
        // are no children.
        if (linesCounted != null)
            linesCounted.onLinesCounted(line + 1);
        // Sets the height exactly (MeasureSpec.EXACTLY) to the total from getTotalHeight.
        super.onMeasure(widthMeasureSpec, android.view.View.MeasureSpec.makeMeasureSpec(getTotalHeight(), 0x40000000));
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        mNeedsLayout = true;
    }

    /**
     * The first flag sets folding; the second decides whether to request a layout now or wait for
     * the next measure pass.
     */
    public void setFold(boolean flag, boolean flag1)
    {
        mFold = flag;
        if (flag1)
            requestLayout();
    }

    public void setLinesListener(LinesListener listener)
    {
        linesCounted = listener;
    }

    @Override
    public boolean showContextMenuForChild(View view, float f, float f1)
    {
        return false;
    }

    /**
     * Called from every measure pass, so it can fire many times for the same row count.
     */
    public interface LinesListener
    {
        void onLinesCounted(int lines);
    }

}
