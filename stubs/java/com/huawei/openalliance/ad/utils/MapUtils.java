package com.huawei.openalliance.ad.utils;

import java.util.Map;

// Stand-in for the Huawei PPS ads SDK map helper.
public final class MapUtils {
    private MapUtils() {
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }
}
