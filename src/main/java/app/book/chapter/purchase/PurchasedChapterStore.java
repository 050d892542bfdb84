package app.book.chapter.purchase;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.qq.reader.core.BaseApplication;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The book discounts the server handed out, kept in SharedPreferences as one JSON object of
 * book id -> discount percent (e.g. {"123":80} is 8折 for book 123). Books not in it have none.
 */
public class PurchasedChapterStore {

    private static final String PREFS = "purchased_chapter_store";
    private static final String KEY_DISCOUNT = "book_discount_json";

    private static SharedPreferences prefs() {
        return BaseApplication.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static JSONObject getDiscountJson() {
        String json = prefs().getString(KEY_DISCOUNT, null);
        if (!TextUtils.isEmpty(json)) {
            try {
                return new JSONObject(json);
            } catch (JSONException e) {
                // a damaged value counts as no discounts
            }
        }
        return new JSONObject();
    }

    public static void setDiscountJson(String json) {
        prefs().edit().putString(KEY_DISCOUNT, json).apply();
    }
}
