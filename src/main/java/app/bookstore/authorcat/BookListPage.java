/*
 * Builds a card-based page that turns the response's "books" array into one recommendation list
 * card and registers it in both the inherited card list and the id-keyed card map. Its request URL
 * is the "listDispatch?" page path built by UrlBuilder from the arguments bundle.
 */
package app.bookstore.authorcat;

import android.os.Bundle;

import com.qq.reader.module.bookstore.qnative.card.BaseCard;
import com.qq.reader.module.bookstore.qnative.card.impl.ListCard4BookRecommond;
import com.tencent.mars.xlog.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import app.url.UrlBuilder;

public class BookListPage extends BaseArticleListProvider {
    public BookListPage(Bundle arguments) {
        super(arguments);
    }

    @Override
    public void parseData(JSONObject json) {
        try {

            JSONArray books = json.optJSONArray("books");
            // When the response has no "books" array, no card is added and the page stays empty;
            // any exception while filling the card is logged and swallowed.
            if (books != null) {
                BaseCard card = new ListCard4BookRecommond("bookList");
                card.setEventListener(getEventListener());
                card.fillData(books);
                cards.add(card);
                cardMap.put(card.getCardId(), card);
            }

        } catch (Exception e) {
            Log.printErrStackTrace("NativeServerPage", e, null, null);
        }
    }

    @Override
    public String buildUrl(Bundle data) {
        UrlBuilder builder = new UrlBuilder(data);
        return builder.buildPageUrl("listDispatch?");
    }

    @Override
    public boolean isCardBased() {
        return true;
    }

}
