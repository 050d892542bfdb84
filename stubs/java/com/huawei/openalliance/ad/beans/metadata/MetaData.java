package com.huawei.openalliance.ad.beans.metadata;

import java.io.Serializable;
import java.util.List;

// Stand-in for the Huawei PPS ads SDK ad metadata bean (parsed from the record's JSON).
public class MetaData implements Serializable {
    private static final long serialVersionUID = 1L;

    private ApkInfo apkInfo;
    private MediaFile mediaFile;
    private List<MediaFile> mediaFiles;
    private List<XRInfo> xrInfos;
    private XRKitInfo xrKitInfo;

    public ApkInfo getApkInfo() { return apkInfo; }
    public MediaFile getMediaFile() { return mediaFile; }
    public List<MediaFile> getMediaFiles() { return mediaFiles; }
    public List<XRInfo> getXrInfos() { return xrInfos; }
    public XRKitInfo getXrKitInfo() { return xrKitInfo; }
}
