/*
 * Keeps, for the whole process, per-book ad filter conditions in an access-ordered map capped at
 * sixteen books. A caller builds a condition with createCondition, which marks it enabled, then
 * stores it under its bookId with saveCondition. Later lookups through getCondition,
 * isAdBookEnabled or getBookTypeIds read it back, and each read also makes the book the most
 * recently used. Once a seventeenth distinct book is saved, the least recently used entry is
 * evicted, and queries for that book then act as if no condition existed.
 */
package com.ixlefen.adsdk.constant;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AdBookTypeProxy
{
    //总得最大cache数
    private static final int MAX_CACHE_COUNT = 16;
    /**
     * Public, so code elsewhere can also read or write it directly; every write still goes through
     * the same LRU eviction rule.
     */
    public ConditionLRUCache<Long, AdBookTypeCondition> conditionCache = new ConditionLRUCache<>(MAX_CACHE_COUNT);
    /**
     * Volatile so the double-checked locking in getInstance never exposes a half-built instance.
     */
    public volatile static AdBookTypeProxy instance;

    public static AdBookTypeProxy getInstance()
    {
        if (instance == null)
        {
            synchronized (AdBookTypeProxy.class)
            {
                if (instance == null)
                {
                    instance = new AdBookTypeProxy();
                }
            }
        }
        return instance;
    }

    /**
     * 获取筛选项
     */
    public AdBookTypeCondition getCondition(long bookId)
    {
        // Because the map is in access order, this get also moves the book to the
        // most-recently-used end.
        return conditionCache.get(bookId);
    }

    /**
     * 书籍是否开启广告，没有筛选项时不开启
     */
    public boolean isAdBookEnabled(long bookId)
    {
        // A book with no cached condition, including one evicted from the cache, counts as
        // disabled.
        AdBookTypeCondition condition = conditionCache.get(bookId);
        return condition != null && condition.enabled;
    }

    /**
     * 获取广告筛选类型，筛选项不存在或未开启时返回null
     */
    public List<Integer> getBookTypeIds(long aBookId)
    {
        // Stays null when there is no condition or it is disabled, which callers can tell apart
        // from an empty list.
        List<Integer> result = null;
        AdBookTypeProxy.AdBookTypeCondition condition = getCondition(aBookId);
        // Flags are checked in a fixed order, so the ids come out as 1, 3, 2. For example, a
        // current ad book at discount 0 that is not free yields [1, 2].
        if (condition != null && condition.enabled)
        {
            result = new ArrayList<>();
            if (condition.isCurAdBook)
            {
                result.add(1);
            }
            if (condition.curBookIsFree)
            {
                result.add(3);
            }
            if (condition.discount == 0)
            {
                result.add(2);
            }
            // When no flag applies, for example a paid book that is not an ad book at discount 80,
            // the list holds the single fallback id 5, so an enabled condition never yields an
            // empty list.
            if (result.isEmpty())
            {
                result.add(5);
            }
        }
        return result;
    }

    /**
     * 初始化广告筛选项
     */
    public AdBookTypeCondition createCondition(long bookId,
                                               boolean isCurAdBook, boolean curBookIsFree, int discount, long version)
    {
        // Only builds the object; nothing is cached until saveCondition is called with it.
        AdBookTypeCondition conditionBean = new AdBookTypeCondition(bookId,
                isCurAdBook, curBookIsFree, discount, version);
        conditionBean.enabled = true;
        return conditionBean;
    }

    /**
     * 保存广告筛选项
     */
    public void saveCondition(AdBookTypeCondition condition)
    {
        // Dereferences condition.bookId, so a null condition throws NullPointerException. Saving
        // the same bookId again replaces the earlier condition.
        conditionCache.put(condition.bookId, condition);
    }


    public static class AdBookTypeCondition
    {
        public long bookId;
        public boolean isCurAdBook;
        public boolean curBookIsFree;
        public int discount;
        public long version;
        /**
         * Defaults to false from the constructor; only createCondition sets it true, so a
         * condition built directly stays disabled unless a caller sets it.
         */
        public boolean enabled;

        public AdBookTypeCondition(long bookId, boolean isCurAdBook, boolean curBookIsFree, int discount, long version)
        {
            this.bookId = bookId;
            this.isCurAdBook = isCurAdBook;
            this.curBookIsFree = curBookIsFree;
            this.discount = discount;
            this.version = version;
        }

        @Override
        public String toString()
        {
            return "AdBookTypeConditionBean{" +
                    "bookId=" + bookId +
                    ", isCurAdBook=" + isCurAdBook +
                    ", curBookIsFree=" + curBookIsFree +
                    ", discount=" + discount +
                    ", version=" + version +
                    ", enable=" + enabled +
                    '}';
        }


    }

    /**
     * A LinkedHashMap in access order that removes its least recently accessed entry once it grows
     * past cacheSize.
     */
    public static class ConditionLRUCache<K, V> extends LinkedHashMap<K, V>
    {
        public int cacheSize;

        public ConditionLRUCache(int cacheSize)
        {
            // 0.75是装载因子，true是表示按照访问时间排序
            super(16, 0.75f, true);
            this.cacheSize = cacheSize;
        }

        @Override
        public boolean removeEldestEntry(Map.Entry<K, V> eldest)
        {
            // LinkedHashMap calls this after each insert; with cacheSize 16, the seventeenth
            // distinct key makes size 17, so the eldest entry is removed and the size drops back
            // to 16.
            return size() > cacheSize;
        }

    }
}
