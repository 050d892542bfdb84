/*
 * Builds the rows of filter and sort options for a book search or category selector, each row a
 * list of SearchTagItem whose first entry starts selected. Two parsers turn a JSON response into a
 * tag row, adding an 'all' entry first and moving the selection to the tag the response marks.
 * Fixed builders create the status, price, word-count, update-time and sort rows from string
 * resources or literals. insertLocalSearchTag arranges these rows around the caller's rows by the
 * 'from' value, and getDefaultSelectedText reads back the first label of each non-empty row;
 * nothing keeps state between calls.
 */
package com.qq.reader.module.bookstore.qnative.page.impl.hwstackpage.searchview;

import android.text.TextUtils;

import com.qq.reader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.common.utils.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectorHelper {

    /**
     * Keys read from the response: the category parser reads its array under CLASSIFY_CATEGORY_KEY
     * and the search parser under CLASSIFY_TAGS_KEY; both read CLASSIFY_CATE_ID at the top level,
     * and CLASSIFY_ID and CLASSIFY_KEYWORD from each array element.
     */
    public static final String CLASSIFY_TAGS_KEY = "tag";
    public static final String CLASSIFY_CATEGORY_KEY = "catel3";
    public static final String CLASSIFY_LIST = "classify_list";
    public static final String CLASSIFY_ID = "id";
    public static final String CLASSIFY_KEYWORD = "keyword";
    public static final String CLASSIFY_CATE_ID = "l2CateId";

    /**
     * 转换分类页标签
     */
    public static List<SearchTagItem> convertCategoryTags(String jsonStr) {
        // Null or empty input yields null, as do a parse failure and a missing or empty array
        // below, so callers must handle null rather than an empty list.
        if(TextUtils.isEmpty(jsonStr)) {
            return null;
        }

        // Stays null when parsing fails, so the length check after the catch also covers the error
        // case; the exception is only printed.
        JSONArray tagArrays = null;
        int l2CateId = 0;
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            tagArrays = jsonObject.optJSONArray(CLASSIFY_CATEGORY_KEY);
            // optInt gives 0 when the key is missing or not numeric, and that value becomes the
            // search id of the 'all' entry.
            l2CateId = jsonObject.optInt(CLASSIFY_CATE_ID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if(tagArrays == null || tagArrays.length() == 0) {
            return null;
        }
        List<SearchTagItem> tagItems = new ArrayList<>();
        //添加“全部”标签
        String tagName = Utility.getResourcesStringByLocale(ReaderApplication.getInstance().getResources(), Locale.CHINA, R.string.search_classify_tags_all);
        // The 'all' entry starts selected and keeps that state unless some element below carries
        // the flag.
        SearchTagItem searchTagItemAll = new SearchTagItem(l2CateId, tagName, true);
        tagItems.add(searchTagItemAll);
        for(int i = 0; i < tagArrays.length(); i++) {
            JSONObject object = tagArrays.optJSONObject(i);
            // Array elements that are not JSON objects are skipped without affecting the rest of
            // the row.
            if(object == null) {
                continue;
            }
            // Missing fields fall back to id 0 and an empty name.
            int categoryId = object.optInt(CLASSIFY_ID);
            String categoryName = object.optString(CLASSIFY_KEYWORD);
            SearchTagItem searchTagItem = new SearchTagItem(categoryId, categoryName, false);
            // An element with isSelected equal to 1 takes the selection from 'all'; earlier
            // flagged items are not cleared, so each flagged element ends up selected. Example:
            // [{id 7, isSelected 1}, {id 8}] gives 'all' false, 7 true, 8 false.
            if(object.optInt("isSelected", 0) == 1) {
                searchTagItemAll.setSelected(false);
                searchTagItem.setSelected(true);
            }
            tagItems.add(searchTagItem);
        }
        return tagItems;
    }

    /**
     * 转换搜索标签数组
     */
    public static List<SearchTagItem> convertSearchTags(String jsonStr, int l2cateId) {
        // Returns null in the same cases as the category parser: empty input, unparsable JSON, or
        // a missing or empty tag array.
        if(TextUtils.isEmpty(jsonStr)) {
            return null;
        }

        JSONArray tagArrays = null;
        int l2CateId = 0;
        String pageTitle = null;
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            tagArrays = jsonObject.optJSONArray(CLASSIFY_TAGS_KEY);
            l2CateId = jsonObject.optInt(CLASSIFY_CATE_ID);
            // optString returns an empty string, not null, for a missing key, so once parsing
            // succeeds the equals call below never sees null.
            pageTitle =jsonObject.optString("pagetitle");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if(tagArrays == null || tagArrays.length() == 0) {
            return null;
        }
        List<SearchTagItem> tagItems = new ArrayList<>();
        //添加“全部”标签
        String tagName = Utility.getResourcesStringByLocale(ReaderApplication.getInstance().getResources(), Locale.CHINA, R.string.search_label_tags_all);
        // Here the 'all' entry takes its id from the l2cateId argument passed by the caller.
        SearchTagItem searchTagItemAll = new SearchTagItem(l2cateId, tagName, true);
        tagItems.add(searchTagItemAll);
        for(int i = 0; i < tagArrays.length(); i++) {
            JSONObject object = tagArrays.optJSONObject(i);
            if(object == null) {
                continue;
            }
            int categoryId = object.optInt(CLASSIFY_ID);
            String categoryName = object.optString(CLASSIFY_KEYWORD);
            SearchTagItem searchTagItem = new SearchTagItem(categoryId, categoryName, false);
            // Selection is matched by exact label. Example: pagetitle 'Romance' with tags
            // {1,'Fantasy'} and {4,'Romance'} gives 'all' false, 1 false, 4 true; without a
            // pagetitle, only tags whose keyword is also empty would match.
            if(pageTitle.equals(categoryName)) {
                searchTagItemAll.setSelected(false);
                searchTagItem.setSelected(true);
            }
            tagItems.add(searchTagItem);
        }
        return tagItems;
    }

    /**
     * 添加本地搜索标签数据
     */
    public static void insertLocalSearchTag(List<List<SearchTagItem>> searchTagItemList, String from) {
        // Edits the caller's list in place: a sort row, when added, goes to index 0 and pushes the
        // caller's rows down, and the remaining rows are appended after them.
        if (searchTagItemList == null) {
            return;
        }
        // Audio search gets only the audio sort row; no status, price, word-count or time rows are
        // added.
        if (TextUtils.equals(from, "jump_from_native_book_and_audio_search")) {//有声搜索
            searchTagItemList.add(0, buildAudioOtherTagItemForSearch());
            return;
        }

        // Audio category puts status, price, an empty word-count slot and update time after the
        // caller's rows; the empty slot keeps the time row at the same offset as in the literature
        // search layout.
        if (TextUtils.equals(from, "jump_from_audio_category")) {
            searchTagItemList.add(0, buildAudioOtherTagItemForSearch());
            searchTagItemList.add(buildStatusSearchTagItem(true));
            searchTagItemList.add(buildPriceSearchTagItem(true));
            searchTagItemList.add(new ArrayList<SearchTagItem>());//有声没有字数选项，添加一个空的占位
            searchTagItemList.add(buildUpdateTimeSearchTagItem());
            return;
        }

        // A 'from' value matching neither name gets no sort row but still gets the status, price
        // and word-count rows that follow.
        if(TextUtils.equals(from, "classify_from_search")) {
            searchTagItemList.add(0, buildOtherTagItemForSearch());
        } else if(TextUtils.equals(from, "classify_from_category")) {
            searchTagItemList.add(0, buildOtherTagItemForCategory());
        }
        // Example for 'classify_from_search' with one caller row R: the result is [search sort, R,
        // status, price, word count, update time], six rows.
        searchTagItemList.add(buildStatusSearchTagItem(false));
        searchTagItemList.add(buildPriceSearchTagItem(false));
        searchTagItemList.add(buildWordCountSearchTagItem());
        if(TextUtils.equals(from, "classify_from_search")) {
            searchTagItemList.add(buildUpdateTimeSearchTagItem());
        }
        if(TextUtils.equals(from, "classify_from_category")) {
            // Category pages end with an empty row instead of update time, so both literature
            // layouts have the same number of rows.
            searchTagItemList.add(new ArrayList<SearchTagItem>());//添加一个空的占位
        }
    }

    /**
     * 创建VIP/付费标签
     * @param isAudio true：获取有声分类下的标签/false：获取文学分类下的标签
     */
    public static List<SearchTagItem> buildPriceSearchTagItem(boolean isAudio) {
        // Ids used: -1 for all, 0 free, 1 monthly VIP and 6 paid; the audio variant leaves out id
        // 1, giving three items instead of four, so items should be found by id rather than by
        // position.
        List<SearchTagItem> searchTagItems = new ArrayList<>();
        //添加“全部”标签
        SearchTagItem searchTagItemAll = new SearchTagItem(-1,
                Utility.getResourcesStringByLocale(
                        ReaderApplication.getInstance().getResources(),
                        Locale.CHINA, R.string.search_all_price), true);
        searchTagItems.add(searchTagItemAll);
        SearchTagItem searchTagItemFree = new SearchTagItem(0,
                Utility.getResourcesStringByLocale(
                        ReaderApplication.getInstance().getResources(),
                        Locale.CHINA, R.string.free), false);//免费
        searchTagItems.add(searchTagItemFree);
        if(!isAudio){//有声的列表页不需要这一项
            SearchTagItem searchTagItemVip = new SearchTagItem(1,
                    Utility.getResourcesStringByLocale(
                            ReaderApplication.getInstance().getResources(),
                            Locale.CHINA, R.string.month_vip), false);
            searchTagItems.add(searchTagItemVip);
        }
        SearchTagItem searchTagItemCharge = new SearchTagItem(6,
                Utility.getResourcesStringByLocale(
                        ReaderApplication.getInstance().getResources(),
                        Locale.CHINA, R.string.charge), false);//付费
        searchTagItems.add(searchTagItemCharge);
        return searchTagItems;
    }

    /**
     * 创建连载状态标签
     * @param isAudio true：获取有声分类下的标签/false：获取文学分类下的标签
     */
    public static List<SearchTagItem> buildStatusSearchTagItem(boolean isAudio) {
        // Ids: -1 all, 1 finished, 0 serializing, then 2 last; id 2 carries a different label per
        // variant (paid serial for audio, excerpt for literature), so its meaning depends on
        // isAudio.
        List<SearchTagItem> searchTagItems = new ArrayList<>();
        //添加“全部”标签
        SearchTagItem searchTagItemAll = new SearchTagItem(-1,
                Utility.getResourcesStringByLocale(
                        ReaderApplication.getInstance().getResources(),
                        Locale.CHINA, R.string.search_all_status), true);
        searchTagItems.add(searchTagItemAll);
        SearchTagItem searchTagItemEnd = new SearchTagItem(1,
                Utility.getResourcesStringByLocale(
                        ReaderApplication.getInstance().getResources(),
                        Locale.CHINA, R.string.end), false);//完结
        searchTagItems.add(searchTagItemEnd);
        SearchTagItem searchTagItemSerial = new SearchTagItem(0,
                Utility.getResourcesStringByLocale(
                        ReaderApplication.getInstance().getResources(),
                        Locale.CHINA, R.string.serialize), false);//连载
        searchTagItems.add(searchTagItemSerial);

        if(isAudio) {//有声
            SearchTagItem searchTagItemPayMedium = new SearchTagItem(2,
                    Utility.getResourcesStringByLocale(
                            ReaderApplication.getInstance().getResources(),
                            Locale.CHINA, R.string.pay_subscription), false);//付费连载

            searchTagItems.add(searchTagItemPayMedium);
        } else {//文学
            SearchTagItem searchTagItemExcerpt = new SearchTagItem(2,
                    Utility.getResourcesStringByLocale(
                            ReaderApplication.getInstance().getResources(),
                            Locale.CHINA, R.string.excerpt), false);//节选
            searchTagItems.add(searchTagItemExcerpt);
        }
        return searchTagItems;
    }

    /**
     * 创建排序栏标签-分类页
     */
    public static List<SearchTagItem> buildOtherTagItemForCategory() {
        // Sort row for category pages: popularity (id 6, selected), then sales 10, update 2, word
        // count 9 and collection 3.
        List<SearchTagItem> searchTagItems = new ArrayList<>();
        SearchTagItem searchTagItemHot = new SearchTagItem(6,
                Utility.getResourcesStringByLocale(
                        ReaderApplication.getInstance().getResources(),
                        Locale.CHINA, R.string.by_popularity), true);//人气
        searchTagItems.add(searchTagItemHot);
        SearchTagItem searchTagItemSell = new SearchTagItem(10,
                Utility.getResourcesStringByLocale(
                        ReaderApplication.getInstance().getResources(),
                        Locale.CHINA, R.string.by_sale), false);//销量
        searchTagItems.add(searchTagItemSell);
        SearchTagItem searchTagItemUpdate = new SearchTagItem(2,
                Utility.getResourcesStringByLocale(
                        ReaderApplication.getInstance().getResources(),
                        Locale.CHINA, R.string.by_update), false);//更新
        searchTagItems.add(searchTagItemUpdate);
        SearchTagItem searchTagItemWordCount = new SearchTagItem(9,
                Utility.getResourcesStringByLocale(
                        ReaderApplication.getInstance().getResources(),
                        Locale.CHINA, R.string.by_words), false);//字数
        searchTagItems.add(searchTagItemWordCount);
        SearchTagItem searchTagItemCollect = new SearchTagItem(3,
                Utility.getResourcesStringByLocale(
                        ReaderApplication.getInstance().getResources(),
                        Locale.CHINA, R.string.by_collection), false);//收藏
        searchTagItems.add(searchTagItemCollect);
        return searchTagItems;
    }

    /**
     * 创建排序栏标签-文学搜索
     */
    private static List<SearchTagItem> buildOtherTagItemForSearch() {
        // Same as the category sort row except that the first, selected entry is the composite
        // option with id -1 instead of popularity with id 6.
        List<SearchTagItem> searchTagItems = new ArrayList<>();
        SearchTagItem searchTagItemHot = new SearchTagItem(-1,
                Utility.getResourcesStringByLocale(
                        ReaderApplication.getInstance().getResources(),
                        Locale.CHINA, R.string.by_synthesize), true);//综合
        searchTagItems.add(searchTagItemHot);
        SearchTagItem searchTagItemSell = new SearchTagItem(10,
                Utility.getResourcesStringByLocale(
                        ReaderApplication.getInstance().getResources(),
                        Locale.CHINA, R.string.by_sale), false);//销量
        searchTagItems.add(searchTagItemSell);
        SearchTagItem searchTagItemUpdate = new SearchTagItem(2,
                Utility.getResourcesStringByLocale(
                        ReaderApplication.getInstance().getResources(),
                        Locale.CHINA, R.string.by_update), false);//更新
        searchTagItems.add(searchTagItemUpdate);
        SearchTagItem searchTagItemWordCount = new SearchTagItem(9,
                Utility.getResourcesStringByLocale(
                        ReaderApplication.getInstance().getResources(),
                        Locale.CHINA, R.string.by_words), false);//字数
        searchTagItems.add(searchTagItemWordCount);
        SearchTagItem searchTagItemCollect = new SearchTagItem(3,
                Utility.getResourcesStringByLocale(
                        ReaderApplication.getInstance().getResources(),
                        Locale.CHINA, R.string.by_collection), false);//收藏
        searchTagItems.add(searchTagItemCollect);
        return searchTagItems;
    }

    /**
     * 创建排序栏标签-有声搜索/分类
     */
    private static List<SearchTagItem> buildAudioOtherTagItemForSearch() {
        // Apart from the first entry its labels are literal strings rather than resources, and ids
        // 11 and 12 here belong to play and episode ordering, not to the word-count items with the
        // same ids.
        List<SearchTagItem> searchTagItems = new ArrayList<>();
        SearchTagItem searchTagItemHot = new SearchTagItem(-1,
                Utility.getResourcesStringByLocale(
                        ReaderApplication.getInstance().getResources(),
                        Locale.CHINA, R.string.by_synthesize), true);//综合
        searchTagItems.add(searchTagItemHot);
        SearchTagItem searchTagItemPlay = new SearchTagItem(11, "按播放", false);//播放
        searchTagItems.add(searchTagItemPlay);
        SearchTagItem searchTagItemSell = new SearchTagItem(10, "按畅销", false);//畅销
        searchTagItems.add(searchTagItemSell);
        SearchTagItem searchTagItemUpdate = new SearchTagItem(2,  "按更新", false);//更新
        searchTagItems.add(searchTagItemUpdate);

        SearchTagItem searchTagItemWordCount = new SearchTagItem(12, "按集数", false);//集数
        searchTagItems.add(searchTagItemWordCount);
        return searchTagItems;
    }

    /**
     * 创建字数标签
     */
    public static List<SearchTagItem> buildWordCountSearchTagItem() {
        // Ids do not follow range order: 11 and 12 for the two lowest ranges, then 3, 24, 25 and
        // 26, so a selection must be mapped back by id, not by position or numeric comparison.
        List<SearchTagItem> searchTagItems = new ArrayList<>();
        //添加“不限”标签
        SearchTagItem searchTagItemAll = new SearchTagItem(-1,
                Utility.getResourcesStringByLocale(
                        ReaderApplication.getInstance().getResources(),
                        Locale.CHINA, R.string.no_limit_word_count), true);
        searchTagItems.add(searchTagItemAll);
        SearchTagItem searchTagItemWithin20 = new SearchTagItem(11,
                Utility.getResourcesStringByLocale(
                        ReaderApplication.getInstance().getResources(),
                        Locale.CHINA, R.string.word_count_20_down), false);//20万以下
        searchTagItems.add(searchTagItemWithin20);
        SearchTagItem searchTagItemTwenty2Thirty = new SearchTagItem(12,
                Utility.getResourcesStringByLocale(
                        ReaderApplication.getInstance().getResources(),
                        Locale.CHINA, R.string.word_count_20_30), false);//20-30万
        searchTagItems.add(searchTagItemTwenty2Thirty);
        SearchTagItem searchTagItemThirty2Fifty = new SearchTagItem(3,
                Utility.getResourcesStringByLocale(
                        ReaderApplication.getInstance().getResources(),
                        Locale.CHINA, R.string.word_count_30_50), false);//30-50万
        searchTagItems.add(searchTagItemThirty2Fifty);
        SearchTagItem searchTagItemFifty2hundred = new SearchTagItem(24,
                Utility.getResourcesStringByLocale(
                        ReaderApplication.getInstance().getResources(),
                        Locale.CHINA, R.string.word_count_50_100), false);//50-100万
        searchTagItems.add(searchTagItemFifty2hundred);
        SearchTagItem searchTagItemHundred2two = new SearchTagItem(25,
                Utility.getResourcesStringByLocale(
                        ReaderApplication.getInstance().getResources(),
                        Locale.CHINA, R.string.word_count_100_200), false);//100-200万
        searchTagItems.add(searchTagItemHundred2two);
        SearchTagItem searchTagItemAbove200 = new SearchTagItem(26,
                Utility.getResourcesStringByLocale(
                        ReaderApplication.getInstance().getResources(),
                        Locale.CHINA, R.string.word_count_200_up), false);//200万以上
        searchTagItems.add(searchTagItemAbove200);
        return searchTagItems;
    }

    /**
     * 创建更新时间标签
     */
    public static List<SearchTagItem> buildUpdateTimeSearchTagItem() {
        // Id -1 means no limit, then 0 to 3 for widening time windows; every label after the first
        // is a literal string.
        List<SearchTagItem> searchTagItems = new ArrayList<>();
        //添加“不限”标签
        SearchTagItem searchTagItemAll = new SearchTagItem(-1,
                Utility.getResourcesStringByLocale(
                        ReaderApplication.getInstance().getResources(),
                        Locale.CHINA, R.string.search_all_time), true);
        searchTagItems.add(searchTagItemAll);
        SearchTagItem searchTagItemDay3 = new SearchTagItem(0,
                "3天内", false);//3天内
        searchTagItems.add(searchTagItemDay3);
        SearchTagItem searchTagItemDay7 = new SearchTagItem(1,
                "7天内", false);//7天内
        searchTagItems.add(searchTagItemDay7);
        SearchTagItem searchTagItemDay15 = new SearchTagItem(2,
                "15天内", false);//15天内
        searchTagItems.add(searchTagItemDay15);
        SearchTagItem searchTagItemMonth = new SearchTagItem(3,
                "最近1月", false);//最近1月
        searchTagItems.add(searchTagItemMonth);
        return searchTagItems;
    }

    /**
     * 获取默认选中的标签文本
     */
    public static List<String> getDefaultSelectedText(List<List<SearchTagItem>> searchTagItemList) {
        // Null or empty input returns null; otherwise a list comes back, possibly empty.
        if(searchTagItemList == null || searchTagItemList.size() == 0) {
            return null;
        }
        List<String> selectedTextList = new ArrayList<>();
        for(int i =0; i < searchTagItemList.size(); i++) {
            List<SearchTagItem> searchTagItems = searchTagItemList.get(i);
            // Empty rows, such as the placeholders from insertLocalSearchTag, are skipped, so the
            // result can be shorter than the input and its indices need not match row indices; a
            // null row throws here.
            if(searchTagItems.size() == 0) {
                continue;
            }
            // Reads the first item, not the one whose isSelected flag is set, so it returns the
            // first label even when a parser has moved the selection elsewhere; items with an
            // empty name are dropped.
            SearchTagItem selectedItem = searchTagItems.get(0);
            if(selectedItem != null && !TextUtils.isEmpty(selectedItem.getName())) {
                selectedTextList.add(selectedItem.getName());
            }
        }
        return selectedTextList;
    }
}
