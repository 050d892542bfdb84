/*
 * Adapts an app record from the imported ad library to the IAdvAppInfo interface by forwarding
 * each getter to the wrapped AppInfo. The three display texts (description, app name and
 * developer) turn null into an empty string. Every other value is passed through exactly as the
 * library returns it.
 */
package com.ixlefen.cooperate.adsdk.model;

import com.huawei.openalliance.ad.inter.data.AppInfo;
import com.huawei.openalliance.ad.inter.data.PermissionEntity;
import com.qq.reader.common.gsonbean.BaseBean;
import com.ixlefen.cooperate.adsdk.interf.model.IAdvAppInfo;

import java.util.List;

public class AdvAppInfo extends BaseBean implements IAdvAppInfo {
    public AppInfo mAppInfo;

    /**
     * Stores the record without checking it. Every getter dereferences mAppInfo, so a null record
     * makes any later call throw NullPointerException.
     */
    public AdvAppInfo(AppInfo appInfo) {
        mAppInfo = appInfo;
    }

    @Override
    public String getAppDesc() {
        // Calls the library getter twice, once for the null test and once for the result, and
        // returns an empty string in place of null.
        return mAppInfo.getAppDesc() == null?"":mAppInfo.getAppDesc();
    }

    @Override
    public String getAppName() {
        return mAppInfo.getAppName() == null?"":mAppInfo.getAppName() ;
    }

    @Override
    public String getDeveloperName() {
        return mAppInfo.getDeveloperName() == null? "" : mAppInfo.getDeveloperName();
    }

    @Override
    public String getDownloadUrl() {
        return mAppInfo.getDownloadUrl();
    }

    @Override
    public long getFileSize() {
        return mAppInfo.getFileSize();
    }

    @Override
    public String getIconUrl() {
        return mAppInfo.getIconUrl();
    }

    @Override
    public String getIntentUri() {
        return mAppInfo.getIntentUri();
    }

    @Override
    public String getPackageName() {
        return mAppInfo.getPackageName();
    }

    public List<PermissionEntity> getPermissions() {
        return mAppInfo.getPermissions();
    }

    @Override
    public String getSafeDownloadUrl() {
        return mAppInfo.getSafeDownloadUrl();
    }

    @Override
    public String getSha256() {
        return mAppInfo.getSha256();
    }

    @Override
    public String getUniqueId() {
        return mAppInfo.getUniqueId();
    }

    @Override
    public String getVersionCode() {
        return mAppInfo.getVersionCode();
    }

    @Override
    public boolean isPermPromptForCard() {
        return mAppInfo.isPermPromptForCard();
    }

    @Override
    public boolean isPermPromptForLanding() {
        return mAppInfo.isPermPromptForLanding();
    }
}
