/*
 * Builds the request URL for an author's books grouped by category, then turns the server's JSON
 * into a flat card list. Each category becomes a header card followed by one card per book, with
 * corner styles chosen so each group draws as one rounded block. Cards are appended to the
 * inherited mCardList in response order.
 */
package com.qq.reader.module.bookstore.qnative.page.impl;

import android.os.Bundle;

import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;
import com.qq.reader.module.bookstore.qnative.card.impl.SameAuthorBooksByCategoryCard;
import com.qq.reader.module.bookstore.qnative.item.BookItem;
import com.tencent.mars.xlog.Log;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * <h1>按分类拉取作者作品的页面</h1>
 */
public class NativeServerAuthorCategoryBooksPage extends NativeServerPage {

    public final static String CATEGORYBOOK_ALL_TYPE = "1";// 全部书

    public final static String CATEGORYBOOK_EXCLUSIVE_TYPE = "2";// 独家书

    public NativeServerAuthorCategoryBooksPage(Bundle bundle) {
        super(bundle);
    }

    @Override
    public String composePageUrl(Bundle bundle) {
        String actionId = bundle.getString("KEY_ACTIONID");
        String type = bundle.getString("SAME_CATEGORY_TYPE");
        // Both bundle values are appended directly, so actionId "123" and type "1" give the base
        // URL followed by "123&type=1"; a missing key is concatenated as the text "null".
        String url = ServerUrl.BOOKLIST_SAME_CATEGORY_BOOKS + actionId + "&" + "type=" + type;
        return url;
    }
    
    @Override
    public void fillData(JSONObject localData) {
        try {
            // The exposure event is committed on every call, even when the response holds no
            // categories.
            ExposureEvent.Builder exposureEvent = new ExposureEvent.Builder("authorCatBooks");
            exposureEvent.build().commit();
            JSONArray catBooks = localData.optJSONArray("catBooks");
            // A missing or empty catBooks array adds no cards at all.
            if (catBooks != null && catBooks.length() > 0) {
                int catBookSize = catBooks.length();

                for (int i = 0; i < catBookSize; i++) {

                    JSONObject categoryBook = (JSONObject) catBooks.get(i);
                    JSONArray bookList = categoryBook.optJSONArray("bookList");
                    String shortName = categoryBook.optString("categoryShortName");
                    int bookCount = categoryBook.optInt("bookCount");

                    // 分类card
                    SameAuthorBooksByCategoryCard card = new SameAuthorBooksByCategoryCard("categoryCard");
                    // Header cards use type 0 with top corners; book cards below use type 1.
                    card.setCategoryCardType(0);
                    card.setCornersType(BaseCard.TYPE_CORNERS_TOP);
                    card.setEventListener(getEventListener());
                    card.setCategoryInfo(shortName, bookCount);
                    mCardList.add(card);

                    // A null bookList leaves the header alone, with no card carrying bottom
                    // corners.
                    for (int j = 0; bookList != null && j < bookList.length(); j++) {
                        JSONObject jsonObj = bookList.getJSONObject(j);

                        BookItem bookItem = new BookItem();
                        bookItem.parseData(jsonObj);
                        SameAuthorBooksByCategoryCard itemCard = new SameAuthorBooksByCategoryCard(
                                "categoryCard");
                        itemCard.setCategoryCardType(1);
                        // With two categories of 3 and 2 books, the cards are header, middle,
                        // middle, bottom, header, middle, bottom; only that final card is flagged
                        // as the bottom item.
                        if (j == bookList.length() - 1) {
                            itemCard.setCornersType(BaseCard.TYPE_CORNERS_BOTTOM);
                            if (i == catBookSize - 1) {
                                // 最后一本书
                                itemCard.setBottomItem(true);
                            }
                        } else {
                            itemCard.setCornersType(BaseCard.TYPE_CORNERS_NO_CORNERS_BORDER);
                        }
                        itemCard.setEventListener(getEventListener());
                        itemCard.fillData(bookList.get(j));
                        mCardList.add(itemCard);
                    }
                }

            }
        } catch (Exception e) {
            // Parsing stops at the first failure, but cards already added stay in mCardList.
            Log.printErrStackTrace("NativeServerPage",e,null,null);
            e.printStackTrace();
        }
    }

    @Override
    public boolean isUseCardViewCache() {
        // Views are not cached for this page.
        return false;
    }
}
