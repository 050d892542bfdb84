package com.huawei.openalliance.ad.constant;

// Stand-in for the Huawei PPS ads SDK splash load modes (cached, real-time, new real-time).
public enum AdLoadMode {
    CACHE,
    REAL,
    REAL_NEW
}
