/*
 * Builds the request URL for the first feed page from the launch bundle and keeps the column cards
 * built from its JSON response. composePageUrl picks one of two server endpoints based on bundle
 * flags. fillDataOther replaces the stored cards with a new batch. getFeedFirstPageCardList hands
 * callers a copy of that list, and isExpired always returns true.
 */
package com.qq.reader.module.feed.data.impl;

import android.os.Bundle;

import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.module.bookstore.qnative.page.impl.NativeServerPage;
import com.qq.reader.module.feed.card.FeedColumnSetGeneCard;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FeedFirstPage extends NativeServerPage {

    private List<FeedBaseCard> mFeedFirstPageCardList = new ArrayList();

    public FeedFirstPage(Bundle bundle) {
        super(bundle);
    }

    public String composePageUrl(Bundle bundle) {
        String urlWithTime;
        // Stays empty when the bundle is null, so no URL is built without a bundle.
        String url = "";
        int userLike = CommonConfig.getWebUserLike();
        if (bundle != null) {
            int ifOnlyFreeTag = bundle.getInt("PARA_TYPE_IS_ONLY_TODAY_READ", 0);
            long premiumContentTime = bundle.getLong("PARA_TYPE_GET_PREMIUM_CONTENT_TIME", 0);
            // Any positive flag selects the today-read endpoint, which omits the manual parameter;
            // userLike 2 and time 0 give ...?sex=2&lastpullarticleTime=0.
            if (ifOnlyFreeTag > 0) {
                url = ServerUrl.FEED_FIRST_PAGE_URL_ONLY_READ.concat("?sex=" + userLike + "&lastpullarticleTime=" + premiumContentTime);
                Log.d("testSelect", "firstPageUrl " + url);
            } else {
                url = ServerUrl.FEED_FIRST_PAGE_URL;
                urlWithTime = url.concat("?sex=" + userLike + "&lastpullarticleTime=" + premiumContentTime);
                // With userLike 1, time 0 and PARA_TYPE_IS_MANUAL 1, this yields
                // ...?sex=1&lastpullarticleTime=0&manual=1.
                url = urlWithTime.concat("&manual=" + bundle.getInt("PARA_TYPE_IS_MANUAL", 0));
                Log.d("testSelect", "firstPageUrl " + url);
            }
        }
        return url;
    }

    public void fillDataOther(JSONObject json) {
        List<FeedBaseCard> cards = FeedCardBuilder.buildFeedColumnCard(null, json, getEventListener());
        // Old cards are cleared only when the new batch has at least one card, so a null or empty
        // result keeps the previous list.
        if (!(cards == null || cards.size() <= 0 || this.mFeedFirstPageCardList.size() <= 0)) {
            this.mFeedFirstPageCardList.clear();
        }
        if (cards != null) {
            this.mFeedFirstPageCardList.addAll(cards);
        }
    }

    public boolean isExpired() {
        return true;
    }

    public FeedBaseCard getSetGenCard() {
        // A new card is built on every call, bound to this page and to its event listener.
        FeedColumnSetGeneCard feedColumnSetGeneCard = new FeedColumnSetGeneCard(this, "setgen");
        feedColumnSetGeneCard.setEventListener(getEventListener());
        return feedColumnSetGeneCard;
    }

    public List<FeedBaseCard> getFeedFirstPageCardList() {
        // Returns a shallow copy so callers cannot change the stored list; the cards themselves
        // are shared.
        List<FeedBaseCard> copy = new ArrayList();
        copy.addAll(this.mFeedFirstPageCardList);
        return copy;
    }
}
