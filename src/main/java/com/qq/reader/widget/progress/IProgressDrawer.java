/*
 * Drawing steps for a progress widget, each rendering one part onto a Canvas: the center, the
 * inner and outer circles and the progress segments.
 */
package com.qq.reader.widget.progress;

import android.graphics.Canvas;

public abstract interface IProgressDrawer
{
  public abstract void drawCenter(Canvas canvas);

  public abstract void drawCenterProgress(Canvas canvas);

  public abstract void drawEndProgress(Canvas canvas);

  public abstract void drawHeadProgress(Canvas canvas);

  public abstract void drawInnerCircle(Canvas canvas);

  public abstract void drawOuterCircle(Canvas canvas);
}
