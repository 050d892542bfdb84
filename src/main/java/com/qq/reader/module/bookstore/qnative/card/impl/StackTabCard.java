package com.qq.reader.module.bookstore.qnative.card.impl;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.reader.common.login.R;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.common.utils.ViewHolder;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;

import org.json.JSONArray;
import org.json.JSONObject;

import app.jump.JumpHelper;
import app.jump.JumpUtils;

/**
 * A category of the store's stack tab ("categoryName", "bookCount", "qurl" and its first "books"): its name, how many
 * books it holds, the titles of its first books and the cover of the first one; a tap opens the category's link (on the
 * free books' stack, the category's free books).
 */
public class StackTabCard extends BaseCard {
    protected String name;
    protected int bookCount;
    protected String qurl;
    protected long coverBookId;
    protected String bookTitles;
    protected String actionId;
    /** Set by the free books' stack (IS_FROM_FREE_BOOK_STORE): a tap opens the category's free books. */
    public boolean fromFreeBookStore;

    public StackTabCard(String type) {
        super(type);
    }

    @Override
    public int getResLayoutId() {
        return R.layout.localstore_card_stack_tab;
    }

    @Override
    protected boolean parseData(JSONObject json) throws Exception {
        name = json.optString("categoryName");
        bookCount = json.optInt("bookCount");
        qurl = json.optString("qurl");
        actionId = json.optString("actionId");
        JSONArray books = json.optJSONArray("books");
        StringBuilder titles = new StringBuilder();
        for (int i = 0; books != null && i < books.length(); i++) {
            JSONObject book = books.optJSONObject(i);
            if (i == 0) {
                coverBookId = book.optLong("bid");
            }
            titles.append(i == 0 ? "" : " · ").append(book.optString("title"));
        }
        bookTitles = titles.toString();
        return !TextUtils.isEmpty(name);
    }

    @Override
    public void attachView() {
        View root = getRootView();
        ((TextView) ViewHolder.get(root, R.id.tv_title)).setText(name);
        ((TextView) ViewHolder.get(root, R.id.count)).setText(root.getResources().getQuantityString(R.plurals.stack_tab_book_count, bookCount, bookCount));
        ((TextView) ViewHolder.get(root, R.id.tv_content)).setText(bookTitles);
        if (coverBookId > 0) {
            ImageUtils.displayImage(root.getContext(), CommonUtility.getMatchIconUrlByBid(coverBookId),
                    (ImageView) ViewHolder.get(root, R.id.iv_cover));
        }
        root.setOnClickListener(v -> {
            if (fromFreeBookStore && getEvnetListener() != null) {
                JumpHelper.openFreeCategory(getEvnetListener().getFromActivity(), actionId, name);
            } else if (!TextUtils.isEmpty(qurl) && getEvnetListener() != null) {
                JumpUtils.openUrl(getEvnetListener().getFromActivity(), qurl, null);
            }
        });
    }
}
