/*
 * Stores the list of ad platform entries as one JSON string under a fixed config name and key, and
 * looks up a platform's app id in it. savePlatforms serializes the list through the inherited
 * putString, and getAppId reads the same name and key back through getString and parses it into
 * beans.
 */
package com.ixlefen.cooperate.adsdk.db;

import com.qq.reader.core.utils.BaseConfig;
import com.tencent.mars.xlog.Log;
import com.ixlefen.cooperate.adsdk.model.AdPlatfomBean;
import com.qq.reader.common.json.GsonUtil;

import java.util.List;

public class AdAppIdHandler extends BaseConfig {

    public static final String TAG = "AdAppIdHandler";

    /**
     * 存储广告平台配置的Sp名称
     */
    public static final String AD_PLATFORM_CONFIG = "ad_platform_config";

    /**
     * 对应AD_PLATFORM_CONFIG的key值
     */
    public static final String AD_PLATFORM_APPID_KEY = "ad_platform_appid_key";

    public static String getAppId(int platformId) {
        String jsonStr = getString(AD_PLATFORM_CONFIG, AD_PLATFORM_APPID_KEY, null);
        List<AdPlatfomBean> list = GsonUtil.parseJsonToList(jsonStr, AdPlatfomBean.class);

        // Returns the app id of the first entry whose id equals platformId. Null entries are
        // skipped. An empty parse result or no matching entry yields null.
        if (list != null && list.size() > 0) {
            for (AdPlatfomBean adPlatfomBean : list) {

                if (adPlatfomBean != null && platformId == adPlatfomBean.getId()) {
                    Log.d(TAG, "获取平台为：" + platformId + "，AppId = " + adPlatfomBean.getAppId());
                    return adPlatfomBean.getAppId();
                }
            }

        }

        return null;
    }

    public static void savePlatforms(List<AdPlatfomBean> platformList) {
        // A null or empty list is ignored, so any JSON stored earlier stays in place rather than
        // being cleared.
        if (platformList != null && platformList.size() > 0) {
            putString(AD_PLATFORM_CONFIG, AD_PLATFORM_APPID_KEY, GsonUtil.parseListToJson(platformList));
        }
    }
}
