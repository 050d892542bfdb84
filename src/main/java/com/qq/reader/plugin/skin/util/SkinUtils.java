package com.qq.reader.plugin.skin.util;

/**
 * Same skin queries as com.qq.reader.plugin.skin.utils.SkinUtils, under the name some screens use.
 */
public class SkinUtils extends com.qq.reader.plugin.skin.utils.SkinUtils {
}
