/*
 * Keeps preference tags in static lists shared by every instance. parseTags splits the JSON tags
 * by their sex value into three groups, and rebuildItems joins them into displayItems in an order
 * chosen by CommonConfig.getWebUserLike, recording each group's size in countByType. The
 * constructor loads from GeneListCache on first use, or rebuilds when the mode has changed, then
 * marks the selection. Because the tag objects are shared, a new instance overwrites the selected
 * flags seen by earlier ones. findByName and getUrlByName load from the cache when nothing has
 * been parsed yet.
 */
package app.preference.data;

import android.content.Context;

import com.qq.reader.common.utils.CommonConfig;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import reader.gene.cache.GeneListCache;

/**
 * 偏好标签数据
 *  + 工具类：用于各种分类的
 */
public class PreferenceItems {

    // 总列表
    private static List<PreferenceTag> displayItems;
    // 男性
    private static List<PreferenceTag> maleTags;
    // 女性
    private static List<PreferenceTag> femaleTags;
    // 其它
    private static List<PreferenceTag> otherTags;
    // 各类型标签的数目，按显示顺序
    public static LinkedHashMap<Integer, Integer> countByType = new LinkedHashMap<>();

    // WebUserLike:
    // 现在的 userLikeMode

    private static int userLikeMode;
    // 正在解析
    private static boolean loading = false;

    /**
     * If the cache is empty, displayItems stays null and markSelected does nothing. A mode change
     * reorders the existing tags without parsing again.
     */
    public PreferenceItems(Context context, List<Long> selected) {
        if (displayItems == null) {

            loadFromCache();

        } else if (userLikeMode != CommonConfig.getWebUserLike()) {
            rebuildItems();
        }
        markSelected(selected);
    }

    /**
     * A null cache string returns early and leaves the lists as they were; parse errors are
     * logged, not thrown.
     */
    public static void loadFromCache() {
        try {
            String contentMaketag = GeneListCache.getInstance().getGeneList();
            if (contentMaketag == null) {
                return;
            }
            parseTags(contentMaketag);
        } catch (Exception e) {
            Log.printErrStackTrace("PreferenceItems", e, null, null);
        }
    }

    /**
     * 重排数据
     *
     *  +1：根据用户偏好重新排列标签列表
     */
    static void rebuildItems() {
        // Records the mode first, so the constructor's mode comparison matches after a rebuild.
        // countByType is refilled in display order, which the LinkedHashMap keeps. Example: mode 2
        // with 3 female, 1 other and 4 male tags gives 8 items, ordered female, other, male, with
        // counts {2=3, 3=1, 1=4}. The three group lists must exist; displayItems is only non-null
        // after parseTags has built them.
        userLikeMode = CommonConfig.getWebUserLike();
        countByType.clear();
        displayItems = new ArrayList<>();

        // Modes 1 and 2 put their own group first and other second; any other mode puts other
        // first, then male, then female.
        if (userLikeMode == 1) {
            countByType.put(1, maleTags.size());
            countByType.put(3, otherTags.size());
            countByType.put(2, femaleTags.size());
            displayItems.addAll(maleTags);
            displayItems.addAll(otherTags);
            displayItems.addAll(femaleTags);
        } else if (userLikeMode == 2) {
            countByType.put(2, femaleTags.size());
            countByType.put(3, otherTags.size());
            countByType.put(1, maleTags.size());

            displayItems.addAll(femaleTags);
            displayItems.addAll(otherTags);
            displayItems.addAll(maleTags);
        } else {
            countByType.put(3, otherTags.size());
            countByType.put(1, maleTags.size());
            countByType.put(2, femaleTags.size());

            displayItems.addAll(otherTags);
            displayItems.addAll(maleTags);
            displayItems.addAll(femaleTags);
        }

    }

    /**
     * 标记选中，那个之前保存的数据
     *
     * @param ids 要标记的数据
     */
    public void markSelected(List<Long> ids) {
        // 每个 id 在  displayItems 里找
        int point = 0;
        // Every tag is reset: ids not in the list clear their flag, and a null list clears all
        // flags.
        while (displayItems != null && point < displayItems.size()) {
            boolean flag = false;
            if (containsId(ids, displayItems.get(point).id)) {
                flag = true;
            }
            displayItems.get(point).selected = flag;
            point++;
        }
    }


    /**
     * 获取所有选中的 item
     *
     * @return 选中的列表
     */
    public ArrayList<String> getSelectedNames() {
        // Collects the ids, not the names, as strings, in display order.
        ArrayList<String> selectedNames = new ArrayList<>();
        int _point = 0;
        while (displayItems != null && _point < displayItems.size()) {
            if (displayItems.get(_point).selected) {
                selectedNames.add(displayItems.get(_point).getIdString());
            }
            _point++;
        }
        return selectedNames;
    }

