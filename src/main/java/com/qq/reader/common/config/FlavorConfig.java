/*
 * Holds build-flavor strings in one lazily created instance. The application chains the config*
 * setters once at start, and other code reads the values back through the getters. Nothing checks
 * that the setters ran, so a getter returns null for any value not yet configured. configDoMain
 * differs from the other setters by writing the static mDomain rather than an instance field.
 */
package com.qq.reader.common.config;

/**
 * Per-flavor settings, filled once by the application (ReaderApplication#initAppModules) through
 * the chained config* calls. The domain initializer given to configDoMain becomes the process-wide
 * {@link #mDomain} that the URL and feature-switch readers use.
 */
public class FlavorConfig {
    /**
     * volatile is needed for the double-checked locking in getInstance, so no thread sees a
     * half-built instance.
     */
    private static volatile FlavorConfig sInstance;

    /**
     * Set by configDoMain; null until the application has configured its modules.
     */
    public static DomainInitializer mDomain;

    private String platform;
    private String urlVersion;
    private String urlVersion2;
    private String appId;
    private String areaId;
    private String wxShareId;
    private String curVersion;
    private String versionName;
    private String serverUrlVersion;
    private String skinPermission;

    private FlavorConfig() {
    }

    public static FlavorConfig getInstance() {
        // The first check skips the lock once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from each creating one.
        if (sInstance == null) {
            synchronized (FlavorConfig.class) {
                if (sInstance == null) {
                    sInstance = new FlavorConfig();
                }
            }
        }
        return sInstance;
    }

    /**
     * Each setter returns this so the calls can be chained; calling one again just overwrites the
     * earlier value.
     */
    public FlavorConfig configPlatoform(String platform) {
        this.platform = platform;
        return this;
    }

    public FlavorConfig configURLVersion(String urlVersion) {
        this.urlVersion = urlVersion;
        return this;
    }

    public FlavorConfig configURLVersion2(String urlVersion2) {
        this.urlVersion2 = urlVersion2;
        return this;
    }

    public FlavorConfig configAPPID(String appId) {
        this.appId = appId;
        return this;
    }

    public FlavorConfig configAREAID(String areaId) {
        this.areaId = areaId;
        return this;
    }

    public FlavorConfig configWXShareId(String wxShareId) {
        this.wxShareId = wxShareId;
        return this;
    }

    public FlavorConfig configCURVersion(String curVersion) {
        this.curVersion = curVersion;
        return this;
    }

    public FlavorConfig configVersionName(String versionName) {
        this.versionName = versionName;
        return this;
    }

    public FlavorConfig configServerURLVersion(String serverUrlVersion) {
        this.serverUrlVersion = serverUrlVersion;
        return this;
    }

    public FlavorConfig configSkinPermission(String skinPermission) {
        this.skinPermission = skinPermission;
        return this;
    }

    public FlavorConfig configDoMain(DomainInitializer domain) {
        // Stored statically, so the value is reachable as FlavorConfig.mDomain without going
        // through getInstance.
        mDomain = domain;
        return this;
    }

    public String getPlatform() {
        return platform;
    }

    public String getURLVersion() {
        return urlVersion;
    }

    public String getURLVersion2() {
        return urlVersion2;
    }

    public String getAPPID() {
        return appId;
    }

    public String getAREAID() {
        return areaId;
    }

    public String getWXShareId() {
        return wxShareId;
    }

    public String getCURVersion() {
        return curVersion;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getServerURLVersion() {
        return serverUrlVersion;
    }

    public String getSkinPermission() {
        return skinPermission;
    }
}
