/*
 * Grid view that lets the user drag its content past the first or last row and springs it back on
 * release. onTouchEvent tracks the finger in lastY and downY. When the grid is at its top edge and
 * the finger pulls down, or at its bottom edge and pushes up, scrollWithResistance shifts the
 * view's scroll position by a damped amount. On ACTION_UP any leftover offset is handed to the
 * Scroller, and computeScroll steps it back to zero each frame.
 */
package com.qq.reader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.widget.GridView;
import android.widget.Scroller;

public class SpringGridView extends GridView
{
	public SpringGridView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		initScroller(context);
	}

	public SpringGridView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initScroller(context);
	}

	public SpringGridView(Context context)
	{
		super(context);
		initScroller(context);
	}

	public Scroller scroller;

	public float lastY = 0;
	public float downY = 0;
	public int touchSlop = 0;
	public boolean dragging = false;

	public void initScroller(Context context)
	{
		scroller = new Scroller(context, new AccelerateInterpolator());
		touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
	}

	@Override
	public void computeScroll()
	{
		if (scroller.computeScrollOffset())
		{
			scrollTo(0, scroller.getCurrY());
			invalidate();
		}
	}

	public Scroller getScroller()
	{
		return scroller;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev)
	{
		switch (ev.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getY();
			downY = lastY;
			break;
		case MotionEvent.ACTION_MOVE:
			float curY = ev.getY();
			// Move handling reads the first and last laid-out children, so at least one child must
			// be present.
			final int firstChildTop = getChildAt(0).getTop();
			final int lastChildBottom = getChildAt(getChildCount() - 1)
					.getBottom();
			final int height = getHeight() - getPaddingBottom();
			// f is the finger travel since lastY and is positive when moving up. For example,
			// lastY 300 and curY 280 give f = 20.
			final float f = lastY - curY;
			if (firstChildTop >= getPaddingTop())
			{
				// At the top: overscroll when pulling down or already displaced
				if (f < 0 || getScrollY() < 0)
				{
					scrollWithResistance(curY, f);
					// Once dragging, the move is consumed so the grid's own scrolling does not
					// also react. Dragging starts when travel from the down point exceeds touch
					// slop; lastY already equals curY here.
					if (dragging)
						return true;
					else if (Math.abs(lastY - downY) > touchSlop)
						dragging = true;
				} else
				{
					// The finger is moving up at the top with no displacement, so lastY follows it
					// and the next pull-down is measured from here.
					lastY = curY;
				}
			} else
			{
				// At the bottom: overscroll when pushing up or already displaced
				if (lastChildBottom <= height && (f > 0 || getScrollY() > 0))
				{
					scrollWithResistance(curY, f);
					if (dragging)
						return true;
					else if (Math.abs(lastY - downY) > touchSlop)
						dragging = true;
				}
				lastY = curY;
			}
			break;
		case MotionEvent.ACTION_UP:
			int scrollY = this.getScrollY();
			if (scrollY != 0)
			{
				// Spring back to the resting position
				this.getScroller().startScroll(0, scrollY, 0, -scrollY,
						Math.abs(scrollY) << 1);
				this.invalidate();
			}
			dragging = false;
			break;
		}

		// Every event not consumed above still reaches GridView, so normal scrolling and item
		// clicks keep working.
		return super.onTouchEvent(ev);
	}

	// Resistance grows with the current overscroll distance
	public final void scrollWithResistance(float curY, float f)
	{
		// For example, scrollY -100 gives a ratio of 0.5, so a 15 px move scrolls (int) 7.5 = 7
		// px. At 200 px of overscroll the ratio reaches 0.
		float ratio = 1f - Math.abs(getScrollY()) / 200F;
		this.scrollBy(0, (int) (ratio * f));
		lastY = curY;
	}
}
