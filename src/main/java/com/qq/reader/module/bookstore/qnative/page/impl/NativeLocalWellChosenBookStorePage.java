package com.qq.reader.module.bookstore.qnative.page.impl;

import android.os.Bundle;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.module.bookstore.qnative.card.impl.ListCard4BigBook;
import com.qq.reader.module.bookstore.qnative.card.impl.ListCardCommon;
import com.qq.reader.module.bookstore.qnative.fragment.NativePageFragmentforBoutiques;

import org.json.JSONObject;

public class NativeLocalWellChosenBookStorePage extends NativeServerPage {
    public boolean isExpired() {
        // Every copy of this page reports itself as expired, whatever its age.
        return true;
    }

    public NativeLocalWellChosenBookStorePage(Bundle bundle) {
        super(bundle);
    }

    public void fillData(JSONObject jSONObject) {
        super.fillData(jSONObject);
        // The pagestamp and the book list card are set only when a "list" array is present. A null
        // object throws here.
        if (jSONObject.optJSONArray("list") != null) {
            this.mPagestamp = jSONObject.optLong("pagestamp");
            ListCardCommon listCard4BigBook = new ListCard4BigBook("bookList");
            listCard4BigBook.setEventListener(getEventListener());
            listCard4BigBook.fillData(jSONObject);
            this.mCardList.add(listCard4BigBook);
            this.mCardMap.put(listCard4BigBook.getCardId(), listCard4BigBook);
        }
    }

    public Class getFragment() {
        return NativePageFragmentforBoutiques.class;
    }

    public String composePageUrl(Bundle bundle) {
        StringBuilder stringBuilder = new StringBuilder(ServerUrl.WELL_CHOSEN_BOOK_STORE);
        String string = bundle.getString("KEY_ACTIONID");
        if (!(string == null || string.length() <= 0)) {
            stringBuilder.append("&actionId=");
            stringBuilder.append(string);
        }
        // A missing index defaults to 1, so "nextpage" is added unless the stored index is 0 or
        // less. For example, actionId "7" and index 2 append "&actionId=7&nextpage=2".
        long j = bundle.getLong("KEY_PAGEINDEX", 1);
        if (j > 0) {
            stringBuilder.append("&nextpage=");
            stringBuilder.append(j);
        }
        return stringBuilder.toString();
    }
}
