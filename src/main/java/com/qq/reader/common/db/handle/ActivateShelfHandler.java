/*
 * Keeps pushed shelf showers as a JSON array in one preference and caches the currently active
 * one. addOne rewrites the stored list and clears the loaded flag. getShowerWithMemory reloads
 * only while that flag is clear or the cached shower has ended. initShowerToShelfAndLock forces a
 * reload and marks the active shower as seen in storage. Each public instance method is
 * synchronized on the single instance, so the read-modify-write of the preference does not
 * interleave.
 */
package com.qq.reader.common.db.handle;

import com.qq.reader.common.mark.ActivateShelfShower;
import com.qq.reader.core.utils.BaseConfig;
import com.tencent.mars.xlog.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Books pushed to be "activated" on the shelf: each is shown first on the shelf between its start
 * and end time. The list is kept in preferences; the one active now is also kept in memory.
 */
public class ActivateShelfHandler extends BaseConfig {
    private static final String TAG = "ActivateShelfHandler";
    private static final String SETTING = "SETTING";
    private static final String KEY = "ACTIVATE_SHELF_SHOWERS";
    private static ActivateShelfHandler sInstance;

    /**
     * current and loaded go together: while loaded is true, current is the answer even when it is
     * null.
     */
    private ActivateShelfShower current;
    private boolean loaded;

    public static synchronized ActivateShelfHandler getInstance() {
        if (sInstance == null) {
            sInstance = new ActivateShelfHandler();
        }
        return sInstance;
    }

    /**
     * Adds (or replaces, by book) a pushed shower; expired ones are dropped.
     */
    public synchronized void addOne(ActivateShelfShower shower) {
        if (shower == null) {
            return;
        }
        List<ActivateShelfShower> list = load();
        List<ActivateShelfShower> kept = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (ActivateShelfShower s : list) {
            // Keeps an entry only if it is for another book and has not ended; with now at 100, an
            // entry ending at 100 is dropped.
            if (s.getBookNetId() != shower.getBookNetId() && s.getEndTime() > now) {
                kept.add(s);
            }
        }
        kept.add(shower);
        save(kept);
        // Forces the next getShowerWithMemory to read the new list from storage.
        loaded = false;
    }

    /**
     * The shower active now (start reached, end not), read from storage once and then kept in
     * memory until it ends.
     */
    public synchronized ActivateShelfShower getShowerWithMemory() {
        long now = System.currentTimeMillis();
        // An ended cache is discarded and a reload forced, so a later shower can take over.
        if (current != null && current.getEndTime() <= now) {
            current = null;
            loaded = false;
        }
        if (!loaded) {
            current = findActive(load(), now);
            loaded = true;
        }
        return current;
    }

    /**
     * Takes the active shower for the shelf now and marks it as shown, so it is stored as seen.
     */
    public synchronized void initShowerToShelfAndLock() {
        // Clearing loaded first makes the lookup below read storage instead of the cache.
        loaded = false;
        ActivateShelfShower shower = getShowerWithMemory();
        if (shower == null || shower.getShowerStatus() == 1) {
            return;
        }
        shower.setShowerStatus(1);
        // The list is read again because the shower returned above is a separate object from the
        // stored entries; the mark is copied to every stored entry with the same book id before
        // saving.
        List<ActivateShelfShower> list = load();
        for (ActivateShelfShower s : list) {
            if (s.getBookNetId() == shower.getBookNetId()) {
                s.setShowerStatus(1);
            }
        }
        save(list);
    }

    private static ActivateShelfShower findActive(List<ActivateShelfShower> list, long now) {
        ActivateShelfShower found = null;
        for (ActivateShelfShower s : list) {
            if (s.getStartTime() <= now && now < s.getEndTime()) {
                // Among active entries the latest start wins: with now 30, A (10 to 50) and B (20
                // to 40) gives B; with equal starts the first in list order is kept.
                if (found == null || s.getStartTime() > found.getStartTime()) {
                    found = s;
                }
            }
        }
        return found;
    }

    private static List<ActivateShelfShower> load() {
        List<ActivateShelfShower> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(getString(SETTING, KEY, "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.getJSONObject(i);
                // Missing keys read as 0 or empty text through optLong, optString and optInt.
                ActivateShelfShower s = new ActivateShelfShower(json.optLong("id"), json.optLong("start"),
                        json.optLong("end"));
                s.setLinkUrl(json.optString("link"));
                s.setImageUrl(json.optString("image"));
                s.setContentStr(json.optString("content"));
                s.setShowerStatus(json.optInt("showed"));
                list.add(s);
            }
        } catch (Exception e) {
            // On a bad entry, the entries read before it are still returned.
            Log.printErrStackTrace(TAG, e, null, null);
        }
        return list;
    }

    private static void save(List<ActivateShelfShower> list) {
        JSONArray array = new JSONArray();
        try {
            for (ActivateShelfShower s : list) {
                JSONObject json = new JSONObject();
                json.put("id", s.getBookNetId());
                json.put("start", s.getStartTime());
                json.put("end", s.getEndTime());
                json.put("link", s.getLinkUrl());
                json.put("image", s.getImageUrl());
                json.put("content", s.getContentStr());
                json.put("showed", s.getShowerStatus());
                array.put(json);
            }
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
        }
        // Whatever was built before an error is still written and replaces the stored list.
        putString(SETTING, KEY, array.toString());
    }
}
