/*
 * Item decoration that reserves a gap after each child, below it in vertical lists and to its
 * right otherwise, and paints the divider into that gap on each draw pass. The theme constructor
 * draws the theme's listDivider drawable; the colour constructor fills a rectangle with a paint.
 */
package com.qq.reader.widget.recyclerview.itemdivider;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider between the rows of a linear RecyclerView: the system list divider, or a line of the
 * given height and colour.
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {

    public final int orientation;
    /**
     * Gap size in pixels; it stays 2 when the theme divider is missing or has no intrinsic height.
     */
    public int dividerHeight = 2;
    public Drawable divider;
    public Paint paint;

    /**
     * orientation: LinearLayoutManager.HORIZONTAL (0) or VERTICAL (1).
     */
    public RecyclerViewDivider(Context context, int orientation) {
        this.orientation = orientation;
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        a.recycle();
        if (divider != null && divider.getIntrinsicHeight() > 0) {
            dividerHeight = divider.getIntrinsicHeight();
        }
    }

    public RecyclerViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        this.orientation = orientation;
        this.dividerHeight = dividerHeight;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            // The last child gets the gap too, so the list ends with a divider.
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            outRect.set(0, 0, dividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left;
            int top;
            int right;
            int bottom;
            // In a vertical list the divider spans the parent width inside its padding and starts
            // just past the child's bottom margin: a child bottom of 300, margin 10 and height 2
            // give top 310 and bottom 312.
            if (orientation == LinearLayoutManager.VERTICAL) {
                left = parent.getPaddingLeft();
                right = parent.getWidth() - parent.getPaddingRight();
                top = child.getBottom() + params.bottomMargin;
                bottom = top + dividerHeight;
            } else {
                top = parent.getPaddingTop();
                bottom = parent.getHeight() - parent.getPaddingBottom();
                left = child.getRight() + params.rightMargin;
                right = left + dividerHeight;
            }
            // Each constructor sets only one of divider and paint, so only one of these two blocks
            // draws.
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            if (paint != null) {
                c.drawRect(left, top, right, bottom, paint);
            }
        }
    }
}
