/*
 * Loads one audio book list page. The request asks listDispatch for the audiocategory action using
 * parameters from the page bundle, and fillData wraps the returned bookList in a single
 * ListCardAudioBook.
 */
package app.store.category.page;

import android.os.Bundle;

import app.url.UrlBuilder;
import app.bookstore.authorcat.BaseArticleListProvider;

import com.qq.reader.module.bookstore.qnative.page.NativeBasePage;
import com.qq.reader.module.dicovery.card.ListCardAudioBook;

import org.json.JSONArray;
import org.json.JSONObject;

public class AudioBookListPage extends BaseArticleListProvider {

    public AudioBookListPage(Bundle bundle) {
        super(bundle);
    }

    @Override
    public String getRequestUrl(Bundle arguments) {
        StringBuffer strBuffer = new StringBuffer("listDispatch?");
        strBuffer.append("action=audiocategory");
        // The URL is built from pageBundle, not from the arguments passed in.
        return new UrlBuilder(pageBundle).buildUrl(strBuffer.toString());
    }

    @Override
    public void fillData(JSONObject json) {
        super.fillData(json);
        // The lists are cleared after the super call, so the page holds at most one card; a
        // missing or empty bookList leaves it empty.
        cardList.clear();
        cardMap.clear();
        JSONArray bookList = json.optJSONArray("bookList");
        if (bookList != null && bookList.length() > 0) {
            // The card takes its action id from the page bundle under KEY_ACTIONID, and it is also
            // stored in cardMap under its own card id.
            ListCardAudioBook listBookCard = new ListCardAudioBook("bookList", pageBundle.getString("KEY_ACTIONID"));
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
