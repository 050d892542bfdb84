/*
 * Parses a recommendation JSON payload into one insertion-ordered set of related entries.
 * parseRelatedItems walks the sections in a fixed order and passes arrays and single objects alike
 * to parseNameList or parseTitleList, which add to a shared LinkedHashSet. equals and hashCode
 * compare only the name, so a repeated name is dropped and the first section to mention it keeps
 * the position.
 */
package app.book.detail;

import android.text.TextUtils;

import java.util.LinkedHashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 推荐条目实体类
 */
public class RelatedItem {

    private String id;

    private String name;

    private String qurl;

    private int type;

    /**
     * True only for entries built by parseTitleList, that is from the hotwords and audio sections.
     */
    private boolean isTitleItem = false;

    /**
     * Skips null elements and objects without a non-empty name. A missing id or qurl becomes an
     * empty string, and a missing type becomes 0.
     */
    public static void parseNameList(JSONArray jsonArray, Set<RelatedItem> outList) {
        if (jsonArray == null || jsonArray.length() == 0) {
            return;
        }
        for (int i = 0; i < jsonArray.length(); ++i) {
            JSONObject jsonObject = jsonArray.optJSONObject(i);
            if (jsonObject != null && !TextUtils.isEmpty(jsonObject.optString("name"))) {
                RelatedItem item = new RelatedItem();
                item.setId(jsonObject.optString("id"));
                item.setName(jsonObject.optString("name"));
                item.setQurl(jsonObject.optString("qurl"));
                item.setType(jsonObject.optInt("type"));
                outList.add(item);
            }
        }
    }

    /**
     * Reads the label from title but stores it as the name and flags the entry as a title item. It
     * therefore dedupes against name-keyed entries as well, so a hotword titled like an earlier
     * recommendation is not added.
     */
    public static void parseTitleList(JSONArray jsonArray, Set<RelatedItem> outList) {
        if (jsonArray == null || jsonArray.length() == 0) {
            return;
        }
        for (int i = 0; i < jsonArray.length(); ++i) {
            JSONObject jsonObject = jsonArray.optJSONObject(i);
            if (jsonObject != null && !TextUtils.isEmpty(jsonObject.optString("title"))) {
                RelatedItem item = new RelatedItem();
                item.setId(jsonObject.optString("id"));
                item.setName(jsonObject.optString("title"));
                item.setQurl(jsonObject.optString("qurl"));
                item.setType(jsonObject.optInt("type"));
                item.setTitleItem(true);
                outList.add(item);
            }
        }
    }

    public static Set<RelatedItem> parseRelatedItems(String jsonData) {
        Set<RelatedItem> list = new LinkedHashSet<>();
        try {
            // Any exception is swallowed, so malformed input returns an empty set.
            JSONObject json = new JSONObject(jsonData);
            list.clear();
            JSONArray recommend_list = json.optJSONArray("Recommend");
            JSONArray ads_list = json.optJSONArray("ads");
            JSONObject author_obj = json.optJSONObject("author");
            JSONArray bookList_list = json.optJSONArray("books");
            JSONObject category_obj = json.optJSONObject("category");
            JSONObject tagArray_obj = json.optJSONObject("tag");
            JSONArray hotword_list = json.optJSONArray("hotwords");
            JSONArray audioBook_list = json.optJSONArray("audio");

            parseNameList(recommend_list, list);
            parseNameList(ads_list, list);
            // Wraps a single object in a one-element array to reuse the list parser. When the key
            // is absent, the lone element is not a JSON object and yields no entry.
            parseNameList(new JSONArray().put(author_obj), list);
            parseNameList(bookList_list, list);
            parseNameList(new JSONArray().put(category_obj), list);
            parseNameList(new JSONArray().put(tagArray_obj), list);
            parseTitleList(hotword_list, list);
            parseTitleList(audioBook_list, list);
        } catch (Exception ignored) {
        }
        return list;
    }

    public void setQurl(String qurl) {
        this.qurl = qurl;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitleItem(boolean titleItem) {
        isTitleItem = titleItem;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getQurl() {
        return qurl;
    }

    public int getType() {
        return type;
    }

    public boolean isTitleItem() {
        return isTitleItem;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class and then compares only the name. Id, qurl, type and the title
        // flag are ignored.
        if (obj == null || RelatedItem.class != obj.getClass()) {
            return false;
        }
        RelatedItem lhs = (RelatedItem) obj;
        return TextUtils.equals(name, lhs.name);
    }

    @Override
    public int hashCode() {
        // Kept consistent with equals, which compares names only. Parsed entries always carry a
        // non-empty name.
        return name.hashCode();
    }
}
