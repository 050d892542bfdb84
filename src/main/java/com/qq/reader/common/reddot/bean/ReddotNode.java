/*
 * Holds the state of one red-dot entry: its key, the keys of parents that should light up with it,
 * a show flag, a count, an extra string and a last update time. The handler builds nodes, parses
 * them from JSON and writes them back as JSON, so the public fields make up the stored format.
 */
package com.qq.reader.common.reddot.bean;

import android.text.TextUtils;

import java.util.HashSet;

/**
 * 红点管理器，数据节点
 */
public class ReddotNode {

    public String key;
    public HashSet<String> parentKeySet;
    public HashSet<String> childKeySet;
    // 红点显示标志位
    public boolean shouldShow = false;
    // 计数数据
    public int count;
    public String extraValues;

    public long lastUpdateTime;

    public ReddotNode() {

    }

    /**
     * Ignores null or empty keys and creates the parent set only when the first parent is added,
     * so parentKeySet stays null until then; a repeated key is kept once by the set.
     */
    public void addParentKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (parentKeySet == null) {
            parentKeySet = new HashSet<String>();
        }
        parentKeySet.add(key);
    }

    public HashSet<String> getChildKeyList() {
        return childKeySet;
    }

    public int getCount() {
        return count;
    }

    public String getExtraValues() {
        return extraValues;
    }

    public String getKey() {
        return this.key;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public HashSet<String> getParentKeyList() {
        return parentKeySet;
    }

    public boolean isShouldShow() {
        return shouldShow;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setExtraValues(String extraValues) {
        this.extraValues = extraValues;
    }

    /**
     * Stores the key lowercased, e.g. "DISCOVERY" becomes "discovery", while the handler's map
     * keeps the caller's spelling; a null key throws.
     */
    public void setKey(String key) {
        this.key = key.toLowerCase();
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setShouldShow(boolean shouldShow) {
        this.shouldShow = shouldShow;
    }
}
