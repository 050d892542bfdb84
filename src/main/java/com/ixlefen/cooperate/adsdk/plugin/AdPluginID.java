/*
 * Holds the identity of one ad plugin: part key, uuid, plugin id, version code (kept as a string)
 * and an integer status. Every field is public and can also be read or changed through the getters
 * and setters. An instance made with the no-argument constructor has null strings and status 0.
 */
package com.ixlefen.cooperate.adsdk.plugin;

/**
 * 广告插件id
 */
public class AdPluginID {
    /**
     * id
     */
    public String mUUid;
    /**
     * partKey
     */
    public String mPartKey;
    /**
     * 插件id
     */
    public String mPluginId;
    /**
     * 版本号
     */
    public String mVersionCode;
    /**
     * 插件状态
     */
    public int mStatus = 0;

    /**
     * The first argument is the part key and the second the uuid, which is not the order the
     * fields are declared in, so callers must pass them in this order.
     */
    public AdPluginID(String mPartKey, String mUUid, String mPluginId, String versionCode, int mStatus) {
        this.mUUid = mUUid;
        this.mPartKey = mPartKey;
        this.mPluginId = mPluginId;
        this.mStatus = mStatus;
        this.mVersionCode = versionCode;
    }

    public AdPluginID() {

    }

    public String getPartKey() {
        return mPartKey;
    }

    public String getPluginId() {
        return mPluginId;
    }

    public int getStatus() {
        return mStatus;
    }

    public String getUUid() {
        return mUUid;
    }

    public String getVersionCode() {
        return mVersionCode;
    }

    public void setPartKey(String mPartKey) {
        this.mPartKey = mPartKey;
    }

    public void setPluginId(String mPluginId) {
        this.mPluginId = mPluginId;
    }

    public void setStatus(int mStatus) {
        this.mStatus = mStatus;
    }

    public void setUUid(String mUUid) {
        this.mUUid = mUUid;
    }

    public void setVersionCode(String mVersionCode) {
        this.mVersionCode = mVersionCode;
    }
}
