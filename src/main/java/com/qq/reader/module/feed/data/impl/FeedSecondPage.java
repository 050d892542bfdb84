/*
 * Fetches the second feed page and holds the manual cards built from its JSON response. The URL
 * depends only on the user's preference value, and fillDataOther swaps in each new batch. Callers
 * read a copy of the list, and isExpired always returns true.
 */
package com.qq.reader.module.feed.data.impl;

import android.os.Bundle;

import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.module.bookstore.qnative.page.impl.NativeServerPage;
import com.qq.reader.module.feed.card.FeedColumnSetGeneCard;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FeedSecondPage extends NativeServerPage {
    private List<FeedBaseCard> mFeedSecondPageCardList = new ArrayList();

    public FeedSecondPage(Bundle bundle) {
        super(bundle);
    }

    public String composePageUrl(Bundle bundle) {
        // The bundle is ignored; only the preference integer is formatted into the URL template.
        return String.format(ServerUrl.FEED_SECOND_PAGE_URL, new Object[]{Integer.valueOf(CommonConfig.getWebUserLike())});
    }

    public void fillDataOther(JSONObject json) {
        List<FeedBaseCard> cards = FeedCardBuilder.buildFeedManualCard(null, json, getEventListener());
        // Unlike the first page, the list is cleared before the null check, so a null result
        // leaves it empty.
        if (this.mFeedSecondPageCardList.size() > 0) {
            this.mFeedSecondPageCardList.clear();
        }
        if (cards != null) {
            this.mFeedSecondPageCardList.addAll(cards);
        }
    }

    public boolean isExpired() {
        return true;
    }

    public FeedBaseCard getSetGenCard() {
        FeedColumnSetGeneCard feedColumnSetGeneCard = new FeedColumnSetGeneCard(this, "setgen");
        feedColumnSetGeneCard.setEventListener(getEventListener());
        return feedColumnSetGeneCard;
    }

    public List<FeedBaseCard> getFeedSecondPageCardList() {
        // Shallow copy: the stored list is private, but its cards are shared with the caller.
        List<FeedBaseCard> copy = new ArrayList();
        copy.addAll(this.mFeedSecondPageCardList);
        return copy;
    }
}
