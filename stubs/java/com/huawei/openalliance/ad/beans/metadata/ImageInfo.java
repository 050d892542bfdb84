package com.huawei.openalliance.ad.beans.metadata;

import java.io.Serializable;

// Stand-in for the Huawei PPS ads SDK image info bean (metadata side).
public class ImageInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String url;

    public String getUrl() { return url; }
}
