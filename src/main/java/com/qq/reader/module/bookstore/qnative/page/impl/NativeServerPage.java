package com.qq.reader.module.bookstore.qnative.page.impl;

import android.os.Bundle;

import com.qq.reader.module.bookstore.qnative.card.impl.ListCardCommon;
import com.qq.reader.module.bookstore.qnative.page.NativeBaseServerPage;

/**
 * A server page opened with a bundle (page name and parameters of its url).
 */
public abstract class NativeServerPage extends NativeBaseServerPage {

    public NativeServerPage(Bundle enterBundle) {
        super();
        if (enterBundle != null) {
            this.enterBundle = enterBundle;
            this.pageName = enterBundle.getString("KEY_JUMP_PAGENAME", "");
        }
    }

    @Override
    public void fillData(org.json.JSONObject json) {
        super.fillData(json);
        ListCardCommon listCard = createListCard();
        if (listCard != null) {
            listCard.setEventListener(getEventListener());
            if (listCard.fillData(json)) {
                mCardList.add(listCard);
                mCardMap.put(listCard.getCardId(), listCard);
            }
        }
        fillDataOther(json);
    }

    /**
     * A list page's card, filled with the page's "bookList"; other pages have none.
     */
    public ListCardCommon createListCard() {
        return null;
    }

    @Override
    public String getPageUrl() {
        if (mPageUrl == null) {
            mPageUrl = composePageUrl(enterBundle);
        }
        return mPageUrl;
    }
}
