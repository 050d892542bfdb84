/*
 * Lays out hot search words as TextView chips that flow left to right and wrap onto new rows, up
 * to maxRows rows. The size fields start as dp values, and init(), which every constructor calls,
 * turns them into pixels in place. onMeasure runs the same flow to count rows and sets
 * visibleCount, the number of leading chips that fit. onLayout then places only those chips and
 * hides the rest, and getWordCount reports the same count. createItemView builds a chip but does
 * not add it to this group.
 */
package com.qq.reader.module.bookstore.search;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.reader.baseui.R;
import com.qq.reader.common.utils.CommonUtility;

public class SearchWaterFallsView  extends ViewGroup
{
    /**
     * The size fields below hold dp values until init() overwrites them with the pixel
     * equivalents.
     */
    public int horizontalPadding = 12;

    public int verticalPadding = 0;

    public int horizontalSpacing = 8;

    public int verticalSpacing = 8;

    public int itemHeight = 28;

    // 默认字体，用于搜索词
    public int textSize = 13;

    /**
     * Both text colors are replaced by resource colors in init().
     */
    public int normalTextColor = 0xff000000;

    public int highlightTextColor = 0xffEC7251;

    public int indentLeft = 0;

    public int rightPadding = 0;

    public int topPadding = 0;

    public int bottomPadding = 0;

    /**
     * Number of leading children that fit within maxRows; onMeasure sets it and onLayout reads it.
     */
    public int visibleCount = 0;

    /**
     * Cursor moved by getNext() and setNext(); init() resets it to 0.
     */
    public int nextIndex = 0;

    public int maxRows = 3;

    /**
     * One hot word; createItemView stores it as the chip's tag so a click listener can read it
     * back from the view.
     */
    public static class HotWordItem
    {
        public String text;
        public String link;
        /**
         * 0为高亮显示的元素
         */
        public int highlight;
    }

    /**
     * Builds a single-line chip that ends in an ellipsis when cut off, with the item as its tag.
     * Only positions 2 and 3 get a highlight color, and only when item.highlight is 0; every other
     * chip keeps the TextView's default text color.
     */
    public View createItemView(int index, HotWordItem item, Context context, OnClickListener listener)
    {
        TextView view = new TextView(context);
        view.setText(item.text);
        view.setGravity(Gravity.CENTER);
        view.setSingleLine(true);
        view.setMinWidth(CommonUtility.dip2px(60f));
        view.setBackgroundResource(R.drawable.hotword_item_bg_selector);

        view.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        view.setSingleLine();
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        view.setOnClickListener(listener);
        switch (index)
        {
        case 2:
            view.setTextColor(item.highlight == 0 ? highlightTextColor : normalTextColor);
            break;
        case 3:
            view.setTextColor(item.highlight == 0 ? getResources().getColor(R.color.color_C201) : normalTextColor);
            break;
        default:
            break;
        }
        view.setTag(item);
        return view;
    }

    /**
     * Advances nextIndex and wraps past 4, so starting from 0 the returned values are 1, 2, 3, 4,
     * 0, 1 and so on.
     */
    public int getNext()
    {
        ++nextIndex;
        nextIndex = nextIndex > 4 ? 0 : nextIndex;
        return nextIndex;
    }

    public void setNext(int value)
    {
        nextIndex = value;
    }

    public int getWordCount()
    {
        return visibleCount;
    }

    
    
