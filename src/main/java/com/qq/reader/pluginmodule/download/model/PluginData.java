/*
 * Room entity describing one plugin as a row of plugin_table_name, together with per-instance
 * state that is not stored. The full constructor fills the stored columns and also derives local
 * icon and header-image paths from the plugin id and type id, under
 * PluginConstant.PLUGIN_IMAGE_PATH. Setters mostly assign as is, but setFree and setPrice filter
 * or rewrite their input. The status, can-download and max-size setters return this so calls can
 * be chained. Two instances are equal when both type id and plugin id match, so the row id and
 * version play no part.
 */
package com.qq.reader.pluginmodule.download.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.qq.reader.common.account.AccountConstant;
import com.qq.reader.pluginmodule.define.PluginConstant;

@Entity(tableName = "plugin_table_name")
public class PluginData {

    // 程序内部使用的自增id
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    public Integer mId;
    // 插件id
    @NonNull
    @ColumnInfo(name = "plugin_id")
    public String mPluginId = "";

    @NonNull
    @ColumnInfo(name = "plugin_type_id")
    public String mTypeId = "";

    @NonNull
    @ColumnInfo(name = "plugin_name")
    public String mName = "";

    @NonNull
    @ColumnInfo(name = "plugin_version")
    public String mVersion = "";

    @ColumnInfo(name = "plugin_info")
    public String mInfo = "";

    @ColumnInfo(name = "plugin_str_size")
    public String mSize = "";

    //插件图标地址
    @ColumnInfo(name = "icon_url")
    public String mIconUrl = "";
    //插件头图地址
    @ColumnInfo(name = "image_url")
    public String mImageUrl = "";

    @ColumnInfo(name = "plugin_free")
    public String mFree = "";

    //插件价格
    @ColumnInfo(name = "plugin_price")
    public String mPrice = "";

    // 是否可用 0 -> 不可用，1 -> 可用
    @ColumnInfo(name = "plugin_enable")
    public String mEnable = "1";

    /**
     * -1 is the value until setMaxSize is called; the full constructor does not set it.
     */
    @ColumnInfo(name = "plugin_max_size")
    public long mMaxSize = -1;

    /**
     * Stored as long but read and written through int in getStatus and setStatus.
     */
    @ColumnInfo(name = "plugin_download_status")
    public long mStatus = 0L;

    @ColumnInfo(name = "plugin_can_download")
    public long mIsCanDownload = 0L;

    //插件最新版本号
    @ColumnInfo(name = "plugin_latest_version")
    public String mLatestVersion = "";

    //插件所有版本号
    @ColumnInfo(name = "plugin_all_version")
    public String mAllVersion = "";

    @ColumnInfo(name = "pSerialnumber")
    public String pSerialnumber = "";

    @ColumnInfo(name = "upgrade_type")
    public int mUpgradeType = 0;

    @ColumnInfo(name = "has_update")
    public int mHasUpdate = 0;

    /**
     * Icon and header-image paths are not stored columns; only the full constructor builds them,
     * so an instance from the no-arg constructor keeps both empty.
     */
    @Ignore
    protected String iconPath = "";
    @Ignore
    protected String imagePath = "";

    /**
     * In-memory image download flags, never persisted and false on every new instance.
     */
    @Ignore
    private boolean isImageDownloading = false;

    @Ignore
    private boolean isImageDone = false;

    public PluginData() {
        super();
    }

    public PluginData(String id, String tId, String name, String version, String info, String size,
                      String iUrl, String iUrl2, String free, String price, String enable, String latestVersion, String allVersion, int upgradeType, String pluginNo, int hasUpdate) {

        this.mPluginId = id;
        this.mTypeId = tId;
        this.mName = name;
        this.mVersion = version;
        this.mInfo = info;
        this.mSize = size;
        this.mFree = free;

        // Goes through setPrice, so a null or empty price leaves mPrice at "" and a price ending
        // in "元宝" is rewritten.
        setPrice(price);

        this.mEnable = enable;

        this.mIconUrl = iUrl;
        this.mImageUrl = iUrl2;

        this.mLatestVersion = latestVersion;

        this.mAllVersion = allVersion;

        // Path form: image dir + plugin id + "_" + type id (only when the type id is non-empty) +
        // "_c.p"; for id "12" and type "3" this ends in "12_3_c.p", and with an empty type it ends
        // in "12_c.p".
        StringBuffer sb = new StringBuffer(PluginConstant.PLUGIN_IMAGE_PATH);
        sb.append(mPluginId);
        if (mTypeId.length() > 0) {
            sb.append("_").append(mTypeId);
        }
        sb.append("_").append("c");
        sb.append(".").append("p");
        this.iconPath = sb.toString();

        sb = new StringBuffer(PluginConstant.PLUGIN_IMAGE_PATH);
        sb.append(mPluginId);
        if (mTypeId.length() > 0) {
            sb.append("_").append(mTypeId);
        }
        // Same layout as the icon path but with the "m" suffix, giving for example "12_3_m.p".
        sb.append("_").append("m");
        sb.append(".").append("p");
        this.imagePath = sb.toString();

        mUpgradeType = upgradeType;

        pSerialnumber = pluginNo;
        this.mHasUpdate = hasUpdate;

    }

