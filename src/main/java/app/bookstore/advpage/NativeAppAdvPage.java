/*
 * Builds a book-store page that lists app ads. setAdvData replaces the page's cards with a top
 * card, one ad card per bean and a bottom card. Each card passes through addCard, which gives it
 * the page's event listener and records it in both cards and cardMap. Paging is off, and bindPage,
 * applyConfig and getCardTypes do nothing, so the card list comes only from setAdvData.
 */
package app.bookstore.advpage;

import android.os.Bundle;

import com.qq.reader.module.bookstore.advdata.ListAppAdvBottomCard;
import com.qq.reader.module.bookstore.advdata.ListAppAdvCard;
import com.qq.reader.module.bookstore.advdata.ListAppAdvTopCard;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;
import com.qq.reader.module.bookstore.qnative.page.NativeBasePage;
import com.tencent.mars.xlog.Log;
import com.ixlefen.cooperate.adsdk.interf.model.IAdvBean;

import java.util.List;

import org.json.JSONObject;

import app.bookstore.base.BaseFindPage;

/**
 * 应用广告页
 */

public class NativeAppAdvPage extends BaseFindPage {

    public NativeAppAdvPage(Bundle bundle, String str) {
        super();
    }

    @Override
    public void bindPage(NativeBasePage page) {

    }

    @Override
    public void applyConfig(JSONObject jsonObject) {

    }

    @Override
    public boolean isPagingEnabled() {
        return false;
    }

    @Override
    public String[] getCardTypes(List<BaseCard> list) {
        return new String[0];
    }

    public void setAdvData(List<IAdvBean> advBeans, int ticketNums){
        Log.d("NativeAppAdvPage", "setAdvData");
        // A null list returns early and leaves whatever cards are already on the page untouched.
        if (advBeans == null){
            return;
        }
        if (cards != null) {
            cards.clear();
        }
        if (cardMap != null){
            cardMap.clear();
        }
        {
            // The top card goes in first; with an empty list the page ends up with only the top
            // and bottom cards.
            ListAppAdvTopCard mListAppAdvTopCard = new ListAppAdvTopCard("ListAppAdvTopCard");
            this.addCard(mListAppAdvTopCard);
        }
        for (int i = 0; i < advBeans.size(); i++) {
            Log.d("NativeAppAdvPage",  advBeans.size() + "=-=====SDK=========");
            IAdvBean itemData = advBeans.get(i);
            ListAppAdvCard mListAppAdvCard = new ListAppAdvCard("ListAppAdvCard");
            mListAppAdvCard.setmItemData(itemData);
            mListAppAdvCard.setTicketNums(ticketNums);
            this.addCard(mListAppAdvCard);
            // Only the last ad card is flagged as the bottom item; for three beans, index 2 gets
            // the flag.
            if (i == advBeans.size() - 1) {
                mListAppAdvCard.setBottomItem(true);
            }
        }
        {
            ListAppAdvBottomCard mListAppAdvBottomCard = new ListAppAdvBottomCard("ListAppAdvBottomCard");
            this.addCard(mListAppAdvBottomCard);
        }

    }

    public void addCard(BaseCard baseCard) {
        if (baseCard != null) {
            baseCard.setEventListener(getEventListener());
            cards.add(baseCard);
            cardMap.put(baseCard.getType(), baseCard);
        }
    }
}
