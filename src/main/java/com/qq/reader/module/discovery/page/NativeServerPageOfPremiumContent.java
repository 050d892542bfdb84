/*
 * Builds a server-driven article list page. composePageUrl forms the request URL from the fragment
 * type, and fillData turns the response body into cards. Each card is kept only if its own
 * fillData accepts its JSON. Kept cards are wired to the page's event listener and stored in both
 * mCardList and mCardMap. NativePageFragmentForPreContent shows the page, with the card view cache
 * turned off.
 */
package com.qq.reader.module.discovery.page;

import android.os.Bundle;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.module.bookstore.qnative.NativeAction;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;
import com.qq.reader.module.bookstore.qnative.page.impl.NativeServerPage;
import com.qq.reader.module.discovery.card.ListArticleCard;
import com.qq.reader.module.discovery.card.ListArticleTopCard;
import com.qq.reader.module.discovery.fragment.NativePageFragmentForPreContent;

import org.json.JSONArray;
import org.json.JSONObject;

public class NativeServerPageOfPremiumContent extends NativeServerPage {
    public NativeServerPageOfPremiumContent(Bundle arguments) {
        super(arguments);
    }

    @Override
    public String composePageUrl(Bundle arguments) {
        String platform = arguments.getString("platform");
        String type = arguments.getString("fragment_type");
        // The type is formatted into the query, so type "3" requests readflow/articles?type=3
        // under the Android reader domain.
        return new NativeAction(enterBundle).buildUrl(ServerUrl.DOMAINNAME_ANDROID_READER
                + String.format("readflow/articles?type=%s", type));
    }

    @Override
    public void fillData(JSONObject json) {
        super.fillData(json);
        try {
            // Both card stores are cleared before the early return, so a response without articles
            // leaves no cards rather than the previous ones.
            mCardList.clear();
            mCardMap.clear();
            JSONObject data = json.optJSONObject("body");
            JSONArray data1 = data.optJSONArray("articleList");
            mPagestamp = data.optLong("pagestamp");
            String type = data.optString("type");
            String img = data.optString("titlebarUrl");
            int totalCount = data.optInt("total");
            if(data1 == null || data1.length() == 0) {
                return;
            }
            // Only the first page gets the header card, filled from the whole response rather than
            // body; later pages append article cards alone.
            if (getPageIndex() == 0) {
                BaseCard topCard = new ListArticleTopCard(type);
                ((ListArticleTopCard)topCard).setCount(totalCount);
                ((ListArticleTopCard)topCard).setmImgUrl(img);
                addCard(topCard, json);
            }
            for (int i = 0; data1 != null && i < data1.length(); i++) {
                JSONObject object = data1.optJSONObject(i);
                BaseCard card = new ListArticleCard("articlecard");
                ((ListArticleCard)card).setCount(totalCount);
                addCard(card, object);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * A card whose fillData returns false is dropped silently.
     */
    protected void addCard(BaseCard card, JSONObject json) {
        if (card != null && card.fillData(json)) {
            card.setEventListener(getEventListener());
            mCardList.add(card);
            mCardMap.put(card.getType(), card);
        }
    }
    @Override
    public Class getFragment() {
        return NativePageFragmentForPreContent.class;
    }


    @Override
    public boolean isUseCardViewCache() {
        return false;
    }


}
