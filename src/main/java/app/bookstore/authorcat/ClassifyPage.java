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

/**
 * Book list page for a category; the request path depends on KEY_ACTION and the free-book-store
 * flag.
 */
public class ClassifyPage extends BaseArticleListProvider {
    public static final String TAG = "e0";
    public boolean fromFreeBookStore;

    public ClassifyPage(Bundle bundle) {
        super(bundle);
        this.fromFreeBookStore = bundle.getBoolean("IS_FROM_FREE_BOOK_STORE");
    }

    @Override
    public void loadPageData(JSONObject jSONObject) {
        BaseCard baseCard;
        Log.i(TAG, "NativeServerPageOfClassify pageJson = " + jSONObject);
        // The base class gets the json first. A null json then leaves the current cards as they
        // are.
        super.loadPageData(jSONObject);
        if (jSONObject != null) {
            // The cards are cleared before rebuilding, so repeated loads leave at most one list
            // card.
            this.cardList.clear();
            this.cardMap.clear();
            String string = getArguments().getString("KEY_ACTION");
            JSONObject optJSONObject = jSONObject.optJSONObject("body");
            JSONArray optJSONArray = optJSONObject == null ? null : optJSONObject.optJSONArray("bookList");
            if (optJSONArray != null && optJSONArray.length() > 0) {
                // audio categories use their own card type
                if ("audioCat".equals(string)) {
                    baseCard = new ListCardAudioClassifyBook("bookList");
                } else {
                    baseCard = new ListCardClassifyBook("bookList", this.fromFreeBookStore);
                }
                baseCard.setEventListener(getEventListener());
                baseCard.fillData(optJSONArray);
                this.cardList.add(baseCard);
                this.cardMap.put(baseCard.getCardId(), baseCard);
            }
        }
    }

    @Override
    public String buildRequestUrl(Bundle bundle) {
        // The flag is read again from the request bundle, so it follows the latest request rather
        // than only the constructor bundle.
        this.fromFreeBookStore = bundle.getBoolean("IS_FROM_FREE_BOOK_STORE");
        bundle.getString("from");
        UrlBuilder urlBuilder = new UrlBuilder(bundle);
        // An audio action takes precedence over the free-book-store flag.
        if ("audioCat".equals(bundle.getString("KEY_ACTION"))) {
            // Gives the path "audio-category/books/get?&n=7".
            StringBuffer append = new StringBuffer("audio-category/books/get?").append("&n=").append(7);
            return urlBuilder.buildUrlWithoutVersion(append.toString());
        } else if (this.fromFreeBookStore) {
            StringBuffer append2 = new StringBuffer("category/cooperate/freebooks/get?");
            return urlBuilder.buildUrlWithoutVersion(append2.toString());
        } else {
            StringBuffer append3 = new StringBuffer("category/cooperate/books/get?");
            Log.i(TAG, "NativeServerPageOfClassify action.buildUrlWithoutVersion(sb.toString() = " + urlBuilder.buildUrlWithoutVersion(append3.toString()));
            return urlBuilder.buildUrlWithoutVersion(append3.toString());
        }
    }

    /**
     * Unlike loadPageData, this only hands the json to the base class; the card list is not
     * rebuilt.
     */
    public void applyPageJson(JSONObject jSONObject) {
        if (jSONObject != null) {
            super.loadPageData(jSONObject);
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
     * Parses pageJson again on each call. Returns body.info, or null when the json fails to parse
     * or has no body.
     */
    public JSONObject getClassifyBarInfo() {
        JSONObject jSONObject = null;
        try {
            jSONObject = new JSONObject(this.pageJson);
        } catch (JSONException e) {
            Log.printErrStackTrace("NativeServerPageOfClassify", e, null, null);
        }
        if (!(jSONObject == null || jSONObject.optJSONObject("body") == null)) {
            Log.i(TAG, "NativeServerPageOfClassify getClassifyBarInfo = " + jSONObject.optJSONObject("body").optJSONObject("info"));
            return jSONObject.optJSONObject("body").optJSONObject("info");
        }
        return null;
    }
}
