package com.ixlefen.cooperate.constant;

/**
 * 广告平台
 */
public interface AdPlatform {
    /**
     * 掌阅平台
     */
    int MANAGER_TYPE_M_PLUS = 1;
    /**
     * 穿山甲平台
     */
    int MANAGER_TYPE_CSJ = 2;
    /**
     * 广点通平台
     */
    int MANAGER_TYPE_GDT = 4;
    /**
     * VIVO平台
     */
    int MANAGER_TYPE_VIVO = 6;
    /**
     * OPPO平台
     */
    int MANAGER_TYPE_OPPO = 7;
    /**
     * 聚合平台
     */
    int MANAGER_TYPE_JUHE = 8;
    /**
     * 快手平台
     */
    int MANAGER_TYPE_KS = 9;
    /**
     * 喜雅平台
     */
    int MANAGER_TYPE_XY = 11;
    /**
     * 华为平台
     */
    int MANAGER_TYPE_HUAWEI = 30;
    /**
     * 自投平台
     */
    int MANAGER_TYPE_ZT = 100;
}