    public void setVersion(String version) {
        this.mVersion = version;
    }

    public void setLatestVersion(String latestVersion) { mLatestVersion = latestVersion; }

    public void setAllVersion(String allVersion) { mAllVersion = allVersion; }

    public String getLatestVersion() { return mLatestVersion;}

    public String getAllVersion() { return mAllVersion;}

    public void setImageDownloadIng(boolean isDownloading) {
        this.isImageDownloading = isDownloading;
    }

    public boolean isImageDownload() {
        return this.isImageDownloading;
    }

    public void setImageDone(boolean isFinish) {
        this.isImageDone = isFinish;
    }

    public boolean isImageDone() {
        return this.isImageDone;
    }

    public int getStatus() {
        // Narrowing cast; the stored long is only ever set from an int by setStatus, so no value
        // is lost on that path.
        return (int) this.mStatus;
    }

    public PluginData setStatus(int downLoadState) {
        this.mStatus = downLoadState;
        return this;
    }

    public int isCanDownload() {
        return (int) this.mIsCanDownload;
    }

    public PluginData setCanDownload(int isCanDown) {
        this.mIsCanDownload = isCanDown;
        return this;
    }

    public PluginData setMaxSize(long size) {
        this.mMaxSize = size;
        return this;
    }

    public long getMaxSize() {
        return this.mMaxSize;
    }

    public String getIconUrl() {
        return this.mIconUrl;
    }


    public void setIconUrl(String iconUrl) {
        this.mIconUrl = iconUrl;
    }

    public String getImageUrl() {
        return this.mImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.mImageUrl = imageUrl;
    }

    // 获取插件id
    public String getId() {
        return this.mPluginId;
    }

    /**
     * Result has the form USERUIN + "_" + plugin id, for example "<uin>_12".
     */
    public String getIdWithAccount() {
        return AccountConstant.USERUIN + "_" + mPluginId;
    }

    public String getTypeId() {
        return this.mTypeId;
    }

    public void setTypeId(String typeId) {
        this.mTypeId = typeId;
    }


    public String getName() {
        return this.mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public String getVersion() {
        return this.mVersion;
    }

    public String getInfo() {
        return this.mInfo;
    }

    public void setInfo(String info) {
        this.mInfo = info;
    }

    public String getSize() {
        return this.mSize;
    }

    public void setSize(String size) {
        this.mSize = size;
    }

    public String getEnableValue() {
        return this.mEnable;
    }

    /**
     * A null or empty value counts as enabled, and any other value is enabled only when it is
     * exactly "1".
     */
    public boolean isEnable() {
        if (mEnable == null || mEnable.length() == 0) {
            return true;
        }
        return "1".equals(mEnable);
    }

    public void setEnable(String enable) {
        this.mEnable = enable;
    }

    public String getIconPath() {
        return this.iconPath;
    }

    public String getImagePath() {
        return this.imagePath;
    }

    public String getFree() {
        return this.mFree;
    }

    public String getPSerialnumber() {
        return this.pSerialnumber;
    }

    public void setPSerialnumber(String serialnumber) {
        this.pSerialnumber = serialnumber;
    }

    public int getUpgradeType() {
        return this.mUpgradeType;
    }

    public void setUpgradeType(int upgradeType) {
        this.mUpgradeType = upgradeType;
    }

    /**
     * "0" means free, so this returns true only for "0", and false for "1", empty or any other
     * value.
     */
    public boolean isFreeBoolean() {
        boolean bool = false;
        if ("0".equals(this.mFree)) {
            bool = true;
        }
        return bool;
    }

    public void setFree(String free) {
        // Only "0" and "1" are accepted; any other value, including null, is ignored and the
        // previous value stays.
        if ("0".equals(free)) {
            this.mFree = "0";
        } else if ("1".equals(free)) {
            this.mFree = "1";
        }
    }

    public void setPrice(String price) {
        // Null or empty input leaves the current price unchanged.
        if (price != null && price.length() > 0) {
            if (price.endsWith("元宝")) {
                // Drops the two-character "元宝" suffix and appends "书币", so "5元宝" becomes "5书币";
                // any other text is stored unchanged.
                this.mPrice = price.substring(0, price.length() - 2) + "书币";
            } else
                this.mPrice = price;
        }
    }

    public String getPrice() {
        return mPrice;
    }

    public int hasUpdate() {
        return mHasUpdate;
    }

    public void setHasUpdate(int hasUpdate) {
        this.mHasUpdate = hasUpdate;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality uses type id and plugin id only, so two records of one plugin with different
        // versions or row ids are equal.
        if (obj instanceof PluginData) {
            PluginData data = (PluginData) obj;
            String id = this.getTypeId();
            return (id.equals(data.getTypeId()) && this.getId().equals(data.getId()));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int id = this.getTypeId().hashCode();
        int result = 31 + (id ^ (id >>> 32));
        id = this.getId().hashCode();
        result = 31 * result + (id ^ (id >>> 32));
        return result;
    }

}
