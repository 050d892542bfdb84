/*
 * Builds a local card page from a list of native ads. setAdvData replaces the page's cards with a
 * top card, one ListAppAdvCard per ad carrying the ticket count, and a bottom card. addCard
 * attaches the page's event listener to each card and records it in both mCardList and mCardMap.
 * The URL, copy and fill overrides do nothing, so content comes only from setAdvData.
 */
package com.qq.reader.module.bookstore.advdata;

import android.os.Bundle;
import android.util.Log;

import com.huawei.openalliance.ad.inter.data.INativeAd;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;
import com.qq.reader.module.bookstore.qnative.page.NativeBaseLocalPage;
import com.qq.reader.module.bookstore.qnative.page.NativeBasePage;

import java.util.List;

import org.json.JSONObject;

public class NativeAppAdvPage extends NativeBaseLocalPage {
    public static final String TAG = "NativeAppAdvPage";

    public NativeAppAdvPage(Bundle arguments, String url) {
    }

    @Override
    public String[] composeCardListUrl(List<BaseCard> paramList) {
        return new String[0];
    }

    @Override
    public void copyData(NativeBasePage nativeBasePage) {

    }

    @Override
    public boolean isUseCardViewCache() {
        return false;
    }

    @Override
    public void fillData(JSONObject jsonObject) {

    }

    public void setAdvData(List<INativeAd> nativeAdList, int ticketNums) {
        Log.d(TAG, "setAdvData");
        // A null list leaves the current cards untouched. An empty list still clears them and
        // leaves just the top and bottom cards.
        if (nativeAdList == null) {
            return;
        }
        if (mCardList != null) {
            mCardList.clear();
        }
        if (mCardMap != null) {
            mCardMap.clear();
        }
        ListAppAdvTopCard advTopCard = new ListAppAdvTopCard("ListAppAdvTopCard");
        addCard(advTopCard);
        // 华为处理解析广告
        for (int i = 0; i < nativeAdList.size(); i++) {
            Log.d(TAG, nativeAdList.size() + "=-=====SDK=========");
            INativeAd adsItem = nativeAdList.get(i);
            ListAppAdvCard advCard = new ListAppAdvCard("ListAppAdvCard");
            advCard.setmItemData(adsItem);
            advCard.setTicketNums(ticketNums);
            addCard(advCard);

            // Only the final ad card is flagged; with three ads that is the card at i == 2.
            if(i==nativeAdList.size()-1) {
                advCard.setBottomItem(true);
            }
        }
        addCard(new ListAppAdvBottomCard("ListAppAdvBottomCard"));
    }

    public void addCard(BaseCard paramBaseCard) {
        if (paramBaseCard != null) {
            paramBaseCard.setEventListener(getEventListener());
            mCardList.add(paramBaseCard);
            mCardMap.put(paramBaseCard.getType(), paramBaseCard);
        }
    }
}
