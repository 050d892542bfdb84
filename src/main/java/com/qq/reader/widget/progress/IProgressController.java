/*
 * Setter contract for a progress widget: a center drawable, the maximum and current progress, bar
 * colors and width, and an enable switch.
 */
package com.qq.reader.widget.progress;

import android.graphics.drawable.Drawable;

public abstract interface IProgressController
{
  public abstract void setCenterDrawable(Drawable drawable);

  public abstract void setMaxProgress(int maxProgress);

  public abstract void setProgress(int progress);

  public abstract void setProgressBarBgColor(int color);

  public abstract void setProgressBarColor(int color);

  public abstract void setProgressBarWidth(int width);

  public abstract void setProgressEnable(boolean enable);
}
