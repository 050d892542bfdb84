/*
 * Builds the groups of ClassifyTab filter choices used by category, search and audio listing
 * screens. Each group is a list whose first tab is created selected as the default choice. Most
 * titles are loaded from string resources in the Chinese locale. Two parsers turn JSON text into
 * such groups, while the other builders make fixed groups. addFilterGroups adds the fixed groups
 * to a caller-owned list of groups, choosing which ones by the screen's origin.
 * collectFilterTitles then reads the first tab's title from each nonempty group.
 */
package app.category.filter;

import android.text.TextUtils;

import com.qq.reader.ReaderApplication;
import com.qq.reader.common.login.R;
import com.qq.reader.common.utils.CommonUtility;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryFilterLists {
    /**
     * Returns null when content is empty, cannot be parsed, or has no "catel3" entries. Otherwise
     * it returns a list led by a default tab followed by one tab per object entry.
     */
    public static List<ClassifyTab> parseCategoryFilters(String content) {
        List<ClassifyTab> list = null;
        if (TextUtils.isEmpty(content)) {
            return list;
        }

        JSONArray array = null;
        int l2CateId = 0;
        try {
            JSONObject object = new JSONObject(content);
            array = object.optJSONArray("catel3");
            l2CateId = object.optInt("l2CateId");
        } catch (JSONException e) {
            // A parse error is only logged. array stays null, so the check below returns null
            // instead of a partial list.
            Log.printErrStackTrace(e, null, null);
        }
        if (array == null || array.length() == 0) {
            return list;
        }
        list = new ArrayList<>();

        // The leading tab is selected by default and takes the level-two id read above, which is 0
        // when "l2CateId" is missing.
        ClassifyTab tmp = new ClassifyTab(l2CateId, CommonUtility.getResourcesStringByLocale(
                ReaderApplication.getInstance().getResources(), Locale.CHINA, 2131692065), true);
        list.add(tmp);

        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);
            // Non-object elements are skipped, so a tab's position in the list need not equal its
            // entry's index in the array plus one.
            if (object != null) {
                int id = object.optInt("id");
                String keyword = object.optString("keyword");
                tmp = new ClassifyTab(id, keyword, false);
                int isSelected = object.optInt("isSelected", 0);
                // An entry with isSelected 1 takes the selection away from the leading tab. If
                // several entries carry the flag, each of them ends up selected while the leading
                // tab stays off.
                if (isSelected == 1) {
                    list.get(0).setSelected(false);
                    tmp.setSelected(true);
                }
                list.add(tmp);
            }
        }
        return list;
    }

    /**
     * Produces four tabs with ids -1 (default), 1, 0 and 2. isAudioCategory changes only the title
     * of the id-2 tab, not its id.
     */
    public static List<ClassifyTab> buildBookStatusFilters(boolean isAudioCategory) {
        List<ClassifyTab> list = new ArrayList<>();
        list.add(new ClassifyTab(-1,
                CommonUtility.getResourcesStringByLocale(ReaderApplication.getInstance().getResources(), Locale.CHINA,
                        2131692061), true));
        list.add(new ClassifyTab(1,
                CommonUtility.getResourcesStringByLocale(ReaderApplication.getInstance().getResources(), Locale.CHINA,
                        R.string.finished),
                false));
        list.add(new ClassifyTab(0,
                CommonUtility.getResourcesStringByLocale(ReaderApplication.getInstance().getResources(), Locale.CHINA,
                        R.string.serialize),
                false));
        if (isAudioCategory) {
            list.add(new ClassifyTab(2,
                    CommonUtility.getResourcesStringByLocale(ReaderApplication.getInstance().getResources(), Locale.CHINA,
                            R.string.prepared),  false));
        } else {
            list.add(new ClassifyTab(2,
                    CommonUtility.getResourcesStringByLocale(ReaderApplication.getInstance().getResources(), Locale.CHINA,
                            R.string.signing),  false));
        }
        return list;
    }

    /**
     * The ids are -1 (default), 10, 2, 9 and 3. This matches buildCategorySortFilters except for
     * the first tab, whose id here is -1 instead of 6.
     */
    public static List<ClassifyTab> buildSearchSortFilters() {
        List<ClassifyTab> list = new ArrayList<>();
        list.add(new ClassifyTab(-1,
                CommonUtility.getResourcesStringByLocale(ReaderApplication.getInstance().getResources(), Locale.CHINA,
                        R.string.audio_rank_filter_comprehensive), true));
        list.add(new ClassifyTab(10,
                CommonUtility.getResourcesStringByLocale(ReaderApplication.getInstance().getResources(), Locale.CHINA,
                        2131690028), false));
        list.add(new ClassifyTab(2,
                CommonUtility.getResourcesStringByLocale(ReaderApplication.getInstance().getResources(), Locale.CHINA,
                        2131690030), false));
        list.add(new ClassifyTab(9,
                CommonUtility.getResourcesStringByLocale(ReaderApplication.getInstance().getResources(), Locale.CHINA,
                        R.string.audio_rank_filter_monthvote), false));
        list.add(new ClassifyTab(3,
                CommonUtility.getResourcesStringByLocale(ReaderApplication.getInstance().getResources(), Locale.CHINA,
                        2131690026), false));
        return list;
    }

    /**
     * The ids 0 to 3 stand for the hard-coded labels within 3 days, within 7 days, within 15 days
     * and last month. These labels are not loaded from resources, so they show in Chinese whatever
     * the locale.
     */
    public static List<ClassifyTab> buildTimeRangeFilters() {
        List<ClassifyTab> list = new ArrayList<>();
        list.add(new ClassifyTab(-1,
                CommonUtility.getResourcesStringByLocale(ReaderApplication.getInstance().getResources(), Locale.CHINA,
                        R.string.audio_publish_date_all), true));
        list.add(new ClassifyTab(0, "3天内", false));
        list.add(new ClassifyTab(1, "7天内", false));
        list.add(new ClassifyTab(2, "15天内", false));
        list.add(new ClassifyTab(3, "最近1月", false));
        return list;
    }

    /**
     * The ids are fixed codes rather than positions. The seven tabs carry -1, 11, 12, 3, 24, 25
     * and 26, so a choice has to be read from the tab's id, not from its index.
     */
    public static List<ClassifyTab> buildCategoryFilters() {
        List<ClassifyTab> list = new ArrayList<>();
        list.add(new ClassifyTab(-1,
                CommonUtility.getResourcesStringByLocale(ReaderApplication.getInstance().getResources(), Locale.CHINA,
                        R.string.audio_catergory_all), true));
        list.add(new ClassifyTab(11,
                CommonUtility.getResourcesStringByLocale(ReaderApplication.getInstance().getResources(), Locale.CHINA,
                        R.string.audio_catergory_male), false));
        list.add(new ClassifyTab(12,
                CommonUtility.getResourcesStringByLocale(ReaderApplication.getInstance().getResources(), Locale.CHINA,
                        R.string.audio_catergory_female), false));
        list.add(new ClassifyTab(3,
                CommonUtility.getResourcesStringByLocale(ReaderApplication.getInstance().getResources(), Locale.CHINA,
                        R.string.audio_catergory_press), false));
        list.add(new ClassifyTab(24,
                CommonUtility.getResourcesStringByLocale(ReaderApplication.getInstance().getResources(), Locale.CHINA,
                        R.string.audio_catergory_child),
                false));
        list.add(new ClassifyTab(25,
                CommonUtility.getResourcesStringByLocale(ReaderApplication.getInstance().getResources(), Locale.CHINA,
                        R.string.audio_catergory_radio), false));
        list.add(new ClassifyTab(26,
                CommonUtility.getResourcesStringByLocale(ReaderApplication.getInstance().getResources(), Locale.CHINA,
                        R.string.audio_catergory_show), false));
        return list;
    }

    /**
     * This is the only fixed group whose default tab does not use id -1; it uses 6.
     */
    public static List<ClassifyTab> buildCategorySortFilters() {
        List<ClassifyTab> list = new ArrayList<>();
        list.add(new ClassifyTab(6,
                CommonUtility.getResourcesStringByLocale(ReaderApplication.getInstance().getResources(), Locale.CHINA,
                        2131690027), true));
        list.add(new ClassifyTab(10,
                CommonUtility.getResourcesStringByLocale(ReaderApplication.getInstance().getResources(), Locale.CHINA,
                        2131690028), false));
        list.add(new ClassifyTab(2,
                CommonUtility.getResourcesStringByLocale(ReaderApplication.getInstance().getResources(), Locale.CHINA,
                        2131690030), false));
        list.add(new ClassifyTab(9,
                CommonUtility.getResourcesStringByLocale(ReaderApplication.getInstance().getResources(), Locale.CHINA,
                        R.string.audio_rank_filter_monthvote), false));
        list.add(new ClassifyTab(3,
                CommonUtility.getResourcesStringByLocale(ReaderApplication.getInstance().getResources(), Locale.CHINA,
                        2131690026), false));
        return list;
    }

    /**
     * 解析tags 数据
     */
    public static List<ClassifyTab> parseTagFilters(String content, int allTabId) {
        // Follows the same shape as parseCategoryFilters but reads the "tag" array and takes the
        // leading tab's id from allTabId. A tab is selected by matching its keyword against
        // "pagetitle" instead of by a flag. It returns null on empty input, a failed parse or no
        // tags.
        List<ClassifyTab> list = null;
        if (TextUtils.isEmpty(content)) {
            return list;
        }
        JSONArray array = null;
        String pagetitle = null;
        try {
            JSONObject object = new JSONObject(content);
            array = object.optJSONArray("tag");
            int l2CateId = object.optInt("l2CateId");
            pagetitle = object.optString("pagetitle");
        } catch (JSONException e) {
            Log.printErrStackTrace(e, null, null);
        }

        if (array == null || array.length() == 0) {
            return list;
        }

        list = new ArrayList<>();

        ClassifyTab tmp = new ClassifyTab(allTabId, CommonUtility.getResourcesStringByLocale(
                ReaderApplication.getInstance().getResources(), Locale.CHINA, R.string.station_category_all), true);
        list.add(tmp);

        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);
            if (object != null) {
                int id = object.optInt("id");
                String keyword = object.optString("keyword");
                tmp = new ClassifyTab(id, keyword, false);

                // pagetitle is non-null here. A failed parse returns earlier because array is
                // still null, and optString gives a non-null default when the key is missing.
                // Every tag whose keyword equals pagetitle is selected, and the leading tab is
                // then cleared.
                if (pagetitle.equals(keyword)) {
                    list.get(0).setSelected(false);
                    tmp.setSelected(true);
                }
                list.add(tmp);
            }
        }
        return list;
    }

    /**
     * 添加筛选
     */
    public static void addFilterGroups(List<List<ClassifyTab>> filterTabGroups, String fromType) {
        // A null group list is ignored and nothing is added.
        if (filterTabGroups == null) {
            return;
        }
        // 在线搜索列表添加排序
        if (TextUtils.equals(fromType, "jump_from_native_book_and_audio_search")) {
            filterTabGroups.add(0, buildPlaySortFilters());
        } else if (TextUtils.equals(fromType, "jump_from_audio_category")) {
            filterTabGroups.add(0, buildPlaySortFilters());
            filterTabGroups.add(buildBookStatusFilters(true));
            filterTabGroups.add(buildPriceFilters(true));
            filterTabGroups.add(new ArrayList<ClassifyTab>());
            filterTabGroups.add(buildTimeRangeFilters());
        } else {
            // 在线搜索结果列表添加排序
            if (TextUtils.equals(fromType, "classify_from_search")) {
                // A fromType that is neither of these two values gets no sort group but still
                // receives the status, price and category groups below.
                filterTabGroups.add(0, buildSearchSortFilters());
            } else if (TextUtils.equals(fromType, "classify_from_category")) {
                filterTabGroups.add(0, buildCategorySortFilters());
            }
            filterTabGroups.add(buildBookStatusFilters(false));
            filterTabGroups.add(buildPriceFilters(false));
            filterTabGroups.add(buildCategoryFilters());
            // 在线搜索结果列表添加上架时间
            if (TextUtils.equals(fromType, "classify_from_search")) {
                // For classify_from_search with N existing groups, the final order is search sort,
                // the N groups, status, price, category and time range.
                filterTabGroups.add(buildTimeRangeFilters());
            }
            // 分类页添加空筛选组
            if (TextUtils.equals(fromType, "classify_from_category")) {
                // The category screen ends with an empty group in place of the time-range group,
                // so it gets the same total count as search.
                filterTabGroups.add(new ArrayList<ClassifyTab>());
            }
        }
    }

    /**
     * price
     */
    public static List<ClassifyTab> buildPriceFilters(boolean isAudioCategory) {
        // The ids are -1 (default), 0, 1 and 6. The id-1 VIP tab is only added when
        // isAudioCategory is false, so audio lists have three tabs and the others four.
        List<ClassifyTab> list = new ArrayList<>();
        list.add(new ClassifyTab(-1,
                CommonUtility.getResourcesStringByLocale(ReaderApplication.getInstance().getResources(), Locale.CHINA,
                        R.string.audio_category_goldall), true));
        list.add(new ClassifyTab(0,
                CommonUtility.getResourcesStringByLocale(ReaderApplication.getInstance().getResources(), Locale.CHINA,
                        R.string.free), false));
        if(!isAudioCategory){
            list.add(new ClassifyTab(1,
                    CommonUtility.getResourcesStringByLocale(ReaderApplication.getInstance().getResources(), Locale.CHINA,
                            R.string.audio_category_vip), false));
        }
        list.add(new ClassifyTab(6,
                CommonUtility.getResourcesStringByLocale(ReaderApplication.getInstance().getResources(), Locale.CHINA,
                        R.string.charge), false));

        return list;
    }

    /**
     * 按播放、畅销、更新、集数排序
     */
    public static List<ClassifyTab> buildPlaySortFilters() {
        // The default tab's title comes from resources, while the other four labels are hard-coded
        // Chinese. Ids 10 and 2 reuse the values that the other sort groups give to their second
        // and third tabs.
        List<ClassifyTab> list = new ArrayList<>();
        list.add(new ClassifyTab(-1,
                CommonUtility.getResourcesStringByLocale(ReaderApplication.getInstance().getResources(), Locale.CHINA,
                        R.string.audio_rank_filter_comprehensive), true));
        list.add(new ClassifyTab(11, "按播放", false));
        list.add(new ClassifyTab(10, "按畅销", false));
        list.add(new ClassifyTab(2, "按更新", false));
        list.add(new ClassifyTab(12, "按集数", false));
        return list;
    }

    public static List<String> collectFilterTitles(List<List<ClassifyTab>> filterTabGroups) {
        // Returns null for a null or empty input. Each group inside must be non-null, since size()
        // is called on it.
        if (filterTabGroups == null || filterTabGroups.size() == 0) {
            return null;
        }
        List<String> titles = new ArrayList<>();
        List<ClassifyTab> tabs = null;
        ClassifyTab tab = null;
        for (int j = 0; j < filterTabGroups.size(); j++) {
            tabs = filterTabGroups.get(j);
            if (tabs.size() != 0) {
                // The title comes from the first tab, which every builder here creates as the
                // default. It is not read from whichever tab is currently selected.
                tab = tabs.get(0);
                if (tab == null) {
                    continue;
                }
                String title = tab.getTitle();
                if (!TextUtils.isEmpty(title)) {
                    // Empty groups, null first tabs and empty titles add nothing. The result can
                    // therefore be shorter than the group list, and its indexes need not match
                    // group indexes; for example, the empty group added for the category screen
                    // produces no title.
                    titles.add(title);
                }
            }
        }
        return titles;
    }
}
