package com.qq.reader.module.feed.mypreference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The user's reading gene as cached: the whole record, with the preference tags the user chose
 * ("tags": tag id and name). toString gives the JSON back with the current tag list, so it can be
 * saved again.
 */
public class ReadingGeneInfo {

    private final JSONObject mJson;
    public ArrayList<Tag> mTaglist = new ArrayList<Tag>();

    public ReadingGeneInfo(JSONObject json) {
        mJson = json == null ? new JSONObject() : json;
        JSONArray tags = mJson.optJSONArray("tags");
        for (int i = 0; tags != null && i < tags.length(); i++) {
            JSONObject tag = tags.optJSONObject(i);
            if (tag != null) {
                mTaglist.add(new Tag(tag));
            }
        }
    }

    @Override
    public String toString() {
        JSONArray tags = new JSONArray();
        if (mTaglist != null) {
            for (Tag tag : mTaglist) {
                tags.put(tag.mJson);
            }
        }
        try {
            mJson.put("tags", tags);
        } catch (JSONException ignored) {
        }
        return mJson.toString();
    }

    /** A chosen preference tag: its id ("tag") and shown name. */
    public static class Tag {
        private final JSONObject mJson;
        public Long mTagId;
        public String mTagName;

        public Tag(JSONObject json) {
            mJson = json;
            mTagId = json.optLong("tag");
            mTagName = json.optString("tagName");
        }

        @Override
        public String toString() {
            return mJson.toString();
        }
    }
}
