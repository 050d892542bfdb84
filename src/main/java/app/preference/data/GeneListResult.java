/*
 * Parses the gene JSON once in the constructor into typed lists and nested records, each built
 * from its own JSON object with opt lookups, so missing keys give empty strings or zeros rather
 * than errors. The parsed object is kept and reused: toString writes the current geneItems back
 * into its "tags" array before serializing, so edits to that list survive a round trip through the
 * cache.
 */
package app.preference.data;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's reading gene as the server sends it (and as it is cached): reading counts, recent
 * actions, category shares, chosen preference tags and the share texts. toString gives the JSON
 * back, with the current tag list, so it can be cached again.
 */
public class GeneListResult {

    /**
     * Kept after parsing and reused by toString, so it is never null after construction.
     */
    public JSONObject json;
    public CountInfo countInfo;
    public List<ActionItem> actionList = new ArrayList<>();
    public List<GeneItemInfo> geneList = new ArrayList<>();
    /** Preference tags chosen by the user. */
    public ArrayList<GeneItemInfo> geneItems = new ArrayList<>();
    /** Same list as geneItems when read from JSON. */
    public ArrayList<GeneItemInfo> items = geneItems;
    public UserInfo userInfo;

    public GeneListResult(JSONObject json) {
        // A null input becomes an empty object so every lookup below and toString still work.
        this.json = json == null ? new JSONObject() : json;
        JSONObject count = this.json.optJSONObject("countInfo");
        if (count != null) {
            countInfo = new CountInfo(count);
        }
        JSONArray actions = this.json.optJSONArray("actionList");
        // A missing array leaves the list empty, and entries that are not objects are skipped.
        for (int i = 0; actions != null && i < actions.length(); i++) {
            JSONObject item = actions.optJSONObject(i);
            if (item != null) {
                actionList.add(new ActionItem(item));
            }
        }
        JSONArray genes = this.json.optJSONArray("geneList");
        for (int i = 0; genes != null && i < genes.length(); i++) {
            JSONObject item = genes.optJSONObject(i);
            if (item != null) {
                geneList.add(new GeneItemInfo(item));
            }
        }
        // Tags read from the "tags" array go into geneItems, the list toString writes back.
        JSONArray tags = this.json.optJSONArray("tags");
        for (int i = 0; tags != null && i < tags.length(); i++) {
            JSONObject item = tags.optJSONObject(i);
            if (item != null) {
                geneItems.add(new GeneItemInfo(item));
            }
        }
        JSONObject user = this.json.optJSONObject("userInfo");
        if (user != null) {
            userInfo = new UserInfo(user);
        }
    }

    @Override
    public String toString() {
        // Each tag contributes its original JSON object, so fields this class does not parse are
        // kept.
        JSONArray tags = new JSONArray();
        if (geneItems != null) {
            for (GeneItemInfo item : geneItems) {
                tags.put(item.json);
            }
        }
        try {
            // Overwrites the "tags" key of the held object itself, so the stored JSON changes too.
            json.put("tags", tags);
        } catch (JSONException ignored) {
        }
        return json.toString();
    }

    public static class CountInfo {
        public String bookCount;
        public String dayCount;
        public String totalWordCount;
        public String dayWordCount;

        /**
         * Counts stay strings; a missing key gives an empty string.
         */
        public CountInfo(JSONObject json) {
            bookCount = json.optString("bookCount");
            dayCount = json.optString("dayCount");
            totalWordCount = json.optString("totalWordCount");
            dayWordCount = json.optString("dayWordCount");
        }
    }

    public static class ActionItem {
        public String bookName;
        public String dateTime;
        public String actionType;
        public String categoryName;
        /** 0 means no change; otherwise up or down. */
        public int trend;

        public ActionItem(JSONObject json) {
            bookName = json.optString("bookName");
            dateTime = json.optString("dateTime");
            actionType = json.optString("actionType");
            categoryName = json.optString("categoryName");
            // An absent trend reads as 0, the no-change value.
            trend = json.optInt("trend");
        }
    }

    public static class GeneItemInfo {
        /**
         * The raw tag object, written back unchanged by toString.
         */
        public JSONObject json;
        public String tag;
        public String tagName;
        public Long id;
        public String name;
        public long categoryId;
        public String categoryName;
        public int percent;

        public GeneItemInfo(JSONObject json) {
            this.json = json;
            tag = json.optString("tag");
            tagName = json.optString("tagName");
            // the tags saved on the device (UserGeneCache.saveTags) carry the id as "tag"
            id = json.has("id") ? json.optLong("id") : json.optLong("tag");
            name = json.optString("name", tagName);
            categoryId = json.optLong("categoryId");
            categoryName = json.optString("categoryName");
            // A missing percent reads as 0.
            percent = json.optInt("percent");
        }
    }

    public static class UserInfo {
        public String qqId;
        public String title;
        public String content;
        public String circleContent;

        /**
         * All four texts default to empty strings when absent.
         */
        public UserInfo(JSONObject json) {
            qqId = json.optString("qqId");
            title = json.optString("title");
            content = json.optString("content");
            circleContent = json.optString("circleContent");
        }
    }
}
