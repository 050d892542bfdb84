/*
 * Colors taps on clickable spans in a TextView and passes them on. A press over a span tints that
 * span's range with the pressed color. The release runs the span's onClick and tints the range
 * with the clicked color. Touches that hit no span, and all other actions, go to the framework's
 * Touch handling.
 */
package com.huawei.opendevice.open;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class ColorLinkMovementMethod extends LinkMovementMethod {
    /**
     * Zero disables the tint on press.
     */
    public int pressedColor;

    /**
     * Zero disables the tint after a click.
     */
    public int clickedColor;

    public ColorLinkMovementMethod(int clickedColor, int pressedColor) {
        this.clickedColor = clickedColor;
        this.pressedColor = pressedColor;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ClickableSpan[] pressSpans =
                    getClickableSpans(widget, buffer, event);
                // Only the first span found at the offset is tinted, and returning true marks the
                // event as handled.
                if (pressSpans.length != 0) {
                    if (pressedColor != 0) {
                        buffer.setSpan(new ForegroundColorSpan(pressedColor),
                            buffer.getSpanStart(pressSpans[0]), buffer.getSpanEnd(pressSpans[0]),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                ClickableSpan[] clickedSpans =
                    getClickableSpans(widget, buffer, event);
                if (clickedSpans.length != 0) {
                    clickedSpans[0].onClick(widget);
                    if (clickedColor != 0) {
                        buffer.setSpan(new ForegroundColorSpan(clickedColor),
                            buffer.getSpanStart(clickedSpans[0]),
                            buffer.getSpanEnd(clickedSpans[0]), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    return true;
                }
                break;
            default:
                return Touch.onTouchEvent(widget, buffer, event);
        }
        // No span was hit. Any selection is cleared and Touch still handles scrolling, but false
        // reports the event as unhandled.
        Selection.removeSelection(buffer);
        Touch.onTouchEvent(widget, buffer, event);
        return false;
    }

    private ClickableSpan[] getClickableSpans(TextView widget, Spannable buffer, MotionEvent event) {
        // Raw view coordinates become layout coordinates. For example, x 120 with a total left
        // padding of 20 and scrollX 0 gives 100. That value picks a line and then a character
        // offset, and getSpans(off, off) returns the spans covering that offset.
        int x = (int) event.getX();
        int y = (int) event.getY();
        x -= widget.getTotalPaddingLeft();
        y -= widget.getTotalPaddingTop();
        x += widget.getScrollX();
        y += widget.getScrollY();
        Layout layout = widget.getLayout();
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);

        return buffer.getSpans(off, off, ClickableSpan.class);
    }
}
