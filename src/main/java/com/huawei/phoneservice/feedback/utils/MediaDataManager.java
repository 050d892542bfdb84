package com.huawei.phoneservice.feedback.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.huawei.phoneservice.feedback.entity.MediaEntity;

import java.util.Map;

/**
 * Remembers the uploaded media of the feedback on the device (one JSON entry per attach id), so
 * a problem's attachments can be shown from the local file instead of downloading them.
 */
public final class MediaDataManager {
    private static final String PREFS = "feedback_sdk_media";
    private static volatile MediaDataManager instance;

    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    private MediaDataManager(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static MediaDataManager getInstance(Context context) {
        if (instance == null) {
            synchronized (MediaDataManager.class) {
                if (instance == null) {
                    instance = new MediaDataManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Stores the entity under its attach id; entities not uploaded yet are not kept.
     */
    public void saveMediaEntity(MediaEntity entity) {
        if (entity == null || TextUtils.isEmpty(entity.attach)) {
            return;
        }
        prefs.edit().putString(entity.attach, gson.toJson(entity)).apply();
    }

    public MediaEntity getMediaEntityByAttach(String attachId) {
        if (TextUtils.isEmpty(attachId)) {
            return null;
        }
        return parse(prefs.getString(attachId, null));
    }

    /**
     * The latest stored entity made from this original file.
     */
    public MediaEntity getMediaEntityByPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        MediaEntity found = null;
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            Object value = entry.getValue();
            MediaEntity entity = value instanceof String ? parse((String) value) : null;
            if (entity != null && path.equals(entity.path) && (found == null || entity.updateTime > found.updateTime)) {
                found = entity;
            }
        }
        return found;
    }

    private MediaEntity parse(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return gson.fromJson(json, MediaEntity.class);
        } catch (Exception e) {
            return null;
        }
    }
}
