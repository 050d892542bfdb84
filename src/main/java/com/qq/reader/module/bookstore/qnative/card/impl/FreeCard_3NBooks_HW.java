/*
 * Shows mDispaly books from the "bookList" array in a HorizontalBooksLayout, with the card itself
 * serving as the layout's adapter. parseData builds two lists in the same order: the card's item
 * list of BookItem2 entries and mBookList of BookInfo records that the layout reads through
 * getBookList. It then picks display indexes with getRandomListIndex, and refresh picks them
 * again. attachView shows the card only when at least mDispaly items exist, and single-book clicks
 * map the layout's index back to the item list.
 */
package com.qq.reader.module.bookstore.qnative.card.impl;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.hnreader.R;
import com.qq.reader.common.monitor.debug.DebugLog;
import com.qq.reader.common.utils.NetworkUtil;
import com.qq.reader.common.utils.ViewUtil;
import com.qq.reader.module.bookstore.qnative.activity.MonthAndFreeFragment;
import com.qq.reader.module.bookstore.qnative.listener.EventListener;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;
import com.qq.reader.module.bookstore.qnative.item.BookItem;
import com.qq.reader.module.bookstore.qnative.item.BookItem2;
import com.qq.reader.view.HorizontalBooksLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FreeCard_3NBooks_HW extends BaseCard implements
        HorizontalBooksLayout.BookCardAdapter
{

    /**
     * 限免分类JSON-KEY：书籍列表
     */
    protected static final String JSON_KEY_BOOKLIST = "bookList";
    /**
     * 限免分类JSON-KEY：聚统计标识
     */
    protected static final String JSON_KEY_PUSHNAME = "pushName";
    
    /**
     * Item list indexes chosen by getRandomListIndex; attachView uses them only when their count
     * equals mDispaly.
     */
    private int[] mRefreshIndex;
    /**
     * Kept in step with the item list: parseData clears both and adds one entry to each per book,
     * so the same index refers to the same book in both.
     */
    public ArrayList<HorizontalBooksLayout.BookInfo> mBookList = new ArrayList<HorizontalBooksLayout.BookInfo>();
    /**
     * The length of the last "bookList" array parsed, set even when that length is 0.
     */
    private int mBookNums;
    private String mPushName;
    
    public FreeCard_3NBooks_HW(String cardId)
    {
        super(cardId);
    }

    @Override
    public int getResLayoutId()
    {
        return R.layout.localstore_card_free3books_hw;
    }

    /**
     * The card is hidden unless the item count reaches mDispaly. For example, with mDispaly 3 and
     * only 2 items, both the body and the title bar are GONE.
     */
    @Override
    public void attachView()
    {
        LinearLayout linearLayout = (LinearLayout) ViewUtil.findView(
                getRootView(), R.id.localstore_freecard_3books_layout);
        View topRelativeLayout = ViewUtil.findView(getRootView(),
                R.id.title_relativelayout);
        HorizontalBooksLayout horizontalBooksLayout = (HorizontalBooksLayout) ViewUtil.findView(
                getRootView(), R.id.freecard_body_layout);
        
        final int bookNums = mDispaly;
        if ((getItemList().size() >= bookNums))
        {
            linearLayout.setVisibility(View.VISIBLE);
            topRelativeLayout.setVisibility(View.VISIBLE);
            TextView titleView = (TextView) ViewUtil.findView(getRootView(),
                    R.id.title);
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(mShowTitle);
            
            TextView moreTextView = (TextView) ViewUtil.findView(getRootView(),
                    R.id.more);
            RelativeLayout moreLayoutRelativeLayout = (RelativeLayout) ViewUtil.findView(getRootView(), R.id.more_relativeLayout);
            // The "more" label comes from the action's displayName, and the row is hidden when
            // there is no more action.
            if(mMoreAction == null)
            {
                moreLayoutRelativeLayout.setVisibility(View.GONE);
            }else{
                moreLayoutRelativeLayout.setVisibility(View.VISIBLE);
                moreTextView.setText(mMoreAction.displayName);
                moreLayoutRelativeLayout.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        if(mMoreAction != null)
                        {
                            mMoreAction.doAction(getEvnetListener());
                        }
                    }
                });
            }
            List<BookItem> shows = new ArrayList<BookItem>();
            // With mDispaly 3 and mRefreshIndex {4, 0, 2}, items 4, 0 and 2 are picked. If the
            // index array is null or its length differs from mDispaly, the first mDispaly items
            // are used instead; the size check above keeps those indexes in range.
            if (mRefreshIndex != null && mDispaly == mRefreshIndex.length)
            {
                for (int i = 0; i < mDispaly; i++)
                {
                    shows.add((BookItem) getItemList().get(mRefreshIndex[i]));
                }
            } else {
                for (int i = 0; i < mDispaly; i++)
                {
                    shows.add((BookItem) getItemList().get(i));
                }
            }
            if (shows.size() != 0)
            {
                View freecard_divider_view = ViewUtil.findView(
                        getRootView(), R.id.freecard_divider_view);
                
                if (shows.size() > 0)
                {
                    horizontalBooksLayout.setVisibility(View.VISIBLE);
                    horizontalBooksLayout.setAdapter(this);
                } else {
                    linearLayout.setVisibility(View.GONE);
                }
                
                // The divider is shown only when the title equals this fixed string, ignoring
                // case; every other title hides it.
                if ("\u51fa\u7248\u9650\u514d".equalsIgnoreCase(mShowTitle))
                {
                    freecard_divider_view.setVisibility(View.VISIBLE);
                } else {
                    freecard_divider_view.setVisibility(View.GONE);
                }
                
            }
        } else {
            linearLayout.setVisibility(View.GONE);
            topRelativeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The item list and mBookList are cleared only when the new array is non-empty, so a missing
     * or empty "bookList" keeps the previous books and returns false. The whole JSON is written to
     * the debug log. After a non-empty parse, initRandomItem(true) picks fresh indexes.
     */
    @Override
    public boolean parseData(JSONObject jsonObj) throws Exception
    {
        boolean result = false;
        DebugLog.debug("men", "parseData jsonObj : " + jsonObj.toString());
        JSONArray jsBooks = jsonObj.optJSONArray(JSON_KEY_BOOKLIST);
        mPushName = jsonObj.optString(JSON_KEY_PUSHNAME);
        if (jsBooks != null)
        {
            mBookNums = jsBooks.length();
            if (mBookNums > 0)
            {
                result = true;
                if (getItemList() != null)
                    getItemList().clear();
                mBookList.clear();
                for (int i = 0; i < mBookNums; i++)
                {
                    JSONObject jsbook = jsBooks.getJSONObject(i);
                    BookItem2 bookItem = new BookItem2();
                    bookItem.parseData(jsbook);
                    addItem(bookItem);
                    addBooks(bookItem);
                }
                initRandomItem(true);
            }
        }
        return result;
    }
    
    @Override
    public void refresh()
    {
        initRandomItem(false);
    }

    /**
     * Does nothing on an empty item list, which leaves the previous mRefreshIndex in place. The
     * third argument is true only on the first pick after a parse and only when isExpired() is
     * true; refresh always passes false.
     */
    private void initRandomItem(boolean onFirstTime)
    {
        int size = getItemList().size();
        if (size != 0)
        {
            mRefreshIndex = getRandomListIndex(mDispaly, size, onFirstTime
                    && isExpired());
        }
    }
    private void addBooks(BookItem2 data)
    {
        HorizontalBooksLayout.BookInfo info = new HorizontalBooksLayout.BookInfo();
        info.bookName = data.getBookName();
        info.bookId = String.valueOf(data.getBookId());
        info.author = data.getAuthor();
        info.category = data.getCategory();
        mBookList.add(info);
    }
    
    /**
     * The ids in mBookList come from String.valueOf(getBookId()); Long.valueOf throws
     * NumberFormatException on any id that is not a decimal long.
     */
    @Override
    public String getBookCover(String bookId)
    {
        return NetworkUtil.getBookCoverUrl(Long.valueOf(bookId));
    }
    
    @Override
    public boolean isSingleBookClickJumpEnable()
    {
        return false;
    }
    
    /**
     * The index is checked only against the upper bound of the item list, whose order matches
     * mBookList. The click then runs the item's performClick and reports it.
     */
    @Override
    public void onClickSingleBook(int index)
    {
        EventListener listener = (EventListener) getEvnetListener();
        if(listener != null && index < getItemList().size())
        {
            BookItem item = (BookItem) getItemList().get(index);
            item.performClick(listener);
            reportClick(listener);
        }
    }
    
    @Override
    public ArrayList<HorizontalBooksLayout.BookInfo> getBookList()
    {
        return mBookList;
    }
    
    /**
     * Only a MonthAndFreeFragment listener is notified, with a Bundle whose "from" is
     * BookInfoType_3's simple name and whose "cid" is this card's id.
     */
    private void reportClick(EventListener listener)
    {
        if (listener instanceof MonthAndFreeFragment)
        {
            Bundle bundle = new Bundle();
            bundle.putString("from", BookInfoType_3.class.getSimpleName());
            bundle.putString("cid", getCardId());
            listener.doFunction(bundle);
        }
    }
    
}
