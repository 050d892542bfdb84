/*
 * Parses a title and a capped list of books from the card's JSON, then builds the card's view by
 * hand: an optional title line followed by one book row per parsed item. Each row passes taps to
 * its book together with the card's event listener. parseData must run before attachView, which
 * only reads the title and item list that parsing filled.
 */
package com.qq.reader.module.bookstore.qnative.card.impl;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.book.list.BaseBookItem;

import com.qq.reader.R;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;
import com.qq.reader.module.bookstore.qnative.card.view.BookSingleView;
import com.qq.reader.module.bookstore.qnative.page.NativeBasePage;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A recommendation of an editor's page with one book: the recommendation's title and the book.
 * The page hands over the number of books of the block and the kind of recommendation.
 */
public class VirtualRecommendOneBookCard extends BaseCard {

    protected final NativeBasePage mPage;
    protected final int mBookCount;
    protected final int mType;

    public VirtualRecommendOneBookCard(NativeBasePage page, int bookCount, int type) {
        super("VirtualRecommend_" + type);
        mPage = page;
        mBookCount = bookCount;
        mType = type;
    }

    /**
     * Books shown at most.
     */
    protected int getMaxBooks() {
        // parseData stops adding items once the list reaches this cap, so with 1 only the first
        // usable book of the array is kept.
        return 1;
    }

    @Override
    public int getResLayoutId() {
        return R.layout.common_card_title3;
    }

    @Override
    protected boolean parseData(JSONObject json) throws Exception {
        mServerTitle = json.optString(JSON_KEY_TITLE);
        mShowTitle = mServerTitle;
        getItemList().clear();
        JSONArray books = json.optJSONArray(JSON_KEY_BOOKLIST);
        if (books == null) {
            // A missing or non-array book list fails the parse, though the title fields are
            // already set above.
            return false;
        }
        // The loop ends at the array's end or at the cap, whichever comes first; null entries are
        // skipped without counting, so [null, A, B] with a cap of 1 keeps A.
        for (int i = 0; i < books.length() && getItemList().size() < getMaxBooks(); i++) {
            JSONObject obj = books.optJSONObject(i);
            if (obj == null) {
                continue;
            }
            BaseBookItem item = new BaseBookItem();
            item.parseData(obj);
            addItem(item);
        }
        // The parse succeeds only if at least one book was added; an array holding only nulls
        // gives false.
        return getItemList().size() > 0;
    }

    @Override
    public void attachView() {
        View root = getRootView();
        if (!(root instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) root;
        // Removing earlier children keeps a repeated attachView from stacking duplicate titles and
        // rows.
        group.removeAllViews();
        if (mShowTitle != null && mShowTitle.length() > 0) {
            TextView title = new TextView(group.getContext());
            title.setText(mShowTitle);
            title.setTextSize(16);
            group.addView(title);
        }
        for (Object obj : getItemList()) {
            final BaseBookItem book = (BaseBookItem) obj;
            BookSingleView view = new BookSingleView(group.getContext());
            view.bindBook(book);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    book.onItemClick(getEvnetListener());
                }
            });
            group.addView(view);
        }
    }
}
