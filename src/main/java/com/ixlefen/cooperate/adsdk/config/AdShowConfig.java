/*
 * Persists a free-advertising flag through BaseConfig and says which ad positions may be closed.
 */
package com.ixlefen.cooperate.adsdk.config;

import com.qq.reader.core.utils.BaseConfig;
import com.ixlefen.cooperate.adsdk.constant.AdPosition;

/**
 * 广告显示配置项
 */
public class AdShowConfig extends BaseConfig {
    public static final String AD_CONFIG_FILE_NEME = "AD_SETTING";
    public static final String AD_CONFIG_FREE_ADVERTISING = "ad_config_data_free_advertising";

    /**
     * 是否免广告
     */
    public static boolean getFreeAdvertising() {
        // Read from file AD_SETTING under key AD_CONFIG_FREE_ADVERTISING, with false passed as the
        // default.
        return BaseConfig.getBoolean(AD_CONFIG_FILE_NEME, AD_CONFIG_FREE_ADVERTISING, false);
    }

    /**
     * 设置 是否免广告
     */
    public static void setFreeAdvertising(boolean isFreeAdvertising) {
        BaseConfig.putBoolean(AD_CONFIG_FILE_NEME, AD_CONFIG_FREE_ADVERTISING, isFreeAdvertising);
    }

    /**
     * 根据广告位id 可以关闭 满足条件时的广告位
     */
    public static boolean canCloase(long adPositionId) {
        // Matches ids 19, 20, 21, 22, 26 and 27; since AdPosition reuses 20, 21 and 27 for other
        // constants, those positions count as closable too.
        boolean isBottomVer = adPositionId == AdPosition.AD_POSITION_READ_PAGE_BOTTOM_VER;
        boolean isBottomHor = adPositionId == AdPosition.AD_POSITION_READ_PAGE_BOTTOM_HOR;
        boolean isInsertVer = adPositionId == AdPosition.AD_POSITION_READ_PAGE_INSERT_VER;
        boolean isInsertHor = adPositionId == AdPosition.AD_POSITION_READ_PAGE_INSERT_HOR;
        boolean isNotice = adPositionId == AdPosition.AD_POSITION_READ_PAGE_NOTICE;
        boolean isNoticeHor = adPositionId == AdPosition.AD_POSITION_READ_PAGE_NOTICE_HOR;
        // Any other id, including 0, gives false.
        return isBottomVer || isBottomHor || isInsertVer || isInsertHor || isNotice || isNoticeHor;
    }
}
