package com.huawei.openalliance.ad.beans.metadata;

// Stand-in for the Huawei PPS ads SDK collected app info (one installed app in a report).
public class AppCollectInfo {
    private String packageName;
    private String appName;
    private String version;

    public String getPackageName() { return packageName; }
    public void setPackageName(String packageName) { this.packageName = packageName; }
    public String getAppName() { return appName; }
    public void setAppName(String appName) { this.appName = appName; }
    public String getVersion() { return version; }
    public void setVersion(String version) { this.version = version; }
}
