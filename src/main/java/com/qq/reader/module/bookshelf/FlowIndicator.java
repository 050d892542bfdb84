/*
 * Draws a row of indicator dots, right-aligned inside the padding, with translucent white dots for
 * every page and one opaque white dot at the current index. setSize sets the dot count and
 * setCurrent the highlighted index. Only setCurrent calls invalidate, so a size change is drawn at
 * the next redraw. Touches are never consumed.
 */
package com.qq.reader.module.bookshelf;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.huawei.hnreader.R;

public class FlowIndicator extends View
{
  private int currentIndex = 0;
  private int size = 0;
  private float radius = 6.0F;
  private float spacing = 10.0F;
  private float offset = 0.0F;

  public FlowIndicator(Context context)
  {
    this(context, null);
  }

  public FlowIndicator(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    // All constructors pass through here, so the resource dimensions always replace the field
    // defaults for spacing and radius.
    this.spacing = context.getResources().getDimensionPixelOffset(R.dimen.common_dp_7);
    this.radius = context.getResources().getDimensionPixelOffset(R.dimen.common_dp_3);
  }

  public FlowIndicator(Context context, AttributeSet attrs, int defStyle)
  {
    this(context, attrs);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event)
  {
    return false;
  }

  public void setCurrent(int current)
  {
    this.currentIndex = current;
    invalidate();
  }

  public void setSize(int size)
  {
    this.size = size;
  }

  @Override
  protected void onDraw(Canvas canvas)
  {
    // A single dot draws nothing at all. With size 0 the loop draws nothing, but the highlighted
    // dot is still drawn.
    if (this.size == 1)
      return;
    Paint paint = new Paint();
    paint.setAntiAlias(true);
    super.onDraw(canvas);
    // total width of all dots and gaps; dots are right-aligned
    float dotsWidth = 2.0F * this.radius * this.size + this.spacing * (this.size - 1);
    for (int i = 0; i < this.size; ++i)
    {
      paint.setColor(Color.WHITE);
      // The alpha must come after setColor, because setColor replaces the alpha too. 102 of 255 is
      // about 40% opacity.
      paint.setAlpha(102);
      // The row starts at width minus dotsWidth, shifted by the padding. Centers step by spacing
      // plus one diameter. For width 100, no padding and the numbers above, the centers are 71, 84
      // and 97, so the last dot ends at 100.
      canvas.drawCircle(getPaddingLeft() + (getWidth() - dotsWidth) - getPaddingRight() + this.radius + i * (this.spacing + this.radius + this.radius), getHeight() / 2, this.radius, paint);
    }
    // Uses the same start and step as the loop, plus offset times (spacing + radius). With offset
    // 0 and index 1 this is 84, exactly over the second dot.
    float currentDotX = getPaddingLeft() + (getWidth() - dotsWidth) - getPaddingRight() + this.currentIndex * (this.spacing + this.radius + this.radius) + this.radius + this.offset * (this.spacing + this.radius);
    // setColor resets alpha to opaque, so the highlighted dot covers the translucent one beneath
    // it.
    paint.setColor(Color.WHITE);
    canvas.drawCircle(currentDotX, getHeight() / 2, this.radius, paint);
  }
}
