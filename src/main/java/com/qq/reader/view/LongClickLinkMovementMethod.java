/*
 * Extends link handling so that a touch over a LongClickableSpan goes to that span's own
 * onTouchEvent instead of LinkMovementMethod's click logic. All other touches, and touches outside
 * such spans, are handled by the superclass. A single lazily created instance is shared through
 * getInstance.
 */
package com.qq.reader.view;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

public class LongClickLinkMovementMethod extends LinkMovementMethod {

	private Long lastClickTime = Long.valueOf(0);
	private int lastX = 0, lastY = 0;

	@Override
	public boolean onTouchEvent(TextView widget,
			Spannable buffer, MotionEvent event) {
		int action = event.getAction();

		if (action == MotionEvent.ACTION_UP
				|| action == MotionEvent.ACTION_DOWN
				|| action == MotionEvent.ACTION_MOVE) {
			int x = (int) event.getX();
			int y = (int) event.getY();
			lastX = x;
			lastY = y;
			int t = Math.abs(x - lastX);
			int s = Math.abs(y - lastY);
			// Converts the touch from view coordinates to layout coordinates. For example, a touch
			// at x 120 with left padding 20 and scrollX 0 becomes 100, which then selects the line
			// and character offset.
			x -= widget.getTotalPaddingLeft();
			y -= widget.getTotalPaddingTop();

			x += widget.getScrollX();
			y += widget.getScrollY();

			Layout layout = widget.getLayout();
			int line = layout.getLineForVertical(y);
			int off = layout.getOffsetForHorizontal(line, x);

			LongClickableSpan[] link = buffer.getSpans(off, off,
					LongClickableSpan.class);

			// Down, move and up over a span are all consumed here, and only the first span found
			// at the offset receives them. Cancel and other actions always fall through to the
			// superclass.
			if (link.length != 0) {
				link[0].onTouchEvent(widget, event);
				return true;
			}
		}
		return super.onTouchEvent(widget, buffer, event);
	}

	/**
	 * Creates the shared instance on first use. The same object, including its last-touch fields,
	 * serves every TextView that uses it.
	 */
	public static MovementMethod getInstance() {
		if (sInstance == null)
			sInstance = new LongClickLinkMovementMethod();

		return sInstance;
	}

	private static LongClickLinkMovementMethod sInstance;
}
