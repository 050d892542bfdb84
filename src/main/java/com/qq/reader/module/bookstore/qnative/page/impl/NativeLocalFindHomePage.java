/*
 * A local page that feeds the response object to the single card registered under the
 * "FindHomePageInfo" key in mCardMap, and supplies one fixed discover address for loading its card
 * list. The page's cache key comes from the hash of its page key, so pages built with equal keys
 * share a cache key.
 */
package com.qq.reader.module.bookstore.qnative.page.impl;

import android.os.Bundle;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;
import com.qq.reader.module.bookstore.qnative.card.impl.FindHomePageCard;
import com.qq.reader.module.bookstore.qnative.page.NativeBaseLocalPage;
import com.qq.reader.module.bookstore.qnative.page.NativeBasePage;

import java.util.List;

import org.json.JSONObject;

public class NativeLocalFindHomePage extends NativeBaseLocalPage {
    private final String FINDHOMEPAGEINFO = "FindHomePageInfo";

    public NativeLocalFindHomePage(Bundle bundle, String pageKey) {
        this.enterBundle = bundle;
        this.pageKey = pageKey;
    }

    @Override
    public void copyData(NativeBasePage nativeBasePage) {
        super.copyData(nativeBasePage);
    }

    @Override
    public int getPageCacheKey() {
        return this.pageKey.hashCode();
    }

    public void fillData(JSONObject json) {
        // The loop runs once, over the one fixed key.
        for (String findHomePageInfo : new String[]{this.FINDHOMEPAGEINFO}) {
            if (json == null || json.length() <= 0) {
                // Without data, only the find-home card is reset with an empty object
                BaseCard card = this.mCardMap.get(findHomePageInfo);
                if (card != null && (card instanceof FindHomePageCard)) {
                    card.fillData(new JSONObject());
                }
            } else {
                // With data present, whatever card is registered under the key gets the full
                // object, and a missing card is skipped.
                BaseCard card = this.mCardMap.get(findHomePageInfo);
                if (card != null) {
                    card.fillData(json);
                }
            }
        }
    }

    public String[] composeCardListUrl(List<BaseCard> list) {
        // The passed card list is not read: the array always holds the one discover index address
        // built on the protocol server base.
        return new String[]{ServerUrl.PROTOCOL_SERVER_URL + "nativepage/discover/index"};
    }
}
