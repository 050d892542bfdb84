/*
 * Holds a single ad id string as a public constant.
 */
package com.qq.reader.common.define;

public class HuaweiConstant {
    public static final String adId = "YOUR_HUAWEI_AD_ID";
}
