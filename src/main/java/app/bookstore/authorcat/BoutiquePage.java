/*
 * Serves a paged bookstore list. buildUrl turns bundle values into the request address. fillData
 * turns each response that has a "list" array into a single big-book list card, held in both cards
 * and cardMap, and the page is shown in the boutiques fragment.
 */
package app.bookstore.authorcat;

import android.os.Bundle;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;
import com.qq.reader.module.bookstore.qnative.card.impl.ListCard4BigBook;
import com.qq.reader.module.bookstore.qnative.fragment.NativePageFragmentforBoutiques;

import org.json.JSONArray;
import org.json.JSONObject;

public class BoutiquePage extends BaseArticleListProvider {

    public BoutiquePage(Bundle args) {
        super(args);
    }

    @Override
    public void fillData(JSONObject page) {
        super.fillData(page);

        // Without a "list" array only the superclass's filling applies, and pageStamp keeps its
        // old value.
        JSONArray listArray = page.optJSONArray("list");
        if (listArray == null) {
            return;
        }

        pageStamp = page.optLong("pagestamp");
        // The card receives the whole page object rather than just the list array.
        BaseCard card = new ListCard4BigBook("bookList");
        card.setEventListener(getEventListener());
        card.fillData(page);
        cards.add(card);
        // Registering by card id lets later lookups by id reach this card.
        cardMap.put(card.getCardId(), card);
    }

    @Override
    public String buildUrl(Bundle args) {
        StringBuilder url = new StringBuilder(ServerUrl.WELL_CHOSEN_BOOK_STORE);
        String actionId = args.getString("KEY_ACTIONID");
        // A null or empty action id adds no actionId parameter.
        if(actionId != null && actionId.length() > 0){
            url.append("&actionId=" + actionId);
        }

        // A missing KEY_PAGEINDEX counts as page 1. A value of 0 or less leaves out nextpage,
        // while 3 appends "&nextpage=3".
        long nextPageFlag = args.getLong("KEY_PAGEINDEX", 0x1);
        if(nextPageFlag > 0x0){
            url.append("&nextpage=" + nextPageFlag);
        }
        return url.toString();
    }

    @Override
    public Class getFragmentClass() {
        return NativePageFragmentforBoutiques.class;
    }

    @Override
    public boolean isPagingEnabled(){
        return true;
    }

}