    public ArrayList<String> getSelectedNameList() {
        return getSelectedNames();
    }

    /**
     * 所有标签的个数
     *
     * @return 列表项总数
     */
    public int getItemCount() {
        return displayItems == null ? 0 : displayItems.size();
    }

    /**
     * 解析 maketag
     *
     * @param s
     * @return 没有解析出任何标签时为 true
     */
    public static boolean parseTags(String s) {
        // The loading flag, checked again under the class lock, makes a call during another parse
        // return false without parsing. A JSON object without a "tags" array throws when read; the
        // error is caught and logged, false is returned, and the new group lists are left empty.
        // Sex values other than 1, 2 and 3 are dropped: tags with sex 1, 3 and 4 give one male and
        // one other tag and return false. The finally block clears loading on every exit.
        if (!loading) {
            synchronized (PreferenceItems.class) {
                if (!loading) {
                    loading = true;
                    maleTags = new ArrayList<>();
                    femaleTags = new ArrayList<>();
                    otherTags = new ArrayList<>();
                    try {
                        JSONObject root = new JSONObject(s);
                        JSONArray tags = root.optJSONArray("tags");
                        for (int i = 0; i < tags.length(); i++) {
                            JSONObject jobj = tags.optJSONObject(i);
                            if (jobj != null) {
                                String name = jobj.optString("name");
                                long id = jobj.optLong("id");
                                int type = jobj.optInt("sex");
                                String url = jobj.optString("url");
                                PreferenceTag preferenceTag = new PreferenceTag(name, id, type, url);
                                if (type == 1) {
                                    maleTags.add(preferenceTag);
                                } else if (type == 2) {
                                    femaleTags.add(preferenceTag);
                                } else if (type == 3) {
                                    otherTags.add(preferenceTag);
                                }
                            }
                        }
                        rebuildItems();
                        if (maleTags.size() <= 0 && femaleTags.size() <= 0 && otherTags.size() <= 0) {
                            return true;
                        }
                        return false;
                    } catch (Exception x) {
                        Log.printErrStackTrace("PreferenceItems", x, null, null);
                    } finally {
                        loading = false;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Indexes displayItems directly, so the tags must already be loaded.
     */
    public PreferenceTag getItem(int i) {
        return displayItems.get(i);
    }

    /**
     * Matches name against each tag's id string, not its name field, so "42" finds the tag with id
     * 42. If loading still leaves displayItems null, the exception is caught and null is returned.
     */
    public static PreferenceTag findByName(String name) {
        if (displayItems == null) {
            //强制加载Maketag
            loadFromCache();
        }
        PreferenceTag tag = null;
        int point = 0;
        try {
            while (point < displayItems.size()) {
                tag = displayItems.get(point);
                if (tag.getIdString().equals(name)) {
                    return tag;
                }
                point++;
            }
        } catch (Exception x) {
            Log.printErrStackTrace("PreferenceItems", x, null, null);
            return null;
        }
        return null;
    }

    /**
     * 这个数字 在列表里面
     * ids
     * id
     *
     * @return 是否包含
     */
    private boolean containsId(List<Long> ids, long id) {
        // A null list means no id counts as selected.
        if (ids != null) {
            return ids.contains(id);
        } else {
            return false;
        }
    }

    /**
     * @return int 统计选中的数目
     */
    public int countSelected() {
        // Counts the selected flags across every displayed tag.
        int count = 0, point = 0;
        while (displayItems != null && point < displayItems.size()) {
            if (displayItems.get(point).selected) {
                count++;
            }
            point++;
        }
        return count;
    }

    /**
     * 找到 name， 返回实体的图片链接
     *
     * @param name
     * @return 图片链接
     */
    static public String getUrlByName(String name) {
        // Returns null when no tag's id string matches name.
        if (displayItems == null) {
            loadFromCache();
        }
        PreferenceTag preferenceTag = findByName(name);
        return preferenceTag == null ? null : preferenceTag.url;
    }


    /**
     * The sex argument is not stored; grouping by sex happens only in parseTags. markSelected
     * changes selected on these shared objects.
     */
    static public class PreferenceTag {
        // 名字
        public String name;
        // id
        long id;
        // 图片链接
        String url;
        // 选中
        public boolean selected = false;

        public PreferenceTag(String name, long id, int sex, String url) {
            this.name = name;
            this.id = id;
            this.url = url;
        }

        public String getIdString() {
            return String.valueOf(id);
        }
    }
}
