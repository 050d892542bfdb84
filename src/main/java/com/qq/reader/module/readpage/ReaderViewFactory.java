/*
 * Builds the page view for a ReaderPageSwither: a ReaderTextPageView made from the switcher's
 * paint context, with the switcher passed for two collaborator arguments, and with padding applied
 * to every side.
 */
package com.qq.reader.module.readpage;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.qq.reader.talmero.define.ReadConstant;

public class ReaderViewFactory implements ReaderPageSwither.ViewFactory {

  private static final int PADING_BOND = 14;

  private static final int PADING_BOTTOM = 20;

  private Context mContext = null;

  public ReaderViewFactory(Context mContext, Activity mActivity) {
    super();
    this.mContext = mContext;
    this.mActivity = mActivity;
  }

  private Activity mActivity = null;

  @Override
  public View makeView(ReaderPageSwither switcher) {
    // 此处可以自定义SwitcherView

    View defaultView = new ReaderTextPageView(mContext, mActivity, switcher.getmPageContext(), switcher, switcher);

    // Left, top and right padding is 14 plus ReadConstant.footpage_ad; for example, a value of 6
    // gives 20. The bottom uses ReadConstant.foot_bottom alone.
    int lPadding = PADING_BOND + ReadConstant.footpage_ad;
    defaultView.setPadding(lPadding, lPadding, lPadding, ReadConstant.foot_bottom);
    return defaultView;
  }
}
