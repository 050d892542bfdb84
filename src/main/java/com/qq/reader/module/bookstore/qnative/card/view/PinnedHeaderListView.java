/*
 * A pull-up/down list that draws a header view pinned over its top rows. The adapter must
 * implement PinnedHeaderAdapter and reports a state for each position: 0 hides the header, 1 pins
 * it at the top, and 2 pushes it up as the first row scrolls away. onMeasure sizes the header,
 * onLayout places it and refreshes its state from the first visible position, and dispatchDraw
 * paints it over the rows while it is visible.
 */
package com.qq.reader.module.bookstore.qnative.card.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;

import com.qq.reader.view.pullupdownlist.XListView;

public class PinnedHeaderListView extends XListView
{

	public static interface PinnedHeaderAdapter
	{
		public abstract void configureHeader(View view, int position);

		public abstract int getHeaderState(int position);
	}

	private PinnedHeaderAdapter adapter;
	private int headerWidth;
	private int headerHeight;
	private boolean headerVisible;
	private View headerView;

	public PinnedHeaderListView(Context context)
	{
		super(context);
	}

	public PinnedHeaderListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public PinnedHeaderListView(Context context, AttributeSet attrs,
			int defStyle)
	{
		super(context, attrs, defStyle);
	}

	public void setPinnedHeaderView(View view)
	{
		headerView = view;
		// The fading edge is set to zero whenever a header is present, so no fade is drawn along
		// the edge the header covers.
		if (headerView != null)
			setFadingEdgeLength(0);
		requestLayout();
	}

	public void setAdapter(ListAdapter listAdapter)
	{
		super.setAdapter(listAdapter);
		// The cast throws ClassCastException for any adapter that does not implement
		// PinnedHeaderAdapter.
		adapter = (PinnedHeaderAdapter) listAdapter;
	}

	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (headerView != null)
		{
			// The header is not added as a list child, so it is measured here and its size cached
			// for layout.
			measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
			headerWidth = headerView.getMeasuredWidth();
			headerHeight = headerView.getMeasuredHeight();
		}
	}

	protected void onLayout(boolean changed, int left, int top, int right, int bottom)
	{
		super.onLayout(changed, left, top, right, bottom);
		if (headerView != null)
		{
			headerView.layout(0, 0, headerWidth, headerHeight);
			updatePinnedHeader(getFirstVisiblePosition());
		}
	}

	public final void updatePinnedHeader(int position)
	{
		if (headerView == null || adapter == null)
			return;
		switch (adapter.getHeaderState(position))
		{
		// Any unknown state leaves headerVisible unchanged.
		default:
			return;

		case 0:
			headerVisible = false;
			return;

		case 1:
		{
			int height = headerHeight;
			adapter.configureHeader(headerView, position);
			headerView.getTop();
			headerView.layout(0, 0, headerWidth, height);
			headerVisible = true;
		}
			break;

		case 2:
		{
			// This needs at least one visible row. Example: with the first row's bottom at 30 px
			// and the header 50 px tall, offset is -20, so the header spans -20 to 30 and looks
			// pushed up; once the bottom reaches 50, offset stays 0.
			int firstRowBottom = getChildAt(0).getBottom();
			int headerViewHeight = headerView.getHeight();
			int offset = 0;
			if (firstRowBottom < headerViewHeight)
				offset = firstRowBottom - headerViewHeight;
			adapter.configureHeader(headerView, position);
			// The header is laid out again only when its top moved, which avoids a layout call on
			// every scroll step.
			if (headerView.getTop() != offset)
				headerView.layout(0, offset, headerWidth, offset + headerHeight);
			headerVisible = true;
		}
			break;
		}
	}

	protected void dispatchDraw(Canvas canvas)
	{
		super.dispatchDraw(canvas);
		// The header is drawn after the rows so it sits on top of them.
		if (headerVisible)
			drawChild(canvas, headerView, getDrawingTime());
	}
}
