/*
 * Shows a book-store card of up to three books from a server JSON list, and reports clicks and
 * exposures for it. parseData fills the inherited item list from the bookList array and caps the
 * display count at the number of books. attachView then binds the first display-count items to
 * three fixed book views, shows a title and an optional more link, and hides the sections when the
 * list is empty. Exposure logging depends on two flags: mCurDisplay, set by setPageSelect, and
 * mAttached, set by attachView. It happens during attachView if the page is already selected, or
 * in a later setPageSelect call after attaching.
 */
package com.qq.reader.module.bookstore.qnative.card.impl;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.hnreader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.common.monitor.EventMonitor;
import com.qq.reader.common.monitor.debug.DebugLog;
import com.qq.reader.common.utils.ViewUtil;
import com.qq.reader.module.bookstore.qnative.activity.MonthAndFreeFragment;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;
import com.qq.reader.module.bookstore.qnative.item.BaseItem;
import com.qq.reader.module.bookstore.qnative.item.BookItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ColCard_Books_HW extends BaseCard
{
  /**
   * Keys of the card JSON; parseData reads the same names as string literals.
   */
  protected static final String JSON_KEY_BOOKLIST = "bookList";
  protected static final String JSON_KEY_PROMOTION_NAME = "pushName";
  protected static final String JSON_KEY_TITLE = "title";
  private List<BookItem> mBookItemList;
  private int mIntroType;
  private String mPromotionName;
  /**
   * Index array from getRandomListIndex, recomputed by initRandomItem after each successful parse.
   */
  private int[] mRefreshIndex;
  /**
   * Set by attachView and cleared whenever setPageSelect declines to log, so a later selection
   * logs exposures only after another attach.
   */
  private boolean mAttached = false;
  /**
   * Whether the page holding this card is selected; attachView logs exposures only while this is
   * true.
   */
  private boolean mCurDisplay = false;

  public ColCard_Books_HW(String cardType)
  {
    super(cardType);
  }

  public void attachView()
  {
    mAttached = true;
    setColumnDis(System.currentTimeMillis());
    TextView titleView = (TextView)ViewUtil.findViewById(getRootView(), R.id.title);
    TextView moreView = (TextView)ViewUtil.findViewById(getRootView(), R.id.more);
    RelativeLayout moreLayout = (RelativeLayout)ViewUtil.findViewById(getRootView(), R.id.more_relativeLayout);
    // With no items, the method skips to the end and hides the title, body and simple-info
    // sections.
    if (getItemList().size() > 0)
    {
      // 0 is View.VISIBLE and 8 is View.GONE throughout this method.
      ViewUtil.findViewById(getRootView(), R.id.title_relativelayout).setVisibility(0);
      ViewUtil.findViewById(getRootView(), R.id.SingleBookInfoHW_linearlayout).setVisibility(0);
      titleView.setText(mShowTitle);
      // The more link needs an action and more items than are shown; for example, a display count
      // of 3 with 5 books shows it, while 3 books hides it.
      if ((this.mMoreAction != null) && (getItemList().size() > mDispaly))
      {
        if (moreLayout != null)
        {
          moreLayout.setVisibility(0);
          moreLayout.setOnClickListener(new View.OnClickListener()
          {
            public final void onClick(View view)
            {
              ColCard_Books_HW.this.mMoreAction.performAction(ColCard_Books_HW.this.getEvnetListener());
              // The shown title selects which event is logged; only the first title also records a
              // more click through statClick.
              if ("\u70ed\u95e8\u63a8\u8350".equals(ColCard_Books_HW.this.mShowTitle))
              {
                ColCard_Books_HW.this.statClick("more", null);
                EventMonitor.onEvent("event_C93", null, ReaderApplication.getInstance());
              }
              else if ("\u5b8c\u672c\u7ea2\u6587".equals(ColCard_Books_HW.this.mShowTitle))
              {
                EventMonitor.onEvent("event_C94", null, ReaderApplication.getInstance());
              }
            }
          });
          moreView.setText(ReaderApplication.getInstance().getApplicationContext().getString(R.string.more));
          if (this.mCurDisplay)
            statExposure("more", null);
        }
      }
      else if (moreLayout != null)
        moreLayout.setVisibility(8);
      // Copies the first mDispaly items in list order. After a parse, initRandomItem caps mDispaly
      // at the list size, so get(i) stays in range.
      this.mBookItemList = new ArrayList();
      int i = 0;
      while (i < mDispaly)
      {
        this.mBookItemList.add((BookItem)getItemList().get(i));
        i += 1;
      }
      // The first slot is bound whenever items exist, and its divider is hidden because it heads
      // the list.
      final BookItem firstItem = (BookItem)this.mBookItemList.get(0);
      SingleBookInfoHW firstView = (SingleBookInfoHW)ViewUtil.findViewById(getRootView(), R.id.body_layout);
      firstView.setBookInfo(firstItem);
      firstView.setDividerVisible(false);
      firstView.setOnClickListener(new View.OnClickListener()
      {
        public final void onClick(View view)
        {
          // Clicks are ignored without an event listener; the slot index passed to statClick
          // matches the index used for exposure.
          if (ColCard_Books_HW.this.getEvnetListener() != null)
          {
            firstItem.reportItemClick(ColCard_Books_HW.this.getEvnetListener());
            ColCard_Books_HW.this.reportClick();
            ColCard_Books_HW.this.statClick("bid", firstItem.getBid(), 0);
          }
        }
      });
      if (this.mCurDisplay)
        statExposure("bid", firstItem.getBid(), 0);
      SingleBookInfoHW secondView = (SingleBookInfoHW)ViewUtil.findViewById(getRootView(), R.id.body_layout_1);
      secondView.setDividerVisible(true);
      // Slots past the displayed count are set to GONE; with two books, only the third view is
      // hidden.
      if (this.mBookItemList.size() > 1)
      {
        final BookItem secondItem = (BookItem)this.mBookItemList.get(1);
        secondView.setVisibility(0);
        secondView.setBookInfo(secondItem);
        secondView.setOnClickListener(new View.OnClickListener()
        {
          public final void onClick(View view)
          {
            if (ColCard_Books_HW.this.getEvnetListener() != null)
            {
              secondItem.reportItemClick(ColCard_Books_HW.this.getEvnetListener());
              ColCard_Books_HW.this.reportClick();
              ColCard_Books_HW.this.statClick("bid", secondItem.getBid(), 1);
            }
          }
        });
        if (this.mCurDisplay)
          statExposure("bid", secondItem.getBid(), 1);
      }
      else
      {
        secondView.setVisibility(8);
      }
      SingleBookInfoHW thirdView = (SingleBookInfoHW)ViewUtil.findViewById(getRootView(), R.id.body_layout_2);
      thirdView.setDividerVisible(true);
      if (this.mBookItemList.size() > 2)
      {
        final BookItem thirdItem = (BookItem)this.mBookItemList.get(2);
        thirdView.setVisibility(0);
        thirdView.setBookInfo(thirdItem);
        thirdView.setOnClickListener(new View.OnClickListener()
        {
          public final void onClick(View view)
          {
            if (ColCard_Books_HW.this.getEvnetListener() != null)
            {
              thirdItem.reportItemClick(ColCard_Books_HW.this.getEvnetListener());
              ColCard_Books_HW.this.reportClick();
              ColCard_Books_HW.this.statClick("bid", thirdItem.getBid(), 2);
            }
          }
        });
        if (this.mCurDisplay)
          statExposure("bid", thirdItem.getBid(), 2);
      }
      else
      {
        thirdView.setVisibility(8);
      }
      // The column exposure is logged once per attach, and only while the page is selected.
      if (this.mCurDisplay)
        statColoumExposure();
      return;
    }
    ViewUtil.findViewById(getRootView(), R.id.title_relativelayout).setVisibility(8);
    ViewUtil.findViewById(getRootView(), R.id.SingleBookInfoHW_linearlayout).setVisibility(8);
    ViewUtil.findViewById(getRootView(), R.id.BookInfo_Simple_linearlayout).setVisibility(8);
  }

  // Notifies the month/free page which card was clicked
  private void reportClick()
  {
    // Only a MonthAndFreeFragment listener is told about the click, through a bundle with this
    // class name and the card id.
    if (getEvnetListener() instanceof MonthAndFreeFragment)
    {
      Bundle bundle = new Bundle();
      bundle.putString("from", "ColCard_Books_HW");
      bundle.putString("cid", getCardId());
      getEvnetListener().doFunction(bundle);
    }
  }

  public void build(JSONObject json)
  {
    super.build(json);
    // optInt yields 0 when introtype is absent.
    this.mIntroType = json.optInt("introtype");
  }

  public int getResLayoutId()
  {
    return R.layout.localstore_card_col_0_hw;
  }

  public boolean parseData(JSONObject json)
    throws Exception
  {
    DebugLog.log("ColCard", "parseData " + json.toString());
    // Clearing first makes a repeated parse replace the items rather than append to them.
    getItemList().clear();
    this.mServerTitle = json.optString("title");
    this.mPromotionName = json.optString("pushName");
    JSONArray bookArray = json.optJSONArray("bookList");
    if (bookArray != null)
    {
      int length = bookArray.length();
      if (length > 0)
      {
        for (int j = 0; j < length; j++)
        {
          BaseItem item = new BookItem();
          item.parseData(bookArray.getJSONObject(j));
          addItem(item);
        }
        // Runs only when at least one book was added, so the display count is never capped to zero
        // here.
        initRandomItem(true);
        return true;
      }
    }
    // Reached when bookList is missing or empty, leaving the item list cleared.
    return false;
  }

  private void initRandomItem(boolean refresh)
  {
    int size = getItemList().size();
    if (size != 0)
    {
      // Example: a display count of 3 with 2 books becomes 2, so attachView never reads past the
      // list.
      if (size < mDispaly)
        mDispaly = size;
      // Random indices are refreshed only when refresh is requested and isExpired reports true.
      mRefreshIndex = getRandomListIndex(mDispaly, size, refresh && isExpired());
    }
  }

  public void setPageSelect(boolean curDisplay, boolean needExposure)
  {
    this.mCurDisplay = curDisplay;
    super.setPageSelect(curDisplay);
    // Any of the three conditions failing resets mAttached, so exposures are logged at most once
    // per attach through this path.
    if ((!curDisplay) || (!this.mAttached) || (!needExposure))
    {
      this.mAttached = false;
      return;
    }
    if (this.mMoreAction != null)
      statExposure("more", null);
    // Logs each displayed book with its slot index, the same index that clicks report.
    if (this.mBookItemList != null)
      for (int i = 0; ; i++)
      {
        if (i >= this.mBookItemList.size())
          return;
        statExposure("bid", ((BookItem)this.mBookItemList.get(i)).getBid(), i);
      }
  }
}
