/*
 * Page listing hot books from the same category as a given book. The URL is the same-category base
 * URL followed by the book id from KEY_ACTIONID. fillData reads the bookList array inside the
 * columbooks object and wraps it in one ListCard4CategoryHotBooks card. That card is added to both
 * mCardList and mCardMap. Unlike the other pages here, it does not call super.fillData.
 */
package com.qq.reader.module.bookstore.qnative.page.impl;

import android.os.Bundle;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.module.bookstore.qnative.card.impl.ListCard4CategoryHotBooks;
import com.qq.reader.module.bookstore.qnative.card.impl.ListCardCommon;
import com.tencent.mars.xlog.Log;

import org.json.JSONArray;
import org.json.JSONObject;

public class NativeServerCategoryHotBooksPage extends NativeServerPage{

    public NativeServerCategoryHotBooksPage(Bundle enterBundle) {
        super(enterBundle);
    }

    @Override
    public String composePageUrl(Bundle enterBundle) {
        String bid = enterBundle.getString("KEY_ACTIONID");
        String url = ServerUrl.BOOKLIST_SAME_CATEGORY_HOT_BOOKS + bid;
        return url;
    }
    @Override
    public void fillData(JSONObject json) {
        try {
            // If json or columbooks is missing, the resulting NullPointerException is caught
            // below, so the page ends up with no cards.
            JSONObject  books = json.optJSONObject("columbooks");
            JSONArray reviewsJson = books.optJSONArray("bookList");
            if (reviewsJson != null){
                // The card id given here is "bookList", and it is also the key used in mCardMap.
                ListCardCommon reviewsCard = new ListCard4CategoryHotBooks("bookList");
                reviewsCard.setEventListener(getEventListener());
                reviewsCard.fillData(reviewsJson);
                mCardList.add(reviewsCard);
                mCardMap.put(reviewsCard.getCardId(), reviewsCard);
            }
        }catch (Exception e) {
            Log.printErrStackTrace("NativeServerPage", e,null,null);
            e.printStackTrace();
        }
    }

    /**
     * True lets cached card views be reused for this page.
     */
    @Override
    public boolean isUseCardViewCache() {
        return true;
    }
}