    /**
     * Scales each dp field by screen density, so 8 dp at density 3 becomes 24 px. It also loads
     * the two text colors from resources.
     */
    public final void init()
    {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        
        normalTextColor = getResources().getColor(R.color.color_C106);
        highlightTextColor = getResources().getColor(R.color.common_highlight);
        
        horizontalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, horizontalPadding, metrics);
        verticalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, verticalPadding, metrics);
        horizontalSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, horizontalSpacing, metrics);
        verticalSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, verticalSpacing, metrics);
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, itemHeight, metrics);
        indentLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, indentLeft, metrics);
        rightPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightPadding, metrics);
        topPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, topPadding, metrics);
        bottomPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, bottomPadding, metrics);

        visibleCount = 0;
        nextIndex = 0;
    }

    /**
     * Returning false stops a child's context menu request here instead of passing it up to the
     * parent, so no context menu opens for a chip.
     */
    @Override
    public boolean showContextMenuForChild(View originalView, float x, float y)
    {
        return false;
    }

    /**
     * Places the first visibleCount children in rows of itemHeight and sets the rest to GONE. A
     * child hidden by an earlier pass is made visible again once it fits.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b)
    {
        int totalWidth = getWidth();

        int top = 0;
        int left = 0;
        int right = left;

        int count = getChildCount();

        // 布局
        for (int i = 0; i < count; i++)
        {
            View child = getChildAt(i);

            if (i >= visibleCount)
            {
                child.setVisibility(View.GONE);
                continue;
            }
            if (child.getVisibility() == View.GONE)
            {
                child.setVisibility(View.VISIBLE);
            }

            int width = child.getMeasuredWidth();

            // right includes the trailing spacing, so the chip itself ends at right minus
            // horizontalSpacing. For example, with a width of 1000 px, 300 px chips and spacing of
            // 24, chips start at 0, 324 and 648. A fourth chip would reach 1296, so it moves to
            // the next row.
            right = left + width + horizontalSpacing;

            if (right > totalWidth)
            {//换行
                left = 0;
                right = indentLeft + width + horizontalSpacing;
                top = top + itemHeight + verticalSpacing;
            }

            child.layout(left, top, right - horizontalSpacing, top + itemHeight);
            left = right;
        }
    }

    /**
     * Counts rows and sets visibleCount. Once a chip would open a row beyond maxRows, that chip
     * and every later one are left out of the count.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        View.MeasureSpec.getSize(heightMeasureSpec);

        int count = this.getChildCount();

        if (count == 0)
        {
            setMeasuredDimension(0, 0);
            return;
        }

        int left = 0;
        int right = 0;

        int left_start = indentLeft + 0;
        left = left_start;

        int raw = 1;
        visibleCount = count;

        int index = 0;

        for (index = 0; index < count; index++)
        {
            // Every child must be a TextView, or this cast fails.
            TextView child = (TextView) this.getChildAt(index);

            child.setHeight(itemHeight);

            // A chip may be at most as wide as the space between indentLeft and rightPadding.
            int widthSpec = MeasureSpec.makeMeasureSpec(width - indentLeft - rightPadding, MeasureSpec.AT_MOST);

            child.measure(widthSpec, itemHeight);

            right = left + child.getMeasuredWidth() + horizontalSpacing;

            // The wrap test keeps rightPadding free at the right edge.
            boolean needBreak = right > width - rightPadding;

            if (needBreak)
            {
                raw++;
                if (raw > maxRows)
                {
                    visibleCount = index;
                    raw = maxRows;
                    break;
                }
                left = left_start;
                right = left + child.getMeasuredWidth() + horizontalSpacing;
                // A chip that on its own is wider than the full width counts as one more row.
                if (right - horizontalSpacing > width)
                {//自己单独超出一行，换行
                    raw++;
                    if (raw > maxRows)
                    {
                        visibleCount = index;
                        raw = maxRows;
                        break;
                    }
                }
            }

            left = right;
        }

        width = MeasureSpec.getSize(widthMeasureSpec);

        View childView = getChildAt(0);

        // Row height comes from the first child's measured height, which also overwrites
        // itemHeight for onLayout.
        itemHeight = childView.getMeasuredHeight();

        // For example, raw 2, itemHeight 84, verticalSpacing 24 and no top or bottom padding give
        // 84 * 2 + 24 = 192 px.
        int totalHeight = topPadding + itemHeight * raw
                + verticalSpacing * (raw - 1) + bottomPadding;

        setMeasuredDimension(width, totalHeight);
    }

    public SearchWaterFallsView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init();
    }

    public SearchWaterFallsView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public SearchWaterFallsView(Context context)
    {
        super(context);
        init();
    }    

    /**
     * Negative values are ignored; zero is accepted.
     */
    public void setMaxRaw(int max)
    {
        if (max >= 0)
        {
            maxRows = max;
        }
    }
}
