/*
 * Lets the user move between and activate ClickableSpan links in a TextView, falling back to
 * ScrollingMovementMethod behavior for anything it does not handle. Arrow keys and the center and
 * enter keys go through action(), which only considers links in the currently visible lines and
 * moves or clicks the selected one. Touches recolor the link under the finger, select it on press
 * and fire onClick on release. The instance remembers the last touched links in linkold, so their
 * normal color can be restored when a later touch lands off any link. getInstance hands out one
 * shared, lazily created instance.
 */
package com.qq.reader.widget.spannable;

import android.text.Layout;
import android.text.NoCopySpan;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.MovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;

import com.qq.reader.R;
import com.qq.reader.ReaderApplication;

public class QQReaderLinkMovementMethod extends ScrollingMovementMethod
{
  /**
   * Codes for action(); the switch and its callers use the literal values 1, 2 and 3 rather than
   * these names.
   */
  private static final int CLICK = 1;
  private static final int DOWN = 3;
  /**
   * A zero-width marker span, present when focus arrived with the low direction bit set. It places
   * a missing selection at the end of the text.
   */
  private static Object FROM_BELOW = new NoCopySpan.Concrete();
  private static QQReaderLinkMovementMethod sInstance;
  private static final int UP = 2;
  ClickableSpan[] linkold = null;

  /**
   * Works only within the character range of the visible lines, from the line at scrollY to the
   * line at the bottom of the content area. It returns true when a link was clicked or selected.
   */
  private boolean action(int what, TextView widget, Spannable buffer)
  {
    Layout layout = widget.getLayout();
    int paddingTop = widget.getTotalPaddingTop();
    int paddingBottom = widget.getTotalPaddingBottom();
    int areaTop = widget.getScrollY();
    int areaBottom = areaTop + widget.getHeight() - (paddingTop + paddingBottom);
    int lineTop = layout.getLineForVertical(areaTop);
    int lineBottom = layout.getLineForVertical(areaBottom);
    int first = layout.getLineStart(lineTop);
    int last = layout.getLineEnd(lineBottom);
    ClickableSpan[] candidates = (ClickableSpan[])buffer.getSpans(first, last, ClickableSpan.class);
    int selectionStart = Selection.getSelectionStart(buffer);
    int selectionEnd = Selection.getSelectionEnd(buffer);
    int selStart = Math.min(selectionStart, selectionEnd);
    int selEnd = Math.max(selectionStart, selectionEnd);
    // With no selection but a FROM_BELOW marker, the selection collapses at the end of the text.
    if ((selStart < 0) && (buffer.getSpanStart(FROM_BELOW) >= 0))
      selStart = selEnd = buffer.length();
    // A selection below or above the visible range collapses to a sentinel. A collapsed selection
    // lets the up and down cases accept any visible link and keeps the click case from firing.
    if (selStart > last)
      selStart = selEnd = 2147483647;
    if (selEnd < first)
      selStart = selEnd = -1;
    switch (what)
    {
    case 1:
    {
      if (selStart == selEnd)
        return false;
      // A click only happens when the selection covers exactly one link.
      ClickableSpan[] links = (ClickableSpan[])buffer.getSpans(selStart, selEnd, ClickableSpan.class);
      if (links.length != 1)
        return false;
      links[0].onClick(widget);
      break;
    }
    case 2:
    {
      // select the closest link before the current selection
      int bestStart = -1;
      int bestEnd = -1;
      for (int index = 0; index < candidates.length; index++)
      {
        int end = buffer.getSpanEnd(candidates[index]);
        // Keeps the visible link with the largest end that ends before the selection, for example
        // choosing [5,9] over [20,25] when [20,25] is selected.
        if (((end < selEnd) || (selStart == selEnd)) && (end > bestEnd))
        {
          bestStart = buffer.getSpanStart(candidates[index]);
          bestEnd = end;
        }
      }
      if (bestStart >= 0)
      {
        // The anchor is set at the link end and the cursor at its start.
        Selection.setSelection(buffer, bestEnd, bestStart);
        return true;
      }
      break;
    }
    case 3:
    {
      // select the closest link after the current selection
      int bestEnd = 2147483647;
      int bestStart = 2147483647;
      for (int index = 0; index < candidates.length; index++)
      {
        int start = buffer.getSpanStart(candidates[index]);
        // Keeps the visible link with the smallest start that lies after the selection start.
        if (((start > selStart) || (selStart == selEnd)) && (start < bestStart))
        {
          bestEnd = buffer.getSpanEnd(candidates[index]);
          bestStart = start;
        }
      }
      if (bestEnd < 2147483647)
      {
        Selection.setSelection(buffer, bestStart, bestEnd);
        return true;
      }
      break;
    }
    default:
      break;
    }
    return false;
  }

