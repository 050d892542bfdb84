package com.huawei.openalliance.ad.beans.server;

import java.util.List;

// Stand-in for the Huawei PPS ads SDK app config response (server-side ad configuration).
public class AppConfigRsp {
    private int locationCollectedSwitch;
    private int splashShowTime;
    private int splashSkipArea;
    private int sloganShowTime;
    private int splashAppDayImpfc;
    private Integer splashShowMode;
    private Integer showLandingPageMenu;
    private Integer landpageAppPrompt;
    private Integer configRefreshInterval;
    private Integer validitySplashEvent;
    private Integer validityClickSkip;
    private Integer validityLockEvent;
    private Integer validityNativeEvent;
    private Integer exsplashDeleteMode;
    private Integer splashCacheNum;
    private Integer needNotifyKitWhenRequest;
    private Integer supportGzip;
    private Integer defaultBannerInterval;
    private Integer rewardGainTimePercent;
    private Integer iteAdCloseTm;
    private Integer iteAdFs;
    private Integer rewardCloseBtnPercent;
    private Integer diskCacheSize;
    private long locationExpireTime;
    private long locationRefreshIntervalTime;
    private long splashShowTimeInterval;
    private long sloganRealMinShowTime;
    private long preloadSplashReqTimeInterval;
    private Long minBannerInterval;
    private Long maxBannerInterval;
    private Long diskCacheValidTime;
    private String globalSwitch;
    private String supportHmsSdkVercode;
    private String apiWhiteList;
    private String appList;
    private String testCountryCode;
    private String configMap;
    private String appWhiteList;
    private String webBlackList;
    private List<String> defBrowserPkgList;
    private List<String> schemeInfo;
    private double limitOfContainerAspectRatio;
    private Integer gifTimeUpperLimit;
    private Integer gifTimeLowerLimitFrame;
    private Integer gifSizeUpperLimit;
    private Integer imgSizeUpperLimit;
    private String reduceDisturbRule;

    public int getLocationCollectedSwitch() { return locationCollectedSwitch; }
    public int getSplashShowTime() { return splashShowTime; }
    public int getSplashSkipArea() { return splashSkipArea; }
    public int getSloganShowTime() { return sloganShowTime; }
    public int getSplashAppDayImpfc() { return splashAppDayImpfc; }
    public Integer getSplashShowMode() { return splashShowMode; }
    public Integer getShowLandingPageMenu() { return showLandingPageMenu; }
    public Integer getLandpageAppPrompt() { return landpageAppPrompt; }
    public Integer getConfigRefreshInterval() { return configRefreshInterval; }
    public Integer getValiditySplashEvent() { return validitySplashEvent; }
    public Integer getValidityClickSkip() { return validityClickSkip; }
    public Integer getValidityLockEvent() { return validityLockEvent; }
    public Integer getValidityNativeEvent() { return validityNativeEvent; }
    public Integer getExsplashDeleteMode() { return exsplashDeleteMode; }
    public Integer getSplashCacheNum() { return splashCacheNum; }
    public Integer getNeedNotifyKitWhenRequest() { return needNotifyKitWhenRequest; }
    public Integer getSupportGzip() { return supportGzip; }
    public Integer getDefaultBannerInterval() { return defaultBannerInterval; }
    public Integer getRewardGainTimePercent() { return rewardGainTimePercent; }
    public Integer getIteAdCloseTm() { return iteAdCloseTm; }
    public Integer getIteAdFs() { return iteAdFs; }
    public Integer getRewardCloseBtnPercent() { return rewardCloseBtnPercent; }
    public Integer getDiskCacheSize() { return diskCacheSize; }
    public long getLocationExpireTime() { return locationExpireTime; }
    public long getLocationRefreshIntervalTime() { return locationRefreshIntervalTime; }
    public long getSplashShowTimeInterval() { return splashShowTimeInterval; }
    public long getSloganRealMinShowTime() { return sloganRealMinShowTime; }
    public long getPreloadSplashReqTimeInterval() { return preloadSplashReqTimeInterval; }
    public Long getMinBannerInterval() { return minBannerInterval; }
    public Long getMaxBannerInterval() { return maxBannerInterval; }
    public Long getDiskCacheValidTime() { return diskCacheValidTime; }
    public String getGlobalSwitch() { return globalSwitch; }
    public String getSupportHmsSdkVercode() { return supportHmsSdkVercode; }
    public String getApiWhiteList() { return apiWhiteList; }
    public String getAppList() { return appList; }
    public String getTestCountryCode() { return testCountryCode; }
    public String getConfigMap() { return configMap; }
    public String getAppWhiteList() { return appWhiteList; }
    public String getWebBlackList() { return webBlackList; }
    public List<String> getDefBrowserPkgList() { return defBrowserPkgList; }
    public List<String> getSchemeInfo() { return schemeInfo; }
    public double getLimitOfContainerAspectRatio() { return limitOfContainerAspectRatio; }

    /** The configured value when it is positive, otherwise the current one. */
    public int checkGifTimeUpperLimit(int current) { return gifTimeUpperLimit != null && gifTimeUpperLimit > 0 ? gifTimeUpperLimit : current; }
    /** The configured value when it is positive, otherwise the current one. */
    public int checkGifTimeLowerLimitFrame(int current) { return gifTimeLowerLimitFrame != null && gifTimeLowerLimitFrame > 0 ? gifTimeLowerLimitFrame : current; }
    /** The configured value when it is positive, otherwise the current one. */
    public int checkGifSizeUpperLimit(int current) { return gifSizeUpperLimit != null && gifSizeUpperLimit > 0 ? gifSizeUpperLimit : current; }
    /** The configured value when it is positive, otherwise the current one. */
    public int checkImgSizeUpperLimit(int current) { return imgSizeUpperLimit != null && imgSizeUpperLimit > 0 ? imgSizeUpperLimit : current; }
    /** The configured rule when the response carries one, otherwise the current one. */
    public String processReduceDisturbRule(String current) { return reduceDisturbRule != null ? reduceDisturbRule : current; }
}
