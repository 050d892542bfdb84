/*
 * A font-list row showing a label and a checkbox image. Neither constructor sets text or checkbox,
 * so both must be assigned before setChoice or setText is called.
 */
package com.qq.reader.view.font;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.hnreader.R;

public class FontAdapterItem extends RelativeLayout
{
  public TextView text;
  public ImageView checkbox = null;

  public FontAdapterItem(Context context)
  {
    super(context);
  }

  public FontAdapterItem(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  /**
   * Swaps the checkbox background to the on drawable when chosen, otherwise to a second drawable
   * resource.
   */
  public void setChoice(boolean chosen)
  {
    if (chosen)
    {
      this.checkbox.setBackgroundResource(R.drawable.checkbox_on);
      return;
    }
    this.checkbox.setBackgroundResource(2131233428);
  }

  /**
   * A null argument leaves the current label unchanged.
   */
  public void setText(String text)
  {
    if (text != null)
      this.text.setText(text);
  }
}
