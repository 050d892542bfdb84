/*
 * Places every non-GONE child so that its center sits at this layout's center, then shifts it by
 * its margins; the usual RelativeLayout rules are not applied, because onLayout does not call
 * super.
 */
package com.qq.reader.module.feed.mypreference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class RoundRelativeLayout extends RelativeLayout {
	public RoundRelativeLayout(Context context) {
		super(context);
	}
	
	public RoundRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public RoundRelativeLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		final int N = getChildCount();
		
		final int w = (r - l) / 2;
		final int h = (b - t) / 2;
		for (int i = 0; i < N; i++) {
			final View child = getChildAt(i);
			if (child.getVisibility() != View.GONE) {
				LayoutParams params = (LayoutParams) child.getLayoutParams();
				
				final int childWidth = child.getMeasuredWidth();
				final int childHeight = child.getMeasuredHeight();
				
				int childLeft = w + params.leftMargin;
				int childTop = h - params.topMargin;
				
				childLeft -= (childWidth / 2);
				childTop -= (childHeight / 2);
				
				final int childRight = childLeft + childWidth;
				final int childBottom = childTop + childHeight;
				child.layout(childLeft, childTop, childRight, childBottom);
				
			}
		}
	}
	
}
