package com.huawei.openalliance.ad.beans.metadata;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

// Stand-in for the Huawei PPS ads SDK landing-page list (package name -> allowed), saved as an object file.
public class LandpageWebBlackList implements Serializable {
    private static final long serialVersionUID = 1L;

    private final Map<String, Boolean> items = new HashMap<String, Boolean>();

    /** Replaces the list with the comma-separated names, each marked true. */
    public synchronized void setItems(String commaSeparated) {
        items.clear();
        if (commaSeparated == null) {
            return;
        }
        for (String name : commaSeparated.split(",")) {
            String trimmed = name.trim();
            if (trimmed.length() > 0) {
                items.put(trimmed, Boolean.TRUE);
            }
        }
    }

    public synchronized void putItem(String key, boolean value) {
        items.put(key, value);
    }

    public synchronized void putItems(Map<String, Boolean> values) {
        items.putAll(values);
    }

    public synchronized boolean containsItem(String key) {
        return key != null && items.containsKey(key);
    }

    public synchronized Boolean getItemValue(String key) {
        return items.get(key);
    }
}
