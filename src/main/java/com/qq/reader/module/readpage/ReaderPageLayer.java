/*
 * Base class for a view layer drawn over a text page. Visibility depends on three inputs: whether
 * the rebuilt page holds a line whose type the layer supports, special mode and scroll mode. A
 * page animation hides the layer until it ends. Subclasses override isSupportLineType and
 * findLayerWithTextLine to claim lines, and handleMessage and drawInBitmap for extra work. The
 * base class supports no line type, so on its own it stays invisible and drawInCanvas never draws.
 * Refresh requests go to a PageLayerRefreshListener.
 */
package com.qq.reader.module.readpage;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.qq.reader.module.readpage.voteview.VoteViewGroup;
import com.qq.reader.talmero.kernel.QPageWrapper;
import com.qq.reader.talmero.kernel.QTextLine;
import com.qq.reader.talmero.kernel.textlib.QTxtPage;
import com.qq.reader.talmero.kernel.textlib.TextLineInfo;
import com.qq.reader.view.ReaderViewGroup;

/**
 *
 * 文本层的监听器，主要用于监听Layer中View的状态改变，和pageTurn等事件
 */
public class ReaderPageLayer implements ReaderPageAnimationObservers.RPVAObserver, VoteViewGroup.InvalidateObserver,
    QPageWrapper.TurnPageObserver {

  protected View layerView;

  /**
   * True only after pageHasRebuid finds a supported line on the current page.
   */
  protected boolean layerViewShouldVisible = false;

  protected boolean layerViewInSpecialMode = false;

  protected boolean layerViewInScrollMode = false;

  protected String mBid;
  private Handler sendMsgToOutHandler;

  /**
   * Entering special mode hides the layer at once. Leaving it does not show the layer again; that
   * waits for the next shouldViewVisible call, made on page rebuild, animation end or leaving
   * scroll mode.
   */
  public void setSpecialMode(boolean isSpecial) {

    layerViewInSpecialMode = isSpecial;
    if (layerViewInSpecialMode) {
      layerView.setVisibility(View.INVISIBLE);
    }
  }

  public void setScrollMode(boolean isScroll) {

    // Unlike special mode, leaving scroll mode recomputes visibility immediately.
    layerViewInScrollMode = isScroll;
    if (layerViewInScrollMode) {
      layerView.setVisibility(View.INVISIBLE);
    }else {
      shouldViewVisible();
    }

  }

  public ReaderPageLayer() {

  }

  /**
   *  初始化View
   * @param view
   */
  public void initLayerView(View view) {
    // Must be called before any visibility method, since those use layerView without a null check.
    layerView = view;
  }

  public View getLayerView() {
    return layerView;
  }

  /**
   * 在Canvas上面画布局
   * @param canvas
   * @param mQTextLine
   * @return 没有LayerView时返回false
   *
   */
  public boolean drawInCanvas(Canvas canvas, QTextLine mQTextLine) {
    if (null == layerView) {
      return false;
    }

    int lineType = mQTextLine.getLineType();
    // The whole layer view is drawn only when the given line has a supported type; the result is
    // true either way.
    if (isSupportLineType(lineType)) {
      layerView.draw(canvas);
    }

    return true;
  }

  /**
   * 当前页中找到本层支持的文本行时调用，由子类实现
   * @param line
   */
  protected void findLayerWithTextLine(TextLineInfo line) {

  }



  /**
   * True between animationBegin and animationEnd; pageHasRebuid defers its visibility update while
   * it is set.
   */
  protected volatile boolean mInAnimation = false;

  @Override
  public void animationBegin() {
    layerView.setVisibility(View.INVISIBLE);
    mInAnimation = true;
  }

  @Override
  public void animationEnd() {
    // Visibility is restored first, then a refresh deferred during the animation is sent once and
    // the flag cleared.
    shouldViewVisible();
    mInAnimation = false;
    if (needInvalidete) {
      ViewDidInvalidate(layerView);
      needInvalidete = false;
    }
  }

  public void shouldViewVisible() {
    if (layerViewShouldVisible && !layerViewInSpecialMode && !layerViewInScrollMode) {
      layerView.setVisibility(View.VISIBLE);
    } else {
      layerView.setVisibility(View.INVISIBLE);
    }
  }

  protected volatile boolean needInvalidete = false;

  @Override
  public void pageHasRebuid(QTxtPage mTxtPage, String bid) {
    mBid = bid;
    layerViewShouldVisible = false;
    // Scans line indices 0 to pageHeight()-1 and stops at the first supported line. Example: if
    // the line at index 2 is the first supported one, it is passed to findLayerWithTextLine and
    // lines from index 3 on are not examined.
    for (int i = 0; i < mTxtPage.pageHeight(); i++) {

      TextLineInfo tempLineInfo = mTxtPage.getLineInfo(i);

      if (isSupportLineType(tempLineInfo.getQTextLine().getLineType())) {
        layerViewShouldVisible = true;
        findLayerWithTextLine(tempLineInfo);
        break;
      } else {
        layerViewShouldVisible = false;
      }

    }
    // During an animation the result is only stored; animationEnd applies it.
    if (!mInAnimation) {
      shouldViewVisible();
    }
  }

  protected boolean isSupportLineType(int mTextLineMode) {

    return false;
  }

  @Override
  public void ViewDidInvalidate(View view) {
    // Any invalidate of the layer view is forwarded with this layer as the argument; with no
    // listener it is ignored.
    if (mPageLayerRefreshListener != null) {
      mPageLayerRefreshListener.PageLayerHasRefresh(this);
    }

  }

  public interface PageLayerRefreshListener {
    public void PageLayerHasRefresh(ReaderPageLayer mLayer);
  }

  protected PageLayerRefreshListener mPageLayerRefreshListener;

  public void setPageLayerRefreshListener(PageLayerRefreshListener mPageLayerRefreshListener) {
    this.mPageLayerRefreshListener = mPageLayerRefreshListener;
  }

  public void drawInBitmap(Bitmap documentOnDraw) {
  }

  /**
   * The default consumes nothing; ReaderPageLayers passes every message to every layer.
   */
  public boolean handleMessage(Message msg) {
    return false;

  }

  public Handler getOutHandler() {
    return sendMsgToOutHandler;
  }

  public void setOutHandler(Handler mSendMsgToOutHandler) {
    this.sendMsgToOutHandler = mSendMsgToOutHandler;
  }

  private Activity mActivity;

  public void attachActivity(Activity activity) {
    mActivity = activity;
  }

  public Activity getActivity() {
    return mActivity;
  }

  public void setMoveListener(ReaderPageSwither moveListener) {
    // Only ReaderViewGroup views take the switcher; for other views, or with no view, the call
    // does nothing.
    if (layerView != null) {
      if (layerView instanceof ReaderViewGroup) {
        ((ReaderViewGroup) layerView).setSwitherListener(moveListener);
      }
    }
  }

}
