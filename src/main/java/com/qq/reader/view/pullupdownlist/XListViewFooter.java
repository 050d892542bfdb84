/*
 * A load-more footer that inflates its layout on construction and switches between a loading
 * spinner and a message according to an integer state. setState chooses which children show and
 * records the code that getState returns. The state 3 message comes from textViewHint, which
 * starts as a no-data string and can be replaced with setHintShownString. A new hint only appears
 * on the next setState(3).
 */
package com.qq.reader.view.pullupdownlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qq.reader.common.login.R;

public class XListViewFooter extends FrameLayout
{
  public Context context;
  public View footerBody;
  public View progressBar;
  public RelativeLayout rootLayout;
  /**
   * Last code passed to setState, or 0 before the first call.
   */
  public int state = 0;
  public TextView textView;
  /**
   * The hint text view; footers with their own layout set it in initView.
   */
  public TextView hintText;
  public String textViewHint;

  public XListViewFooter(Context context)
  {
    super(context);
    initView(context);
  }

  public XListViewFooter(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    initView(context);
  }

  /**
   * Runs from both constructors. It inflates the root without a parent, adds it as a child, then
   * caches the body, progress view and text view. hintText points at the same TextView.
   */
  public void initView(Context context)
  {
    this.context = context;
    this.rootLayout = ((RelativeLayout)LayoutInflater.from(this.context).inflate(2131494075, null));
    addView(this.rootLayout);
    this.footerBody = this.rootLayout.findViewById(2131300647);
    this.progressBar = this.rootLayout.findViewById(2131300650);
    this.textView = ((TextView)this.rootLayout.findViewById(2131300649));
    this.hintText = this.textView;
    findViewById(2131300648);
    this.textViewHint = getResources().getString(R.string.xlistview_footer_hint_nonedata);
  }

  /**
   * The cast assumes the body has LinearLayout params. Any other type throws ClassCastException.
   */
  public int getBottomMargin()
  {
    return ((LinearLayout.LayoutParams)this.footerBody.getLayoutParams()).bottomMargin;
  }

  public int getState()
  {
    return this.state;
  }

  public void setBottomMargin(int bottomMargin)
  {
  }

  public void setClick(View.OnClickListener listener)
  {
    this.textView.setOnClickListener(listener);
  }

  /**
   * Only stores the string; nothing on screen changes until setState(3).
   */
  public void setHintShownString(String hint)
  {
    this.textViewHint = hint;
  }

  public void setHintTextColor(int color)
  {
    this.textView.setTextColor(color);
  }

  /**
   * Large spacing goes on the left, right and bottom, medium spacing on top.
   */
  public void setRankFooterHeight()
  {
    int mediumSpacing = getResources().getDimensionPixelOffset(R.dimen.spacing_m);
    int largeSpacing = getResources().getDimensionPixelOffset(R.dimen.spacing_l);
    this.footerBody.setPadding(largeSpacing, mediumSpacing, largeSpacing, largeSpacing);
  }

  /**
   * 3 shows the stored hint, 4 the error text, 5 hides both spinner and text, and any other value
   * shows the loading text with the spinner.
   */
  public void setState(int state)
  {
    if (state == 3)
    {
      this.progressBar.setVisibility(View.GONE);
      this.textView.setText(this.textViewHint);
      this.textView.setVisibility(View.VISIBLE);
    }
    else if (state == 4)
    {
      this.progressBar.setVisibility(View.GONE);
      this.textView.setText(R.string.xlistview_footer_hint_errordata);
      this.textView.setVisibility(View.VISIBLE);
    }
    else if (state == 5)
    {
      this.progressBar.setVisibility(View.GONE);
      this.textView.setVisibility(View.GONE);
    }
    else
    {
      this.textView.setVisibility(View.VISIBLE);
      this.textView.setText(R.string.xlistview_header_hint_loading);
      this.progressBar.setVisibility(View.VISIBLE);
    }
    this.state = state;
  }
}
