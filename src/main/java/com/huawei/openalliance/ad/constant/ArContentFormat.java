/*
 * Lists the AR model file extensions and checks whether a URL ends with one of them.
 */
package com.huawei.openalliance.ad.constant;

import com.huawei.openalliance.ad.utils.BlankUtils;

import java.util.Locale;

public enum ArContentFormat {
    AR_GLB(".glb"),

    AR_GLTF(".gltf");

    public String format;

    private ArContentFormat(String format) {
        this.format = format;
    }

    public String getFormat() {
        return format;
    }

    public static boolean isArFormatSupported(String url) {
        if (BlankUtils.isBlank(url)) {
            return false;
        }
        // Lower-casing makes the match case-insensitive, so "model.GLB" passes. Only the suffix is
        // checked, so "model.glb?v=1" fails. Blank input returns false before this point.
        String lowerUrl = url.toLowerCase(Locale.getDefault());
        return lowerUrl.endsWith(AR_GLB.getFormat())
                || lowerUrl.endsWith(AR_GLTF.getFormat());
    }
}
