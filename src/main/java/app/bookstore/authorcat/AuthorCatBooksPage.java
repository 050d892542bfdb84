/*
 * Builds a non-cached page listing one author's books grouped by category from a server JSON
 * response. buildUrl forms the request from bundle values, and buildCards turns each "catBooks"
 * entry into a header card followed by one card per book. Corner styles join each group visually.
 * Any parsing exception stops card building and is logged, keeping cards already added.
 */
package app.bookstore.authorcat;

import android.os.Bundle;

import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;
import com.qq.reader.module.bookstore.qnative.card.impl.SameAuthorBooksByCategoryCard;
import com.tencent.mars.xlog.Log;

import app.book.list.BaseBookItem;

import org.json.JSONArray;
import org.json.JSONObject;

public class AuthorCatBooksPage extends BaseArticleListProvider {

    public AuthorCatBooksPage(Bundle bundle) {
        super(bundle);
    }

    @Override
    public boolean isCacheEnabled() {
        return false;
    }

    @Override
    public void buildCards(JSONObject json) {

        try
        {
            //上报
            ExposureEvent event = new ExposureEvent.Builder("authorCatBooks").build();
            event.commit();

            // A missing or empty array adds no cards, though the exposure event was already sent.
            JSONArray array = json.optJSONArray("catBooks");
            if (array != null && array.length()> 0)
            {
                int len = array.length();
                for (int i = 0; i < len; i++)
                {
                    // A non-object entry throws here and ends the whole loop via the catch below.
                    JSONObject obj = (JSONObject)array.get(i);
                    JSONArray bookList = obj.optJSONArray("bookList");

                    String categoryShortName = obj.optString("categoryShortName");
                    int bookCount = obj.optInt("bookCount");
                    SameAuthorBooksByCategoryCard categoryCard = new SameAuthorBooksByCategoryCard("categoryCard");
                    // Type 0 marks the category header, and type 1 marks the book rows added below
                    // it.
                    categoryCard.setCategoryCardType(0);
                    categoryCard.setCornersType(BaseCard.TYPE_CORNERS_TOP);
                    categoryCard.setEventListener(getEventListener());
                    categoryCard.setCategoryInfo(categoryShortName, bookCount);
                    cards.add(categoryCard);

                    // A category without a bookList gets only its header card, with top corners
                    // and no closing bottom card.
                    for (int j = 0; bookList != null && j < bookList.length(); j++)
                    {
                        BaseBookItem baseItem = new BaseBookItem();
                        baseItem.parseData(bookList.getJSONObject(j));
                        SameAuthorBooksByCategoryCard baseCard = new SameAuthorBooksByCategoryCard("categoryCard");
                        baseCard.setCategoryCardType(1);
                        // With three books, j=2 gets bottom corners while j=0 and j=1 get borders
                        // without corners.
                        if (j == bookList.length() - 1)
                        {
                            baseCard.setCornersType(BaseCard.TYPE_CORNERS_BOTTOM);
                            // Only the last book of the last category is flagged, so no card is
                            // flagged if that category has no books.
                            if (i == len - 1)
                            {
                                baseCard.setBottomItem(true);
                            }
                        }
                        else
                        {
                            baseCard.setCornersType(BaseCard.TYPE_CORNERS_NO_CORNERS_BORDER);
                        }

                        baseCard.setEventListener(getEventListener());
                        baseCard.fillData(bookList.getJSONObject(j));

                        cards.add(baseCard);
                    }
                }
            }

        } catch (Exception e)
        {
            Log.printErrStackTrace("NativeServerPage", e, null, null);
        }

    }

    @Override
    public String buildUrl(Bundle param) {


        String actionId = param.getString("KEY_ACTIONID");
        String url;
        String type = param.getString("SAME_CATEGORY_TYPE");
        // Missing bundle keys are concatenated as the text "null".
        url = ServerUrl.BOOKLIST_SAME_CATEGORY_BOOKS + actionId + "&type=" + type;

        return url;
    }
}
