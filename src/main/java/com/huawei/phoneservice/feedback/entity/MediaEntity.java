package com.huawei.phoneservice.feedback.entity;

import android.text.TextUtils;

import com.huawei.phoneservice.feedback.photolibrary.internal.entity.MediaItem;

/**
 * A picked picture/video and what the feedback did with it: original path and content uri, the
 * compressed copy (cache), the attach id the upload returned and the url it can be fetched from.
 */
public class MediaEntity {
    public String path;
    public String cache;
    public String strUri;
    /** Mime type of the medium, sent with the upload. */
    public String type;
    public String attach;
    public String url;
    public long size;
    public Long duration;
    public long updateTime;

    public MediaEntity() {
    }

    public MediaEntity(MediaItem item, String path) {
        this.path = path;
        this.type = item.mimeType;
        this.size = item.size;
        this.duration = item.isVideo() ? item.duration : 0L;
        this.strUri = item.getContentUri() == null ? null : item.getContentUri().toString();
    }

    /**
     * No compressed copy has been made yet.
     */
    public boolean noCache() {
        return TextUtils.isEmpty(cache);
    }
}
