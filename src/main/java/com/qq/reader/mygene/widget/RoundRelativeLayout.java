/*
 * A RelativeLayout that keeps the parent class's measuring but replaces positioning. Each child
 * that is not GONE is centred on the layout's own centre and then shifted by its margins, so the
 * margins act as coordinates rather than spacing.
 */
package com.qq.reader.mygene.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class RoundRelativeLayout extends RelativeLayout {


    public RoundRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundRelativeLayout(Context context) {
        super(context);
    }

    // Children are placed around the centre of this layout, offset by their margins
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        final int count = getChildCount();
        int centerX = (r - l) / 2;
        int centerY = (b - t) / 2;

        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                // LayoutParams here resolves to RelativeLayout.LayoutParams, so every child must
                // carry that type or the cast throws.
                final LayoutParams lp = (LayoutParams) child.getLayoutParams();

                final int width = child.getMeasuredWidth();
                final int height = child.getMeasuredHeight();

                // leftMargin moves the child right and topMargin moves it up; e.g. in a 200x100
                // layout a 40x20 child with margins 10 and 30 lands at (90,10)-(130,30), centred
                // at (110,20).
                int childLeft = lp.leftMargin + centerX;
                int childTop = centerY - lp.topMargin;

                childLeft -= width / 2;
                childTop -= height / 2;
                child.layout(childLeft, childTop, childLeft + width, childTop + height);
            }
        }
    }
}
