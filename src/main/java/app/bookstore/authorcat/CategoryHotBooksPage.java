/*
 * Builds a page that loads one category's hot books and turns the server reply into a single list
 * card. buildUrl appends the action id from the arguments to a fixed server URL, and parseData
 * reads that reply's "bookList" array under "columbooks".
 */
package app.bookstore.authorcat;

import android.os.Bundle;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;
import com.qq.reader.module.bookstore.qnative.card.impl.ListCard4CategoryHotBooks;
import com.tencent.mars.xlog.Log;

import org.json.JSONArray;
import org.json.JSONObject;

public class CategoryHotBooksPage extends BaseArticleListProvider {

    public CategoryHotBooksPage(Bundle bundle) {
        super(bundle);
    }

    @Override
    public void parseData(JSONObject json) {
        final String NodeName = "bookList";
        try{
            // When "columbooks" is absent the chained call throws, the catch below logs it, and
            // the page gets no card.
            JSONArray booklist = json.optJSONObject("columbooks").optJSONArray(NodeName);
            if( null != booklist){
                BaseCard card  = new ListCard4CategoryHotBooks(NodeName);
                card.setEventListener(getEventListener());
                card.fillData(booklist);
                // The card goes into both the ordered list and the map keyed by its id.
                cards.add(card);
                cardMap.put(card.getCardId(), card);
            }
        } catch(Exception e){
            Log.printErrStackTrace("NativeServerPage", e, null, null);
        }
    }

    @Override
    public boolean isEnabled()
    {
        return true;
    }

    @Override
    public String buildUrl(Bundle arguments)
    {
        String actionid = arguments.getString("KEY_ACTIONID");
        return ServerUrl.BOOKLIST_SAME_CATEGORY_HOT_BOOKS + actionid;
    }
}
