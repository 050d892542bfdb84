/*
 * Builds a recommendation card that shows listen-zone books in a horizontal row. parseData turns
 * the bookList JSON array into BookItem2 items. attachView later copies as many of them as the row
 * can show into mBookList. HorizontalBooksLayout reads mBookList through the adapter methods here,
 * so getBookList and onClickSingleBook work on the same positions. Exposure and click events are
 * reported with the parsed column id.
 */
package com.qq.reader.module.bookstore.qnative.card.impl;

import androidx.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.hnreader.R;
import com.huawei.hnreader.databinding.LocalstoreCardRec3booksBinding;
import com.qq.reader.ReaderApplication;
import com.qq.reader.common.monitor.ActionMonitor;
import com.qq.reader.common.monitor.EventMonitor;
import com.qq.reader.common.utils.NetworkUtil;
import com.qq.reader.common.utils.StatisticsManager;
import com.qq.reader.common.utils.ViewUtil;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;
import com.qq.reader.module.bookstore.qnative.item.BaseItem;
import com.qq.reader.module.bookstore.qnative.item.BookItem2;
import com.qq.reader.view.HorizontalBooksLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ListenZoneRecommendRecCard_3NBooks extends BaseCard implements HorizontalBooksLayout.BookCardAdapter {
    protected static final String JSON_KEY_CID = "cid";
    protected static final String JSON_KEY_PUSHNAME = "pushName";
    protected static final String JSON_KEY_TITLE = "title";
    /**
     * Number of books actually bound, which is the smaller of the row's view count and the parsed
     * item count.
     */
    private int mBookNum;
    private int mColumeId = 0;
    private String mPushName;
    /**
     * Drawable resource passed in each BookInfo's score field, so every book in the row carries
     * the same listen tag.
     */
    private int imgListenTagRes = R.drawable.concept_bookitem_listen_tag;
    /**
     * Books currently bound to the row, filled in attachView; positions given to onClickSingleBook
     * index into this list.
     */
    private List<BookItem2> mBookList = new ArrayList();

    public ListenZoneRecommendRecCard_3NBooks(String str) {
        super(str);
    }

    @Override
    public boolean parseData(JSONObject jSONObject) throws Exception {
        // Returns true only when bookList has at least one entry; a missing or empty array leaves
        // the existing items untouched and reports false.
        boolean z = false;
        this.mServerTitle = jSONObject.optString(JSON_KEY_TITLE);
        this.mColumeId = jSONObject.optInt(JSON_KEY_CID);
        JSONArray optJSONArray = jSONObject.optJSONArray("bookList");
        this.mPushName = jSONObject.optString(JSON_KEY_PUSHNAME);
        if (optJSONArray != null) {
            int length = optJSONArray.length();
            if (length > 0) {
                // Old items are cleared only once new ones are known to exist, so fresh data
                // replaces the list rather than appending to it.
                if (getItemList() != null) {
                    getItemList().clear();
                }
                for (int i = 0; i < length; i++) {
                    JSONObject jSONObject2 = optJSONArray.getJSONObject(i);
                    BaseItem bookItem2 = new BookItem2();
                    bookItem2.parseData(jSONObject2);
                    addItem(bookItem2);
                }
                z = true;
            }
        }
        return z;
    }

    @Override
    public int getResLayoutId() {
        return R.layout.localstore_card_rec3books;
    }

    @Override
    public void attachView() {
        LocalstoreCardRec3booksBinding localstoreCardRec3booksBinding = (LocalstoreCardRec3booksBinding) DataBindingUtil.bind(getRootView());
        localstoreCardRec3booksBinding.setCard(this);
        RelativeLayout relativeLayout = (RelativeLayout) ViewUtil.findView(getRootView(), R.id.more_layout);
        TextView textView = (TextView) ViewUtil.findView(getRootView(), R.id.title);
        TextView textView2 = (TextView) ViewUtil.findView(getRootView(), R.id.subtitle);
        // mDispaly is the row's view capacity: with 3 slots and 5 parsed books, mBookNum becomes 3
        // and the more link is shown if a more action exists.
        this.mDispaly = localstoreCardRec3booksBinding.horizontalBooksLayout.getMBookViewNum();
        this.mBookNum = Math.min(this.mDispaly, getItemList().size());
        if (this.mBookNum > 0) {
            localstoreCardRec3booksBinding.localstoreReccard4booksLayout.setVisibility(View.VISIBLE);
            textView.setText(this.mShowTitle);
            if (!TextUtils.isEmpty(this.mPushName)) {
                textView2.setVisibility(View.VISIBLE);
                textView2.setText(this.mPushName);
            }
            // The more link is hidden when there is no action or when every parsed book already
            // fits in the row.
            if (this.mMoreAction == null || getItemList().size() <= this.mDispaly) {
                relativeLayout.setVisibility(View.GONE);
            } else {
                relativeLayout.setVisibility(View.VISIBLE);
                relativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        if (ListenZoneRecommendRecCard_3NBooks.this.mMoreAction != null) {
                            ListenZoneRecommendRecCard_3NBooks.this.mMoreAction.getJumpParameter().getBundle().putString("KEY_JUMP_PAGENAME", "listen_zone_more");
                            ListenZoneRecommendRecCard_3NBooks.this.mMoreAction.getJumpParameter().getBundle().putString("LOCAL_STORE_IN_TITLE", ListenZoneRecommendRecCard_3NBooks.this.mShowTitle);
                            ListenZoneRecommendRecCard_3NBooks.this.mMoreAction.execute(ListenZoneRecommendRecCard_3NBooks.this.getEvnetListener());
                        }
                    }
                });
            }
            // Cleared before refilling because attachView runs again on every refresh.
            this.mBookList.clear();
            for (int i = 0; i < this.mBookNum; i++) {
                this.mBookList.add((BookItem2) getItemList().get(i));
            }
            localstoreCardRec3booksBinding.horizontalBooksLayout.bindBooks(this);
        } else {
            localstoreCardRec3booksBinding.localstoreReccard4booksLayout.setVisibility(View.GONE);
        }
        // Exposure is reported even when the card is hidden for having no books.
        showStatics();
        localstoreCardRec3booksBinding.executePendingBindings();
    }

    private void showStatics() {
        HashMap hashMap = new HashMap();
        hashMap.put("columnid", String.valueOf(this.mColumeId));
        EventMonitor.onEvent("event_F010", hashMap, ReaderApplication.getAppContext());
        StatisticsManager.getInstance().reportEvent("event_F010", (Map<String, String>) hashMap);
    }

    private void clickStatics() {
        HashMap hashMap = new HashMap();
        hashMap.put("columnid", String.valueOf(this.mColumeId));
        EventMonitor.onEvent("event_F011", hashMap, ReaderApplication.getAppContext());
        StatisticsManager.getInstance().reportEvent("event_F011", (Map<String, String>) hashMap);
    }

    @Override
    public void refresh() {
        // Two fixed titles and one fixed column id trigger extra events before the view is
        // rebuilt; any other card goes straight to attachView.
        if ("新书速递".equals(this.mShowTitle) || "完本红文".equals(this.mShowTitle)) {
            EventMonitor.onEvent("event_C94", null, ReaderApplication.getAppContext());
            ActionMonitor.record(93, 2);
        } else if (this.mColumeId == 2331) {
            Map hashMap = new HashMap();
            hashMap.put("origin", String.valueOf(this.mColumeId));
            EventMonitor.onEvent("event_A100", hashMap, ReaderApplication.getAppContext());
        }
        attachView();
    }

    @Override
    public String getBookCover(String str) {
        // Long.valueOf throws NumberFormatException if the id text is not a number.
        return NetworkUtil.getCoverUrlByBid(Long.valueOf(str).longValue());
    }

    @Override
    public void onClickSingleBook(int i) {
        // With no event listener the click does nothing and no click event is reported.
        if (getEvnetListener() != null) {
            this.mBookList.get(i).onItemClick(getEvnetListener());
            clickStatics();
        }
    }

    @Override
    public ArrayList<HorizontalBooksLayout.BookInfo> getBookList() {
        ArrayList<HorizontalBooksLayout.BookInfo> arrayList = new ArrayList<>();
        for (int i = 0; i < this.mBookList.size(); i++) {
            HorizontalBooksLayout.BookInfo bookInfo = new HorizontalBooksLayout.BookInfo();
            // bookId holds the list position rather than a book id, so it can be matched back to
            // mBookList.
            bookInfo.bookId = i;
            // String.valueOf turns a null title or cover into the text "null" instead of failing.
            bookInfo.title = String.valueOf(this.mBookList.get(i).getTitle());
            bookInfo.author = this.mBookList.get(i).getAuthor();
            bookInfo.cover = String.valueOf(this.mBookList.get(i).getCover());
            bookInfo.score = this.imgListenTagRes;
            arrayList.add(bookInfo);
        }
        return arrayList;
    }

    @Override
    public boolean isSingleBookClickJumpEnable() {
        return true;
    }
}
