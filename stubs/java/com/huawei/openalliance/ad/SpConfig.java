package com.huawei.openalliance.ad;

// Stand-in for the Huawei PPS ads SDK config view used by download helpers.
public interface SpConfig {
    /** Largest file a source download may fetch; 50 MB unless the config says otherwise. */
    default long getMaxFileSize() {
        return 52428800L;
    }
}
