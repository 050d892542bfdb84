/*
 * Defines a server-driven page whose whole content is one book list card. composePageUrl builds
 * the request from the page's entry bundle. fillData turns the response's bookList array into a
 * single ListSingleBookCard, stored in both the card list and the card map under its card id.
 */
package com.qq.reader.module.dicovery.page;

import android.os.Bundle;

import com.qq.reader.module.bookstore.qnative.NativeAction;
import com.qq.reader.module.bookstore.qnative.card.impl.ListCardCommon;
import com.qq.reader.module.bookstore.qnative.page.NativeBasePage;
import com.qq.reader.module.bookstore.qnative.page.impl.NativeServerPage;
import com.qq.reader.module.dicovery.card.ListSingleBookCard;

import org.json.JSONArray;
import org.json.JSONObject;

public class NativeServerPageOfListenZoneMore extends NativeServerPage {

    private static final String JSON_KEY_BOOK_LIST = "bookList";

    public NativeServerPageOfListenZoneMore(Bundle bundle) {
        super(bundle);
    }

    @Override
    public String composePageUrl(Bundle bundle) {
        // The action is built from enterBundle, not the bundle argument, and nothing is appended
        // to listDispatch?.
        NativeAction na = new NativeAction(enterBundle);
        StringBuffer sb = new StringBuffer("listDispatch?");
        return na.buildUrl(sb.toString());
    }

    @Override
    public void copyData(NativeBasePage page) {
        super.copyData(page);
    }

    @Override
    public void fillData(JSONObject object) {
        super.fillData(object);
        // Cleared after super.fillData, so the page ends with only the bookList card, or with no
        // cards when bookList is absent.
        mCardList.clear();
        mCardMap.clear();

        JSONArray data = object.optJSONArray(JSON_KEY_BOOK_LIST);
        if (data != null) {
            ListCardCommon cardBase = new ListSingleBookCard(JSON_KEY_BOOK_LIST);
            cardBase.setEventListener(getEventListener());
            cardBase.fillData(data);
            mCardList.add(cardBase);
            mCardMap.put(cardBase.getCardId(), cardBase);
        }
    }
}
