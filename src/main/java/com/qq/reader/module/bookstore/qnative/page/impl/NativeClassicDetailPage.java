/*
 * Loads a classic-book listing page. composePageUrl asks the server's listDispatch endpoint for
 * the column action. fillData turns the reply into at most one ListCardClassicBook, registered in
 * both mCardList and mCardMap under its card id. The reply also sets the page stamp and the expiry
 * time. When the reply has no book entries, parsing is handed to fillDataOther instead.
 */
package com.qq.reader.module.bookstore.qnative.page.impl;

import android.os.Bundle;

import com.qq.reader.common.utils.ServerUrl;
import app.url.UrlBuilder;
import com.qq.reader.module.bookstore.qnative.card.impl.ListCardClassicBook;
import com.qq.reader.module.bookstore.qnative.item.Item;
import com.qq.reader.module.bookstore.qnative.page.NativeBasePage;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NativeClassicDetailPage extends NativeServerPage {

    private ArrayList<Item> mBookList = new ArrayList<Item>();

    public NativeClassicDetailPage(Bundle bundle) {
        super(bundle);
    }

    public ArrayList<Item> getBookList() {
        return mBookList;
    }

    @Override
    public String composePageUrl(Bundle bundle) {
        // The builder reads enterBundle rather than the bundle argument, and the query becomes
        // listDispatch?action=column under PROTOCOL_SERVER_URL.
        UrlBuilder nativereader = new UrlBuilder(enterBundle);
        StringBuffer query = new StringBuffer("listDispatch?").append("action=column");
        return nativereader.build(ServerUrl.PROTOCOL_SERVER_URL,
                query.toString());
    }

    @Override
    public void copyData(NativeBasePage nativepage) {
        super.copyData(nativepage);
    }

    @Override
    public void fillData(JSONObject json) {
        if (json == null) {
            return;
        }

        JSONArray bookListArray = json.optJSONArray("bookList");
        mBookList.clear();
        // optLong yields 0 when pagestamp is missing or not numeric.
        mPagestamp = json.optLong("pagestamp");
        // expireTime arrives in seconds and is stored in milliseconds, so 300 becomes 300000. A
        // missing key gives 0.
        setExpiredTime(json.optLong("expireTime", 0) * 1000);
        if (bookListArray != null && bookListArray.length() > 0) {
            ListCardClassicBook groupBook = new ListCardClassicBook(
                    "bookList");
            // the card takes the whole array once the first readable entry is found
            for (int i = 0, count = bookListArray.length(); i < count; i++) {
                try {
                    // getJSONObject throws when an entry is not an object. The catch logs the
                    // error and the loop tries the next entry, so if no entry parses, no card is
                    // added.
                    JSONObject item = bookListArray.getJSONObject(i);
                    if (item != null) {
                        groupBook.setEventListener(getEventListener());
                        groupBook.fillData(bookListArray);
                        mCardList.add(groupBook);
                        mCardMap.put(groupBook.getCardId(), groupBook);
                        break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // A missing or empty bookList sends the whole reply to fillDataOther, which is
            // inherited.
            fillDataOther(json);
        }
    }
}
