/*
 * Loads one single-book list page. The request goes to listDispatch with parameters from
 * pageBundle, and fillData replaces the superclass cards with one ListSingleBookCard holding the
 * returned bookList.
 */
package app.store.category.page;

import android.os.Bundle;

import app.url.UrlBuilder;
import app.bookstore.authorcat.BaseArticleListProvider;

import com.qq.reader.module.bookstore.qnative.page.NativeBasePage;
import com.qq.reader.module.dicovery.card.ListSingleBookCard;

import org.json.JSONArray;
import org.json.JSONObject;

public class SingleBookListPage extends BaseArticleListProvider {

    public SingleBookListPage(Bundle bundle) {
        super(bundle);
    }

    @Override
    public String getRequestUrl(Bundle arguments) {
        StringBuffer strBuffer = new StringBuffer("listDispatch?");
        return new UrlBuilder(pageBundle).buildUrl(strBuffer.toString());
    }

    @Override
    public void fillData(JSONObject json) {
        super.fillData(json);
        // Only the cards from the super call are dropped here. Unlike the audio list page, an
        // empty bookList still yields one card; only a missing bookList leaves the page empty.
        cardList.clear();
        cardMap.clear();
        JSONArray bookList = json.optJSONArray("bookList");
        if (bookList != null) {
            ListSingleBookCard listBookCard = new ListSingleBookCard("bookList");
            listBookCard.setEventListener(getEventListener());
            listBookCard.fillData(bookList);
            cardList.add(listBookCard);
            cardMap.put(listBookCard.getCardId(), listBookCard);
        }
    }

    @Override
    public void attachPage(NativeBasePage mHeaderBasePage) {
        super.attachPage(mHeaderBasePage);
    }

}
