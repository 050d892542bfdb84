/*
 * A list item view showing a name and a selection icon. Both fields start null, so findViews must
 * run once the children exist and before any setter, because every setter except setPosition goes
 * through them.
 */
package com.qq.reader.view.metro;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class MetroItemView extends RelativeLayout
{
  public TextView nameText;
  public ImageView selectedIcon;

  public MetroItemView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  /**
   * Fetches the two children by resource id from this view's hierarchy.
   */
  public void findViews()
  {
    this.nameText = ((TextView)findViewById(2131296966));
    this.selectedIcon = ((ImageView)findViewById(2131296968));
  }

  public void setDisplayName(String name)
  {
    this.nameText.setText(name);
  }

  /**
   * Keeps the position as an Integer tag that can later be read back with getTag.
   */
  public void setPosition(int position)
  {
    setTag(new Integer(position));
  }

  /**
   * Selection only changes the icon's visibility. INVISIBLE rather than GONE keeps the icon's
   * space, so the name does not shift.
   */
  @Override
  public void setSelected(boolean selected)
  {
    if (selected)
    {
      this.selectedIcon.setVisibility(View.VISIBLE);
      return;
    }
    this.selectedIcon.setVisibility(View.INVISIBLE);
  }

  public void setTextViewBackground(Drawable background)
  {
    this.nameText.setBackgroundDrawable(background);
  }

  public void setTextViewBackgroundRes(int resId)
  {
    this.nameText.setBackgroundResource(resId);
  }
}
