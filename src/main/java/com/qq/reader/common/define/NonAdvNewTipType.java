/*
 * Holds a tip-type key whose value equals its own constant name.
 */
package com.qq.reader.common.define;

public class NonAdvNewTipType {
    public static final String TYPE_SKIN_LIST_UPDATE = "TYPE_SKIN_LIST_UPDATE";
}
