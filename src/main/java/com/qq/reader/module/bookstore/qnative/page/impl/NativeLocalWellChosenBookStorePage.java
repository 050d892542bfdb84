/*
 * A server page for the chosen bookstore that reports itself expired on every call, adds a
 * big-book list card after the parent has filled the page, and builds its request address from the
 * entry bundle's action id and page index.
 */
package com.qq.reader.module.bookstore.qnative.page.impl;

import android.os.Bundle;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.module.bookstore.qnative.card.impl.ListCard4BigBook;
import com.qq.reader.module.bookstore.qnative.card.impl.ListCardCommon;
import com.qq.reader.module.bookstore.qnative.fragment.NativePageFragmentforBoutiques;

import org.json.JSONObject;

public class NativeLocalWellChosenBookStorePage extends NativeServerPage {
    public boolean isExpired() {
        return true;
    }

    public NativeLocalWellChosenBookStorePage(Bundle bundle) {
        super(bundle);
    }

    public void fillData(JSONObject json) {
        super.fillData(json);
        // Without a "list" array no card is added and the page stamp is left as it was.
        if (json.optJSONArray("list") != null) {
            // optLong yields 0 when "pagestamp" is missing.
            this.mPagestamp = json.optLong("pagestamp");
            ListCardCommon bookListCard = new ListCard4BigBook("bookList");
            bookListCard.setEventListener(getEventListener());
            bookListCard.fillData(json);
            // The card goes into both the list and the id map, so it is shown in order and can be
            // found by its id.
            this.mCardList.add(bookListCard);
            this.mCardMap.put(bookListCard.getCardId(), bookListCard);
        }
    }

    public Class getFragment() {
        return NativePageFragmentforBoutiques.class;
    }

    public String composePageUrl(Bundle bundle) {
        StringBuilder url = new StringBuilder(ServerUrl.WELL_CHOSEN_BOOK_STORE);
        String actionId = bundle.getString("KEY_ACTIONID");
        if (!(actionId == null || actionId.length() <= 0)) {
            url.append("&actionId=");
            url.append(actionId);
        }
        // With no stored index the default of 1 is used. For example, actionId "5" and no index
        // give the base followed by "&actionId=5&nextpage=1", while an index of 0 or below leaves
        // out the nextpage part.
        long pageIndex = bundle.getLong("KEY_PAGEINDEX", 1);
        if (pageIndex > 0) {
            url.append("&nextpage=");
            url.append(pageIndex);
        }
        return url.toString();
    }
}
