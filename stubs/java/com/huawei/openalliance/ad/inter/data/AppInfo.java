package com.huawei.openalliance.ad.inter.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Huawei Ads (PPS / openalliance) SDK, which no registry serves: no ad is ever loaded or filled.
 * The app advertised by a native ad. Since no ad is loaded, instances only come from code that
 * builds them itself; every field starts empty.
 */
public class AppInfo {
    private String appName;
    private String appDesc;
    private String developerName;
    private String downloadUrl;
    private String safeDownloadUrl;
    private String iconUrl;
    private String intentUri;
    private String packageName;
    private String sha256;
    private String uniqueId;
    private String versionCode;
    private long fileSize;
    private boolean permPromptForCard;
    private boolean permPromptForLanding;
    private List<PermissionEntity> permissions = new ArrayList<>();

    public String getAppName() {
        return appName;
    }

    public String getAppDesc() {
        return appDesc;
    }

    public String getDeveloperName() {
        return developerName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getSafeDownloadUrl() {
        return safeDownloadUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getIntentUri() {
        return intentUri;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getSha256() {
        return sha256;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public long getFileSize() {
        return fileSize;
    }

    public boolean isPermPromptForCard() {
        return permPromptForCard;
    }

    public boolean isPermPromptForLanding() {
        return permPromptForLanding;
    }

    public List<PermissionEntity> getPermissions() {
        return permissions;
    }
}
