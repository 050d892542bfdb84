package com.qq.reader.common.utils;

import com.qq.reader.BuildConfig;

/**
 * Answers which product flavor this build is. The flavor name comes from BuildConfig.FLAVOR
 * ("huawei" for this build), so exactly one of the checks is true.
 */
public class FlavorUtils {
    public static final String FLAVOR_HUAWEI = "huawei";
    public static final String FLAVOR_OPPO = "oppo";
    public static final String FLAVOR_VIVO = "vivo";
    public static final String FLAVOR_COFREE = "cofree";
    public static final String FLAVOR_SAMSUNG = "samsung";

    public static String getFlavor() {
        return BuildConfig.FLAVOR;
    }

    public static boolean isHuaWei() {
        return FLAVOR_HUAWEI.equalsIgnoreCase(BuildConfig.FLAVOR);
    }

    public static boolean isOPPO() {
        return FLAVOR_OPPO.equalsIgnoreCase(BuildConfig.FLAVOR);
    }

    public static boolean isVivo() {
        return FLAVOR_VIVO.equalsIgnoreCase(BuildConfig.FLAVOR);
    }

    public static boolean isCoFree() {
        return FLAVOR_COFREE.equalsIgnoreCase(BuildConfig.FLAVOR);
    }

    public static boolean isSamsung() {
        return FLAVOR_SAMSUNG.equalsIgnoreCase(BuildConfig.FLAVOR);
    }
}
