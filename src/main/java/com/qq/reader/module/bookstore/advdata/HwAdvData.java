/*
 * Holds one saved ad record: an app package name and the time stored with it.
 */
package com.qq.reader.module.bookstore.advdata;

public class HwAdvData {
    public String appPkgName; // 华为广告的包名
    public long appTime;  // 需要保存的时间

    public String getAppPkgName() {
        return appPkgName;
    }

    public long getAppTime() {
        return appTime;
    }
}
