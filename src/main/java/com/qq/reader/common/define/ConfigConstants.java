/*
 * Holds a single public string constant for an application id.
 */
package com.qq.reader.common.define;

public class ConfigConstants {
    // bugly对应应用ID
    public static final String BUGLY_APPID = "YOUR_BUGLY_APP_ID";
}
