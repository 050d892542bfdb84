/*
 * Fills a horizontal row of book covers from a bookList JSON array. parseData turns each entry
 * into a BookItem2 in the card's item list and, at the same index, a BookInfo in mBookList. The
 * HorizontalBooksLayout reads these back through the BookCardAdapter methods. A cover click maps
 * its index back into the item list to run that item's action and statistics. Exposure statistics
 * go out from attachView and setPageSelect only while the card is on the current page, and
 * initRandomItem keeps a random pick of indices that changes on each refresh.
 */
package com.qq.reader.module.bookstore.qnative.card.impl;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.hnreader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.common.monitor.ActionMonitor;
import com.qq.reader.common.monitor.EventMonitor;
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

public class RecCard_3NBooks_HW extends BaseCard implements HorizontalBooksLayout.BookCardAdapter {

    protected static final String JSON_KEY_PUSHNAME = "pushName";
    /**
     * attachView sets this flag and setPageSelect clears it on any call that sends no exposure, so
     * it gates the forced statistics.
     */
    private boolean mAttached = false;
    public ArrayList<HorizontalBooksLayout.BookInfo> mBookList = new ArrayList<HorizontalBooksLayout.BookInfo>();
    private HorizontalBooksLayout mHorizontalBooksLayout;
    /**
     * Holds the item-list indices from the last random pick. It is null until parseData first
     * picks, and later picks overwrite it in place.
     */
    private int[] mRefreshIndex;
    private int mBookNums;
    private String mPushName;

    public RecCard_3NBooks_HW(String id) {
        super(id);

    }

    /**
     * Holds the latest isCurPage passed to setPageSelect, and attachView sends exposure only when
     * it is true.
     */
    private boolean mCurDisplay = false;

