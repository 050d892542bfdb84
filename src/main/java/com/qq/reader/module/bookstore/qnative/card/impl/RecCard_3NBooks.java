/*
 * Shows a block of mDispaly books picked from a longer list, with a title, a push name and an
 * optional "more" link. parseData accepts the list only if it holds at least mDispaly books, then
 * chooses which indices to show through initRandomItem. refresh picks a new set, drawing only from
 * books not shown last time. attachView renders the chosen books through a BookInfoType_3 view.
 * mRefreshIndex is the state that these three methods share.
 */
package com.qq.reader.module.bookstore.qnative.card.impl;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qq.reader.module.bookstore.qnative.item.BookItem;
import com.qq.reader.module.bookstore.qnative.item.RecBookItem;

import com.qq.reader.common.utils.ViewHolder;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecCard_3NBooks extends BaseCard {
    public static final String JSON_KEY_CID = "cid";
    public static final String JSON_KEY_PUSHNAME = "pushName";
    public static final String JSON_KEY_TITLE = "title";
    public String mPushName;
    /**
     * Indices of the items currently shown; null until the first pick. attachView uses it only
     * when its length equals mDispaly.
     */
    public int[] mRefreshIndex;
    public int mColumeId = 0;

    public RecCard_3NBooks(String str) {
        super(str);
    }

    /**
     * Linear scan over the array.
     */
    private boolean contains(int[] iArr, int i) {
        for (int i2 : iArr) {
            if (i == i2) {
                return true;
            }
        }
        return false;
    }

    /**
     * The flag passed on is z && isExpired(), so calls from refresh, which pass false, never set
     * it.
     */
    private void initRandomItem(boolean z) {
        int size = ( getItemList()).size();
        if (size != 0) {
            // pick the next random set among items not shown last time
            if (this.mRefreshIndex != null) {
                // For example, with 7 items and {0,2,5} shown, the candidates are [1,3,4,6]. If
                // the random pick returns {0,3,1}, mRefreshIndex becomes {1,6,3}.
                List arrayList = new ArrayList();
                for (int i = 0; i < size; i++) {
                    if (!contains(this.mRefreshIndex, i)) {
                        arrayList.add(Integer.valueOf(i));
                    }
                }
                int[] randomListIndex = getRandomListIndex(mDispaly, arrayList.size(), z && isExpired());
                for (int i2 = 0; i2 < randomListIndex.length; i2++) {
                    // Overwrites mRefreshIndex in place, entry by entry, without changing its
                    // length.
                    this.mRefreshIndex[i2] = ((Integer) arrayList.get(randomListIndex[i2])).intValue();
                }
                return;
            }
            // The first pick draws from all items.
            this.mRefreshIndex = getRandomListIndex(mDispaly, size, z && isExpired());
        }
    }

    @Override
    public void attachView() {
        final LinearLayout linearLayout = (LinearLayout) ViewHolder.get(getRootView(), 2131298723);
        // With fewer than mDispaly items, the whole block is hidden (8 is View.GONE).
        if (( getItemList()).size() >= this.mDispaly) {
            linearLayout.setVisibility(0);
            TextView textView = (TextView) ViewHolder.get(getRootView(), com.huawei.ads.R.id.title);
            TextView textView2 = (TextView) ViewHolder.get(getRootView(), 2131297618);
            textView.setText(this.mShowTitle);
            textView2.setText(this.mPushName);
            ViewGroup viewGroup = (ViewGroup) ViewHolder.get(getRootView(), 2131298841);
            TextView moreTextView = (TextView) ViewHolder.get(getRootView(), 2131297235);
            if (this.mMoreAction != null) {
                viewGroup.setVisibility(0);
                viewGroup.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        if (RecCard_3NBooks.this.mMoreAction != null) {
                            // The shown title is put into the action's extras before it runs, so
                            // it travels with the action.
                            RecCard_3NBooks.this.mMoreAction.getAction().getExtras().putString("LOCAL_STORE_IN_TITLE", RecCard_3NBooks.this.mShowTitle);
                            RecCard_3NBooks.this.mMoreAction.execute(RecCard_3NBooks.this.getEvnetListener());
                        }
                    }
                });
                moreTextView.setText(this.mMoreAction.text);
            } else {
                viewGroup.setVisibility(8);
            }
            List arrayList = new ArrayList();
            // Falls back to the first mDispaly items in list order when there is no pick or its
            // size differs from mDispaly.
            if (this.mRefreshIndex == null || this.mDispaly != this.mRefreshIndex.length) {
                for (int i = 0; i < this.mDispaly; i++) {
                    arrayList.add((BookItem) ( getItemList()).get(i));
                }
            } else {
                for (int i = 0; i < this.mDispaly; i++) {
                    arrayList.add((BookItem) ( getItemList()).get(this.mRefreshIndex[i]));
                }
            }
            if (arrayList.size() != 0) {
                BookInfoType_3 bookInfoType_3 = (BookInfoType_3) ViewHolder.get(getRootView(), 2131299393);
                bookInfoType_3.setVisibility(0);
                // With fewer than three books, the book view is made visible but the whole block
                // is then hidden.
                if (arrayList.size() < 3) {
                    linearLayout.setVisibility(8);
                    return;
                }
                // Listen mode depends on the first book only and is switched on here, never off.
                boolean z = ((BookItem) arrayList.get(0)).getListenBookId() > 0;
                if (z) {
                    bookInfoType_3.setListenBook(true);
                }
                bookInfoType_3.setBookInfo(arrayList, false);
                bookInfoType_3.setBookOnClickListener(arrayList, getEvnetListener());
                return;
            }
            return;
        }
        linearLayout.setVisibility(8);
    }

    @Override
    public int getResLayoutId() {
        return 2131493748;
    }

    @Override
    public boolean parseData(JSONObject jSONObject) throws Exception {
        // Stays false, and the current list is kept, when bookList is missing or shorter than
        // mDispaly.
        boolean z = false;
        this.mServerTitle = jSONObject.optString("title");
        this.mColumeId = jSONObject.optInt("cid");
        JSONArray optJSONArray = jSONObject.optJSONArray("bookList");
        this.mPushName = jSONObject.optString("pushName");
        if (optJSONArray != null) {
            int length = optJSONArray.length();
            if (length >= this.mDispaly) {
                if (( getItemList()) != null) {
                    ( getItemList()).clear();
                }
                for (int i = 0; i < length; i++) {
                    // getJSONObject throws JSONException for an element that is not an object, and
                    // that exception leaves parseData.
                    JSONObject jSONObject2 = ( optJSONArray).getJSONObject(i);
                    RecBookItem bookItem = new RecBookItem();
                    bookItem.parseData(jSONObject2);
                    addItem(bookItem);
                }
                z = true;
                // Passing true allows the expiry check to take part in choosing the new indices
                // after fresh data arrives.
                initRandomItem(true);
            }
        }
        return z;
    }

    @Override
    public void refresh() {
        initRandomItem(false);
    }

    @Override
    public void showDivider(View view) {
        View view2 = ViewHolder.get(view, 2131298699);
        if (view2 != null) {
            // The divider is hidden when this card is not the first on the page, unless the card
            // before it is "AdvCard_Circle".
            if (mShowIndexOnPage != 0 && !mLastCardName.equals("AdvCard_Circle")) {
                view2.setVisibility(8);
            } else {
                view2.setVisibility(0);
            }
        }
    }

    @Override
    public boolean supportExchange() {
        return true;
    }
}
