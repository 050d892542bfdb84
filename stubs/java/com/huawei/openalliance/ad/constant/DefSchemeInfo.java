package com.huawei.openalliance.ad.constant;

import java.util.Collections;
import java.util.Set;

// Stand-in for the Huawei PPS ads SDK default deep-link scheme list (empty here).
public final class DefSchemeInfo {
    public static final Set<String> SCHEME_INFO = Collections.emptySet();

    private DefSchemeInfo() {
    }
}
