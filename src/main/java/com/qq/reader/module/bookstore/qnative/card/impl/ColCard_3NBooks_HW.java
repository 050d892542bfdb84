/*
 * A book-store card that turns a JSON book list into items, picks mDispaly of them, and shows them
 * through a HorizontalBooksLayout, acting as that layout's adapter. parseData fills the item list,
 * computes mRefreshIndex through initRandomItem, then builds mBookItemList and mBookList in
 * addBooks. attachView reads mBookItemList, so it needs a successful parse first. The layout calls
 * back getBookList, getBookCover and onClickSingleBook, and a click goes to the item and is then
 * reported to a MonthAndFreeFragment listener.
 */
package com.qq.reader.module.bookstore.qnative.card.impl;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.hnreader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.common.utils.NetworkUtil;
import com.qq.reader.common.utils.ViewUtil;
import com.qq.reader.module.bookstore.qnative.activity.MonthAndFreeFragment;
import com.qq.reader.module.bookstore.qnative.listener.EventListener;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;
import com.qq.reader.module.bookstore.qnative.item.BaseItem;
import com.qq.reader.module.bookstore.qnative.item.BookItem;
import com.qq.reader.module.bookstore.qnative.item.BookItem2;
import com.qq.reader.view.HorizontalBooksLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ColCard_3NBooks_HW extends BaseCard implements
        HorizontalBooksLayout.BookCardAdapter {
    
    protected static final String JSON_KEY_BOOKLIST = "bookList";

    protected static final String JSON_KEY_PUSHNAME = "pushName";

    /**
     * Length of the last non-null bookList array parsed, stored even when it is zero.
     */
    private int mBookNum;
    
    /**
     * Indices into getItemList() from getRandomListIndex. addBooks uses them only when their count
     * equals mDispaly.
     */
    private int[] mRefreshIndex;

    private List<BookItem> mBookItemList;

    private String mPushName;

    /**
     * True only when every picked item has free info. In that case every entry in mBookList
     * carries price and free text instead of an author.
     */
    private boolean mShowFreeInfo;

    /**
     * Holds one entry per parsed item, in list order, so an index coming back from the layout maps
     * straight into getItemList().
     */
    public ArrayList<HorizontalBooksLayout.BookInfo> mBookList = new ArrayList<HorizontalBooksLayout.BookInfo>();

    public ColCard_3NBooks_HW(String name) {
        super(name);
    }

    @Override
    public int getResLayoutId() {
        return R.layout.localstore_card_col3books_hw;
    }

    @Override
    public void attachView() {
        LinearLayout colcard3booksLayout = (LinearLayout) ViewUtil.findView(
                getRootView(), R.id.localstore_colcard_3books_layout);

        TextView title = (TextView) ViewUtil.findView(getRootView(), R.id.title);
        TextView moreTxtBtn = (TextView) ViewUtil.findView(getRootView(), R.id.more);
        RelativeLayout morerelativeLayout = (RelativeLayout) ViewUtil.findView(
                getRootView(), R.id.more_relativeLayout);
        HorizontalBooksLayout bodyLayout = (HorizontalBooksLayout) ViewUtil.findView(
                getRootView(), R.id.colcard_body_layout_1);
        BookInfoType_3 bf=(BookInfoType_3)ViewUtil.findView(getRootView(), R.id.colcard_body_layout_2);
        LinearLayout bookinfo_linearlayout = (LinearLayout) ViewUtil.findView(
                getRootView(), R.id.bookinfo_linearlayout);

        RelativeLayout title_relativelayout = (RelativeLayout) ViewUtil.findView(
                getRootView(), R.id.title_relativelayout);
        View divider = ViewUtil.findView(getRootView(), R.id.colcard_divider_view);

        // The card shows only when at least mDispaly items exist. Otherwise the title row, the
        // book area and the divider are all hidden.
        if (getItemList().size() >= mDispaly) {
            colcard3booksLayout.setVisibility(View.VISIBLE);

            title.setText(mShowTitle);
            if (null == mMoreAction) {
                morerelativeLayout.setVisibility(View.GONE);
            } else {
                morerelativeLayout.setVisibility(View.VISIBLE);
                morerelativeLayout.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // mMoreAction is checked again at click time because the listener reads
                        // the field, not the value it had when the listener was set.
                        if (mMoreAction != null)
                            mMoreAction.execute(getEvnetListener());

                    }
                });
                moreTxtBtn.setText(ReaderApplication.getInstance()
                        .getApplicationContext().getString(R.string.more));
            }
            // When picked books exist, the other body view is hidden and this card becomes the
            // adapter of the horizontal layout.
            if (mBookItemList.size() != 0) {
                bf.setVisibility(View.GONE);
                bodyLayout.setBookCardAdapter( this);
            }

            // The divider is hidden only when the title equals this fixed label, ignoring case.
            // Any other title shows it.
            if ("1元专区".equalsIgnoreCase(mShowTitle)) {
                divider.setVisibility(View.GONE);
            }else{
                divider.setVisibility(View.VISIBLE);
            }
             
            bookinfo_linearlayout.setVisibility(View.VISIBLE);
            title_relativelayout.setVisibility(View.VISIBLE);
        } else {
            bookinfo_linearlayout.setVisibility(View.GONE);
            title_relativelayout.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);

        }
    }

    /**
     * Picks mDispaly items, using mRefreshIndex only when its length equals mDispaly. Otherwise it
     * takes the first mDispaly items, which throws if fewer exist. mBookList gets one entry per
     * item in items, not only the picked ones. It is cleared here before being filled.
     */
    private void addBooks(List<BaseItem> items) {
        mBookList.clear();
        mBookItemList = new ArrayList<BookItem>();
        //初始化mBookItemList
        if (mRefreshIndex != null
                && mDispaly == mRefreshIndex.length){
            // Example: with mDispaly 3 and mRefreshIndex {4, 0, 2}, items 4, 0 and 2 are picked in
            // that order.
            for (int i : mRefreshIndex) {
                mBookItemList.add((BookItem) getItemList().get(i));
            }
        }else{
            for (int i = 0; i < mDispaly; i++) {
            mBookItemList.add((BookItem) getItemList().get(i));
        }
        }

        mShowFreeInfo = hasFreeInfo(mBookItemList);
        for (BaseItem item : items) {
            // Every item must be a BookItem2. parseData adds only that type.
            BookItem2 bi = (BookItem2) item;
            HorizontalBooksLayout.BookInfo bookInfo = new HorizontalBooksLayout.BookInfo();
            if (!mShowFreeInfo) {
                bookInfo.author = bi.getAuthor();
            } else {
                bookInfo.free = bi.getFreeText();
                bookInfo.price = bi.getOriginalPrice();
            }
            // The layout shows bookName and asks getBookCover for the cover with bookId, the book id
            // as decimal text.
            bookInfo.bookName = bi.getTitle();
            bookInfo.bookId = String.valueOf(bi.getBookId());
            mBookList.add(bookInfo);

        }
    }

    @Override
    public boolean parseData(JSONObject data) throws Exception {
        boolean isSuccess = false;
        mPushName = data.optString(JSON_KEY_PUSHNAME);
        JSONArray arrary = data.optJSONArray(JSON_KEY_BOOKLIST);
        BookItem2 bookInfo = null;
        // A missing or empty array returns false and leaves the existing items, mRefreshIndex and
        // mBookList unchanged.
        if (arrary != null) {
            mBookNum = arrary.length();
            if (mBookNum > 0) {
                if (getItemList() != null) {
                    // Old items are cleared only once the new array is known to be non-empty, so a
                    // failed parse keeps the card's previous content.
                    getItemList().clear();
                }
                for (int i = 0; i < mBookNum; i++) {
                    JSONObject obj = arrary.getJSONObject(i);
                    bookInfo = new BookItem2();
                    bookInfo.setFromBid(mFromBid);
                    bookInfo.parseData(obj);
                    addItem(bookInfo);
                }
                // The indices must be computed before addBooks, which reads mRefreshIndex.
                initRandomItem(true);
                addBooks(getItemList());
                isSuccess = true;
            }
        }
        return isSuccess;

    }

    @Override
    public void refresh() {
        // Only recomputes mRefreshIndex, without forcing a shuffle. mBookItemList and mBookList
        // are not rebuilt here.
        initRandomItem(false);
    }

    /**
     * Returns false at the first item without free info, and returns true for an empty list.
     * Example: for three items where the second lacks it, the loop stops at i = 1.
     */
    private boolean hasFreeInfo(List<BookItem> itemList) {
        int size = itemList.size();
            for (int i = 0; i < size; i++) {
                if (((BookItem2) itemList.get(i)).hasFreeInfo()) {
                    continue;
                } else {
                    return false;
                }
            }
            return true;
    }

    private void initRandomItem(boolean forceShuffle) {
        int itemSize = getItemList().size();
        if (itemSize != 0) {
            // A shuffle is requested only when it is forced and the card has expired. An empty
            // item list leaves mRefreshIndex unchanged.
            mRefreshIndex = getRandomListIndex(mDispaly, itemSize,
                    forceShuffle && isExpired());
        }

    }

    @Override
    public String getBookCover(String bid) {
        // bid is the bookId text from mBookList, the decimal form of a long, so it parses back.
        // Any other text throws NumberFormatException.
        return NetworkUtil.getBookCoverUrl(Long.valueOf(bid).longValue());
    }

    @Override
    public void onClickSingleBook(int idx) {
        // idx indexes the full item list, which lines up with mBookList. With no listener set, the
        // click does nothing.
        EventListener evnetListener = getEvnetListener();
        if (evnetListener != null) {
            
            ((BookItem) getItemList().get(idx)).doClick(evnetListener);
            reportClick(evnetListener);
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

    private void reportClick(EventListener evnetListener) {
        // Reports only to MonthAndFreeFragment listeners, using the card id as cid.
        if (evnetListener instanceof MonthAndFreeFragment) {
            Bundle bundle = new Bundle();
            bundle.putString("from", "BookInfoType_3");
            bundle.putString("cid", getCardId());
            evnetListener.doFunction(bundle);
        }
    }
}
