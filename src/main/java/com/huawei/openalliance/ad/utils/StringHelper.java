/*
 * Thin pass-through that hands string conversion to BlankUtils.convert unchanged.
 */
package com.huawei.openalliance.ad.utils;

public abstract class StringHelper {

    public static String convert(String text) {

        return BlankUtils.convert(text);
    }
}
