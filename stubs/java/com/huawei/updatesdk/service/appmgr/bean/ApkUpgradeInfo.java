package com.huawei.updatesdk.service.appmgr.bean;

import java.io.Serializable;

/**
 * Stand-in for the Huawei AppGallery update SDK (UpdateSdkAPI), which no registry serves. There is no app market on
 * this host: every check answers "no update" (status NO_UPGRADE_INFO) on the main thread.
 * A newer version of the app offered by the market.
 */
public class ApkUpgradeInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id_;
    private String name_;
    private String package_;
    private String version_;
    private int versionCode_;
    private String downurl_;
    private long size_;
    private String newFeatures_;
    private int isCompulsoryUpdate_;

    public String getId_() { return id_; }
    public void setId_(String id) { this.id_ = id; }
    public String getName_() { return name_; }
    public void setName_(String name) { this.name_ = name; }
    public String getPackage_() { return package_; }
    public void setPackage_(String pkg) { this.package_ = pkg; }
    public String getVersion_() { return version_; }
    public void setVersion_(String version) { this.version_ = version; }
    public int getVersionCode_() { return versionCode_; }
    public void setVersionCode_(int versionCode) { this.versionCode_ = versionCode; }
    public String getDownurl_() { return downurl_; }
    public void setDownurl_(String downurl) { this.downurl_ = downurl; }
    public long getSize_() { return size_; }
    public void setSize_(long size) { this.size_ = size; }
    public String getNewFeatures_() { return newFeatures_; }
    public void setNewFeatures_(String newFeatures) { this.newFeatures_ = newFeatures; }
    public int getIsCompulsoryUpdate_() { return isCompulsoryUpdate_; }
    public void setIsCompulsoryUpdate_(int isCompulsoryUpdate) { this.isCompulsoryUpdate_ = isCompulsoryUpdate; }

    @Override
    public String toString() {
        return "ApkUpgradeInfo{package=" + package_ + ", version=" + version_ + ", versionCode=" + versionCode_ + '}';
    }
}
