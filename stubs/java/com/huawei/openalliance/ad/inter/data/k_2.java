package com.huawei.openalliance.ad.inter.data;

// Stand-in for the Huawei PPS ads SDK app-download info of an ad (package, url, size).
public class k_2 {
    public String packageName;
    public String downloadUrl;
    public long fileSize;
}
