/*
 * Loads the audio category list, which has no further pages. fillData and attachPage both pass
 * page JSON to parseCategories, which refills categoryList from the boy and girl category arrays
 * and puts first the one named by the first topicinfo element. fillData also sets the expire time
 * from expireTime multiplied by 1000.
 */
package app.store.category.page;

import android.os.Bundle;

import app.url.UrlBuilder;
import app.bookstore.authorcat.BaseArticleListProvider;
import app.store.category.model.CategoryItem;

import com.qq.reader.module.bookstore.qnative.fragment.NativePageFragmentforOther;
import com.qq.reader.module.bookstore.qnative.page.NativeBasePage;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AudioCategoryPage extends BaseArticleListProvider {

    public List<CategoryItem> categoryList = new ArrayList();

    public AudioCategoryPage(Bundle bundle) {
        super(bundle);
        String[] keys = {"boyAudioCategoryList", "girlAudioCategoryList", "publishAudioCategoryList"};
    }

    public void addCategory(CategoryItem category){
        categoryList.add(category);
    }

    @Override
    public Class getFragmentClass() {
        return NativePageFragmentforOther.class;
    }

    @Override
    public String getRequestUrl(Bundle arguments) {
        return new UrlBuilder(arguments).buildUrl("queryOperation?");
    }

    @Override
    public boolean hasNextPage() {
        return false;
    }

    /**
     * Clearing first lets fillData and attachPage parse the same JSON without duplicating entries.
     * The json needs topicinfo with an elements array; an empty array makes getJSONObject(0) throw
     * JSONException, which is logged and leaves the list empty. Any type other than
     * boyAudioCategoryList puts the girl list first.
     */
    public void parseCategories(JSONObject json){
        try {
            getCategoryList().clear();
            String gender = json.optJSONObject("topicinfo").optJSONArray("elements").getJSONObject(0).optString("type");
            if(gender.equals("boyAudioCategoryList")) {
                parseCategoryArray(json.optJSONArray("boyAudioCategoryList"));
                parseCategoryArray(json.optJSONArray("girlAudioCategoryList"));
            }else{
                parseCategoryArray(json.optJSONArray("girlAudioCategoryList"));
                parseCategoryArray(json.optJSONArray("boyAudioCategoryList"));
            }
        } catch (JSONException exp) {
            Log.printErrStackTrace(exp, null, null);
        }
    }

    /**
     * A null or empty array adds nothing. An entry that fails to read as an object is logged and
     * skipped, and the remaining entries are still added in order.
     */
    public void parseCategoryArray(JSONArray array){
        if (array == null) {
            return;
        }
        int length = array.length();
        if (length <= 0) {
            return;
        }
        for (int i = 0; i < length; i++) {
            try {
                if (array.get(i) == null) {
                    continue;
                }
                JSONObject item = array.getJSONObject(i);
                CategoryItem categoryItem = new CategoryItem();
                categoryItem.parseData(item);
                addCategory(categoryItem);

            } catch (JSONException exp) {
                Log.printErrStackTrace(exp, null, null);
            }
        }
    }

    @Override
    public void fillData(JSONObject json) {
        super.fillData(json);
        parseCategories(json);
        // A missing expireTime gives 0, so the expire time is set to 0.
        final long expireTime = json.optLong("expireTime",0);
        setExpireTime(expireTime*1000);
    }

    @Override
    public void attachPage(NativeBasePage mHeaderBasePage) {
        super.attachPage(mHeaderBasePage);
        // Rebuilds categoryList from JSON loaded before the page was attached. A JSON syntax error
        // is logged, and the list is left as it was.
        if (!pageJson.equalsIgnoreCase("")){      // parse the already loaded page data, if any
            try {
                parseCategories(new JSONObject(pageJson));
            } catch (JSONException exp) {
                Log.printErrStackTrace(exp, null, null);
            }
        }
    }

    public List<CategoryItem> getCategoryList() {
        return categoryList;
    }
}
