package com.huawei.openalliance.ad.beans.metadata;

import java.io.Serializable;

// Stand-in for the Huawei PPS ads SDK XR Kit download info bean.
public class XRKitInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String url;
    private String sha256;

    public String getUrl() { return url; }
    public String getSha256() { return sha256; }
}
