package com.qq.reader.module.bookstore.qnative.page;

import com.qq.reader.module.bookstore.qnative.card.BaseCard;

import java.util.List;

import org.json.JSONObject;

/**
 * A page built on the device (find home, app ads...): its cards are made locally and fed by the
 * urls of composeCardListUrl (or by the caller); pageKey names the page in the page cache.
 */
public abstract class NativeBaseLocalPage extends NativeBasePage {

    protected String pageKey;

    public String getPageKey() {
        return pageKey;
    }

    @Override
    public boolean isServerPage() {
        return false;
    }

    @Override
    public String composePageUrl(android.os.Bundle bundle) {
        String[] urls = composeCardListUrl(mCardList);
        return urls == null || urls.length == 0 ? "" : urls[0];
    }

    @Override
    public abstract String[] composeCardListUrl(List<BaseCard> cards);

    @Override
    public abstract void fillData(JSONObject json);
}
