package com.huawei.openalliance.ad.beans.metadata;

import java.io.Serializable;

// Stand-in for the Huawei PPS ads SDK APK info bean of an app ad.
public class ApkInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String packageName;

    public String getPackageName() { return packageName; }
}
