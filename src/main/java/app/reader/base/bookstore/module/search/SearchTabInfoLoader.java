/*
 * Turns the search page's tab json into a SearchTabInfo tree of groups, categories and items,
 * reading an asset file instead when no json is passed. Each level is read with opt calls, so a
 * missing array gives an empty list and a missing field gives an empty name or id 0. Any parse
 * error makes the whole load return null.
 */
package app.reader.base.bookstore.module.search;

import android.text.TextUtils;

import com.qq.reader.core.utils.FileUtils;
import com.qq.reader.module.bookstore.search.SearchTabInfo;
import com.tencent.mars.xlog.Log;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the search result page's filter tabs: from the server's json, or when it gives none from the bundled asset
 * file ("tabGroups" of "categories" of "items" with id and name).
 */
public class SearchTabInfoLoader {

    public static SearchTabInfo load(String json, String assetPath) {
        // The asset is read only when the given json is empty and a path is supplied. A non-empty
        // json that fails to parse does not fall back to the asset.
        if (TextUtils.isEmpty(json) && !TextUtils.isEmpty(assetPath)) {
            json = FileUtils.readAssetFile(assetPath);
        }
        // Null when neither source gave any text.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            SearchTabInfo info = new SearchTabInfo();
            JSONArray groups = new JSONObject(json).optJSONArray("tabGroups");
            // The null check in the loop condition means an absent "tabGroups" gives an info with
            // no groups rather than null.
            for (int i = 0; groups != null && i < groups.length(); i++) {
                JSONObject g = groups.getJSONObject(i);
                SearchTabInfo.TabGroup group = new SearchTabInfo.TabGroup();
                group.name = g.optString("name");
                JSONArray categories = g.optJSONArray("categories");
                for (int j = 0; categories != null && j < categories.length(); j++) {
                    JSONObject c = categories.getJSONObject(j);
                    SearchTabInfo.Category category = new SearchTabInfo.Category();
                    category.name = c.optString("name");
                    JSONArray items = c.optJSONArray("items");
                    for (int k = 0; items != null && k < items.length(); k++) {
                        SearchTabInfo.Item item = new SearchTabInfo.Item();
                        // Each item entry must be a json object. Anything else makes getJSONObject
                        // throw, which fails the whole load.
                        item.id = items.getJSONObject(k).optInt("id");
                        item.name = items.getJSONObject(k).optString("name");
                        category.items.add(item);
                    }
                    group.categories.add(category);
                }
                info.tabGroups.add(group);
            }
            return info;
        } catch (Exception e) {
            Log.e("SearchTabInfoLoader", "bad tab info " + assetPath + ": " + e);
            return null;
        }
    }
}
