/*
 * Turns a search-suggestion JSON string into an ordered set of hot-word entries, and picks a pair
 * of drawable ids for each entry from its type. parseHotWords reads the response sections in a
 * fixed order: Recommend, ads, author, books, category, tag, hotwords, audio. Each section is
 * passed to one of two loop helpers, one for named entries and one for titled audio entries.
 * Equality and hashing look only at the keyword, so the insertion-ordered set keeps the first
 * entry for each keyword, and earlier sections win over later ones.
 */
package com.qq.reader.module.bookstore.search;

import android.text.TextUtils;

import com.qq.reader.R;

import java.util.LinkedHashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchHotWords {

    public static final int HOT_WORD_TYPE_BOOK = 0;
    public static final int HOT_WORD_TYPE_AUTHOR = 1;
    public static final int HOT_WORD_TYPE_LABEL = 2;
    public static final int HOT_WORD_TYPE_CLASSIFY = 3;
    public static final int SEARCH_HINT_TYPE_AUDIO = 6;



    private String id;

    private String keyWord;
    private String qurl;
    /**
     * Holds the value of the entry's "type" field. Its constants are listed above. When the field
     * is absent, optInt gives 0, which reads as a book.
     */
    private int type;

    /**
     * 是否是听书类型的热词
     */
    private boolean fromAudio;

    /**
     * Returns a LinkedHashSet, so iteration follows the section order below. If the string cannot
     * be parsed, the set comes back empty. If a later step throws, the set holds only what was
     * added before the failure.
     */
    public static Set<SearchHotWords> parseHotWords(String jsonString) {

        Set<SearchHotWords> hotWordsSet = new LinkedHashSet<>();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            hotWordsSet.clear();

            //召回
            JSONArray recommendjson = jsonObject.optJSONArray("Recommend");
            //广告
            JSONArray adsjson = jsonObject.optJSONArray("ads");
            //作家
            JSONObject authorjson = jsonObject.optJSONObject("author");
            //书籍
            JSONArray booksjson = jsonObject.optJSONArray("books");
            //分类
            JSONObject classifyjson = jsonObject.optJSONObject("category");
            //标签
            JSONObject labeljson = jsonObject.optJSONObject("tag");

            addHotWordByOrigin(recommendjson, hotWordsSet);
            addHotWordByOrigin(adsjson, hotWordsSet);

            // author, category and tag are single objects, so each is wrapped in a one-element
            // array to reuse the array helper. When a section is missing, the array holds one null
            // element, and optJSONObject returns null for it, so it is skipped.
            JSONArray array = new JSONArray();
            array.put(authorjson);
            addHotWordByOrigin(array,hotWordsSet);
            addHotWordByOrigin(booksjson,hotWordsSet);
            
            JSONArray classify = new JSONArray();
            classify.put(classifyjson);
            addHotWordByOrigin(classify,hotWordsSet);

            JSONArray label = new JSONArray();
            label.put(labeljson);
            addHotWordByOrigin(label,hotWordsSet);

            JSONArray audioHotwords = jsonObject.optJSONArray("hotwords");
            // Audio entries are marked fromAudio. They are added after all the other sections, so
            // an audio keyword that equals an earlier one is dropped.
            parseAudioHotKey(audioHotwords,hotWordsSet);

            JSONArray audiojson = jsonObject.optJSONArray("audio");
            parseAudioHotKey(audiojson,hotWordsSet);

        } catch (Exception e) {
        }

        return hotWordsSet;
    }

    /**
     * Adds one entry per object that has a non-empty "name". Null, empty or non-object elements
     * are skipped. set.add ignores a keyword that is already present, so duplicates within a
     * section also keep their first occurrence.
     */
    private static void addHotWordByOrigin(JSONArray values, Set<SearchHotWords> set) {
        if (values==null||values.length() == 0) {
            return;
        }
        for (int i = 0; i < values.length(); i++) {
            JSONObject hotwordValue = values.optJSONObject(i);

            if (hotwordValue == null||TextUtils.isEmpty(hotwordValue.optString("name"))) {
                continue;
            }

            SearchHotWords hotWords = new SearchHotWords();
            hotWords.setId(hotwordValue.optString("id"));
            hotWords.setKeyWord(hotwordValue.optString("name"));

            hotWords.setQurl(hotwordValue.optString("qurl"));
            hotWords.setType(hotwordValue.optInt("type"));
            set.add(hotWords);

        }
    }



    /**
     * Works like addHotWordByOrigin but reads the keyword from "title" instead of "name", and
     * flags each entry as coming from audio.
     */
    private static void parseAudioHotKey(JSONArray audioHotwords,Set<SearchHotWords> set) {
        if (audioHotwords==null||audioHotwords.length() == 0) {
            return;
        }

        for (int i = 0; i < audioHotwords.length(); i++) {
            JSONObject hotwordValue = audioHotwords.optJSONObject(i);

            if (hotwordValue == null||TextUtils.isEmpty(hotwordValue.optString("title"))) {
                continue;
            }

            SearchHotWords hotWords = new SearchHotWords();

            hotWords.setId(hotwordValue.optString("id"));
            hotWords.setKeyWord(hotwordValue.optString("title"));

            hotWords.setQurl(hotwordValue.optString("qurl"));
            hotWords.setType(hotwordValue.optInt("type"));
            hotWords.setFromAudio(true);
            set.add(hotWords);
        }
    }




    public static final int DEFAULT_ICON_ID = R.drawable.search_book_linke;

    /**
     * 返回id 的组合(大icon,小icon)
     *
     * @return 大icon 和 小icon的ID组合
     */
    public int[] getIconResIds() {
        // Unknown types fall through the switch with these defaults. For example, type 4 gives
        // {DEFAULT_ICON_ID, 0}.
        int noHotWordIcon = DEFAULT_ICON_ID;
        int subIconId = 0;
        // For example, type 1 (author) returns {search_hint_author, search_hint_icon_author}. Type
        // 0 (book) and type 6 (audio) leave the small icon id at 0.
        switch (type) {
            case HOT_WORD_TYPE_BOOK:
                subIconId = 0;
                noHotWordIcon = R.drawable.search_book_go_detail;
                break;
            case HOT_WORD_TYPE_AUTHOR:
                subIconId = R.drawable.search_hint_icon_author;
                noHotWordIcon = R.drawable.search_hint_author;
                break;
            case HOT_WORD_TYPE_LABEL:
                subIconId = R.drawable.search_hint_icon_label;
                noHotWordIcon = R.drawable.search_hint_label;
                break;
            case HOT_WORD_TYPE_CLASSIFY:
                subIconId = R.drawable.search_hint_icon_classify;
                noHotWordIcon = R.drawable.search_hint_classify;
                break;
            case SEARCH_HINT_TYPE_AUDIO:
                noHotWordIcon = R.drawable.search_hint_audio;
                break;
        }
        // Index 0 holds the large icon and index 1 holds the small icon.
        return new int[]{noHotWordIcon,subIconId};
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setQurl(String qurl) {
        this.qurl = qurl;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public String getQurl() {
        return qurl;
    }

    public int getType() {
        return type;
    }

    public boolean isFromAudio() {
        return fromAudio;
    }

    public void setFromAudio(boolean fromAudio) {
        this.fromAudio = fromAudio;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        SearchHotWords that = (SearchHotWords) o;
        // Only the keyword is compared. id, qurl, type and fromAudio do not affect equality, which
        // is how the parse set removes duplicates.
        return TextUtils.equals(keyWord,that.keyWord);
    }

    @Override
    public int hashCode() {
        // Kept consistent with equals by hashing only keyWord. Entries built by the parsers always
        // have a non-empty keyword.
        return keyWord.hashCode();
    }

}
