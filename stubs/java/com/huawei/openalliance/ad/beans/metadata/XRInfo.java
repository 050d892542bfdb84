package com.huawei.openalliance.ad.beans.metadata;

import java.io.Serializable;

// Stand-in for the Huawei PPS ads SDK AR (XR) content bean of an ad.
public class XRInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String fileName;
    private ImageInfo imageInfo;

    public String getFileName() { return fileName; }
    public ImageInfo getImageInfo() { return imageInfo; }
}
