package com.huawei.openalliance.ad.db.bean;

import com.huawei.openalliance.ad.beans.metadata.MetaData;
import com.huawei.openalliance.ad.beans.metadata.XRInfo;
import com.huawei.openalliance.ad.utils.JsonUtils;

import java.io.Serializable;
import java.util.List;

// Stand-in for the Huawei PPS ads SDK stored ad content record.
public class ContentRecord implements Serializable {
    private static final long serialVersionUID = 1L;

    private String contentId;
    private int adType;
    private String metaData;
    private String appLaunchInfo;
    private String showId;
    private String customData;
    private List<XRInfo> xrInfos;

    public String getContentId() { return contentId; }
    public void setContentId(String contentId) { this.contentId = contentId; }
    public int getAdType() { return adType; }
    public void setAdType(int adType) { this.adType = adType; }
    public String getMetaDataJson() { return metaData; }
    public void setMetaDataJson(String metaData) { this.metaData = metaData; }
    public MetaData getMetaData() { return JsonUtils.fromJson(metaData, MetaData.class); }
    public String getAppLaunchInfo() { return appLaunchInfo; }
    public List<XRInfo> getXrInfos() { return xrInfos; }
    public void setXrInfos(List<XRInfo> xrInfos) { this.xrInfos = xrInfos; }

    /** show id sent with the JS-bridge event */
    public void c(String showId) { this.showId = showId; }

    /** custom data sent with the JS-bridge event */
    public void y(String customData) { this.customData = customData; }
}
