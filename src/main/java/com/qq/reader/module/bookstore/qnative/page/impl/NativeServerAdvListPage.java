/*
 * A server page that adds one listen-topic list card for each ad key named in the entry bundle's
 * "URL_BUILD_PERE_ADVS" string. Each card's data is the matching object under the response's "ads"
 * entry.
 */
package com.qq.reader.module.bookstore.qnative.page.impl;

import android.os.Bundle;

import com.qq.reader.module.bookstore.qnative.card.impl.ListCard4ListenTopicList;

import org.json.JSONObject;

public class NativeServerAdvListPage extends NativeServerPage {
    public NativeServerAdvListPage(Bundle bundle) {
        super(bundle);
    }

    protected void fillDataOther(JSONObject jSONObject) {
        JSONObject optJSONObject = jSONObject.optJSONObject("ads");
        if (optJSONObject != null) {
            // Keys are taken in their comma-separated order, which sets the card order. For
            // example, "a,,b" with only "b" present under "ads" yields one card, "b": the empty
            // piece is skipped and "a" has no object.
            for (String str : this.enterBundle.getString("URL_BUILD_PERE_ADVS").split(",")) {
                if (str != null && str.length() > 0) {
                    JSONObject optJSONObject2 = optJSONObject.optJSONObject(str);
                    if (optJSONObject2 != null) {
                        ListCard4ListenTopicList listCard4ListenTopicList = new ListCard4ListenTopicList(str);
                        listCard4ListenTopicList.setEventListener(getEventListener());
                        listCard4ListenTopicList.fillData(optJSONObject2);
                        this.mCardList.add(listCard4ListenTopicList);
                        this.mCardMap.put(listCard4ListenTopicList.getCardId(), listCard4ListenTopicList);
                    }
                }
            }
        }
    }
}
