package com.huawei.openalliance.ad.constant;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Stand-in for the HMS ads SDK's grouping of country codes into service sites (DR1 China, DR2 Asia-Pacific, DR3
 * Europe, DR4 Russia). A country list given by the caller replaces the site's own list.
 */
public final class CountryConfig {
    private static final Set<String> DR1 = new HashSet<>(Arrays.asList("CN"));
    private static final Set<String> DR2 = new HashSet<>(Arrays.asList("HK", "MO", "TW", "SG", "MY", "TH", "ID", "PH", "VN",
            "JP", "KR", "AU", "NZ", "IN", "AE", "SA", "EG", "ZA", "BR", "MX", "AR", "CL", "CO", "PE"));
    private static final Set<String> DR3 = new HashSet<>(Arrays.asList("AT", "BE", "BG", "CH", "CY", "CZ", "DE", "DK", "EE", "ES",
            "FI", "FR", "GB", "GR", "HR", "HU", "IE", "IS", "IT", "LI", "LT", "LU", "LV", "MT", "NL", "NO", "PL", "PT", "RO",
            "SE", "SI", "SK", "TR"));
    private static final Set<String> DR4 = new HashSet<>(Arrays.asList("RU"));

    private CountryConfig() {
    }

    private static boolean in(Set<String> site, String code, String[] list) {
        if (code == null) {
            return false;
        }
        String c = code.toUpperCase(Locale.ENGLISH);
        return list != null ? Arrays.asList(list).contains(c) : site.contains(c);
    }

    public static boolean isDR1(String code, String[] list) {
        return in(DR1, code, list);
    }

    public static boolean isDR2(String code, String[] list) {
        return in(DR2, code, list);
    }

    public static boolean isDR3(String code, String[] list) {
        return in(DR3, code, list);
    }

    public static boolean isDR4(String code, String[] list) {
        return in(DR4, code, list);
    }
}
