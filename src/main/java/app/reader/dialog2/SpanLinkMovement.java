/*
 * A link movement method that hit-tests down, move and up touches against ColorClickableSpan and
 * hands each hit to the span's onTouch. All other touches go to the stock LinkMovementMethod
 * behaviour.
 */
package app.reader.dialog2;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

public class SpanLinkMovement extends LinkMovementMethod {
    /**
     * Created on the first getInstance call and then shared, so lastX and lastY carry over between
     * every TextView that uses it.
     */
    public static SpanLinkMovement sharedInstance = null;
    public int lastX = 0;
    public int lastY = 0;

    public static MovementMethod getInstance() {
        if(null == sharedInstance){
            sharedInstance = new SpanLinkMovement();
        }
        return sharedInstance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_UP ||
                action == MotionEvent.ACTION_DOWN ||
                action == MotionEvent.ACTION_MOVE) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            int tmpX = 0;
            int tmpY =0;
            // Movement since the previous event is measured only when both stored coordinates are
            // nonzero, so the first touch yields 0.
            if(0 != lastX && 0 != lastY){
                tmpX = Math.abs(x-lastX);
                tmpY = Math.abs(y-lastY);
            }
            lastX = x;
            lastY = y;

            // Converts view coordinates into layout coordinates by removing padding and adding
            // scroll, then maps them to a line and a character offset.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();
            x += widget.getScrollX();
            y += widget.getScrollY();
            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            ColorClickableSpan[] link = buffer.getSpans(off, off, ColorClickableSpan.class);
            // The first ColorClickableSpan at that offset gets the event and it is consumed; with
            // no such span the default link handling runs.
            if (link.length != 0) {
                link[0].onTouch(widget,event);
                return true;
            }
        }

        return super.onTouchEvent(widget, buffer, event);
    }
}
