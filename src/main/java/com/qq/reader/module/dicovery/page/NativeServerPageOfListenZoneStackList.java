/*
 * Follows the same flow as the ListenZone more-list page, but asks listDispatch for
 * action=audiocategory and turns the bookList array into one ListCardAudioBook card.
 */
package com.qq.reader.module.dicovery.page;

import android.os.Bundle;

import com.qq.reader.module.bookstore.qnative.NativeAction;
import com.qq.reader.module.bookstore.qnative.page.NativeBasePage;
import com.qq.reader.module.bookstore.qnative.page.impl.NativeServerPage;
import com.qq.reader.module.dicovery.card.ListCardAudioBook;

import org.json.JSONArray;
import org.json.JSONObject;

public class NativeServerPageOfListenZoneStackList extends NativeServerPage {

    private static final String JSON_KEY_BOOK_LIST = "bookList";

    public NativeServerPageOfListenZoneStackList(Bundle bundle) {
        super(bundle);
    }

    @Override
    public String composePageUrl(Bundle bundle) {
        NativeAction na = new NativeAction(enterBundle);
        StringBuffer sb = new StringBuffer("listDispatch?");
        sb.append("action=audiocategory");
        return na.buildUrl(sb.toString());
    }

    @Override
    public void copyData(NativeBasePage page) {
        super.copyData(page);
    }

    @Override
    public void fillData(JSONObject object) {
        super.fillData(object);
        // Cleared after super.fillData, so the page holds only the audio book card, or nothing
        // when bookList is missing.
        mCardList.clear();
        mCardMap.clear();
        JSONArray data = object.optJSONArray(JSON_KEY_BOOK_LIST);
        if (data != null) {
            // The card also gets the KEY_ACTIONID string from the entry bundle; Bundle.getString
            // returns null if that key was never put.
            ListCardAudioBook cardBase = new ListCardAudioBook(JSON_KEY_BOOK_LIST, enterBundle.getString("KEY_ACTIONID"));
            cardBase.setEventListener(getEventListener());
            cardBase.fillData(data);
            mCardList.add(cardBase);
            mCardMap.put(cardBase.getCardId(), cardBase);
        }
    }
}