    @Override
    public void attachView() {
        mAttached = true;
        setColumnDis(System.currentTimeMillis());
        mHorizontalBooksLayout = (HorizontalBooksLayout) ViewUtil.findView(getRootView(), R.id.reccard_body_layout);
        RelativeLayout titleLayout = (RelativeLayout) ViewUtil.findView(getRootView(), R.id.title_relativelayout);
        TextView title = (TextView) ViewUtil.findView(getRootView(), R.id.title);
        // The more entry appears only when there are more books than the row has views, for
        // example 5 books in a 3-view row.
        if (mBookList.size() > mHorizontalBooksLayout.getMBookViewNum()) {
            ViewUtil.findView(getRootView(), R.id.more_relativeLayout).setVisibility(View.VISIBLE);
            if(mCurDisplay){
                statExposure("more",null);
            }
        } else {
            ViewUtil.findView(getRootView(), R.id.more_relativeLayout).setVisibility(View.GONE);
        }
        // Cards with fewer books than mDispaly are hidden entirely, title included.
        if (mBookList.size() >= mDispaly) {
            getRootView().setVisibility(View.VISIBLE);
            titleLayout.setVisibility(View.VISIBLE);
            title.setVisibility(View.VISIBLE);
            title.setText(mShowTitle);
            if (mCurDisplay) {
                // Exposure covers only the books that fit the row, followed by the column itself.
                for (int i = 0; i < mHorizontalBooksLayout.getMBookViewNum() && i < mBookList.size(); i++) {
                    statExposure("bid", mBookList.get(i).bookId, i);
                }
                statColoumExposure();
            }
            // This card is handed to the layout as its BookCardAdapter.
            mHorizontalBooksLayout.bindBooks(this);

            ViewUtil.findView(getRootView(), R.id.more_relativeLayout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicks do nothing when no more action is set, and the statistic is sent only
                    // after the action runs.
                    if (mMoreAction != null) {
                        mMoreAction.execute(getEvnetListener());
                        statClick("more", null);
                    }
                }
            });
        } else {
            titleLayout.setVisibility(View.GONE);
            getRootView().setVisibility(View.GONE);
        }
    }


    @Override
    public int getResLayoutId() {
        return R.layout.localstore_card_rec3books_hw;
    }

    @Override
    public boolean parseData(JSONObject jsonObject) throws Exception {
        JSONArray bookInfo = jsonObject.optJSONArray("bookList");
        mPushName = jsonObject.optString(JSON_KEY_PUSHNAME);
        // pushName is read even when the list is missing. A missing or empty bookList returns
        // false and leaves the earlier lists untouched.
        if (bookInfo == null) {
            return false;
        }
        mBookNums = bookInfo.length();
        if (mBookNums <= 0) {
            return false;
        }
        // Both lists are cleared together and filled in one loop so index i names the same book in
        // each, which onClickSingleBook relies on.
        if (getItemList() != null) {
            getItemList().clear();
        }
        if (mBookList != null) {
            mBookList.clear();
        }
        for (int i = 0; i < mBookNums; i++) {
            JSONObject object = bookInfo.getJSONObject(i);
            BookItem2 bookItem = new BookItem2();
            bookItem.parseData(object);
            addItem(bookItem);
            addBooks(bookItem);
        }
        initRandomItem(true);
        return true;
    }

    @Override
    public void refresh() {
        // A fresh set of indices is picked on every refresh. The event and the action are logged
        // only when the title equals that exact text.
        initRandomItem(false);

        if("完本红文".equals(mShowTitle)){
            EventMonitor.onEvent("event_C94", null, ReaderApplication.getInstance());
            ActionMonitor.onAction(93, 2);
        }
    }

    /**
     * 刷新时，在除去之前已显示内容的基础上，重新随机抽取下一份。
     */
    private void initRandomItem(boolean isFromJson) {
        // With no earlier pick, indices are drawn from the whole list. Otherwise the indices
        // already shown are excluded and new ones are drawn from the rest. For example, with 6
        // items and an earlier pick of {0,1,2}, the remaining list is {3,4,5}, and draws {2,0,1}
        // become {5,3,4}. The isExpired flag reaches getRandomListIndex only on the parse call.
        int size = getItemList().size();
        if (size == 0) {
            return;
        }
        if (mRefreshIndex != null) {
            List<Integer> newData = new ArrayList<Integer>();
            for (int i = 0; i < size; i++) {
                if (!contains(mRefreshIndex, i)) {
                    newData.add(i);
                }
            }
            int[] index = getRandomListIndex(mDispaly, newData.size(), isFromJson && isExpired() ? true : false);
            for (int i = 0; i < index.length; i++) {
                mRefreshIndex[i] = newData.get(index[i]);
            }
        } else {
            mRefreshIndex = getRandomListIndex(mDispaly, size, isFromJson && isExpired() ? true : false);
        }
    }

    private boolean contains(int[] data, int id) {
        boolean isContain = false;
        // Linear scan that stops at the first match.
        for (int index : data) {
            if (id == index) {
                isContain = true;
                break;
            }
        }
        return isContain;
    }

    private void addBooks(BookItem2 item) {
        HorizontalBooksLayout.BookInfo bookInfo = new HorizontalBooksLayout.BookInfo();
        bookInfo.cover = item.getCover();
        bookInfo.author = item.getAuthor();
        // bookId holds the book id as text. getBookCover parses it back with Long.valueOf, so a
        // non-numeric id throws there.
        bookInfo.bookId = String.valueOf(item.getBookId());
        mBookList.add(bookInfo);
    }

    @Override
    public String getBookCover(String id) {
        return NetworkUtil.getBookCoverUrl(Long.valueOf(id));

    }

    @Override
    public void onClickSingleBook(int index) {
        EventListener listener = getEvnetListener();
        if (listener != null) {
            // The row's index is used on the item list directly, which works because both lists
            // are built in the same order.
            BookItem item = (BookItem) getItemList().get(index);
            item.doClick(listener);
            reportClick(listener);
            statClick("bid", item.getBookId(), index);
        }
    }

    @Override
    public ArrayList<HorizontalBooksLayout.BookInfo> getBookList() {
        return mBookList;
    }

    @Override
    public boolean isSingleBookClickJumpEnable() {
        return true;
    }

    private void reportClick(EventListener listener) {
        // Only a MonthAndFreeFragment host receives a bundle naming this card's source and id, and
        // other listeners get nothing extra.
        if (listener instanceof MonthAndFreeFragment) {
            Bundle bundle = new Bundle();
            bundle.putString("from", "BookInfoType_3_HW");
            bundle.putString("cid", getCardId());
            listener.doFunction(bundle);
        }
    }

    @Override
    public void setPageSelect(boolean isCurPage, boolean forceStat) {
        // Exposure is sent only when this is the current page, the view is attached and the caller
        // forces it. Like attachView, it covers only the books that fit in the row. Any other
        // call clears mAttached, so the next forced statistic waits for attachView.
        mCurDisplay = isCurPage;
        // The parent receives only isCurPage, and forceStat is handled here.
        super.setPageSelect(isCurPage);
        if (isCurPage && mAttached && forceStat) {
            if (mBookList != null) {
                for (int i = 0; i < mHorizontalBooksLayout.getMBookViewNum() && i < mBookList.size(); i++) {
                    statExposure("bid", mBookList.get(i).bookId, i);
                }
            }
            if (mBookList != null && mHorizontalBooksLayout != null && mBookList.size() > mHorizontalBooksLayout.getMBookViewNum()) {
                statExposure("more",null);
            }
        } else {
            mAttached = false;
        }
    }
}
