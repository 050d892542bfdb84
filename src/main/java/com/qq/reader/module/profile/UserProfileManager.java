/*
 * Holds one JSON profile both in memory and in a private SharedPreferences file, through a lazily
 * created process-wide singleton. Reads fill the memory copy from the stored string the first time
 * it is needed. Writes replace the memory copy and the stored string together, so the two stay in
 * step as long as both go through this class.
 */
package com.qq.reader.module.profile;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.qq.reader.ReaderApplication;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the last user profile (account info JSON) returned by the server, so the "me" page can
 * show it before the next refresh.
 */
public class UserProfileManager {

    public static final String PREFS_NAME = "user_profile";
    public static final String KEY_PROFILE = "profile_json";

    /**
     * Volatile so that the double-checked creation in getInstance hands other threads a fully
     * built object.
     */
    public static volatile UserProfileManager instance;

    public JSONObject userProfile;

    public static UserProfileManager getInstance() {
        if (instance == null) {
            synchronized (UserProfileManager.class) {
                if (instance == null) {
                    instance = new UserProfileManager();
                }
            }
        }
        return instance;
    }

    public SharedPreferences getPrefs() {
        return ReaderApplication.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The saved profile, or null when none was saved.
     */
    public synchronized JSONObject getUserProfile() throws JSONException {
        // Until a profile is cached, each call reads the stored string again. A malformed string
        // throws JSONException and leaves the cache null.
        if (userProfile == null) {
            String json = getPrefs().getString(KEY_PROFILE, null);
            if (!TextUtils.isEmpty(json)) {
                userProfile = new JSONObject(json);
            }
        }
        return userProfile;
    }

    public synchronized void setUserProfile(JSONObject profile) {
        userProfile = profile;
        // A null profile stores null, which SharedPreferences treats as removing the key. apply
        // writes to disk in the background.
        getPrefs().edit().putString(KEY_PROFILE, profile == null ? null : profile.toString()).apply();
    }

    public synchronized void clear() {
        setUserProfile(null);
    }
}
