package com.huawei.openalliance.ad.constant;

import java.util.Collections;
import java.util.Set;

// Stand-in for the Huawei PPS ads SDK default browser package list (empty here).
public final class DefBrowserPkgList {
    public static final Set<String> CONTENT = Collections.emptySet();

    private DefBrowserPkgList() {
    }
}