  /**
   * This lazy singleton is not synchronized, and the one instance, with its linkold field, is
   * shared by every widget that uses it.
   */
  public static MovementMethod getInstance()
  {
    if (sInstance == null)
      sInstance = new QQReaderLinkMovementMethod();
    return sInstance;
  }

  @Override
  protected boolean down(TextView widget, Spannable buffer)
  {
    return (action(3, widget, buffer)) || (super.down(widget, buffer));
  }

  @Override
  protected boolean handleMovementKey(TextView widget, Spannable buffer, int keyCode, int movementMetaState, KeyEvent event)
  {
    switch (keyCode)
    {
    case 23:
    case 66:
      // Key codes 23 and 66 are DPAD_CENTER and ENTER. A click happens only on the first
      // ACTION_DOWN with no modifier keys; otherwise the key falls through to scrolling.
      if ((KeyEvent.metaStateHasNoModifiers(movementMetaState)) && (event.getAction() == 0) && (event.getRepeatCount() == 0) && (action(1, widget, buffer)))
        return true;
      break;
    default:
      break;
    }
    return super.handleMovementKey(widget, buffer, keyCode, movementMetaState, event);
  }

  @Override
  public boolean canSelectArbitrarily()
  {
    return true;
  }

  @Override
  public void initialize(TextView widget, Spannable text)
  {
    Selection.removeSelection(text);
    text.removeSpan(FROM_BELOW);
  }

  @Override
  protected boolean left(TextView widget, Spannable buffer)
  {
    return (action(2, widget, buffer)) || (super.left(widget, buffer));
  }

  @Override
  public void onTakeFocus(TextView view, Spannable text, int direction)
  {
    Selection.removeSelection(text);
    // Flag 34 is SPAN_POINT_POINT, which keeps the zero-length marker at offset 0.
    if ((direction & 0x1) != 0)
      text.setSpan(FROM_BELOW, 0, 0, 34);
    else
      text.removeSpan(FROM_BELOW);
  }

  @Override
  public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event)
  {
    int eventAction = event.getAction();
    // Handles ACTION_UP (1), ACTION_DOWN (0) and ACTION_MOVE (2). Other actions go straight to
    // scrolling.
    if ((eventAction == 1) || (eventAction == 0) || (eventAction == 2))
    {
      int x = (int)event.getX();
      int y = (int)event.getY();
      // Converts view coordinates to layout coordinates by removing padding and adding the scroll
      // offset.
      x -= widget.getTotalPaddingLeft();
      y -= widget.getTotalPaddingTop();
      x += widget.getScrollX();
      y += widget.getScrollY();
      Layout layout = widget.getLayout();
      int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
      ClickableSpan[] links = (ClickableSpan[])buffer.getSpans(offset, offset, ClickableSpan.class);
      try
      {
        if (links.length != 0)
        {
          ForegroundColorSpan colorSpan;
          // On release, the link gets the normal highlight color and its onClick runs. On press,
          // it gets the pressed color and is selected. A move over a link only records it and
          // consumes the event.
          if (eventAction == 1)
          {
            colorSpan = new ForegroundColorSpan(ReaderApplication.getInstance().getResources().getColor(R.color.common_highlight));
            // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so typing at the link edges does not extend the
            // color.
            buffer.setSpan(colorSpan, buffer.getSpanStart(links[0]), buffer.getSpanEnd(links[0]), 33);
            links[0].onClick(widget);
          }
          else if (eventAction == 0)
          {
            colorSpan = new ForegroundColorSpan(ReaderApplication.getInstance().getResources().getColor(R.color.common_highlight_press));
            buffer.setSpan(colorSpan, buffer.getSpanStart(links[0]), buffer.getSpanEnd(links[0]), 33);
            Selection.setSelection(buffer, buffer.getSpanStart(links[0]), buffer.getSpanEnd(links[0]));
          }
          this.linkold = ((ClickableSpan[])links.clone());
          return true;
        }
        // restore the normal highlight of the previously touched link
        if ((this.linkold != null) && (this.linkold.length != 0))
          buffer.setSpan(new ForegroundColorSpan(ReaderApplication.getInstance().getResources().getColor(R.color.common_highlight)), buffer.getSpanStart(this.linkold[0]), buffer.getSpanEnd(this.linkold[0]), 33);
        // Reached when the touch is off every link. The selection is dropped and the event
        // continues to scrolling.
        Selection.removeSelection(buffer);
      }
      catch (Exception exception)
      {
        exception.printStackTrace();
      }
    }
    return super.onTouchEvent(widget, buffer, event);
  }

  @Override
  protected boolean right(TextView widget, Spannable buffer)
  {
    return (action(3, widget, buffer)) || (super.right(widget, buffer));
  }

  @Override
  protected boolean up(TextView widget, Spannable buffer)
  {
    return (action(2, widget, buffer)) || (super.up(widget, buffer));
  }
}
