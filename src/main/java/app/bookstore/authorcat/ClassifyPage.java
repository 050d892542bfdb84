/*
 * Builds a category book-list page from a server response. buildRequestUrl picks one of three
 * endpoints from the bundle's KEY_ACTION and free-store flag. loadPageData turns the response's
 * body.bookList into one card, audio or regular, and registers it in both cardList and cardMap.
 * getClassifyBarInfo parses the stored pageJson again to return body.info. The fromFreeBookStore
 * flag is set in the constructor and again in buildRequestUrl, and is passed to the regular card.
 */
package app.bookstore.authorcat;

import android.os.Bundle;

import com.qq.reader.module.bookstore.dataprovider.fragment.NativePageFragmentforClassify;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;
import com.qq.reader.module.bookstore.qnative.card.impl.ListCardClassifyBook;
import com.qq.reader.module.bookstore.qnative.card.impl.bean.ListCardAudioClassifyBook;
import com.tencent.mars.xlog.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.url.UrlBuilder;

public class ClassifyPage extends BaseArticleListProvider {
    public static final String TAG = "e0";
    public boolean fromFreeBookStore;

    public ClassifyPage(Bundle bundle) {
        super(bundle);
        this.fromFreeBookStore = bundle.getBoolean("IS_FROM_FREE_BOOK_STORE");
    }

    @Override
    public void loadPageData(JSONObject json) {
        BaseCard baseCard;
        Log.i(TAG, "NativeServerPageOfClassify pageJson = " + json);
        super.loadPageData(json);
        if (json != null) {
            // Clearing first means a reload replaces the cards instead of appending to them; it
            // happens for any non-null json, so a response without a bookList leaves the page with
            // no cards.
            this.cardList.clear();
            this.cardMap.clear();
            String action = getArguments().getString("KEY_ACTION");
            JSONObject body = json.optJSONObject("body");
            JSONArray bookList = body == null ? null : body.optJSONArray("bookList");
            // A missing body, a missing list or a zero-length list creates no card.
            if (bookList != null && bookList.length() > 0) {
                // audio categories use their own card type
                if ("audioCat".equals(action)) {
                    baseCard = new ListCardAudioClassifyBook("bookList");
                } else {
                    baseCard = new ListCardClassifyBook("bookList", this.fromFreeBookStore);
                }
                baseCard.setEventListener(getEventListener());
                baseCard.fillData(bookList);
                this.cardList.add(baseCard);
                this.cardMap.put(baseCard.getCardId(), baseCard);
            }
        }
    }

    @Override
    public String buildRequestUrl(Bundle bundle) {
        // Reading the flag again from the request bundle means the card built in loadPageData
        // follows the bundle of the latest request, not only the constructor's.
        this.fromFreeBookStore = bundle.getBoolean("IS_FROM_FREE_BOOK_STORE");
        bundle.getString("from");
        UrlBuilder urlBuilder = new UrlBuilder(bundle);
        if ("audioCat".equals(bundle.getString("KEY_ACTION"))) {
            // The query starts with "?&", so the resulting path is
            // "audio-category/books/get?&n=7".
            StringBuffer path = new StringBuffer("audio-category/books/get?").append("&n=").append(7);
            return urlBuilder.buildUrlWithoutVersion(path.toString());
        } else if (this.fromFreeBookStore) {
            StringBuffer path = new StringBuffer("category/cooperate/freebooks/get?");
            return urlBuilder.buildUrlWithoutVersion(path.toString());
        } else {
            StringBuffer path = new StringBuffer("category/cooperate/books/get?");
            Log.i(TAG, "NativeServerPageOfClassify action.buildUrlWithoutVersion(sb.toString() = " + urlBuilder.buildUrlWithoutVersion(path.toString()));
            return urlBuilder.buildUrlWithoutVersion(path.toString());
        }
    }

    /**
     * Runs only the base parsing and skips the card rebuilding that loadPageData does.
     */
    public void applyPageJson(JSONObject json) {
        if (json != null) {
            super.loadPageData(json);
        }
    }

    @Override
    public Class getFragmentClass() {
        return NativePageFragmentforClassify.class;
    }

    @Override
    public String getPageName() {
        return super.getPageName();
    }

    /**
     * Returns null when pageJson fails to parse, has no body object, or body has no info object.
     */
    public JSONObject getClassifyBarInfo() {
        JSONObject json = null;
        try {
            json = new JSONObject(this.pageJson);
        } catch (JSONException e) {
            Log.printErrStackTrace("NativeServerPageOfClassify", e, null, null);
        }
        if (!(json == null || json.optJSONObject("body") == null)) {
            Log.i(TAG, "NativeServerPageOfClassify getClassifyBarInfo = " + json.optJSONObject("body").optJSONObject("info"));
            return json.optJSONObject("body").optJSONObject("info");
        }
        return null;
    }
}
