/*
 * Shows a fixed footer at the end of the feed that can't be clicked or swiped away. It needs no
 * server data, so it is ready as soon as it is built, and its layout is filled by data binding
 * with the card itself.
 */
package com.qq.reader.module.feed.card;

import androidx.databinding.DataBindingUtil;

import app.feed.card.QueryParams;

import com.qq.reader.common.login.R;
import com.qq.reader.databinding.NoBookLayoutBinding;
import com.qq.reader.module.feed.data.impl.FeedBaseCard;

import org.json.JSONObject;

/**
 * Footer card of the feed when no more cards can be loaded; its text is the tag of its query.
 */
public class FeedNoMoreBottomCard extends FeedBaseCard {

    public FeedNoMoreBottomCard(String cardId) {
        super(cardId);
        isClickEnable = false;
        mCmd = new QueryParams("no_more", "没有更多内容了");
        // Marked ready at construction because there is nothing to load; parseData accepts any
        // JSON.
        mDataState = DATA_STATE_READY;
    }

    @Override
    protected boolean parseData(JSONObject json) throws Exception {
        return true;
    }

    @Override
    public boolean swipeEnable() {
        return false;
    }

    @Override
    public int getResLayoutId() {
        return R.layout.no_book_layout;
    }

    @Override
    public void attachView() {
        NoBookLayoutBinding binding = DataBindingUtil.bind(getRootView());
        // Binding and pending updates run only when a binding was obtained for the root view.
        if (binding != null) {
            binding.setCard(this);
            binding.executePendingBindings();
        }
    }
}
