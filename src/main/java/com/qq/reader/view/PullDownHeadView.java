/*
 * Places a centered title, a subtitle stacked beneath it, and an icon to the title's left. The
 * children are looked up by id once inflation finishes, and onLayout reads their measured sizes.
 * The inflated layout must therefore contain those ids before the first layout pass.
 */
package com.qq.reader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.qq.reader.common.login.R;

public class PullDownHeadView extends ViewGroup {
  public View iconView;
  public View titleView;
  public View subtitleView;
  public View progressView;
  public int arrowGap;

  public PullDownHeadView(Context context) {
    this(context, null);
  }

  public PullDownHeadView(Context context, AttributeSet attrs) {
    super(context, attrs);
    arrowGap = context.getResources().getDimensionPixelOffset(R.dimen.common_dp_62);
  }

  public PullDownHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
    // Forwards only context and attrs, so defStyleAttr has no effect.
    this(context, attrs);
  }

  @Override
  public void onFinishInflate() {
    super.onFinishInflate();
    bindViews();
  }

  public final void bindViews() {
    getContext();
    iconView = findViewById(R.id.img_icon);
    titleView = findViewById(R.id.tv_title);
    subtitleView = findViewById(R.id.tv_subtitle);
    progressView = findViewById(R.id.circle_progress);
  }

  @Override
  public void onLayout(boolean changed, int l, int t, int r, int b) {
    int parWidth = (r - l);
    int parHeight = (b - t);
    int titleLeft = (parWidth - titleView.getMeasuredWidth()) / 2;
    // Centers the block made of the title, its bottom padding and the subtitle: height 200, title
    // 40, padding 10 and subtitle 20 give titleTop 65 and subtitleTop 115.
    int titleTop = (parHeight - titleView.getMeasuredHeight() - subtitleView.getMeasuredHeight()
        - titleView.getPaddingBottom()) / 2;
    titleView.layout(titleLeft, titleTop, titleLeft + titleView.getMeasuredWidth(),
        titleTop + titleView.getMeasuredHeight());

    int subtitleLeft = (parWidth - subtitleView.getMeasuredWidth()) / 2;
    int subtitleTop = titleTop + titleView.getMeasuredHeight() + titleView.getPaddingBottom();
    subtitleView.layout(subtitleLeft, subtitleTop, subtitleLeft + subtitleView.getMeasuredWidth(),
        subtitleTop + subtitleView.getMeasuredHeight());

    int leftBoundary = titleLeft - iconView.getPaddingRight() - iconView.getMeasuredWidth();
    // The preferred icon position ends arrowGap left of center. leftBoundary is the rightmost
    // position the icon may take without reaching the title, counting the icon's right padding.
    int iconLeft = parWidth / 2 - arrowGap - iconView.getMeasuredWidth();
    int iconTop =
        (subtitleTop + subtitleView.getMeasuredHeight() - titleTop) / 2 + titleTop - iconView.getMeasuredHeight()
            / 2;
    // Example: width 400, a title 100 wide, and an icon 40 wide with padding 8 give leftBoundary
    // 102. With arrowGap 150, iconLeft is 10, so the preferred position is used, vertically
    // centered on the text block. Otherwise the icon moves to leftBoundary, top-aligned with the
    // title.
    if (iconLeft <= leftBoundary) {
      iconView.layout(iconLeft, iconTop, iconLeft + iconView.getMeasuredWidth(),
          iconTop + iconView.getMeasuredHeight());
    } else {
      iconView.layout(leftBoundary, titleTop, leftBoundary + iconView.getMeasuredWidth(),
          titleTop + iconView.getMeasuredHeight());
    }
  }

  @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Children are measured against the parent's own specs, and the view takes the spec sizes as
    // given, whatever its children need.
    measureChildren(widthMeasureSpec, heightMeasureSpec);
    setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
        MeasureSpec.getSize(heightMeasureSpec));
  }

  @Override public boolean showContextMenuForChild(View originalView, float x, float y) {
    return false;//禁止长按视图
  }
}
